/*
 * Holds three lists for one response: two lists of MoneyPro entries (reduList and newList) and one
 * list of LunBo entries. Each getter returns the stored list itself, and a list that was never set
 * stays null.
 */
package sore.com.scoreshop.net.response;

import java.util.List;

public class IndexInterface {
    private List<MoneyPro> reduList;

    private List<MoneyPro> newList;

    private List<LunBo> lunboList;

    public List<MoneyPro> getReduList() {
        return reduList;
    }

    public void setReduList(List<MoneyPro> reduList) {
        this.reduList = reduList;
    }

    public List<MoneyPro> getNewList() {
        return newList;
    }

    public void setNewList(List<MoneyPro> newList) {
        this.newList = newList;
    }

    public List<LunBo> getLunboList() {
        return lunboList;
    }

    public void setLunboList(List<LunBo> lunboList) {
        this.lunboList = lunboList;
    }

}
