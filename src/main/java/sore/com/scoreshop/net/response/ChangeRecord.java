/*
 * One exchange record: an id and a goodsname string, an int integral, a state string and a logo
 * URL, all read through getters.
 */
package sore.com.scoreshop.net.response;

public class ChangeRecord {

    private String id;
    private String goodsname;
    /**
     * int here. User keeps integral as a String, so values from the two classes are not directly
     * comparable.
     */
    private int integral;
    private String state;
    private String logourl;

    public String getId() {
        return id;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public int getIntegral() {
        return integral;
    }

    public String getState() {
        return state;
    }

    public String getLogourl() {
        return logourl;
    }
}
