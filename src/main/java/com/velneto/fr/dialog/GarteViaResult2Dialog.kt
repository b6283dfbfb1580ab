/*
 * Shows a reward result for a GarteViaBean passed in fragment arguments, with its reward items in
 * a four-column grid. showIfAllowed builds the dialog through newInstance and hands it to
 * NavigationManager, unless a request came within a second or a dialog is already current or
 * showing. The companion flag dialogIsShowing is shared by all instances; it is set once the view
 * is built and cleared on dismiss or destroy. Closing can open GarteViaWithDrawTipDialog, and a
 * ModerationEvent dismisses the dialog.
 */
package com.velneto.fr.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import com.com.wepartytt.fr.databinding.DialogFirstRechargeResult2Binding
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.fr.adapter.GarteViaRewardItemAdapter
import resource.UiConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GarteViaResult2Dialog : BaseDialogFragment() {

    private var mBinding: DialogFirstRechargeResult2Binding? = null

    /**
     * Read from arguments in onCreate; it stays null if the argument is missing or is not a
     * GarteViaBean.
     */
    private var rewardBean: GarteViaBean? = null
    private var mRewardAdapter: GarteViaRewardItemAdapter? = null

    private fun initData() {
        // This relies on initView having created the adapter first; while mRewardAdapter is null,
        // the call is skipped.
        mRewardAdapter?.refreshItems(rewardBean?.rewardInfo?.garteViaReward, true)
    }

    private fun initView() {
        val context = context
        if (null != mBinding) {
            ImageLoader.loadResourceWithDefaults(mBinding!!.ivIcon, UiConstants.RESULT_ICON)
            ImageLoader.loadBackgroundWithDefaults(
                mBinding!!.ivBg, UiConstants.RESULT_BACKGROUND, ViewUtils.dp2px(360), ViewUtils.dp2px(200)
            )

            mBinding!!.rvReward.layoutManager = GridLayoutManager(context, 4)
            mRewardAdapter = GarteViaRewardItemAdapter()
            mBinding!!.rvReward.adapter = mRewardAdapter
            mBinding!!.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // show the withdraw tip only while the sign reward of the level is still locked
                if (rewardBean?.gift_pack_level_setting?.lowercase() == "lv0"
                    && rewardBean?.unlock7SignFlag != true
                    || rewardBean?.gift_pack_level_setting?.lowercase() == "lv0_new"
                    && rewardBean?.unlock7SignFlag != true
                    || rewardBean?.gift_pack_level_setting?.lowercase() == "lv2"
                    && rewardBean?.unlock30SignFlag != true
                ){
                    // Reached because && binds tighter than ||: lv0 or lv0_new with
                    // unlock7SignFlag not true, or lv2 with unlock30SignFlag not true. For
                    // example, "LV2" with unlock30SignFlag null matches after lowercasing, and a
                    // null bean matches none of these cases.
                    GarteViaWithDrawTipDialog.show(rewardBean?.gift_pack_level_setting?.lowercase())
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Calls super only while the dialog is attached and has a fragment manager, but always
        // clears the shared flag so that later showIfAllowed calls are not blocked.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        dialogIsShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        rewardBean = arguments?.getSerializable(KEY_RECHARGE_BEAN) as? GarteViaBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogFirstRechargeResult2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        dialogIsShowing = false
    }

    /**
     * Runs on the main thread and closes the dialog whenever a ModerationEvent is posted while the
     * dialog is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // full width, centered, no background, not cancelable
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // Set only after the view is built, so from here until dismiss or destroy showIfAllowed
        // treats the dialog as showing.
        dialogIsShowing = true
    }

    companion object {
        private const val KEY_RECHARGE_BEAN = "key_recharge_result_bean_list"
        private var lastRequestShowTs = 0L
        private var dialogIsShowing = false

        fun newInstance(
            bean: GarteViaBean
        ) = GarteViaResult2Dialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(KEY_RECHARGE_BEAN, bean)
            arguments = bundle
        }

        fun showIfAllowed(bean: GarteViaBean) {
            // A request within 1000 ms of the last accepted one is dropped without moving the
            // timestamp; for example, a request at 4500 blocks one at 5400 but not one at 5600.
            if (System.currentTimeMillis() - lastRequestShowTs <= 1000) {
                return
            }
            lastRequestShowTs = System.currentTimeMillis()
            // Checked after the timestamp update, so a request rejected here still blocks requests
            // in the next second.
            if (NavigationManager.getCurrentFragment() is GarteViaResult2Dialog) {
                return
            }
            if (dialogIsShowing) {
                return
            }
            NavigationManager.showDialog(newInstance(bean))
        }

    }

}
