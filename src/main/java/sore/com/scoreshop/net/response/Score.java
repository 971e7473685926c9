/*
 * Reply with a user name and an int integral count, both read-only here.
 */
package sore.com.scoreshop.net.response;

public class Score {

    private int integral;
    private String username;

    public int getIntegral() {
        return integral;
    }

    public String getUsername() {
        return username;
    }
}
