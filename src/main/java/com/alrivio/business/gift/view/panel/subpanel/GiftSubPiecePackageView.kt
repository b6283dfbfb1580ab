/*
 * Shows a list of gifts inside a gift sub-panel, with an empty-state view and an animated loading
 * indicator. In horizontal mode the gifts are sorted and, once the view has laid out, placed in a
 * two-row horizontal grid with a measured item width, an item limit and page indicators. In
 * vertical mode they keep the given order in a four-column grid. Both modes restore the current
 * selection by matching the gift id together with the bound member id. bindView must run before
 * any method that reads binding.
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
import com.alrivio.business.gift.view.panel.databinding.GiftViewSubPanelPiecePacketBinding
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftPiecePacketAdapter
import com.alrivio.core.common.data.gift.Gift

class GiftSubPiecePackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {
    private val TAG = "GiftSubPanelRucksack"
    private var mListener: IGiftSubPanel.Listener? = null
    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = GiftPiecePacketAdapter()
    private var _binding: GiftViewSubPanelPiecePacketBinding? = null
    /**
     * Non-null accessor that throws until bindView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun getRecyclerView(): GiftRecyclerViewPager? {
        return binding.giftRecyclerView
    }

    override fun getNoDataView(): View? {
        return binding.noDataView
    }

    private fun initNoDataViewStyle(){
        // Member-edit panels get white empty-state text and every other panel type gets grey; this
        // is reapplied on each bindView call.
        if (mPanelType == PageName.MemberEdit){
            _binding?.tvNoData?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            _binding?.tvNoData?.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun bindView(): View {
        // Inflates and attaches to this view only once, so repeated bindView calls reuse the same
        // binding.
        if (_binding == null) {
            _binding =
                GiftViewSubPanelPiecePacketBinding.inflate(LayoutInflater.from(context), this, true)
        }
        initNoDataViewStyle()
        return binding.root
    }

    override fun initHorView(list: List<Gift>) {
        mData.clear()
        mData.addAll(GiftPageSorter.sortGifts(list))
        // 获取全屏的总数
        val fullTotalSize = getFullTotalSize(mData.size)
        // A total of zero or less returns before the adapter is touched, so mData holds the new
        // list while the adapter keeps its previous setup.
        if (fullTotalSize <= 0) return
        // Deferred until after layout so getItemWidth can read a measured width; before that it
        // may fall back to 0.
        getRecyclerView()?.post {
            // The grid layout manager is created only the first time and kept on later calls.
            if (binding.giftRecyclerView?.layoutManager == null) {
                getRecyclerView()?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                    context,
                    2,
                    GridLayoutManager.HORIZONTAL,
                    false
                )
            }
            val itemWidth: Int = getRecyclerView()?.getItemWidth() ?: 0
            LogFacade.debug(TAG, "calc itemWidth = $itemWidth")
            (mAdapter as? GiftBaseAdapter)?.setLimit(fullTotalSize)
            (mAdapter as? GiftBaseAdapter)?.setItemWidth(itemWidth)
            mAdapter?.setup(context, mData, mPanelType, mOrientation)
            getRecyclerView()?.adapter = mAdapter
            // A gift counts as selected only if both its id and its bound member's id equal those
            // of mSelectedGift; if nothing matches, selected is null.
            val selected = mData.firstOrNull { it.id == mSelectedGift?.id && it.bind_member?.id == mSelectedGift?.bind_member?.id }
            mAdapter?.setSelectGift(selected)
            mAdapter?.notifyDataSetChanged()
            // Indicators are sized from the full gift count, not from the limit passed to the
            // adapter.
            addIndicators(mData.size, mIsBlackBg)
            resetIndex()
        }
    }

    /**
     * Runs synchronously without sorting, an item limit or an item width, unlike initHorView.
     */
    override fun initVerView(list: List<Gift>) {
        mData.clear()
        mData.addAll(list)

        if (binding.giftRecyclerView?.layoutManager == null) {
            binding.giftRecyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                context,
                4
            )
        }
        mAdapter?.setup(context, mData, mPanelType, mOrientation)
        binding.giftRecyclerView?.adapter = mAdapter
        val selected = mData.firstOrNull { it.id == mSelectedGift?.id && it.bind_member?.id == mSelectedGift?.bind_member?.id }
        mAdapter?.setSelectGift(selected)
        mAdapter?.notifyDataSetChanged()
        // The listener is reattached after setup so the adapter keeps delivering events for the
        // new data.
        mAdapter?.setListener2(mListener)
    }

    override fun setListener(listener: IGiftSubPanel.Listener?) {
        mListener = listener
        mAdapter?.setListener2(mListener)
        // Taps on the empty-state view go to the listener given here; this reads binding, so
        // bindView must already have run.
        binding.noDataView?.setOnClickListener {
            listener?.onViewClick(it)
        }
    }

    override fun startItemAnimal(position: Int, count: Int, duration: Long) {
    }

    override fun hiddenLoadingDialog(mode: GiftMode?) {
        binding.svgaLoading.stopEffect()
        binding.svgaLoading.visibility = View.GONE
    }

    override fun showLoadingDialog(mode: GiftMode?) {
        // The loop count is set before the effect starts so it applies to this playback.
        binding.svgaLoading.setmLoops(-1)
        binding.svgaLoading.visibility = View.VISIBLE
        binding.svgaLoading.showEffect("uikit_loading_res.svga")
    }
}
