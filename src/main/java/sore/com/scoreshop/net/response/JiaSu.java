/*
 * Plain data holder for one product record: twenty-one private fields, each with a getter and
 * setter that store and return the value unchanged, with no checks or conversions. MoneyPro in the
 * same package has most of the same fields but types some of them differently, so values can't
 * always be copied across one to one.
 */
package sore.com.scoreshop.net.response;

public class JiaSu {
    /**
     * edufanweimax and edufanweimin are both int here, so an unset value reads as 0 rather than
     * null; in MoneyPro, edufanweimin is a String instead.
     */
    private int edufanweimax;

    private int edufanweimin;

    /**
     * lilv is kept as a String, not a number, so any comparison or arithmetic has to parse it
     * first; it is null when unset.
     */
    private String lilv;

    private String lilvfangshi;

    /**
     * The setter does no range check, so any int the caller supplies, negatives included, is
     * stored as is.
     */
    private int star;

    private String shorturl;

    /**
     * tongguolv is a String like lilv, so its format is whatever the sender supplied; nothing here
     * normalizes it.
     */
    private String tongguolv;

    private String productname;

    private String logourl;

    private String qujian;

    private String biaoqian;

    /**
     * applycount defaults to 0 when never set, which can't be told apart from a real count of
     * zero.
     */
    private int applycount;

    private String profession;

    private String applyforurl;

    private String daikuanshijiandanwei;

    /**
     * id is an int, so a record never given an id reports 0.
     */
    private int id;

    /**
     * Unlike MoneyPro, this class has fangkuanshijian but neither fangkuanshijiandanwei nor
     * isaddjiasuma.
     */
    private String fangkuanshijian;

    private String applytiaojian;

    private String jieshao;

    private String cailiao;

    private String daikuanshijian;

    public int getEdufanweimax() {
        return this.edufanweimax;
    }

    public void setEdufanweimax(int edufanweimax) {
        this.edufanweimax = edufanweimax;
    }

    public int getEdufanweimin() {
        return this.edufanweimin;
    }

    public void setEdufanweimin(int edufanweimin) {
        this.edufanweimin = edufanweimin;
    }

    public String getLilv() {
        return this.lilv;
    }

    public void setLilv(String lilv) {
        this.lilv = lilv;
    }

    public String getLilvfangshi() {
        return this.lilvfangshi;
    }

    public void setLilvfangshi(String lilvfangshi) {
        this.lilvfangshi = lilvfangshi;
    }

    public int getStar() {
        return this.star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getShorturl() {
        return this.shorturl;
    }

    public void setShorturl(String shorturl) {
        this.shorturl = shorturl;
    }

    public String getTongguolv() {
        return this.tongguolv;
    }

    public void setTongguolv(String tongguolv) {
        this.tongguolv = tongguolv;
    }

    public String getProductname() {
        return this.productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getLogourl() {
        return this.logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getQujian() {
        return this.qujian;
    }

    public void setQujian(String qujian) {
        this.qujian = qujian;
    }

    public String getBiaoqian() {
        return this.biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public int getApplycount() {
        return this.applycount;
    }

    public void setApplycount(int applycount) {
        this.applycount = applycount;
    }

    public String getProfession() {
        return this.profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getApplyforurl() {
        return this.applyforurl;
    }

    public void setApplyforurl(String applyforurl) {
        this.applyforurl = applyforurl;
    }

    public String getDaikuanshijiandanwei() {
        return this.daikuanshijiandanwei;
    }

    public void setDaikuanshijiandanwei(String daikuanshijiandanwei) {
        this.daikuanshijiandanwei = daikuanshijiandanwei;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFangkuanshijian() {
        return this.fangkuanshijian;
    }

    public void setFangkuanshijian(String fangkuanshijian) {
        this.fangkuanshijian = fangkuanshijian;
    }

    public String getApplytiaojian() {
        return this.applytiaojian;
    }

    public void setApplytiaojian(String applytiaojian) {
        this.applytiaojian = applytiaojian;
    }

    public String getJieshao() {
        return this.jieshao;
    }

    public void setJieshao(String jieshao) {
        this.jieshao = jieshao;
    }

    public String getCailiao() {
        return this.cailiao;
    }

    public void setCailiao(String cailiao) {
        this.cailiao = cailiao;
    }

    public String getDaikuanshijian() {
        return this.daikuanshijian;
    }

    public void setDaikuanshijian(String daikuanshijian) {
        this.daikuanshijian = daikuanshijian;
    }

}
