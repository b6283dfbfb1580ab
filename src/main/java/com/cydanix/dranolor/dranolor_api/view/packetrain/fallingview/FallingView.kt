/*
 * startFalling makes one ViewHolder for each entry in the adapter's data and adds its view. It
 * lets the adapter bind the holder and create its Animation, then starts every animation together,
 * each held back by its AnimInfo delay. The holders list and the falling flag are shared by all
 * paths: finishItem and stopItems both take holders out, and onStop goes out only while the flag
 * is set. Detaching from the window clears the items and sends no callback.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

/**
 * 红包雨掉落容器：为 Adapter 的每条数据创建一个子 View，按 Adapter 给出的延迟和动画依次掉落，
 * 动画结束后移除；全部落完或 stopFalling 时回调 onStop。
 */
class FallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: Adapter<*>? = null
    private var listener: FallingStateListener? = null
    private val holders = ArrayList<ViewHolder>()
    private var falling = false

    fun setAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
    }

    fun setOnFallingListener(listener: FallingStateListener?) {
        this.listener = listener
    }

    fun startFalling() {
        val adapter = adapter ?: return
        // stopItems runs before the count check, so calling this with empty or null data still
        // clears the views of a running round, and sends neither onStart nor onStop.
        stopItems()
        val count = adapter.getData()?.size ?: 0
        if (count == 0) return
        falling = true
        listener?.onStart()
        for (position in 0 until count) {
            val view = adapter.onCreateItemView()
            addView(view)
            val holder = ViewHolder(view, position)
            holders.add(holder)
            adapter.onBindViewHolder(this, holder)
            val animation = adapter.onCreateAnimation(this, holder)
            // Both adapter calls run before this read, so either one may set the holder's delay,
            // and it replaces any startOffset the adapter put on the animation. Example: delays of
            // 0, 300 and 600 ms release the items 300 ms apart.
            animation.startOffset = holder.getAnimInfo().getStartDelay()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}

                // finishItem is posted, so the view is removed on a later message rather than
                // inside this animation callback.
                override fun onAnimationEnd(animation: Animation?) {
                    // 落到底部后移除，全部移除即一轮结束
                    post { finishItem(holder) }
                }
            })
            view.startAnimation(animation)
        }
    }

    fun stopFalling() {
        // The flag is read before stopItems clears it. A second call, or a call after the round
        // has ended on its own, sends nothing.
        val wasFalling = falling
        stopItems()
        if (wasFalling) listener?.onStop()
    }

    private fun finishItem(holder: ViewHolder) {
        // If stopItems or a restart has already taken this holder out, the remove fails, so a late
        // posted call from an old round does nothing.
        if (!holders.remove(holder)) return
        removeView(holder.itemView)
        if (holders.isEmpty() && falling) {
            falling = false
            listener?.onStop()
        }
    }

    private fun stopItems() {
        falling = false
        // The list is copied and emptied first, so any finishItem posted later for these items
        // finds nothing to remove.
        val all = ArrayList(holders)
        holders.clear()
        all.forEach {
            it.itemView.clearAnimation()
            removeView(it.itemView)
        }
    }

    override fun onDetachedFromWindow() {
        stopItems()
        super.onDetachedFromWindow()
    }

    interface FallingStateListener {
        fun onStart()
        fun onStop()
    }

    /** 每个掉落物的动画参数：开始延迟与路径。 */
    class AnimInfo {
        private var startDelay = 0L
        private var path: Path? = null

        fun setStartDelay(delay: Long) {
            startDelay = delay
        }

        fun getStartDelay(): Long = startDelay

        fun setPath(path: Path?) {
            this.path = path
        }

        fun getPath(): Path? = path
    }

    class ViewHolder(val itemView: View, private val position: Int) {
        private val animInfo = AnimInfo()

        fun getView(): View = itemView

        fun getPosition(): Int = position

        fun getAnimInfo(): AnimInfo = animInfo
    }

    abstract class Adapter<T>(private val context: Context) {
        private var data: MutableList<T>? = null

        fun getContext(): Context = context

        fun getData(): MutableList<T>? = data

        /**
         * startFalling reads the size of this list once, when a round starts, so changing the list
         * afterwards leaves the running round as it is.
         */
        fun submitData(data: MutableList<T>?) {
            this.data = data
        }

        abstract fun onCreateItemView(): View

        abstract fun onBindViewHolder(parent: ViewGroup, holder: ViewHolder)

        abstract fun onCreateAnimation(parent: ViewGroup, holder: ViewHolder): Animation
    }
}
