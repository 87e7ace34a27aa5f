package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.activity.circle.CirclePlainActivity;

/** A post's details (extra "dongtaiId"); a plain screen here. */
public class DynamicDetailsActivity extends CirclePlainActivity {
    public DynamicDetailsActivity() {
        super("动态详情", "dongtaiId");
    }
}
