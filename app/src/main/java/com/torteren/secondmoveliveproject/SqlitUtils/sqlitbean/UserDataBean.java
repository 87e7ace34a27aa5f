/*
 * Holds one stored user row. Every field is public and named exactly as its property in
 * UserDataBeanDao, which finds fields by reflection with getField. Renaming a field or making it
 * non-public breaks every read and write.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

/**
 * The signed-in user as stored on the device (table USER_DATA_BEAN); states 1 marks the current user.
 */
public class UserDataBean {
    /**
     * Null until the row is inserted. The DAO then sets it to the new row id; while it is null,
     * hasKey is false.
     */
    public Long id;
    /**
     * int fields map to NOT NULL columns and start at 0. The other fields may be null.
     */
    public int states;
    public int status;
    public int userId;
    public int issendimg;
    public String token;
    public String charmvalue;
    public String code;
    public String createtime;
    public String diamonds;
    public String dongtai;
    public String dongtaiall;
    public String endonlinetime;
    public String fansnumall;
    public String giftfunction;
    public String guanzhu;
    public String invitationcode;
    public String jinbi;
    public String loginname;
    public String messagealert;
    public String mi;
    public String nearfunction;
    public String onlinestatus;
    public String pic;
    public String sex;
    public String shipinstate;
    public String shipinzb;
    public String teenagers;
    public String usercode;
    public String yinpinzb;
    public String address;
    public String xingxiang;
    public String birthday;
    public String mysign;
    public String nick;
    public String tengxuncode;
    public String fansnum;
    public String lat;
    public String lon;
    public String biaoqianname;
    public String nianshouru;
    public String shengao;
    public String zhiyename;
    public String tizhong;
    public String isguizu;
    public String medal;
    public String guizutime;
    public String nobleid;
    public String headWear;
    public String roomcollectnum;
    public String iswanshan;
    public String minimgmoney;
    public String isVip;
}
