/*
 * Shows a list of exchange items for one exchange type, with an empty view when there are none,
 * and passes each item tap with that type to a listener set by the host. The list and type come
 * from the arguments in onCreate. bindData can replace the list before or after the view exists:
 * it stores the list, and initData applies it when the view is first built. The binding and
 * adapter are created once per instance.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.ExchangeListAdapter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment

/**
 * 兑换列表 fragment
 */
class ExchangeListFragment : BaseFragment() {

    companion object {

        const val KEY_TYPE = "key_type"
        const val KEY_EXTRA_DATA = "key_extra_data"
        const val TYPE_EXCHANGE_COIN = 0
        const val TYPE_EXCHANGE_BALANCE = 1
    }

    private var exchangeType = -1;

    // 兑换项目数据列表
    private var dataList: List<ExchangeTypeBean>? = null

    // view
    private var mBinding: MemberWalletFragmentExchangeListBinding? = null

    // adapter
    private var mAdapter: ExchangeListAdapter? = null

    //用户
    private var mMember: Member? = null

    //点击事件
    private var listener: ((ExchangeTypeBean, Int) -> Unit)? = null

    private fun checkEmpty(data: List<ExchangeTypeBean>?) {
        // Null and empty lists both show the empty view; any item hides it.
        mBinding?.emptyView?.visibility = if (data == null || data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun initData() {
        // Items are pushed only for a non-empty list; the empty view is updated either way.
        if ((dataList?.size ?: 0) > 0) {
            mAdapter?.replaceItems(dataList)
        }
        checkEmpty(dataList)
    }

    private fun initView() {
        setImmersive(true)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = ExchangeListAdapter(exchangeType)

        mAdapter?.setOnItemClickListener {
            // listener is read at click time, so one set after the view is built still receives
            // taps; with none set, taps are ignored.
            listener?.invoke(it, exchangeType)
        }
        mBinding?.recyclerView?.adapter = mAdapter
    }

    fun bindData(data: List<ExchangeTypeBean>?) {
        dataList = data
        checkEmpty(data)
        // Before onCreateView both mBinding and mAdapter are null, so only dataList is kept here
        // and initData shows it later.
        mAdapter?.replaceItems(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing value leaves dataList null, which shows the empty view.
        dataList = (arguments?.getSerializable(KEY_EXTRA_DATA)) as? List<ExchangeTypeBean>
        // Bundle.getInt returns 0 for a missing key, so an absent type becomes TYPE_EXCHANGE_COIN;
        // -1 is used only when there are no arguments at all.
        exchangeType = arguments?.getInt(KEY_TYPE) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                MemberWalletFragmentExchangeListBinding.inflate(inflater, container, false)
            mMember = AuthManager.getMemberManager().getMember()
            initView()
            initData()
        }
        return mBinding?.root
    }

    fun setOnExchangeItemClickListener(listener: (ExchangeTypeBean, Int) -> Unit) {
        this.listener = listener

    }
}
