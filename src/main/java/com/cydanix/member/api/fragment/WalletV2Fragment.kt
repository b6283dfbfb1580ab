package com.cydanix.member.api.fragment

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
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.fragment.ExchangeListFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeRecordFragment
import com.cydanix.feature.member.member_wallet.fragment.WithdrawListFragment
import com.cydanix.member.api.databinding.FragmentWalletV2Binding
import member.wallet.presenter.BillPresenter

/**
 * The wallet page (/member/wallet_v2): the member's coins, diamonds and balance from the bill, and two
 * tabs of exchange options, diamonds to balance (withdraw) and diamonds to coins. "tab_index" picks the
 * tab shown first (0 withdraw, 1 coins).
 */
class WalletV2Fragment : BaseFragment(), WalletView {

    /** Filled from the route's "tab_index" by WalletV2FragmentInjection; kept as given. */
    var mTabIndex: String? = null

    private var mBinding: FragmentWalletV2Binding? = null
    private var mPresenter: BillPresenter? = null

    private val withdrawPage = WithdrawListFragment.newInstance(WithdrawListFragment.TYPE_WITHDRAW)
    private val exchangePage = WithdrawListFragment.newInstance(WithdrawListFragment.TYPE_COIN_EXCHANGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        mPresenter = BillPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentWalletV2Binding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The bill is read again on every return, so a withdrawal or exchange made on another page shows.
        mPresenter?.loadBillInfo(AuthManager.getUserId())
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString(R.string.wallet_v2_title))
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popBackStack()
                }
            })
        mBinding?.tvRecord?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/exchange/record").build()
            }
        })
        showBillsInfo(null, false)

        withdrawPage.setOnWithdrawClickListener { _, selectedBean -> onOptionClick(selectedBean, WithdrawListFragment.TYPE_WITHDRAW) }
        exchangePage.setOnWithdrawClickListener { _, selectedBean -> onOptionClick(selectedBean, WithdrawListFragment.TYPE_COIN_EXCHANGE) }
        val pages = arrayListOf<Fragment>(withdrawPage, exchangePage)
        val titles = arrayListOf(
            LocaleManager.getString(R.string.wallet_v2_tab_withdraw),
            LocaleManager.getString(R.string.wallet_v2_tab_exchange)
        )
        mBinding?.viewPager?.adapter = ExchangeRecordFragment.SimplePagerAdapter(childFragmentManager, pages)
        mBinding?.tabLayout?.setTabLayoutMode("spread")
        mBinding?.tabLayout?.setTabSize(14.toFloat(), 14.toFloat())
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, 4.dpToPx())
        val tab = mTabIndex?.trim()?.toIntOrNull() ?: 0
        mBinding?.viewPager?.currentItem = if (tab in pages.indices) tab else 0
    }

    /**
     * The withdraw page asks the server to check the diamonds first (onWithDrawInfoChecked opens the
     * withdraw page); the coin page exchanges the option's diamonds for coins.
     */
    private fun onOptionClick(selectedBean: ExchangeTypeBean, pageType: Int) {
        if (pageType == WithdrawListFragment.TYPE_WITHDRAW) {
            mPresenter?.withDraw(selectedBean.score)
        } else {
            mPresenter?.exchange(selectedBean, ExchangeListFragment.TYPE_EXCHANGE_COIN)
        }
    }

    override fun showBillsInfo(billBean: BillBean?, afterRefreshToWithdraw: Boolean) {
        val coin = billBean?.coin?.takeIf { it >= 0 } ?: 0L
        mBinding?.tvCoin?.text = LocaleManager.getFormattedString(R.string.wallet_v2_coin, coin.toString())
        mBinding?.tvScore?.text = LocaleManager.getFormattedString(R.string.wallet_v2_score, (billBean?.score ?: 0L).toString())
        mBinding?.tvBalance?.text =
            LocaleManager.getFormattedString(R.string.wallet_v2_balance, MoneyUtil.formatWithSymbol(billBean?.balance ?: 0L))
        if (billBean == null) {
            return
        }
        // bindData appends its button row to the list it is given: each page gets its own copy.
        withdrawPage.bindData(if (billBean.show_withdraw) billBean.score_to_balance?.let { ArrayList(it) } else null)
        exchangePage.bindData(billBean.score_to_coin?.let { ArrayList(it) })
    }

    override fun showMemberInfo(member: Member?) {
        // The page shows the bill only; the member's own card is on the "mine" page.
    }

    override fun onExchangeSuccess(type: Int) {
        ToastUtils.showTextToast(LocaleManager.getString(R.string.exchangeSuccess))
        mPresenter?.loadBillInfo(AuthManager.getUserId())
    }

    override fun onWithDrawInfoChecked(
        success: Boolean,
        billBean: BillBean?,
        withdrawDiamondCount: Long,
        apiResult: ApiResult?
    ) {
        if (success) {
            Router.route("/member/withdraw").addParameter("money", withdrawDiamondCount).build()
        } else {
            ToastUtils.showErrorToast(apiResult?.errorDetail)
        }
    }
}
