/*
 * One product reply, read only through getters. It has an int id, integral and duihuancount, and
 * strings for the goods name, two image URLs and two detail texts.
 */
package sore.com.scoreshop.net.response;

public class ScorePro {

    /**
     * This id is an int, whereas ChangeRecord keeps its id as a String. Code that matches records
     * to products must convert one of them.
     */
    private int id;
    private String goodsname;
    private int integral;
    private String logourl;
    private String imgurl;
    private int duihuancount;
    private String goodsdetail;
    private String attentiondetail;

    public int getId() {
        return id;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public int getIntegral() {
        return integral;
    }

    public String getLogourl() {
        return logourl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getDuihuancount() {
        return duihuancount;
    }

    public String getGoodsdetail() {
        return goodsdetail;
    }

    public String getAttentiondetail() {
        return attentiondetail;
    }
}
