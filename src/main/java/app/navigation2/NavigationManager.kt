/*
 * Acts as a process-wide Navigator that forwards each call to the default navigator registered
 * through setNavigator. Most forwarding methods first call ensureNavigator, which only logs an
 * error with a stack trace when nothing is registered. The call then does nothing, and methods
 * with results return null or false. setNavigator must run before navigation is used, and it can
 * also run a block that adjusts the shared NavigationConfig.
 */
package app.navigation2

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer
import com.alrivio.core.navigation.container.NavHostActivity

object NavigationManager : Navigator {

    val TAG = NavigationManager.javaClass.simpleName
    var mDefaultNavigator: Navigator? = null

    val config = NavigationConfig()

    override fun navigateTo(builder: FragmentNavBuilder) {
        ensureNavigator()
        mDefaultNavigator?.navigateTo(builder)
    }

    /**
     * This skips ensureNavigator, so with no registered navigator it is a silent no-op.
     */
    override fun popBackStack() {
        mDefaultNavigator?.popBackStack()
    }

    override fun getCurrentFragment(): Fragment? {
        var curFragment : Fragment? = null
        // Any exception from the delegate is swallowed, so callers get null both when nothing is
        // registered and when the lookup throws.
        try {
            curFragment = mDefaultNavigator?.getCurrentFragment()
        }catch (e:Exception){

        }
        return curFragment
    }

    override fun getFragmentManager(): FragmentManager? {
        ensureNavigator()
        return mDefaultNavigator?.getFragmentManager()
    }

    override fun popBackStackTo(tag: String) {
        mDefaultNavigator?.popBackStackTo(tag)
    }

    /** Runs the block once the main thread's queue has gone idle. */
    fun onIdle(block: () -> Unit) {
        // The handler runs on the main thread and returns false, so it is removed after a single
        // run.
        android.os.Looper.getMainLooper().queue.addIdleHandler { block(); false }
    }

    override fun popToRoot() {
        ensureNavigator()
        mDefaultNavigator?.popToRoot()
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        ensureNavigator()
        mDefaultNavigator?.setEntryPoint(fragment, addToBackStack, tag)
    }

    override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int,dialogShowConfig: IdleTimer?) {
        ensureNavigator()
        mDefaultNavigator?.showDialog(dialog, fragmentManager, flags,dialogShowConfig)
    }

    override fun isFragmentShowing(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean {
        ensureNavigator()
        return mDefaultNavigator?.isFragmentShowing(fragmentManager, fragment)?:false
    }

    fun ensureNavigator(){
        if(mDefaultNavigator == null) {
            // This only logs and continues; the caller's safe call on the null navigator then
            // skips the work.
            NavigationLog.logger.error(TAG, "mDefaultNavigator not init,stacktrace"+Log.getStackTraceString(Throwable()));
        }
    }


    /**
     * Reads the navigator from the given context without touching mDefaultNavigator; the context
     * must be a NavHostActivity, or the cast throws ClassCastException.
     */
    fun getNavigator2(context: Context): Navigator {
        NavigationLog.logger.info(TAG, "getNavigator :: type = ${context.javaClass.name}")
        return (context as NavHostActivity).navigator
    }

    /**
     * Replaces any earlier default navigator. The init block gets the single config object created
     * with this object, so its settings persist across calls.
     */
    fun setNavigator(navigator: Navigator, init: ((NavigationConfig) -> Unit)? = null) {
        this.mDefaultNavigator = navigator
        if (init != null) {
            init.invoke(config)
        }
    }

    /**
     * Holds one enabled flag, true until setEnabled changes it.
     */
    class NavigationConfig {

        private var enabled = true

        fun isEnabled(): Boolean {
            return enabled
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }


}
