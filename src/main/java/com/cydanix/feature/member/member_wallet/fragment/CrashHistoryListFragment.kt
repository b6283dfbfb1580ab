/*
 * Shows a paged list of crash records backed by CrashHistoryPresenter, which reports results back
 * through this CrashHistoryView. On the first view creation the binding, presenter and adapter are
 * set up and a refresh is requested. The two callbacks on c ask the presenter for loadData(true)
 * and loadData(false). Each result comes back in showCrashHistoryList, which updates the adapter,
 * toggles b and calls stopRefreshAndLoadMore.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentCrashHistoryListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.CrashHistoryListAdapter
import com.alrivio.core.uikit.containers.BaseFragment

import app.wallet.CrashHistoryView
import app.wallet.RefreshCallback
import member.wallet.presenter.CrashHistoryPresenter

class CrashHistoryListFragment : BaseFragment(), CrashHistoryView {
    /**
     * 视图对象
     */
    private var mBinding: MemberWalletFragmentCrashHistoryListBinding? = null

    /**
     * 记录列表
     */
    private var mAdapter: CrashHistoryListAdapter? = null

    /**
     * 数据加载
     */
    private var mPresenter: RefreshCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MemberWalletFragmentCrashHistoryListBinding.inflate(
                inflater, container, false
            )
            // The presenter must exist before initView, because initView's loadData(true) goes
            // through a safe call and would silently do nothing if mPresenter were still null.
            mPresenter = CrashHistoryPresenter(this)
            initView()
        }
        return mBinding?.root
    }


    // region tool

    private fun initView() {
        mBinding?.d?.layoutManager = LinearLayoutManager(context)
        val adapter = CrashHistoryListAdapter()
        mAdapter = adapter
        mBinding?.d?.adapter = adapter

        // The first callback passes true to reload from the start. The second passes false so
        // results are added to the current records.
        mBinding?.c?.setListener({
            mPresenter?.loadData(true)
        }, {
            mPresenter?.loadData(false)
        })
        mPresenter?.loadData(true)
    }

    private fun stopLoading() {
        mBinding?.c?.stopRefreshAndLoadMore()
    }

    private fun checkEmpty(data: List<CrashRecordBean>?) {
        // A null or empty list makes b VISIBLE, while a list with one record hides it.
        mBinding?.b?.visibility = if ((data != null && data.isNotEmpty())) View.GONE else View.VISIBLE
    }
    // endregion

    override fun showCrashHistoryList(isSuccess: Boolean, isRefresh: Boolean, list: List<CrashRecordBean>?) {
        // On failure the adapter keeps its previous records, but the empty check and stopLoading
        // still run.
        if (isSuccess) {
            mAdapter?.updateRecords(isRefresh, list)
        }
        checkEmpty(mAdapter?.records)
        stopLoading()
    }
}
