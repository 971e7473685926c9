/*
 * Same shape as PaiMingList, but the list holds Score entries: myIntegral and ranking are ints
 * defaulting to 0, and listUsera is returned as stored, or null if unset.
 */
package sore.com.scoreshop.net.response;

import java.util.List;

public class ScoreList {
    private int myIntegral;

    private List<Score> listUsera;

    private int ranking;

    public int getMyIntegral() {
        return this.myIntegral;
    }

    public void setMyIntegral(int myIntegral) {
        this.myIntegral = myIntegral;
    }

    public List<Score> getListUsera() {
        return this.listUsera;
    }

    public void setListUsera(List<Score> listUsera) {
        this.listUsera = listUsera;
    }

    public int getRanking() {
        return this.ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

}
