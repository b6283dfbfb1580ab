/*
 * Shows a self-advancing, looping banner carousel with an optional dot indicator. setData hands
 * the banners to initView, which refills a list that JalleRaAdapter holds by reference, builds the
 * adapter and page listener once, redraws the dots and restarts the auto-play timer. The page
 * listener maps each virtual page to a list index, reports display tracking when enabled and moves
 * the highlighted dot. Corner radius must be set before the first setData, because the adapter
 * keeps the value it was built with; point size and indicator settings take effect on the next
 * setData.
 */
package com.alrivio.business.gift.view.panel.banner

import res.DrawableRes2
import res.StyleableAttrs
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.gift.tracking.GiftTrackingHelper
import screen.ScreenUtils as ScreenUtil
import app.log2.LogFacade
import app.util5.isContextAlive
import com.cydanix.dp
import com.alrivio.business.gift.common.bean.JalleRaBean
import com.alrivio.business.gift.view.panel.databinding.GiftViewBannerPagerBinding
import gift.panel.JalleRaPanel

class JalleRaPagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), JalleRaPanel {

    private val TAG = "JalleRaPagerView"


    /**
     * Drives auto-play; stopPlay sets it to null and setAutoPlay creates a new one, so playback
     * can resume after a stop.
     */
    private var mHandler: Handler? = Handler()

    private var mAdapter: JalleRaAdapter? = null      // 适配器
    /**
     * The adapter is given this same list instance, so initView's clear-and-refill is what changes
     * the pages it shows.
     */
    private val mList = ArrayList<JalleRaBean>()          // item 群

    /**
     * List index of the highlighted dot; it is kept across setData calls, so the dots rebuilt by
     * initSeatView highlight that index.
     */
    private var mPreviousPosition: Int = 0
    private var mPointSize = 4.dp

    private var mListener: JalleRaPanel.BannerListener? = null

    private var mSensorsValue = "three_room_banner"
    private val mSeatImageMargin = 4.dp

    private var mCorner = 5f

    private var _binding: GiftViewBannerPagerBinding? = GiftViewBannerPagerBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = _binding!!

    private var mHasDirector: Boolean = false   // 是否显示指示器
    private var mReportShowSensors: Boolean = false     // 是否需要上报展现事件

    /**
     * Layout attributes: the indicator is shown unless hasDirector is false, and display tracking
     * is off unless reportShowSensors is true.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.JalleRaPagerView, 0, 0)
        mHasDirector = typedArray.getBoolean(StyleableAttrs.JalleRaPagerView_hasDirector, true)
        mReportShowSensors = typedArray.getBoolean(StyleableAttrs.JalleRaPagerView_reportShowSensors, false)
        typedArray.recycle()
    }

    /**
     * 初始化配置
     */
    private fun initPagerAdapter() {
        // The adapter and page listener are made only once; later data loads just refresh the
        // existing adapter.
        if (mAdapter == null) {
            mAdapter = JalleRaAdapter(mCorner, mList, mListener)
            binding.viewPager.adapter = mAdapter
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Virtual page 7 with three banners gives index 1; that dot gets the selected
                    // icon and the previously selected dot is reset.
                    val actualPosition = position % mList.size
                    LogFacade.info(TAG, "BannerPagerView -> initPagerAdapter :: onPageSelected :: actualPosition = $actualPosition, previousPosition = $mPreviousPosition")
                    if (mReportShowSensors && actualPosition >= 0 && actualPosition < mList.size) {
                        mList[actualPosition].apply {
                            GiftTrackingHelper.trackJalleRa(this.skip_url, mSensorsValue + this.order)
                        }
                    }
                    // The bounds checks skip dot updates when the indicator holds fewer dots than
                    // the index needs, such as when it was never filled.
                    if (actualPosition >= 0 && actualPosition < binding.indicatorLayout.childCount)
                        (binding.indicatorLayout.getChildAt(actualPosition) as ImageView).setImageResource(DrawableRes2.ic_tribe_icon_2)
                    if (mPreviousPosition != actualPosition && mPreviousPosition >= 0 && mPreviousPosition < binding.indicatorLayout.childCount) {
                        (binding.indicatorLayout.getChildAt(mPreviousPosition) as ImageView).setImageResource(DrawableRes2.ic_tribe_icon_1)
                    }
                    mPreviousPosition = actualPosition
                }
            })
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 初始化指示器
     */
    private fun initSeatView(pointSize: Int) {
        // Rebuilds one dot per banner, each a pointSize square with a margin on both horizontal
        // sides.
        binding.indicatorLayout.removeAllViews()

        val size = mList.size
        for (i in 0 until size) {
            val iv = ImageView(context)
            val param = LinearLayout.LayoutParams(pointSize, pointSize)
            param.setMargins(mSeatImageMargin, 0, mSeatImageMargin, 0)
            iv.layoutParams = param
            val drawable = if (mPreviousPosition == i) {
                DrawableRes2.ic_tribe_icon_2
            } else {
                DrawableRes2.ic_tribe_icon_1
            }

            iv.setImageResource(drawable)
             binding.indicatorLayout.addView(iv)
        }
    }

    /**
     * 初始化数据
     */
    private fun initView(bannerWrapperList: List<JalleRaBean>, pointSize: Int) {
        mList.clear()
        mList.addAll(bannerWrapperList)
        LogFacade.error("LiveVideoActivity2", "init ::$bannerWrapperList")

        initPagerAdapter()
        if (mHasDirector) {
            initSeatView(pointSize)
            LogFacade.debug(TAG, "init :: hasDirector = $mHasDirector")
        } else {
            binding.indicatorLayout.visibility = View.GONE
        }
        // Called on every load so the timer restarts with the new list.
        setAutoPlay()
    }

    private fun setAutoPlay() {
        // Auto-play needs a built adapter, a visible view and at least two banners, so a single
        // banner never advances.
        if (binding == null || mAdapter == null || visibility != View.VISIBLE || mList.size <= 1) {
            return
        }
        if (mHandler == null) {
            mHandler = Handler()
        }
        // Clearing pending callbacks first keeps repeated calls from stacking several timers.
        mHandler?.removeCallbacksAndMessages(null)

        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                // Each tick checks that the context is still alive; if not, playback stops and the
                // handler is released, otherwise the pager moves one page forward and the tick
                // reposts itself five seconds later.
                if (!context.isContextAlive() || binding == null) {
                    LogFacade.info(TAG, "BannerPagerView -> setAutoPlay :: stop play inner runnable!")
                    stopPlay()
                } else {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    mHandler?.postDelayed(this, 5000)
                    LogFacade.info(TAG, "BannerPagerView -> setAutoPlay :: post delayed inner runnable!")
                }
            }
        }, 5000)

        LogFacade.info(TAG, "BannerPagerView -> setAutoPlay ::")
    }


    /*****************                   interface                       ******************/

    override fun <T> setData(bannerList: List<T>?) where T : JalleRaBean {
        if (!context.isContextAlive()) return

        // An empty list hides the carousel; a null list only makes it visible and keeps the
        // current banners.
        if (bannerList != null && bannerList.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            // T is bounded by JalleRaBean, so every element is a banner.
            val list = bannerList as List<JalleRaBean>?

            list?.let {
                initView(it, mPointSize)
            }
        }
    }

    override fun setListener(listener: JalleRaPanel.BannerListener?) {
        mListener = listener
        // Also updates the adapter, since it holds its own listener reference from when it was
        // built.
        mAdapter?.setListener(listener)
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }


    /*****************                   public                       ******************/

    fun setPointSize(pointSize: Int) {
        this.mPointSize = pointSize
    }

    fun setCorner(corner: Float) {
        mCorner = corner
    }

    fun setISReportShowSensors(isReport: Boolean) {
        mReportShowSensors = isReport
    }

    fun set(sensorsValue: String) {
        mSensorsValue = sensorsValue
    }

    fun setHasDirector(hasDirector: Boolean) {
        mHasDirector = hasDirector
    }

    fun setBannerHeight(height: Float) {
        val lp = binding.viewPager?.layoutParams
        if (lp != null) {
            // The height argument is in dp and is converted to pixels here.
            lp.height = ScreenUtil.dp2pxFloat(height.toFloat())
        }
        binding.viewPager?.layoutParams = lp
    }

    fun stopPlay() {
        LogFacade.info(TAG, "BannerPagerView -> stopPlay :: ")
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
        }
        mHandler = null
    }

    override fun refresh() {

    }
}
