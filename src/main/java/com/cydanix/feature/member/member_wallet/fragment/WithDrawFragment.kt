/*
 * Shows a withdrawal preview screen and drives it through a presenter. The presenter is created
 * once in onCreateView and is asked for a preview with the routed money amount on every resume. It
 * answers through showWithDrawInfo, which stores the preview in mWithDrawInfo and fills the
 * account, amount and net-amount views. The submit button is enabled only when the agreement box
 * is checked and an account matches used_account_num; pressing it passes the amount, account
 * number and bank_org back to the presenter. Event-bus registration happens in onCreate and is
 * undone in onDestroy.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.WithDrawInfoEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.strings.StringIds
import app.text.isNullish
import app.wallet.WithdrawAmountCallback
import app.wallet.WithdrawView
import com.cydanix.MoneyUtil
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.WithdrawAccountBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentWithDrawBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitHrefTextView.Href
import com.alrivio.feature.config.bean.AppConfiguration
import member.wallet.presenter.WithDrawPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithDrawFragment : BaseFragment(), WithdrawView {
    /**
     * Set by Router.inject in onCreate from the route's money parameter; when the parameter is
     * absent it stays 0.
     */
    var money: Long? = 0

    private var mPresenter: WithdrawAmountCallback? = null
    private var mBinding: MemberWalletFragmentWithDrawBinding? = null
    /**
     * Latest preview from the presenter; while it is null the submit button stays disabled and the
     * event handler only re-renders empty values.
     */
    private var mWithDrawInfo: WithDrawPreviewBean? = null

    /**
     * Runs once per binding, from onCreateView, so each listener is attached a single time.
     */
    private fun initView() {
        mBinding?.titleBar
            ?.setMiddleTitle(LocaleManager.getString(StringIds.withdrawTitle))
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The back arrow clears the whole navigation stack rather than popping one
                    // level.
                    NavigationManager.popToRoot()
                }
            })
        mBinding?.titleBar?.middleTxt?.paint?.isFakeBoldText = true
        mBinding?.bindAccountText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
                var url = config?.h5_common_cfg?.wd_bind_pm_account_url
                // A null or blank configured URL falls back to a built-in page, chosen by whether
                // the app runs in the test environment.
                if (url.isNullish()) {
                    url =
                        if (AppState.isTestEnv()) "https://h5-test.wallet-app.example/webview/page/social/view/withdraw/index.html" else "https://h5.wallet-app.example/webview/page/social/view/withdraw/index.html"
                }
                Router.route("/webview").addParameter("url", url).build()
            }
        })
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val tips = if (config?.coin_config?.wallet_withdraw_tips_descrip.isNullish()) {
            LocaleManager.getString(StringIds.withdrawTipsDefault).toString()
        } else {
            val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
            config?.coin_config?.wallet_withdraw_tips_descrip

        }

        mBinding?.tipsText?.text = tips
        // Toggling the agreement re-runs the enable check, so the button follows the checkbox.
        mBinding?.agreeCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            checkButtonEnabled(mWithDrawInfo)
        }
        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val accounts = mWithDrawInfo?.account_list
                // Same lookup as checkButtonEnabled, with a null used_account_num treated as 0;
                // when nothing matches, an empty bank_org is sent.
                val account: WithdrawAccountBean? = accounts?.firstOrNull {
                    it.account_type == (mWithDrawInfo?.used_account_num ?: 0)
                }
                mPresenter?.onAccountSelected(
                    mWithDrawInfo?.money,
                    mWithDrawInfo?.used_account_num,
                    account?.bank_org ?: ""
                )
            }

        })
        showPrivacyList()
    }

    /**
     * Searches mWithDrawInfo's list with withdrawBean's account number; both callers pass the
     * object that mWithDrawInfo already holds.
     */
    private fun checkButtonEnabled(withdrawBean: WithDrawPreviewBean?) {
        val accounts = mWithDrawInfo?.account_list
        val account: WithdrawAccountBean? = accounts?.firstOrNull {
            it.account_type == (withdrawBean?.used_account_num ?: 0)
        }
        mBinding?.submitButton?.isEnabled =
            mBinding?.agreeCheckBox?.isChecked == true && account != null
    }

    /**
     * Regroups the account into blocks of four with single spaces, e.g. "1234567890" becomes "1234
     * 5678 90". Values of four characters or fewer come back unchanged.
     */
    private fun getFormatBankAccount(bankType: String, bankAccount: String): String {
        return if (bankAccount.length > 4) {
            var str = ""
            // Existing spaces are stripped first so regrouping does not double them.
            var temp = bankAccount.trim().replace(" ", "")
            for (i in temp.indices) {
                str += temp[i]
                if ((i + 1) % 4 == 0) {
                    str += " "
                }
            }
            // An exact multiple of four leaves a trailing space, e.g. "12345678" would end as
            // "1234 5678 ", so it is cut off.
            if (str.endsWith(" ")) {
                str = str.substring(0, str.length - 1)
            }
            str
        } else {
            bankAccount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first onResume, which sends money to the presenter.
        Router.inject(this)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so a later call reuses the existing root instead
        // of inflating again or creating a second presenter.
        if (null == mBinding) {
            mBinding = MemberWalletFragmentWithDrawBinding.inflate(inflater, container, false)
            mPresenter = WithDrawPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the preview each time the screen returns to the foreground.
        mPresenter?.onAmountSelected(money)
    }

    override fun onWithDrawFinish(success: Boolean, accountName: String) {
        if (success) {
            ToastUtils.showTextToast(LocaleManager.getFormattedString(StringIds.withdrawSuccess, accountName))
            // Navigation to the root happens only when the app is in the background; otherwise
            // only the toast is shown.
            if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
        }
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithDrawInfoChanged(event: WithDrawInfoEvent) {
        // Patches the stored preview in place, then re-renders it.
        mWithDrawInfo?.bank_type = event.bankType
        mWithDrawInfo?.bank_account = event.bankAccount
        mWithDrawInfo?.bank_phone = event.bankPhone
        showWithDrawInfo(mWithDrawInfo)
    }

    override fun showWithDrawInfo(info: WithDrawPreviewBean?) {
        mWithDrawInfo = info
        // Hidden first, then shown only when the preview has at least one account.
        mBinding?.accountLayout?.visibility = View.GONE
        val accounts = mWithDrawInfo?.account_list
        if (!accounts.isNullOrEmpty()) {
            mBinding?.bindAccountText?.text = LocaleManager.getString(StringIds.accountBoundText)
            mBinding?.accountLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.bindAccountText?.text = LocaleManager.getString(StringIds.accountUnboundText)
            mBinding?.accountLayout?.visibility = View.GONE
        }
        // Picks the account whose account_type equals used_account_num, with null counted as 0.
        val account: WithdrawAccountBean? = accounts?.firstOrNull {
            it.account_type == (info?.used_account_num ?: 0)
        }

        var bankOrg = account?.bank_org
        // A missing bank_org falls back to a label: the default one when used_account_num is 0,
        // otherwise the other one. A null number takes the second branch, even though the lookup
        // above treated it as 0.
        if (bankOrg.isNullish()) {
            bankOrg = if (mWithDrawInfo?.used_account_num == 0) {
                LocaleManager.getString(StringIds.defaultAccountOrg)
            } else {
                LocaleManager.getString(StringIds.otherAccountOrg)
            }
        }
        mBinding?.bankOrgText?.text = bankOrg
        // Shows the first non-empty value among bank_account, display_account and bank_phone, and
        // empty text if none is set.
        var accountNum = account?.bank_account
        if (accountNum.isNullish()) {
            accountNum = account?.display_account
        }
        if (accountNum.isNullish()) {
            accountNum = account?.bank_phone
        }
        mBinding?.bankAccountText?.text = accountNum ?: ""


        val isRtl = LocaleManager.isRtlLayout
        var money = info?.money ?: 0
        // In right-to-left layouts the dollar sign follows the formatted amount; otherwise it
        // precedes it.
        if (isRtl) {
            mBinding?.moneyText?.text =
                MoneyUtil.formatBalance(money) + "$"
        } else {
            mBinding?.moneyText?.text =
                "$" + MoneyUtil.formatBalance(money)
        }
        // The net amount always uses a leading dollar sign, whatever the layout direction.
        mBinding?.realMoneyText?.text =
            LocaleManager.getString(StringIds.realMoneyLabel)
                .toString() + "： $" + MoneyUtil.formatBalance(info?.real_money ?: 0)
        checkButtonEnabled(info)
    }

    private fun showPrivacyList() {
        // Each link gets one "{}" placeholder appended after the prefix text, so the template
        // holds as many slots as there are Href arguments.
        val list = mutableSetOf<Href>()
        list.add(Href("《${LocaleManager.getString(StringIds.walletAgreement)}》", "https://h5.wallet-app.example/webview/page/social/view/user_wallet_agreement/index.html"))
        val placeHolder = StringBuilder()
        list.forEach { _ ->
            placeHolder.append("{}")
        }
        mBinding?.privacyText?.setTemplate(LocaleManager.getString(StringIds.agreementPrefix) + placeHolder, *list.toTypedArray())
        mBinding?.privacyText?.setOnHrefClickListener {
            // Links starting with https open in the web view; any other link opens the privacy
            // list route.
            if (it.link.startsWith("https://")) {
                Router.route("/webview")
                    .addParameter("url", it.link)
                    .build()
            } else {
                Router.route("/member/privacy_list").build()
            }
        }
    }
}
