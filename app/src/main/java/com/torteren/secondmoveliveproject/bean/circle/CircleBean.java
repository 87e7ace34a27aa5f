/*
 * Describes one circle with its identity, counters, the user's role and join time, and a set of
 * int switches and limits. Identity and counter fields have getters only, while the share,
 * visibility, one-day and trend-limit fields have setters, so a loaded bean can be edited in place
 * and passed on. isCreate is the one field meant to be set on the client. Being Serializable, an
 * instance can travel as an Intent or Bundle extra.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/** A circle as the backend shows it to the signed-in user (role, join time), and the "create" placeholder row. */
public class CircleBean implements Serializable {
    private int id;
    private int userId;
    private String userNick;
    private String content;
    private String groupHeads;
    private String minGroupName;
    private String shortId;
    private String createTime;
    private String joinTime;
    private int cycleNum;
    private int userNum;
    /**
     * The switches from here down are ints rather than booleans, so any value passes through
     * unchanged and an absent key reads 0.
     */
    private int isLookWechat;
    private int isMoney;
    private int role;
    private int isShare;
    private int isExplicit;
    private int isOnlineLook;
    private int isSignLook;
    private int isOneDay;
    /**
     * Both limits are ints that default to 0 when absent, so a limit of 0 cannot be told apart
     * from a missing one.
     */
    private int trendsFreeLimits;
    private int trendsPayLimits;
    /**
     * Marks the create placeholder row; it stays false unless setCreate(true) is called or the
     * reply carries it. This lets list code tell the placeholder from a real circle whose other
     * fields are all defaults.
     */
    private boolean isCreate;

    public int getId() { return id; }
    public int getUserId() { return userId; }
    public String getUserNick() { return userNick; }
    public String getContent() { return content; }
    public String getGroupHeads() { return groupHeads; }
    public String getMinGroupName() { return minGroupName; }
    public String getShortId() { return shortId; }
    public String getCreateTime() { return createTime; }
    public String getJoinTime() { return joinTime; }
    public int getCycleNum() { return cycleNum; }
    public int getUserNum() { return userNum; }
    public int getIsLookWechat() { return isLookWechat; }
    public int getIsMoney() { return isMoney; }
    public int getRole() { return role; }
    public int getIsShare() { return isShare; }
    public void setIsShare(int isShare) { this.isShare = isShare; }
    public int getIsExplicit() { return isExplicit; }
    public void setIsExplicit(int isExplicit) { this.isExplicit = isExplicit; }
    public int getIsOnlineLook() { return isOnlineLook; }
    public void setIsOnlineLook(int isOnlineLook) { this.isOnlineLook = isOnlineLook; }
    public int getIsSignLook() { return isSignLook; }
    public void setIsSignLook(int isSignLook) { this.isSignLook = isSignLook; }
    public int getIsOneDay() { return isOneDay; }
    public void setIsOneDay(int isOneDay) { this.isOneDay = isOneDay; }
    public int getTrendsFreeLimits() { return trendsFreeLimits; }
    public void setTrendsFreeLimits(int trendsFreeLimits) { this.trendsFreeLimits = trendsFreeLimits; }
    public int getTrendsPayLimits() { return trendsPayLimits; }
    public void setTrendsPayLimits(int trendsPayLimits) { this.trendsPayLimits = trendsPayLimits; }
    public boolean isCreate() { return isCreate; }
    public void setCreate(boolean isCreate) { this.isCreate = isCreate; }
}
