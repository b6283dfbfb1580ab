/*
 * Shows an incoming image message and opens a full preview when it is tapped. bindImage picks the
 * load URL and the box size. GIF or weshine links keep their original URL in a 90dp box that the
 * helper then adjusts. Other images get a URL resized to the view's current layout size and use
 * fixed dimension resources. The caller supplies long-click handling separately.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.common2.ImageUrlUtils
import image.loadUrlWithDefaults
import app.msgapi.AppResIds
import app.msgapi.DimenIds
import app.navigation2.NavigationManager
import app.util5.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.msg.msg_api.conversation.MsgMediaPreviewFragment
import com.cydanix.msg.msg_api.databinding.MsgItemHolderImageLeftBinding
import com.cydanix.msg.msg_api.manager.ImageUrlHelper
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.MemberRelation

class ImageViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView = view
    var binding: MsgItemHolderImageLeftBinding? = MsgItemHolderImageLeftBinding.bind(itemView)

    fun bindImage(msg: MsgBeanImpl?, relation: MemberRelation?) {
        binding?.ivImage?.visibility = View.VISIBLE
        val url = msg?.image?.getUrl()
        if (!TextUtils.isEmpty(url)) {
            // These sizes are read from the layout params before they are overwritten below. On a
            // reused holder, the resize therefore uses the size set by the previous bind, and
            // missing params give 0.
            val width = binding?.ivImage?.layoutParams?.width ?: 0
            val height = binding?.ivImage?.layoutParams?.height ?: 0
            var imageUrl: String? = ImageUrlUtils.resizeUrl(url, width, height)
            if (ImageUrlHelper.instance.isGifOrWeshineUrl(url)) {
                imageUrl = msg?.image?.getUrl()
                binding?.ivImage?.layoutParams?.width = 90f.dpToPx()
                binding?.ivImage?.layoutParams?.height = 90f.dpToPx()
                ImageUrlHelper.instance.applyImageSize(binding?.ivImage, url)
            } else {
                val resources = itemView.context.resources
                binding?.ivImage?.layoutParams?.width = resources.getDimensionPixelSize(DimenIds.imageWidth)
                binding?.ivImage?.layoutParams?.height = resources.getDimensionPixelSize(DimenIds.imageHeight)
            }
            val corners = 10f.dpToPx()
            binding?.ivImage.loadUrlWithDefaults(imageUrl, -1, false, corners)
            // The listener captures the URL chosen here, so the preview shows the same image as
            // the thumbnail.
            binding?.ivImage?.setOnClickListener { openMediaPreview(imageUrl, msg, relation, it) }
        } else {
            // Clearing the listener keeps a reused holder from opening a preview of an earlier
            // message.
            binding?.ivImage?.setImageResource(AppResIds.defaultImage)
            binding?.ivImage?.setOnClickListener(null)
        }
    }

    fun setImageLongClickListener(l: View.OnLongClickListener?) {
        binding?.ivImage?.setOnLongClickListener(l)
    }

    companion object {
        // 打开大图预览
        @JvmStatic
        @SensorsDataInstrumented
        fun openMediaPreview(imageUrl: String?, msg: MsgBeanImpl?, relation: MemberRelation?, view: View) {
            // The friend flag is true only when is_friend is exactly true, so a null relation
            // counts as not friends. The click is reported to analytics after navigation.
            NavigationManager.navigate(MsgMediaPreviewFragment(imageUrl, msg?.data?.member_id, (relation?.is_friend == true), msg?.data?.member?.avatar_url, msg?.data?.member?.nick_name))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
