/*
 * Drives fragment navigation inside one container through a single FragmentManager. navigateTo
 * replaces the container fragment, or adds it when a clearing call finds the manager empty, with
 * optional animations and back stack entry; in single-instance mode it rewinds to an existing
 * tagged entry instead. popBackStack, popBackStackTo and popToRoot trim the back stack,
 * setEntryPoint adds a first fragment, and showDialog shows dialogs directly or through
 * DialogShowManager. Tags default to class names, which isFragmentShowing and the dialog check
 * look up. Transactions commit with state loss allowed and apply asynchronously.
 */
package navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.LaunchMode
import app.navigation2.NavigationAnim
import app.navigation2.NavigationLog
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import com.alrivio.core.navigation.manager.DialogShowManager

/**
 * FragmentNavigator
 *
 * @property containerId 要替换的容器 ID，即 root fragment 的容器 ID
 * @property fragmentManager
 */
class FragmentNavigator(
    @IdRes private val containerId: Int,
    private val fragmentManager: FragmentManager
) : Navigator {

    private val TAG = FragmentNavigator::class.java.simpleName

    companion object {

        @JvmStatic
        fun prepareNavigator() {
        }
    }

    /**
     * Registers a FragmentLifecycleLogger, which this manager calls each time a fragment attaches
     * to it.
     */
    init {
        fragmentManager.addFragmentOnAttachListener(FragmentLifecycleLogger())
    }

    /**
     * Returns the most recently added fragment in the container, or null before setEntryPoint or
     * navigateTo has added one.
     */
    override fun getCurrentFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    override fun getFragmentManager(): FragmentManager? {
        return fragmentManager
    }

    override fun showDialog(
        dialog: DialogFragment,
        fragmentManager: FragmentManager?,
        flags: Int,
        dialogShowConfig: IdleTimer?
    ) {
        NavigationLog.logger.verbose(TAG, "showDialog :: dialog = ${dialog.javaClass.name}, " +
                "fragmentManager = $fragmentManager")
        // DialogShowManager is used only when a dialogShowConfig is passed and NavigationManager's
        // config is enabled; otherwise the dialog is shown at once on the given manager, or on
        // this navigator's own when that is null.
        if (dialogShowConfig != null && NavigationManager.config.isEnabled()) {
            // 采用弹窗管理器显示
            DialogShowManager.addDialog(dialog, fragmentManager, flags, dialogShowConfig)
        } else {
            // 直接显示
            val fm = fragmentManager ?: this.fragmentManager
            // The dialog class name is the tag, so an earlier dialog of the same class is what the
            // flags check below finds.
            val tag = dialog::class.java.name
            // DialogFragment.show commits without allowing state loss and would throw once state
            // is saved, so the dialog is dropped instead.
            if (fm.isStateSaved) {
                NavigationLog.logger.verbose(TAG, "showDialog :: fm.isStateSaved == true, return")
                return
            }
            // With flags equal to 256, an existing fragment under this tag makes the call pop that
            // tag inclusively and return without showing the new dialog; with no match the dialog
            // is shown as usual.
            if (flags == 256) {
                val fragment = fm.findFragmentByTag(tag)
                if (fragment != null) {
                    fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    NavigationLog.logger.verbose(TAG, "showDialog :: single top : found previous instance")
                    return
                } else {
                    NavigationLog.logger.verbose(TAG, "showDialog :: single top : no previous found")
                }
            }
            dialog.show(fm, tag)
        }
    }

    /**
     * 清空回退栈
     */
    override fun popBackStack() {
        // Pops each entry by id from the top index down to 0; pops are only queued, so indices
        // stay valid while the loop reads them. With entries a(3), b(4), c(5) the log lists [c(5),
        // b(4), a(3)]. An exception ends the loop and is only logged.
        val total = fragmentManager.backStackEntryCount
        if (total > 0) {
            try {
                // 清除栈中fragment
                val cleared = (total - 1 downTo 0)
                    .map {
                        val entry = fragmentManager.getBackStackEntryAt(it)
                        // pop
                        fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        // return
                        "${entry.name}(${entry.id})"
                    }
                NavigationLog.logger.verbose(TAG, "clearStack :: cleared = $cleared")
            } catch (e: Exception) {
                e.printStackTrace()
                NavigationLog.logger.error(TAG, "clearStack :: error, exp = ${e.message}")
            }
        } else {
            NavigationLog.logger.verbose(TAG, "clearStack :: empty stack")
        }
    }

    override fun popBackStackTo(tag: String) {
        // Scans from the bottom entry up and inclusively pops the first entry whose name contains
        // the tag, so "Home" also matches "HomeDetail", and everything above it goes too. Errors
        // reading an entry are ignored; with no match nothing is popped.
        val total = fragmentManager.backStackEntryCount
        if (total >= 0) {
            for (index in 0..total) {
                try {
                    val entry = fragmentManager.getBackStackEntryAt(index)
                    if (entry.name != null) {
                        if (entry.name!!.contains(tag)) {
                            fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            return
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun popToRoot() {
        // popBackStack throws once state is saved, so the call is skipped then; otherwise only the
        // top entry is popped, asynchronously.
        if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * 置入Entry Point
     *
     * @param fragment
     * @param addToBackStack
     * @param tag back stack tag
     */
    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        NavigationLog.logger.info(TAG, "setEntryPoint :: fragment = ${fragment::class.java.name}")
        // Adds rather than replaces, so a fragment already in the container stays under it; the
        // manager tag is always the class name, while the back stack name is tag unless tag is
        // blank.
        val transaction = fragmentManager.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            val backStackTag = tag.takeIf { !tag.isBlank() } ?: fragment.javaClass.name
            transaction.addToBackStack(backStackTag)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun isFragmentShowing(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean {
        val fm = fragmentManager ?: this.fragmentManager
        val isFragmentShowing = hasFragmentOfClass(fragmentManager = fm, fragment = fragment)
        // True when a fragment of exactly that class is added, or when a back stack entry name
        // contains the class name.
        return isFragmentShowing || hasBackStackTag(fm, fragment.name)
    }

    override fun navigateTo(builder: FragmentNavBuilder) {
        val fragment = builder.fragment // 待显示的fragment
        // The tag falls back from the builder tag to the class name, then to "".
        val tag = builder.tag ?: fragment?.let { it::class.java.name } ?: ""// fragment对应的标签
        val clearStack = builder.clearStack // 是否需要清空栈，功能性使用
        val enableAnim = builder.enabled // 是否启用动画过渡，仅作用于Fragment间的过渡，不是Activity过渡
        val addToBackStack = builder.addToBackStack // 是否加入栈

        val isSingleInstance = (builder.launchMode == LaunchMode.SINGLE_INSTANCE)// 是否单例模式

        NavigationLog.logger.info(
            TAG,
            "navigate :: fragment = ${fragment?.let { it::class.java.name } ?: "null"}, tag  = $tag, " +
                    "enableAnim = $enableAnim, clearStack = $clearStack, addToBackStack = $addToBackStack"
        )

        // Needs a back stack entry named exactly tag; then the fragment under that tag gets the
        // new fragment's arguments, and popBackStack(tag, 0) removes only the entries above it, so
        // it is on top again and no new fragment is created.
        if (isSingleInstance && (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == tag }) {
            // 单例模式, 已存在对应Tag时，更新Fragment参数,重置位置
            fragmentManager.findFragmentByTag(tag)?.apply { arguments = builder.fragment?.arguments }
            fragmentManager.popBackStack(tag, 0)
        } else {
            if (fragment == null) {
                // This check comes after the single-instance branch, which can run with a null
                // builder fragment.
                throw IllegalArgumentException("Fragment is null")
            }
            if (clearStack) {
                // The clearing pops are queued before this transaction is committed, so they run
                // first.
                popBackStack()
            }

            val transaction = fragmentManager.beginTransaction()
            if (enableAnim) {
                // Unset animations fall back to NavigationAnim defaults, except exit, which falls
                // back to 0 and so plays none.
                transaction.setCustomAnimations(
                    builder.enterAnim ?: NavigationAnim.DEFAULT_ENTER_ANIM,
                    builder.exitAnim ?: 0,
                    builder.popEnterAnim ?: NavigationAnim.DEFAULT_POP_ENTER_ANIM,
                    builder.popExitAnim ?: NavigationAnim.DEFAULT_POP_EXIT_ANIM
                )
            }

            // fragments lists the currently added fragments, which the queued pops have not
            // changed yet, so add is chosen only when the manager held no fragment at all.
            if (clearStack && fragmentManager.fragments.isEmpty()) {
                // 栈为空
                transaction.add(containerId, fragment, tag)
            } else {
                // 存在栈
                transaction.replace(containerId, fragment, tag)
                // 如果栈开关打开的话，BackStack 加入该 Fragment 作为回退; after a cleared stack it
                // is the new root (the logged-in /home over the login guide), with no entry.
                if (addToBackStack && !clearStack) {
                    transaction.addToBackStack(tag)
                }
            }

            // Allowing state loss lets navigation commit after onSaveInstanceState, but that
            // change can be lost if the state is later restored.
            transaction.commitAllowingStateLoss()
        }
        // Commits run asynchronously, so this log can still show the stack from before this
        // navigation.
        NavigationLog.logger.verbose(TAG, "navigate :: stack = ${getBackStackNames()}")
    }

    /**
     * 判断栈中是否存在对应tag
     *
     * @param fragmentManager
     * @param tag
     * @return true :存在； false : 不存在
     */
    private fun hasBackStackTag(fragmentManager: FragmentManager, tag: String): Boolean {
        // Substring match: class name "a.Home" matches an entry named "a.HomeFragment". Errors
        // reading an entry are swallowed and the scan continues; returns false when nothing
        // matches.
        for (index in 0..fragmentManager.backStackEntryCount) {
            try {
                val entry = fragmentManager.getBackStackEntryAt(index)
                if (entry.name != null) {
                    if (entry.name!!.contains(tag)) {
                        return true
                    }
                }
            } catch (e: Exception) {

            }
        }
        return false
    }

    private fun getBackStackNames(): String {
        // Joins entry names from bottom to top, e.g. "[a, b]"; an entry without a name prints as
        // null.
        return (0 until fragmentManager.backStackEntryCount)
            .map { fragmentManager.getBackStackEntryAt(it) }
            .map { it.name }
            .joinToString(", ", "[", "]")
    }

    /**
     * FragmentManager 中是否存在指定 Class 的 Fragment，根据 Class 对比
     */
    private fun hasFragmentOfClass(fragmentManager: FragmentManager, fragment: Class<out Fragment>): Boolean {
        // Compares exact runtime classes, so an instance of a subclass does not match.
        return fragmentManager
            .fragments
            .any { fragment == it.javaClass }
    }
}
