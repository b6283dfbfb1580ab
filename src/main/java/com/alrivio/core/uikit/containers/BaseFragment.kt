/*
 * Base Fragment that ties each screen into theming, analytics and crash logging through its
 * lifecycle callbacks. The constructor's theme wrapper also serves as this class's
 * SystemBarController through Kotlin delegation, and BaseDelegate answers the ExposeTrackable
 * queries. onCreate binds the delegate and attaches the wrapper. onResume restarts the stay timer
 * and may send a page view, and onPause ends that timer and sends the duration. Lifecycle
 * overrides also forward to the Sensors Data autotrack helpers.
 */
package com.alrivio.core.uikit.containers

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.router2.Router
import app.statusbar.SystemBarController
import app.uikit.UiKitLogs
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.alrivio.core.uikit.containers.delegate.BaseDelegate
import com.alrivio.core.uikit.containers.theme.ThemeWrapper
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent
import statistics.DurationEvent

import java.util.concurrent.TimeUnit

abstract class BaseFragment @JvmOverloads constructor(
        isEmbed: Boolean = false,
        private val themeWrapper: SystemBarController = ThemeWrapper(isEmbed),
        val delegate: BaseDelegate = BaseDelegate()
) : Fragment(),  SystemBarController by themeWrapper, ExposeTrackable {

    var mContext: Context? = null

    private val TAG = javaClass.simpleName

    /**
     * Keyboard height recorded by the last inset pass, or 0 after the keyboard was seen closing.
     * It lets the listener tell a new height from a repeat.
     */
    private var lastImeHeight = 0
    /**
     * Keeps top padding equal to the status bar inset, or 0 when needStatusPadding is false, and
     * bottom padding equal to the keyboard minus the navigation bar. A null root does nothing.
     */
    fun handleImeMethod(root: View?, needStatusPadding: Boolean = true) {
        root?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, insets: WindowInsetsCompat ->
                val imeView = insets.getInsets(WindowInsetsCompat.Type.ime())
                val imeHeight = imeView.bottom
                val statusBarHeight = if (needStatusPadding) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
                val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

                val lastLayoutHeight = lastImeHeight
                //键盘是否可见
                val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                if (isImeVisible && imeHeight != lastLayoutHeight) {
                    lastImeHeight = imeHeight
                    // Example: keyboard inset 900 and navigation bar 48 give bottom padding 852,
                    // and 900 is recorded.
                    view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, imeHeight - navigationBarHeight)
                } else if (!isImeVisible && lastLayoutHeight != 0) {
                    lastImeHeight = 0
                    // The keyboard just closed, so bottom padding is cleared and the record reset.
                    // A later opening then counts as a change even at the same height.
                    view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, 0)
                } else {
                    // Nothing changed (same height, or still closed), so only the top padding is
                    // refreshed.
                    view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
                }

                insets
            }
        }

    }

    /*游戏匹配注册引导浮窗*/
    open fun isShowGmRegisterGuideView() = true

    /*聊天页的游戏邀请浮窗*/
    open fun isShowChatInviteNotifyGuideView() = true

    /**
     * Runs on each onResume and reaches the activity only when it implements FloatViewUpdater. The
     * activity's floating views then follow whichever fragment resumed last.
     */
    private fun updateShowFloatView() {
        val showGmRegisterGuideView = isShowGmRegisterGuideView()
        val showChatInviteNotifyGuideView = isShowChatInviteNotifyGuideView()
        if (activity is FloatViewUpdater) {
            (activity as? FloatViewUpdater)?.updateGameMatchRegisterGuideFloatView(showGmRegisterGuideView)
            (activity as? FloatViewUpdater)?.updateChatGameInviteNotify(showChatInviteNotifyGuideView)
        }
    }

    /**
     * Stay timer that is reset in onResume and ended in onPause when autoTrackExposeDuration() is
     * true. It is assigned by the init block at the end of the class.
     */
    private val internalDurationEvent: DurationEvent

    override fun autoTrackExpose() = delegate.autoTrackExpose()
    override fun autoTrackExposeDuration() = delegate.autoTrackExposeDuration()
    override fun getName(): String? = delegate.getName()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        this.delegate.bind(this)
        // The wrapper gets GlobalTheme.copyDefaultState() rather than the shared default object.
        themeWrapper.attach(this, GlobalTheme.copyDefaultState())
        Firebase.crashlytics.log("BaseFragment Fragment onCreate " + this.javaClass.name)
        Firebase.crashlytics.setCustomKey("FragmentName", this.javaClass.name)
        // Builds a route on /apm/vlog/fra with the class name and stage. onResume repeats it with
        // "onResume".
        Router.route("/apm/vlog/fra").addParameter("fraName", this.javaClass.name).addParameter("lifecycle","onCreate").build()

    }

    override fun onDestroy() {
        super.onDestroy()
        Firebase.crashlytics.log("BaseFragment Fragment onDestroy " + this.javaClass.name)
    }

    open fun setOnBackListener(callback: () -> Unit) {
        delegate.setOnBackListener(callback)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        val parentView = view
        if (parentView != null) {
            val parent: ViewParent? = parentView.parent
            if (parent is ViewGroup) {
                // ViewGroup.addView throws for a child that still has a parent, so detaching lets
                // the same view be added elsewhere later.
                parent.removeView(parentView)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()

        // An event needs the flag, a non-blank name and the AnalyticsApi plugin. The duration log
        // needs only the first two.
        if (autoTrackExposeDuration()) {
            val name = getName()
            if (!name.isNullOrBlank()) {
                val aML: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                if(aML != null){
                    // Ends the span opened by reset() in onResume.
                    val event = internalDurationEvent.end()
                    event.put("title", name)
                    aML.handleEvent(event)
                }
                UiKitLogs.logger.info(TAG, "onPause :: track expose duration(BaseFragment) : duration = ${internalDurationEvent.getDuration()}s")
            }
        }

        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()

        if (autoTrackExposeDuration()) {
            internalDurationEvent.reset()
        }

        if (autoTrackExpose()) {
            val name = getName()
            if (!name.isNullOrBlank()) {
                val aML: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                if(aML != null){
                    // The page view goes out on every resume, including returns from other
                    // screens.
                    val event = BaseEvent("AppPageView")
                    event.put("title", name)
                    aML.handleEvent(event)
                }
            }
        }

        updateShowFloatView()
        Router.route("/apm/vlog/fra").addParameter("fraName", this.javaClass.name).addParameter("lifecycle","onResume").build()

        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * One event per fragment instance, reused across resume and pause cycles.
     */
    init {
        internalDurationEvent = DurationEvent("screen_stay_duration", "duration", TimeUnit.SECONDS.toMillis(1))
    }
}
