/*
 * Lists a member's income records with pull-to-refresh, choosing the record kind from an integer
 * type stored in the fragment arguments under KEY_TYPE. The binding, member, presenter and adapter
 * are created once in onCreateView, and initView both wires the refresh callbacks and asks for the
 * first page. IncomePresenter answers through showIncomeList, which updates the adapter, shows or
 * hides the empty view and ends refresh and load-more. TYPE_BALANCE requests use loadMoreRecords
 * and TYPE_INTEGRAL requests use loadRecords.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.wallet.IncomeListView
import app.wallet.IncomeRecordLoader
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentIncomeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.IncomeListAdapter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import member.wallet.presenter.IncomePresenter

class IncomeListFragment : BaseFragment(), IncomeListView {

    companion object {
        const val KEY_TYPE = "key_type"
        const val TYPE_BALANCE = 0
        const val TYPE_INTEGRAL = 1
    }

    /**
     * With the default -1 neither branch matches, so the list stays empty and the empty view is
     * never updated.
     */
    private var type: Int = -1
    private var mBinding: MemberWalletFragmentIncomeListBinding? = null
    private var mMember: Member? = null
    private var mAdapter: IncomeListAdapter? = null
    private var mPresenter: IncomeRecordLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for a missing key, so a Bundle without KEY_TYPE means
        // TYPE_BALANCE; -1 remains only when arguments are null.
        type = arguments?.getInt(KEY_TYPE) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeping the binding means repeated onCreateView calls return the existing view without
        // reloading or replacing the presenter.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentIncomeListBinding.inflate(inflater, container, false)
            mMember = AuthManager.getMemberManager().getMember()
            mPresenter = IncomePresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter = IncomeListAdapter(type)
            recyclerView.adapter = mAdapter
            // Both callbacks mirror the initial dispatch below, the first with true and the second
            // with false.
            refreshLayout.setListener({
                when (type) {
                    TYPE_BALANCE -> mPresenter?.loadMoreRecords(mMember?.id, true)
                    TYPE_INTEGRAL -> mPresenter?.loadRecords(mMember?.id, true)
                }
            }, {
                when (type) {
                    TYPE_BALANCE -> mPresenter?.loadMoreRecords(mMember?.id, false)
                    TYPE_INTEGRAL -> mPresenter?.loadRecords(mMember?.id, false)
                }
            })
        }
        // The list type picks which presenter query feeds the list
        when (type) {
            TYPE_BALANCE -> mPresenter?.loadMoreRecords(mMember?.id, true)
            TYPE_INTEGRAL -> mPresenter?.loadRecords(mMember?.id, true)
        }
    }

    override fun showIncomeList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        list: List<IncomeBean>?
    ) {
        // A failed load leaves the adapter untouched, yet the empty view and loading indicators
        // are still settled.
        if (isSuccess) {
            mAdapter?.updateData(isRefresh, list)
        }
        checkEmpty(mAdapter?.items)
        stopLoading()
    }

    private fun stopLoading() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun checkEmpty(data: List<IncomeBean>?) {
        mBinding?.emptyView?.visibility = if (data == null || data.isEmpty()) View.VISIBLE else View.GONE
    }
}
