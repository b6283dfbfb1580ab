package navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.navigation2.NavigationLog

/**
 * Logs each fragment that the navigator's FragmentManager attaches, so the navigation log shows
 * which screens were opened.
 */
class FragmentLifecycleLogger : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        NavigationLog.logger.verbose("FragmentNavigator", "onAttachFragment :: fragment = ${fragment.javaClass.name}")
    }
}
