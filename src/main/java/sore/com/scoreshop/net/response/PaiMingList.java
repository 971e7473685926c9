/*
 * Bundles a list of PaiMing entries with two ints, myIntegral and ranking. The ints read 0 when
 * unset, and getListUsera returns the stored list itself, or null if it was never set.
 */
package sore.com.scoreshop.net.response;

import java.util.List;

public class PaiMingList {
    private List<PaiMing> listUsera;

    private int myIntegral;

    private int ranking;

    public List<PaiMing> getListUsera() {
        return this.listUsera;
    }

    public void setListUsera(List<PaiMing> listUsera) {
        this.listUsera = listUsera;
    }

    public int getMyIntegral() {
        return this.myIntegral;
    }

    public void setMyIntegral(int myIntegral) {
        this.myIntegral = myIntegral;
    }

    public int getRanking() {
        return this.ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

}
