package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** A user's profile: "self" for the signed-in user, else "other" with the user's id. */
public class PersonalDetailsActivity extends AppCompatActivity {
    public String source;
    public String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("isSelfOrOther");
        userid = getIntent().getStringExtra("userid");
    }
}
