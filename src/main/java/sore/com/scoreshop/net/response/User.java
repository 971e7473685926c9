/*
 * Account reply: user name, integral, and the consignee's name, phone and address, all strings
 * readable only through getters.
 */
package sore.com.scoreshop.net.response;

public class User {

    private String userName;
    /**
     * A String here, unlike the int integral in Score and ScorePro, so arithmetic on it needs
     * parsing first.
     */
    private String integral;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;

    public String getUserName() {
        return userName;
    }

    public String getIntegral() {
        return integral;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }
}
