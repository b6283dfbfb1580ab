/*
 * Binds one playmate row of a RecyclerView dialog: the avatar with its online dot and in-room
 * wave, the name, age and gender tag, the wealth badge, the VIP title, the intimacy score and
 * label, and a red-packet steal control. bind fills the row, then calls updateRedPacketState. That
 * method picks a state from mineCanSteal and from the seconds left until redPacketCanStealEndTs.
 * updateCountdown can be called again later to refresh only the timer text. A tap on the
 * red-packet animation goes through onRedPacketClick and dispatchClick to the listener from
 * setListener, with the view's screen rectangle.
 */
package com.velneto.relation.adapter.viewholder

import analytics.view.AlsViewTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.showIf
import com.cydanix.visible
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Brand
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.relation.adapter.PlaymateDialogAdapter
import com.velneto.relation.databinding.ListItemRelationPlaymateItemDialogBinding
import app.gift8.GiftResourceUtil
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.gift3.ViewLocationHelper
import app.log2.LogFacade
import relation.GuideTask
import relation.IntimacyStringIds
import app.router2.Router
import app.date.TimeUtils
import app.utils.sound.AnalyticsTracker2
import app.util5.DateTimeUtils
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper

/**
 * Every method that takes a holder argument reads that holder's binding, not this one's, so the
 * caller's holder decides which row changes.
 */
class PlaymateDialogPlaymateItemViewHolder(val binding: ListItemRelationPlaymateItemDialogBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The name falls back to nickname when name is null or empty. Wealth level and class default
     * to 0 when member_wealth_info is null. A level of 0 hides both the "Lv." text and the badge;
     * a wealth_lv of 3 shows "Lv.3".
     */
    @SuppressLint("SetTextI18n")
    fun bind(holder: PlaymateDialogPlaymateItemViewHolder, position: Int, item: PlaymateItemBean) {
        AnalyticsTracker2.trackGuideContent("6-2-70")
        val binding = holder.binding
        bindAvatar(binding.avatar, item)
        binding.firstText.text = if (item.name?.isNotEmpty() == true) item.name else item.nickname
        binding.secondText.text = item.age.toString()
        if (item.isFemale()) {
            binding.firstImage.setImageResource(GuideTask.femaleIcon)
            binding.tagLayout.setBackgroundResource(GuideTask.femaleTagBackground)
        } else {
            binding.firstImage.setImageResource(GuideTask.maleIcon)
            binding.tagLayout.setBackgroundResource(GuideTask.maleTagBackground)
        }
        val wealthLevel = item.member_wealth_info?.wealth_lv ?: 0
        val wealthClass = item.member_wealth_info?.wealth_class ?: 0
        binding.thirdText.text = "Lv.$wealthLevel"
        binding.secondImage.setImageResource(WealthBadgeMapper.mapToBadge(wealthClass))
        binding.thirdText.showIf(wealthLevel > 0)
        binding.secondImage.showIf(wealthLevel > 0)
        // The title image is shown only for a non-empty title_bg. Otherwise it is set to GONE, so
        // a recycled row does not keep the previous member's image.
        if (item.member_vip_info?.title_bg?.isNotEmpty() == true) {
            binding.thirdImage.visibility = View.VISIBLE
            binding.thirdImage.loadUrlWithDefaults(item.member_vip_info?.title_bg)
        } else {
            binding.thirdImage.visibility = View.GONE
        }
        binding.fourthText.text = "${item.intimacy_score}"
        // An intimacy_relation of 1 to 4 picks the background, text color and label. Level 1 uses
        // a fixed English label, while levels 2 to 4 come from LocaleManager. Any other value,
        // including 0, hides the label.
        when (item.intimacy_relation) {
            1 -> {
                setIntimacyLabel(
                    binding.fifthText,
                    GuideTask.relationLevel1Background,
                    Color.parseColor("#FFFF4080"),
                    "Soulmate"
                )
            }

            2 -> {
                setIntimacyLabel(
                    binding.fifthText,
                    GuideTask.relationLevel2Background,
                    Color.parseColor("#FFC44DFF"),
                    LocaleManager.getString2(IntimacyStringIds.relationLevel2Label)
                )
            }

            3 -> {
                setIntimacyLabel(
                    binding.fifthText,
                    GuideTask.relationLevel3Background,
                    Color.parseColor("#FF249BED"),
                    LocaleManager.getString2(IntimacyStringIds.relationLevel3Label)
                )
            }

            4 -> {
                setIntimacyLabel(
                    binding.fifthText,
                    GuideTask.relationLevel4Background,
                    Color.parseColor("#FFFFB94C"),
                    LocaleManager.getString2(IntimacyStringIds.relationLevel4Label)
                )
            }

            else -> {
                binding.fifthText.visibility = View.GONE
            }
        }

        // The click listener is set again on every bind with the current item, so a recycled row
        // reports the member it now shows. The screen rect is measured at click time, so it
        // reflects where the view sits after scrolling.
        updateRedPacketState(holder, item)
        binding.svgaImage.setOnNoDoubleClickListener {
            onRedPacketClick(binding.svgaImage, item, computeScreenRect(binding.svgaImage))
        }
        // Links the steal button view to this member's id under the "playmate_steal_btn" tracking
        // key.
        AlsViewTracker.reportAlsContent(binding.svgaImage, "playmate_steal_btn", item.id.toString())
    }

    /**
     * When resId is -1, the text, color and background are left as they were. The view is still
     * made visible, so it shows whatever it last held.
     */
    fun setIntimacyLabel(
        tvTitleIntimacy: TextView,
        @DrawableRes resId: Int,
        textColor: Int,
        type: String
    ) {
        if (resId != -1) {
            tvTitleIntimacy.text = type
            tvTitleIntimacy.setTextColor(textColor)
            tvTitleIntimacy.setBackgroundResource(resId)
        }
        tvTitleIntimacy.visibility = View.VISIBLE
    }

    fun bindAvatar(avatarView: UiKitAvatarView, item: PlaymateItemBean) {
        // The dot shows only when online.status is 1; a null online counts as offline. The dot's
        // size is then forced to 9 dp when both the view and its layout params exist.
        avatarView.showOnline(item.online?.status == 1)
        val onlineStateView = avatarView.onlineStateView
        if (onlineStateView != null) {
            val layoutParams = onlineStateView.layoutParams
            if (layoutParams != null) {
                layoutParams.width = 9.dpToPx()
                layoutParams.height = 9.dpToPx()
                avatarView.onlineStateView?.layoutParams = layoutParams
            }
        }
        // An in_room_id above 0 starts the wave and makes an avatar tap open the live route for
        // that room. Otherwise the wave is stopped and a tap opens the member's info page. Both
        // branches replace the click listener, so rebinding a row switches between the two
        // behaviors.
        if (item.in_room_id > 0) {
            avatarView.waveView?.isAutoPlay = true
            avatarView.waveView?.setColor(Color.parseColor("#B241FF"))
            avatarView.waveView?.setSpeed(800)
            avatarView.waveView?.setInitialRadius(11.dpToPx().toFloat())
            avatarView.waveView?.setAlphaDiffValue(25)
            avatarView.waveView?.tag = "set_color"
            avatarView.startWave()
            avatarView.setOnNoDoubleClickListener {
                val param = LiveParamsBean()
                param.room_id = item.in_room_id
                param.n_type = 1
                // 标识tt_jump
                param.enter_type = "tt_jump"
                Router
                    .route("/friend/live")
                    .addParameter("live_params", param)
                    .build()
            }
        } else {
            avatarView.stopWave()
            avatarView.setOnNoDoubleClickListener {
                Router.route("/member/info")
                    .addParameter("id", item.id)
                    .addParameter("from_tag", "PlaymateMainPageAdapter162")
                    .build()
            }
        }
        // The brand's svga_name resolves to an animation path that is passed with the avatar URL.
        // A null avatar becomes an empty string.
        val context: Context = avatarView.context
        val member_brand_info: Brand? = item.member_brand_info
        val svgaPath: String? =
            GiftResourceUtil.getSvgaPath(context, member_brand_info?.svga_name)
        avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        avatarView.setMargin(4.dpToPx(), 0)
        avatarView.showStaticAvatarAsDefault(true)
        avatarView.showAvatarWithPath(item.avatar ?: "", svgaPath)
        avatarView.svgaAvatarView?.setmClearAfterDetached(false)
        AlsViewTracker.reportAlsContent(avatarView, "playmate_avatar", item.id.toString())
    }

    /**
     * The current time is divided by 1000 to compare it in seconds with redPacketCanStealEndTs.
     * For example, an end of 1000 and a now of 940 leave 60, which is formatted as minutes and
     * seconds. When time is up, this method only hides the text; switching to the steal animation
     * needs updateRedPacketState.
     */
    fun updateCountdown(holder: PlaymateDialogPlaymateItemViewHolder, item: PlaymateItemBean) {
        val binding = holder.binding
        val now = TimeUtils.currentTimeStamps() / 1000
        val remain = item.redPacketCanStealEndTs - now
        if (remain > 0) {
            binding.sixthText.text = DateTimeUtils.formatMinutesSeconds(remain)
        } else {
            binding.sixthText.gone()
        }
    }

    /**
     * There are three states. If the user cannot steal, every red-packet view is hidden. If time
     * has run out, the countdown views are hidden and the animation is shown. Otherwise the icon,
     * progress bar and timer are shown and the animation is hidden. The progress bar uses
     * invisible rather than gone, so it keeps its layout space.
     */
    fun updateRedPacketState(holder: PlaymateDialogPlaymateItemViewHolder, item: PlaymateItemBean) {
        AnalyticsTracker2.trackGuideContent("6-2-80")
        val binding = holder.binding
        if (!item.mineCanSteal) {
            binding.fourthImage.gone()
            binding.progressBar.invisible()
            binding.sixthText.gone()
            binding.svgaImage.gone()
            return
        }
        // This uses the same seconds arithmetic as updateCountdown. A remain of exactly 0 already
        // counts as stealable.
        val now = TimeUtils.currentTimeStamps() / 1000
        val remain = item.redPacketCanStealEndTs - now
        if (remain <= 0) {
            binding.fourthImage.gone()
            binding.progressBar.invisible()
            binding.sixthText.gone()
            showRedPacketStealAnim(holder, item)
        } else {
            binding.fourthImage.visible()
            binding.progressBar.visible()
            binding.sixthText.visible()
            binding.svgaImage.gone()
            updateCountdown(holder, item)
        }
    }

    /**
     * The listener is null until setListener is called. Because dispatchClick uses a safe call,
     * earlier clicks are dropped.
     */
    private var listener: PlaymateDialogAdapter.ActionListener? = null
    fun setListener(actionListener: PlaymateDialogAdapter.ActionListener?) {
        listener = actionListener
    }

    fun showRedPacketStealAnim(holder: PlaymateDialogPlaymateItemViewHolder, item: PlaymateItemBean) {
        val binding = holder.binding
        binding.svgaImage.visible()
        // The running effect is stopped before the steal animation starts, so rebinding a row
        // restarts it instead of layering a second playback.
        binding.svgaImage.stopEffect()
        binding.svgaImage.setmLoops(-1)
        binding.svgaImage.showEffect("red_packet_steal_full.svga", null, "playmate_dialog")
        LogFacade.logInfo("TAG-http-rp", "showRedPacketCanStealAnim: 1")
    }

    /**
     * Forwards the item and the measured rect to dispatchClick.
     */
    fun onRedPacketClick(ivRedPacket: View, item: PlaymateItemBean, rect: Rect) {
        dispatchClick(item, rect)
    }

    /**
     * onAnimatedClick receives the rect as its start position.
     */
    fun dispatchClick(item: PlaymateItemBean, startPos: Rect) {
        listener?.onAnimatedClick(item, startPos)
    }

    /**
     * The returned rectangle comes from ViewLocationHelper.getScreenRect for the given view.
     */
    fun computeScreenRect(view: View): Rect {
        val globalVisibleRect = Rect()
        view.getGlobalVisibleRect(globalVisibleRect)
        val points = IntArray(2)
        view.getLocationOnScreen(points)
        val screenPointF = PointF(points[0].toFloat(), points[1].toFloat())
        val screenRect = ViewLocationHelper.getScreenRect(view)
        return screenRect
    }
}
