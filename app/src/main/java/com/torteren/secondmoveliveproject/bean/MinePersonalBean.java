/*
 * Holds the whole profile payload: a numeric status code, a message and one DataBean with the
 * user's fields. DataBean also carries three nested values: a VIP object, a list of auth entries
 * and a voice signature object. Every field has a plain getter and setter that store and return
 * the value as given, with no checks or conversion. Most DataBean values, counts and coordinates
 * included, are Strings, so callers parse them before doing arithmetic or comparing them as
 * numbers.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The signed-in user's profile as the backend returns it: { code, msg, data }. */
public class MinePersonalBean {
    /**
     * The outer code is an int, while DataBean has its own code field, a String. The two are
     * separate values.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so check getData() before reading any profile field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only id, sex, status, states and issendimg are ints, each 0 when never set. Every other
     * plain field is a String and is null when never set.
     */
    public static class DataBean {
        private int id;
        private String nick;
        private String pic;
        /**
         * An int that is 0 when never set. The values it takes are not defined here.
         */
        private int sex;
        /**
         * status and states are two separate ints; setting one leaves the other unchanged.
         */
        private int status;
        private int states;
        private int issendimg;
        /**
         * Kept as a String, like the counts below it. To compare it with a number, parse it first;
         * a null or empty value makes Integer.parseInt or Double.parseDouble throw.
         */
        private String minimgmoney;
        /**
         * As text, "100" orders before "99", so sorting these values as Strings gives a different
         * order from sorting numbers.
         */
        private String charmvalue;
        /**
         * Unrelated to the outer int code of MinePersonalBean despite the shared name.
         */
        private String code;
        /**
         * Kept as raw text with no parsing here. Turning it into a date is left to the caller, and
         * a null value must be handled first.
         */
        private String createtime;
        /**
         * Integer.parseInt("12.5") throws, while Double.parseDouble("12.5") returns 12.5. Which
         * one fits depends on the text stored here.
         */
        private String diamonds;
        private String dongtai;
        /**
         * Held apart from dongtai, so nothing here keeps the two related.
         */
        private String dongtaiall;
        private String endonlinetime;
        /**
         * fansnumall and fansnum, further down, are separate fields. A setter on one leaves the
         * other as it was.
         */
        private String fansnumall;
        private String giftfunction;
        /**
         * A String here, while FansDataBean keeps a field of the same name as a boolean. The two
         * can't be assigned to each other without conversion.
         */
        private String guanzhu;
        private String invitationcode;
        private String jinbi;
        private String loginname;
        private String messagealert;
        private String mi;
        private String nearfunction;
        private String onlinestatus;
        private String shipinstate;
        private String shipinzb;
        private String teenagers;
        private String usercode;
        private String yinpinzb;
        private String address;
        private String xingxiang;
        /**
         * Like createtime, stored as text only; the setter enforces no format.
         */
        private String birthday;
        private String mysign;
        private String tengxuncode;
        private String fansnum;
        /**
         * lat and lon are Strings. Double.parseDouble("31.2") gives 31.2, but a null value throws
         * NullPointerException and an empty one throws NumberFormatException.
         */
        private String lat;
        private String lon;
        private String biaoqianname;
        private String nianshouru;
        private String shengao;
        private String zhiyename;
        private String tizhong;
        /**
         * A String flag, so a test must compare text. Calling equals on a literal, as in
         * "x".equals(getIsguizu()), gives false instead of throwing when the field is null.
         */
        private String isguizu;
        private String medal;
        private String guizutime;
        private String nobleid;
        private String headWear;
        private String roomcollectnum;
        private String iswanshan;
        private String societyShortId;
        /**
         * Null until set, so getVipMap().getIsVip() throws when the profile has no VIP object.
         */
        private VipMapBean vipMap;
        /**
         * The getter returns this list itself, not a copy, so changes made through it change the
         * bean.
         */
        private List<UserAuthDtoListBean> userAuthDtoList;
        /**
         * Null until set. When present, its seconds field is an int that stays 0 if never given.
         */
        private SignatureDtoBean signatureDto;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStates() {
            return states;
        }

        /**
         * Stores the value as given; neither this nor any other setter checks a range.
         */
        public void setStates(int states) {
            this.states = states;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public void setIssendimg(int issendimg) {
            this.issendimg = issendimg;
        }

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public void setMinimgmoney(String minimgmoney) {
            this.minimgmoney = minimgmoney;
        }

        public String getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(String charmvalue) {
            this.charmvalue = charmvalue;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }

        public String getDongtai() {
            return dongtai;
        }

        public void setDongtai(String dongtai) {
            this.dongtai = dongtai;
        }

        public String getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(String dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public void setEndonlinetime(String endonlinetime) {
            this.endonlinetime = endonlinetime;
        }

        public String getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(String fansnumall) {
            this.fansnumall = fansnumall;
        }

        public String getGiftfunction() {
            return giftfunction;
        }

        public void setGiftfunction(String giftfunction) {
            this.giftfunction = giftfunction;
        }

        public String getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(String guanzhu) {
            this.guanzhu = guanzhu;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(String messagealert) {
            this.messagealert = messagealert;
        }

        public String getMi() {
            return mi;
        }

        public void setMi(String mi) {
            this.mi = mi;
        }

        public String getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(String nearfunction) {
            this.nearfunction = nearfunction;
        }

        public String getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(String onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public String getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(String shipinstate) {
            this.shipinstate = shipinstate;
        }

        public String getShipinzb() {
            return shipinzb;
        }

        public void setShipinzb(String shipinzb) {
            this.shipinzb = shipinzb;
        }

        public String getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(String teenagers) {
            this.teenagers = teenagers;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(String yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(String tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public String getFansnum() {
            return fansnum;
        }

        public void setFansnum(String fansnum) {
            this.fansnum = fansnum;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(String isguizu) {
            this.isguizu = isguizu;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        public String getNobleid() {
            return nobleid;
        }

        public void setNobleid(String nobleid) {
            this.nobleid = nobleid;
        }

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        public String getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(String roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }

        public String getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(String iswanshan) {
            this.iswanshan = iswanshan;
        }

        public String getSocietyShortId() {
            return societyShortId;
        }

        public void setSocietyShortId(String societyShortId) {
            this.societyShortId = societyShortId;
        }

        public VipMapBean getVipMap() {
            return vipMap;
        }

        public void setVipMap(VipMapBean vipMap) {
            this.vipMap = vipMap;
        }

        /**
         * Returns the stored reference, or null. Iterating a null result throws, so check first.
         */
        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        /**
         * Keeps the given list itself, so later edits the caller makes to that list show through
         * getUserAuthDtoList.
         */
        public void setUserAuthDtoList(List<UserAuthDtoListBean> userAuthDtoList) {
            this.userAuthDtoList = userAuthDtoList;
        }

        public SignatureDtoBean getSignatureDto() {
            return signatureDto;
        }

        /**
         * Replaces the whole object. Passing null clears it, and later getSignatureDto() calls
         * then return null.
         */
        public void setSignatureDto(SignatureDtoBean signatureDto) {
            this.signatureDto = signatureDto;
        }

        /**
         * Wraps a single String isVip, so VIP state is text here, not a boolean or an int.
         */
        public static class VipMapBean {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }
        }

        /**
         * One entry of userAuthDtoList, pairing the String authNameEn with an int status that is 0
         * when never set. To find an entry, loop over the list and compare authNameEn with equals.
         */
        public static class UserAuthDtoListBean {
            private String authNameEn;
            private int status;

            public String getAuthNameEn() {
                return authNameEn;
            }

            public void setAuthNameEn(String authNameEn) {
                this.authNameEn = authNameEn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Pairs the String voiceUrl with the int seconds. The two are set separately, so one can
         * be present without the other.
         */
        public static class SignatureDtoBean {
            private String voiceUrl;
            /**
             * An int that is 0 when never set, so a caller can't tell an unset value from a real
             * 0.
             */
            private int seconds;

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }
        }
    }
}
