/*
 * Renders a CP card from a PublicLiveCPBlindTimeViewData in one of two layouts. With a relation,
 * it shows both users' avatars, the token images, a weekly rank badge, an intimacy icon, up to
 * three rings and a CP space entry. Without one, it shows the target member's avatar and, when
 * allowed, a button that opens the gift panel in ZALVONOR mode with a looping self-avatar
 * animation. Hosts register callbacks with setAction and setDismissAction, call bindData to fill
 * the child views and install click listeners, and call onResume to restart the animation.
 * bindData also sets the card to 119 or 80 dp and fills a live-minutes progress bar.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.room.panel.GiftMode
import app.router2.Router
import app.text.isNullish

import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewCpBlindTimeBinding
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.CpCanGetCrystalBean
import com.alrivio.core.common.data.zalvonor.ZalvonorRes
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView

import config.isAdsReviewNotActive

class PublicLiveCPBlindTimeView : ConstraintLayout {
    /**
     * Inflated and attached to this layout during construction; it is nullable, so every access
     * goes through ?. and does nothing when it is null.
     */
    private var binding: PublicLiveViewCpBlindTimeBinding? =
        PublicLiveViewCpBlindTimeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives the id of the user whose avatar was tapped; the id passed may be null when the bean
     * carries none.
     */
    private var clickAvatarAction: ((String?) -> Unit)? = null
    /**
     * Runs when the zalvonor button is tapped, before the gift panel request is posted.
     */
    private var dismissDialogAction: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Ignores the id and synchronously invokes the callback on the calling thread with a new bean
     * whose can_get is true, so bindData's progress block takes its counting path immediately.
     */
    private fun requestCpCanGetCrystal(id: String, callback: (CpCanGetCrystalBean?) -> Unit) {
        val bean = CpCanGetCrystalBean()
        bean.can_get = true
        callback.invoke(bean)
    }

    /**
     * Stops any running effect before starting public_live_dialog_self_avatar.svga again, with the
     * key_portrait image replaced by the current member's avatar or an empty string when that is
     * null.
     */
    private fun showSelfAvatar() {
        binding?.svgaSelfAvatar?.stopEffect()
        binding?.svgaSelfAvatar?.setmLoops(-1)
        binding?.svgaSelfAvatar?.showEffectTo(
            "public_live_dialog_self_avatar.svga",
            arrayOf("key_portrait"),
            arrayOf(AuthManager.getMemberManager().currentMember.avatar ?: ""),
            true,
            intArrayOf(
                UiKitSVGAImageView.defaultLoopValue(),
            ),
            null,
            "self_avatar")

    }

    /**
     * hasOtherRelationWithMe is read only in the no-relation branch, when the target member is not
     * the logged-in user. Most child views are explicitly shown or hidden in both branches, so a
     * later call with different data overrides the earlier state.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(hasOtherRelationWithMe: Boolean, data: PublicLiveCPBlindTimeViewData) {
        // 按配置控制整个视图是否显示
        ViewUtils.setVisible(
            this,
            !DangerousFuncChecker.currentConfig.isAdsReviewNotActive()
        )

        //  如果有关系的话
        if (data.relation != null) {
            // These two users are captured by the click lambdas below, so taps act on the data
            // from the most recent bindData call.
            val selfUser: RalrirelFriendBean.User? = data.relation?.self_user
            val user: RalrirelFriendBean.User? = data.relation?.user

            // 用户头像
            selfUser?.apply {
                ImageLoader.loadUrlWithOptions(binding?.ivAvatarLeft, avatar_url, isCircle = true)
            }

            user?.apply {
                ImageLoader.loadUrlWithOptions(binding?.ivAvatarRight, avatar_url, isCircle = true)
            }

            // 信物连接图
            val zalvonorRes: ZalvonorRes? = data.relation?.zalvonor
            val icon = zalvonorRes?.zalvonor_connect_img
            // The connect image appears only when its URL is non-null and non-empty; otherwise the
            // view is gone. In the no-relation branch the view is shown without loading anything.
            if (data.relation != null && zalvonorRes != null && icon != null && icon.isNotEmpty()) {
                binding?.ivZalvonorConnect?.apply {
                    show()
                }
                ImageLoader.loadUrlWithOptions(binding?.ivZalvonorConnect, data.relation?.zalvonor?.zalvonor_connect_img)
            } else {
                binding?.ivZalvonorConnect?.apply {
                    gone()
                }
            }

            // 信物
            if (data.relation?.zalvonor?.zalvonor_bg_img?.isNotEmpty() == true) {
                // Loaded only when the URL is non-empty; otherwise the previously loaded
                // background stays in place.
                ImageLoader.loadUrlWithOptions(binding?.ivZalvonorBg, data.relation?.zalvonor?.zalvonor_bg_img)
            }

            binding?.ivAvatarLeft?.setOnClickListener {
                clickAvatarAction?.invoke(selfUser?.id)
            }
            binding?.ivAvatarRight?.setOnClickListener {
                clickAvatarAction?.invoke(user?.id)
            }

            // 点击打开CP空间
            binding?.layoutCpCard?.apply {
                // If self_user is the logged-in user, the ids are swapped so the logged-in user
                // goes to member_id and the partner to target_id. Example: self_user A (me) and
                // user B give member_id A and target_id B. If neither is me, member_id is user and
                // target_id is self_user.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        var cpUserId = selfUser?.id
                        var otherCpUserId = user?.id
                        if (cpUserId == AuthManager.userId) {
                            cpUserId = user?.id
                            otherCpUserId = selfUser?.id
                        }
                        Router.route("/open/dialog/cp/space")
                            .addParameter("member_id", otherCpUserId)
                            .addParameter("target_id", cpUserId)
                            .build()
                    }
                })
            }

            // 点击打开CP空间
            binding?.tvCpSpace?.apply {
                // Same routing as the card listener, attached to the CP space text as well.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        var cpUserId = selfUser?.id
                        var otherCpUserId = user?.id
                        if (cpUserId == AuthManager.userId) {
                            cpUserId = user?.id
                            otherCpUserId = selfUser?.id
                        }
                        Router.route("/open/dialog/cp/space")
                            .addParameter("member_id", otherCpUserId)
                            .addParameter("target_id", cpUserId)
                            .build()
                    }
                })
            }

            // 显示 CP空间入口
            binding?.tvCpSpace?.show()
            // In the relation layout the zalvonor button and the self-avatar animation are hidden,
            // and the effect is stopped. onResume checks visibility, so it will not restart the
            // animation here.
            binding?.tvSendZalvonor?.gone()
            binding?.svgaSelfAvatar?.stopEffect()
            binding?.svgaSelfAvatar?.gone()


            // CP周排名处理
            var cpWeekRank = data.relation?.cp_week_rank
            // Ranks 1, 2 and 3 each get their own text and background. Null or any other value
            // makes the badge invisible, so it keeps its space instead of collapsing.
            when {
                cpWeekRank == null -> {
                    binding?.tvWeekRank?.apply {
                        invisible()
                    }
                }
                cpWeekRank == 1 -> {
                    binding?.tvWeekRank?.apply {
                        text = LocaleManager.getString2(StringRes2.cpRankOneText)
                        setBackgroundResource(DrawableIds.cpRankOneBackground)
                    }
                    binding?.tvWeekRank?.apply {
                        show()
                    }
                }
                cpWeekRank == 2 -> {
                    binding?.tvWeekRank?.apply {
                        text = LocaleManager.getString2(StringRes2.cpRankTwoText)
                        setBackgroundResource(DrawableIds.cpRankTwoBackground)
                    }
                    binding?.tvWeekRank?.apply {
                        show()
                    }
                }
                cpWeekRank == 3 -> {
                    binding?.tvWeekRank?.apply {
                        text = LocaleManager.getString2(StringRes2.cpRankThreeText)
                        setBackgroundResource(DrawableIds.cpRankThreeBackground)
                    }
                    binding?.tvWeekRank?.apply {
                        show()
                    }
                }
                else -> {
                    binding?.tvWeekRank?.apply {
                        invisible()
                    }
                }
            }


//             处理图标
            if (isNullish(data.relation?.intimacy_score_icon)) {
                // 图标为空
                binding?.ivIntimacyIcon?.gone()
                // The default intimacy image stands in whenever isNullish reports no icon URL.
                binding?.ivIntimacyDefault?.show()
            } else {
                // 图标不为空
                ImageLoader.loadUrlWithOptions(binding?.ivIntimacyIcon, data.relation?.intimacy_score_icon)
                binding?.ivIntimacyIcon?.show()
                binding?.ivIntimacyDefault?.gone()
            }

            // 先隐藏戒指展示
            binding?.llRings?.gone()
            // All ring views are hidden first, so a call with fewer rings than the previous one
            // does not leave old icons visible.
            binding?.ivRing1?.gone()
            binding?.ivRing2?.gone()
            binding?.ivRing3?.gone()

            val ringsSize = data.relation?.rings?.size ?: 0
            if (ringsSize > 0) {
                binding?.llRings?.show()
                // Only indices 0 to 2 have a matching view; later rings fall through the when and
                // are ignored. Example: five rings fill ivRing1 to ivRing3 and drop the last two.
                data.relation?.rings?.forEachIndexed { index, gift ->
                    when (index) {
                        0 -> {
                            ImageLoader.loadUrlWithOptions(binding?.ivRing1, gift.icon_url)
                            binding?.ivRing1?.show()
                        }
                        1 -> {
                            ImageLoader.loadUrlWithOptions(binding?.ivRing2, gift.icon_url)
                            binding?.ivRing2?.show()
                        }
                        2 -> {
                            ImageLoader.loadUrlWithOptions(binding?.ivRing3, gift.icon_url)
                            binding?.ivRing3?.show()
                        }
                    }
                }
            }else {
                binding?.llRings?.gone()
            }

        } else {
            // Without a relation the left avatar shows the target member, preferring avatar_url
            // and falling back to avatar.
            ImageLoader.loadUrlWithOptions(binding?.ivAvatarLeft, data.targetMember?.avatar_url ?: data.targetMember?.avatar, isCircle = true)
            binding?.ivRelationIcon?.gone()
            binding?.tvCpSpace?.gone()
            binding?.tvWeekRank?.invisible()
            // 处理头像点击
            binding?.ivAvatarLeft?.setOnClickListener {
                clickAvatarAction?.invoke(data.targetMember?.id)
            }
            // Clears the right avatar's listener, so a tap there no longer reports an id left over
            // from an earlier relation binding.
            binding?.ivAvatarRight?.setOnClickListener(null)
            // 无关系时取消点击
            binding?.layoutCpCard?.apply {
                setOnClickListener(null)
            }

            binding?.tvSendZalvonor?.gone()
            binding?.ivIntimacyIcon?.gone()
            binding?.ivIntimacyDefault?.show()
            binding?.llRings?.gone()
            binding?.ivZalvonorConnect?.show()

            // Cp信物赠送处理
            //头像不是自己
            if (data.targetMember?.id != AuthManager.userId) {   //头像不是自己
                //拥有CP关系
                if (hasOtherRelationWithMe) {
                    binding?.tvSendZalvonor?.gone()
                    binding?.svgaSelfAvatar?.gone()
                    binding?.ivAvatarRight?.show()
                    binding?.ivAvatarRight?.setImageResource(DrawableIds.placeholderAvatar)
                } else {
                    binding?.tvSendZalvonor?.show()
                    binding?.svgaSelfAvatar?.show()

                    // Runs after the view is made visible; onResume relies on that visibility to
                    // replay the animation later.
                    showSelfAvatar()

                    //点击打开信物礼物面板
                    binding?.tvSendZalvonor?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            dismissDialogAction?.invoke()

                            // The gift panel event is posted on the main thread 200 ms after the
                            // dismiss callback instead of in the same pass.
                            ThreadUtils.runOnMainDelayed(200) {
                                //打开礼物面板
                                val bean: OpenGiftPanelBean = OpenGiftPanelBean()
                                bean.firstMode = GiftMode.ZALVONOR
                                bean.useNewMemberPanel = false
                                EventBusHelper.post2(DialogEvent("gift_panel", bean))
                            }

                        }
                    })
                }
            } else {
                binding?.tvSendZalvonor?.gone()
                binding?.svgaSelfAvatar?.gone()
                binding?.ivAvatarRight?.show()
                binding?.ivAvatarRight?.setImageResource(DrawableIds.placeholderAvatar)
            }
        }

//         设置进度
        //控制进度条显示
        if (data.showProgress && data.relation != null) { //条件符合，同时控制高度

            // The card is made 119 dp tall whenever progress is shown, by changing its existing
            // layout params in place.
            binding?.layoutCpCard?.layoutParams?.let {
                it.height = ViewUtils.dp(119)
            }

            //是否能获得水晶
            data.relation?.self_user?.id?.let {
                    // Progress needs a self_user id; without one the progress container keeps
                    // whatever visibility it already had.
                    id ->
                requestCpCanGetCrystal(id) { bean ->
                    if (bean?.can_get != null) {
                        binding?.clProgress?.show()
                        if (bean.can_get) {
                            try {
                                // The round length defaults to 30 when it is null and is also
                                // replaced by 30 when it is 0, so the divisor is never zero.
                                // Example: 12 minutes live in a 40-minute round gives 12 / 40 *
                                // 100 = 30 percent. Null live minutes give 0.
                                var onLiveTotalMins = data.relation?.on_live_one_round_mins ?: 30
                                val barMax = if (onLiveTotalMins == 0) 30 else onLiveTotalMins
                                binding?.progressBar?.progress = (((data.relation?.on_live_mins ?: 0) / barMax.toFloat() * 100).toInt())


                                val textString: String = LocaleManager.getFormattedString(StringRes2.onLiveMinsFormat,
                                    "${data.relation?.on_live_mins}/${barMax}"
                                )
                                // The colour span covers the first occurrence of the minutes value
                                // in the formatted text. Example: with 12 minutes and text
                                // containing 12/40, the characters 12 turn #FF1E62.
                                val spanString: String = "${data.relation?.on_live_mins}"
                                val sb: SpannableStringBuilder = SpannableStringBuilder()
                                sb.append(textString)
                                sb.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF1E62")),
                                    textString.indexOf(spanString),
                                    textString.indexOf(spanString) + spanString.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                binding?.tvProgress?.text = sb
                            }catch (e: Throwable) {

                            }

                        } else {
                            // When crystals cannot be earned, the bar is shown full and the text
                            // switches to the unavailable message.
                            binding?.progressBar?.progress = 100
                            binding?.tvProgress?.text = LocaleManager.getString2(StringRes2.crystalUnavailableText)
                        }
                    }
                }
            }

        } else {
            // Without progress, a card with rings keeps the 119 dp height and makes the progress
            // container invisible so its space stays reserved. A card without rings shrinks to 80
            // dp and removes the container.
            if ((data.relation?.rings?.size ?: 0) > 0) {
                binding?.clProgress?.invisible()

                binding?.layoutCpCard?.layoutParams?.let {
                    it.height = ViewUtils.dp(119)
                }

            }else {
                binding?.clProgress?.gone()

                binding?.layoutCpCard?.layoutParams?.let {
                    it.height = ViewUtils.dp(80)
                }

            }
        }

    }

    fun onResume() {
        // The avatar animation is replayed on resume only while its view is visible. It stays
        // visible only in the no-relation case with the zalvonor button.
        if (binding?.svgaSelfAvatar?.visibility == View.VISIBLE) {
            showSelfAvatar()
        }
    }

    /**
     * Replaces the previous callback; passing null leaves the avatar listeners in place, but taps
     * then invoke nothing.
     */
    fun setAction(action: ((String?) -> Unit)?) {
        clickAvatarAction = action
    }

    /**
     * This is invoked before the zalvonor gift panel is requested.
     */
    fun setDismissAction(action: () -> Unit) {
        // Only the latest action is kept; earlier ones are discarded.
        dismissDialogAction = action
    }
}
