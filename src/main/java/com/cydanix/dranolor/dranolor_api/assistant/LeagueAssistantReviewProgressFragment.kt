/*
 * Shows a read-only view of a submitted league assistant application taken from mLeagueForm: its
 * title, content, images, the target roles it asked for and a status label. The view is built once
 * in onCreateView through initView, which reads mLeagueForm, so that field has to be filled before
 * the view is first created. Tapping an image opens the media preview route with that one image,
 * and the title bar's back button pops navigation to the root.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantImageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantReviewProgressBinding
import com.alrivio.core.uikit.containers.BaseFragment
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

class LeagueAssistantReviewProgressFragment : BaseFragment(false) {
    var mLeagueForm: LeagueFormBean? = null
    private var mBinding: FragmentLeagueAssistantReviewProgressBinding? = null

    private val TAG: String = this::class.java.simpleName

    /**
     * Maps a role id to its checkbox; initView rebuilds it, so its keys are the only role ids the
     * screen can show.
     */
    private var mCheckRoleMap = hashMapOf<Int, CheckBox>()
    private val mPicAdapter by lazy {
        LeagueAssistantImageListAdapter<String>(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mLeagueForm must be set by this point, because initView reads it when the view is first
        // created.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView runs only once and later changes
        // to mLeagueForm are not shown.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantReviewProgressBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {

            // Role checkboxes keyed by role id; only the form's target roles are shown
            mCheckRoleMap.let {
                it.clear()
                it[3] = cbRole3
                it[7] = cbRole7
                it[5] = cbRole5
                it[6] = cbRole6
                it[4] = cbRole4
            }
            mCheckRoleMap.forEach {
                // A null form or null target_role counts as not selected, so every checkbox is
                // hidden.
                val isin = mLeagueForm?.target_role?.run {
                    this.contains(it.key)
                } ?: false
                it.value.isVisible = isin
                // Checkboxes only display the chosen roles and cannot be toggled.
                it.value.isEnabled = false
            }

            titleBar.also { bar ->
                bar.setMiddleTitle(mLeagueForm?.title.toString())
                bar.leftImg.setOnClickListener {
                    NavigationManager.popToRoot()
                }
            }

            tvTitle.setText(mLeagueForm?.title)
            tvContent.setText(mLeagueForm?.content)

            rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvImages.adapter = mPicAdapter
            // A null image list leaves the adapter empty.
            mPicAdapter.setItems(mLeagueForm?.images)
            mPicAdapter.setListener {
                // The preview gets a list holding only the tapped URL, not the whole image set.
                Router.route("/media/preview").withParam("imgList", listOf(it)).build()
            }
            tvStatus.setText(
                when (mLeagueForm?.status) {
                    1 -> {
                        LocaleManager.getString(R.string.liveapi_league_assistant_apply_submitted)
                    }

                    2 -> {
                        LocaleManager.getString(R.string.liveapi_league_assistant_apply_failed)
                    }

                    3 -> {
                        LocaleManager.getString(R.string.liveapi_league_assistant_apply_passed)
                    }

                    else -> {
                        LocaleManager.getString(R.string.liveapi_league_assistant_apply_submitted)
                    }
                }
            )
        }
    }

}
