package com.torteren.secondmoveliveproject.fragment.circle

/** The owner's sign-in page: the circle's sign-in count only. */
class SignInInfoFragment : SignInListFragment() {
    override val canSignIn = false
}
