/*
 * Turns a RecyclerView into whole-page paging: a page is one measured width or height of the
 * RecyclerView and holds pageItemCount items. attachToRecyclerView stores the view and registers a
 * scroll listener. onFling and findTargetSnapPosition choose mTargetIndex, and fixPagerIndex
 * clamps it to the item range and to one page from mCurrentPageIndex. Scroll distance is the
 * target page times the view size, minus the current scroll offset. mScrolling blocks further
 * flings from the start of a smooth scroll until the next drag. When scrolling goes idle,
 * snapToTargetPage commits the target if the offset landed on it and notifies every PageListener.
 */
package com.alrivio.business.gift.common.widget

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.log2.LogFacade
import kotlin.math.floor

open class GiftPagerSnapHelper(pageItemCount: Int) : PagerSnapHelper() {
    private var mRecyclerView: RecyclerView? = null
    private var mListeners: ArrayList<PageListener>? = null
    /**
     * Divisor in fixPagerIndex, so it must be nonzero; it also multiplies the page index into an
     * adapter position in findTargetSnapPosition.
     */
    private var mPageItemCount = pageItemCount
    var mCurrentPageIndex = 0
    /**
     * Set when onFling starts a smooth scroll and cleared on the next drag; while it is true,
     * onFling returns false and findSnapView returns null.
     */
    var mScrolling  = false
    /**
     * -1 means no target has been chosen yet, and onFling only commits a target that is not -1.
     */
    var mTargetIndex = -1
    private var mScrollState = 0

    /**
     * The list is created even when the listener is null, and a null listener is then ignored.
     */
    fun addPageListener(listener: PageListener?): GiftPagerSnapHelper? {
        if (null == mListeners) {
            mListeners = ArrayList<PageListener>()
        }
        if (listener == null) return this
        mListeners?.add(listener)
        return this
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        LogFacade.debug(TAG, "onFling :: velocityX = $velocityX, velocityY = $velocityY")
        if (mRecyclerView == null) return false
        val layoutManager = mRecyclerView!!.layoutManager ?: return false
        if (mRecyclerView!!.adapter == null) return false
        // Returning false here lets RecyclerView run its own fling instead.
        if (mScrolling) return false
        val minFlingVelocity = mRecyclerView!!.minFlingVelocity
        val handle = Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity
        LogFacade.debug(
            TAG,
            "onFling :: minFlingVelocity = $minFlingVelocity, " +
                    "velocityX = $velocityX, velocityY = $velocityY"
        )
        LogFacade.debug(TAG, "onFling :: handle = $handle")
        if (handle) {
            // A target left by an earlier gesture is committed first, so the new step is relative
            // to it: with current page 2 and pending target 3, current becomes 3 and the new
            // target becomes 4.
            if (mTargetIndex != -1) {
                mCurrentPageIndex = mTargetIndex
                notifyPageListeners()
            }
            LogFacade.debug(TAG, "onFling :: mCurrentPageIndex=$mCurrentPageIndex")
            // Any positive component moves one page forward and is checked before the negative
            // case; zero velocity keeps the current page.
            mTargetIndex =
                if (velocityX > 0 || velocityY > 0)
                    fixPagerIndex(mCurrentPageIndex + 1)
                else if (velocityX < 0 || velocityY < 0)
                    fixPagerIndex(mCurrentPageIndex - 1)
                else
                    fixPagerIndex(mCurrentPageIndex)
            LogFacade.debug(TAG, "onFling :: mTargetIndex=$mTargetIndex")
            val spanDistance: IntArray = calculateDistance(layoutManager)
            LogFacade.debug(
                TAG,
                "onFling :: spanDistance = (" + spanDistance[0] + ", " + spanDistance[1] + ")"
            )
            // With zero distance no scroll starts, so no idle callback would run snapToTargetPage;
            // the target is committed here instead.
            if(spanDistance[0] == 0 && spanDistance[1] == 0) {
                snapToTargetPage()
            } else{
                mScrolling = true
                // Use smooth scrolling
                mRecyclerView!!.smoothScrollBy(
                    spanDistance[0],
                    spanDistance[1]
                )
            }
        }
        // Returning true consumes the fling, so RecyclerView does not also fling.
        return handle
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Stored before super, because attaching can call findSnapView and
        // calculateDistanceToFinalSnap, which need mRecyclerView.
        this.mRecyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
        mRecyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * The distance comes from mTargetIndex, not from targetView: with width 1080, target page 2
     * and offset 1500, out[0] is 2160 - 1500 = 660.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = intArrayOf(0, 0)

        if (mRecyclerView == null) {
            return out
        }

        if (layoutManager.canScrollHorizontally()) {
            out[0] = mTargetIndex * mRecyclerView!!.measuredWidth - mRecyclerView!!.computeHorizontalScrollOffset()
        } else{
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = mTargetIndex * mRecyclerView!!.measuredHeight - mRecyclerView!!.computeVerticalScrollOffset()
        } else{
            out[1] = 0
        }

        LogFacade.debug(TAG, "calculateDistanceToFinalSnap :: out = {" + out[0] + ", " + out[1] + "}")
        return out
    }

    /**
     * mTargetIndex is set from the offset alone (zero velocity). The first child is returned only
     * to give a non-null snap view, since the distance calculation ignores which view it gets.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        LogFacade.debug(TAG, "findSnapView ::")
        if (mRecyclerView == null) {
            return null
        }
        val childCount = if(mRecyclerView!!.layoutManager != null) mRecyclerView!!.layoutManager!!.childCount else 0
        val index = getPagerIndex(0, 0)
        LogFacade.debug(TAG, "findSnapView :: childCount = $childCount, pagerIndex = $index")

        if (0 != childCount && !mScrolling) {
            mTargetIndex = index
            LogFacade.debug(TAG, "findSnapView :: mTargetIndex = $mTargetIndex")
            return if (mRecyclerView!!.layoutManager != null) mRecyclerView!!.layoutManager!!.getChildAt(0) else null
        }

        return null
    }

    /**
     * Returns the adapter position of the first item on the target page: page 3 at 8 items per
     * page gives 24.
     */
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        LogFacade.debug(
            TAG,
            "findTargetSnapPosition :: velocityX = $velocityX, velocityY = $velocityY"
        )

        if (layoutManager == null) {
            return RecyclerView.NO_POSITION //-1
        }

        val itemCount: Int = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION //-1
        }

        mTargetIndex = getPagerIndex(velocityX, velocityY)
        mTargetIndex = fixPagerIndex(mTargetIndex)
        LogFacade.debug(
            TAG,
            "mTargetIndex = $mTargetIndex, mPageItemCount = $mPageItemCount"
        )
        return mTargetIndex * mPageItemCount
    }

    fun notifyPageListeners() {
        mListeners?.let {
            for(listener in it) {
                listener.onPageSelected(mCurrentPageIndex)
            }
        }
    }

    /**
     * The same calculation as calculateDistanceToFinalSnap, but it needs no target view, so
     * onFling can call it.
     */
    fun calculateDistance(
        layoutManager: RecyclerView.LayoutManager
    ): IntArray {
        val out = intArrayOf(0, 0)

        if (mRecyclerView == null) {
            return out
        }

        if (layoutManager.canScrollHorizontally()) {
            out[0] = mTargetIndex * mRecyclerView!!.measuredWidth - mRecyclerView!!.computeHorizontalScrollOffset()
        } else{
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = mTargetIndex * mRecyclerView!!.measuredHeight - mRecyclerView!!.computeVerticalScrollOffset()
        } else{
            out[1] = 0
        }

        LogFacade.debug(TAG, "calculateDistanceToFinalSnap :: out = {" + out[0] + ", " + out[1] + "}")
        return out
    }

    /**
     * Clamps the index to the valid page range and allows moving at most one page from the current one.
     */
    fun fixPagerIndex(curIndex: Int): Int {
        // Needs an attached RecyclerView with a layout manager and a nonzero mPageItemCount.
        // maxIndex counts a final partial page, so 20 items at 8 per page give 2, and fewer items
        // than one page give 0. The result is never below 0 and never more than one page from
        // mCurrentPageIndex.
        LogFacade.debug(TAG, "fixPagerIndex :: curIndex = $curIndex")
        val layoutManager = mRecyclerView!!.layoutManager!!
        val maxIndex: Int = (layoutManager.itemCount + mPageItemCount - 1) / mPageItemCount - 1
        LogFacade.debug(TAG, "fixPagerIndex :: maxIndex = $maxIndex")
        var out = Math.max(0, Math.min(curIndex, maxIndex))
        // Worked example: current page 1, curIndex 4, maxIndex 5; clamping keeps 4, and the step
        // limit returns 2.
        if(out < mCurrentPageIndex) {
            out = mCurrentPageIndex - 1
        }else if(out > mCurrentPageIndex) {
            out = mCurrentPageIndex + 1
        }
        LogFacade.debug(TAG, "fixPagerIndex :: index = $out, mCurrentPageIndex=$mCurrentPageIndex")
        return out
    }

    /**
     * The target is committed only when the offset-based page equals it, so a scroll that stops on
     * another page leaves mCurrentPageIndex and the listeners untouched.
     */
    fun snapToTargetPage(){
        val position = getPagerIndex(0, 0)
        if (position == mTargetIndex) {
            mCurrentPageIndex = mTargetIndex
            notifyPageListeners()
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mScrollState = newState
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    LogFacade.debug(
                        TAG,
                        "onScrollStateChanged :: SETTING"
                    )
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    LogFacade.debug(TAG, "onScrollStateChanged :: DRAGGING")
                    // Clearing this on a new drag lets the next fling be handled again.
                    mScrolling = false
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    LogFacade.debug(TAG, "onScrollStateChanged :: IDLE")
                    snapToTargetPage()
                }
            }
        }
    }

    /**
     * Works out the page index from the scroll offset, the current page and the fling velocity.
     */
    fun getPagerIndex(velocityX: Int, velocityY: Int): Int {
        // Vertical scrolling is checked first; horizontal is used only when the layout manager
        // cannot scroll vertically, and neither axis gives 0.
        if (mRecyclerView == null) return 0
        if (mRecyclerView!!.layoutManager == null) return 0
        LogFacade.debug(TAG, "getPagerIndex :: velocityX = $velocityX, velocityY = $velocityY")

        val scrollY = mRecyclerView!!.computeVerticalScrollOffset()
        val scrollX = mRecyclerView!!.computeHorizontalScrollOffset()

        val spinY = mCurrentPageIndex * mRecyclerView!!.measuredHeight
        val spinX = mCurrentPageIndex * mRecyclerView!!.measuredWidth

        val layoutManager = mRecyclerView!!.layoutManager!!
        if (layoutManager.canScrollVertically()) {
            val scrollOffsetY = scrollY.toFloat()
            // deltaTop is how far the offset sits into its page; at an exact page boundary the
            // floor of offset over height is returned, whatever the current page.
            val deltaTop = scrollOffsetY % mRecyclerView!!.measuredHeight
            val foldBackHeight = scrollOffsetY / mRecyclerView!!.measuredHeight
            val totalFoldBackCount = floor(foldBackHeight.toDouble()).toInt()
            if (deltaTop == 0f) {
                return totalFoldBackCount
            } else if (spinY <= scrollY) {
                if (deltaTop >= mRecyclerView!!.measuredHeight / 2) {
                    return mCurrentPageIndex + 1
                } else if (velocityY > 0) {
                    return mCurrentPageIndex + 1
                }
                return mCurrentPageIndex
            } else if (deltaTop >= mRecyclerView!!.measuredHeight / 2) {
                if (velocityY < 0) {
                    return mCurrentPageIndex - 1
                }
                return mCurrentPageIndex
            }
            return mCurrentPageIndex - 1
        } else if (layoutManager.canScrollHorizontally()) {
            val scrollOffsetX = scrollX.toFloat()
            val deltaRight = scrollOffsetX % mRecyclerView!!.measuredWidth
            val foldBackWidth = scrollOffsetX / mRecyclerView!!.measuredWidth
            val totalFoldBackCount = floor(foldBackWidth.toDouble()).toInt()
            if (deltaRight == 0f) {
                return totalFoldBackCount
            } else if (spinX <= scrollX) {
                if (deltaRight >= mRecyclerView!!.measuredWidth / 2) {
                    return mCurrentPageIndex + 1
                } else if (velocityX > 0) {
                    return mCurrentPageIndex + 1
                }
                return mCurrentPageIndex
            } else if (deltaRight >= mRecyclerView!!.measuredWidth / 2) {
                if (velocityX < 0) {
                    return mCurrentPageIndex - 1
                }
                return mCurrentPageIndex
            }
            return mCurrentPageIndex - 1
        }
        return 0
    }

    interface PageListener {
        fun onPageSelected(position: Int)
    }

    companion object {
        private const val TAG = "ViewPagerSnapHelper"
    }
}
