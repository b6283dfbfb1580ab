/*
 * Presents a dialog for one mid-autumn reward described by a MidAutumnInfoBean. newInstance puts
 * the bean into the fragment arguments and onCreate reads it back. onCreateView inflates the
 * binding, and onViewCreated sizes the window and calls initView to fill the views. The background
 * uses a card variant for level 1, and the reward icon, name and price row are chosen from the
 * reward's gift_type.
 */
package com.cydanix.dranolor.dranolor_api.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogMidAutumnRewardBinding
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

import image.loadUrl
import app.locale2.LocaleManager

/**
 * 中秋活动 奖励弹框
 */
open class MidAutumnRewardDialog : BaseDialogFragment() {

    companion object {
        const val KEY_DATA = "key_data"

        /**
         * The bean goes into the Bundle as a Serializable and the arguments are kept with the
         * fragment, so data is read back in onCreate rather than passed by the caller to the
         * instance.
         */
        fun newInstance(data: MidAutumnInfoBean): MidAutumnRewardDialog {
            val dialog = MidAutumnRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, data)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mBinding: DialogMidAutumnRewardBinding? = null
    /**
     * Null when the arguments are missing or hold another type; initView then sets only the close
     * button, the title and the plain background.
     */
    private var data: MidAutumnInfoBean? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.also {
            it.ivClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            it.ivTitle.setImageResource(R.mipmap.img_star_title)
            // Only level 1 uses the card background; any other level, or no data, gets the plain
            // one.
            if (data?.level == 1) {
                it.ivBg.setImageResource(R.mipmap.bg_star_bg_card)
            } else {
                it.ivBg.setImageResource(R.mipmap.bg_star_bg)
            }
            // When data or reward is null, no reward-specific view is touched and the layout
            // defaults stay.
            data?.also { info ->
                info.reward?.also { reward ->
                    reward.gift_type.also { giftType ->
                        if (giftType != null && giftType == 6) {
                            // For gift_type 6 the bundled discount-card image is used and the name
                            // is the localized string plus the count, e.g. num 3 gives the string
                            // followed by ×3; the price row is hidden.
                            it.ivRewardIcon.setImageResource(R.mipmap.img_discount_card)
                            it.ivPriceIcon.visibility = View.GONE
                            it.tvPrice.visibility = View.GONE
                            it.tvRewardName.text = LocaleManager.getString(R.string.mid_autumn_discount_card) + "×" + (reward.num ?: 0L)
                        } else if (giftType != null && giftType == 1) {
                            // gift_type 1 works the same with the coin image and string, except
                            // that a space comes before the ×.
                            it.ivRewardIcon.setImageResource(R.mipmap.img_coin)
                            it.ivPriceIcon.visibility = View.GONE
                            it.tvPrice.visibility = View.GONE
                            it.tvRewardName.text = LocaleManager.getString(R.string.mid_autumn_coin) +  " ×"+ (reward.num ?: 0L)
                        } else {
                            // A null price counts as 0: price 50 shows the icon and the text 50,
                            // while 0 or a negative value hides both.
                            if ((reward.price ?: 0L) <= 0) {
                                it.ivPriceIcon.visibility = View.GONE
                                it.tvPrice.visibility = View.GONE
                            } else {
                                it.ivPriceIcon.visibility = View.VISIBLE
                                it.tvPrice.visibility = View.VISIBLE
                                it.tvPrice.text = reward.price.toString()
                            }

                            // Types 3 and 4 add a localized suffix after the count: name X with
                            // num 2 gives X×2 followed by the suffix; a null name becomes empty
                            // and a null num becomes 0.
                            if (giftType != null && (giftType == 3 || giftType == 4)) {
                                it.tvRewardName.text =
                                    (reward.name
                                        ?: "") + "×" + (reward.num ?: 0L) + LocaleManager.getString(
                                        R.string.mid_autumn_reward_suffix
                                    )
                            } else {
                                it.tvRewardName.text = (reward.name ?: "") + "×" + (reward.num ?: 0L)
                            }

                            // Only this branch loads the icon from reward.avatar; types 6 and 1
                            // use local images.
                            it.ivRewardIcon.loadUrl(reward.avatar)
                        }
                    }

                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Without a fragment manager the call is ignored, so dismissing while the fragment is not
        // attached does nothing.
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null instead of throwing when the argument is absent or is not a
        // MidAutumnInfoBean.
        data = (if (arguments != null) {
            arguments!!.getSerializable(KEY_DATA)
        } else {
            null
        }) as? MidAutumnInfoBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and reused on later calls.
        if (mBinding == null) {
            mBinding = DialogMidAutumnRewardBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width, height wrapping the content.
        dialog?.also {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // initView runs here because it needs both the binding from onCreateView and the data read
        // in onCreate.
        initView()
    }

}
