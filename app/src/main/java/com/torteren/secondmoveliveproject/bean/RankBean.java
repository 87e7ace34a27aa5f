/*
 * Holds one ranked user's row in DataBean; the outer class has no fields of its own and only
 * scopes the nested type. Every field is private with a getter only, so values come from
 * reflective filling and absent keys leave null or 0.
 */
package com.torteren.secondmoveliveproject.bean;

/** A ranking: one DataBean per ranked user. */
public class RankBean {
    public static class DataBean {
        private int userId;
        private String nick;
        private String pic;
        private int sex;
        private String yearOld;
        private String mySign;
        private String medal;
        /**
         * totalMoney and totalMeiLi are Strings, so ordering or summing them needs parsing first;
         * comparing the raw text puts "9" after "10".
         */
        private String totalMoney;
        private String totalMeiLi;
        private String voiceSignature;
        /**
         * Length as an int; it reads 0 both when absent and when truly zero.
         */
        private int voiceSignatureSeconds;

        public int getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getYearOld() {
            return yearOld;
        }

        public String getMySign() {
            return mySign;
        }

        public String getMedal() {
            return medal;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalMeiLi() {
            return totalMeiLi;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public int getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }
    }
}
