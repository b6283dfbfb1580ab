/*
 * Builds a vertical stack of rows from a DiscoverGameBean without a RecyclerView. update clears
 * all children and lets convertDataList flatten the data into beans. It then creates, for each
 * bean, the view holder matching its itemViewType, adds that holder's view and binds it. No views
 * are reused between updates, since each call rebuilds every row.
 */
package com.com.velneto.game_entry.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.locale2.LocaleManager
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.com.velneto.game_entry.bean.DiscoverRecentGameBean
import com.com.velneto.game_entry.bean.DiscoverTitleBean
import com.com.velneto.game_entry.bean.TopEnterBean
import com.com.velneto.game_entry.viewholder.CpMatchGameViewHolder
import com.com.velneto.game_entry.viewholder.GameRecentPlayViewHolder
import com.com.velneto.game_entry.viewholder.GameViewHolder
import com.com.velneto.game_entry.viewholder.TitleViewHolder
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import wn.GuideTask

/**
 * 游戏入口视图
 *
 */
class GameEntryView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
    }

    /**
     * Returns an empty list when data is null or has no pair entries. Otherwise the list is a
     * title row with its right button enabled, then a recent-play row holding gameHistoryList,
     * then every pair entry in order. For example, three pair entries give five rows.
     */
    private fun convertDataList(data: DiscoverGameBean?): List<DiscoverBean> {
        val convertList = mutableListOf<DiscoverBean>()
        // This is called before pairEntryList is read; keep that order.
        data?.convertPairEntryList()

        val pairEntryList = data?.pairEntryList
        if ((pairEntryList?.size ?: 0) > 0) {
            val title = DiscoverTitleBean()
            title.title = LocaleManager.getString2(GuideTask.game_entry_title)
            title.showRightBtn = true
            convertList.add(title)
            val recentBean = DiscoverRecentGameBean()
            recentBean.recentPlayList = data?.gameHistoryList
            convertList.add(recentBean)
            convertList.addAll(pairEntryList ?: emptyList())
            return convertList
        } else {
            return convertList
        }
    }

    /**
     * Types 1, 2, 8 and 9 each have their own holder, and a bean of any other type adds no row.
     * The click listener is passed only to game rows (2) and match rows (8).
     */
    fun update(data: DiscoverGameBean?, gameItemClickListener: ((topEnterBean: TopEnterBean) -> Unit)? = null) {
        removeAllViews()
        val dataList = convertDataList(data)
        for (discoverBean in dataList) {
            when (discoverBean.itemViewType) {
                2 -> {
                    val gameViewHolder = GameViewHolder(this)
                    // The holder's view is attached to this layout before the bean is bound to it.
                    addView(gameViewHolder.itemView)
                    gameViewHolder.bindGame(discoverBean, gameItemClickListener)
                }
                1 -> {
                    val titleViewHolder = TitleViewHolder(this)
                    addView(titleViewHolder.itemView)
                    titleViewHolder.bindTitle(discoverBean)
                }
                8 -> {
                    val cpMatchGameViewHolder = CpMatchGameViewHolder(this)
                    addView(cpMatchGameViewHolder.itemView)
                    cpMatchGameViewHolder.bindHotGame(discoverBean, gameItemClickListener)
                }
                9 -> {
                    val recentPlayViewHolder = GameRecentPlayViewHolder(this)
                    addView(recentPlayViewHolder.itemView)
                    recentPlayViewHolder.bindRecentPlay(discoverBean)
                }
            }
        }
    }
}
