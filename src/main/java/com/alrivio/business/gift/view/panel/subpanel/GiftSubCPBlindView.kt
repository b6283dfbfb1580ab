/*
 * Shows gifts in either a horizontal two-row paged grid or a vertical four-column grid, with a
 * no-data view and a loading animation. bindView inflates the layout once and must run before any
 * method that reads binding. Both init methods refill mData, hand it to the shared adapter and
 * reselect the gift matching mSelectedGift. The listener from setListener is kept so each vertical
 * rebuild can pass it to the adapter again.
 */
package com.alrivio.business.gift.view.panel.subpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log2.LogFacade
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.util6.GiftPageSorter
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.common.widget.GiftRecyclerViewPager
import com.alrivio.business.gift.view.panel.databinding.GiftViewSubPanelCpBlindBinding
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftCPBlindAdapter
import com.alrivio.core.common.data.gift.Gift

/**
 * CP 全盲赠礼子面板视图
 */
class GiftSubCPBlindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    private var _binding: GiftViewSubPanelCpBlindBinding? = null

    /**
     * Throws if read before bindView has set _binding.
     */
    private val binding get() = _binding!!


    private val TAG = "GiftSubPanelRucksack"

    private var mListener: IGiftSubPanel.Listener? = null

    /**
     * 初始化无数据状态视图的文本颜色样式。
     *
     * - [PageName.MemberEdit]：白色文本
     * - 其他模式：灰色文本
     */
    private fun initNoDataViewStyle() {
        // Only PageName.MemberEdit gets white text; every other panel type, including an unset
        // one, gets grey.
        when (mPanelType) {
            PageName.MemberEdit -> {
                _binding?.tvNoData?.setTextColor(Color.parseColor("#FFFFFF"))
            }
            else -> {
                _binding?.tvNoData?.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * Repeat calls reuse the existing binding, so the layout is attached once, while the text
     * colour is applied on every call.
     */
    override fun bindView(): View {
        if (_binding == null) {
            _binding = GiftViewSubPanelCpBlindBinding.inflate(LayoutInflater.from(context), this, true)
        }
        initNoDataViewStyle()
        return binding.root
    }


    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? =
        GiftCPBlindAdapter()

    override fun getNoDataView(): View? {
        return binding.noDataView
    }

    override fun getRecyclerView(): GiftRecyclerViewPager? {
        return binding.recyclerView
    }

    override fun hiddenLoadingDialog(mode: GiftMode?) {
        binding.svgaLoading.stopEffect()
        binding.svgaLoading.visibility = View.GONE
    }

    /**
     * 初始化水平分页列表（两行的水平滚动网格）。
     *
     * 排序后的数据计算出的总数不大于 0 时不展示。
     *
     * @param list 礼物列表数据
     */
    override fun initHorView(list: List<Gift>) {
        // The sorted list replaces mData before the count check, so an early return still leaves
        // mData holding the new list while the recycler view keeps its old adapter state.
        mData.clear()
        mData.addAll(GiftPageSorter.sortGifts(list))

        // 计算满页数量
        val fullCount = getFullTotalSize(mData.size)

        // 没有可展示的数量时直接返回
        if (fullCount <= 0) {
            return
        }

        // Runs the setup on a later UI-thread pass, so the item width is read from the view then,
        // not during this call.
        getRecyclerView()?.post {
            // An existing layout manager is kept, so the two-row horizontal grid is created only
            // on first use.
            if (getRecyclerView()?.layoutManager == null) {
                getRecyclerView()?.layoutManager =
                    GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            }
            val itemWidth = getRecyclerView()?.getItemWidth() ?: 0
            LogFacade.debug(TAG, "calc itemWidth = " + itemWidth)
            (mAdapter as? GiftBaseAdapter)?.setLimit(fullCount)
            (mAdapter as? GiftBaseAdapter)?.setItemWidth(itemWidth)
            mAdapter?.setup(
                context,
                mData,
                mPanelType,
                mOrientation
            )
            getRecyclerView()?.adapter = mAdapter as RecyclerView.Adapter<*>?

            var selectItem: Gift? = null
            // A gift is the selected one only if both its id and its bound member id equal those
            // of mSelectedGift; the first such gift wins, and with no match the adapter gets null.
            for (item in mData) {
                if (item?.id == mSelectedGift?.id) {
                    if (item?.bind_member?.id == mSelectedGift?.bind_member?.id) {
                        selectItem = item
                        break
                    }
                }
            }
            mAdapter?.setSelectGift(selectItem)
            (mAdapter as RecyclerView.Adapter<*>?)?.notifyDataSetChanged()
            addIndicators(mData.size, mIsBlackBg)
            resetIndex()
        }
    }

    /**
     * 初始化垂直显示列表，使用四列网格布局，可上下滑动。
     *
     * @param list 礼物列表数据
     */
    override fun initVerView(list: List<Gift>) {
        mData.clear()
        // Unlike the horizontal path, the list keeps its given order and gets no item limit.
        mData.addAll(list)

        if (getRecyclerView()?.layoutManager == null) {
            getRecyclerView()?.layoutManager = GridLayoutManager(context, 4)
        }

        mAdapter?.setup(
            context,
            mData,
            mPanelType,
            mOrientation
        )
        getRecyclerView()?.adapter = mAdapter as RecyclerView.Adapter<*>?

        var selectItem: Gift? = null
        for (item in mData) {
            if (item?.id == mSelectedGift?.id) {
                if (item?.bind_member?.id == mSelectedGift?.bind_member?.id) {
                    selectItem = item
                    break
                }
            }
        }
        mAdapter?.setSelectGift(selectItem)
        (mAdapter as RecyclerView.Adapter<*>?)?.notifyDataSetChanged()
        mAdapter?.setListener2(mListener)
    }

    override fun setListener(listener: IGiftSubPanel.Listener?) {
        mListener = listener
        mAdapter?.setListener2(mListener)
        // Taps on the no-data view go to listener.onViewClick; a later setListener call replaces
        // this handler.
        binding.noDataView?.setOnClickListener { view ->
            listener?.onViewClick(view)
        }
    }


    /**
     * The mode argument is ignored here and in hiddenLoadingDialog.
     */
    override fun showLoadingDialog(mode: GiftMode?) {
        binding.svgaLoading.setmLoops(-1)
        binding.svgaLoading.visibility = View.VISIBLE
        binding.svgaLoading.showEffect("uikit_loading_res.svga")
    }

    /**
     * This view has no item animation, so the call does nothing.
     */
    override fun startItemAnimal(position: Int, count: Int, duration: Long) {}



}
