package com.torteren.secondmoveliveproject.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A post's details (extra "dongtaiId"); a plain screen here. */
public class DynamicDetailsActivity extends AppCompatActivity {
}
