/*
 * Same shape as ScoreRecommend: fixed description text, and a sel flag that is false until setSel
 * changes it.
 */
package sore.com.scoreshop.data.dto;

public class TopChoose {

    private String des;
    private boolean sel;

    public TopChoose(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
