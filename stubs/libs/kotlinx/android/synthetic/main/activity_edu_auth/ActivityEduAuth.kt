/*
 * Stands in for the kotlin-android-extensions synthetic view accessors of layout activity_edu_auth:
 * each property finds the view of the same id in the activity.
 */
package kotlinx.android.synthetic.main.activity_edu_auth

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.torteren.secondmoveliveproject.R

val Activity.rl_back: RelativeLayout get() = findViewById(R.id.rl_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.ll_sqjr: LinearLayout get() = findViewById(R.id.ll_sqjr)
val Activity.etGraduatedSchool: EditText get() = findViewById(R.id.etGraduatedSchool)
val Activity.ivCertificate1: ImageView get() = findViewById(R.id.ivCertificate1)
val Activity.ivCertificate2: ImageView get() = findViewById(R.id.ivCertificate2)
val Activity.etEducation: EditText get() = findViewById(R.id.etEducation)
