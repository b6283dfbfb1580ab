/*
 * Builds one banner card per call by inflating the item layout, filling it from a
 * PreHeatActivityBean and wiring its clicks to the listener given to setListener. The card state
 * is chosen in a fixed order: status 1 (live) first, then whether the current member appears in
 * subscribedUsers, then the unsubscribed default. Click lambdas read the listener only when a
 * click happens, so a listener set after the views are built still receives events. Any item that
 * is not a PreHeatActivityBean gets the inflated layout with its defaults.
 */
package app.preheat.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.auth5.AuthManager
import app.gift3.showSvgaEffectOrFallback
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.uikit.AvatarResources
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.view.banner.HolderCreator
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.preheat.activity.R
import com.velneto.preheat.activity.databinding.PreheatActivityBannerItemBinding

/**
 * 预热活动 Banner 卡片视图创建器。
 *
 * 实现 [HolderCreator] 接口，按 position 调用 [createView] 创建卡片视图。
 * 内部分三路：
 * 1. 直播中（status==1）→ 播放 live_status_white.svga 动画，按钮与整卡点击都回调 [PreHeatBannerListener.onEnterRoomClick]
 * 2. 非直播且当前用户已订阅 → 隐藏动画，整卡点击回调 [PreHeatBannerListener.onItemClick]
 * 3. 未订阅 → 按钮点击回调 [PreHeatBannerListener.onSubscribeClick]，整卡点击回调 [PreHeatBannerListener.onItemClick]
 */
internal class PreHeatBannerCreator : HolderCreator {

    /**
     * Stays null until setListener is called; clicks before that are ignored through the safe
     * calls.
     */
    private var listener: PreHeatBannerListener? = null

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun createView(context: Context?, index: Int, item: Any?): View {
        // Inflated with no parent, so the banner host is left to attach the returned root.
        val binding = PreheatActivityBannerItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.preheat_activity_banner_item, null, false)
        )

        // For other item types this whole block is skipped and the bare layout is returned.
        if (item is PreHeatActivityBean) {
            val data: PreHeatActivityBean = item

            /* 背景 */
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding.bgImage,
                url = data.bgUrl,
                overrideWidth = ViewUtils.dp(327),
                overrideHeight = ViewUtils.dp(44)
            )

            /* 描边色（为空时用白色，解析失败则不设置） */
            try {
                // A null borderColor falls back to white; a malformed string makes parseColor
                // throw, and the empty catch leaves the layout's own stroke colour in place.
                binding.borderLayout.setNormalStrokeColor(Color.parseColor(data.borderColor ?: "#FFFFFF"))
            } catch (e: Throwable) {
            }

            /* 文字 */
            binding.nameText.text = data.activityName ?: ""
            binding.descText.text = data.activityDescription ?: ""
            // For live cards this text is replaced with the localized live label further down.
            binding.statusText.text = data.statusText

            /* 房主头像：优先取 roomAvatar，没有则取 roomOwner.avatarUrl */
            var avatar: String? = if (!data.roomAvatar.isNullOrBlank()) {
                data.roomAvatar
            } else {
                data.roomOwner?.avatarUrl ?: ""
            }
            ImageLoader.loadUrlWithDefaults(binding.roomAvatarView, url = avatar, isCircle = true)

            /* 我的头像 */
            val member = AuthManager.getMemberManager().currentMember
            // Same priority for the current member: a non-blank avatar first, then avatar_url,
            // else an empty url.
            avatar = if (!member.avatar.isNullOrBlank()) {
                member.avatar
            } else {
                member.avatar_url ?: ""
            }
            ImageLoader.loadUrlWithDefaults(binding.myAvatarView, url = avatar, isCircle = true)

            /* 已订阅人数 + 当前用户是否已订阅 */
            binding.subscribedCountText.text = (data.subscribedUsers?.size ?: 0).toString()
            // memberId is turned into a string because member_id is compared as a string, so
            // memberId 42 matches "42"; a null subscribedUsers list gives false here and a count
            // of 0 above.
            val isUserSubscribed: Boolean =
                (data.subscribedUsers?.firstOrNull { it.memberId.toString() == member.member_id } != null)

            // Checked before subscription, so a subscribed member still sees the enter-room
            // behaviour while the room is live.
            if (data.status == 1) {
                // Live: Show live_status_white.svga
                ViewUtils.show(binding.svgaPlay)
                binding.svgaPlay.showSvgaEffectOrFallback(
                    "live_status_white.svga",
                    AvatarResources.liveStatusFallback,
                    null
                )
                binding.svgaPlay.setmLoops(-1)
                binding.statusText.text = LocaleManager.getString(R.string.preheat_activity_live_status_text)
                // Text space
                if (LocaleManager.isRtlLayout) {
                    // The 25dp gap sits on the left in RTL and on the right in LTR, so it stays on
                    // the text's end side.
                    binding.statusText.setPadding(ViewUtils.dp(25), ViewUtils.dp(0), ViewUtils.dp(6), ViewUtils.dp(0))
                } else {
                    binding.statusText.setPadding(ViewUtils.dp(6), ViewUtils.dp(0), ViewUtils.dp(25), ViewUtils.dp(0))
                }
                // The live card keeps the subscribe styling, but both its button and its card root
                // report onEnterRoomClick.
                binding.btnSubscribe.text = LocaleManager.getString(R.string.preheat_activity_subscribe_text)
                binding.btnSubscribe.setBackgroundResource(R.drawable.preheat_activity_bg_subscribe)
                binding.btnSubscribe.setOnNoDoubleClickListener {
                    listener?.onEnterRoomClick(data)
                }
                // Enter Room Click
                binding.clBannerItemRoot.setOnNoDoubleClickListener {
                    listener?.onEnterRoomClick(data)
                }
            } else if (isUserSubscribed) {
                // Padding, the animation view and the button look are reset here instead of
                // relying on the layout defaults.
                binding.statusText.setPadding(ViewUtils.dp(6), ViewUtils.dp(0), ViewUtils.dp(6), ViewUtils.dp(0))
                binding.svgaPlay.stopEffect()
                ViewUtils.hide(binding.svgaPlay)
                // This branch sets no button listener; only the card root reports onItemClick.
                binding.btnSubscribe.text = LocaleManager.getString(R.string.preheat_activity_subscribed_text)
                binding.btnSubscribe.setBackgroundResource(R.drawable.preheat_activity_bg_subscribed)
                // Item Click
                binding.clBannerItemRoot.setOnNoDoubleClickListener {
                    listener?.onItemClick(data)
                }
            } else {
                binding.statusText.setPadding(ViewUtils.dp(6), ViewUtils.dp(0), ViewUtils.dp(6), ViewUtils.dp(0))
                binding.svgaPlay.stopEffect()
                ViewUtils.hide(binding.svgaPlay)
                binding.btnSubscribe.text = LocaleManager.getString(R.string.preheat_activity_subscribe_now_text)
                binding.btnSubscribe.setBackgroundResource(R.drawable.preheat_activity_bg_subscribe)
                binding.btnSubscribe.setOnNoDoubleClickListener {
                    listener?.onSubscribeClick(data)
                }
                // Item Click
                binding.clBannerItemRoot.setOnNoDoubleClickListener {
                    listener?.onItemClick(data)
                }
            }
        }

        // Returned whether or not the item was a bean.
        return binding.root
    }

    fun setListener(listener: PreHeatBannerListener) {
        this.listener = listener
    }

}
