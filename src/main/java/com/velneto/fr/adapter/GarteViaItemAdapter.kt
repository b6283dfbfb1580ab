/*
 * Shows a list of reward tiles whose size adapts to the screen width. refreshItems fills or
 * extends the adapter's own items list and redraws every row. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which passes each position through getItem into
 * bindItem. bindItem makes the background image square using computeItemWidth, then chooses the
 * price or description badge, the obtained label and the lock icon from the bean's flags.
 */
package com.velneto.fr.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.com.wepartytt.fr.databinding.ItemFrRechargeRewardBinding
import com.cydanix.dp
import com.cydanix.feature.common.bean.bean.FRRewardBean
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.setDefaultState
import com.cydanix.setObtainedState
import com.cydanix.visible
import app.image2.ImageLoader
import app.locale2.LocaleManager
import res.StringResIds

class GarteViaItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only refreshItems changes this list, and getItem indexes it directly, so a position past its
     * size throws.
     */
    private var items: ArrayList<FRRewardBean> = arrayListOf()

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: FRRewardBean, position: Int) {
        holder.binding.apply {
            val context: Context = root.context ?: return
            val params = ivBg.layoutParams
            // Width and height both get the computed value so the background stays square; when
            // ivBg has no layout params, the inflated size is kept.
            val width = computeItemWidth(context)
            params?.width = width
            params?.height = width
            // An empty bean is hidden with invisible rather than gone, so its slot still takes
            // space and the tiles around it do not shift.
            if (item.isEmpty) {
                root.invisible()
            } else {
                root.visible()
                ImageLoader.loadUrl(ivBg, item.iconUrl)
                tvTitle.text = item.title ?: ""
                // A positive coin price wins and shows with the coin icon. Otherwise a non-blank
                // des shows as plain text without the icon. With neither, the whole badge is
                // hidden.
                if (item.coinPrice > 0) {
                    llSign.visible()
                    tvSign.visible()
                    ivSignCoin.visible()
                    tvSign.text = item.coinPrice.toString()
                } else if (!item.des.isNullOrBlank()) {
                    llSign.visible()
                    tvSign.visible()
                    ivSignCoin.gone()
                    tvSign.text = item.des ?: ""
                } else {
                    llSign.gone()
                    tvSign.gone()
                    ivSignCoin.gone()
                }
                // Each visibility and image state is set in both branches because holders are
                // reused; otherwise a recycled row would keep the previous item's state.
                if (item.hasObtained) {
                    tvObtained.text = LocaleManager.getString2(StringResIds.obtained)
                    tvObtained.visible()
                    ivBg.setObtainedState()
                } else {
                    tvObtained.gone()
                    ivBg.setDefaultState()
                }
                if (item.showLock) {
                    ivLock.visible()
                } else {
                    ivLock.gone()
                }
            }
        }
    }

    fun getItem(position: Int): FRRewardBean {
        return items[position]
    }

    /**
     * 根据屏幕宽度动态计算item宽度
     */
    fun computeItemWidth(context: Context): Int {
        val dp60 = 60.dp
        val screenWidth: Int = context.resources?.displayMetrics?.widthPixels ?: return dp60
        // Example, assuming .dp gives 3px per unit on a 1080px screen: 1080 - 129.6 - 270 - 120 =
        // 560.4, and 560.4 / 3 becomes 186 after toInt.
        val contentWidth = screenWidth - screenWidth * (0.06) * 2 - 90.dp - 2 * 20.dp
        val itemWidth = (contentWidth / 3).toInt()
        // Narrow screens can make the share small or negative, so the width never goes below 60
        // units.
        return if (itemWidth < dp60) {
            dp60
        } else {
            itemWidth
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems(list: List<FRRewardBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }
        list?.let { items.addAll(it) }
        //弊端没法使用动画
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
                ItemFrRechargeRewardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    class ItemHolder(val binding: ItemFrRechargeRewardBinding) :
            RecyclerView.ViewHolder(binding.root) {

    }
}
