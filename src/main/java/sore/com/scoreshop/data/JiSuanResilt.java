/*
 * Mutable holder of four String values, index, benjin, lixi and jiner, set together by the
 * constructor and each readable and replaceable through its own getter and setter.
 */
package sore.com.scoreshop.data;

public class JiSuanResilt {
    private String index;
    private String benjin;
    private String lixi;
    private String jiner;

    /**
     * Stores the arguments exactly as given, with no parsing or checks, so null or non-numeric
     * text is kept and handed back unchanged by the getters.
     */
    public JiSuanResilt(String index, String benjin, String lixi, String jiner) {
        this.index = index;
        this.benjin = benjin;
        this.lixi = lixi;
        this.jiner = jiner;
    }



    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getBenjin() {
        return benjin;
    }

    public void setBenjin(String benjin) {
        this.benjin = benjin;
    }

    public String getLixi() {
        return lixi;
    }

    public void setLixi(String lixi) {
        this.lixi = lixi;
    }

    public String getJiner() {
        return jiner;
    }

    public void setJiner(String jiner) {
        this.jiner = jiner;
    }
}
