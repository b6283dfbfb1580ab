/*
 * Shows a full-screen dialog with two circular avatars over a fixed background, a close button and
 * an express button whose label shows a gold-coin icon followed by a cost. The caller passes the
 * avatars and the click callback through bindData before the view is created, because initView
 * reads the avatars only on the first inflate. When the view is first built, checkRelation sends
 * one asynchronous request. ExpressLoveCallback turns its outcome into a (canExpress, cost) pair,
 * and initView uses that pair to fill in the button label. Tapping the express button runs the
 * bound callback and then dismisses the dialog.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import network.ApiCall
import app.errorhandling.ApiResponseCallback
import app.chat.net.ChatApi
import app.common2.AppState
import app.config2.ConfigManager
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.router2.Router
import app.textspan.AutoHeightImageSpan
import com.cydanix.msg.msg_api.databinding.DialogCpSpaceExpressLoveBinding
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.MemberCpExpressLoveBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class CpSpaceExpressLoveDialog : BaseDialogFragment() {
    /**
     * Stays set across onCreateView calls. A non-null value means initView has already run, so the
     * listeners and the request are not repeated.
     */
    private var mBinding: DialogCpSpaceExpressLoveBinding? = null
    /**
     * If bindData was never called, this is null and tapping express only dismisses the dialog.
     */
    private var mClickExpress: (() -> Unit)? = null
    /**
     * Both avatar URLs are read only when the view is first inflated, so setting them afterwards
     * has no visible effect.
     */
    private var mAvatar1: String? = null
    private var mAvatar2: String? = null

    fun bindData(
        avatar1: String?,
        avatar2: String?,
        cb: () -> Unit
    ) {
        mAvatar1 = avatar1
        mAvatar2 = avatar2
        mClickExpress = cb
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.attach(this)
        // 防止重复创建
        if (mBinding == null) {
            mBinding = DialogCpSpaceExpressLoveBinding.inflate(inflater, container, false)
            initView()
        }
        // When the view is recreated, the earlier root is returned with its listeners and label
        // already set.
        return mBinding?.root
    }

    private fun initView() {
        ImageLoader.loadResourceWithDefaults(
            mBinding?.ivBg,
            AppResIds.expressLoveBg
        )
        ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar1, mAvatar1, isCircle = true)
        ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar2, mAvatar2, isCircle = true)
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.tvExpress?.setOnClickListener(object : NoDoubleClickListener() {
            // The bound callback runs before the dismissal, while the fragment is still attached.
            override fun onNoDoubleClick(v: View?) {
                mClickExpress?.let {
                    it.invoke()
                }
                dismissAllowingStateLoss()
            }
        })

        // The label is set only after the request finishes, so until then the button shows
        // whatever text the layout gives it.
        checkRelation { canExpress, expressCost ->
            var cost = expressCost
            // canExpress is false only on an error or exception, and then cost is null. For
            // example, if the config chain is also null, the cost becomes 0 and the label ends
            // with the icon followed by 0.
            if (!canExpress) {
                // 因为请求失败导致的错误，需要处理下价格
                cost = ConfigManager.moduleConfig.get()?.tt_ab_switch?.ab_cp_space_switch?.express_love_cost ?: 0
            }
            mBinding?.tvExpress?.text = SpannableStringBuilder()
                .append("${LocaleManager.getString2(StringResIds.express_love_label)}")
                .append(drawImg(BitmapFactory.decodeResource(context?.resources, AppResIds.express_love_gold_icon)))
                .append("$cost")
        }
    }

    /**
     * Draws the given bitmap scaled into a square of DensityUtil.toPx(15f) on each side and
     * returns it as an image span followed by a space. If the size is 0 or less, it returns an
     * empty builder.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val maxImageHeight = DensityUtil.toPx(15f)
        val maxImageWidth = DensityUtil.toPx(15f)

        if (maxImageWidth > 0) {
            // The new bitmap starts blank, so a null input still gives a transparent square that
            // takes up space in the text.
            val mm = Bitmap.createBitmap(maxImageWidth, maxImageHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mm)
            giftBitmap?.let {
                val tempDrawable = BitmapDrawable(context?.resources, it)
                tempDrawable.setBounds(Rect(0, 0, maxImageWidth, maxImageHeight))
                tempDrawable.draw(canvas)
            }
            val imageSpan = AutoHeightImageSpan(AppState.context, mm)
            // The placeholder is exactly 5 characters, so the span over 0 to 5 replaces all of it
            // with the image. The space after it stays visible as a gap before the cost.
            spannableStringBuilder.append("<img>")
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 检查是否能够表白
     */
    private fun checkRelation(cb: (canExpress: Boolean, expressCost: Int?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java)
            .checkCpExpressLove()
            .enqueue(ExpressLoveCallback(cb))
    }

    /**
     * Maps the three request outcomes onto two values: only success reports true.
     */
    class ExpressLoveCallback(private val cb: (canExpress: Boolean, expressCost: Int?) -> Unit) : ApiResponseCallback<MemberCpExpressLoveBean>() {
        override fun onError(call: ApiCall<ResponseBaseBean<MemberCpExpressLoveBean>>, error: ApiResult?) {
            cb.invoke(false, null)
        }

        override fun onException(call: ApiCall<ResponseBaseBean<MemberCpExpressLoveBean>>, e: Throwable) {
            cb.invoke(false, null)
        }

        override fun onSuccess(call: ApiCall<ResponseBaseBean<MemberCpExpressLoveBean>>, data: MemberCpExpressLoveBean?) {
            // A null body still counts as success, with a cost of 0.
            cb.invoke(true, data?.gold_num ?: 0)
        }
    }

    /**
     * Makes the window fill the screen with no background and no padding before super.onStart
     * runs. A touch outside the content cancels the dialog.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
