/*
 * Every navigation call here is accepted and dropped, and every query answers as if nothing were
 * on screen: isFragmentShowing gives false, while getFragmentManager and getCurrentFragment give
 * null, so code driven by this navigator meets its no-manager and no-fragment branches.
 */
package testing

import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.Navigator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A Navigator that does nothing; a test overrides what it records or answers. */
open class NoOpNavigator : Navigator {
    override fun popBackStackTo(tag: String) {}
    override fun popToRoot() {}
    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
    override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) {}
    override fun isFragmentShowing(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
    override fun getFragmentManager(): FragmentManager? = null
    override fun navigateTo(builder: FragmentNavBuilder) {}
    override fun popBackStack() {}
    override fun getCurrentFragment(): Fragment? = null
}
