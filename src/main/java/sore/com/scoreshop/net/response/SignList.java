/*
 * Holds monthIntegral, a sign-in flag and a list of Sign logs, each exposed through plain
 * accessors.
 */
package sore.com.scoreshop.net.response;

import java.util.List;

public class SignList {
    private int monthIntegral;
    private boolean isSignIn;
    private List<Sign> logs;

    /**
     * Under JavaBeans naming, this pair describes a property called signIn, while the field itself
     * is named isSignIn.
     */
    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public int getMonthIntegral() {
        return this.monthIntegral;
    }

    public void setMonthIntegral(int monthIntegral) {
        this.monthIntegral = monthIntegral;
    }

    public List<Sign> getLogs() {
        return this.logs;
    }

    public void setLogs(List<Sign> logs) {
        this.logs = logs;
    }

}
