/*
 * Shows an image message sent by the local user and makes it tappable to open a full preview.
 * bindImage picks one of two paths from the URL: GIF-type links load their raw URL through Glide
 * in a 90dp box, and other links load a resized URL through ImageLoader at sizes taken from
 * dimension resources. The final URL is held in a Ref so the click listener, which runs later,
 * reads the same value that was loaded. Each bind also resets the click listener and the lock
 * icon, so a recycled holder shows nothing from its last message.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.common2.ImageUrlUtils
import app.image2.ImageLoader
import app.msgapi.AppResIds
import app.msgapi.DimenIds
import app.navigation2.NavigationManager
import app.util5.dpToPx
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.conversation.MsgMediaPreviewFragment
import com.cydanix.msg.msg_api.databinding.MsgItemHolderImageRightBinding
import com.cydanix.msg.msg_api.manager.ImageUrlHelper
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.MemberRelation
import kotlin.jvm.internal.Ref

/**
 * The binding is created once from itemView, and each bind sets every view it touches again.
 */
class ImageViewHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderImageRightBinding? = MsgItemHolderImageRightBinding.bind(itemView)

    /**
     * A null msg or an empty URL takes the else branch: a default image with no click action.
     */
    fun bindImage(msg: MsgBeanImpl?, relation: MemberRelation?) {
        binding?.ivImage?.visibility = View.VISIBLE


        val u = msg?.image?.getUrl()
        if (!TextUtils.isEmpty(u)) {
            var isGif = false
            val cardMsg = msg
            val url = Ref.ObjectRef<String?>()
            // The resize uses the view's width and height as they are before this call sets them,
            // so they come from the layout or from a previous bind. Missing layout params give 0.
            url.element = u?.let {
                ImageUrlUtils.resizeUrl(
                    it, binding?.ivImage?.layoutParams?.width ?: 0,
                    binding?.ivImage?.layoutParams?.height ?: 0
                )
            }
            // The raw URL is checked here, not the resized one.
            if (ImageUrlHelper.instance.isGifOrWeshineUrl(u)) {
                isGif = true




                // GIF-type links drop the resize and load the message's own URL.
                url.element = msg?.image?.getUrl()
                binding?.ivImage?.layoutParams?.width = dpToPx(90f)
                binding?.ivImage?.layoutParams?.height = dpToPx(90f)
                // This runs after the 90dp default is set, so it can replace that size with one
                // derived from the URL.
                ImageUrlHelper.instance.applyImageSize(binding?.ivImage, u)
            } else {
                isGif = false

                binding?.ivImage?.layoutParams?.width = itemView.context.resources.getDimensionPixelSize(
                    DimenIds.secondDimenId
                )
                binding?.ivImage?.layoutParams?.height = itemView.context.resources.getDimensionPixelSize(
                    DimenIds.firstDimenId
                )
            }
            // With these values ImageLoader uses no circle crop and rounds corners at 10dp. The -1
            // is passed as its default image argument.
            val defaultImageRes = -1
            val cornerRadius = dpToPx(10f)
            val useCircleCrop = false
            if (isGif) {
                binding?.ivImage?.let {
                    Glide.with(rootView.context)
                        .load(url.element)
                        .into(it)
                }
            } else {
                ImageLoader.loadUrlWithDefaults(
                    binding?.ivImage, url.element, defaultImageRes, useCircleCrop, cornerRadius
                )
            }
            // The preview gets the URL that was loaded (raw for GIF-type links, resized
            // otherwise), plus the sender's id, avatar and nickname from the message data.
            binding?.ivImage?.setOnClickListener(View.OnClickListener { view ->
                NavigationManager.navigate(
                    MsgMediaPreviewFragment(
                        url.element, cardMsg?.data?.member_id,
                        relation?.is_friend==true, cardMsg?.data?.member?.avatar_url,
                        cardMsg?.data?.member?.nick_name
                    )
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            })
        } else {
            binding?.ivImage?.setImageResource(AppResIds.defaultImage)
            binding?.ivImage?.setOnClickListener(null)
        }
        updateLockState(msg)
    }
    private fun updateLockState(msg: MsgBeanImpl?) {
        // Only a lock value of exactly 2 shows the lock icon. A null message or any other value
        // hides it.
        if (msg?.lock != null && msg.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }
    fun setLongClickListener(l: View.OnLongClickListener?) {
        binding?.ivImage?.setOnLongClickListener(l)
    }
}
