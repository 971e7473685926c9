/*
 * Holds score, description and time as strings, each set once by the constructor, with no getters.
 */
package sore.com.scoreshop.data.dto;

public class SignRecord {

    private String score;
    private String des;
    private String time;

    public SignRecord(String score, String des, String time) {
        this.score = score;
        this.des = des;
        this.time = time;
    }
}
