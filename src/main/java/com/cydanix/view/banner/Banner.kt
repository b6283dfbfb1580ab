package com.cydanix.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Carousel: one page per item given to [setPages], each page's view made by the
 * [HolderCreator]. With auto play on and more than one page it turns to the next page every
 * [setAutoTurningTime] ms (back to the first after the last) while attached and not dragged.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager2(context)
    private val pages = ArrayList<Any?>()
    private val boundViews = HashMap<Int, View>()
    private var holderCreator: HolderCreator? = null
    private var indicator: DashPointView? = null
    private var autoPlay = true
    private var autoTurningTime = 3000L
    private var turning = false

    private val turnTask = object : Runnable {
        override fun run() {
            if (!turning) return
            val count = pages.size
            if (count > 1) {
                val next = (pager.currentItem + 1) % count
                pager.setCurrentItem(next, next != 0)
            }
            postDelayed(this, autoTurningTime)
        }
    }

    private val adapter = object : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val container = FrameLayout(parent.context)
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return PageHolder(container)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val container = holder.itemView as FrameLayout
            container.removeAllViews()
            val view = holderCreator?.createView(context, position, pages.getOrNull(position)) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(
                view,
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            boundViews[position] = view
        }

        override fun onViewRecycled(holder: PageHolder) {
            val position = holder.bindingAdapterPosition
            val child = (holder.itemView as FrameLayout).getChildAt(0)
            if (child != null && boundViews[position] === child) boundViews.remove(position)
            (holder.itemView as FrameLayout).removeAllViews()
        }

        override fun getItemCount(): Int = pages.size
    }

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopTurning()
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startTurning()
                }
            }
        })
    }

    fun setHolderCreator(creator: HolderCreator?) {
        holderCreator = creator
        boundViews.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The indicator follows the pages; with attachToBanner it is placed inside the banner at the
     * bottom centre, otherwise it stays where its layout put it.
     */
    @JvmOverloads
    fun setIndicator(indicator: DashPointView?, attachToBanner: Boolean = true) {
        if (this.indicator != null && this.indicator !== indicator && this.indicator?.parent === this) {
            removeView(this.indicator)
        }
        this.indicator = indicator
        if (indicator != null && attachToBanner && indicator.parent == null) {
            addView(
                indicator,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            )
        }
        indicator?.setCount(pages.size)
        indicator?.setSelected(pager.currentItem)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) startTurning() else stopTurning()
    }

    fun setAutoTurningTime(time: Long) {
        autoTurningTime = time
        if (turning) {
            stopTurning()
            startTurning()
        }
    }

    /** Shows these pages, starting at [startPosition] (0 when out of range). */
    @JvmOverloads
    fun setPages(items: List<Any?>?, startPosition: Int = 0) {
        stopTurning()
        pages.clear()
        if (items != null) pages.addAll(items)
        boundViews.clear()
        // Keeps every page bound, so findBannerItemByTag and setCurrentPageByTag see them all.
        pager.offscreenPageLimit = pages.size.coerceAtLeast(1)
        adapter.notifyDataSetChanged()
        val start = if (startPosition in pages.indices) startPosition else 0
        pager.setCurrentItem(start, false)
        indicator?.setCount(pages.size)
        indicator?.setSelected(start)
        startTurning()
    }

    fun getCurrentItem(): Int = pager.currentItem

    /** Binds the page at [position] again, so it shows its item's current state. */
    fun changeCurrentPage(position: Int) {
        if (position in pages.indices) adapter.notifyItemChanged(position)
    }

    /** The page views whose BannerItemHolder tag equals [tag]. */
    fun findBannerItemByTag(tag: Any?): List<BannerItemHolder> =
        boundViews.values.mapNotNull { it as? BannerItemHolder }.filter { it.getBannerTag() == tag }

    /** Turns to the first page whose view has this tag; nothing happens when none has. */
    fun setCurrentPageByTag(tag: Any) {
        val position = boundViews.entries
            .filter { (it.value as? BannerItemHolder)?.getBannerTag() == tag }
            .minOfOrNull { it.key } ?: return
        pager.setCurrentItem(position, false)
    }

    fun startTurning() {
        stopTurning()
        if (autoPlay && pages.size > 1 && isAttachedToWindow) {
            turning = true
            postDelayed(turnTask, autoTurningTime)
        }
    }

    fun stopTurning() {
        turning = false
        removeCallbacks(turnTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTurning()
    }

    override fun onDetachedFromWindow() {
        stopTurning()
        super.onDetachedFromWindow()
    }

    private class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
