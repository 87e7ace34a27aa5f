/*
 * Mutable record of one group's identity, membership state and join price. Every field has a
 * getter and setter, so it can be filled by deserialization or edited in code.
 */
package com.torteren.secondmoveliveproject.bean.group;

/** A group as the group-info endpoint returns it; isJoin 2 when the signed-in user is a member, isMoney 1 when joining is free. */
public class GroupInfoBean {
    private int id;
    private String shortId;
    /**
     * An int state rather than a boolean; a missing key leaves the default 0, which is not the
     * member value, so such a group reads as not joined.
     */
    private int isJoin;
    private String minGroupName;
    private String groupHeads;
    private String content;
    private int isMoney;
    /**
     * nanMoney and nvMoney are Strings kept as received; which one applies, and whether isMoney
     * makes them irrelevant, is decided by callers, not here.
     */
    private String nanMoney;
    private String nvMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getMinGroupName() {
        return minGroupName;
    }

    public void setMinGroupName(String minGroupName) {
        this.minGroupName = minGroupName;
    }

    public String getGroupHeads() {
        return groupHeads;
    }

    public void setGroupHeads(String groupHeads) {
        this.groupHeads = groupHeads;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public String getNanMoney() {
        return nanMoney;
    }

    public void setNanMoney(String nanMoney) {
        this.nanMoney = nanMoney;
    }

    public String getNvMoney() {
        return nvMoney;
    }

    public void setNvMoney(String nvMoney) {
        this.nvMoney = nvMoney;
    }
}
