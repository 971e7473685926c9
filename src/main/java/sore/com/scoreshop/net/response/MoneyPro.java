/*
 * Plain data holder for one product entry, and the element type of the reduList and newList lists
 * in IndexInterface. Its twenty-three private fields each have a getter and setter that pass the
 * value through unchanged. Compared with JiaSu, edufanweimin is a String rather than an int, and
 * the fields isaddjiasuma and fangkuanshijiandanwei are added.
 */
package sore.com.scoreshop.net.response;

public class MoneyPro {
    /**
     * edufanweimax is an int while edufanweimin is a String, so comparing the two bounds needs
     * edufanweimin parsed first; an unset max reads 0, but an unset min reads null.
     */
    private int edufanweimax;

    private String edufanweimin;

    private String lilv;

    private String lilvfangshi;

    private String shorturl;

    /**
     * star and applycount are ints that default to 0, so a missing value can't be told apart from
     * a real zero.
     */
    private int star;

    private String tongguolv;

    private String productname;

    private String logourl;

    private String qujian;

    private String biaoqian;

    private int applycount;

    private String profession;

    private String applyforurl;

    private String daikuanshijiandanwei;

    /**
     * id is an int and defaults to 0 when unset.
     */
    private int id;

    private String applytiaojian;

    private String jieshao;

    private String cailiao;

    private String daikuanshijian;

    /**
     * isaddjiasuma is a String, not a boolean, so callers must compare its text; it is null when
     * never set.
     */
    private String isaddjiasuma;

    /**
     * fangkuanshijian and fangkuanshijiandanwei are two independent Strings; setting one leaves
     * the other untouched.
     */
    private String fangkuanshijian;

    private String fangkuanshijiandanwei;

    /**
     * Accessors appear in a different order from the fields, but each one still pairs with the
     * field of the same name.
     */
    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getLilv() {
        return lilv;
    }

    public void setLilv(String lilv) {
        this.lilv = lilv;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getJieshao() {
        return jieshao;
    }

    public void setJieshao(String jieshao) {
        this.jieshao = jieshao;
    }

    public String getQujian() {
        return qujian;
    }

    public void setQujian(String qujian) {
        this.qujian = qujian;
    }

    /**
     * Returns the String form of edufanweimin, unlike JiaSu.getEdufanweimin, which returns an int,
     * so code moving values between the two classes must convert.
     */
    public String getEdufanweimin() {
        return edufanweimin;
    }

    public void setEdufanweimin(String edufanweimin) {
        this.edufanweimin = edufanweimin;
    }

    public String getDaikuanshijiandanwei() {
        return daikuanshijiandanwei;
    }

    public void setDaikuanshijiandanwei(String daikuanshijiandanwei) {
        this.daikuanshijiandanwei = daikuanshijiandanwei;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getShorturl() {
        return shorturl;
    }

    public void setShorturl(String shorturl) {
        this.shorturl = shorturl;
    }

    public int getEdufanweimax() {
        return edufanweimax;
    }

    public void setEdufanweimax(int edufanweimax) {
        this.edufanweimax = edufanweimax;
    }

    public String getApplyforurl() {
        return this.applyforurl;
    }

    public void setApplyforurl(String applyforurl) {
        this.applyforurl = applyforurl;
    }

    public String getLogourl() {
        return this.logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getCailiao() {
        return this.cailiao;
    }

    public void setCailiao(String cailiao) {
        this.cailiao = cailiao;
    }

    public String getApplytiaojian() {
        return this.applytiaojian;
    }

    public void setApplytiaojian(String applytiaojian) {
        this.applytiaojian = applytiaojian;
    }

    public int getApplycount() {
        return this.applycount;
    }

    public void setApplycount(int applycount) {
        this.applycount = applycount;
    }

    public String getTongguolv() {
        return this.tongguolv;
    }

    public void setTongguolv(String tongguolv) {
        this.tongguolv = tongguolv;
    }

    public String getDaikuanshijian() {
        return this.daikuanshijian;
    }

    public void setDaikuanshijian(String daikuanshijian) {
        this.daikuanshijian = daikuanshijian;
    }

    public String getLilvfangshi() {
        return this.lilvfangshi;
    }

    public void setLilvfangshi(String lilvfangshi) {
        this.lilvfangshi = lilvfangshi;
    }

    public String getFangkuanshijian() {
        return fangkuanshijian;
    }

    public void setFangkuanshijian(String fangkuanshijian) {
        this.fangkuanshijian = fangkuanshijian;
    }

    public String getFangkuanshijiandanwei() {
        return fangkuanshijiandanwei;
    }

    public void setFangkuanshijiandanwei(String fangkuanshijiandanwei) {
        this.fangkuanshijiandanwei = fangkuanshijiandanwei;
    }

    public String getIsaddjiasuma() {
        return isaddjiasuma;
    }

    public void setIsaddjiasuma(String isaddjiasuma) {
        this.isaddjiasuma = isaddjiasuma;
    }
}
