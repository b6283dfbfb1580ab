/*
 * Shows a horizontal popularity ranking strip in a live room, plus the viewer's own rank and
 * score. bindData decides visibility. It hides the view for room show types 12 and 14, or when the
 * hot list is empty or the viewer's own entry is missing. Otherwise it fills the nested adapter
 * and the own-rank labels. The adapter keeps its own copy of the list, renders each entry's
 * avatar, formatted score and status effect, and forwards avatar taps to the callback set through
 * setOnClickAvatarAction. formatScore is shared by the list cells and the own-score label, so both
 * use the same abbreviations.
 */
package com.cydanix.dranolor.dranolor_api.view.ktvrain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankBean
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankData
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewKtvPopularRankBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.gift3.showSvgaEffectOrFallback

class PublicLiveKtvPopularRankView : ConstraintLayout {
    private val TAG = PublicLiveKtvPopularRankView::class.java.simpleName
    private var mBinding: PublicLiveViewKtvPopularRankBinding? = null
    private var mAdapter: KtvPopularRankAdapter? = null

    constructor(context: Context) : super(context) {
        // Starts hidden so nothing appears until bindData confirms there is data. The layout is
        // inflated straight into this ConstraintLayout.
        visibility = GONE
        mBinding = PublicLiveViewKtvPopularRankBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        visibility = GONE
        mBinding = PublicLiveViewKtvPopularRankBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        initView()
    }

    /**
     * Called from both constructors, so the adapter exists before bindData or
     * setOnClickAvatarAction can use it.
     */
    private fun initView() {
        mAdapter = KtvPopularRankAdapter()
        mBinding?.rvRank?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.rvRank?.adapter = mAdapter
    }

    //刷新直播间人气榜
    fun bindData(data: PublicLiveKtvPopularRankData?) {
        // Hidden for room show types 12 and 14
        when (DranoLorState.currentRoom?.show_type) {
            12 -> {
                visibility = GONE
                return
            }

            14 -> {
                visibility = GONE
                return
            }
        }

        val hotList = data?.hot_list
        // A null or empty hot list, or a null own entry, hides the whole view rather than showing
        // a partial strip.
        if (hotList.isNullOrEmpty() || data?.myself == null) {
            visibility = GONE
            return
        }

        //人气榜上榜状态
        visibility = VISIBLE

        // 人气榜信息
        mAdapter?.setItems(data?.hot_list)

        // 自己信息
        val myself = data?.myself
        // 排名
        mBinding?.tvMyRank?.text = LocaleManager.getString(StringRes2.ktv_rain_hot_rank_title) +
                if ((myself?.rank ?: -1) > 0) {
                    "${myself?.rank}"
                } else {
                    // A rank of zero, a negative rank or a missing rank all show the
                    // not-in-ranking text, so the numeric rank appears only when it is above zero.
                    LocaleManager.getString(StringRes2.ktv_rain_hot_rank_not_in)
                }
        // 分数
        mBinding?.tvMyScore?.text = mAdapter?.formatScore(myself?.score ?: 0L)
    }

    /**
     * Stores the callback on the adapter. Each cell reads it at tap time, so setting it after
     * binding still takes effect, and passing null makes taps do nothing.
     */
    fun setOnClickAvatarAction(cb: ((PublicLiveKtvPopularRankBean) -> Unit)?) {
        mAdapter?.clickListener = cb
    }

    class KtvPopularRankAdapter :
        RecyclerView.Adapter<KtvPopularRankAdapter.KtvPopularRankViewHolder>() {
        /**
         * Private copy of the shown list; setItems replaces its whole contents.
         */
        private val items = mutableListOf<PublicLiveKtvPopularRankBean>()
        var clickListener: ((PublicLiveKtvPopularRankBean) -> Unit)? = null

        class KtvPopularRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var avatar: ImageView = itemView.findViewById(ViewIds2.iv_avatar)
            var score: TextView = itemView.findViewById(ViewIds2.tv_score)
            var statusBackground: View = itemView.findViewById(ViewIds2.view_status_bg)
            var statusIcon: View = itemView.findViewById(ViewIds2.iv_status)
            var effect: UiKitSVGAImageView = itemView.findViewById(ViewIds2.svga_status)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtvPopularRankViewHolder {
            val v: View = LayoutInflater.from(parent.context).inflate(LiveResourceIds.item_ktv_popular_rank, parent, false)
            return KtvPopularRankViewHolder(v)
        }

        override fun onBindViewHolder(holder: KtvPopularRankViewHolder, position: Int) {
            val bean = items[position]
            ImageLoader.loadUrlWithDefaults(holder.avatar, bean.avatar)
            holder.score.text = formatScore(bean.score ?: 0L)
            // Status 1 shows the background, icon and SVGA effect. The effect gets loop count -1
            // and is requested with the live_status_white drawable passed as its fallback.
            if (bean.status == 1) {
                holder.statusBackground.visibility = View.VISIBLE
                holder.statusIcon.visibility = View.VISIBLE
                holder.effect.visibility = View.VISIBLE
                holder.effect.setmLoops(-1)
                holder.effect.showSvgaEffectOrFallback(
                    "live_status_white.svga",
                    DrawableIds.live_status_white,
                    null
                )
            } else {
                // Holders are recycled, so this branch undoes every change the status-1 branch
                // makes and stops the effect. Otherwise a cell reused from a status-1 entry would
                // keep its badge and animation. The background is INVISIBLE and keeps its space,
                // while the icon and effect are GONE.
                holder.statusBackground.visibility = View.INVISIBLE
                holder.statusIcon.visibility = View.GONE
                holder.effect.visibility = View.GONE
                holder.effect.stopEffect()
            }
            // A new listener on each bind captures this position's bean, so a recycled holder
            // reports the entry it currently shows.
            holder.avatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    clickListener?.invoke(bean)
                }
            })
        }

        override fun getItemCount(): Int = items.size

        fun setItems(list: List<PublicLiveKtvPopularRankBean>?) {
            // A null list is ignored and leaves the current items on screen; an empty list clears
            // them.
            list ?: return
            this.items.clear()
            this.items.addAll(list)
            // Full refresh, since the new list is not diffed against the old one.
            notifyDataSetChanged()
        }

        /**
         * Abbreviates with truncating integer division. For example, 999 stays "999", 1500 becomes
         * "1k", 25000 becomes "2w", 999999 becomes "99w", and 1000000 or more becomes "99w+". Zero
         * and negative scores fall to the else branch and print unchanged.
         */
        fun formatScore(score: Long): String {
            return when (score) {
                in 1000L until 10000L -> "${score / 1000}k"
                in 10000L until 1000000L -> "${score / 10000}w"
                in 1000000L..Long.MAX_VALUE -> "99w+"
                else -> "$score"
            }
        }
    }
}
