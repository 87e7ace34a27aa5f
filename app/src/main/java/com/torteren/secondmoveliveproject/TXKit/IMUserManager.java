package com.torteren.secondmoveliveproject.TXKit;

/** The signed-in user as the chat module shows them. */
public class IMUserManager {
    private static final IMUserManager INSTANCE = new IMUserManager();
    private String avatar;

    public static IMUserManager getInstance() {
        return INSTANCE;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
