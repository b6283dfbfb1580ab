/*
 * Binds reply, like, comment and friend-request notifications into RecyclerView rows and routes
 * taps to the matching screen. bindItem sets the row background through updateReadState, then
 * fills the avatar, name, content, time and an optional text, image or video preview according to
 * meta_type and extra_type, and wires click handlers on the avatar and the click area. Taps on
 * moment notifications go through requestMomentDetail, which fetches the moment and then routes to
 * the detail screen. It uses canRequest to block a second fetch while one is pending, and listener
 * to show or hide a loading indicator. Clicks mark the notification read on the list's own data
 * objects.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.ImageUrlUtils
import app.common2.ToastUtils
import app.client.NetworkManager
import app.gift3.DensityUtil
import app.ids.group2.DimenRes2
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import api.MomentApi
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.business.moment.utils.HtmlUtil
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView
import format.DataFormat

class ReplyNotificationListAdapter(val context: Context,
                                   val replyNotificationList: ArrayList<ReplyNotification>,
                                   var listener: LoadingListener?)
    : RecyclerView.Adapter<ReplyNotificationListAdapter.MyViewHolder>() {

    val TAG = ReplyNotificationListAdapter::class.java.simpleName

    /**
     * Pixel size used as both width and height when resizing image and video preview URLs in
     * bindItem.
     */
    private val imageSize = context.resources.getDimensionPixelSize(DimenRes2.imageSize)

    interface LoadingListener {
        fun onLoading(visibility: Int)
    }

    /**
     * Gate for requestMomentDetail, cleared when a fetch starts and set again in each of its
     * success, error and failure callbacks, so taps during a pending fetch are ignored.
     */
    var canRequest = true

    private fun requestMomentDetail(momentId: String?, commentId: String? = null, withCommentId: Boolean = false) {
        // A null, empty or "0" moment id shows a toast instead of fetching, while a valid id with
        // canRequest false does nothing at all.
        if (!TextUtils.isEmpty(momentId) && momentId != "0") {
            if (canRequest) {
                canRequest = false
                listener?.onLoading(View.VISIBLE)
                val call = NetworkManager.createService(MomentApi::class.java).getMomentDetail(momentId!!)

                call.enqueueResponse(true) {
                    onSuccess { _, response ->
                        canRequest = true
                        listener?.onLoading(View.GONE)
                        // The detail screen gets the fetched response, plus commentId and
                        // withCommentId passed through unchanged from the caller.
                        Router.route("/moment/detail")
                                .addParameter("moment", response)
                                .addParameter("comment_id", commentId)
                                .addParameter("scroll_to_title_position", withCommentId)
                                .build()
                    }
                    onError { _, _ ->
                        canRequest = true
                        listener?.onLoading(View.GONE)
                    }

                    onFailure { _, _ ->
                        canRequest = true
                        listener?.onLoading(View.GONE)
                    }
                }
            }
        } else {
            ToastUtils.showResToast(StringRes2.actionUnavailable)
        }
    }

    override fun getItemCount(): Int {
        return replyNotificationList.size
    }

    private fun bindItem(holder: MyViewHolder, position: Int) {
        val data = replyNotificationList[position]
        val member = data.member
        // Runs before the early return below, so rows of every meta_type get the read or unread
        // background.
        updateReadState(holder, data, data.is_read)

        if (data.meta_type == ReplyNotification.MetaType.SMALL_TEAMS_REQUEST) {
            //小组成员请求，不在此处处理
            return
        }

        holder.nameView.paint.isFakeBoldText = true
        // Only the first row shows the top divider.
        holder.topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.actionBar.visibility = View.GONE
        holder.clickArea.visibility = View.VISIBLE

        if (member != null) {
            ImageLoader.loadUrlWithDefaults(holder.avatarView, member.avatar_url, DrawableRes2.defaultAvatar, scaleType = app.image2.ScaleType.CENTER_CROP)
            holder.nameView.text = member.nickname

            // For the two like types the nickname set above is replaced: with like_peoples of 3 it
            // shows like_nicknames, and with 1, 0 or null it keeps member.nickname.
            if (data.meta_type == ReplyNotification.MetaType.MOMENT_LIKE || data.meta_type == ReplyNotification.MetaType.MOMENT_COMMENT_LIKE) {
                //如果点赞用户数是1，则显示用户昵称；否则显示 nick_names
                holder.nameView.text = if ((data.like_peoples ?: 0) > 1) {
                    data.like_nicknames
                } else {
                    member.nickname
                }
            } else {
                holder.nameView.text = member.nickname
            }

            // The dot shows only when isCloseFriend is true; false or null hides it.
            holder.unreadDot.visibility = if (data.isCloseFriend == true) { View.VISIBLE } else { View.GONE }
        } else {
            // Without a member the avatar, name and dot are reset, since a recycled holder may
            // still show another row's values.
            holder.avatarView.setImageResource(DrawableRes2.defaultAvatar)
            holder.nameView.text = ""

            holder.unreadDot.visibility = View.GONE
        }


        // A tap marks the row read and opens the profile only when a member exists; the click is
        // tracked either way.
        holder.avatarView.setOnClickListener {
            if (member != null) {
                updateReadState(holder, data, true)

                Router.route("/member/info")
                        .addParameter("id", member.id)
                        .addParameter("from_tag", "ReplyNotificationListAdapter80")
                        .build()

            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Friend requests show the title and hide the reply bar, and all other types do the
        // reverse.
        if (data.meta_type != ReplyNotification.MetaType.FRIEND_REQUEST) {
            holder.titleView.visibility = View.GONE
            holder.replyBar.visibility = View.VISIBLE
        } else {
            holder.titleView.visibility = View.VISIBLE
            holder.replyBar.visibility = View.GONE
        }

        val content = data.content
        if (content != null) {
            holder.contentView.text = HtmlUtil.fromHtml2(content)
        } else {
            holder.contentView.text = ""
        }
        holder.timeView.text = data.created_at


        // Both views are reset first, so a recycled holder does not keep a previous row's
        // placeholder.
        holder.placeholderView.visibility = View.GONE
        holder.contentView.visibility = View.VISIBLE

        //如果评论不存在，则显示占位视图
        if (data.meta_type == ReplyNotification.MetaType.MOMENT_COMMENT) {
            // Only MOMENT_COMMENT rows whose moment_comment is null swap the content for the
            // placeholder.
            if (data.moment_comment == null) {
                holder.placeholderView.visibility = View.VISIBLE
                holder.contentView.visibility = View.GONE
            }
        }

        /**
            规则：
            1. 文字：不需要显示图片，显示该数据的文字内容
            2. 图片：显示缩略图，视频显示缩略图加♦️
        */

        holder.extraContainer.visibility = View.GONE

        //添加每条评论的item信息内容
        @Suppress("SetTextI18n")
        holder.emojiContent.text = ""
        // The container was hidden and emojiContent cleared just above, so extra types other than
        // TEXT, IMAGE and VIDEO show no preview.
        when (data.extra_type) {
            ReplyNotification.ExtraType.TEXT -> {
                //文字
                holder.emojiContent.text = data.extra_content
                // Emoji size is set in pixels converted from 18 dp.
                holder.emojiContent.setEmojiconSize(DensityUtil.dpToPx(18f))
                LogFacade.info(TAG,"ReplyNotificationListAdapter -> initItem :: set text content = ${data.extra_content}")
            }
            ReplyNotification.ExtraType.IMAGE -> {
                //图片
                holder.extraContainer.visibility = View.VISIBLE
                holder.extraIndicator.visibility = View.GONE
                val url = ImageUrlUtils.resizeUrl(data.extra_content, imageSize, imageSize)
                ImageLoader.loadUrlWithDefaults(holder.extraImageView, url)
            }
            ReplyNotification.ExtraType.VIDEO -> {
                //视频
                holder.extraContainer.visibility = View.VISIBLE
                // Video previews show the same resized thumbnail as images, with the indicator
                // made visible on top.
                holder.extraIndicator.visibility = View.VISIBLE
                val url = ImageUrlUtils.resizeUrl(data.extra_content, imageSize, imageSize)
                ImageLoader.loadUrlWithDefaults(holder.extraImageView, url)
            }
            else -> {}
        }

        holder.clickArea.setOnClickListener {
            // For MOMENT jumps, a like with more than one liker opens the like list with the whole
            // notification serialized, and a like with one liker fetches the moment. Other meta
            // types also fetch it, asking to scroll to the title position only when moment_comment
            // exists.
            if (data.jump_type == ReplyNotification.JumpType.MOMENT) {
                if (data.meta_type == ReplyNotification.MetaType.MOMENT_LIKE || data.meta_type == ReplyNotification.MetaType.MOMENT_COMMENT_LIKE) {
                    //点赞通知，

                    //点赞用户数创建朋友圈点赞列表
                    if ((data.like_peoples ?: 0) > 1) {
                        Router.route("/message/comment_praise_detail")
                                .addParameter("notification", data, DataFormat.SERIALIZABLE)
                                .build()
                    } else {
                        // With content_category equal to 1, the tap only marks the row read and
                        // opens nothing.
                        if (data.content_category == null || data.content_category != 1) {
                            requestMomentDetail(data.jump_id, data.moment_comment?.id)
                        }
                    }

                } else {
                    if (data.moment_comment == null) {
                        // In this branch moment_comment is null, so the comment id passed is null
                        // as well.
                        requestMomentDetail(data.jump_id, data.moment_comment?.id, false)
                    } else {
                        requestMomentDetail(data.jump_id, data.moment_comment?.id, true)
                    }
                }
            } else if (data.jump_type == ReplyNotification.JumpType.MOMENT_COMMENT) {

                // The moment id comes from moment_comment rather than jump_id; if moment_comment
                // is null the id is null and requestMomentDetail shows the unavailable toast.
                requestMomentDetail(data.moment_comment?.moment_id, data.moment_comment?.id)

            } else {
                // Other jump types show an unsupported toast, except friend requests, which are
                // left without any action here.
                if (data.meta_type != ReplyNotification.MetaType.FRIEND_REQUEST) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.unsupportedNotification))
                }
            }

            // Every tap on the click area marks the row read, whether or not a navigation or fetch
            // happened.
            updateReadState(holder, data, true)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutRes2.replyNotificationItem, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Each child view is looked up once when the holder is created, so binding only sets values.
     */
    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(ResourceIdsGroup2.name)
        val topDivider: View = itemView.findViewById(ResourceIdsGroup2.topDivider)
        val actionBar: View = itemView.findViewById(ResourceIdsGroup2.actionBar)
        val clickArea: View = itemView.findViewById(ResourceIdsGroup2.clickArea)
        val avatarView: ImageView = itemView.findViewById(ResourceIdsGroup2.avatar)
        val unreadDot: View = itemView.findViewById(ResourceIdsGroup2.unreadDot)
        val contentView: TextView = itemView.findViewById(ResourceIdsGroup2.content)
        val titleView: TextView = itemView.findViewById(ResourceIdsGroup2.title)

        val replyBar: View = itemView.findViewById(ResourceIdsGroup2.replyBar)

        val timeView: TextView = itemView.findViewById(ResourceIdsGroup2.time)
        val placeholderView: TextView = itemView.findViewById(ResourceIdsGroup2.placeholder)

        val emojiContent: UiKitEmojiconTextView = itemView.findViewById(ResourceIdsGroup2.emojiContent)

        val extraContainer: View = itemView.findViewById(ResourceIdsGroup2.extraContainer)
        val extraIndicator: View = itemView.findViewById(ResourceIdsGroup2.extraIndicator)
        val extraImageView: ImageView = itemView.findViewById(ResourceIdsGroup2.extraImage)
    }

    /**
     * Applies the read or unread background to actionBar for SMALL_TEAMS_REQUEST rows and to
     * clickArea for all other rows. It then stores isRead on the notification object, so a later
     * rebind of that position keeps the state.
     */
    private fun updateReadState(holder: MyViewHolder, replyNotification: ReplyNotification, isRead: Boolean) {

        val drawable = if (isRead) {
            context.getDrawable(DrawableRes2.readBackground)
        } else context.getDrawable(DrawableRes2.unreadBackground)

        if (replyNotification.meta_type == ReplyNotification.MetaType.SMALL_TEAMS_REQUEST) {
            holder.actionBar.background = drawable
        } else {
            holder.clickArea.background = drawable
        }

        if (replyNotification.is_read != isRead) {
            replyNotification.is_read = isRead
        }
    }

}
