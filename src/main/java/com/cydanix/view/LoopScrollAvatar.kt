/*
 * Shows a row of overlapping avatar images and, when there are more URLs than display slots,
 * rotates through them on a timer. setAvatarData builds the initial row, sizes the layout, and
 * fills a pool of displayCount + 1 reusable ImageViews. startLoop then schedules handler messages.
 * Each message runs one step: it slides every visible avatar one step toward the far end, fades
 * out the farthest avatar, and brings a new one in at the start edge. The faded view goes back
 * into ivCaches when its animation ends, ready for the next step. addImageView takes URLs
 * round-robin through index. Call startLoop again after every setAvatarData, because that method
 * stops the loop.
 */
package com.cydanix.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cydanix.ViewUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import res.Drawables
import java.lang.ref.WeakReference

/**
 * 循环滚动头像
 */
class LoopScrollAvatar : RelativeLayout {

    companion object{
        const val START_AVATAR_LOOP = 111
    }

    private var lastAvatarSet: Set<String>? = null
    private var lastAvatarParamsKey: String = ""
    private var looping = false
    /**
     * Overlap in pixels between neighbouring avatars, so each avatar starts avatarSize - coincide
     * after the previous one.
     */
    private var coincide = ViewUtils.dp2px(6)
    private var mMarginStart = ViewUtils.dp2px(6)
    private var avatarSize = ViewUtils.dp2px(20)
    private var index = 0
    private var mDisplayCount = 5
    /**
     * Decremented on every added view, so views added earlier draw above views added later.
     */
    private var zIndex = 1000000
    /**
     * One slot step, avatarSize - coincide. It is negated in RTL so that a positive marginStart
     * and the translation move the same way.
     */
    private var scrollLength = 0f

    /**
     * 开启头像循环
     */
    val START_AVATAR_LOOP = 111


    /**
     * 动画时间
     */
    private val animDuration = 700L

    /**
     * 每次动画间隔
     */
    private val animInterval = 2000L
    private val scaleFrom = 0.7f
    private val avatarList: MutableList<String> = mutableListOf()
    private val ivCaches: MutableList<ImageView> = mutableListOf()
    private val avatarHandler by lazy {
        AvatarLoopHandler(this)
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Children are placed by marginStart from the start edge only. The argument sets each avatar's
     * slot.
     */
    private fun addImageView(rule: Int = ALIGN_PARENT_START, marginStart: Int = 0) {
        var iv: ImageView
        if (ivCaches.size > 0) {
            iv = ivCaches[0]
        } else {
            iv = ImageView(context)
            // About half a dp, rounded up. For example, if dp2px(1) is 3, the padding is 2.
            val padding = (ViewUtils.dp2px(1) + 1) / 2
            iv.setPadding(padding, padding, padding, padding)
            iv.setBackgroundResource(Drawables.avatarBackground)
        }
        ivCaches.remove(iv)
        if (index >= avatarList.size) {
            index = 0
        }
        // With an empty list no image loads, and the view still gets added with its background.
        // Otherwise the URL is taken and index advances modulo the list size.
        if (index < avatarList.size) {
            ImageLoader.loadUrlWithDefaults(iv, avatarList[index], isCheckSize = true)
            index = (index + 1) % avatarList.size
        }
        val layoutParams = LayoutParams(avatarSize, avatarSize)
        layoutParams.addRule(rule)
        layoutParams.marginStart = marginStart
        iv.layoutParams = layoutParams
        iv.z = zIndex.toFloat()
        zIndex--
        if (iv.parent != null) {
            (iv.parent as? ViewGroup)?.removeView(iv)
        }
        addView(iv)
    }

    private fun sendLoopMsg() {
        avatarHandler.sendEmptyMessageDelayed(
            START_AVATAR_LOOP, animInterval + animDuration
        )
    }

    private fun startAnimMove() {
        addImageView(marginStart = mMarginStart)
        // The view just added is the child at index mDisplayCount. It starts one step back, shrunk
        // and faint, and grows into the start slot.
        getChildAt(mDisplayCount)?.apply {
            alpha = 0.3f
            scaleX = scaleFrom
            scaleY = scaleFrom
            translationX = -scrollLength
            animate().translationXBy(scrollLength).alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(animDuration).start()
        }
        for (index in 1 until mDisplayCount) {
            getChildAt(index)?.apply {
                animate().translationXBy(scrollLength).setDuration(animDuration).start()
            }
        }
        // Child 0 is the oldest, at the far end. It slides out while fading and shrinking, and its
        // listener recycles it afterwards. That shifts the child indices, so the next farthest
        // avatar becomes child 0 for the next step.
        getChildAt(0)?.apply {
            animate().translationXBy(scrollLength).alpha(0f).scaleX(scaleFrom).scaleY(scaleFrom)
                .setDuration(animDuration).setListener(
                    RecycleAnimListener(this, this@LoopScrollAvatar)
                ).start()
        }
    }

    private class RecycleAnimListener(
        private val view: View,
        private val avatar: LoopScrollAvatar
    ) : AnimatorListenerAdapter() {
        /**
         * Resets the transforms so the pooled view looks fresh when addImageView reuses it, then
         * removes the view from the row and returns it to ivCaches. The pool stays at displayCount
         * + 1 because the 700 ms animation ends before the next step, which comes 2700 ms later.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.animate().setListener(null)
            view.clearAnimation()
            view.translationX = 0f
            view.scaleX = 1f
            view.scaleY = 1f
            view.alpha = 1f
            avatar.removeView(view)
            avatar.ivCaches.add(view as ImageView)
        }

    }

    /**
     * Holds the view weakly, so pending messages don't keep the view alive.
     */
    class AvatarLoopHandler() : Handler() {
        @JvmField
        var avatarRef: WeakReference<LoopScrollAvatar>? = null

        constructor(loopScrollAvatar: LoopScrollAvatar) : this() {
            avatarRef = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                START_AVATAR_LOOP -> avatarRef?.apply {
                    get()?.apply {
                        // A step runs only when the context is an Activity that is not destroyed.
                        // In every other case no step runs and no further message is sent, so the
                        // cycle ends.
                        if ((context as? Activity)?.isDestroyed == false) {
                            startAnimMove()
                            sendLoopMsg()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAvatarData(
        avatars: List<String>?,
        displayCount: Int,
        imageSize: Int,
        coincideLength: Int,
        marginStart: Int = ViewUtils.dp2px(6),
        marginEnd: Int = ViewUtils.dp2px(6)
    ) {
        val avatarCountKey = "${displayCount}_${imageSize}_${coincideLength}_${marginStart}_${marginEnd}"
        // The comparison uses sets, so the same URLs in a different order, or with duplicates,
        // count as unchanged. The method then returns early, keeps the current row and does not
        // stop the loop.
        if (lastAvatarSet == avatars?.toSet() && avatarCountKey == lastAvatarParamsKey) return

        lastAvatarSet = avatars?.toSet()
        lastAvatarParamsKey = avatarCountKey

        stopLoop()
        avatarList.clear()
        avatarList.addAll(avatars?.filter { !it.isNullOrEmpty() } ?: emptyList())
        ivCaches.clear()
        removeAllViews()
        index = 0
        mDisplayCount = displayCount
        avatarSize = imageSize
        coincide = coincideLength
        this.mMarginStart = marginStart
        scrollLength =
            if (LocaleManager.isRtlLayout) {
                -(avatarSize - coincide).toFloat()
            } else {
                (avatarSize - coincide).toFloat()
            }

        // The threshold is displayCount. The pool holds displayCount + 1 views: the
        // visible ones plus one entering.
        if (avatarList.size > displayCount) {
            //预留一个
            for (i in 0 until displayCount + 1) {
                val iv = ImageView(context)
                val padding = (ViewUtils.dp2px(1) + 1) / 2
                iv.setPadding(padding, padding, padding, padding)
                iv.setBackgroundResource(Drawables.avatarBackground)
                ivCaches.add(iv)
            }
            // Example: displayCount 3, imageSize 20, coincide 6 gives 3*20 - 2*6 = 48. Slot
            // margins before marginStart are then 28, 14 and 0, so the first avatar sits at the
            // far end.
            val layoutWidth = avatarSize * mDisplayCount - (mDisplayCount - 1) * coincide
            // This needs the view to already have layout params, for example from inflation into a
            // parent.
            layoutParams.width = layoutWidth + marginStart + marginEnd
            for (i in 0 until displayCount) {
                addImageView(marginStart = layoutWidth - avatarSize - (avatarSize - coincide) * i + marginStart)
            }
        } else if (avatarList.size > 0) {
            val layoutWidth = avatarList.size * avatarSize - (avatarList.size - 1) * coincide
            layoutParams.width = layoutWidth + marginStart + marginEnd
            for (i in avatarList.indices) {
                addImageView(marginStart = layoutWidth - avatarSize - (avatarSize - coincide) * i + marginStart)
            }
        } else {
            // With no avatars only marginStart remains as width, and marginEnd is not added.
            layoutParams.width = marginStart
        }
    }

    fun startLoop() {
        // Rotation only makes sense when the avatars outnumber the slots. The looping flag stops a
        // second chain of messages from starting.
        if (!looping && avatarList.isNotEmpty() && avatarList.size > mDisplayCount) {
            looping = true
            sendLoopMsg()
        }
    }

    fun stopLoop() {
        looping = false
        // Removes only pending messages. An animation already running finishes and still recycles
        // its view.
        avatarHandler.removeCallbacksAndMessages(null)
    }
}
