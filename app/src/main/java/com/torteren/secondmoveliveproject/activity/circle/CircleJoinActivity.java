package com.torteren.secondmoveliveproject.activity.circle;

import androidx.appcompat.app.AppCompatActivity;

/** Joining a circle (extra "circle_id"); a plain screen here. */
public class CircleJoinActivity extends AppCompatActivity {
}
