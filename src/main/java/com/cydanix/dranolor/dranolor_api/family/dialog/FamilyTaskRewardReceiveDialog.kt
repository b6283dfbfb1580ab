/*
 * Shows a dialog with the rewards of one family task and lets the user claim them. The task must
 * be stored with bindData first, because onCreateView inflates the binding once and then calls
 * initView, which reads it. Each reward row is shown only when its amount is positive. The confirm
 * button sends the task id to the claim service. On success the dialog closes, a toast appears,
 * the task's status is set to 2 and a UserActiveness event carries the activeness award.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import app.activeness.UserActiveness
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.MoneyUtil
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogTaskRewardReceiveBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import com.cydanix.show
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.event.EventBusHelper
import family.FamilyApi
import app.locale2.LocaleManager
import app.common2.ToastUtils

class FamilyTaskRewardReceiveDialog : BaseDialogFragment() {
    private val TAG: String = FamilyTaskRewardReceiveDialog::class.java.simpleName
    private var mBinding: FamilyDialogTaskRewardReceiveBinding? = null
    /**
     * Read by initView when the view is created. If it is still null, every count falls back to 0,
     * so no row is shown and a claim sends task id 0.
     */
    var mTask: FamilyTask? = null // 任务详情

    // 设置数据
    fun bindData(task: FamilyTask) {
        this.mTask = task
    }

    fun initView() {
        if (mBinding == null) return
        // This local copy hides the nullable field, so the lines below need no null checks.
        val mBinding = mBinding!!

        //家族币奖励
        val familyCoinCount = mTask?.award_family_coin ?: 0
        if (familyCoinCount > 0) {
            mBinding.secondRow?.show()
            val k1 = mBinding.subtitleText
            k1.text = ("+" + mTask?.award_family_coin)
        }

        //活跃度奖励
        val activenessCount = mTask?.award_activeness ?: 0
        if (activenessCount > 0) {
            mBinding.firstRow?.show()
            val j = mBinding.titleText
            j.text = ("+" + mTask?.award_activeness)
        }

        //金币奖励
        val goldCount = mTask?.award_mine_gold ?: 0
        if (goldCount > 0) {
            mBinding.fourthRow?.show()
            val m = mBinding.amountText
            m.text = ("+" + mTask?.award_mine_gold)
        }


        //红包奖励
        val redpacketCount = mTask?.award_redpacket ?: 0
        if (redpacketCount > 0) {
            mBinding.fifthRow?.show()
            val n = mBinding.statusText
            // Only this row formats its amount as currency after converting it to Long. The other
            // rows show the raw number with a plus sign, for example an activeness award of 5
            // shows "+5".
            n.text = ("+" + MoneyUtil.formatWithCurrency(((mTask?.award_redpacket?.toLong()) ?: 0L)))
        }

        //装备奖励
        val equipCount = mTask?.award_equip_num ?: 0
        if (equipCount > 0) {
            mBinding.thirdRow?.show()
            val l = mBinding.rewardText
            l.text = ("+" + mTask?.award_equip_num)
            //装备品质没有对应图标时显示默认图标
            val defaultIcon = DrawableIds.defaultEquipIcon
            val equipIconQualityMap = mapOf(
                1 to defaultIcon,
                2 to DrawableIds.equipIconQuality2,
                3 to DrawableIds.equipIconQuality3,
                4 to DrawableIds.equipIconQuality4,
                5 to DrawableIds.equipIconQuality5
            )
            val quality = mTask?.award_equip_quality ?: 0
            // Quality 3 gives equipIconQuality3. Quality 1 is mapped to the default icon on
            // purpose, and values not in the map, such as 0 or 6, also fall back to the default
            // icon.
            mBinding.imageView.setImageResource(equipIconQualityMap[quality] ?: defaultIcon)
        }

        mBinding.confirmButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback acts only on success. On failure the dialog stays open and no
                // message is shown.
                FamilyApi.getService().claimTaskReward(mTask?.task_id ?: 0) { success, _ ->
                    if (success) {
                        // The state-loss variant avoids an exception if the callback arrives after
                        // the fragment's state has been saved.
                        dismissAllowingStateLoss()
                        val s = LocaleManager.getString2(StringRes2.receiveRewardSuccess)
                        ToastUtils.showTextToast(s)
                        // This changes the FamilyTask object passed to bindData, so other code
                        // holding the same instance sees status 2.
                        mTask?.status = 2
                        val i = mTask?.award_activeness ?: 0
                        EventBusHelper.post2(UserActiveness(i))
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Set once the dialog shows its view: a floating window wraps its content when the view is set.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView run only while mBinding is null, so the binding and the click
        // listener are set up once per fragment instance.
        if (mBinding == null) {
            mBinding = FamilyDialogTaskRewardReceiveBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
