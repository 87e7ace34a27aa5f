/*
 * Read-only post fields plus two mutable ones: action and laudCount have setters, so a like change
 * can be written into an existing bean without reloading it.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/** A post of a circle; action is 1 when the signed-in user liked it. */
public class CircleDynamicBean {
    private int id;
    private String userNick;
    private String content;
    private int isEssence;
    private int isTop;
    private int action;
    private int laudCount;

    public int getId() { return id; }
    public String getUserNick() { return userNick; }
    public String getContent() { return content; }
    public int getIsEssence() { return isEssence; }
    public int getIsTop() { return isTop; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    public int getLaudCount() { return laudCount; }
    /**
     * Stores any value given, so keeping the count at or above 0 is up to the caller.
     */
    public void setLaudCount(int laudCount) { this.laudCount = laudCount; }
}
