/*
 * Groups three independent parts of a group preview reply: a list of members, one
 * RongMinGroupJackpotBean and a list of sign-in entries. The outer getters return what was stored,
 * so either list or the jackpot object is null when the reply omits it, and an empty list stays
 * distinct from a missing one. Every nested class has a getter and setter per field, so instances
 * can be filled reflectively or assembled by hand.
 */
package com.torteren.secondmoveliveproject.bean.group;

import java.util.List;

/** A group's preview: its members, its task and prize pool, and who signed in. */
public class GroupPreviewBean {
    /**
     * Members and sign-in entries both carry userId, so a sign-in entry can be matched to its
     * member row by that id; nothing here enforces that every signer also appears among the
     * members.
     */
    private List<AllGroupUserBean> allGroupUser;
    private RongMinGroupJackpotBean rongMinGroupJackpot;
    private List<SignInListBean> signInList;

    public List<AllGroupUserBean> getAllGroupUser() {
        return allGroupUser;
    }

    public void setAllGroupUser(List<AllGroupUserBean> allGroupUser) {
        this.allGroupUser = allGroupUser;
    }

    public RongMinGroupJackpotBean getRongMinGroupJackpot() {
        return rongMinGroupJackpot;
    }

    public void setRongMinGroupJackpot(RongMinGroupJackpotBean rongMinGroupJackpot) {
        this.rongMinGroupJackpot = rongMinGroupJackpot;
    }

    public List<SignInListBean> getSignInList() {
        return signInList;
    }

    public void setSignInList(List<SignInListBean> signInList) {
        this.signInList = signInList;
    }

    public static class AllGroupUserBean {
        private int userId;
        private String nick;
        private String pic;
        /**
         * int status that reads 0 when the key is absent, so a missing status and a status of 0
         * look the same.
         */
        private int onlinestatus;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }
    }

    /**
     * All counters and amounts here are ints, so a missing key reads 0 and a taskType of 0 cannot
     * be told from an absent task type.
     */
    public static class RongMinGroupJackpotBean {
        private int taskType;
        private int visitNum;
        private int signinNum;
        private int onlineNum;
        /**
         * The Dia fields are independent ints; nothing here relates surplusDia to receiveDia, so
         * any total or remainder across them is for callers to compute.
         */
        private int surplusDia;
        private int receiveDia;
        private int woManDia;
        private int manDia;

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }

        public int getSigninNum() {
            return signinNum;
        }

        public void setSigninNum(int signinNum) {
            this.signinNum = signinNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public int getSurplusDia() {
            return surplusDia;
        }

        public void setSurplusDia(int surplusDia) {
            this.surplusDia = surplusDia;
        }

        public int getReceiveDia() {
            return receiveDia;
        }

        public void setReceiveDia(int receiveDia) {
            this.receiveDia = receiveDia;
        }

        public int getWoManDia() {
            return woManDia;
        }

        public void setWoManDia(int woManDia) {
            this.woManDia = woManDia;
        }

        public int getManDia() {
            return manDia;
        }

        public void setManDia(int manDia) {
            this.manDia = manDia;
        }
    }

    public static class SignInListBean {
        private int userId;
        private String nick;
        private String pic;
        /**
         * signTime is a String kept as received, so sorting entries by time needs parsing; text
         * order matches time order only when every value shares one fixed format.
         */
        private String signTime;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }
    }
}
