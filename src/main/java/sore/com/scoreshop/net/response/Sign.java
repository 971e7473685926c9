/*
 * Read-only holder of two strings, type and addtime; it has no setters.
 */
package sore.com.scoreshop.net.response;

public class Sign {

    private String type;
    private String addtime;

    public String getType() {
        return type;
    }

    public String getAddtime() {
        return addtime;
    }
}
