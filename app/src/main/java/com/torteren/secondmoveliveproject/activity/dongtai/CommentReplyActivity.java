package com.torteren.secondmoveliveproject.activity.dongtai;

import androidx.appcompat.app.AppCompatActivity;

/** A comment's replies (extras "commentid", "pinglunDZNum", "dzstate", "time"); a plain screen here. */
public class CommentReplyActivity extends AppCompatActivity {
}
