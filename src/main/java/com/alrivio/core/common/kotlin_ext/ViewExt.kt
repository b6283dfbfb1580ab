/*
 * View helpers for one-shot window-inset margins, a press-scale animation, and larger touch
 * targets set through the parent's TouchDelegate. They also cover RTL detection, length-capped
 * EditText text and click listeners throttled with NoDoubleClickListener. Each inset helper
 * removes its listener after the first dispatch, so later inset changes leave the margin
 * unchanged. Touch expansion is posted to the parent, so the hit rect is read on a later
 * main-thread pass.
 */
package com.alrivio.core.common.kotlin_ext

import android.graphics.Rect
import android.text.InputFilter
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * View 相关扩展函数
 * 包含：边缘到边缘适配、触摸区域扩展、RTL 适配等
 */

/**
 * 应用底部 insets margin
 */
fun View?.applyBottomInsetMargin() {
    this ?: return
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navBarInsets.bottom
        view.layoutParams = params
        // The listener unregisters itself, so only the first insets set the margin. The insets are
        // returned unconsumed, so children still receive them.
        setOnApplyWindowInsetsListener(null)
        insets
    }
}

/**
 * 应用顶部 insets margin
 */
fun View?.applyTopInsetMargin() {
    this ?: return
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarInsets.top
        view.layoutParams = params
        setOnApplyWindowInsetsListener(null)
        insets
    }
}

/**
 * 点击效果通用：缩小
 * 缩小到0.8后，再恢复到1.0
 */
fun View?.pressScaleDown() {
    this ?: return
    animate()
        .scaleX(0.8f)
        .scaleY(0.8f)
        .setDuration(80)
        .withEndAction { restoreScale(this) }
        .start()
}

/**
 * 点击效果通用：恢复缩放
 */
fun restoreScale(view: View?) {
    view ?: return
    view.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(80)
        .start()
}

/**
 * 扩展点击区域（四边相同）
 * @param expandSize 扩展像素大小
 */
fun View.expandTouchArea(expandSize: Int) {
    expandTouchArea(expandSize, expandSize, expandSize, expandSize)
}

/**
 * 扩展点击区域（分别设置四边）
 * @param left 左边扩展像素
 * @param top 上边扩展像素
 * @param right 右边扩展像素
 * @param bottom 下边扩展像素
 */
fun View.expandTouchArea(left: Int, top: Int, right: Int, bottom: Int) {
    // The delegate needs a View parent to host it. With any other parent nothing happens.
    val parentView = parent as? View ?: return
    // Posting delays the getHitRect read until after layout passes already queued.
    parentView.post {
        setExpandedTouchDelegate(this, left, top, right, bottom, parentView)
    }
}

/**
 * 设置扩展后的触摸代理
 */
fun setExpandedTouchDelegate(view: View, left: Int, top: Int, right: Int, bottom: Int, parentView: View) {
    val rect = Rect()
    view.getHitRect(rect)
    rect.left -= left
    rect.top -= top
    rect.right += right
    rect.bottom += bottom
    // A parent holds only one touchDelegate, so expanding a second child replaces the first one.
    // Example: a hit rect of (10,10)-(50,50) expanded by 8 on each side becomes (2,2)-(58,58).
    parentView.touchDelegate = TouchDelegate(rect, view)
}

/**
 * 判断当前布局是否为 RTL（从右到左）布局
 */
val View.isLayoutRtl: Boolean
    get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * 为 EditText 设置文本，自动应用 InputFilter 的长度限制，设置后光标停留在内容末尾。
 * 设置前会校验与当前文本是否相同，相同则不重复设置。
 */
fun EditText.setTextWithMaxLength(text: CharSequence?) {
    // Only the first LengthFilter counts. With none, the length is not capped.
    val maxLength = filters
        .filterIsInstance<InputFilter.LengthFilter>()
        .firstOrNull()?.max ?: Int.MAX_VALUE
    // Null becomes an empty string. With a max of 5, a 7-character text keeps its first 5
    // characters.
    val finalText = text?.let { it.take(maxLength) } ?: ""
    
    // 校验新文本与当前文本是否相同
    val currentText = this.text.toString()
    // The comparison uses the capped text. Skipping an equal text avoids firing TextWatchers and
    // moving the cursor again.
    if (currentText == finalText) {
        return
    }
    
    setText(finalText)
    setSelection(finalText.length)
}

/**
 * 设置不会重复点击的点击监听器
 *
 * @param showClickEffect 是否显示点击效果（缩放动画）
 * @param interval 防重复点击间隔时间（毫秒），默认1000ms
 * @param onClick 点击回调
 */
fun View.setOnNoDoubleClickListener(
    showClickEffect: Boolean = false,
    interval: Long = 1000,
    onClick: (View) -> Unit
) {
    setOnClickListener(object : NoDoubleClickListener(interval) {
        override fun onNoDoubleClick(v: View?) {
            // The scale animation runs alongside the callback and does not delay it. A null view
            // skips both.
            if (showClickEffect) v?.let { it.pressScaleDown() }
            v?.let(onClick)
        }
    })
}

/**
 * 设置不会重复点击的点击监听器（带点击效果）
 *
 * @param interval 防重复点击间隔时间（毫秒），默认1000ms
 * @param onClick 点击回调
 */
fun View.setOnNoDoubleClickListenerWithEffect(
    interval: Long = 1000,
    onClick: (View) -> Unit
) {
    setOnNoDoubleClickListener(showClickEffect = true, interval = interval, onClick)
}
