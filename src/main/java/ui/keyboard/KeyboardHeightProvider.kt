/*
 * Infers soft-keyboard height from changes in the window's visible display frame and reports them
 * to one listener. attach registers a global-layout listener on the activity's decor view, and
 * each layout pass runs checkKeyboardHeight, which compares the visible height with the last
 * baseline. The last reported height is kept in fallback storage under pref_key_keyboard_height
 * and is used to correct small changes.
 */
package ui.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.storage.mmkv.StorageManager

/**
 * 软键盘高度监听
 */
class KeyboardHeightProvider {
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val tag = KeyboardHeightProvider::class.java.simpleName
    /**
     * A change must exceed this many pixels, strictly, to count.
     */
    private val threshold = 100// 键盘高度变化检查域值

    private val activity: Activity?
    constructor(activity: Activity?) {
        this.activity = activity
    }

    interface KeyboardHeightListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden(keyboardHeight: Int)
    }

    private var decorView: View? = null
    private var lastHeight = 0
    private var listener: KeyboardHeightListener? = null
    /**
     * 对外开放接口，注册键盘高度监听
     *
     * @param listener 键盘高度回调
     */
    fun attach(listener: KeyboardHeightListener) {
        this.listener = listener
        // The listener is set first so detach's non-null check passes and any earlier layout
        // listener is removed before a new one is added.
        detach()
        decorView = activity?.window?.decorView
        // 监听键盘高度变化
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardHeight() }
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * 解注册Listener
     */
    fun detach() {
        if (listener != null) {
            decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        decorView = null
    }

    private fun checkKeyboardHeight() {
        val r = Rect()
        // Without a decor view the Rect stays empty and the height is 0.
        if (decorView != null) decorView?.getWindowVisibleDisplayFrame(r)
        val currentHeight = r.height()
        // The first reading, or any while the baseline is 0, only sets the baseline.
        if (lastHeight == 0) {
            lastHeight = currentHeight
            return
        }
        // The baseline moves only when a callback fires, so changes within the threshold build up
        // until one exceeds it.
        if (lastHeight == currentHeight) {
            return
        }

        // 有变化
        if (lastHeight - currentHeight > threshold) {
            // 键盘高度变大
            var keyboardHeight = lastHeight - currentHeight
            // 差值不足缓存高度一半时, 加上缓存高度作为键盘高度, 并写回缓存
            val newKeyboardHeight = StorageManager.getFallbackStorage().getInt("pref_key_keyboard_height")
            // With 800 cached and the view shrinking from 1900 to 1600, 300 is below 400, so 1100
            // is reported; a drop of 900 is reported as 900.
            if (keyboardHeight < newKeyboardHeight / 2) {
                keyboardHeight += newKeyboardHeight
            }
            StorageManager.getFallbackStorage().putInt("pref_key_keyboard_height", keyboardHeight)
            listener?.onKeyboardShown(keyboardHeight)
            lastHeight = currentHeight
            return
        } else if (currentHeight - lastHeight > threshold) {
            // 键盘高度变小
            val keyboardHeight = currentHeight - lastHeight
            // 差值不足缓存高度一半时, 以缓存高度减去差值作为键盘高度, 并写回缓存
            val newKeyboardHeight = StorageManager.getFallbackStorage().getInt("pref_key_keyboard_height")
            // With 800 cached, a rise of 200 is below 400, so the keyboard counts as resized to
            // 600 and still shown; a rise of 800 reports hidden.
            if (keyboardHeight < newKeyboardHeight / 2) {
                StorageManager.getFallbackStorage().putInt("pref_key_keyboard_height", newKeyboardHeight - keyboardHeight)
                listener?.onKeyboardShown(newKeyboardHeight - keyboardHeight)
                lastHeight = currentHeight
                return
            }
            listener?.onKeyboardHidden(keyboardHeight)
            lastHeight = currentHeight
        }
        // 变化不超过阈值时忽略
    }

    companion object
}
