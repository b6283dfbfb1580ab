/*
 * Runs the wallet page around a BillPresenter that receives this fragment as its WalletView.
 * onCreate calls Router.inject and makes the presenter. onCreateView builds the binding once and
 * wires the clicks, title and tabs, and every onResume asks the presenter for the bill of
 * memberId(). The WalletView callbacks then update the page: showBillsInfo keeps the last bill in
 * mBill and writes the three amounts, onExchangeSuccess reloads, and onWithDrawInfoChecked either
 * routes to the withdraw page or shows the error.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.dpToPx
import app.wallet.WalletView
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.MoneyUtil
import com.cydanix.R
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.databinding.FragmentMyWallet2Binding
import member.wallet.presenter.BillPresenter

/**
 * The wallet page (/member/my_wallet, "member_id", "hide_title_bar"): the member's coins, diamonds and
 * balance from the bill, the entries to exchange diamonds for coins, to withdraw and to the bill detail,
 * and the income records (balance and diamonds) in two tabs.
 */
class MyWallet2Fragment : BaseFragment(), WalletView {

    /** Filled from the route by MyWallet2FragmentInjection; the signed-in member when none is given. */
    var mMemberId: String? = null
    /**
     * Read only in initView, which runs on the first onCreateView, so a later change does not
     * reach an existing title bar.
     */
    var hideTitleBar: Boolean = false

    private var mBinding: FragmentMyWallet2Binding? = null
    private var mPresenter: BillPresenter? = null
    /**
     * Only a non-null bill replaces it, so a later null keeps the last bill for the click
     * handlers; before the first bill they send zeros.
     */
    private var mBill: BillBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so its values are in place by the time initView reads
        // hideTitleBar.
        Router.inject(this)
        mPresenter = BillPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across onCreateView calls, so initView, with its listeners and
        // pager, runs only once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentMyWallet2Binding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so an exchange or withdrawal made on another page shows.
        mPresenter?.loadBillInfo(memberId())
    }

    /**
     * A null, empty or blank id such as " " falls back to AuthManager.getUserId().
     */
    private fun memberId(): String? = mMemberId?.takeIf { it.isNotBlank() } ?: AuthManager.getUserId()

    private fun initView() {
        mBinding?.titleBar?.visibility = if (hideTitleBar) View.GONE else View.VISIBLE
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString(R.string.wallet_v2_title))
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popBackStack()
                }
            })
        mBinding?.itemExchangeCoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The bill's balance is a Long and is sent as an Int; with no bill yet it sends 0.
                Router.route("/member/exchange_coin").addParameter("money", (mBill?.balance ?: 0L).toInt()).build()
            }
        })
        mBinding?.itemWithdraw?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The server checks the diamonds first; onWithDrawInfoChecked opens the withdraw page.
                mPresenter?.withDraw(mBill?.score ?: 0L)
            }
        })
        mBinding?.itemBillDetail?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/bill_detail").build()
            }
        })
        // Fills the three texts with 0 and hides the withdraw entry until the first bill arrives;
        // mBill stays null.
        showBillsInfo(null, false)

        // The page order must match the titles below: index 0 is the balance income list and index
        // 1 the integral one.
        val pages = arrayListOf<Fragment>(incomePage(IncomeListFragment.TYPE_BALANCE), incomePage(IncomeListFragment.TYPE_INTEGRAL))
        val titles = arrayListOf(
            LocaleManager.getString(R.string.my_wallet2_tab_balance),
            LocaleManager.getString(R.string.my_wallet2_tab_integral)
        )
        mBinding?.viewPager?.adapter = ExchangeRecordFragment.SimplePagerAdapter(childFragmentManager, pages)
        mBinding?.tabLayout?.setTabLayoutMode("spread")
        mBinding?.tabLayout?.setTabSize(14.toFloat(), 14.toFloat())
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, 4.dpToPx())
    }

    /**
     * The type goes in the arguments, which Android restores with the fragment, so a recreated
     * page keeps its type.
     */
    private fun incomePage(type: Int): Fragment = IncomeListFragment().apply {
        arguments = Bundle().apply { putInt(IncomeListFragment.KEY_TYPE, type) }
    }

    override fun showBillsInfo(billBean: BillBean?, afterRefreshToWithdraw: Boolean) {
        if (billBean != null) {
            mBill = billBean
        }
        // A negative coin value is shown as 0; for example, -3 becomes "0", while the score is
        // shown as given.
        val coin = billBean?.coin?.takeIf { it >= 0 } ?: 0L
        mBinding?.tvCoin?.text = LocaleManager.getFormattedString(R.string.wallet_v2_coin, coin.toString())
        mBinding?.tvScore?.text = LocaleManager.getFormattedString(R.string.wallet_v2_score, (billBean?.score ?: 0L).toString())
        mBinding?.tvBalance?.text =
            LocaleManager.getFormattedString(R.string.wallet_v2_balance, MoneyUtil.formatWithSymbol(billBean?.balance ?: 0L))
        // The withdraw entry shows only where the bill allows withdrawing.
        mBinding?.itemWithdraw?.visibility = if (billBean?.show_withdraw == true) View.VISIBLE else View.GONE
    }

    override fun showMemberInfo(member: Member?) {
        // The page shows the bill only.
    }

    /**
     * Reloads the bill for every exchange type.
     */
    override fun onExchangeSuccess(type: Int) {
        mPresenter?.loadBillInfo(memberId())
    }

    override fun onWithDrawInfoChecked(success: Boolean, billBean: BillBean?, withdrawDiamondCount: Long, apiResult: ApiResult?) {
        if (success) {
            // withdrawDiamondCount comes from the check's result, not from mBill.
            Router.route("/member/withdraw").addParameter("money", withdrawDiamondCount).build()
        } else {
            // With a null apiResult, the toast is given a null detail.
            ToastUtils.showErrorToast(apiResult?.errorDetail)
        }
    }
}
