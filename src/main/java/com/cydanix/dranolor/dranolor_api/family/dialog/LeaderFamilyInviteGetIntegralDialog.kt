/*
 * A dialog about an integral reward tied to a member. It shows a title formatted with memberName
 * and builds a description from localized text, the member name, a framed avatar and reward
 * figures from configuration. Router.inject runs before inflation; then onViewCreated sizes the
 * window, and initView fills the title, starts the description and makes both buttons dismiss. The
 * avatar bitmap is requested by URL, and the description is built once without it and again when
 * it arrives. Unlike the invite dialog, it sends no request and sets no cancel flags.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat

import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router

import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogLeaderGetIntegralBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration

import app.textspan.AutoHeightImageSpan

import app.util5.dpToPx

class LeaderFamilyInviteGetIntegralDialog: BaseDialogFragment() {

    private var mBinding: DialogLeaderGetIntegralBinding?=null

    var memberName = ""

    var memberAvatar = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation so that any field values it sets are in place for the title and
        // the avatar request in initView.
        Router.inject(this)

        // Reuses the binding if the view is created again.
        if (mBinding == null) {
            mBinding =
                DialogLeaderGetIntegralBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }
    private fun initView() {
        mBinding?.run {
            val config = ConfigManager.moduleConfig.get() as AppConfiguration?
            val redPacketConfig = config?.sign_mic_red_packet_config
            redPacketConfig?.ld_invite_dlg_integral
            redPacketConfig?.ld_invite_tomorrow_on_mic_reward_integral
            // memberName fills the localized title format.
            tvTitle.text = LocaleManager.getFormattedString(StringRes2.integralTitle,memberName)
            bindInviteDesc()
            // Both buttons only dismiss; dismissAllowingStateLoss does not throw if the fragment
            // state was already saved.
            btnConfirm.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            btnClose.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    // Builds the text without the avatar at once and again when the avatar has loaded
    private fun bindInviteDesc(){
        // Requested at 20dp and scaled by drawAvatar into a 16dp square; a null result leaves the
        // version without the avatar.
        ImageLoader.loadUrlWithCallback(context,memberAvatar,20.dpToPx(),20.dpToPx(),true) {
            if (it != null) bindInviteDescWithBmp(it)
        }
        // Built immediately, so nothing waits on the image; a later callback rebuilds it with the
        // avatar.
        bindInviteDescWithBmp(null)
    }

    private fun bindInviteDescWithBmp(bitmapLeader: Bitmap?){
        val config = ConfigManager.moduleConfig.get() as AppConfiguration?
        var config2 = config?.sign_mic_red_packet_config

        // Order: prefix, optional avatar span, memberName, then the formatted reward text.
        var spanJoinFamily = SpannableStringBuilder(LocaleManager.getString2(StringRes2.integralPrefix))
        bitmapLeader?.run {
            spanJoinFamily.append(drawAvatar(this))
        }
        spanJoinFamily.append(memberName)

        // Falls back to 30 minutes and 300 integral when the config or a field is null, so with no
        // config the reward text is formatted from 30 and "300". minute is passed as a number,
        // while integral is converted to a string first.
        val minute = config2?.ld_invite_tomorrow_on_mic_minute ?: 30
        val integral = config2?.ld_invite_tomorrow_on_mic_reward_integral ?: 300
        spanJoinFamily.append(LocaleManager.getFormattedString(StringRes2.integralReward,minute,integral.toString()))

    }

    /**
     * Same drawing as in the invite dialog. The result is empty without a context or with a zero
     * size, because createBitmap rejects zero dimensions. Otherwise the frame fills 18dp and the
     * avatar is drawn over it, inset 1dp per edge.
     */
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder{
        var spanAvatar = SpannableStringBuilder()

        context?.let {
            val reactWidth = 18.dpToPx()
            val reactHeight = 18.dpToPx()
            if (reactWidth > 0) {

                val destBitmap = Bitmap.createBitmap(reactWidth,reactHeight,Bitmap.Config.ARGB_8888)
                val canvas = Canvas(destBitmap)
                val avatarFrame = ResourcesCompat.getDrawable(it.resources, DrawableIds.avatarFrame,null)
                avatarFrame?.bounds = Rect(0,0,reactWidth,reactHeight)
                avatarFrame?.draw(canvas)

                avatarBitmap?.run {
                    val bitmapDrawable = BitmapDrawable(it.resources,avatarBitmap)
                    bitmapDrawable.bounds = Rect(1.dpToPx(),1.dpToPx(),17.dpToPx(),17.dpToPx())
                    bitmapDrawable.draw(canvas)
                }

                // Only the placeholder characters carry the image span, and the space after them
                // stays plain text before the name.
                val span = AutoHeightImageSpan(it,destBitmap)
                spanAvatar.append("<img>")
                spanAvatar.append(" ")
                spanAvatar.setSpan(span,0,"<img>".length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spanAvatar
    }


}
