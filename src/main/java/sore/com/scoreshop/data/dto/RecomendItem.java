/*
 * Holds one description string, set at construction and read through getDes.
 */
package sore.com.scoreshop.data.dto;

public class RecomendItem {

    private String des;

    public RecomendItem(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
