/*
 * Shows a circle's sign-in state from the CircleSignInInfoBean stored in its arguments under
 * "data". The sign-in button opens CircleSignInDialog with the current info. The host can call
 * setSignInInfo later to refresh both views, and SignInInfoFragment hides the button by overriding
 * canSignIn.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.circle.CircleSignInDialog

/** A member's sign-in page: the circle's sign-in count and, until signed in today, the sign-in button. */
open class SignInListFragment : Fragment() {
    protected open val canSignIn = true
    private var info: CircleSignInInfoBean? = null
    private var tvNum: TextView? = null
    private var tvSignIn: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
        tvNum = view.findViewById(R.id.tv_sign_in_num)
        tvSignIn = view.findViewById(R.id.tv_sign_in)
        tvSignIn!!.setOnClickListener { CircleSignInDialog(requireActivity() as AppCompatActivity, info!!).dialog.show() }
        // Arguments must hold a CircleSignInInfoBean under "data", or the cast throws. This call
        // runs after both views are found, and it sets info before any click can read it.
        setSignInInfo(arguments?.getSerializable("data") as CircleSignInInfoBean)
        return view
    }

    fun setSignInInfo(bean: CircleSignInInfoBean) {
        info = bean
        tvNum?.text = "累计签到 " + bean.signInNum + " 次"
        // For example, with canSignIn true, isSignIn 0 shows the button and isSignIn 1 hides it.
        tvSignIn?.visibility = if (canSignIn && bean.isSignIn != 1) View.VISIBLE else View.GONE
    }
}
