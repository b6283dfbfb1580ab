/*
 * Shows the rewards of a NewUserGiftPack as a dialog with a four-column grid. The pack is
 * serialized into the arguments by newInstance and read back in onCreate. onViewCreated builds the
 * grid and then fills it, leaving out items of type 36. Closing the dialog dismisses it and then
 * opens a withdraw tip for the first type 36 item. The companion's dialogIsShowing flag and
 * request timestamp are shared by all instances, and showIfNeeded uses them to keep a second copy
 * from opening.
 */
package com.velneto.fr.v2.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.GridLayoutManager
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.navigation2.NavigationManager
import com.com.wepartytt.fr.databinding.DialogFirstRechargeResultV2Binding
import com.cydanix.feature.common.bean.bean.fr.NewUserGiftPack
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.fr.dialog.GarteViaWithDrawTipDialog
import com.velneto.fr.v2.adapter.GarteViaResultV2Adapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GarteViaResultV2Dialog : BaseDialogFragment() {

    private var mBinding: DialogFirstRechargeResultV2Binding? = null
    private var mRewardAdapter: GarteViaResultV2Adapter? = null
    private var rewardBean: NewUserGiftPack? = null

    /**
     * Needs initView to have run first, since the adapter is created there; otherwise
     * mRewardAdapter is null and the grid stays empty. For example, item types [1, 36, 2] put
     * items 1 and 2 in the grid.
     */
    private fun initData() {
        // type 36 items are left out of the grid; they get their own tip dialog on close
        val newRewardList = rewardBean?.itemList?.filter { it.type != 36 }
        mRewardAdapter?.updateItems(newRewardList?.toMutableList(), true)
    }

    private fun initView() {
        mBinding?.run {
            rvReward.layoutManager = GridLayoutManager(context, 4)
            mRewardAdapter = GarteViaResultV2Adapter()
            rvReward.adapter = mRewardAdapter
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // rewardBean is a field of this instance, so the tip can still read it after the
                // dismiss call.
                showWithdrawTipIfNeeded()
            }
        }
    }

    private fun showWithdrawTipIfNeeded() {
        // Only the first type 36 item is used. If there is none, or rewardBean is null, no tip is
        // shown.
        val withdrawGiftItem = rewardBean?.itemList?.find { it.type == 36 }
        withdrawGiftItem?.let {
            GarteViaWithDrawTipDialog.showIfAllowed(
                rewardBean?.level?.lowercase(),
                withdrawGiftItem.amount
            )
        }
    }

    override fun dismissAllowingStateLoss() {
        // fragmentManager 为 null 时也需要手动置空
        if (isAdded && fragmentManager != null) {
            // dialogIsShowing below is reset even when the framework dismiss is skipped, so later
            // showIfNeeded calls are not blocked.
            super.dismissAllowingStateLoss()
        }
        dialogIsShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister2 in onDestroy.
        EventBusHelper.register2(this)
        arguments?.getSerializable(KEY_RECHARGE_BEAN)?.let {
            // A serialized value of another type leaves rewardBean null, giving an empty grid and
            // no tip.
            rewardBean = it as? NewUserGiftPack
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cleared in onDestroyView, so each new view is inflated fresh.
        if (mBinding == null) {
            mBinding = DialogFirstRechargeResultV2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // The flag is set only after the view exists and is populated.
        dialogIsShowing = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        // With outside touches and back disabled, the close button is the only way for the user to
        // dismiss.
        dialog?.setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Also cleared here in case the fragment is destroyed without going through
        // dismissAllowingStateLoss.
        dialogIsShowing = false
    }

    companion object {
        private const val KEY_RECHARGE_BEAN = "key_recharge_result_v2_bean"

        private var lastRequestShowTs = 0L
        private var dialogIsShowing = false

        fun showIfNeeded(rewardBean: NewUserGiftPack) {
            // A request within 1000 ms of the last accepted one is dropped without updating the
            // timestamp. For example, requests at 0, 800 and 1500 ms give: shown, dropped, passes
            // the throttle (1500 - 0 > 1000).
            if (System.currentTimeMillis() - lastRequestShowTs <= 1000) return
            lastRequestShowTs = System.currentTimeMillis()
            NavigationManager.run {
                if (getCurrentFragment() is GarteViaResultV2Dialog) return
                if (dialogIsShowing) return
                showDialog(newInstance(rewardBean))
            }
        }

        /**
         * Calling this directly and showing the result skips the throttle and the duplicate checks
         * in showIfNeeded.
         */
        fun newInstance(rewardBean: NewUserGiftPack): GarteViaResultV2Dialog {
            return GarteViaResultV2Dialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_RECHARGE_BEAN, rewardBean)
                }
            }
        }
    }
}
