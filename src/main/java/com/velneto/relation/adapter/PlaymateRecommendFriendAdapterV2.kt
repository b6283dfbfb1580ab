/*
 * Binds recommended playmate rows for a RecyclerView. bindItem fills each row with gender styling,
 * an optional VIP title image, an apply button, the avatar and a nickname line, and wires their
 * clicks. Apply taps go to PlaymateActionListener.onApply, and markApplied flags a bean as applied
 * and rebinds its row, which then hides the button. The avatar's own tap depends on in_room_id: a
 * positive id plays a wave and opens the live room, otherwise it opens the member info page. Taps
 * on layoutAvatar go to onAvatarClick instead.
 */
package com.velneto.relation.adapter

import analytics.view.AlsViewTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import relation.RelationRes
import relation.RelationStrings
import app.router2.Router
import app.text.isNullish
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.velneto.relation.databinding.ListItemRelationPlaymateRecommendItemItemV2Binding

class PlaymateRecommendFriendAdapterV2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    var items: MutableList<PlaymateRecommendBean> = mutableListOf()
    var listener: PlaymateActionListener? = null
    
    /**
     * A null list is ignored and keeps the current rows; an empty list clears them.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(recommendDataList: List<PlaymateRecommendBean>?) {
        if (recommendDataList == null) return
        items.clear()
        items.addAll(recommendDataList)
        notifyDataSetChanged()
    }
    
    /**
     * The flag is set on the bean that was passed in, but the rebind reads isApplied from items at
     * position. The button therefore hides only when both are the same object. runCatching
     * swallows any failure from the notify call.
     */
    fun markApplied(position: Int, item: PlaymateRecommendBean?) {
        runCatching {
            item?.isApplied = true
            notifyItemChanged(position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: PlaymateRecommendViewHolder, position: Int) {
        val item = getItem(position)
        val playmate = item.member
        holder.binding.apply {
            layoutAvatar.setOnNoDoubleClickListenerWithEffect {
                listener?.onAvatarClick(item)
            }
            ivGender.apply {
                if (playmate?.isFemale == true) {
                    setImageResource(RelationRes.icGenderFemaleV2)
                    layoutTag.setBackgroundResource(RelationRes.bgGenderFemaleV2)
                } else {
                    setImageResource(RelationRes.icGenderMaleV2)
                    layoutTag.setBackgroundResource(RelationRes.bgGenderMaleV2)
                }
            }
            // Both branches set visibility because row views are recycled. A null or empty
            // title_bg hides the VIP image.
            if (playmate?.member_vip_info?.title_bg.isNullOrEmpty()) {
                ivVip.visibility = View.GONE
            } else {
                ivVip.visibility = View.VISIBLE
                ImageLoader.loadUrlWithDefaults(ivVip, playmate?.member_vip_info?.title_bg)
            }

            ivVip.setOnNoDoubleClickListener{
                Router.route("/member/vip/info").build()
            }

            // Each bind resets tvApply's text, visibility and click handler, so a recycled view
            // never keeps another row's state. In the applied branch the handler is removed, so
            // the hidden button does nothing.
            if (item.isApplied) {
                ViewUtils.hide(tvApply)
                tvApply.setOnClickListener(null)
                tvApply.text = LocaleManager.getString2(RelationStrings.playmateApplied)
            } else {
                ViewUtils.show(tvApply)
                tvApply.text = LocaleManager.getString2(RelationStrings.playmateApply)
                tvApply.setOnNoDoubleClickListenerWithEffect {
                    // position is captured at bind time; after markApplied, notifyItemChanged
                    // rebinds this row with its current position.
                    listener?.onApply(position, item)
                }
            }
            // A missing member is reported with the id text "null".
            AlsViewTracker.reportAlsContent(
                tvApply,
                "playmate_add_playmate",
                playmate?.id.toString()
            )
            // 再这边设置头像
            avatarView.setMargin(13.dpToPx(), 0.dpToPx())
            val svgaPath =
                GiftResourceUtil.getSvgaPath(avatarView.context, playmate?.brand?.svga_name)
            val headImage = if (playmate?.avatar.isNullish()) playmate?.avatar_url else playmate?.avatar
            avatarView.showAvatarWithPath(headImage, svgaPath)
            // The super star badge is hidden on every bind.
            ViewUtils.hideSuperStar(ivSuperStar)
            playmate?.apply {
                // Both parts default to empty, so a member with neither one shows a single space.
                tvNickname.text = "${country_icon.orEmpty()} ${nickname.orEmpty()}"
                val isOnLine = is_online?: false
                avatarView.showOnline(isOnLine)
                // A missing room id counts as 0, so only a positive id gets the wave and the
                // live-room click. For example, in_room_id 5 routes to /friend/live with room_id
                // 5, while null or 0 stops the wave and opens the profile.
                val roomId = in_room_id ?: 0
                if (roomId > 0) {
                    // If waveView is null these settings are skipped, but startWave is still
                    // called.
                    avatarView.waveView?.apply {
                        setAutoPlay(true)
                        setColor(Color.parseColor("#B241FF"))
                        setSpeed(800)
                        setInitialRadius(11.dpToPx())
                        setAlphaDiffValue(25)
                        setTag("set_color")
                    }
                    avatarView.startWave()
                    // 这里设置头像的点击事件
                    avatarView.setOnNoDoubleClickListener {
                        // in_room_id is copied as is; in this branch it is known to be positive.
                        // n_type and enter_type are fixed for this entry point.
                        val liveParams = LiveParamsBean()
                        liveParams.room_id = in_room_id
                        liveParams.n_type = 1
                        liveParams.enter_type = "tt_jump"
                        Router.route(
                            "/friend/live"
                        )
                            .addParameter(
                                "live_params",
                                liveParams
                            )
                            .build()
                    }
                } else {
                    // Stopping here clears a wave left running on a recycled view whose earlier
                    // row was in a room.
                    avatarView.stopWave()
                    avatarView.setOnNoDoubleClickListener {
                        Router.route("/member/info")
                            .addParameter("id", id)
                            .addParameter(
                                "from_tag",
                                "PlaymateMainPageAdapter162"
                            )
                            .build()
                    }
                }
            }
        }
    }
    
    private fun getItem(position: Int): PlaymateRecommendBean {
        return items[position]
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PlaymateRecommendViewHolder.
        bindItem(holder as PlaymateRecommendViewHolder, position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemRelationPlaymateRecommendItemItemV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaymateRecommendViewHolder(binding = binding)
    }
    
    class PlaymateRecommendViewHolder(val binding: ListItemRelationPlaymateRecommendItemItemV2Binding) :
        RecyclerView.ViewHolder(binding.root)
    
    interface PlaymateActionListener {
        fun onApply(position: Int, item: PlaymateRecommendBean?)

        /**
         * target is the bean bound to the tapped row, and it is never null from this adapter's own
         * call.
         */
        fun onAvatarClick(target: PlaymateRecommendBean?)
    }
}
