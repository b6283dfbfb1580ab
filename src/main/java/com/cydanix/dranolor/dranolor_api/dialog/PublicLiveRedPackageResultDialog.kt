/*
 * Shows a reward result dialog with a title, a money amount framed by a localized prefix and
 * suffix, a daily amount and one action button. The caller stores the values with setData, and
 * initView reads them once when the binding is first inflated, so setData has to come before the
 * view is created. The confirm button runs the stored action and then dismisses the dialog. The
 * close button only dismisses it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRedPackageResultBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager

class PublicLiveRedPackageResultDialog: BaseDialogFragment() {

    private var mBinding: PublicLiveDialogRedPackageResultBinding? = null
    private var mTitle: String? = null
    private var mMoney: Float? = null
    private var mDailyMoney: Float? = null
    private var mDescrip: String? = null
    private var mBtnText: String? = null
    private var mClickAction: (() -> Unit)? = null

    fun initView() {
        mBinding?.titleView?.text = mTitle
        // A null amount shows as 0.00. String.format always gives two decimals in the default
        // locale, so 3.5f becomes "3.50".
        mBinding?.dailyMoneyView?.text = String.format("%.2f", mDailyMoney ?: 0.00f)
        // The money text is built as prefix + amount + suffix. For example, 12f gives the prefix,
        // then "12.00", then the suffix.
        mBinding?.moneyView?.text = LocaleManager.getString2(StringRes2.redPackageMoneyPrefix)+String.format("%.2f", mMoney ?: 0.00f)+LocaleManager.getString2(StringRes2.redPackageMoneySuffix)
        mBinding?.confirmButton?.text = mBtnText
        mBinding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.confirmButton?.setOnClickListener {
            mClickAction?.invoke()
            dismissAllowingStateLoss()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initView runs only on the first
        // inflation. A later setData call does not change text that is already shown.
        if (mBinding == null) {
            mBinding = PublicLiveDialogRedPackageResultBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog fills the screen width and its height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    /**
     * Only stores the values, without touching any view. It has to be called before the first
     * onCreateView for the values to appear.
     */
    fun setData(t: String?, money: Float?, dailyMoney: Float?, desc: String?, btnText: String?, action: (() -> Unit)?) {
        mTitle = t
        mMoney = money
        mDailyMoney = dailyMoney
        mDescrip = desc
        mBtnText = btnText
        mClickAction = action

    }
}
