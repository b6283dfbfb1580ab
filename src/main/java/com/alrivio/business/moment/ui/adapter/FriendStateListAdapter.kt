/*
 * Binds a list of friend states to avatar rows. Each row shows an avatar, a ring and a fill tinted
 * with the state colour, a state icon, and either the state name or a room label. updateItems
 * replaces the list, and updateStateExts attaches room status to each item by matching uid. Both
 * of these redraw the whole list. The signed-in member is read once, when the adapter is built,
 * and is used to pick out the user's own row. Tapping a row calls the constructor callback, while
 * tapping the room label records an analytics event and then routes to the join screen.
 */
package com.alrivio.business.moment.ui.adapter

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.util5.dpToPx
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.databinding.MomentItemFriendStateBinding
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.FriendState
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

class FriendStateListAdapter(
    private var onClickAction: (data: FriendState, position: Int) -> Unit
) : RecyclerView.Adapter<FriendStateListAdapter.FriendStateAvatarViewHolder>() {

    var items: MutableList<FriendState>? = null
    /**
     * The switch is evaluated once, on first use, so a later config change has no effect on this
     * adapter instance.
     */
    private val optimizeSwitch = lazy(ImageOptimizeSwitch)

    /**
     * This is read once here and never refreshed in this class, so every self check in
     * otherFriendStates and onBindViewHolder uses this snapshot.
     */
    private var currentMember: Member? = AuthManager.memberManager.getMember()

    private fun isImageOptimized(): Boolean {
        return optimizeSwitch.value
    }

    /**
     * 通用图片加载方法，根据优化开关选择加载方式
     */
    private fun loadImage(
        imageView: ImageView,
        url: String?,
        width: Int,
        height: Int,
        circle: Boolean = false,
        @DrawableRes placeHolder: Int = -1,
        round: Number = 0f
    ) {
        // The optimized path decodes at the target size. The other path loads the full image.
        if (isImageOptimized()) {
            ImageLoader.loadUrlSizedWithDefaults(
                imageView = imageView,
                url = url,
                overrideWidth = width,
                overrideHeight = height,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = round
            )
        } else {
            ImageLoader.loadUrlWithDefaults(
                view = imageView,
                url = url,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = round
            )
        }
    }

    /**
     * The event is sent only when the analytics plugin is found, otherwise nothing is recorded.
     * targetId is added only when it is not nullish, and attachmentId only when it is non-null.
     */
    private fun trackClick(
        elementTitle: String?,
        elementContent: String?,
        targetId: String?,
        attachmentId: Int?
    ) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
            val mEvent =
                BaseEvent("mutual_click_template")
            mEvent.put("\$title", elementTitle)
            mEvent.put("\$element_content", elementContent)
            if (!targetId.isNullish()) {
                mEvent.put("mutual_object_id", targetId)
            }
            attachmentId?.let { id ->
                mEvent.put("attachment_id", id)
            }
            it.handleEvent(mEvent)
        }
    }

    /**
     * 获取“他人”状态列表（排除自己）
     */
    fun otherFriendStates(): List<FriendState> {
        // A null list yields an empty result. When no member is signed in, items with a null uid
        // are treated as self and left out.
        val currentItems = items ?: return emptyList()
        val result = mutableListOf<FriendState>()

        for (item in currentItems) {
            // 如果 uid 与 currentMember.id 不同，则加入结果列表
            if (item.uid != currentMember?.id) {
                result.add(item)
            }
        }
        return result
    }

    fun clickAction(): (data: FriendState, position: Int) -> Unit {
        return onClickAction
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: FriendStateAvatarViewHolder, position: Int) {
        // Nothing is bound while items is null.
        val data = items?.get(position) ?: return

        // White is used whenever MomentUtils rejects the colour, so the Color.parseColor calls
        // below receive the fallback instead of the rejected value.
        val colorCode = if (MomentUtils.isValidColor(data.current_state?.color)) {
            data.current_state?.color
        } else {
            "#FFFFFF"
        }

        // A null uid counts as self when currentMember or its id is also null.
        val isSelf = data.uid == currentMember?.id
        if (isSelf) {
            // 自己：显示当前状态的 name，如果没有 name，就显示默认文案
            val displayName = data.current_state?.name
            // For the user's own row, a null or empty name falls back to the localized default
            // text. Other rows get the name as-is, so a null name leaves the text empty.
            holder.binding.tvStateName?.text = displayName?.takeIf { it.isNotEmpty() } ?: LocaleManager.getString2(
                StringRes2.selfStateDefault
            )
        } else {
            // 他人：显示当前状态的 name
            holder.binding.tvStateName.text = data.current_state?.name
        }

        holder.binding.apply {
            // 使用性能优化的图片加载
            loadImage(
                imageView = ivAvatar,
                url = data.avatar_url,
                width = dpToPx(48),
                height = dpToPx(48),
                circle = true,
                placeHolder = DrawableRes2.defaultPlaceholder
            )

            // The ring and the fill both take the same colour, and only the fill is switched into
            // fill mode.
            avatarRing?.setColor(Color.parseColor(colorCode))
                ?.refresh()
            avatarFill?.setColor(Color.parseColor(colorCode))
                ?.isFill(true)
                ?.refresh()

            when {
                // A null or empty icon URL shows the bundled default drawable instead of loading
                // from the network.
                data.current_state?.icon.isNullOrEmpty() -> {
                    ivStateIcon?.setImageResource(DrawableRes2.stateIconDefault)
                }
                else -> {
                    // 使用性能优化的图片加载
                    loadImage(
                        imageView = ivStateIcon,
                        url = data.current_state?.icon,
                        width = dpToPx(15),
                        height = dpToPx(15),
                        placeHolder = DrawableRes2.defaultPlaceholder
                    )
                }
            }

            val stateExt = data.state_ext
            val roomType = stateExt?.room?.room_type
            //在房间中时显示房间标签，按是否上锁设置名称
            if (stateExt?.status == 2 && (roomType == 20001 || roomType == 30001)) {
                tvStateName.visibility = View.INVISIBLE
                tvRoomLabel.visibility = View.VISIBLE
                // A null lock_state counts as unlocked.
                val lock = stateExt.room?.lock_state == true
                if (lock) {
                    tvRoomLabel.text = LocaleManager.getString2(
                        StringRes2.roomLocked
                    )
                } else {
                    tvRoomLabel.text = LocaleManager.getString2(StringRes2.roomUnlocked)
                }
            } else {
                tvStateName.visibility = View.VISIBLE
                tvRoomLabel.visibility = View.GONE
            }

        }

        // The listener captures data and position as they were at bind time.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAction().invoke(data, position)
            }
        })

        // The tap records analytics before routing. The event content is knock_public_room for a
        // locked room and enter_public_room otherwise.
        holder.binding.tvRoomLabel.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //上报埋点
                trackClick(
                    "friends_moment",
                    if (data.state_ext?.room?.lock_state == true) {
                        "knock_public_room"
                    } else {
                        "enter_public_room"
                    },
                    data.uid,
                    data.state_ext?.room?.room_id
                )

                Router.route("/join/target")
                    .addParameter("live_params", LiveParamsBean().apply {
                        this.room_id = data.state_ext?.room?.room_id
                        this.n_type = 1
                        this.target_id = data.uid
                        this.room_type = data.state_ext?.room?.room_type
                        this.enter_type = "friend_state_list"
                    })
                    .build()
            }

        })


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendStateAvatarViewHolder {
        val w = MomentItemFriendStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item =
            FriendStateAvatarViewHolder(w)
        return item
    }


    fun updateStateExts(stateExts: List<MemberStateExtModel>?) {
        // Entries with a null user_id are keyed under an empty string, and a later entry with the
        // same user_id overwrites an earlier one.
        val map = mutableMapOf<String, MemberStateExtModel>()
        stateExts?.forEach { ext ->
            map[ext.user_id ?: ""] = ext  //以 user_id 为键
        }

        // Items without a matching entry get a null state_ext, which clears any room status set by
        // an earlier call.
        items?.forEach { state ->
            state.state_ext = map[state.uid]
        }
        // The whole list is redrawn because any row's room status may have changed.
        notifyDataSetChanged()
    }

    fun updateItems(data: MutableList<FriendState>?) {
        // The list is kept by reference, not copied, so outside changes to it show up on the next
        // bind.
        items = data
        notifyDataSetChanged()
    }

    class FriendStateAvatarViewHolder(mBinding: MomentItemFriendStateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        var binding: MomentItemFriendStateBinding = mBinding
    }

}
