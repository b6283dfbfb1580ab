/*
 * Lets the user pick or type an amount, checks it against a balance held in hundredths of a unit,
 * and, after a confirmation dialog, passes it to ExchangePresenter. The balance is injected
 * through Router in onCreate, before onCreateView runs initView, which reads it once to fill the
 * balance label and prefill the input. The preset buttons and the all button write whole units
 * into the input through changeCurrentMoney. Confirm reads the input back through
 * getCurrentInputMoney and multiplies it by 100. The presenter reports back through
 * onExchangeFinish, which posts the returned balance on the event bus.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.wallet.ExchangeFinishCallback
import com.cydanix.MoneyUtil
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeCoinDetailBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import app.common2.AppState
import app.common2.ToastUtils
import app.util5.dpToPx
import app.event.EventBusHelper
import walletevent.CoinChangedEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import member.wallet.presenter.ExchangePresenter
import app.router2.Router
import strings.StringIds
import app.text.isNullish

class ExchangeCoinDetailFragment : BaseFragment(), ExchangeFinishCallback {
    private var mPresenter: ExchangePresenter? = null

    /**
     * Balance in hundredths, so 3000 shows as "30" in the input; it is set by the injection class
     * and read when the view is first built and again on each confirm.
     */
    var money: Int? = 0
    private var mBinding: MemberWalletFragmentExchangeCoinDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so the presenter and all listeners are created
        // once and later calls return the same root.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentExchangeCoinDetailBinding.inflate(
                inflater,
                container,
                false
            )
            mPresenter = ExchangePresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // The title bar's left image pops straight to the root screen, not one step back.
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(StringIds.exchangeTitle).toString())
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg
            ?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }

            })
        mBinding?.tvBalance?.text = "${LocaleManager.getString2(StringIds.balanceLabel)}：${
            MoneyUtil.formatBalance((money ?: 0).toLong())
        }"
        // Prefills the input with the whole balance before the text watcher is attached, so the
        // clear icon's first state is set separately further down.
        changeCurrentMoney(money)
        //30元
        mBinding?.tvAmount30?.setOnClickListener {
            // Resetting all four buttons before highlighting this one keeps exactly one preset
            // looking selected.
            clearSelect()
            mBinding?.tvAmount30?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.tvAmount30?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.tvAmount30?.setTextColor(Color.parseColor("#FF7522"))

            // 3000 hundredths is written as "30" by integer division in changeCurrentMoney.
            changeCurrentMoney(3000)
        }
        //50元
        mBinding?.tvAmount50?.setOnClickListener {
            clearSelect()
            mBinding?.tvAmount50?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.tvAmount50?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.tvAmount50?.setTextColor(Color.parseColor("#FF7522"))

            changeCurrentMoney(5000)
        }
        //100元
        mBinding?.tvAmount100?.setOnClickListener {
            clearSelect()
            mBinding?.tvAmount100?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.tvAmount100?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.tvAmount100?.setTextColor(Color.parseColor("#FF7522"))

            changeCurrentMoney(10000)
        }
        //全部提空
        mBinding?.tvAmountAll?.setOnClickListener {
            clearSelect()
            mBinding?.tvAmountAll?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.tvAmountAll?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.tvAmountAll?.setTextColor(Color.parseColor("#FF7522"))

            // Fills in the full balance in whole units, dropping any remainder, so a balance of
            // 1250 shows "12".
            changeCurrentMoney(money)
        }
        //确定
        mBinding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Empty or non-numeric text becomes 0 and fails the first check; typing "12.5"
                // gives 1250 hundredths.
                val inputedMoney = getCurrentInputMoney() ?: 0f
                val finalMoney = inputedMoney * 100f
                if (finalMoney <= 0) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.amountInvalid).toString())
                    return
                }
                // Both sides are in hundredths; a null balance counts as 0, so any positive amount
                // is rejected.
                if (finalMoney > (money ?: 0)) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.balanceNotEnough).toString())
                    return
                }
                // Keeps finalMoney inside Int range before the toInt() call passed to the
                // presenter.
                if (finalMoney >= Integer.MAX_VALUE) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.amountTooLarge).toString())
                    return
                }
                // Ten coins per whole unit, with fractions dropped: 1250 hundredths gives 12 units
                // and 120 coins. The hint shows 120 and 12, while exchange is still sent 1250.
                val finalCoin = (finalMoney / 100).toInt() * 10
                NavigationManager
                    .showDialog(hintDialog {
                        setHint(
                            LocaleManager.getFormattedString(
                                StringIds.exchangeConfirmHint,
                                finalCoin,
                                (finalMoney / 100).toInt()
                            ).toString()
                        )
                        setPositiveButton(
                            LocaleManager.getString2(StringIds.confirm).toString()
                        ) {
                            // Runs only from the dialog's positive button; the amount passed is in
                            // hundredths, not coins.
                            mPresenter?.exchange(AuthManager.getUserId(), finalMoney.toInt())
                        }
                        setNegativeButton(
                            LocaleManager.getString2(StringIds.cancel).toString()
                        ) {}
                    })
            }
        })
        mBinding?.ivClear?.setOnClickListener {
            mBinding?.etAmount?.setText("")
        }
        // Sets the clear icon for the prefilled text, because the watcher added below reacts only
        // to later edits.
        mBinding?.ivClear?.visibility = if (isNullish(mBinding?.etAmount?.text.toString())) View.GONE else View.VISIBLE
        mBinding?.etAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Shows the clear icon whenever the field has any text and hides it when the
                    // field is empty.
                    mBinding?.ivClear?.visibility = if (s.length > 0) View.VISIBLE else View.GONE
                }
            }

        })
    }

    private fun changeCurrentMoney(m: Int?) {
        // A null amount becomes "0", and integer division drops any amount below one unit.
        mBinding?.etAmount?.setText("${(m ?: 0) / 100}")
    }

    private fun getCurrentInputMoney(): Float? {
        return try {
            // toFloat throws on empty or non-numeric text; that is caught and turned into null for
            // the caller.
            mBinding?.etAmount?.text.toString().toFloat()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns all four amount buttons to no stroke and the default text color.
     */
    private fun clearSelect() {

        mBinding?.tvAmount30?.setNormalStrokeWidth(0)
        mBinding?.tvAmount30?.setNormalStrokeColor(0)
        mBinding?.tvAmount30?.setTextColor(Color.parseColor("#d9000000"))

        mBinding?.tvAmount50?.setNormalStrokeWidth(0)
        mBinding?.tvAmount50?.setNormalStrokeColor(0)
        mBinding?.tvAmount50?.setTextColor(Color.parseColor("#d9000000"))

        mBinding?.tvAmount100?.setNormalStrokeWidth(0)
        mBinding?.tvAmount100?.setNormalStrokeColor(0)
        mBinding?.tvAmount100?.setTextColor(Color.parseColor("#d9000000"))

        mBinding?.tvAmountAll?.setNormalStrokeWidth(0)
        mBinding?.tvAmountAll?.setNormalStrokeColor(0)
        mBinding?.tvAmountAll?.setTextColor(Color.parseColor("#d9000000"))
    }

    override fun onExchangeFinish(success: Boolean, exchangeResultBean: ExchangeResultBean?) {
        if (success) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringIds.exchangeSuccess))
            // Posts the balance from the result bean, or 0 when the bean is null.
            EventBusHelper.post(CoinChangedEvent(exchangeResultBean?.balance ?: 0))
            // The screen is popped only while the app is in the background; failures get no
            // handling here.
            if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
        }
    }


}
