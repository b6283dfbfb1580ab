/*
 * Hides or shows the soft keyboard through the system InputMethodManager. The Activity variants
 * hide it using the EditText's window token, or the decor view's token when no EditText is given,
 * and then clear focus; the first variant also empties the text. The View variants act on the
 * view's own window.
 */
package app.util5

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 键盘隐藏显示工具类
 */
object KeyboardUtils {
    /**
     * 隐藏键盘
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, editText: EditText?) {
        activity?.run {
            try {
                val view = window.peekDecorView()
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Any exception is dropped silently, including the one raised when no EditText is
                // given and the decor view does not exist yet.
                manager.hideSoftInputFromWindow(
                    (editText ?: view).windowToken,
                    0,
                )
                editText?.run {
                    setText("")
                    clearFocus()
                }
            } catch (exp: Exception) {
            }
        }
    }

    /**
     * 隐藏键盘
     */
    @JvmStatic
    fun hideKeyboard(v: View?) {
        v?.run {
            // A missing or differently typed service makes this a no-op through the safe cast.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * 隐藏键盘并解除焦点
     */
    @JvmStatic
    fun hideKeyboardClearFocus(activity: Activity?, editText: EditText?) {
        activity?.run {
            try {
                val view = window.peekDecorView()
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(
                    (editText ?: view).windowToken,
                    0,
                )
                editText?.run {
                    clearFocus()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 显示键盘
     */
    @JvmStatic
    fun showKeyboard(v: View?) {
        v?.run {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(this, 0)
        }
    }
}
