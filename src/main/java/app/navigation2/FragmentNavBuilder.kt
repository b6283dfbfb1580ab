/*
 * Collects the options for one fragment navigation through chainable setters that each return the
 * same builder: the fragment, tag, launch mode, back-stack and clear-stack flags, an enabled flag
 * and four animation resources. Navigator.navigateTo reads these options. The defaults are
 * standard launch mode, enabled, added to the back stack, stack not cleared and no animations. The
 * flags are also public properties, so they can be assigned directly without the chain.
 */
package app.navigation2

import androidx.fragment.app.Fragment

class FragmentNavBuilder {
    var tag: String? = null
    var launchMode: LaunchMode = LaunchMode.STANDARD
    fun isEnabled() = enabled
    fun isAddToBackStack() = addToBackStack
    fun isClearStack() = clearStack

    /**
     * Each animation stays null until setAnimations sets all four together; null means none was
     * chosen.
     */
    var enterAnim: Int? = null
    var exitAnim: Int? = null
    var popEnterAnim: Int? = null
    var popExitAnim: Int? = null


    fun setEnabled(enable: Boolean): FragmentNavBuilder {
        this.enabled = enable
        return this
    }

    fun setAddToBackStack(addToBackStack: Boolean): FragmentNavBuilder {
        this.addToBackStack = addToBackStack
        return this
    }

    fun setClearStack(clearStack: Boolean):FragmentNavBuilder{
        this.clearStack = clearStack
        return this
    }

    fun setAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) : FragmentNavBuilder {
        this.enterAnim = enter
        this.exitAnim = exit
        this.popEnterAnim = popEnter
        this.popExitAnim = popExit
        return this
    }

    fun setFragment(fragment: Fragment) : FragmentNavBuilder {
        this.fragment = fragment
        return this
    }

    /**
     * Null until set (setFragment or the property).
     */
    var fragment: Fragment? = null
    var addToBackStack = true
    var enabled = true
    var clearStack = false

}
