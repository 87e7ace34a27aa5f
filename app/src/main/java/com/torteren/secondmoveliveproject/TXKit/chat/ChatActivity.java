package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** A chat with one user (extras "chatId", "chatName"); a plain screen titled with the user's name. */
public class ChatActivity extends AppCompatActivity {
    public static void startChat(Context context, String userId, String name) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("chatId", userId).putExtra("chatName", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("chatName"));
    }
}
