/*
 * Carries one image URL, read through getImgurl; nothing in this class sets it.
 */
package sore.com.scoreshop.net.response;

public class LunBo {

    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
