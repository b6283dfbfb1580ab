/*
 * Shows a centered reward dialog whose text joins a formatted cash amount and a VIP day count
 * taken from checkInInfo, which Router.inject fills in during onCreate. onCreate injects the
 * argument and registers with the event bus, onCreateView inflates the binding once, onViewCreated
 * sizes the window and binds the views, onStart strips the default frame and shifts the window,
 * and onDestroy unregisters. Both buttons and any ModerationEvent close it through the guarded
 * dismissAllowingStateLoss.
 */
package com.velneto.check_in.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.com.wepartytt.check_in.databinding.DialogDailyCheckInGetRewardBinding
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.check_in.bean.DailyCheckInBean
import app.event4.ModerationEvent
import app.event.EventBusHelper
import app.image2.ImageLoader
import app.locale2.LocaleManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.R
import app.router2.Router

class DailyCheckInGetRewardDialog : BaseDialogFragment() {

    /**
     * Stays null unless injection supplies "reward_info", in which case initView shows a zero
     * amount and zero days.
     */
    var checkInInfo: DailyCheckInBean? = null

    private var mBinding: DialogDailyCheckInGetRewardBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Width is fixed at 360dp and height follows the content.
        dialog?.window?.setLayout(ViewUtils.dpToPx(360), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        mBinding?.apply {
            ImageLoader.loadBackgroundWithDefaults(
                bg, R.drawable.check_in_reward_bg,
                ViewUtils.dpToPx(180),
                ViewUtils.dpToPx(253)
            )
            ImageLoader.loadResourceWithDefaults(
                reward,
                R.drawable.check_in_reward_icon
            )
            // A null bean or a null awardRePacket falls back to 0L before formatting.
            val money =
                MoneyUtil.formatWithCurrency(checkInInfo?.awardRePacket ?: 0L)
            // With vip_use_day 3 the text is the formatted amount, then " & 3", the localized day
            // word and " VIP", with no space between the number and the day word.
            rewardText.text = money + " & " + (checkInInfo?.vip_use_day
                ?: 0) + LocaleManager.getString2(R.string.day) + " VIP"

            // Claiming only closes the dialog; nothing else happens in this class.
            btnClaim.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            close.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    /**
     * Does nothing when the fragment is detached or has no fragment manager, so late clicks or bus
     * events after detach are ignored.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated so checkInInfo is already set when initView reads it.
        Router.inject(this)
        // Paired with unregister2 in onDestroy, so the subscription spans the whole fragment
        // lifetime, not just the view's.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so a later onCreateView returns the same root view
        // again.
        if (mBinding == null) mBinding =
            DialogDailyCheckInGetRewardBinding.inflate(inflater, container, false);
        return mBinding?.root

    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    /**
     * 退出登录时自动关闭窗口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        // Any ModerationEvent closes the dialog on the main thread, whatever its content.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        //去除默认的dialog边框
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // A null background removes the window's default frame drawable.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.apply {
            val attributes = attributes
            attributes.y = ViewUtils.dpToPx(-50)
            // Reassigning attributes is what applies the changed y offset to the window.
            this.attributes = attributes
        }
        // Outside taps no longer dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs both the binding and the dialog window, which exist only at this point.
        initView()
    }
}
