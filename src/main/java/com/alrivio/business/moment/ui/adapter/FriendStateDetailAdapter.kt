/*
 * Binds a list of friends' current states into RecyclerView rows. Each row shows a nickname,
 * avatar, state images and name, the linked moment's time and content, and a like button with a
 * count. initItem fills each row, shows a publish entry only on the row whose uid matches the
 * member read at construction, and wires the like tap to onLikeClick. onLikeClick checks the
 * shared isRequesting flag and sends a like or cancel request through requestPraise. On success it
 * changes the FriendState's moment detail in place and rebinds only the like views through
 * bindLikeViews, while a tracking event is sent on every tap that gets past the flag.
 */
package com.alrivio.business.moment.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.auth5.AuthManager
import com.alrivio.business.moment.R
import com.alrivio.business.moment.databinding.ItemFriendStateDetailBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.FriendState
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView
import app.moment.LikingMomentEvent
import app.image2.ImageLoader
import app.client.NetworkManager
import app.router2.Router
import app.tracking2.EventDispatcher

class FriendStateDetailAdapter(
    friendStateList: List<FriendState>?,
    sensorsTitle: String?,
) : RecyclerView.Adapter<FriendStateDetailAdapter.FriendStateDetailViewHolder>() {
    /**
     * The list is kept as passed and read on every bind and count, so a null list gives zero rows.
     */
    private var friendStates: List<FriendState>? = friendStateList
    /**
     * One flag for the whole adapter, so while any row's like request is in flight, like taps on
     * every row are dropped until requestPraise clears it.
     */
    private var isRequesting = false
    private var sensorsTitle: String? = sensorsTitle
    /**
     * Read once when the adapter is built, so the publish entry follows the member signed in at
     * that moment.
     */
    private var currentMember: Member? = AuthManager.getInstance().currentMember

    override fun onBindViewHolder(holder: FriendStateDetailViewHolder, position: Int) {
        // A null entry at this position binds nothing.
        friendStates?.get(position)?.let { data ->
            this.initItem(holder, data, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendStateDetailViewHolder {
        val binding = ItemFriendStateDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FriendStateDetailViewHolder(binding)
    }

    private fun initItem(
        holder: FriendStateDetailAdapter.FriendStateDetailViewHolder,
        data: FriendState,
        position: Int,
    ) {
        val binding = holder.mBinding
        val nickName: TextView? = binding?.tvNickName
        if (nickName != null) {
            nickName.setText(data.nick_name)
        }

        ImageLoader.loadUrlWithDefaults(
            binding?.ivStateBg,
            data.current_state?.state_bg
        )
        ImageLoader.loadUrlWithDefaults(
            binding?.ivStateIcon,
            data.current_state?.icon
        )
        if (binding != null) {
            val avatarBorder: AvatarCircleView? = binding.avatarRing
            if (avatarBorder != null) {
                // The ring uses color -1, opaque white as an ARGB int, drawn filled with zero
                // width before refresh.
                val colored: AvatarCircleView? = avatarBorder.setColor(-1)
                if (colored != null) {
                    val filled: AvatarCircleView? = colored.isFill(true)
                    if (filled != null) {
                        val sized: AvatarCircleView? = filled.setWidth(0.0f)
                        if (sized != null) {
                            sized.refresh()
                        }
                    }
                }
            }
        }

        ImageLoader.loadUrlWithDefaults(
            binding?.ivAvatar,
            data.avatar_url,
            isCircle = true
        )
        var textView: TextView? = if (binding != null) binding.tvTime else null
        if (textView != null) {
            textView.setText(
                data.moment_detail?.formatTimeDesc()
            )
        }

        textView = if (binding != null) binding.tvContent else null
        if (textView != null) {
            textView.setText(
                data.moment_detail?.content
            )
        }

        textView = if (binding != null) binding.tvStateName else null
        if (textView != null) {
            textView.setText(data.current_state?.name)
        }

        ImageLoader.loadUrlWithDefaults(
            binding?.ivStateIconSmall,
            data.current_state?.icon
        )
        // The like views are bound through a separate method so that onLikeClick can refresh just
        // them after a successful request.
        this.bindLikeViews(holder, data, position)
        // Only the current member's own state shows the publish entry
        if (data.uid == currentMember?.id) {
            binding?.publishDivider?.visibility = View.VISIBLE
            // The listener is set again on each bind, so a recycled holder never keeps a listener
            // from an earlier row.
            binding?.btnPublish?.apply {
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/moment/publish_status")
                            .addParameter(
                                "common_refer_page",
                                "moment_type"
                            )
                            .build()
                    }
                })
            }
            binding?.btnPublish?.visibility = android.view.View.VISIBLE
        } else {
            // Both views are hidden explicitly because a holder may be recycled from the member's
            // own row, where they were shown.
            binding?.publishDivider?.visibility = View.GONE
            binding?.btnPublish?.visibility = android.view.View.GONE
        }

        if (binding != null) {
            val likeView: View? = binding.ivLike
            if (likeView != null) {
                // The lambda captures this bind's data, holder and position, and it is replaced on
                // every bind so the tap acts on the item now shown.
                likeView.setOnClickListener {
                    this@FriendStateDetailAdapter.onLikeClick(data, holder, position)
                }
            }
        }

    }

    override fun getItemCount(): Int = friendStates?.size ?: 0

    private fun bindLikeViews(
        holder: FriendStateDetailAdapter.FriendStateDetailViewHolder,
        data: FriendState,
        position: Int,
    ) {
        val binding = holder.mBinding
        if (binding != null) {
            val likeBackground: AvatarCircleView? = binding.likeFill
            if (likeBackground != null) {
                val sized: AvatarCircleView? = likeBackground.setWidth(0.0f)
                if (sized != null) {
                    // The like background is a filled translucent black circle with zero width.
                    val colored: AvatarCircleView? = sized.setColor(Color.parseColor("#1A000000"))
                    if (colored != null) {
                        val filled: AvatarCircleView? = colored.isFill(true)
                        if (filled != null) {
                            filled.refresh()
                        }
                    }
                }
            }
        }

        val likeIcon: ImageView? = holder.mBinding?.ivLike
        if (likeIcon != null) {
            // The red thumb shows only when is_like is exactly true, and a null detail or flag
            // shows the plain thumb.
            val likeIconRes: Int = if (data.moment_detail?.is_like == true) R.drawable.ic_group_thumb_red else R.drawable.ic_group_thumb
            likeIcon.setImageResource(likeIconRes)
        }

        val likeCountText: TextView? = holder.mBinding?.tvLikeCount
        if (likeCountText != null) {
            // A null count gives the text "null", but the next step hides the view in that case
            // because null falls back to 0.
            likeCountText.setText(data.moment_detail?.like_count.toString())
        }

        val likeCountView: View? = holder.mBinding?.tvLikeCount
        if (likeCountView != null) {
            // For example, a count of 3 shows the text, while 0, a negative value or null hides
            // it.
            likeCountView.visibility = if ((data.moment_detail?.like_count ?: 0) > 0) View.VISIBLE else View.GONE
        }

    }

    private fun onLikeClick(
        data: FriendState,
        holder: FriendStateDetailAdapter.FriendStateDetailViewHolder,
        position: Int,
    ) {
        // The state before the tap is captured here, so the callback works from it and not from
        // any later change.
        val isLike: Boolean = data.moment_detail?.is_like ?: false

        // Ignore taps while a like request is still running
        if (this.isRequesting) {
            return
        }
        // Set before the request starts and cleared only in requestPraise's success, failure and
        // error handlers.
        this.isRequesting = true
        this.requestPraise(
            data.moment_detail?.moment_id, if (!isLike) "like" else "cancel"
        ) { _ ->
            var likeCount = 0
            // For example, unliked with count 4 gives 5, and liked with count 1 gives 0.
            if (!isLike) {
                likeCount = (data.moment_detail?.like_count ?: 0) + 1
            } else {
                likeCount = (data.moment_detail?.like_count ?: 0) - 1
            }

            var newCount = 0
            // Negative results are clamped, so cancelling a like on a count of 0 gives -1, which
            // is stored as 0.
            if (likeCount > 0) {
                newCount = likeCount
            }

            // The FriendState object itself is changed, so later rebinds from scrolling show the
            // new state without reloading the list.
            data.moment_detail?.is_like = !isLike

            data.moment_detail?.like_count = newCount

            bindLikeViews(holder, data, position)
        }

        // Built and sent as soon as the request is started, so it fires whether the request later
        // succeeds or fails.
        val event = LikingMomentEvent(
            sensorsTitle,
            data.moment_detail?.moment_id,
            data.moment_detail?.exptRecomId,
            data.uid,
            data.moment_detail?.member?.shadowId
        )
        EventDispatcher.sendEvent(event)
    }

    private fun requestPraise(
        moment_id: String?,
        operate: String?,
        callback: (Moment?) -> Unit,
    ) {
        // The request passes the moment id and the operate value, either "like" or "cancel", with
        // null as the third argument.
        NetworkManager.createService(MomentApi::class.java)
            .likeMomentWithContext(
                moment_id, operate, null
            )
            .request {
                // Only success reaches the caller's callback, so on failure or error the row keeps
                // its old like state and count.
                onSuccess { _, moment ->
                    this@FriendStateDetailAdapter.isRequesting = false
                    callback(moment)
                }

                onFailure { _, _ ->
                    this@FriendStateDetailAdapter.isRequesting = false
                }

                onError { _, _ ->
                    this@FriendStateDetailAdapter.isRequesting = false
                }
            }
    }

    /**
     * Wraps the inflated row binding that initItem and bindLikeViews read for every view they
     * update.
     */
    inner class FriendStateDetailViewHolder(val mBinding: ItemFriendStateDetailBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }
}
