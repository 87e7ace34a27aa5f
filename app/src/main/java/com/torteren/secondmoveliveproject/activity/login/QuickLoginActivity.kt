package com.torteren.secondmoveliveproject.activity.login

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The sign-in screen; the quick-login service itself is not part of this build. */
class QuickLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "请登录"; gravity = Gravity.CENTER })
    }
}
