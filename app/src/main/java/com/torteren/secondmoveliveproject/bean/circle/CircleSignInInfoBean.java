package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/** A circle's sign-in state for the signed-in user. */
public class CircleSignInInfoBean implements Serializable {
    private int signInNum;
    private int isSignIn;

    public int getSignInNum() { return signInNum; }
    public int getIsSignIn() { return isSignIn; }
}
