/*
 * A RecyclerView row showing one playmate's avatar, display name, gender, VIP title, intimacy
 * badge, power value and red-packet steal state. bind fills the whole row and hands the avatar to
 * bindAvatar and the red packet to bindRedPacket. bindRedPacket subtracts the current time in
 * seconds from redPacketCanStealEndTs and keeps the result in countdownSeconds; it then shows
 * either a dimmed packet with a countdown or the stealable state. Calls with isRefresh true depend
 * on the countdownSeconds left by an earlier call. Tapping the steal image reports its on-screen
 * top-left point to the listener that create installs.
 */
package com.velneto.relation.adapter.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.utils.sound.AnalyticsTracker2
import com.bumptech.glide.Priority
import com.cydanix.hide
import com.cydanix.hideAndResetAlpha
import com.cydanix.show
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.databinding.ListItemRelationPlaymateItemV2Binding
import analytics.view.AlsViewTracker
import app.gift8.GiftResourceUtil
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.gift3.ViewLocationHelper
import app.log2.LogFacade
import app.memory.MemoryOptimizer
import resources.R
import app.router2.Router
import app.date.TimeUtils
import app.util5.DateTimeUtils
import app.util5.HolderObject
import app.util5.dpToPx

class PlaymateItemViewHolderV2(var binding: ListItemRelationPlaymateItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * Seconds left until stealing opens, as last computed by bindRedPacket. It starts at 0, so a
     * refresh call made before any full bind returns early. Refresh calls also stop at once after
     * this value reaches zero or below.
     */
    private var countdownSeconds: Long = 0
    /**
     * Receives steal taps; while it is null, taps on the steal image do nothing.
     */
    private var clickListener: PlaymateMainPageAdapter.PlaymateActionListener? = null

    @SuppressLint("SetTextI18n")
    fun bind(holder: PlaymateItemViewHolderV2, position: Int, item: PlaymateItemBean) {
        AnalyticsTracker2.trackGuideContent("6-2-70")
        holder.apply {
            binding.apply {
                // 头像
                var avatarView1: UiKitAvatarView = binding.avatar
                bindAvatar(avatarView1, item)
                // 用户名
                textThree.text =
                        if (!item.name.isNullOrEmpty()) {
                            item.name
                        } else {
                            item.nickname
                        }

                // 性别
                if (item.isFemale()) {
                    imageTwo.setImageResource(R.drawable.live_rank_female)
                    frameTwo.setBackgroundResource(R.drawable.bg_76140b_c15)
                } else {
                    imageTwo.setImageResource(R.drawable.live_rank_male)
                    frameTwo.setBackgroundResource(R.drawable.bg_17295e_c15)
                }
                //vip等级
                if (!item.member_vip_info?.title_bg.isNullOrEmpty()) {
                    imageOne.visibility = View.VISIBLE
                    loadUrlWithDefaults(imageOne, item.member_vip_info?.title_bg)
                } else {
                    imageOne.visibility = View.GONE
                }
                imageOne.setOnNoDoubleClickListener {
                    Router.route("/member/vip/info").build()
                }

                // 亲密关系
                when (item.intimacy_relation) {
                    1 -> {
                        showIntimacyBadge(textOne, R.drawable.live_rank_intimacy_sodulmate_bg,
                                Color.parseColor("#FFFF4080"), "Soulmate")
                    }
                    2 -> {
                        showIntimacyBadge(textOne, R.drawable.live_rank_intimacy_other_bg,
                                Color.parseColor("#FFFFB94C"),
                                LocaleManager.getString2(R.string.bestie))
                    }
                    3 -> {
                        showIntimacyBadge(textOne, R.drawable.live_rank_intimacy_other_bg,
                                Color.parseColor("#FFFFB94C"),
                                LocaleManager.getString2(R.string.bestie))
                    }
                    4 -> {
                        showIntimacyBadge(textOne, R.drawable.live_rank_intimacy_other_bg,
                                Color.parseColor("#FFFFB94C"),
                                LocaleManager.getString2(R.string.bestie))
                    }
                    else -> {
                        textOne.visibility = View.GONE
                    }
                }

                // 红人标签不显示
                imageThree.hide()

                // 红包状态显示
                this@PlaymateItemViewHolderV2.bindRedPacket(holder, item, false)
                // 点击偷红包
                svgaImage.setOnNoDoubleClickListener {
                    // The view's screen rect is measured at tap time, so the reported point
                    // matches where the row is scrolled to when tapped.
                    this@PlaymateItemViewHolderV2.startStealAnim(svgaImage, item,
                            this@PlaymateItemViewHolderV2.getScreenRect(svgaImage))
                }

                AlsViewTracker.reportAlsContent(frameOne,
                        "playmate_steal_btn",
                        item.id.toString())
                // Power is shown as its plain toString, with no formatting.
                titleText.text = item.power.toString()
            }


        }
    }

    /**
     * An item whose online field is null, or whose status is anything but 1, is shown as offline.
     * The online dot is resized to 12dp only when it already has layout params.
     */
    private fun bindAvatar(avatarView: UiKitAvatarView, item: PlaymateItemBean) {
        var online_status = false
        item.online?.apply {
            if (status == 1) {
                online_status = true
            }
        }
        avatarView.showOnline(online_status)
        avatarView.onlineStateView?.apply {
            val layoutParams: ViewGroup.LayoutParams? = layoutParams
            layoutParams?.let {
                layoutParams.width = 12.dpToPx()
                layoutParams.height = 12.dpToPx()
                avatarView.onlineStateView?.layoutParams = layoutParams
            }
        }

        // A positive in_room_id turns on the purple wave, and a tap opens that live room.
        // Otherwise the wave stops and a tap opens the member profile. Both branches set a
        // listener, so a recycled avatar never keeps the previous item's target.
        if (item.in_room_id>0){
            avatarView.waveView?.setAutoPlay(true);
            avatarView.waveView?.setColor(Color.parseColor("#B241FF"));
            avatarView.waveView?.setSpeed(800);
            avatarView.waveView?.setInitialRadius(11.dpToPx());
            avatarView.waveView?.setAlphaDiffValue(25);
            avatarView.waveView?.setTag("set_color");
            avatarView.startWave()
            avatarView.setOnNoDoubleClickListener {
                Router.route("/friend/live")
                    .addParameter("live_params", LiveParamsBean().also {
                        it.room_id = item.in_room_id
                        it.n_type = 1
                        it.enter_type = "tt_jump"})
                    .build()
            }
        }else{
            avatarView.stopWave()
            avatarView.setOnNoDoubleClickListener {
                Router.route("/member/info")
                    .addParameter("id", item.id)
                    .addParameter("from_tag", "PlaymateMainPageAdapter162")
                    .build()
            }
        }

        // svga_name may be null when there is no brand info; the path comes from whatever
        // GiftResourceUtil returns for it.
        val svgPath = GiftResourceUtil.getSvgaPath(avatarView.context,
                item.member_brand_info?.svga_name)
        val paddingLeft = 0
        val paddingTop = 0
        avatarView.setPadding(paddingLeft.dpToPx(), paddingTop.dpToPx())
        avatarView.setMargin(13.dpToPx(), 0)
        avatarView.showStaticAvatarAsDefault(true)
        // A null avatar URL is passed on as an empty string.
        avatarView.showAvatarWithPath(item.avatar?:"", svgPath, Priority.HIGH)
        avatarView.svgaAvatarView?.setmClearAfterDetached(false)
        AlsViewTracker.reportAlsContent(avatarView,
                "playmate_avatar",
                item.id.toString())

    }

    /**
     * Remaining seconds are end minus now. For example, an end of 1030 and a now of 1000 give 30,
     * shown through formatMinutesSeconds in translucent black. At zero or below, only the
     * countdown text is hidden; switching to the stealable look takes another bindRedPacket call.
     */
    fun updateStealCountdown(holder: PlaymateItemViewHolderV2, item: PlaymateItemBean) {
        holder.apply {
            binding.apply {
                val nowSeconds = TimeUtils.now() / 1000
                val seconds = item.redPacketCanStealEndTs - nowSeconds
                if (seconds > 0) {
                    textTwo.setTextColor(Color.parseColor("#66000000"))
                    textTwo.text =
                            DateTimeUtils.formatMinutesSeconds(seconds)
                } else {
                    textTwo.hide()
                }
            }
        }

    }

    private fun getScreenRect(view: View): Rect {
        val globalVisibleRect = Rect()
        view.getGlobalVisibleRect(globalVisibleRect)
        val screenCoords = intArrayOf(0, 0)
        view.getLocationOnScreen(screenCoords)
        val screenPointF = PointF(screenCoords.get(0).toFloat(), screenCoords.get(1).toFloat())

        // The returned rect is whatever ViewLocationHelper.getScreenRect reports for the view.
        val screenRect = ViewLocationHelper.getScreenRect(view)
        return screenRect
    }

    private fun startStealAnim(ivRedPacket: View, item: PlaymateItemBean, pointF: Rect) {
        // Passes the item and the measured rect on to notifyStealStart.
        notifyStealStart(item, pointF)
    }

    fun setClickListener(listener: PlaymateMainPageAdapter.PlaymateActionListener?) {
        this.clickListener = listener
    }

    private fun notifyStealStart(item: PlaymateItemBean, startPos: Rect?) {
        if (startPos != null) {
            // Only the rect's left and top are sent, as the start point. Nothing is reported when
            // the rect or the listener is null.
            clickListener?.onItemAnimate(item, PointF(startPos.left.toFloat(), startPos.top.toFloat()))

        }
    }

    fun showIntimacyBadge(
            tvTitleIntimacy: TextView,
            @DrawableRes resId: Int,
            textColor: Int,
            type: String
    ) {
        // A resId of -1 skips the text, color and background but still makes the badge visible, so
        // it shows whatever text and style it last had.
        if (resId != -1) {
            tvTitleIntimacy.text = type
            tvTitleIntimacy.setTextColor(textColor)
            tvTitleIntimacy.setBackgroundResource(resId)
        }
        tvTitleIntimacy.visibility = View.VISIBLE
    }

    // 显示可以抢夺的红包状态
    fun showRedPacketCanSteal(
            holder: PlaymateItemViewHolderV2,
            item: PlaymateItemBean
    ) {
        holder.apply {
            binding.apply {
                svgaImage.show()
                // Low-memory devices get a static image with 9dp padding. Other devices get the
                // SVGA with the padding cleared, and its animation starts once init finishes.
                HolderObject.let { holder ->
                    if (MemoryOptimizer.isLowMemoryDevice()) {
                        // 低性能设备使用静态图片
                        val padding = 9.dpToPx()
                        svgaImage.setPadding(padding, padding, padding, padding)  // 设置padding
                        svgaImage.setImageResource(R.drawable.relation_btn_steal_gift_less)
                    } else {
                        // 普通设备使用SVGA
                        svgaImage.setPadding(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())  // 清除padding
                        svgaImage.init("red_packet_steal_full.svga") { startAnimation() }
                    }
                }

                // The status label is shown in red with the localized can-steal text, whichever
                // image branch ran above.
                textTwo.show()
                textTwo.setTextColor(Color.parseColor("#F20000"))
                textTwo.text =
                        LocaleManager.getString2(R.string.status_can_steal)
                LogFacade.log("TAG-http-rp", "showRedPacketCanStealAnim: 1")
            }

        }
    }

    fun bindRedPacket(
            holder: PlaymateItemViewHolderV2,
            item: PlaymateItemBean,
            isRefresh: Boolean
    ) {
        AnalyticsTracker2.trackGuideContent("6-2-80")
        holder.apply {
            binding.apply {
                val packetExtSpace: View = imageFour
                // On refresh, the method returns early and leaves the views untouched when the
                // item has nothing to steal or the stored countdown has already run out. A refresh
                // never switches a row into the stealable state.
                if (isRefresh) {
                    // 是否可以显示红包
                    if (!item.mineCanSteal) {
                        return
                    }
                    if (this@PlaymateItemViewHolderV2.countdownSeconds <= 0) {
                        return
                    }
                }
                // With nothing to steal, the whole packet area is hidden, including the countdown
                // text and the steal image.
                if (!item.mineCanSteal) {
                    // 没有红包可抢
                    frameOne.hide()
                    packetExtSpace.hideAndResetAlpha()
                    textTwo.hide()
                    svgaImage.hide()
                } else {
                    // 需要显示红包
                    frameOne.show()
                    // 计算剩余偷倒计时
                    val nowSeconds = TimeUtils.now() / 1000
                    this@PlaymateItemViewHolderV2.countdownSeconds = item.redPacketCanStealEndTs - nowSeconds
                    // For example, an end of 1000 and a now of 1000 give 0, so the stealable state
                    // is shown. An end of 1045 and a now of 1000 give 45, so the packet is shown
                    // at 0.6 alpha with a 45-second countdown.
                    if (this@PlaymateItemViewHolderV2.countdownSeconds <= 0) {
                        // 隐藏红包,显示空视图
                        packetExtSpace.hideAndResetAlpha()
                        textTwo.hide()
                        // 调用可偷处理
                        showRedPacketCanSteal(holder, item)
                    } else {
                        // 显示红包
                        packetExtSpace.show()
                        packetExtSpace.alpha = 0.6f

                        textTwo.show()
                        // 隐藏动画
                        svgaImage.hide()
                        // 更新倒计时文本
                        updateStealCountdown(holder, item)
                    }
                }
            }

        }

    }

    companion object {
        /** A playmate row inflated into [parent], reporting steal clicks to [listener]. */
        fun create(
            parent: ViewGroup,
            listener: PlaymateMainPageAdapter.PlaymateActionListener?
        ): PlaymateItemViewHolderV2 {
            val binding = ListItemRelationPlaymateItemV2Binding.inflate(
                android.view.LayoutInflater.from(parent.context), parent, false
            )
            // The listener is set before the holder is returned, so taps on the first bound item
            // already reach it.
            return PlaymateItemViewHolderV2(binding).apply { setClickListener(listener) }
        }
    }
}
