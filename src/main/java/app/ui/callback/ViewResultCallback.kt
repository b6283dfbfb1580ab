/*
 * Callback that hands back a result, which may be null, together with its view.
 */
package app.ui.callback

import android.view.View

/**
 * 回传结果 回调
 */
interface ViewResultCallback<T> {
    fun onResult(view: View, result: T?)
}
