/*
 * Shows one league application's details and lets the user approve or reject it. onCreateView
 * inflates the binding, gets the view model and requests the detail for rowId, then observeData
 * subscribes to the detail and to status-update results. Each detail emission is stored and
 * initView rebinds every view from it. The pass and reject buttons call submit, which sends status
 * 2 or 3 for the same rowId, and a true result pops back to the root. rowId must already be set
 * when onCreateView first runs, because the detail load reads it there.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantImageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.cydanix.dranolor.dranolor_api.assistant.viewmodel.LeagueAssistantViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantReviewBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

/**
 * 审核申请的页面
 */
class LeagueAssistantReviewFragment : BaseFragment(false) {
    /**
     * Filled from the route's "row_id" variable by LeagueAssistantReviewFragmentInjection; read
     * both for the first detail load and for every submit.
     */
    var rowId: Int? = null

    private lateinit var mViewModel: LeagueAssistantViewModel
    private val TAG = LeagueAssistantReviewFragment::class.java.simpleName
    private var mBinding: FragmentLeagueAssistantReviewBinding? = null
    /**
     * Latest detail from the view model; initView reads only this field, so it must be assigned
     * before initView runs.
     */
    private var mLeagueFormDetail: LeagueFormDetail? = null
    private val mPicAdapter: LeagueAssistantImageListAdapter<String> by lazy {
        LeagueAssistantImageListAdapter(false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the first call, so later onCreateView calls reuse the same
        // views and do not request the detail again.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantReviewBinding.inflate(inflater, container, false)
            // Scoped to this fragment, so the same view model instance serves both the detail load
            // and later status updates.
            mViewModel = ViewModelProvider(this).get(LeagueAssistantViewModel::class.java)
            //请求申请详情
            mViewModel.loadDetail(rowId)
        }
        observeData()
        return mBinding?.getRoot()
    }

    private fun initView() {
        val binding = mBinding
        binding?.let {
            it.titleBar.setMiddleTitle(mLeagueFormDetail?.msg?.title.toString())
                .leftImg.setOnClickListener {
                    NavigationManager.popToRoot()
                }
            // trimIndent strips the shared indentation, leaving two lines: the formatted league
            // name, then the formatted league master nickname.
            it.tvLeagueInfo.text = """
                ${LocaleManager.getFormattedString(StringRes2.leagueNameFormat, mLeagueFormDetail?.league?.league_name)}
                ${LocaleManager.getFormattedString(StringRes2.leagueMasterFormat, mLeagueFormDetail?.league?.league_master_nickname)}
            """.trimIndent()
            it.tvTitle.text = mLeagueFormDetail?.msg?.title
            it.tvContent.text = mLeagueFormDetail?.msg?.content
            it.rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.rvImages.adapter = mPicAdapter
            mPicAdapter.setItems(mLeagueFormDetail?.msg?.images)
            // Each image click opens the preview with a list holding only the clicked URL.
            mPicAdapter.setListener({ url ->
                Router.route("/media/preview").withParam("imgList", listOf(url)).build()
            })
            it.tvNotifyUsers.text = mLeagueFormDetail?.msg?.getNotifyUsersStr()
            // A null status, or any value other than 1, 2 or 3, changes no visibility, so the
            // buttons and status text keep their current state.
            when (mLeagueFormDetail?.msg?.status) {
                1 -> {
                    //待审核
                    it.btnPass.visibility = View.VISIBLE
                    it.btnReject.visibility = View.VISIBLE
                    it.tvStatus.visibility = View.GONE
                    it.btnPass.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            submit(true)
                        }
                    })
                    it.btnReject.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            submit(false)
                        }
                    })
                }
                2 -> {
                    //已通过
                    it.btnPass.visibility = View.GONE
                    it.btnReject.visibility = View.GONE
                    it.tvStatus.visibility = View.VISIBLE
                    it.tvStatus.text = LocaleManager.getString(StringRes2.reviewPassed)
                }
                3 -> {
                    //已拒绝
                    it.btnPass.visibility = View.GONE
                    it.btnReject.visibility = View.GONE
                    it.tvStatus.visibility = View.VISIBLE
                    it.tvStatus.text = LocaleManager.getString(StringRes2.reviewRejected)
                }
            }

        }
    }

    private fun observeData() {
        // initView runs only after mLeagueFormDetail has been replaced, so it always binds the
        // newest detail.
        mViewModel.detail.observeSticky(false, this, object : Observer<LeagueFormDetail?> {
            override fun onChanged(leagueFormDetail: LeagueFormDetail?) {
                mLeagueFormDetail = leagueFormDetail
                initView()
            }
        })
        // Only an explicit true counts as success; both false and null show the failure toast and
        // keep the page open.
        mViewModel.updateStatusResult.observeSticky(false, this, Observer { isSubmitSuc ->
            if (isSubmitSuc == true) {
                NavigationManager.popToRoot()
                ToastUtils.showToast(LocaleManager.getString(StringRes2.submitSuccess))
            } else {
                ToastUtils.showToast(LocaleManager.getString(StringRes2.submitFailed))
            }
        })
    }

    /**
     * The id sent here is rowId, not an id from the loaded detail, so both must refer to the same
     * application.
     */
    private fun submit(isPass: Boolean) {
        //2审核通过，3审核拒绝
        mViewModel.updateStatus(rowId, if (isPass) 2 else 3)
    }

}
