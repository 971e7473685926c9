/*
 * Reply with two strings, qq and wx, readable only through its getters.
 */
package sore.com.scoreshop.net.response;

public class CanJiaSu {

    private String qq;
    private String wx;

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }
}
