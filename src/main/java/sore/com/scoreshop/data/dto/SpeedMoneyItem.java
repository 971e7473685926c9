/*
 * Carries the same defaulted row fields as the main list item, plus an isCurrentUser integer. That
 * integer is the only value a caller must supply at construction; every other field starts from
 * the defaults below and can be changed through its setter.
 */
package sore.com.scoreshop.data.dto;

import sore.com.scoreshop.util.Const;

public class SpeedMoneyItem {
    private String logo = Const.url_temp;
    private String title = "极速借钱";
    private String des = "芝麻分>=500秒速借钱5000";
    private String lowRate = "0.07%";
    private String manNum = "109345";
    private int isQuick = 1;
    private int isLowRate = 1;
    /**
     * Declared as 0, but the only constructor always overwrites it, so this default is never seen.
     */
    private int isCurrentUser = 0;


    /**
     * There is no no-argument constructor, so every instance must state isCurrentUser; the other
     * fields keep their declared defaults.
     */
    public SpeedMoneyItem(int isCurrentUser){
        this.isCurrentUser=isCurrentUser;
    }

    public int getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(int isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLowRate() {
        return lowRate;
    }

    public void setLowRate(String lowRate) {
        this.lowRate = lowRate;
    }

    public String getManNum() {
        return manNum;
    }

    public void setManNum(String manNum) {
        this.manNum = manNum;
    }

    public int getIsQuick() {
        return isQuick;
    }

    public void setIsQuick(int isQuick) {
        this.isQuick = isQuick;
    }

    public int getIsLowRate() {
        return isLowRate;
    }

    public void setIsLowRate(int isLowRate) {
        this.isLowRate = isLowRate;
    }
}
