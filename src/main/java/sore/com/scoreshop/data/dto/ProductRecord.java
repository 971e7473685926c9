/*
 * Holds a name, a score and a state, all strings, set once by the constructor; the class has no
 * accessors.
 */
package sore.com.scoreshop.data.dto;

public class ProductRecord {

    private String name;
    private String score;
    private String state;

    public ProductRecord(String name, String score, String state) {
        this.name = name;
        this.score = score;
        this.state = state;
    }
}
