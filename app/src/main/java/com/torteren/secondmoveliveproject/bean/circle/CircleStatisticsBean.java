/*
 * Read-only set of totals with getters only; values arrive by reflective filling and nothing in
 * this class changes them.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/** A circle's income figures, summed by the backend from its orders. */
public class CircleStatisticsBean {
    /**
     * Every figure, allPayUser included, is a String, so it can be shown as received but must be
     * parsed before any arithmetic. It is null when the reply omits it.
     */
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

    public String getAllPayUser() { return allPayUser; }
    public String getAllMoney() { return allMoney; }
    public String getAllGuardMoney() { return allGuardMoney; }
    public String getAllTrendsMoney() { return allTrendsMoney; }
    public String getAllWechatMoney() { return allWechatMoney; }
    public String getAllVipMoney() { return allVipMoney; }
    public String getAllDiaMoney() { return allDiaMoney; }
    public String getAllJoinOtherMoney() { return allJoinOtherMoney; }
    public String getYesterdayMoney() { return yesterdayMoney; }
    public String getSevenDayMoney() { return sevenDayMoney; }
}
