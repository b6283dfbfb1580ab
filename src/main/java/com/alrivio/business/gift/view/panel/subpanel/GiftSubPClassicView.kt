/*
 * Shows a classic gift sub-panel by inflating its own layout into this view and filling a paged
 * RecyclerView with gifts. In horizontal mode the list is sorted into the shared mData and the
 * grid is set up in a post callback, so item width is read after layout. In vertical mode the list
 * is copied as given into a four-column grid. The adapter is created with the view, and the
 * listener is stored so it can be given to the adapter whenever the adapter is set up again.
 * bindView has to run before any method that touches the binding.
 */
package com.alrivio.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.common.widget.GiftRecyclerViewPager
import com.alrivio.business.gift.view.panel.databinding.GiftViewSubPanelClassicBinding
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter
import com.alrivio.core.common.data.gift.Gift

import app.log2.LogFacade
import app.room.panel.GiftMode
import app.util6.GiftPageSorter

class GiftSubPClassicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    private var _binding: GiftViewSubPanelClassicBinding? = null
    /**
     * Throws NullPointerException if read before bindView has inflated the layout, so every other
     * override depends on bindView running first.
     */
    private val binding get() = _binding!!
    private val TAG:String="GiftClassicSubPanel"

    /**
     * Kept so each init path can hand the same listener to the adapter again after setup.
     */
    private var mListener: IGiftSubPanel.Listener? = null
    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? =
        GiftClassicAdapter()



    override fun bindView(): View {
        // This guard stops repeated bindView calls from inflating a second copy of the layout into
        // this view.
        if(_binding==null){
            _binding= GiftViewSubPanelClassicBinding.inflate(LayoutInflater.from(context),this,true)
        }
        return binding.root
    }

    override fun getRecyclerView(): GiftRecyclerViewPager? {
        return binding.recyclerView
    }

    override fun getNoDataView(): View? {
        return binding.noDataView
    }

    override fun getData(): java.util.ArrayList<out Gift> {
        return mData
    }

    override fun initHorView(list: List<Gift>) {
        //需要重新赋值
        mData.clear()
        // The shared list is replaced by the sorted copy, so pages and indicators follow the same
        // order the adapter shows.
        mData.addAll(GiftPageSorter.sortGifts(list))

        //需要至少满足几页
        val pageSize = getFullTotalSize(mData.size)
        // A zero or negative page count returns before anything is posted, so the adapter and
        // indicators keep their earlier state.
        if (pageSize <= 0) {
            //没有满足一页的组，不显示
            return
        }
        //rv需要获取到宽度、才能经过计算、获得宽度
        // 所以 放到post中去执行
        binding.recyclerView?.post{
            // The two-row horizontal grid is installed only once, and later calls reuse it.
            if (binding.recyclerView?.layoutManager == null) {
                binding.recyclerView?.setLayoutManager(
                    GridLayoutManager(context, 2, RecyclerView.HORIZONTAL,false)
                )
            }
            // Falls back to 0 when the recycler view or its width is missing.
            val itemWidth=binding.recyclerView?.getItemWidth()?:0
            LogFacade.debug(TAG, "calc itemWidth = $itemWidth")
            (mAdapter as? GiftBaseAdapter)?.setLimit(pageSize)
            (mAdapter as? GiftBaseAdapter)?.setItemWidth(itemWidth)

            // Multi-number selection is enabled only when the black-background flag is set.
            mAdapter?.enableSelectMultiNum = mIsBlackBg
            mAdapter?.setup(context, mData, mPanelType,mOrientation)
            mAdapter?.setListener2(mListener)
            binding.recyclerView?.adapter = mAdapter
            LogFacade.debug(TAG, "fillData notifyDataSetChanged :: ")
            mAdapter?.notifyDataSetChanged()

            //重置下标圆点
            addIndicators(mData.size,mIsBlackBg)
            // Runs after the indicators are rebuilt from mData.size, so the index starts on the
            // new dots.
            resetIndex()
        }
    }

    override fun initVerView(list: List<Gift>) {
        // A layout manager set earlier, such as the horizontal grid, is kept, and the four-column
        // grid is used only when none exists.
        if (binding.recyclerView?.layoutManager == null) {
            binding.recyclerView?.setLayoutManager(GridLayoutManager(context, 4))
        }

        mAdapter?.enableSelectMultiNum = mIsBlackBg
        mAdapter?.setListener2(mListener)
        binding.recyclerView?.adapter = mAdapter

        (mAdapter as? GiftBaseAdapter)?.setRecyclerView(binding.recyclerView)
        // The vertical path copies the list unsorted, after the adapter is already attached.
        mData.clear()
        mData.addAll(list)
        mAdapter?.setup(context, mData, mPanelType,mOrientation)
    }

    override fun setListener(listener: IGiftSubPanel.Listener?) {
        mListener = listener
        mAdapter?.setListener2(mListener)
        // mListener is read at click time, so a later setListener call also changes where no-data
        // clicks go.
        binding.noDataView.setOnClickListener {
            mListener?.onViewClick(it)
        }
    }

    override fun showLoadingDialog(mode: GiftMode?) {
        // mode is ignored, and the same asset is shown for every mode.
        binding.svgaLoading.setmLoops(-1)
        binding.svgaLoading.visibility = View.VISIBLE
        binding.svgaLoading.showEffect("uikit_loading_res.svga")

    }

    override fun hiddenLoadingDialog(mode: GiftMode?) {
        // The effect is stopped before the view is hidden.
        binding.svgaLoading.stopEffect()
        binding.svgaLoading.visibility = View.GONE    }

    override fun startItemAnimal(position: Int, count: Int, duration: Long) {

    }
}
