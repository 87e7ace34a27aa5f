package com.torteren.secondmoveliveproject.activity.circle;

import androidx.appcompat.app.AppCompatActivity;

/** A circle's page (extra "circle_id"); a plain screen here. */
public class CircleDetailActivity extends AppCompatActivity {
}
