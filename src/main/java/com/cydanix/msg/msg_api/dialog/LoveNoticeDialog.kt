/*
 * Shows a fixed-size centred card with an avatar, nickname and message text taken from a
 * ChatToBossData passed in the arguments. A ten-second CountDownTimer is started once, when the
 * binding is first inflated. It rewrites the chat button label each second and dismisses the
 * dialog when it ends, and onDestroy cancels it. Tapping the chat button dismisses the dialog at
 * once and, when chat_id is present, builds the conversation detail route for that chat.
 */
package com.cydanix.msg.msg_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.router2.Router
import app.text.isNullish
import com.cydanix.msg.msg_api.databinding.MsgDialogLoveNoticeBinding
import com.cydanix.msg.msg_common.msg.bean.ChatToBossData
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class LoveNoticeDialog : BaseDialogFragment() {
    private var mData: ChatToBossData? = null
    private var mBinding: MsgDialogLoveNoticeBinding? = null
    /**
     * Created in startCountDown and cancelled in onDestroy, so no tick or finish callback fires
     * after the dialog is destroyed.
     */
    private var mCountDownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(data: ChatToBossData?): LoveNoticeDialog {
            val fragment = LoveNoticeDialog()
            val bundle = Bundle()
            bundle.putSerializable(LOVE_NOTICE_DATA, data)
            fragment.arguments = bundle
            return fragment
        }

        const val LOVE_NOTICE_DATA = "love_notice_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = arguments?.getSerializable(LOVE_NOTICE_DATA) as? ChatToBossData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject2(this)
        // initView runs only on the first inflation, so the timer and listeners are set up once
        // even if onCreateView is called again.
        return mBinding?.root ?: run {
            mBinding = MsgDialogLoveNoticeBinding.inflate(inflater, container, false)
            initView()
            return@run mBinding?.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 302 x 324 dp matches the window size set in onStart.
        ImageLoader.loadBackgroundWithDefaults(mBinding?.root, AppResIds.loveNoticeBackground, dpToPx(302), dpToPx(324))
        mBinding?.ivClose?.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        mBinding?.avatarView?.showAvatarWithPath(mData?.avatar_url, mData?.svga_name)
        mBinding?.tvNickname?.text = mData?.nickname
        mBinding?.tvContent?.text = mData?.content
        startCountDown()
        mBinding?.tvChat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@LoveNoticeDialog.dismissAllowingStateLoss()
                // Dismissal happens before this check, so a missing chat_id still closes the
                // dialog.
                if (mData?.chat_id.isNullish()) {
                    return
                }
                Router.route("/msg/conversation_detail")
                    .addParameter("conversation_id", mData?.chat_id)
                    .addParameter("from_page", "LoveNoticeDialog")
                    .build()
            }
        })
    }

    private fun startCountDown() {
        mCountDownTimer = object : CountDownTimer(10 * 1000L, 1000L) {
            override fun onFinish() {
                this@LoveNoticeDialog.dismissAllowingStateLoss()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time and the +1 rounds it up for display:
                // 9400 ms gives 9 and shows 10s, and 400 ms gives 0 and shows 1s.
                val second = (millisUntilFinished / 1000).toInt()
                mBinding?.tvChat?.text = LocaleManager.getString2(StringResIds.loveNoticeButtonText) + "（" + (second + 1) + "s）"
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Window settings are applied before super.onStart so they are in place when the dialog is
     * shown. The null background and zero decor padding let the 302 x 324 dp card fill the window
     * edge to edge.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dpToPx(302)
        dialog?.window?.attributes?.height = dpToPx(324)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
