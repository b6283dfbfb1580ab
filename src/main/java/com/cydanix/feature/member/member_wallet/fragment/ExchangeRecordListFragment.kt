/*
 * Shows a member's wallet records in a pull-to-refresh list, the record kind chosen by an integer
 * type in the fragment arguments. onCreate reads the type, onCreateView creates the view,
 * presenter and adapter once, and initView wires the refresh callbacks and requests the first
 * page. Results return through showRecordList, which fills the adapter, toggles the empty view and
 * stops the indicators. TYPE_BALANCE always goes through loadMoreRecords, TYPE_COIN through
 * loadRecords.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.wallet.RecordListView
import app.wallet.RecordLoader
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentIncomeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.ExchangeRecordListAdapter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import member.wallet.presenter.RecordListPresenter

class ExchangeRecordListFragment : BaseFragment(), RecordListView {

    companion object {
        const val KEY_TYPE = "key_type"
        const val TYPE_BALANCE = 0
        const val TYPE_COIN = 2

        /**
         * Putting the type in the arguments Bundle lets onCreate read it back, since the framework
         * restores arguments when it recreates the fragment.
         */
        fun newInstance(type: Int): ExchangeRecordListFragment {
            val fragment = ExchangeRecordListFragment()
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * -1 matches neither TYPE_BALANCE nor TYPE_COIN, so with it no load is ever requested.
     */
    private var type: Int = -1
    private var mBinding: MemberWalletFragmentIncomeListBinding? = null
    private var mMember: Member? = null
    private var mAdapter: ExchangeRecordListAdapter? = null
    private var mPresenter: RecordLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack KEY_TYPE, Bundle.getInt returns 0 and selects TYPE_BALANCE;
        // only null arguments give -1.
        type = arguments?.getInt(KEY_TYPE) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because of this check, inflation, the member lookup, presenter creation and the first
        // load run only on the first call; later calls return the same root view.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentIncomeListBinding.inflate(inflater, container, false)
            mMember = AuthManager.getMemberManager().getMember()
            mPresenter = RecordListPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter = ExchangeRecordListAdapter(type)
            recyclerView.adapter = mAdapter
            // The first callback passes true and the second false; a type other than the two
            // constants ignores both.
            refreshLayout.setListener({
                when (type) {
                    TYPE_BALANCE -> mPresenter?.loadMoreRecords(mMember?.id, true)
                    TYPE_COIN -> mPresenter?.loadRecords(mMember?.id, true)
                }
            }, {
                when (type) {
                    TYPE_BALANCE -> mPresenter?.loadMoreRecords(mMember?.id, false)
                    TYPE_COIN -> mPresenter?.loadRecords(mMember?.id, false)
                }
            })
        }
        // The list type picks which presenter query feeds the list
        when (type) {
            TYPE_BALANCE -> mPresenter?.loadMoreRecords(mMember?.id, true)
            TYPE_COIN -> mPresenter?.loadRecords(mMember?.id, true)
        }
    }

    override fun showRecordList(
            isSuccess: Boolean,
            isRefresh: Boolean,
            list: ArrayList<IncomeBean>?
    ) {
        // On failure the adapter keeps its items, but the empty check and stopping the indicators
        // still run.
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
