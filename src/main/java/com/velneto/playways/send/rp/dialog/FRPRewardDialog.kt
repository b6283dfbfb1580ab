/*
 * Shows a recharge reward popup for an FRPRechargeRewardBean and lets the user act on it.
 * newInstance stores the bean in the fragment arguments, onCreate reads it back into bean, and
 * onCreateView inflates the binding and calls initView, which fills the amount texts and wires
 * both buttons. The send-now button either opens the family list or enters the family's live room,
 * depending on whether the current member has a family id. Every close goes through the guarded
 * dismissAllowingStateLoss override.
 */
package com.velneto.playways.send.rp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import res.FrpDrawables
import res.FrpStrings
import app.router2.Router
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.zalvonor.FRPRechargeRewardBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.playways.send.rp.databinding.FrpDialogRechargeRewardBinding

class FRPRewardDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "SRPGrabRedPacketDialog"
        const val KEY_FRP_REWARD_BEAN = "key_frp_reward_bean"
        fun newInstance(rewardBean: FRPRechargeRewardBean): FRPRewardDialog {
            return FRPRewardDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_FRP_REWARD_BEAN, rewardBean)
                }
            }
        }
    }

    private var mBinding: FrpDialogRechargeRewardBinding? = null
    private var bean: FRPRechargeRewardBean? = null

    private fun initView() {
        val context = context ?: return
        mBinding?.apply {
            ImageLoader.loadBackgroundWithDefaults(ivRewardBg,FrpDrawables.frpRechargeRewardBg,ViewUtils.dp(230),ViewUtils.dp(286))
            // A missing bean falls back to zero for both values, so the texts show zero amounts
            // instead of failing; with size 5 and num 3 the unit text formats 5 and the total
            // formats 15.
            val num = bean?.num ?: 0L
            val size = bean?.size ?: 0L
            val unitStr = MoneyUtil.formatWithCurrency(size)
            val totalMoneyStr = MoneyUtil.formatWithCurrency(size * num)
            tvRewardDesc.text = LocaleManager.getFormattedString(FrpStrings.frpRewardDesc,unitStr,num)
            tvTotalMoney.text = totalMoneyStr
            tvBtnSendNow.setOnNoDoubleClickListener { //未加入家族时前往家族列表，否则进入家族房间
                val familyId = AuthManager.getMemberManager().getCurrentMember().family?.id ?: 0
                // A null family or null id resolves to 0 through the elvis above, so 0 is the "no
                // family" case.
                if (familyId == 0) {
                    Router.route("/family/list_new").build()
                    dismissAllowingStateLoss()
                    ToastUtils.showTextToast(LocaleManager.getString2(FrpStrings.frpNoFamilyTip))
                } else {
                    Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                        // The member's family id is used directly as the live room id.
                        this.room_id = familyId
                        this.n_type = 1
                        this.enter_type = "recharge_frp"
                    }).build()
                    dismissAllowingStateLoss()
                }
            }

            tvBtnNotNow.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // This turns a dismiss that arrives after the fragment is detached into a no-op, such as a
        // late button click.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // The cast yields null when the key is absent or holds another type, and initView then
        // shows the zero amounts.
        bean = arguments?.getSerializable (KEY_FRP_REWARD_BEAN) as? FRPRechargeRewardBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so the texts and listeners are set only on
        // the first call.
        if (mBinding==null) {
            mBinding = FrpDialogRechargeRewardBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
