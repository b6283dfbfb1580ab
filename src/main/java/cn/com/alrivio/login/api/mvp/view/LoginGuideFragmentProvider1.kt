/*
 * Returns the fragment it was built with on every call.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.fragment.app.Fragment

private class LoginGuideFragmentProvider1(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
