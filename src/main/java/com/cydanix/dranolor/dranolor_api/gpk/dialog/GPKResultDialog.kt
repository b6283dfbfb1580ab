/*
 * Shows the settled result of a gift PK as a dialog the user can't cancel, with the team scores,
 * an MVP avatar, a win, defeat or draw banner and two member grids. newInstance stores the settle
 * message in the arguments, onCreate reads it back, and onCreateView inflates the binding, runs
 * initView and then bindData on the message's result. initView must come first, because it creates
 * the two adapters that bindData fills. bindData works out the viewer's team and the winning team
 * by score, picks one team's member list, takes the MVP out of it and adds the rest and the top
 * three senders to the grids.
 */
package com.cydanix.dranolor.dranolor_api.gpk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.hide
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorGiftPkSettleMsg
import com.cydanix.dranolor.dranolor_api.databinding.GpkDialogPkResultBinding
import com.cydanix.dranolor.dranolor_api.gpk.adapter.GPKResultMemberAdapter
import com.cydanix.dranolor.dranolor_api.gpk.adapter.GPKResultMemberAdapter.MemberRole
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

import app.auth5.AuthManager
import app.navigation2.NavigationManager

class GPKResultDialog : BaseDialogFragment() {
    /**
     * Settle message from the arguments; its result feeds bindData, and getTop3TeamsData reads
     * sendGiftTop3 from it directly.
     */
    private var bean: DranoLorGiftPkSettleMsg? = null
    private var mBinding: GpkDialogPkResultBinding? = null
    /**
     * Both adapters stay null until initView runs, and the safe calls in bindData then add
     * nothing.
     */
    private var mWinMembersAdapter: GPKResultMemberAdapter? = null
    private var mTopSponsorsAdapter: GPKResultMemberAdapter? = null

    companion object {
        const val TAG = "GPKResultDialog"
        const val KEY_GPK_RESULT_INFO = "key_gpk_result_info"
        /**
         * A null message is allowed; bindData then returns at once and no banner or members are
         * set.
         */
        fun newInstance(message: DranoLorGiftPkSettleMsg?) = GPKResultDialog().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_GPK_RESULT_INFO, message)
            }
        }

        /**
         * PK_* values come from checkWinTeam and TEAM_* values from findSelfTeam; the two sets
         * overlap (TEAM_BLUE and PK_WIN_TEAM_RED are both 1), so a value from one set must not be
         * compared with the other.
         */
        const val PK_WIN_TEAM_RED = 1
        const val PK_WIN_TEAM_BLUE = 2
        const val PK_DRAW = 3
        const val TEAM_RED = 0
        const val TEAM_BLUE = 1
        const val TEAM_NONE = 2
    }

    private fun bindData(bean: LiveGiftPkInfoBean?) {
        if (bean == null) {
            return
        }
        val myTeam = findSelfTeam(bean)
        val winTeam = checkWinTeam(myTeam, bean)
        // A mutable copy of one team's members, so the MVP removal that follows leaves the bean
        // untouched.
        val showTeamsData = getShowTeamsData(myTeam, winTeam, bean)
        // Returns the same list with the MVP removed, which is what the receive grid shows.
        val winMembers = bindPkResultViewData(myTeam, winTeam, bean, showTeamsData)
        // Reads the field bean rather than the parameter, since the top senders sit on the settle
        // message.
        val top3TeamsData = getTop3TeamsData()
        // The second argument is passed as true to both adapters.
        mWinMembersAdapter?.addMembers(winMembers, true)
        mTopSponsorsAdapter?.addMembers(top3TeamsData, true)
    }

    private fun bindPkResultViewData(
        myTeam: Int,
        winTeam: Int,
        bean: LiveGiftPkInfoBean,
        winMembers: MutableList<LiveGiftPkInfoBean.SimpleMember>
    ): MutableList<LiveGiftPkInfoBean.SimpleMember> {
        mBinding?.apply {
            // A missing score counts as 0 for both the progress bar and the score labels.
            val red = bean.teamScore?.red ?: 0L
            val blue = bean.teamScore?.blue ?: 0L
            pkProgress.setProgress(red, blue)
            tvRedScore.text = (bean.teamScore?.red ?: 0L).toString()
            tvBlueScore.text = (bean.teamScore?.blue ?: 0L).toString()
            // The MVP is shown separately, so it is taken out of the member list
            val mvp = getMvp(winMembers)
            mvp?.let {
                // This removes from the copy returned by getShowTeamsData, so the bean's own team
                // list keeps the MVP.
                winMembers.remove(mvp)
                avatarMvp.bindData(DranoLorMember.fromMember(mvp), false, null)
                avatarMvp.setPkReceiveGiftCount(mvp.pkRecvScore)
            } ?: run {
                ivMvpSign.hide()
                avatarMvp.hide()
            }
            // A viewer on neither team sees the win art whichever side won; only the losing side's
            // own members get the defeat art.
            when (winTeam) {
                PK_WIN_TEAM_RED -> {
                    when (myTeam) {
                        TEAM_RED -> showWinUI()
                        TEAM_BLUE -> showDefeatUI()
                        TEAM_NONE -> showWinUI()
                        else -> showWinUI()
                    }
                }
                PK_WIN_TEAM_BLUE -> {
                    when (myTeam) {
                        TEAM_RED -> showDefeatUI()
                        TEAM_BLUE -> showWinUI()
                        TEAM_NONE -> showWinUI()
                        else -> showWinUI()
                    }
                }
                PK_DRAW -> {
                    showDrawUI()
                }
            }
        }
        return winMembers
    }

    /**
     * Decides purely by score: red 120 and blue 80 gives PK_WIN_TEAM_RED, and with both scores
     * missing 0 equals 0 gives PK_DRAW.
     */
    private fun checkWinTeam(myTeam: Int, bean: LiveGiftPkInfoBean): Int {
        val red = bean.teamScore?.red ?: 0L
        val blue = bean.teamScore?.blue ?: 0L
        return when {
            red == blue -> PK_DRAW
            red > blue -> PK_WIN_TEAM_RED
            else -> PK_WIN_TEAM_BLUE
        }
    }

    /**
     * Red is checked first, so a user listed on both teams counts as red; a user on neither list
     * gets TEAM_NONE.
     */
    private fun findSelfTeam(bean: LiveGiftPkInfoBean?): Int {
        return if (bean == null) TEAM_NONE else when {
            (bean.recvGiftMap?.red?.members?.find { it.id == AuthManager.getUserId() }) != null -> TEAM_RED
            (bean.recvGiftMap?.blue?.members?.find { it.id == AuthManager.getUserId() }) != null -> TEAM_BLUE
            else -> TEAM_NONE
        }
    }

    /**
     * Takes the first member whose MVP flag is true, treats a null flag as false and returns null
     * when none match.
     */
    private fun getMvp(winMembers: MutableList<LiveGiftPkInfoBean.SimpleMember>): LiveGiftPkInfoBean.SimpleMember? {
        return winMembers.find { member ->
            member.isPkWinMvp ?: false
        }
    }

    private fun getShowTeamsData(myTeam: Int, winTeam: Int, bean: LiveGiftPkInfoBean): MutableList<LiveGiftPkInfoBean.SimpleMember> {
        // Show the own team; without one, the red team only when it won
        val iShowRedTeam = when (myTeam) {
            TEAM_RED -> true
            TEAM_BLUE -> false
            else -> {
                // For a viewer on no team, a draw or a blue win both lead to the blue team being
                // shown.
                when (winTeam) {
                    PK_WIN_TEAM_RED -> true
                    else -> false
                }
            }
        }
        val members = if (iShowRedTeam) bean.recvGiftMap?.red?.members else bean.recvGiftMap?.blue?.members
        // Copies the list so it can be edited, and gives an empty list when the team or its
        // members are missing.
        return members?.toMutableList() ?: arrayListOf()
    }

    private fun getTop3TeamsData(): List<LiveGiftPkInfoBean.SimpleMember> {
        // At most three entries; empty when the message or its list is null.
        return bean?.sendGiftTop3?.take(3) ?: emptyList()
    }

    private fun initView() {
        // Without a context nothing is set up, so the adapters stay null and bindData adds no
        // members.
        val context = context ?: return
        this.setOnBackListener { }
        mBinding?.apply {
            pkProgress.setReservedPercent(0.2f)
            ivHelp.setOnNoDoubleClickListener {
                NavigationManager.showDialog(GPKHelpDialog.newInstance())
            }
            ivClose.setOnNoDoubleClickListener { dismissAllowingStateLoss() }

            val winMembersAdapter = GPKResultMemberAdapter(MemberRole.RECEIVE)
            mWinMembersAdapter = winMembersAdapter
            rvWinMembers.adapter = winMembersAdapter
            // Twelve columns let spans of 12, 6, 4 and 3 divide a row evenly.
            val mWinMembersLayoutManager = GridLayoutManager(context, 12)
            mWinMembersLayoutManager.setSpanSizeLookup(winMembersAdapter)
            rvWinMembers.layoutManager = mWinMembersLayoutManager

            val topSponsorsAdapter = GPKResultMemberAdapter(MemberRole.SEND)
            mTopSponsorsAdapter = topSponsorsAdapter
            rvTopSponsors.adapter = topSponsorsAdapter
            val mTopSponsorsLayoutManager = GridLayoutManager(context, 12)
            mTopSponsorsLayoutManager.setSpanSizeLookup(topSponsorsAdapter)
            rvTopSponsors.layoutManager = mTopSponsorsLayoutManager
        }
    }

    private fun GridLayoutManager.setSpanSizeLookup(adapter: GPKResultMemberAdapter) {
        // 12 spans per row: one item fills it, two share it, otherwise three or four per row
        setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // The span depends on the total count, not the position, so every item in a grid has
            // the same width: 5 items get 4 spans each (three per row) and 10 items get 3 each
            // (four per row).
            override fun getSpanSize(position: Int): Int {
                val count = adapter.itemCount
                return when {
                    count > 9 -> 3
                    count == 1 -> 12
                    count == 2 -> 6
                    else -> 4
                }
            }
        })
    }

    private fun showWinUI() {
        mBinding?.apply {
            ivResultBg.setImageResource(DrawableIds.gpk_result_win_bg)
            ivResultTitle.setImageResource(DrawableIds.gpk_result_win_title)
        }
    }

    private fun showDefeatUI() {
        mBinding?.apply {
            ivResultBg.setImageResource(DrawableIds.gpk_result_defeat_bg)
            ivResultTitle.setImageResource(DrawableIds.gpk_result_defeat_title)
        }
    }

    private fun showDrawUI() {
        mBinding?.apply {
            ivResultBg.setImageResource(DrawableIds.gpk_result_draw_bg)
            ivResultTitle.setImageResource(DrawableIds.gpk_result_draw_title)
        }
    }

    override fun dismissAllowingStateLoss() {
        // Outside these conditions the call does nothing, so a close tap after the dialog has been
        // detached is ignored.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the key is missing or holds another type.
        bean = arguments?.getSerializable(KEY_GPK_RESULT_INFO) as? DranoLorGiftPkSettleMsg
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once and then reused, but initView and bindData run again
        // each time the view is created, which builds fresh adapters.
        mBinding ?: run {
            mBinding = GpkDialogPkResultBinding.inflate(inflater, container, false)
        }
        initView()
        bindData(bean?.result)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to full width, with its height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.apply {
            // Back presses and taps outside don't close the dialog; the close button is the way
            // out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
