/*
 * Provides a full-screen overlay for the strong guide that runs its work on its own main-thread
 * coroutine scope. dismiss removes the view from its parent on that scope. Removal detaches the
 * view, and onDetachedFromWindow then cancels the scope, which also ends any polling job.
 * checkShouldShowing polls GameMiningModule and calls dismiss once the discover fragment is gone.
 * update installs a touch listener that swallows every touch.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.GameMiningModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class MiningGameStrongGuideBlockUserFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lets the overlay hold focus even in touch mode, and requests it as soon as the view is
     * created.
     */
    init {
        isFocusableInTouchMode = true
        requestFocus()
    }

    companion object {
        private const val TAG = "StrongGuide"
    }

    /**
     * Uses the main dispatcher so that removeView in dismiss runs on the UI thread.
     */
    private val viewScope = kotlinx.coroutines.CoroutineScope(
        Dispatchers.Main
    )

    var isShowing: Boolean = false
        private set

    private var checkShouldShowingJob: kotlinx.coroutines.Job? = null

    // Polls every 500 ms and dismisses the view once the discover page is no longer showing
    private fun checkShouldShowing() {
        // Any earlier poller is cancelled first, so repeated calls never leave two loops running.
        checkShouldShowingJob?.cancel()
        checkShouldShowingJob = launchSafe(viewScope) {
            // The condition stays true while the job reference is still null or the job is active,
            // and it turns false after cancellation.
            while (checkShouldShowingJob?.isActive != false) {
                delay(500)
                // Dismissing removes the view, which triggers onDetachedFromWindow. That cancels
                // viewScope and ends this loop at its next delay.
                if (!GameMiningModule.isDiscoverFragmentShowing()) {
                    dismiss()
                }
            }
        }
    }

    private fun onDestroy() {
        // The scope is not recreated here, so coroutines launched after this point get no new
        // scope from this view.
        viewScope.cancel()
    }

    // Consumes every touch so nothing underneath can be reached
    @SuppressLint("ClickableViewAccessibility")
    private fun update() {
        // Returning true marks each touch as consumed.
        setOnTouchListener { view: View?, motionEvent: MotionEvent? -> true }
    }

    fun dismiss() {
        // When the view has no ViewGroup parent, nothing is removed, but isShowing is still set to
        // false.
        launchSafe(viewScope) {
            val viewGroup = parent as? ViewGroup
            viewGroup?.removeView(this@MiningGameStrongGuideBlockUserFullScreenView)
            isShowing = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        onDestroy()
    }
}
