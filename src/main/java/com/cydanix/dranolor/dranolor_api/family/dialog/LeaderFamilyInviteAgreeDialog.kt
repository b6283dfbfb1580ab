/*
 * Shows a dialog asking the user to accept a named member's invitation into a named family, with
 * that member's avatar drawn inline in the question. The member fields are set before the view is
 * used. initView builds the question text and wires the two buttons. Accepting sends a reply for
 * memberId through LiveRoomManager. The text is built first without an avatar and rebuilt when the
 * image loader returns a bitmap, and a successful reply refreshes member and red packet data and
 * closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.auth5.AuthManager
import app.dranolor.LiveRoomManager
import app.dranolor.floatview.RedPacketCountDown
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.textspan.AutoHeightImageSpan
import app.util5.dpToPx
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogFemaleAgreeFamilyInviteBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

open class LeaderFamilyInviteAgreeDialog : BaseDialogFragment() {

    private var mBinding: DialogFemaleAgreeFamilyInviteBinding? = null

    var rewardAmount: Long = 0

    var memberId: String = ""

    var memberName: String = ""

    var memberAvatar: String = ""

    var familyName: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the binding exists and before initView reads the member fields, so any
        // values it injects are in place when the text is built.
        Router.inject(this)
        // An existing binding is reused, so the view is only inflated once.
        if (mBinding == null) {
            mBinding = DialogFemaleAgreeFamilyInviteBinding.inflate(
                inflater,
                container,
                false
            )
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window exists by then; the dialog spans the
        // full screen width and sizes its height to its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initView() {
        // Returns without wiring anything if no view was inflated.
        val binding = mBinding ?: return
        bindInviteDesc()
        binding.agreeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                agree()
            }
        })

        binding.iconImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Closing through the icon sends no reply for the invite.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun bindInviteDesc() {
        ImageLoader.loadUrlWithCallbackWithDefaults(
            context = context,
            url = memberAvatar,
            targetWidth = 20.dpToPx(),
            targetHeight = 20.dpToPx(),
            isCircle = true,
            callback = { it?.let { bindInviteDescWithBmp(it) } })
        // Builds the text right away without an avatar; the callback above rebuilds it with the
        // avatar only when it delivers a non-null bitmap.
        bindInviteDescWithBmp(null)
    }

    private fun bindInviteDescWithBmp(bmp: Bitmap?) {
        // The result reads prefix, space, avatar span, member name, middle text, family name,
        // suffix and a full-width question mark; each call starts from an empty builder, so a
        // rebuild replaces the earlier text.
        val str = SpannableStringBuilder(LocaleManager.getString2(StringRes2.inviteDescPrefix) + " ")
        bmp?.let { str.append(drawAvatar(bmp)) }
        str.append(memberName)
        str.append(LocaleManager.getString2(StringRes2.inviteDescMiddle))
        str.append(familyName)
        str.append(LocaleManager.getString2(StringRes2.inviteDescSuffix) + "？")
        mBinding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.titleText?.setText(str, TextView.BufferType.SPANNABLE)
    }

    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        context?.let {
            val height = 18.dpToPx()
            val width = 18.dpToPx()
            // If 18dp converts to zero pixels, nothing is drawn and an empty builder is returned,
            // which is also the result when there is no context.
            if (width > 0) {
                val myDrawableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(myDrawableBitmap)
                // The border fills the whole 18dp square, and the avatar is then drawn over it
                // inset by 1dp on each side, as a 16dp square from 1dp to 17dp.
                ResourcesCompat.getDrawable(it.resources, DrawableIds.avatarBorder, null)
                    ?.apply {
                        bounds = Rect(0, 0, width, height)
                    }
                    ?.draw(canvas)
                val avatarDrawable = avatarBitmap?.let { bm ->
                    BitmapDrawable(it.resources, bm)
                }
                avatarDrawable?.apply {
                    bounds = Rect(1.dpToPx(), 1.dpToPx(), 17.dpToPx(), 17.dpToPx())
                }?.draw(canvas)
                val imgAutoSpan = AutoHeightImageSpan(it, myDrawableBitmap)
                val s: String = "<img>"
                spannable.append(s)
                spannable.append(" ")
                // The span covers the five placeholder characters so the image is shown in their
                // place; the trailing space stays outside the span and separates the image from
                // the name.
                spannable.setSpan(imgAutoSpan, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    private fun agree() {
        // This is the only caller of the request method, and it always passes true.
        handlerFamilyInviteRequest(true)
    }

    /**
     * 同意或拒绝家族邀请
     */
    private fun handlerFamilyInviteRequest(isAgree: Boolean) {
        // A blank id stops here with a toast and no request.
        if (memberId.isNullish()) {
            ToastUtils.show("member_id is null")
            return
        }
        // Only a successful reply refreshes member data, refetches the user's own red packet info
        // and closes; a failed reply leaves the dialog open for another try.
        LiveRoomManager().replyGameInvite(isAgree, memberId) { res, _ ->
            if (res) {
                AuthManager.getMemberManager().refreshMember { }
                RedPacketCountDown.fetchSelfRedPacketInfo()
                dismissAllowingStateLoss()
            }
        }
    }
}
