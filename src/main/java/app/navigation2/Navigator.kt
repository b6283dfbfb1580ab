/*
 * Defines fragment navigation: back-stack popping, entry-point setup, dialog display, fragment
 * lookup and forward navigation. Both helper methods build a FragmentNavBuilder and pass it to
 * navigateTo, so an implementer handles every forward navigation in that single method.
 */
package app.navigation2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer

interface Navigator {

    fun popBackStackTo(tag: String)

    fun popToRoot()

    fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean = false, tag: String = "")

    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager? = null, flags: Int = 0, dialogShowConfig: IdleTimer? = null)

    fun isFragmentShowing(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean

    fun getFragmentManager(): FragmentManager?


    fun navigate(fragment: Fragment, addToBackStack: Boolean = true) {
        // The other builder options keep their defaults: no tag, standard launch mode, enabled,
        // stack not cleared and no animations.
        navigateTo(FragmentNavBuilder().setFragment(fragment).setAddToBackStack(addToBackStack))
    }

    fun navigateTo(builder: FragmentNavBuilder)

    fun popBackStack()

    /**
     * The builder starts with its defaults, so init only needs to change what differs before
     * navigateTo reads it.
     */
    fun navigateWith(init: (FragmentNavBuilder) -> Unit) {
        val builder = FragmentNavBuilder()
        init.invoke(builder)
        navigateTo(builder)
    }

    fun getCurrentFragment(): Fragment?
}
