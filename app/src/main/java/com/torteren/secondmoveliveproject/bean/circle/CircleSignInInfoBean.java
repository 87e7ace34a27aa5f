package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/** A circle's sign-in state for the signed-in user. */
public class CircleSignInInfoBean implements Serializable {
    private int signInNum;
    private int isSignIn;
    private String diamond;

    public int getSignInNum() {
        return signInNum;
    }

    public void setSignInNum(int signInNum) {
        this.signInNum = signInNum;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
