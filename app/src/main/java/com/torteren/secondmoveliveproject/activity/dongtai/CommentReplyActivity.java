package com.torteren.secondmoveliveproject.activity.dongtai;

import com.torteren.secondmoveliveproject.activity.circle.CirclePlainActivity;

/** A comment's replies (extras "commentid", "pinglunDZNum", "dzstate", "time"); a plain screen here. */
public class CommentReplyActivity extends CirclePlainActivity {
    public CommentReplyActivity() {
        super("回复", "commentid");
    }
}
