/*
 * Shows the member's coin amount in whole units under a title bar, opens a detail route on tap,
 * and keeps the amount current from coin-change events. Router.inject2 in onCreate fills money
 * from the route parameter before any view exists, so initView formats the injected value. The
 * fragment stays registered on the event bus from onCreate to onDestroy, so onCoinChanged can
 * update money and the text even while no view is built.
 */
package com.cydanix.feature.member.member_wallet.fragment

import walletres.StringIds
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import walletevent.CoinChangedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeCoinBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeCoinFragment : BaseFragment() {

    /**
     * Holds cents; null is shown as 0.
     */
    var money: Int? = 0

    private var mBinding: MemberWalletFragmentExchangeCoinBinding? = null

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle(
            LocaleManager.getString(StringIds.member_wallet_daibi_exchange_currency_title).toString()
        )?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

                NavigationManager.popToRoot()
            }
        })

        // amount is stored in cents
        mBinding?.coinText?.text = "${money?.let { it / 100 } ?: 0}"

        // The detail route gets the raw cent value, not the divided one shown in coinText.
        mBinding?.detailView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/exchange_coin_detail").addParameter("money", money)
                    .build()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinChanged(event: CoinChangedEvent?) {
        // A null event or a null money both make money null, shown as 0; integer division drops
        // the remainder, so 12345 shows as 123.
        money = event?.money

        mBinding?.coinText?.text = "${money?.let { it / 100 } ?: 0}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so initView and its listeners run once per
        // fragment instance.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentExchangeCoinBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

}
