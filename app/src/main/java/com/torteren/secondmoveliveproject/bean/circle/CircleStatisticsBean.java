package com.torteren.secondmoveliveproject.bean.circle;

/** A circle's income figures, summed by the backend from its orders. */
public class CircleStatisticsBean {
    private String allPayUser;
    private String allMoney;
    private String allGuardMoney;
    private String allTrendsMoney;
    private String allWechatMoney;
    private String allVipMoney;
    private String allDiaMoney;
    private String allJoinOtherMoney;
    private String yesterdayMoney;
    private String sevenDayMoney;

    public String getAllPayUser() {
        return allPayUser;
    }

    public void setAllPayUser(String allPayUser) {
        this.allPayUser = allPayUser;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getAllGuardMoney() {
        return allGuardMoney;
    }

    public void setAllGuardMoney(String allGuardMoney) {
        this.allGuardMoney = allGuardMoney;
    }

    public String getAllTrendsMoney() {
        return allTrendsMoney;
    }

    public void setAllTrendsMoney(String allTrendsMoney) {
        this.allTrendsMoney = allTrendsMoney;
    }

    public String getAllWechatMoney() {
        return allWechatMoney;
    }

    public void setAllWechatMoney(String allWechatMoney) {
        this.allWechatMoney = allWechatMoney;
    }

    public String getAllVipMoney() {
        return allVipMoney;
    }

    public void setAllVipMoney(String allVipMoney) {
        this.allVipMoney = allVipMoney;
    }

    public String getAllDiaMoney() {
        return allDiaMoney;
    }

    public void setAllDiaMoney(String allDiaMoney) {
        this.allDiaMoney = allDiaMoney;
    }

    public String getAllJoinOtherMoney() {
        return allJoinOtherMoney;
    }

    public void setAllJoinOtherMoney(String allJoinOtherMoney) {
        this.allJoinOtherMoney = allJoinOtherMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }

    public void setYesterdayMoney(String yesterdayMoney) {
        this.yesterdayMoney = yesterdayMoney;
    }

    public String getSevenDayMoney() {
        return sevenDayMoney;
    }

    public void setSevenDayMoney(String sevenDayMoney) {
        this.sevenDayMoney = sevenDayMoney;
    }
}
