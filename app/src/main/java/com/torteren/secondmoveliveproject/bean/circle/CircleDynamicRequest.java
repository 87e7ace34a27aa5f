/*
 * Mutable form of a post's pay options, filled through setters and read back through getters;
 * nothing here checks that the amount fields agree with their flags.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/** The pay settings of a post being released. */
public class CircleDynamicRequest {
    private int isMoney;
    /**
     * Amounts are kept as Strings, so the text entered is carried as is; a value such as "5.00" is
     * neither parsed nor validated here.
     */
    private String moneyNum;
    private int isMoneyVideo;
    private int isMoneyimage;
    private String isMoneyimageNum;
    private int isMoneyvoice;

    public int getIsMoney() { return isMoney; }
    public void setIsMoney(int isMoney) { this.isMoney = isMoney; }
    public String getMoneyNum() { return moneyNum; }
    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
    public int getIsMoneyVideo() { return isMoneyVideo; }
    public void setIsMoneyVideo(int isMoneyVideo) { this.isMoneyVideo = isMoneyVideo; }
    public int getIsMoneyimage() { return isMoneyimage; }
    public void setIsMoneyimage(int isMoneyimage) { this.isMoneyimage = isMoneyimage; }
    public String getIsMoneyimageNum() { return isMoneyimageNum; }
    public void setIsMoneyimageNum(String isMoneyimageNum) { this.isMoneyimageNum = isMoneyimageNum; }
    public int getIsMoneyvoice() { return isMoneyvoice; }
    public void setIsMoneyvoice(int isMoneyvoice) { this.isMoneyvoice = isMoneyvoice; }
}
