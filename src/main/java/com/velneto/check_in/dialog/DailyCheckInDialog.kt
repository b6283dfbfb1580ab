/*
 * A dialog fragment that shows a seven-day check-in calendar and lets the user sign in for the day
 * that is currently signable. The caller stores the response with bindData before the view exists.
 * onViewCreated then runs initView, which sizes the window, loads the background, and either
 * dismisses when there is no data or calls bindDialogView to fill each day cell and the sign
 * button. A tap on that button calls CheckInManager.fetchSignStatus. On success it marks that day
 * as signed in the same list, rebinds, dismisses, opens a reward dialog for day 7 or shows a toast
 * otherwise, and posts a check-in event. Between onCreate and onDestroy the fragment is registered
 * on the event bus, so a ModerationEvent closes it.
 */
package com.velneto.check_in.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkin.CheckInManager
import com.com.wepartytt.check_in.databinding.DialogDailyCheckInBinding
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.check_in.bean.DailyCheckInBean
import com.velneto.check_in.bean.DailyCheckInResponseBean
import app.common2.ToastUtils
import app.event.EventBusHelper
import format.DataFormat
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.dailytask.DailyTaskCheckInEvent
import app.event4.ModerationEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.DrawableIds
import res.GuideTask
import app.router2.Router
import app.util5.NumberFormatter

class DailyCheckInDialog : BaseDialogFragment() {
    /**
     * Inflated only when still null in onCreateView and never cleared here, so a later view
     * creation reuses the first binding's root.
     */
    private var mBinding: DialogDailyCheckInBinding? = null

    /**
     * Must be set, through bindData, before onViewCreated runs; initView dismisses the dialog when
     * it is still null.
     */
    var checkInInfoBean: DailyCheckInResponseBean? = null

    @SuppressLint("SetTextI18n")
    fun bindDialogView(bean: DailyCheckInResponseBean?) {
        // Both guards return silently: a null bean, or a call made before onCreateView has
        // produced the binding, leaves the view untouched.
        if (null == bean) return
        if (null == mBinding) return

        // Each entry is routed by its days value. Values outside 1..7 are ignored, a duplicate day
        // lets the later entry overwrite the cell, and a day with no entry keeps its layout
        // defaults.
        bean.signList?.forEach { item ->
            when (item.days) {
                1 -> {
                    // Day 1 shows awardCoin; days 2, 4, 5 and 6 show mineCoin instead.
                    val coin =
                        NumberFormatter.formatWithSuffix(
                            item.awardCoin
                        )

                    mBinding!!.tvRewardDay1.text = "+$coin"

                    // 签到状态
                    when (item.signStatus) {
                        // Signed days are dimmed to 0.8 and show the received mark. The signable
                        // day is fully opaque with the mark hidden, and not-yet-signable days are
                        // dimmed with the mark hidden. A status outside the three constants leaves
                        // alpha and mark as they were.
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay1.alpha = 0.8F
                            ViewUtils.show(mBinding!!.ivReceivedDay1)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay1.alpha = 1.0F
                            ViewUtils.hide(mBinding!!.ivReceivedDay1)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay1.alpha = 0.8F
                            ViewUtils.hide(mBinding!!.ivReceivedDay1)
                        }
                    }
                }

                2 -> {
                    val coin =
                        NumberFormatter.formatWithSuffix(
                            item.mineCoin
                        )

                    mBinding!!.tvRewardDay2.text = "+$coin"

                    // 签到状态
                    when (item.signStatus) {
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay2.alpha = 0.8F
                            ViewUtils.show(mBinding!!.ivReceivedDay2)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay2.alpha = 1.0F
                            ViewUtils.hide(mBinding!!.ivReceivedDay2)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay2.alpha = 0.8F
                            ViewUtils.hide(mBinding!!.ivReceivedDay2)
                        }
                    }
                }

                3 -> {
                    // 红包多语言处理
                    val redStr =
                        LocaleManager.getString2(GuideTask.redPacket)
                    val amount =
                        MoneyUtil.formatWithCurrency(
                            item.awardRePacket
                        )

                    // The layout direction is set explicitly from the locale each time, so a
                    // rebind after a locale change also updates it.
                    if (LocaleManager.isRtlLayout) {
                        mBinding!!.tvRewardDay3.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    } else {
                        mBinding!!.tvRewardDay3.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    }

                    // With awardRePacket 0 or negative the cell shows only the localized
                    // red-packet label. With a positive amount it shows amount, "&", then the
                    // label, with no spaces.
                    if (item.awardRePacket > 0) {
                        mBinding!!.tvRewardDay3.text = "$amount&$redStr"
                    } else {
                        mBinding!!.tvRewardDay3.text = redStr
                    }

                    // 签到状态
                    when (item.signStatus) {
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay3.alpha = 0.8F
                            ViewUtils.show(mBinding!!.ivReceivedDay3)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay3.alpha = 1.0F
                            ViewUtils.hide(mBinding!!.ivReceivedDay3)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay3.alpha = 0.8F
                            ViewUtils.hide(mBinding!!.ivReceivedDay3)
                        }
                    }
                }

                4 -> {
                    val coin =
                        NumberFormatter.formatWithSuffix(
                            item.mineCoin
                        )

                    mBinding!!.tvRewardDay4.text = "+$coin"

                    // 签到状态
                    when (item.signStatus) {
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay4.alpha = 0.8F
                            ViewUtils.show(mBinding!!.ivReceivedDay4)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay4.alpha = 1.0F
                            ViewUtils.hide(mBinding!!.ivReceivedDay4)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay4.alpha = 0.8F
                            ViewUtils.hide(mBinding!!.ivReceivedDay4)
                        }
                    }
                }

                5 -> {
                    val coin =
                        NumberFormatter.formatWithSuffix(
                            item.mineCoin
                        )

                    mBinding!!.tvRewardDay5.text = "+$coin"

                    // 签到状态
                    when (item.signStatus) {
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay5.alpha = 0.8F
                            ViewUtils.show(mBinding!!.ivReceivedDay5)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay5.alpha = 1.0F
                            ViewUtils.hide(mBinding!!.ivReceivedDay5)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay5.alpha = 0.8F
                            ViewUtils.hide(mBinding!!.ivReceivedDay5)
                        }
                    }
                }

                6 -> {
                    val coin =
                        NumberFormatter.formatWithSuffix(
                            item.mineCoin
                        )

                    mBinding!!.tvRewardDay6.text = "+$coin"

                    // 签到状态
                    when (item.signStatus) {
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay6.alpha = 0.8F
                            ViewUtils.show(mBinding!!.ivReceivedDay6)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay6.alpha = 1.0F
                            ViewUtils.hide(mBinding!!.ivReceivedDay6)
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay6.alpha = 0.8F
                            ViewUtils.hide(mBinding!!.ivReceivedDay6)
                        }
                    }
                }

                7 -> {
                    // 红包+vip 多语言处理
                    val amount =
                        MoneyUtil.formatWithCurrency(
                            item.awardRePacket
                        )

                    if (LocaleManager.isRtlLayout) {
                        mBinding!!.tvRewardDay7.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    } else {
                        mBinding!!.tvRewardDay7.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    }

                    // With a positive red packet and vip_use_day 3 the text is the amount, then "
                    // & VIP*3", then the day unit. Otherwise it is "3", the day unit, then " VIP".
                    if (item.awardRePacket > 0) {
                        mBinding!!.tvRewardDay7.text = amount + " & VIP*" + item.vip_use_day + LocaleManager.getString2(
                            GuideTask.dayUnit
                        )
                    } else {
                        mBinding!!.tvRewardDay7.text = item.vip_use_day.toString() + LocaleManager.getString2(
                            GuideTask.dayUnit
                        ) + " VIP"
                    }

                    // 签到状态
                    when (item.signStatus) {
                        // Day 7 has no received mark, so only its alpha reflects the status.
                        DailyCheckInBean.SIGN_STATUS_HAS_SIGN -> {
                            mBinding!!.clDay7.alpha = 0.8F
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_SIGN -> {
                            mBinding!!.clDay7.alpha = 1.0F
                        }

                        DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN -> {
                            mBinding!!.clDay7.alpha = 0.8F
                        }
                    }
                }
            }
        }

        // The button looks enabled and reads sign-in only while some entry is CAN_SIGN; otherwise
        // it shows the signed-in text with the disabled background.
        if (null != getCanSignBean(bean.signList)) {
            mBinding!!.tvSign.setBackgroundResource(DrawableIds.signEnabledBg)
            mBinding!!.tvSign.text = LocaleManager.getString2(GuideTask.signIn)
        } else {
            mBinding!!.tvSign.setBackgroundResource(DrawableIds.signDisabledBg)
            mBinding!!.tvSign.text = LocaleManager.getString2(GuideTask.signedIn)
        }

        // Reassigned on every bindDialogView call, including the rebind after a successful sign,
        // and each listener captures the bean passed in.
        mBinding!!.tvSign.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The signable entry is looked up at tap time. When none remains, for example
                // after today is already signed, the tap does nothing.
                val todayBean =
                    getCanSignBean(bean.signList)
                        ?: return

                // When isSuccess is false nothing is changed and the dialog stays open.
                CheckInManager.fetchSignStatus { isSuccess: Boolean ->
                    if (isSuccess) {
                        // Mutates the entries in place. When the bean came from initView it is the
                        // same object as checkInInfoBean, so both see the signed status.
                        bean.signList?.forEach { signItem ->
                            if (todayBean.days == signItem.days) {
                                signItem.signStatus = DailyCheckInBean.SIGN_STATUS_HAS_SIGN
                            }
                        }
                        // The rebind runs before dismissal, so the cell and button switch to the
                        // signed state at once.
                        bindDialogView(bean)

                        // After day 7 is signed the dialog closes and routes to the reward dialog,
                        // passing the signed entry serialized as JSON under reward_info.
                        if (todayBean.days == 7) {
                            // 通知领取红包
                            dismissAllowingStateLoss()

                            Router.route(
                                "/dialog/daily/check_in/get/reward"
                            ).withParam("reward_info", todayBean, DataFormat.JSON).navigate()
                        } else {
                            ToastUtils.showTextToast(
                                LocaleManager.getString2(GuideTask.signSuccess)
                            )
                            dismissAllowingStateLoss()
                        }

                        // 通知签到成功
                        EventBusHelper.post2(DailyTaskCheckInEvent())
                    }
                }
            }
        })
    }

    /**
     * Returns the first entry in list order whose status is CAN_SIGN. It returns null for a null
     * or empty list, or when no entry is signable.
     */
    fun getCanSignBean(signList: MutableList<DailyCheckInBean>?): DailyCheckInBean? {
        signList ?: return null

        for (bean in signList) {
            if (bean.signStatus == DailyCheckInBean.SIGN_STATUS_CAN_SIGN) {
                return bean
            }
        }
        return null
    }

    private fun initListener() {
        if (null == mBinding) return

        // Replaces the close listener set in initView with one that behaves the same.
        mBinding!!.ivClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView() {
        // The window is fixed at 360dp wide and wraps its content in height, centered on the
        // screen.
        dialog?.window?.setLayout(ViewUtils.dp(360), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)

        if (null == mBinding) return

        ImageLoader.loadBackgroundWithDefaults(mBinding!!.ivBg,
            DrawableIds.cardBackground,
            ViewUtils.dp(180),
            ViewUtils.dp(253),
            )

        // Without data the dialog closes instead of showing an empty calendar.
        val bean = checkInInfoBean
        if (null == bean) {
            dismissAllowingStateLoss()
            return
        }

        mBinding!!.ivClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        bindDialogView(bean)
    }

    /**
     * Only stores the data and does not rebind, so it must be called before the dialog's view is
     * created.
     */
    fun bindData(data: DailyCheckInResponseBean?) {
        checkInInfoBean = data
    }

    override fun dismissAllowingStateLoss() {
        // Returns unless the fragment is attached and has a manager. Late callbacks, or a second
        // dismissal from an event, therefore never reach the superclass.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before registering, so routed fields are in place before any event can
        // arrive.
        Router.inject2(this)
        // 事件订阅
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == mBinding) {
            // attachToRoot is false because the fragment attaches the returned root itself.
            mBinding = DialogDailyCheckInBinding.inflate(inflater, container, false)
        }
        return mBinding?.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so events stop reaching the fragment once it is
        // destroyed.
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so these window settings are reapplied after the dialog comes back
        // to the foreground.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Reassigning the attributes applies the change. With center gravity, a y of -50dp raises
        // the dialog 50dp above center.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            y = ViewUtils.dp(-50)
        }
        // Taps outside the window do not close it; the close icon and the sign flow are the paths
        // to dismissal.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, because it may dismiss the dialog when there is no data and it
        // binds the content; initListener then sets the close listener again.
        initView()
        initListener()
    }
}
