/*
 * Pairs a name with a score as strings; only the constructor sets them and nothing reads them
 * back.
 */
package sore.com.scoreshop.data.dto;

public class ScoreProduct {

    private String name;
    private String score;

    public ScoreProduct(String name, String score) {
        this.name = name;
        this.score = score;
    }
}
