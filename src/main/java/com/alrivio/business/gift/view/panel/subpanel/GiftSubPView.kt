/*
 * Abstract FrameLayout base for a gift sub-panel that shows gifts in a paged
 * GiftRecyclerViewPager, with an empty-state view when there is nothing to show. Subclasses supply
 * the root view, the recycler view and the empty view, and build the horizontal or vertical
 * layout. setData switches between the list and the empty view, lowers the fling speed, calls
 * initHorView or initVerView according to mOrientation, and then restores the selection whose id
 * matches the given GiftSelectInfo. Horizontal layouts call addIndicators, which sets up the snap
 * helper and dot indicator once and keeps mCurrentPage in step with the snapped page. show()
 * resets the scroll position, snap indexes and dots back to page 0.
 */
package com.alrivio.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.common.widget.DotIndicator
import com.alrivio.business.gift.common.widget.GiftPagerSnapHelper
import com.alrivio.business.gift.common.widget.GiftRecyclerViewPager
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter
import com.alrivio.core.common.data.gift.Gift
import app.gift3.DensityUtil
import app.gift2.GiftLayoutInflater
import app.log2.LogFacade
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.gift.select.GiftSelectInfo
import styleable.StyleableAttrs
import java.lang.reflect.Field

/**
 * 礼物面板的子面板
 *
 * 通过IAdapter与外界交互数据
 */
 abstract class GiftSubPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        IGiftSubPanel {
    private val TAG = "GiftSubPanel"
    companion object {
        /**
         * Gifts per page: used as the snap helper's page size, as the divisor for the dot count,
         * and as the item view cache size.
         */
        const val PAGE_ITEM_COUNT = 8
    }

    var mSelectedGift: Gift? = null

    override var mPanelType: PageName = PageName.MaskedParty

    open var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = null

    var mData = arrayListOf<Gift>()
    private var mSelectedPosition = -1
    private var mView: View? = null
    private var mGiftRecyclerView: GiftRecyclerViewPager? = null
    private var mSnapHelper: GiftPagerSnapHelper? = null
    private var mIndicatorsLayout: LinearLayout? = null
    private var mHasInitializedData = false
    var mIsBlackBg: Boolean = false
    /**
     * Set by the snap helper's page listener and reset to 0 by resetIndex; passed to setDotCount
     * so the dots that are rebuilt keep the current page.
     */
    private var mCurrentPage = 0
    /**
     * 0 means the original limit has not been read yet; setData fills it on its first non-empty
     * call.
     */
    private var mBaseMaxFlingVelocity = 0

    private var mDotIndicator: DotIndicator? = null

    override var mOrientation = IGiftSubPanel.Orientation.HORIZONTAL

    override var mEnableSelectMultiNum: Boolean = false

    /**是否允许父容器拦截，默认允许，如果父容器滑动冲突，则将此字段设置禁止拦截*/
    private var mAllowInterceptParent: Boolean = false

    /**
     * The root and recycler views are taken from the subclass once, here; addIndicators and
     * resetIndex use these cached references, while setData calls getRecyclerView() again each
     * time.
     */
    init {
        mView = bindView()
        mGiftRecyclerView = getRecyclerView()
        mIndicatorsLayout = LinearLayout(context)

        context.obtainStyledAttributes(attrs, StyleableAttrs.giftSubPanel, 0, 0).also { tpi ->
            mIsBlackBg = tpi.getBoolean(StyleableAttrs.giftSubPanelBlackBg, false)
            tpi.recycle()
        }

        // Overrides the false initializer, so by default dispatchTouchEvent asks the parent not to
        // intercept touches.
        mAllowInterceptParent = true
    }

    /**
     * 通过反射修改RecyclerView的最大滑动速度
     * */
    private fun setRecyclerViewMaxFlingVelocity(giftRecyclerView: RecyclerView, value: Int) {
        try {
            //父类的父类
            val cls = giftRecyclerView::class.java.superclass?.superclass
            val maxFlingVelocityField: Field = cls!!.getDeclaredField("mMaxFlingVelocity")
            maxFlingVelocityField.isAccessible = true
            maxFlingVelocityField.set(giftRecyclerView, value)
        } catch (e: Throwable) {
            LogFacade.info("KTest", Log.getStackTraceString(e))
        }
    }

    /**
     * 绑定视图,子View需要重写此方法
     */
    abstract fun bindView(): View

    /**
     * 获取RecyclerView
     */
    abstract fun getRecyclerView(): GiftRecyclerViewPager?

    /**
     * 获取无数据视图
     */
    abstract fun getNoDataView(): View?

    /**
     * 初始化水平视图
     */
    abstract fun initHorView(data: List<Gift>)

    /**水平面板，添加Dot指示器*/
    fun addIndicators(
            giftSize: Int,
            isBlackBg: Boolean) {
        LogFacade.info(TAG, "addDotIndicators :: giftSize = $giftSize")
        if (mGiftRecyclerView != null) {
            // Setup runs only while the snap helper or the dot indicator is missing, so repeated
            // calls only recount the dots.
            if (mSnapHelper == null || mDotIndicator == null) {
                (mGiftRecyclerView?.layoutParams as FrameLayout.LayoutParams?)?.let { lp ->
                    lp.bottomMargin = DensityUtil.dp(20f)
                    mGiftRecyclerView?.layoutParams = lp
                    LogFacade.debug(TAG, "set MarginBottom 20dp")
                }

                mSnapHelper = GiftPagerSnapHelper(PAGE_ITEM_COUNT)
                mSnapHelper?.attachToRecyclerView(mGiftRecyclerView!!)

                // The cast of the indicator's layout params to FrameLayout.LayoutParams below
                // depends on mView being a container that produces that kind of params when the
                // view is added.
                mIndicatorsLayout?.setHorizontalGravity(Gravity.CENTER)
                (mView as ViewGroup).addView(
                        mIndicatorsLayout
                )

                //类似于置底操作，且在水平居中
                (mIndicatorsLayout?.layoutParams as FrameLayout.LayoutParams?)?.let { lp ->
                    LogFacade.debug(TAG, "dotIndicator is bottom and center")
                    lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    lp.height = DensityUtil.dp(20f)
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    mIndicatorsLayout?.layoutParams = lp
                    LogFacade.debug(TAG, "setDotIndicator layoutParam")
                }

                mDotIndicator = DotIndicator(context, mIndicatorsLayout, isBlackBg)
                mDotIndicator?.attachPager(mSnapHelper)
                // This listener is the only place in the code shown here that moves mCurrentPage
                // off 0.
                mSnapHelper?.addPageListener(object : GiftPagerSnapHelper.PageListener {
                    override fun onPageSelected(position: Int) {
                        mCurrentPage = position
                        LogFacade.debug(TAG, "SnapHelper setPageListener :: $mCurrentPage")
                    }
                })
            }
        }

        //初始化指定数量的dot
        postDelayed({
            // Ceiling division into pages: 19 gifts give 19 / 8 = 2 with a remainder of 3, so 3
            // dots; 16 gifts give 2; 0 gifts give 0. This runs 100 ms after every call, including
            // calls that skip the setup.
            var indicatorCount: Int = giftSize / PAGE_ITEM_COUNT
            val mode = giftSize % PAGE_ITEM_COUNT
            if (mode != 0) indicatorCount++
            LogFacade.debug(TAG, "addDotIndicators ::  indocators count is $indicatorCount")
            mDotIndicator?.setDotCount(indicatorCount, mCurrentPage)
        }, 100)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On both DOWN and UP the parent is asked not to intercept. MOVE events are not handled
        // here and rely on the request made at DOWN.
        if (mAllowInterceptParent) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 允许adapter直接更新视图
     */
    fun enableAdapterDirectUpdate(enable: Boolean) {
        (mAdapter as? GiftBaseAdapter<*>)?.setAutoNotify(enable)
    }

    fun getAdapter(): GiftBaseAdapter<*>? {
        return mAdapter as? GiftBaseAdapter<*>
    }

    override fun getData(): ArrayList<out Gift> {
        return mData
    }

    /**
     * Returns whatever setTotalItemCount reports, or 0 when there is no recycler view.
     */
    fun getFullTotalSize(giftSize: Int): Int {
        return mGiftRecyclerView?.setTotalItemCount(giftSize) ?: 0
    }

    override fun getSelectItem(): Gift? {
        // Pure delegation: with no adapter set, both getters return null.
        return mAdapter?.getSelectItem2()
    }

    override fun getSelectPosition(): Int? {
        return mAdapter?.getSelectPosition2()
    }

    /**隐藏*/
    override fun hide() {
        visibility = View.GONE
    }

    /**重置索引值*/
    fun resetIndex() {
        // Scroll position, snap helper indexes, selected dot and mCurrentPage are all set to 0
        // together so that none of them disagrees with the others.
        mGiftRecyclerView?.scrollToPosition(0)
        mSnapHelper?.mCurrentPageIndex = 0
        mSnapHelper?.mTargetIndex = 0
        mDotIndicator?.selectDot(0)
        mCurrentPage = 0
    }

    /**设置适配器*/
    open fun <T : RecyclerView.ViewHolder> setAdapter(adapter: IGiftSubPanel.IAdapter<T>) {
        // Only a GiftBaseAdapter is given the recycler view; other IAdapter implementations are
        // just stored.
        mAdapter = adapter
        (adapter as? GiftBaseAdapter<*>)?.setRecyclerView(mGiftRecyclerView)
    }

    override fun <T : Gift> setData(data: List<T>?, giftMode: GiftMode?, selectGift: GiftSelectInfo?) {
        // Null and empty lists both end up in the else branch and show the empty view.
        if (data != null && data.isNotEmpty()) {
            getNoDataView()?.visibility = View.GONE
            getRecyclerView()?.visibility = View.VISIBLE
            // Caches one page's worth of item views.
            getRecyclerView()?.setItemViewCacheSize(PAGE_ITEM_COUNT)
            // Checks the RecyclerView's current adapter, not mAdapter, before switching to the
            // shared view pool.
            if (getRecyclerView()?.adapter is GiftClassicAdapter) {
                getRecyclerView()?.setRecycledViewPool(GiftLayoutInflater.getRecycledViewPool())
            }

            //降低滑动惯性
            getRecyclerView()?.let {
                // Lowers the fling limit to two thirds, e.g. 8000 becomes 5333. The original limit
                // is read once and kept, so every setData call lowers it from the same value.
                if (mBaseMaxFlingVelocity == 0) mBaseMaxFlingVelocity = it.getMaxFlingVelocity()
                setRecyclerViewMaxFlingVelocity(it, (mBaseMaxFlingVelocity / 1.5f).toInt())
            }

            when (mOrientation) {
                IGiftSubPanel.Orientation.HORIZONTAL -> {
                    initHorView(data)
                }
                IGiftSubPanel.Orientation.VERTICAL -> {
                    initVerView(data)
                }
            }
        } else {
            getNoDataView()?.visibility = View.VISIBLE
            getRecyclerView()?.visibility = View.GONE
        }

        // Restoring the selection runs even when the empty view was shown. For a non-empty list,
        // the first gift whose id matches is selected at its indexOf position.
        val selectId = selectGift?.giftId
        if (data != null) {
            val selectGiftOld = data.firstOrNull { item -> item.id == selectId }
            selectGiftOld?.let {
                setSelectItem(it, data.indexOf(it))
            }
        }
    }

    /**是否禁止横向的父容器拦截*/
    fun setDisableParentIntercept(disable: Boolean) {
        // The argument is stored as-is in mAllowInterceptParent, so passing true makes
        // dispatchTouchEvent block parent interception; the same value also goes to the recycler
        // view's horizontal intercept setting.
        this.mAllowInterceptParent = disable
        getRecyclerView()?.setDisableHorizontalIntercept(disable)
    }

    abstract override fun setListener(listener: IGiftSubPanel.Listener?)

    abstract override fun showLoadingDialog(mode: GiftMode?)

    abstract override fun hiddenLoadingDialog(mode: GiftMode?)

    abstract override fun startItemAnimal(position: Int, type: Int, duration: Long)

    override fun setSelectItem(t: Gift?, position: Int) {
        // The selection is kept here as well as forwarded to the adapter, which answers
        // getSelectItem and getSelectPosition.
        mSelectedGift = t
        mSelectedPosition = position
        mAdapter?.setSelectItem2(t, position)
    }

    abstract fun initVerView(data: List<Gift>)

    /**显示*/
    override fun show() {
        // Every time the panel is shown, it goes back to the first page.
        visibility = View.VISIBLE
        resetIndex()
    }
}
