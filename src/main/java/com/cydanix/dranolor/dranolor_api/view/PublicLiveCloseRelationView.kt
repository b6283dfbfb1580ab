/*
 * Fills up to three friend slots from the caller's list, then compares the signed-in member with
 * targetMember to choose between a gift entry with an animated self avatar and a tip. bindData
 * does all the binding. setAction and setDismissAction only store callbacks, which the click
 * listeners read when a click happens, so they work whether set before or after binding. onResume
 * restarts the self avatar animation only while that view is visible.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import app.text.isNullish
import app.queue.ThreadUtils
import image.loadUrlWithDefaults
import com.cydanix.DangerousFuncChecker
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.showIf
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewCloseRelationBinding
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import review.isAdsReviewNotActive
import app.event5.DialogEvent
import app.event.EventBusHelper
import app.room.panel.GiftMode

/**
 * Shows up to three close friends of targetMember, plus either an entry for the current user to
 * send a zalvonor gift or, on their own panel, a tip.
 */
class PublicLiveCloseRelationView : ConstraintLayout {
    /**
     * Inflated and attached to this layout when the view is constructed; every use goes through
     * ?., so a null binding silently skips the update.
     */
    private var binding: PublicLiveViewCloseRelationBinding? =
        PublicLiveViewCloseRelationBinding.inflate(LayoutInflater.from(context), this, true)

    // 头像点击回调
    private var clickAvatarAction: ((String?) -> Unit)? = null
    /**
     * Invoked before the gift panel event is posted, so the host can close its dialog first.
     */
    private var dismissDialogAction: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)


    /**
     * Only intimacy_relation 2, 3 and 4 set a background; any other value, such as 0 or 1, leaves
     * the TextView's current background as it was.
     */
    private fun setRelationBg(intimacyRelation: Int, tv: TextView?) {
        when (intimacyRelation) {
            2 ->
                tv?.setBackgroundResource(DrawableIds.intimacyRelationBg2)
            3 ->
                tv?.setBackgroundResource(DrawableIds.intimacyRelationBg3)
            4 ->
                tv?.setBackgroundResource(DrawableIds.intimacyRelationBg4)
        }
    }

    /**
     * stopEffect clears any running play before showEffectTo restarts it with loops set to -1;
     * key_portrait gets the member's avatar, or an empty string when avatar is null.
     */
    private fun showSelfAvatarSvga(selfMember: Member) {
        this.binding?.svgaSelfAvatar?.let {
            it.stopEffect()
            it.setmLoops(-1)
            it.showEffectTo(
                "public_live_dialog_self_avatar.svga",
                arrayOf("key_portrait"),
                arrayOf(selfMember.avatar ?: ""),
                true,
                intArrayOf(UiKitSVGAImageView.defaultLoopValue()),
                null,
                ""
            )
        }
    }


    /**
     * Slots are only ever shown here, never hidden, so binding a two-item list after a three-item
     * one leaves the third slot showing old data. Entries past index 2 get no slot but are still
     * checked for the current member.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(hasCpWithMe: Boolean, data: List<RalrirelFriendBean>?, targetMember: Member?) {
        //有CP的情况下，如果没有密友，就静默不显示
        if (hasCpWithMe && (data == null || data.isEmpty())) {
            visibility = View.GONE
            return
        }

        //审核套是否隐藏
        val currentMember = AuthManager.getInstance().currentMember
        // Runs only after the early return, so an empty list with a CP keeps the view GONE and
        // skips this visibility check.
        showIf(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))

        // Becomes true if the current member's id matches any entry's user id, including entries
        // past the third; for example, a match at index 3 still hides the add-self entry.
        var hadAddLiked = false
        data?.forEachIndexed { index, ralrirelFriendBean ->
            when (index) {
                0 -> {
                    binding?.flFriend1?.show()
                    loadUrlWithDefaults(binding?.ivAvatar1, ralrirelFriendBean.user?.avatar_url, isCircle = true)
                    // The score text wins whenever it is not nullish; relationName is the
                    // fallback.
                    if (ralrirelFriendBean.intimacy_score_text.isNullish()) binding?.tvRelation1?.text = ralrirelFriendBean.relationName else binding?.tvRelation1?.text = ralrirelFriendBean.intimacy_score_text
                    setRelationBg(ralrirelFriendBean.intimacy_relation, binding?.tvRelation1)
                    // The lambda captures this entry, so a click reports its user id (possibly
                    // null) to whatever clickAvatarAction holds at click time.
                    binding?.flFriend1?.setOnClickListener {
                        clickAvatarAction?.invoke(ralrirelFriendBean.user?.id)
                    }
                }
                1 -> {
                    binding?.flFriend2?.show()
                    loadUrlWithDefaults(binding?.ivAvatar2, ralrirelFriendBean.user?.avatar_url, isCircle = true)
                    if (ralrirelFriendBean.intimacy_score_text.isNullish()) binding?.tvRelation2?.text = ralrirelFriendBean.relationName else binding?.tvRelation2?.text = ralrirelFriendBean.intimacy_score_text
                    setRelationBg(ralrirelFriendBean.intimacy_relation, binding?.tvRelation2)
                    binding?.flFriend2?.setOnClickListener {
                        clickAvatarAction?.invoke(ralrirelFriendBean.user?.id)
                    }
                }
                2 -> {
                    binding?.flFriend3?.show()
                    loadUrlWithDefaults(binding?.ivAvatar3, ralrirelFriendBean.user?.avatar_url, isCircle = true)
                    if (ralrirelFriendBean.intimacy_score_text.isNullish()) binding?.tvRelation3?.text = ralrirelFriendBean.relationName else binding?.tvRelation3?.text = ralrirelFriendBean.intimacy_score_text
                    setRelationBg(ralrirelFriendBean.intimacy_relation, binding?.tvRelation3)
                    binding?.flFriend3?.setOnClickListener {
                        clickAvatarAction?.invoke(ralrirelFriendBean.user?.id)
                    }
                }
            }
            if (currentMember.id == ralrirelFriendBean.user?.id) {
                hadAddLiked = true
            }
        }
        //如果是自己的Panel,不活点赞入口
        if (currentMember.id != targetMember?.id) {
            //如果自己不在密友列表里，就显示添加点赞
            if (!hadAddLiked && !hasCpWithMe) {
                // Shown only when the current member is absent from the list and has no CP with
                // the target; either condition alone hides it.
                binding?.flAddSelf?.show()
            } else {

                binding?.flAddSelf?.hide()
            }
            showSelfAvatarSvga(currentMember)
            // NoDoubleClickListener filters repeated taps. The dialog is dismissed first, then the
            // gift_panel event with ZALVONOR mode is posted on the main thread 200 ms later, so it
            // arrives after the dismiss call has run.
            binding?.tvOpenGiftPanel?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissDialogAction?.invoke()
                    ThreadUtils.runOnMainDelayed(200) {
                        val bean = OpenGiftPanelBean()
                        bean.firstMode = GiftMode.ZALVONOR
                        bean.useNewMemberPanel = false
                        EventBusHelper.post2(DialogEvent("gift_panel", bean))
                    }
                }

            })

            binding?.svgaSelfAvatar?.show()
            binding?.tvOpenGiftPanel?.show()
            binding?.ivSelfTip?.hide()
        } else {
            // Reached when the current member's id equals targetMember's id; a null targetMember
            // ends up here only if the current member's id is also null.
            binding?.svgaSelfAvatar?.hide()
            binding?.tvOpenGiftPanel?.hide()
            binding?.ivSelfTip?.show()
        }
    }


    // 页面从后台返回前台后，重置下svga
    fun onResume() {
        // Visible only if the last bindData took the gift-entry branch. Reads currentMember again
        // instead of using the member bound earlier.
        if (binding?.svgaSelfAvatar?.visibility == VISIBLE)
            showSelfAvatarSvga(AuthManager.getInstance().currentMember)
    }

    /**
     * Shared by all three slot listeners; passing null turns avatar clicks into no-ops without
     * removing the listeners.
     */
    fun setAction(action: ((String?) -> Unit)?) {
        clickAvatarAction = action
    }

    fun setDismissAction(action: () -> Unit) {
        dismissDialogAction = action
    }
}
