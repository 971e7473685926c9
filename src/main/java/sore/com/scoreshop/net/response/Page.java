/*
 * Holds the paging values endNum, pageNow, pageEnd, beginNum and totalNum. All five are Strings,
 * each null until set, so any page arithmetic needs the caller to parse them.
 */
package sore.com.scoreshop.net.response;

public class Page {
    private String endNum;

    private String pageNow;

    private String pageEnd;

    private String beginNum;

    private String totalNum;

    public String getEndNum() {
        return this.endNum;
    }

    /**
     * Setters store the text as given, so an empty or non-numeric value is kept and only fails
     * once someone parses it.
     */
    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getPageNow() {
        return this.pageNow;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }

    public String getPageEnd() {
        return this.pageEnd;
    }

    public void setPageEnd(String pageEnd) {
        this.pageEnd = pageEnd;
    }

    public String getBeginNum() {
        return this.beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

}
