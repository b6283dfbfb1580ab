/*
 * A dialog that cannot be cancelled and asks whether to invite one member to a group, then sends
 * that invite. In onCreateView, Router.inject runs before the binding is used. Next, onViewCreated
 * sizes the window, and initView wires the buttons and builds the description. The description is
 * a spannable line made from localized text, the member name and a small framed avatar bitmap, and
 * it is rebuilt when the avatar image arrives. Pressing invite calls inviteToGroup with the
 * current room id and memberId, and the dialog closes only on success.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.config2.ConfigManager

import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogLeaderFamilyInviteBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration

import app.util5.dpToPx

import app.textspan.AutoHeightImageSpan

class LeaderFamilyInviteDialog: BaseDialogFragment() {

    private var mBinding: DialogLeaderFamilyInviteBinding?=null

    /**
     * Empty by default; inviteJoinFamily refuses to send while this is nullish.
     */
    var memberId = ""

    var memberName = ""

    /**
     * Image URL given to ImageLoader; the loaded bitmap becomes the inline avatar in the
     * description.
     */
    var memberAvatar = ""

    var showReward = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation so that any field values it sets are in place when initView reads
        // them.
        Router.inject(this)

        // Reuses the binding if the view is created again; cancel rules are set only on the first
        // inflate.
        if (mBinding == null) {
            mBinding =
                DialogLeaderFamilyInviteBinding.inflate(inflater, container, false)
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)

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
            config?.sign_mic_red_packet_config
            bindInviteDesc()
            btnInvite.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    inviteJoinFamily()
                }
            })
            btnCancel.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // dismissAllowingStateLoss closes the dialog without throwing if the fragment
                    // state was already saved.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    // Shows the text without the avatar at once and again when the avatar has loaded
    private fun bindInviteDesc(){
        // Requests the avatar at 20dp, and drawAvatar later scales it into a 16dp square inside an
        // 18dp frame. A null result is ignored, so the plain text stays.
        ImageLoader.loadUrlWithCallback(context,memberAvatar,20.dpToPx(),20.dpToPx(),true) {
            if (it != null) bindInviteDescWithBmp(it)
        }
        // Runs right after the request, so the text appears without waiting for the image; if the
        // callback fires later, it replaces this text with the avatar version.
        bindInviteDescWithBmp(null)
    }

    private fun bindInviteDescWithBmp(bitmapLeader: Bitmap?){
        // Built in order: prefix, optional avatar span, memberName, then " ," plus the question
        // and "? ". With no bitmap the result is prefix + memberName + " ,question? ".
        var spanJoinFamily = SpannableStringBuilder(LocaleManager.getString2(StringRes2.inviteDescPrefix))
        bitmapLeader?.run {
            spanJoinFamily.append(drawAvatar(this))
        }
        spanJoinFamily.append(memberName)
        spanJoinFamily.append(" ," + LocaleManager.getString2(StringRes2.inviteQuestion) + "? ")
        // Lets any clickable spans in the text respond to taps, and BufferType.SPANNABLE keeps the
        // avatar span on the text.
        mBinding?.tvDesc?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.tvDesc?.setText(spanJoinFamily,TextView.BufferType.SPANNABLE)
    }


    /**
     * Returns an empty builder when the fragment has no context, so the caller appends nothing.
     */
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder{
        var spanAvatar = SpannableStringBuilder()

        context?.let {
            val reactWidth = 18.dpToPx()
            val reactHeight = 18.dpToPx()
            // Bitmap.createBitmap throws for a zero size, so a zero conversion skips the avatar.
            if (reactWidth > 0) {

                val destBitmap = Bitmap.createBitmap(reactWidth,reactHeight,Bitmap.Config.ARGB_8888)
                val canvas = Canvas(destBitmap)
                val avatarFrame = ResourcesCompat.getDrawable(it.resources, DrawableIds.avatarFrame,null)
                avatarFrame?.bounds = Rect(0,0,reactWidth,reactHeight)
                // The frame is painted first over the whole 18dp square, and the avatar then
                // covers it inset by 1dp per edge (1dp to 17dp), leaving a 1dp ring of frame. If
                // the frame drawable is null, only the avatar is drawn.
                avatarFrame?.draw(canvas)

                avatarBitmap?.run {
                    val bitmapDrawable = BitmapDrawable(it.resources,avatarBitmap)
                    bitmapDrawable.bounds = Rect(1.dpToPx(),1.dpToPx(),17.dpToPx(),17.dpToPx())
                    bitmapDrawable.draw(canvas)
                }

                val span = AutoHeightImageSpan(it,destBitmap)
                // The span covers only the five placeholder characters, and the trailing space
                // stays plain to separate the image from the name. EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                spanAvatar.append("<img>")
                spanAvatar.append(" ")
                spanAvatar.setSpan(span,0,"<img>".length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spanAvatar
    }

    private fun inviteJoinFamily() {
        // A nullish memberId shows a toast instead of sending a request.
        if (!memberId.isNullish()){
            NetworkManager.createService(DranoLorApi::class.java)
                .inviteToGroup(DranoLorState.currentRoom?.id,memberId)
                .enqueueApi {
                    // Only success closes the dialog; on failure the error is shown and the dialog
                    // stays open, so invite can be pressed again.
                    onSuccess = { _, _ ->
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.inviteSuccess))
                        dismissAllowingStateLoss()
                    }
                    onError = { _,_ ->
                    }
                    onFailure = { _,it ->
                        ApiErrorHandler.showException(AppState.context,it)
                    }
                }
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.memberIdEmpty))
        }
    }
}
