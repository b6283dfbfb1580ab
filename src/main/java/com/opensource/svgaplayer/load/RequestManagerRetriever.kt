/*
 * Maps a context, activity, fragment or view to a RequestManager whose lifecycle follows the
 * matching page. For activities and fragments, it adds a headless fragment tagged FRAG_TAG to the
 * relevant fragment manager and keeps the RequestManager on that fragment, so repeat calls reuse
 * it. Application contexts and inputs it cannot resolve share one lazily created application-wide
 * manager. A committed add is not found by tag until its transaction runs, so new fragments wait
 * in per-manager maps until a main-looper message, queued right after the commit, removes them.
 * View lookups climb the view tree against a map of fragment root views.
 */
package com.opensource.svgaplayer.load

import android.app.Activity
import android.app.Application
import android.app.FragmentManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.annotation.RequiresApi
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.manager.ApplicationLifecycle
import com.opensource.svgaplayer.manager.RequestManagerFragment
import com.opensource.svgaplayer.manager.SupportRequestManagerFragment
import com.opensource.svgaplayer.utils.log.LogUtils

/**
 * Handler.Callback lets this class receive its own cleanup messages on the main looper.
 */
class RequestManagerRetriever constructor(private val context: Context) : Handler.Callback {

    private val TAG = RequestManagerRetriever::class.java.simpleName
    /**
     * Scratch map for one findSupportFragment call; it is cleared before and after each use so
     * views are not kept alive between calls.
     */
    private val tempViewToSupportFragment = ArrayMap<View, Fragment>()
    private val tempViewToFragment = ArrayMap<View, android.app.Fragment>()
    /**
     * Created on first use and then shared by every application-scoped or unresolvable request.
     */
    private val applicationRequestManager: RequestManager by lazy { RequestManager(context, ApplicationLifecycle()) }
    /**
     * Reused to hand an integer index to FragmentManager.getFragment during the pre-O fragment
     * walk.
     */
    private val tempBundle = Bundle()
    /**
     * Holds fragments whose add transaction is committed but may not have run yet; entries are
     * removed in handleMessage.
     */
    private val requestManagerFragments = LinkedHashMap<FragmentManager, RequestManagerFragment>()
    private val supportsRequestManagerFragments = LinkedHashMap<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment>()
    /**
     * Bound to the main looper so its removal message queues behind the asynchronous fragment
     * commit.
     */
    private var handler: Handler = Handler(Looper.getMainLooper(), this)

    companion object {
        // One message code serves both fragment kinds; handleMessage tells them apart by the type
        // of the message object.
        private var REMOVE_SUPPORT_FRAGMENT = 1
        // Each fragment manager gets at most one headless fragment under this tag.
        const val FRAG_TAG = "svga_fragment"
        private const val FRAGMENT_INDEX_KEY = "key"
    }

    /**
     * Unwraps nested ContextWrapper base contexts until an Activity appears; a chain that ends in
     * a non-wrapper returns null.
     */
    private fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                findActivity(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * On API 26 and later, the fragment list is read directly; otherwise the walk probes indices.
     * A fragment without a view is skipped together with its child fragments.
     */
    private fun findAllFragmentsWithViews(fm: FragmentManager, result: ArrayMap<View, android.app.Fragment>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (fragment in fm.fragments) {
                fragment?.let {
                    if (it.view != null) {
                        result[it.view] = it
                        findAllFragmentsWithViews(it.childFragmentManager, result)
                    }
                }
            }
        } else {
            findAllFragmentsWithViewsPreO(fm, result)
        }
    }

    private fun findAllFragmentsWithViewsPreO(fm: FragmentManager, result: ArrayMap<View, android.app.Fragment>) {
        // Indices start at 0 and rise by one until a lookup fails.
        var index = 0
        while (true) {
            tempBundle.putInt(FRAGMENT_INDEX_KEY, index++)
            // An unknown index ends the walk over the fragment manager's fragments
            val fragment = try {
                fm.getFragment(tempBundle, FRAGMENT_INDEX_KEY)
            } catch (e: Exception) {
                null
            } ?: break
            if (fragment.view != null) {
                result[fragment.view] = fragment
                findAllFragmentsWithViews(fragment.childFragmentManager, result)
            }
        }
    }


    /**
     * A null collection adds nothing; children are reached only through fragments that have a
     * view.
     */
    private fun findAllSupportFragmentsWithViews(topLevelFragments: Collection<Fragment>?, result: MutableMap<View, Fragment>) {
        if (topLevelFragments == null) {
            return
        }
        for (fragment in topLevelFragments) {
            if (fragment.view == null) {
                continue
            }
            result[fragment.view!!] = fragment
            findAllSupportFragmentsWithViews(fragment.childFragmentManager.fragments, result)
        }
    }


    @Deprecated("")
    private fun findFragment(target: View, activity: Activity): android.app.Fragment? {
        // Climbs from the target toward the content root and stops at the first view that is a
        // fragment's root. The result is the innermost fragment that contains the target, or null
        // once the root or a non-View parent is reached. For example, a button inside a layout
        // inside fragment A's view resolves to A after two steps.
        var temp = target
        tempViewToFragment.clear()
        findAllFragmentsWithViews(activity.fragmentManager, tempViewToFragment)

        var result: android.app.Fragment? = null
        val root = activity.findViewById<View>(android.R.id.content)
        // Because the root check comes first, reaching the content view leaves result at the
        // previous, null lookup.
        while (temp != root && tempViewToFragment[temp].also { result = it } == null && temp.parent is View) {
            temp = temp.parent as View
        }

        tempViewToFragment.clear()
        return result
    }


    private fun findSupportFragment(target: View, activity: FragmentActivity): Fragment? {
        tempViewToSupportFragment.clear()
        val fm = activity.supportFragmentManager
        findAllSupportFragmentsWithViews(fm.fragments, tempViewToSupportFragment)

        var result: Fragment? = null
        val root = activity.findViewById<View>(android.R.id.content)
        var temp = target
        while (temp != root && tempViewToSupportFragment[temp].also { result = it } == null && temp.parent is View) {
            temp = temp.parent as View
        }

        tempViewToSupportFragment.clear()
        return result

    }


    /**
     * Reuses the RequestManager stored on the headless fragment; otherwise it creates one bound to
     * that fragment's lifecycle and stores it there for later calls.
     */
    private fun fragmentGet(pageName: String, fm: FragmentManager): RequestManager {
        LogUtils.info(TAG, "fragmentGet:: pageName=${pageName}")
        return getRequestManagerFragment(pageName, fm).run {
            requestManager ?: run {
                RequestManager(this@RequestManagerRetriever.context, lifecycle).apply {
                    this.pageName = pageName
                    requestManager = this
                }
            }
        }
    }


    /**
     * Lookup order is tag, then pending map, then create. The map stops a second add to the same
     * manager while the first transaction is still queued.
     */
    private fun getRequestManagerFragment(pageName: String, fm: FragmentManager): RequestManagerFragment {
        LogUtils.info(TAG, "getSupportRequestManagerFragment:: pageName=${pageName}, mapSize=${requestManagerFragments.size}")
        var current = fm.findFragmentByTag(FRAG_TAG) as RequestManagerFragment?
        if (current == null) {
            current = requestManagerFragments[fm]
            if (current == null) {
                current = RequestManagerFragment()
                requestManagerFragments[fm] = current
                fm.beginTransaction()
                    .add(current, FRAG_TAG)
                    .commitAllowingStateLoss()
                // Queued after the commit, so the pending entry is dropped only once the tag
                // lookup can find the fragment.
                handler.obtainMessage(REMOVE_SUPPORT_FRAGMENT, fm).sendToTarget()
                LogUtils.info(TAG, "getSupportRequestManagerFragment:: REMOVE_SUPPORT_FRAGMENT pageName=${pageName}")
            }
        }
        return current
    }


    /**
     * Same three-step lookup as the framework version, for androidx fragment managers.
     */
    private fun getSupportRequestManagerFragment(pageName: String, fm: androidx.fragment.app.FragmentManager): SupportRequestManagerFragment {
        LogUtils.info(TAG, "getSupportRequestManagerFragment:: pageName=${pageName}, mapSize=${supportsRequestManagerFragments.size}")
        var current = fm.findFragmentByTag(FRAG_TAG) as SupportRequestManagerFragment?
        if (current == null) {
            current = supportsRequestManagerFragments[fm]
            if (current == null) {
                current = SupportRequestManagerFragment()
                supportsRequestManagerFragments[fm] = current
                fm.beginTransaction()
                    .add(current, FRAG_TAG)
                    .commitAllowingStateLoss()
                handler.obtainMessage(REMOVE_SUPPORT_FRAGMENT, fm).sendToTarget()
                LogUtils.info(TAG, "getSupportRequestManagerFragment:: REMOVE_SUPPORT_FRAGMENT pageName=${pageName}")
            }
        }
        return current
    }


    /**
     * The androidx counterpart of fragmentGet, binding new managers to the support fragment's
     * lifecycle.
     */
    private fun supportFragmentGet(pageName: String, fm: androidx.fragment.app.FragmentManager): RequestManager {
        LogUtils.info(TAG, "supportFragmentGet:: pageName=${pageName}")
        return getSupportRequestManagerFragment(pageName, fm).run {
            requestManager ?: run {
                RequestManager(this@RequestManagerRetriever.context, getFragmentLifecycle()).apply {
                    this.pageName = pageName
                    requestManager = this
                }
            }
        }
    }


    /**
     * Branch order matters: FragmentActivity is tested before Activity, and Application before
     * ContextWrapper, because each later type includes the earlier one. For example, a theme
     * wrapper around an activity is unwrapped once and then handled as that activity.
     */
    fun get(context: Context): RequestManager? {
        LogUtils.info(TAG, "get:: context=${context::class.java.simpleName}")
        return when (context) {
            is Application -> {
                applicationRequestManager
            }
            is FragmentActivity -> {
                get(context)
            }
            is Activity -> {
                get(context)
            }
            is ContextWrapper -> {
                get(context.baseContext)
            }
            else -> {
                applicationRequestManager
            }
        }
    }


    fun get(activity: Activity): RequestManager {
        LogUtils.info(TAG, "get:: activity=${activity::class.java.simpleName}")
        // The page name is the class's simple name, so two instances of one activity class share
        // that name.
        val pageName = activity::class.java.simpleName
        return fragmentGet(pageName, activity.fragmentManager)
    }


    fun get(activity: FragmentActivity): RequestManager {
        LogUtils.info(TAG, "get:: activity=${activity::class.java.simpleName}")
        val pageName = activity::class.java.simpleName
        return supportFragmentGet(pageName, activity.supportFragmentManager)
    }


    operator fun get(fragment: Fragment): RequestManager {
        LogUtils.info(TAG, "get:: fragment=${fragment::class.java.simpleName}")
        val pageName = fragment::class.java.simpleName
        // Uses the child fragment manager, so the manager follows this fragment rather than its
        // host activity.
        return supportFragmentGet(pageName, fragment.childFragmentManager)
    }


    @RequiresApi
    operator fun get(fragment: android.app.Fragment): RequestManager {
        LogUtils.info(TAG, "get:: fragment=${fragment::class.java.simpleName}")
        val pageName = fragment::class.java.simpleName
        return fragmentGet(pageName, fragment.childFragmentManager)
    }


    @RequiresApi
    operator fun get(view: View?): RequestManager {
        LogUtils.info(TAG, "get:: view=${view?.run { this::class.java.simpleName }}")
        if (view == null) {
            return applicationRequestManager
        }

        view.context?.apply {
            findActivity(this)?.let { activity ->
                if (activity is FragmentActivity) {
                    findSupportFragment(view, activity)?.apply {
                        return get(this)
                    } ?: run {
                        return get(activity)
                    }
                } else {
                    findFragment(view, activity)?.apply {
                        return get(this)
                    } ?: run {
                        return get(activity)
                    }
                }
            }
        }

        return applicationRequestManager
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg?.what == REMOVE_SUPPORT_FRAGMENT) {
            msg.obj?.let {
                if (it is FragmentManager) {
                    // Only one branch can match, because framework and androidx fragment managers
                    // are unrelated types.
                    requestManagerFragments.remove(it)
                }
                if (it is androidx.fragment.app.FragmentManager) {
                    supportsRequestManagerFragments.remove(it)
                }
            }
        }
        return false
    }

}
