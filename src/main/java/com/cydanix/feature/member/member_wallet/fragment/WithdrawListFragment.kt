/*
 * Shows wallet exchange options in a two-column grid, with the page type from the fragment
 * arguments deciding which footer item bindData appends. onCreateView inflates the binding once
 * and keeps it. That single pass reads the current member, sets up the grid, the adapter and the
 * spacing decoration, and shows the empty view. Callers push lists through bindData and learn of
 * button taps through the listener given to setOnWithdrawClickListener. The adapter only exists
 * after the first onCreateView, so bindData before that sets no items.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.auth5.AuthManager
import com.cydanix.ViewUtils
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.WithdrawListAdapter
import com.cydanix.feature.member.member_wallet.fragment.decoration.WithdrawListItemDecoration
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment

class WithdrawListFragment : BaseFragment() {

    companion object {
        private const val KEY_MOUNT_TYPE = "key_mount_type"

        const val TYPE_WITHDRAW = 1
        const val TYPE_COIN_EXCHANGE = 2

        /**
         * The type goes into the arguments Bundle so that onCreate can read it back, including
         * after the system recreates the fragment.
         */
        fun newInstance(type: Int): WithdrawListFragment {
            val arg = Bundle()
            arg.putInt(KEY_MOUNT_TYPE, type)

            val fragment = WithdrawListFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * TYPE_WITHDRAW is the default until onCreate reads the arguments.
     */
    private var pageType = TYPE_WITHDRAW

    private var mBinding: MemberWalletFragmentExchangeListBinding? = null

    private var mMember: Member? = null
    private var mAdapter: WithdrawListAdapter? = null

    /**
     * The adapter callback reads this field at click time, so the listener may be set before or
     * after the view is built.
     */
    private var listener: WithdrawListAdapter.OnButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so the TYPE_WITHDRAW fallback only applies when
        // there are no arguments at all.
        pageType = arguments?.getInt(KEY_MOUNT_TYPE) ?: TYPE_WITHDRAW
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Later calls reuse the kept binding and skip setup, so the decoration is added and the
        // adapter created only once.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentExchangeListBinding.inflate(inflater, container, false)
            mMember = AuthManager.getMemberManager().currentMember
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun checkEmpty() {
        // The empty view also shows when the adapter does not exist yet or holds a null list.
        mBinding?.emptyView?.visibility = if (mAdapter?.getItems().isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun initView() {
        setImmersive(true)
        val manager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        mBinding?.recyclerView?.layoutManager = manager
        // The adapter is built with the page type and given the grid manager before it is attached
        // to the RecyclerView.
        mAdapter = WithdrawListAdapter(pageType).also {
            it.applySpanSizeLookup(manager)
        }
        mBinding?.recyclerView?.addItemDecoration(
            WithdrawListItemDecoration(2, ViewUtils.dpToPx(6), ViewUtils.dpToPx(9))
        )
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setOnButtonClickListener { type, data ->
            listener?.onButtonClick(type, data)
        }
    }

    private fun initData() {
        checkEmpty()
    }

    fun bindData(data: ArrayList<ExchangeTypeBean>?) {
        // The footer is only added to a non-empty list, so an empty or null list still shows the
        // empty view. It is added to the caller's own list.
        if (!data.isNullOrEmpty()) {
            // Appends a footer item whose view type depends on the page type
            when(pageType) {
                // A withdraw page gets footer view type 2 and a coin-exchange page gets 3. Any
                // other page type adds no footer.
                TYPE_WITHDRAW -> data?.add(
                    ExchangeTypeBean().also {
                        it.itemViewType = 2
                    }
                )
                TYPE_COIN_EXCHANGE -> data?.add(
                    ExchangeTypeBean().also {
                        it.itemViewType = 3
                    }
                )
            }
        }
        mAdapter?.setItems(data)
        checkEmpty()
    }

    fun setOnWithdrawClickListener(listener: WithdrawListAdapter.OnButtonClickListener) {
        this.listener = listener
    }
}
