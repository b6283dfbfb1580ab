/*
 * Declares the setters a button dialog exposes: title and hint text, positive, negative or single
 * buttons with optional click actions, button text colors, cancellability, a back listener and a
 * no-button mode.
 */
package com.alrivio.core.uikit.component

import androidx.annotation.ColorInt

interface ButtonDialogApi {
    //弹窗标题
    fun setTitle(title: String)

    //确定
    fun setPositiveButton(text: String, action: (() -> Unit)? = null)

    //取消
    fun setNegativeButton(text: String, action: (() -> Unit)? = null)

    //弹窗提示
    fun setHint(hint: String)

    //设置是否能被关闭
    fun setCancellable(b: Boolean)

    fun setNegativeTextColor(@ColorInt colorInt: Int)

    fun setOnBackListener(action: () -> Unit)
    //只有一个按钮
    fun setSingleButton(text: String, action: (() -> Unit)?)

    //确定
    fun setPositiveTextColor(@ColorInt colorInt: Int)

    fun setNoButton(boolean: Boolean)
}
