/*
 * Shows reply and praise notifications as a list, one row per entry, with the member's avatar and
 * nickname, HTML-formatted content, time and an optional text, image or video extra. Tapping the
 * avatar routes to the member page. Tapping the row fetches the moment detail over the network and
 * then routes to the detail page. Both taps mark the notification read, which changes the row
 * background and writes is_read back into the shared list item, so a rebind shows the same state.
 * loadMomentDetail uses the isLoaded flag to allow one request at a time and reports loading
 * visibility through LoadingListener.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.client.NetworkManager
import app.common2.ImageUrlUtils
import app.common2.ToastUtils
import app.gift3.DensityUtil
import app.ids.group2.DimenRes2
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import app.log2.LogFacade
import app.router2.Router
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.business.moment.databinding.ItemCommentPraiseBinding
import com.alrivio.business.moment.utils.HtmlUtil
import com.alrivio.core.common.api.enqueueResponse

class CommentPraiseListAdapter(
    private val context: Context,
    private val replyNotificationList: ArrayList<ReplyNotification>,
    private var loadingListener: LoadingListener?
) : RecyclerView.Adapter<CommentPraiseListAdapter.MyViewHolder>() {

    private val TAG = CommentPraiseListAdapter::class.java.simpleName
    /**
     * Pixel size used as both width and height when resizing the image or video thumbnail URL, not
     * for the avatar itself.
     */
    private val avatarSize: Int = context.resources.getDimensionPixelSize(DimenRes2.commentAvatarSize)
    /**
     * True while no detail request is pending. It is cleared when a request starts and set back in
     * each of the success, error and failure callbacks. While it is false, further row taps do not
     * start a request.
     */
    private var isLoaded = true

    override fun getItemCount(): Int {
        return replyNotificationList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemCommentPraiseBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Holders are recycled, so every view is reset on each bind: the media container is hidden,
     * the extra text is cleared, and a missing member blanks the avatar and nickname. Otherwise
     * values from a previously bound row would stay visible.
     */
    private fun bindItem(holder: MyViewHolder, position: Int) {
        val replyNotification = replyNotificationList[position]
        val member = replyNotification.member
        // Applies the background for the current is_read flag at bind time.
        updateReadState(holder, replyNotification, replyNotification.is_read)

        val view = holder.binding

        view?.apply {
            // 最上面的分割线
            topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
            rlContentBackground.visibility = View.VISIBLE
            member?.apply {
                ImageLoader.loadUrlWithDefaults(ivAvatar, avatar_url,DrawableRes2.avatarPlaceholder, true)
                tvNickname.text = nickname
            } ?: run {
                ivAvatar.setImageResource(DrawableRes2.avatarPlaceholder)
                tvNickname.text = ""
            }
            tvNickname.paint.isFakeBoldText = true
            // When the member is null, the tap does nothing, and the notification is not marked
            // read either.
            ivAvatar.setOnClickListener{
                member?.let {
                    updateReadState(holder, replyNotification, true)
                    Router.route("/member/info")
                        .addParameter("id", it.id)
                        .addParameter("from_tag", "CommentPraiseListAdapter72")
                        .build()
                }
            }


            // A null content gives an empty text; anything else is parsed as HTML.
            replyNotification.content?.apply {
                tvContent.text = HtmlUtil.fromHtml2(this)
            } ?: run {
                tvContent.text = ""
            }
            tvTime.text = replyNotification.created_at

            // 评论的图片和视频，默认不显示
            this.mediaContainer.visibility = View.GONE
            tvExtraText.text = ""
            // extra_type selects the extra. TEXT only fills the text. IMAGE and VIDEO show the
            // container and load extra_content as a thumbnail, and VIDEO also shows the play icon.
            // Any other type leaves the container hidden and the text empty.
            if (ReplyNotification.ExtraType.TEXT == replyNotification.extra_type) {
                // 文字
                tvExtraText.text = replyNotification.extra_content
                tvExtraText.setEmojiconSize(DensityUtil.dpToPx(18f))
                LogFacade.info(TAG, "ReplyNotificationListAdapter -> initItem :: set text content = " + replyNotification.extra_content)

            } else if (ReplyNotification.ExtraType.IMAGE == replyNotification.extra_type) {
                // 图片
                this.mediaContainer.visibility = View.VISIBLE
                this.ivVideoPlay.visibility = View.GONE
                val originImageUrl = replyNotification.extra_content
                // Requests a square thumbnail. For example, with avatarSize 120 px the URL is
                // resized to 120 by 120.
                val imageUrl = ImageUrlUtils.resizeUrl(originImageUrl, avatarSize, avatarSize)
                ImageLoader.loadUrlWithDefaults(this.ivMedia, imageUrl)

            } else if (ReplyNotification.ExtraType.VIDEO == replyNotification.extra_type) {
                // 视频
                this.mediaContainer.visibility = View.VISIBLE
                this.ivVideoPlay.visibility = View.VISIBLE
                val originVideoCover = replyNotification.extra_content
                val imageUrl = ImageUrlUtils.resizeUrl(originVideoCover, avatarSize, avatarSize)
                ImageLoader.loadUrlWithDefaults(this.ivMedia, imageUrl)
            }

            // The row passes jump_id as the moment id and the comment's id, which may be null, as
            // the comment to open. For category 1 no request is made and only the read state
            // changes.
            rlContentBackground.setOnClickListener{


                val contentCategory = replyNotification.content_category
                // 去评论详情的动态详情，只有点赞不需要跳转，评论点赞
                if (contentCategory != 1) {
                    // 这里默认评论点赞，需要根据评论ID来跳转，有可能没有
                    val jumpId = replyNotification.jump_id
                    val momentComment = replyNotification.moment_comment
                    loadMomentDetail(jumpId, momentComment?.id)
                }
                // Runs right after the request is started, so the row turns read before the detail
                // arrives, and it turns read even if the request later fails.
                updateReadState(holder, replyNotification, true)

            }
        }
    }

    /**
     * 更新阅读状态
     */
    private fun updateReadState(
        holder: MyViewHolder,
        replyNotification: ReplyNotification,
        isRead: Boolean
    ) {
        // Sets the read or unread background on the holder's row. It then writes the flag into the
        // list item, which is what keeps the state after the row scrolls away and is bound again.
        val drawable = if (isRead) context.getDrawable(DrawableRes2.readBackground)
                             else context.getDrawable(DrawableRes2.unreadBackground)
        holder.binding?.rlContentBackground?.background = drawable
        if (replyNotification.is_read != isRead) {
            replyNotification.is_read = isRead
        }
    }

    /**
     * A null, empty or "0" id only shows a toast. Otherwise, if nothing is pending, it shows
     * loading, fetches the moment, and on success routes to the detail page with the moment, the
     * comment id and the scroll flag. By default the comment id is null and scrolling is off.
     */
    fun loadMomentDetail(momentId: String?, commentId: String? = null, scrollToTitlePosition: Boolean = false) {
        if (!momentId.isNullOrEmpty() && momentId != "0") {
            // A call made while a request is pending returns silently, with no toast and no
            // request.
            if (isLoaded) {
                isLoaded = false
                loadingListener?.onLoading(View.VISIBLE)

                val momentApi = NetworkManager.createService(MomentApi::class.java)

                momentApi.getMomentDetail(momentId).enqueueResponse(true) {
                    onSuccess = { _, moment ->
                        isLoaded = true
                        loadingListener?.onLoading(View.GONE)
                        Router.route("/moment/detail")
                            .addParameter("moment", moment)
                            .addParameter("comment_id", commentId)
                            .addParameter("scroll_to_title_position", scrollToTitlePosition)
                            .build()
                    }

                    // Error and failure only end the loading state and do not route.
                    onError = { _, _ ->
                        isLoaded = true
                        loadingListener?.onLoading(View.GONE)
                    }

                    onFailure = { _, _ ->
                        isLoaded = true
                        loadingListener?.onLoading(View.GONE)
                    }
                }
            }

        } else {
            // 动态id为空或为"0"
            ToastUtils.showResToast(StringRes2.momentIdEmptyMessage)
        }
    }

    inner class MyViewHolder(val binding: ItemCommentPraiseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives View.VISIBLE when a detail request starts and View.GONE when it ends in any way.
     */
    interface LoadingListener {
        fun onLoading(visibility: Int)
    }
}
