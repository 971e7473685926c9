/*
 * Reply carrying a single wuliu string, read through its only getter.
 */
package sore.com.scoreshop.net.response;

public class DuiHuanDetail {

    private String wuliu;

    public String getWuliu() {
        return wuliu;
    }
}
