/*
 * Puts a finished spannable text into the view and installs LinkMovementMethod, without which taps
 * on the ClickableSpans in the text would not reach their onClick handlers.
 */
package com.alrivio.core.uikit.view

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import app.uikit.UiKitLogs

/**
 * 更新 [view] 的文本到 [builder] 构建成的内容。
 */
internal class TextApplier(
    /**
     * 要更新的 [UiKitHrefTextView]。
     */
    private val view: UiKitHrefTextView,
    /**
     * 构建的 [SpannableStringBuilder] 内容。
     */
    private val builder: SpannableStringBuilder
) : () -> Unit {
    override fun invoke() {
        UiKitLogs.logger.info(view.TAG, "reCompile :: span = $builder")
        view.text = builder
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
