/*
 * Shows a full-screen dialog with two members' avatars, an enter button and a close view, and
 * dismisses itself when a countdown runs out. bindData must run before the view is created,
 * because onCreateView builds the binding once and initView reads the members, mode flag,
 * countdown start and callback stored by bindData. initView starts a self-reposting runnable on a
 * main-looper handler that ticks once a second. onDismiss clears that handler's queue, so no tick
 * outlives the dialog.
 */
package com.alrivio.zalvonor.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.ViewUtils
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.databinding.DialogCpSpaceEnterBinding

import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router

class CpSpaceEnterDialog : BaseDialogFragment() {

    private var mBinding: DialogCpSpaceEnterBinding? = null

    private var mMember1: Member? = null
    private var mMember2: Member? = null
    private var isAppStartUse: Boolean = false
    private var mClickCallback: (() -> Unit)? = null

    // 倒计时（秒）
    private var mCountDownSeconds: Long = 5
    // 倒计时Handler
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    // 倒计时Runnable
    private val countDownRunnable = object : Runnable {
        // The count drops before it is shown, so with a start of 5 the first tick, posted at once,
        // shows 4. Later ticks show 3 down to 0, and the tick after 0 takes the count to -1 and
        // dismisses, about five seconds after the start.
        override fun run() {
            mCountDownSeconds--
            mBinding?.tvCountDown?.text = String.format(LocaleManager.getString2(ZalvonorStrings.cpSpaceCountDown), mCountDownSeconds)
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        ImageLoader.loadResourceWithDefaults(mBinding?.ivBg, DrawableIds.cpSpaceEnterBg)
        // Falls back to avatar_url only when avatar is null.
        val url = mMember1?.avatar ?: mMember1?.avatar_url
        ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar1, url, isCircle = true)
        ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar2, mMember2?.avatar ?: mMember2?.avatar_url, isCircle = true)

        // App-start mode gets its own title and shows the tip, which is hidden otherwise.
        if (isAppStartUse) {
            mBinding?.tvTitle?.text = LocaleManager.getString2(ZalvonorStrings.cpSpaceEnterAppStart)
            mBinding?.tvTip?.apply { ViewUtils.show(this) }
        } else {
            mBinding?.tvTitle?.text = LocaleManager.getString2(ZalvonorStrings.cpSpaceEnter)
            mBinding?.tvTip?.apply { ViewUtils.hide(this) }
        }

        mBinding?.viewClose?.apply {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // The callback runs before routing, and the route receives member2's id as target_id and
        // member1's id as member_id.
        mBinding?.viewEnter?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mClickCallback?.invoke()
                Router.route("/open/dialog/cp/space")
                        .addParameter("target_id", mMember2?.id)
                        .addParameter("member_id", mMember1?.id)
                        .build()
                dismissAllowingStateLoss()
            }
        })

        // 启动倒计时
        startCountDown()
    }

    /**
     * Removing the pending runnable first keeps a single tick chain, so the count never drops
     * twice per second.
     */
    private fun startCountDown() {
        // 停止之前的倒计时
        mCountDownHandler.removeCallbacks(countDownRunnable)
        // 立即开始倒计时
        mCountDownHandler.post(countDownRunnable)
    }

    /**
     * Passing null removes everything posted to this handler, not only countDownRunnable.
     */
    private fun stopCountDown() {
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * These values are only stored, so calling this after the view exists changes neither the
     * shown avatars and title nor the running countdown.
     */
    fun bindData(member1: Member?, member2: Member?, isAppStartUse: Boolean = false, countDownSec: Long = 5L, cb: (() -> Unit)? = null) {
        this.isAppStartUse = isAppStartUse
        mMember1 = member1
        mMember2 = member2
        mCountDownSeconds = countDownSec
        mClickCallback = cb
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // A kept binding is reused without rerunning initView, so recreating the view neither
        // reloads the images nor restarts the countdown.
        if (mBinding == null) {
            mBinding = DialogCpSpaceEnterBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root ?: null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }

    /**
     * The window is made centered, borderless and full screen before super.onStart, and tapping
     * outside it cancels the dialog.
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
