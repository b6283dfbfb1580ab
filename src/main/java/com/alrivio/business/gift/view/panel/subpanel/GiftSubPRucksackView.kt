/*
 * Shows the rucksack gift sub-panel, which inflates its own layout, colours the empty-state text
 * by panel type and fills a paged RecyclerView with gifts. initHorView sorts the list into the
 * shared mData and builds a two-row horizontal grid inside a post callback, so item width is
 * measured after layout. initVerView copies the list unsorted into a four-column grid. The
 * listener passes from setListener to the adapter and the no-data view. bindView must run first,
 * because every binding access throws until it has.
 */
package com.alrivio.business.gift.view.panel.subpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.common.widget.GiftRecyclerViewPager
import com.alrivio.business.gift.view.panel.databinding.GiftViewSubPanelRucksackBinding
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftRuckAdapter
import com.alrivio.core.common.data.gift.Gift

import app.log2.LogFacade
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.util6.GiftPageSorter

class GiftSubPRucksackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    private var _binding: GiftViewSubPanelRucksackBinding? = null
    /**
     * Throws NullPointerException until bindView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Stored so initVerView can give the listener to the adapter again after setup.
     */
    private var mListener: IGiftSubPanel.Listener? = null
    private val TAG:String="GiftSubPanelRucksack"
    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? =GiftRuckAdapter()




    override fun bindView(): View {
        if(_binding==null){
            _binding= GiftViewSubPanelRucksackBinding.inflate(LayoutInflater.from(context),this,true)
        }
        // Runs on every bindView call, even when the binding already exists, so the text colour
        // follows the current mPanelType.
        initNoDataViewStyle()
        return binding.root
    }

    /**
     * 无礼物时的空view
     */
    override fun getNoDataView(): View? {
        return binding.noDataView
    }

    override fun getRecyclerView(): GiftRecyclerViewPager? {
        return binding.recyclerView
    }

    override fun initHorView(list: List<Gift>) {

        //需要重新赋值
        mData.clear()
        // Sorting here means the page count, adapter order and indicators all use the same sorted
        // list.
        mData.addAll(GiftPageSorter.sortGifts(list))

        //需要至少满足几页
        val pageSize = getFullTotalSize(mData.size)
        // A zero or negative page count returns before the post, so no adapter or indicator work
        // is queued.
        if (pageSize <= 0) {
            //没有满足一页的组，不显示
            return
        }

        //rv需要获取到宽度、才能经过计算、获得宽度
        // 所以 放到post中去执行
        getRecyclerView()?.post {
            // This reads binding directly, while the other steps go through getRecyclerView, which
            // returns the same binding.recyclerView.
            if (binding.recyclerView?.layoutManager == null) {
                getRecyclerView()?.setLayoutManager(
                    GridLayoutManager(context, 2, RecyclerView.HORIZONTAL,false)
                )
            }

            // Falls back to 0 when no recycler view or width is available.
            val itemWidth = getRecyclerView()?.getItemWidth()?:0
            LogFacade.debug(TAG, "calc itemWidth = $itemWidth")

            (mAdapter as? GiftBaseAdapter)?.setLimit(pageSize)
            (mAdapter as? GiftBaseAdapter)?.setItemWidth(itemWidth)

            // setup receives the sorted mData before the adapter is attached and notified.
            mAdapter?.setup(context, mData, mPanelType,mOrientation)
            getRecyclerView()?.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()

            //重置下标圆点
            addIndicators(mData.size,mIsBlackBg)
            // Resets the index after the indicators have been rebuilt from mData.size.
            resetIndex()
        }
    }

    override fun initVerView(list: List<Gift>) {
        //需要重新赋值
        mData.clear()
        // The vertical path uses the list as given, without sorting.
        mData.addAll(list)

        if (binding.recyclerView?.layoutManager == null) {
            // A four-column grid is set only when no layout manager exists, so one set earlier is
            // kept.
            binding.recyclerView?.setLayoutManager(GridLayoutManager(context, 4))
        }
        mAdapter?.setup(context, mData, mPanelType,mOrientation)
        binding.recyclerView?.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
        // The listener is given to the adapter after setup, so handlers stay in place even if
        // setup replaces them.
        mAdapter?.setListener2(mListener)
    }

    override fun setListener(listener: IGiftSubPanel.Listener?) {
        mListener = listener
        mAdapter?.setListener2(mListener)
        binding.noDataView?.setOnClickListener {
            // This uses the listener passed to this call, so a later setListener call replaces the
            // click handler as well.
            listener?.onViewClick(it)
        }
    }

    override fun startItemAnimal(position: Int, count: Int, duration: Long) {

    }

    override fun showLoadingDialog(mode: GiftMode?) {
        // mode is ignored, and the same asset is shown for every mode.
        binding.svgaLoading.setmLoops(-1)
        binding.svgaLoading.visibility = View.VISIBLE
        binding.svgaLoading.showEffect("uikit_loading_res.svga")
    }

    override fun hiddenLoadingDialog(mode: GiftMode?) {
        binding.svgaLoading.stopEffect()
        binding.svgaLoading.visibility = View.GONE
    }


    /**
     * 改变无数据时的占位文字颜色
     */
    private fun initNoDataViewStyle(){
        // With MemberEdit the empty-state text becomes #FFFFFF, and every other panel type gets
        // #999999; if the binding is null, nothing changes.
        if(mPanelType== PageName.MemberEdit){
            //成员编辑
            _binding?.noDataText?.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            _binding?.noDataText?.setTextColor(Color.parseColor("#999999"))
        }
    }
}
