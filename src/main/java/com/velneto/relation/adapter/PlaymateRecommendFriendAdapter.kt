/*
 * Feeds a RecyclerView with recommended playmate rows. setData replaces the backing list, and
 * onBindViewHolder hands each row to bindPlaymateRecommendItemData, which fills in the avatar,
 * nickname, age and gender styling and wires the clicks. Tapping the avatar opens the member info
 * page, while tapping ageText passes the row's position and bean to the optional
 * PlaymateApplyListener.
 */
package com.velneto.relation.adapter

import analytics.view.AlsViewTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import relation.RelationRes
import app.router2.Router
import app.text.isNullish
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.relation.databinding.ListItemRelationPlaymateRecommendItemItemBinding

class PlaymateRecommendFriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<PlaymateRecommendBean> = mutableListOf()
    var listener: PlaymateApplyListener? = null

    /**
     * A null list is ignored and the current rows stay. An empty list clears them, and the whole
     * list is refreshed rather than diffed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(recommendDataList: List<PlaymateRecommendBean>?) {
        if (recommendDataList == null) return
        items.clear()
        items.addAll(recommendDataList)
        notifyDataSetChanged()
    }

    /**
     * Removes by index only; item is not consulted. runCatching swallows an out-of-range position.
     * The full refresh rebinds every visible row, so each click listener picks up its new
     * position: removing row 1 of 3 makes the old row 2 rebind as 1.
     */
    fun removeItem(position: Int, item: PlaymateRecommendBean?) {
        runCatching {
            items.removeAt(position)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPlaymateRecommendItemData(holder: PlaymateRecommendViewHolder, position: Int) {
        val item = getItem(position)
        val playmate = item.member
        holder.binding.apply {
            // 再这边设置头像
            avatar.setMargin(13.dpToPx(), 0.dpToPx())
            val svgaPath =
                GiftResourceUtil.getSvgaPath(avatar.context, playmate?.brand?.svga_name)
            // Shows avatar unless it is nullish, falling back to avatar_url.
            val headImage = if (playmate?.avatar.isNullish()) playmate?.avatar_url else playmate?.avatar
            avatar.showAvatarWithPath(headImage, svgaPath)
            // 这里设置头像的点击事件
            avatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/info")
                        .addParameter("id", playmate?.id)
                        .addParameter("from_tag", "PlaymateMainPageAdapter267")
                        .build()
                }
            })
            // 这里设置 name 和 age
            infoText.text = playmate?.nickname ?: ""
            // nameText shows the age and defaults to 0 when the member or the age is missing.
            nameText.text = (playmate?.age ?: 0).toString()
            image.apply {
                // Only an explicit true picks the female styling; false or a missing member gets
                // the male one.
                if (playmate?.isFemale == true) {
                    setImageResource(RelationRes.icGenderFemale)
                    tagLayout.setBackgroundResource(RelationRes.bgGenderFemale)
                } else {
                    setImageResource(RelationRes.icGenderMale)
                    tagLayout.setBackgroundResource(RelationRes.bgGenderMale)
                }
            }
            ageText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // position is captured at bind time, so onApply receives the value from this
                    // row's latest bind.
                    listener?.onApply(position, item)
                }
            })

            // A missing member is reported with the id text "null".
            AlsViewTracker.reportAlsContent(
                ageText,
                "playmate_add_playmate",
                playmate?.id.toString()
            )
        }
    }

    fun getItem(position: Int): PlaymateRecommendBean {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PlaymateRecommendViewHolder.
        bindPlaymateRecommendItemData(holder as PlaymateRecommendViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemRelationPlaymateRecommendItemItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaymateRecommendViewHolder(binding = binding)
    }

    class PlaymateRecommendViewHolder(val binding: ListItemRelationPlaymateRecommendItemItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface PlaymateApplyListener {
        fun onApply(position: Int, item: PlaymateRecommendBean?)
    }
}
