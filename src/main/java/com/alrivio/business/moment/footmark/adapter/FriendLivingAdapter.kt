/*
 * Binds a RecyclerView list of live rooms, where each row shows an avatar, a nickname, an open or
 * locked status, a relation tag and a title. The tag's text, background and colour come from three
 * helpers keyed on the numeric relation code, and the tag is hidden when the text is empty.
 * Tapping a row first reports an analytics click, built from pageType and subPageType, and then
 * routes to the join-live screen. Tapping the avatar opens the member page instead. pageType
 * "league" selects the league names, both in the event and in the route's enter_type.
 */
package com.alrivio.business.moment.footmark.adapter

import analytics.AnalyticsApi
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.live.MomentLivingRoomBean
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.router2.Router
import statistics.BaseEvent
import app.text.isNullish
import app.analytics3.AnalyticsSdk

/**
 * A null list yields zero rows, and the context is used only to inflate row layouts.
 */
class FriendLivingAdapter(
    var context: Context?,
    var pageType: String,
    var subPageType: Int,
    var list: List<MomentLivingRoomBean>?
) :
    RecyclerView.Adapter<FriendLivingAdapter.SingleTextViewHolder>() {
    class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView: ImageView = view.findViewById(ResourceIdsGroup2.iv_avatar)
        var nameView = view.findViewById<TextView>(ResourceIdsGroup2.tv_username)
        var titleView = view.findViewById<TextView>(ResourceIdsGroup2.tv_room_title)
        var statusView = view.findViewById<TextView>(ResourceIdsGroup2.tv_live_status)
        var tagView = view.findViewById<TextView>(ResourceIdsGroup2.tv_relation_tag)
    }


    /**
     * Relation 1 gives a fixed label and 2–4 give the localized friend label; 5, 6 and any other
     * value, including a null bean, give an empty string, which hides the tag during binding.
     */
    fun getRelationText(data: MomentLivingRoomBean?): String {
        when (data?.relation) {
            1 -> return "Soulmate"
            2, 3, 4 -> return LocaleManager.getString(StringRes2.relation_friend)
            5, 6 -> return ""
            else -> return ""
        }
    }


    /**
     * Returns 0 for unknown codes, but binding applies a background only when the relation text is
     * non-empty, that is for codes 1–4.
     */
    fun getRelationBackground(data: MomentLivingRoomBean?): Int {
        when (data?.relation) {
            1 -> return DrawableRes2.shap_ffc0f1_ffc0f1_2
            2, 3, 4 -> return DrawableRes2.shap_relation_friend
            5, 6 -> return DrawableRes2.shap_ac9cff_1e90ff_2
            else -> return 0
        }
    }


    /**
     * Unmatched codes, including a null bean, fall back to white.
     */
    fun getRelationColor(data: MomentLivingRoomBean?): Int {
        when (data?.relation) {
            1 -> return Color.parseColor("#FF4080")
            2, 3, 4 -> return Color.parseColor("#FFB94C")
            5, 6 -> return Color.parseColor("#AC9DFF")
            else -> return Color.WHITE
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        // moment can be null only when the list is null, and every field read below is
        // null-tolerant.
        val moment = list?.get(position)
        //头像
        moment?.avatar_url.let {
            // A missing avatar URL is passed as an empty string rather than null.
            ImageLoader.loadUrlWithDefaults(holder.avatarView, it ?: "", isCircle = true)
        }
        //昵称
        moment?.nickname.let {
            holder.nameView.text = it ?: ""
        }
        //直播状态
        if (moment?.room?.lock_state == true) {
            holder.statusView.text = LocaleManager.getString(StringRes2.room_locked)
        } else {
            holder.statusView.text = LocaleManager.getString(StringRes2.room_open)
        }

        //隐藏
        if (getRelationText(moment).isNullish()) {
            holder.tagView.visibility = View.GONE
        } else {
            holder.tagView.visibility = View.VISIBLE
            //背景
            holder.tagView.setBackgroundResource(getRelationBackground(moment))
            //文案
            holder.tagView.text = getRelationText(moment)
            //文案颜色
            holder.tagView.setTextColor(getRelationColor(moment))
        }


        //主题
        holder.titleView.text =
            (moment?.room?.ext?.game_card?.tag_type_name ?: "") + ":" + (moment?.room?.title_theme ?: "")

        //进房间
        holder.itemView.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The event is sent before routing, using values captured from this row's bean at
                // bind time; a null room counts as unlocked.
                sendClickEvent(
                    pageType,
                    subPageType,
                    moment?.room?.lock_state == true,
                    moment?.member_id,
                    moment?.room?.id,
                    moment?.room?.mode,
                    moment?.room?.room_type
                )
                Router.route(
                    "/live/join"
                ).addParameter(
                    "live_params",
                    LiveParamsBean().apply {
                        this.room_id = moment?.room?.id
                        this.n_type = 1
                        this.room_type = moment?.room?.room_type
                        this.come_from = "friend_footprint"
                        // This uses the same league-or-pal rule as the page name in
                        // sendClickEvent, so the route and the event agree.
                        this.enter_type = if (pageType == "league") "league_room_list" else "pal_room_list"
                    }
                ).build()
            }

        })

        //点击头像
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Uses the bean's id, not member_id, and does nothing when id is null.
                moment?.id?.let {
                    Router.route("/member/info")
                        .addParameter("id", it)
                        .addParameter("from_tag", "FriendLivingAdapter104")
                        .build()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        return SingleTextViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutRes2.fragment_friend_item_list, parent, false)
        )
    }


    fun sendClickEvent(
        pageType: String,
        subPageType: Int,
        isLock: Boolean,
        targetId: String?,
        roomId: Int?,
        mode: Int?,
        roomType: Int?
    ) {

        // Any pageType other than "league" is reported as the pal list.
        val pageName =
            if (pageType == "league") "league_room_list" else "pal_room_list"
        // subPageType 0, 1 and 2 map to family, tri and public suffixes, while other values use
        // the unsuffixed name; for example, subPageType 1 with a locked room gives
        // "knock_public_room_tri".
        val elementContent = when (subPageType) {
            0 -> if (isLock) "knock_public_room_family" else "enter_public_room_family"

            1 -> if (isLock) "knock_public_room_tri" else "enter_public_room_tri"

            2 -> if (isLock) "knock_public_room_public" else "enter_public_room_public"

            else ->
                if (isLock) "knock_public_room" else "enter_public_room"
        }

        // If the analytics plugin is not found, no event is sent and no error is raised.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
            val baseEvent = BaseEvent("mutual_click_template")
            baseEvent.put("\$title", pageName)
            baseEvent.put("\$element_content", elementContent)

            // The target and room ids are added only when present, so events for rows missing them
            // carry only the title and the element content.
            if (!targetId.isNullish()) {
                baseEvent.put("mutual_object_id", targetId)
            }

            if (roomId != null) {
                baseEvent.put("attachment_id", roomId)
            }

            it.handleEvent(baseEvent)
        }

    }
}
