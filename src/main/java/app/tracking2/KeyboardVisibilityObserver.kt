/*
 * Watches layout passes on the activity's decor view and compares the window's visible frame
 * height with a stored baseline to detect the keyboard showing or hiding. It reports the height to
 * a listener. The last keyboard height is saved under "key_board_height" in fallbackStorage. It is
 * read on the next change to tell a keyboard resize from a real show or hide. startObserving
 * attaches the layout callback and stopObserving detaches it.
 */
package app.tracking2

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.gift3.StatusBarUtils
import app.storage.mmkv.StorageManager
import moment.common.MomentLog.logger

class KeyboardVisibilityObserver(private val activity: Activity?) {
    private var listener: KeyboardListener? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val tag = KeyboardVisibilityObserver::class.java.simpleName
    /**
     * Smallest change in visible height that counts as a keyboard event, compared directly with
     * the pixel heights from the visible frame. Smaller changes in either direction are ignored.
     */
    private val keyboardVisibleThresholdDp = 100

    interface KeyboardListener {
        fun onKeyboardHidden(height: Int)
        fun onKeyboardShown(height: Int)
    }

    /**
     * Zero means no baseline yet. The baseline moves only when a callback fires, so small changes
     * are always measured against the last reported height.
     */
    private var rootViewVisibleHeight: Int = 0
    private var rootView: View? = null
    private fun checkKeyboardState() {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.height()
        logger.info(
            tag,
            "keyboardVisibleObserve :: visibleHeight = $visibleHeight, mRootViewVisibleHeight = $rootViewVisibleHeight"
        )
        if (rootViewVisibleHeight == 0) {// first layout pass only records the baseline height
            rootViewVisibleHeight = visibleHeight
            return
        }
        if (rootViewVisibleHeight == visibleHeight) {
            return
        }
        // Positive when the visible area shrank. Example: a baseline of 2000 and a visible height
        // of 1200 give 800.
        val showChangeHeight = rootViewVisibleHeight - visibleHeight
        logger.info(
            tag,
            "keyboardVisibleObserve :: mRootViewVisibleHeight $rootViewVisibleHeight showChangeHeight = $showChangeHeight, " +
                    "KEYBOARD_VISIBLE_THRESHOLD_DP = $keyboardVisibleThresholdDp visibleHeight $visibleHeight  navbarheight ${
                        StatusBarUtils.getStatusBarHeight(activity!!)
                    }}"
        )
        // 通过键盘是否弹起来实现的
        if (showChangeHeight > keyboardVisibleThresholdDp) {
            logger.info(tag, "keyboardVisibleObserve :: keyboard is show!")
            var finalShowChangeHeight = showChangeHeight
            val existHeight =
                StorageManager.fallbackStorage.getInt("key_board_height")
            // A shrink smaller than half the saved height is treated as the keyboard growing.
            // Example: baseline 1200, visible 1000, saved 800. The change is 200, and 200 < 400,
            // so 1000 is reported as shown.
            if (finalShowChangeHeight < existHeight / 2) {
                finalShowChangeHeight = showChangeHeight + existHeight
            }
            logger.info(tag, "keyboardVisibleObserve :: final showChangeHeight = $finalShowChangeHeight")

            StorageManager.fallbackStorage.putInt(
                "key_board_height",
                finalShowChangeHeight
            )

            listener?.onKeyboardShown(finalShowChangeHeight)
            rootViewVisibleHeight = visibleHeight

        } else {
            // Positive when the visible area grew. Example: a baseline of 1000 and a visible
            // height of 2000 give 1000.
            var hideChangeHeight = visibleHeight - rootViewVisibleHeight
            logger.info(
                tag,
                "keyboardVisibleObserve :: hideChangeHeight = $hideChangeHeight, KEYBOARD_VISIBLE_THRESHOLD_DP = $keyboardVisibleThresholdDp"
            )
            if (hideChangeHeight > keyboardVisibleThresholdDp) {
                logger.info(tag, "keyboardVisibleObserve :: keyboard is hide!")
                val existHeight =
                    StorageManager.fallbackStorage.getInt("key_board_height")
                // a change below half the stored keyboard height is treated as a keyboard resize, not a hide
                if (hideChangeHeight < existHeight / 2) {
                    // Example: saved height 1000, growth 200. Since 200 < 500, the keyboard is
                    // taken to have shrunk to 800 and is reported as shown.
                    hideChangeHeight = existHeight - hideChangeHeight
                    logger.info(tag, "keyboardVisibleObserve :: final showChangeHeight = $hideChangeHeight")
                    StorageManager.fallbackStorage.putInt(
                        "key_board_height",
                        hideChangeHeight
                    )

                    listener?.onKeyboardShown(hideChangeHeight)
                    rootViewVisibleHeight = visibleHeight
                } else {
                    // Example: saved height 1000, growth 1000. Since 1000 is not below 500, the
                    // keyboard is reported hidden with height 1000.
                    listener?.onKeyboardHidden(hideChangeHeight)
                    rootViewVisibleHeight = visibleHeight
                }
            }
        }
    }

    //px
    fun startObserving(listener: KeyboardListener) {
        // The listener is set before stopObserving runs, so stopObserving's null check passes and
        // any earlier layout callback is removed from the earlier root view. The baseline height
        // is not reset here.
        this.listener = listener
        stopObserving()
        rootView = activity?.window?.decorView
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardState()
        }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun stopObserving() {
        // Removal is skipped while no listener has been set.
        if (listener != null) {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        rootView = null
    }
}
