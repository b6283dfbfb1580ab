/*
 * Renders the gift panel's recipient picker as a horizontal list of seated members and reports the
 * selection. setData stores the target member and rebuilds three lists from the provider: seated
 * members other than the current user for multi mode, every seated member for single mode, and at
 * most one CP entry. setMultiMode then chooses which list the shared adapter shows and which hint
 * appears. The provider must be set before setData, setData before setMultiMode (until then there
 * is no adapter), and setSubPMode before setMultiMode, since each reads what the earlier call
 * left.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import giftres.GiftStringIds
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.ralrirel.RalrirelFriendState
import app.locale2.LocaleManager
import app.room.panel.GiftMode
import com.alrivio.business.gift.view.panel.adapter.GiftMembersAdapter
import com.alrivio.business.gift.view.panel.databinding.GiftViewMemberPanelNewBinding
import com.alrivio.business.gift.view.panel.view.GiftMultiSelectStateView
import com.alrivio.core.common.data.member.Member
import gift.panel.GiftMemberProvider
import gift.panel.MemberPanel

class GiftMemberPViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), MemberPanel {
    /**
     * Created anew on every initView, so the earlier adapter and its change listener are replaced.
     */
    private var mMembersAdapter: GiftMembersAdapter? = null
    /**
     * The member the panel was opened for; only its id is used, to pick the preselected entry.
     */
    private var member: Member? = null



    /**
     * Inflated and attached to this layout when the view is constructed; nothing in this class
     * sets it to null, which the non-null getter below relies on.
     */
    private var _binding: GiftViewMemberPanelNewBinding? =
        GiftViewMemberPanelNewBinding.inflate(LayoutInflater.from(context), this, true)

    private val binding get() = _binding!!
    private var memberListener: MemberPanel.MemberListener? = null
    private var memberListProvider: GiftMemberProvider? = null
    /**
     * Recipients for multi mode; initView leaves the current user out, showSelf adds them and
     * hiddenSelf drops them again.
     */
    private var mMultiList: MutableList<Member> = mutableListOf()
    /**
     * Recipients for single mode, the current user included.
     */
    private var mSingleList: MutableList<Member> = mutableListOf()
    /**
     * Holds the provider's extra-info user only when it is marked selected; shown in single mode
     * under OFFICIAL_ANNOUNCEMENT.
     */
    private var mCpList: MutableList<Member> = mutableListOf()
    /**
     * Read only by setMultiMode, so it takes effect only if set before that call.
     */
    private var subPMode:GiftMode = GiftMode.CLASSIC
    private var liveRoomCpInfo:RalrirelFriendState? = null
    private fun initView() {
        mMultiList.clear()
        mSingleList.clear()
        mCpList.clear()
        val currentUserId = AuthManager.userId
        val memberList =memberListProvider?.getSeatMembers<Member>()
        // Each seat entry is copied into fresh Member objects, one per list, so selecting in one
        // list leaves the other list and the provider's objects alone. Example: seats A (current
        // user), B, C with target C give multi [B, C] and single [A, B, C], each with C
        // preselected.
        memberList?.forEach {
            if (it.id != currentUserId) {
                val addMember = Member().apply {
                    id = it.id
                    nickname = it.nickname
                    avatar = it.avatar
                    avatar_url = it.avatar_url
                    isOwner = it.isOwner
                }
                mMultiList.add(addMember)
            }
            val addSingleMember = Member().apply {
                id = it.id
                nickname = it.nickname
                avatar = it.avatar
                avatar_url = it.avatar_url
                isOwner = it.isOwner
            }
            mSingleList.add(addSingleMember)
        }
        liveRoomCpInfo = memberListProvider?.getExtraInfo()
        if(liveRoomCpInfo?.selected == true){
            liveRoomCpInfo?.user?.let {
                val addMember = Member().apply {
                    id = it.id
                    nickname = it.nickname
                    // The CP user's avatar_url fills both avatar fields.
                    avatar = it.avatar_url
                    avatar_url = it.avatar_url
                    isOwner = it.isOwner
                }
                mCpList.add(addMember)
            }
        }
        // The target's entry starts selected (the member the panel was opened for); without one, or
        // with a target not seated, the first entry does, so there is a default recipient.
        (mMultiList.firstOrNull { member != null && it.id == member?.id } ?: mMultiList.firstOrNull())?.isSelected = true
        (mSingleList.firstOrNull { member != null && it.id == member?.id } ?: mSingleList.firstOrNull())?.isSelected = true

        if (mMultiList.isNotEmpty()) {
            binding.rvMembers.visibility = VISIBLE
            binding.multiSelectView.visibility = VISIBLE
            // A single entry is already preselected, so the toggle starts on; with two or more it
            // starts off.
            binding.multiSelectView.enableMultiSelect(mMultiList.size == 1)
            binding.tvEmptyHint.visibility = GONE
        } else {
            binding.rvMembers.visibility = GONE
            binding.multiSelectView.visibility = GONE
            binding.tvEmptyHint.visibility = VISIBLE
        }

        binding.rvMembers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter always starts on the multi list; setMultiMode swaps the list afterwards.
        mMembersAdapter = GiftMembersAdapter(context, mMultiList)
        binding.rvMembers.adapter = mMembersAdapter

        binding.multiSelectView.setOnClickListener {

            // The toggle flips by its current state: closed selects every entry, anything else
            // clears them all.
            if (binding.multiSelectView.getCurrentSate() == GiftMultiSelectStateView.MultiSelectState.CLOSE) {
                mMembersAdapter?.selectAll() // 全选
                binding.multiSelectView.enableMultiSelect(true)
            } else {
                mMembersAdapter?.clearSelection() // 清除选择
                binding.multiSelectView.enableMultiSelect(false)
            }
        }

        mMembersAdapter?.setChangeListener {
            // Sends the whole current selection on every change; memberListener is read at that
            // moment, so setListener may come before or after setData.
            memberListener?.onMembersLoaded(mMembersAdapter?.getSelectedMembers())
            // 当前选中数量等于列表数量时，置为全选状态
            if (binding.multiSelectView.visibility == VISIBLE) {
                // Example: 2 of 2 selected turns the toggle on, 1 of 2 turns it off.
                if (mMembersAdapter?.getSelectedMembers()?.size == mMultiList.size) {
                    binding.multiSelectView.enableMultiSelect(true)
                } else {
                    binding.multiSelectView.enableMultiSelect(false)
                }
            }
        }
    }

    /**
     * Null until setData has created the adapter.
     */
    fun getSelectMembers(): List<Member>? {
        return mMembersAdapter?.getSelectedMembers()
    }

    fun hiddenSelf() {
        if (mMembersAdapter?.isMultiMode == true) {
            //自动隐藏自己
            var index = -1
            // If the current user appears more than once, the last index wins, so only that entry
            // is removed.
            mMultiList.forEachIndexed { i, member ->
                if (member.id == AuthManager.userId) {
                    index = i
                }
            }

            // Nothing changes when the current user is absent, which holds after initView until
            // showSelf adds them.
            if (index >= 0) {
                mMultiList.removeAt(index)
                mMembersAdapter?.setMembers(mMultiList)
                // An emptied list swaps the list and toggle for the empty hint, as initView does.
                if (mMultiList.isEmpty()) {
                    binding.rvMembers.visibility = GONE
                    binding.multiSelectView.visibility = GONE
                    binding.tvEmptyHint.visibility = VISIBLE
                }
            }
        }
    }

    override fun hide() {
        visibility = GONE
    }

    fun hidePanelName() {
    }

    /**
     * Stores the target and rebuilds every list from the provider on each call.
     */
    override fun <T : Member> setData(info: T?) {
        this.member = info
        initView()
    }

    fun setDesc(desc: String?) {
    }

    fun setListener(listener: MemberPanel.MemberListener?) {
        this.memberListener = listener
    }

    fun setMemberListProvider(provider: GiftMemberProvider?) {
        this.memberListProvider = provider
    }

    @SuppressLint("SetTextI18n")
    fun setMultiMode(multiMode: Boolean) {
        mMembersAdapter?.setMultiMode(multiMode)
        // The hint is reset first so a CP message from an earlier call does not linger after the
        // mode changes.
        binding.tvEmptyHint.text = LocaleManager.getString2(GiftStringIds.memberEmptyHint).toString()
        if (multiMode) {
            mMembersAdapter?.setMembers(mMultiList)
            binding.rvMembers.visibility =
                if (mMultiList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvEmptyHint.visibility =
                if (mMultiList.isEmpty()) View.VISIBLE else View.GONE
            binding.multiSelectView.visibility =
                if (mMultiList.isEmpty()) View.GONE else View.VISIBLE
            // A null selection, before any adapter exists, never equals the size, so the toggle
            // turns off.
            if (mMembersAdapter?.getSelectedMembers()?.size == mMultiList.size) {
                binding.multiSelectView.enableMultiSelect(true)
            } else {
                binding.multiSelectView.enableMultiSelect(false)
            }
        } else {
            // Single mode shows only the CP entry under OFFICIAL_ANNOUNCEMENT and the full seat
            // list otherwise; the select-all toggle stays hidden either way.
            if (subPMode == GiftMode.OFFICIAL_ANNOUNCEMENT){
                mMembersAdapter?.setMembers(mCpList)
                binding.rvMembers.visibility =
                    if (mCpList.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvEmptyHint.visibility =
                    if (mCpList.isEmpty()) View.VISIBLE else View.GONE
                binding.multiSelectView.visibility =View.GONE
                // The hint says why: no CP user at all, or a user not marked selected. A selected
                // user always yields an entry in initView, so no other empty case arises.
                if (mCpList.isEmpty()) {
                    if (liveRoomCpInfo?.user == null) {
                        binding.tvEmptyHint.text = LocaleManager.getString2(GiftStringIds.cpUserMissingHint).toString()
                    } else {
                        if (liveRoomCpInfo?.selected != true) {
                            binding.tvEmptyHint.text =
                                LocaleManager.getString2(GiftStringIds.cpUnavailableHint).toString()
                        }
                    }
                }
            } else {
                mMembersAdapter?.setMembers(mSingleList)
                binding.rvMembers.visibility =
                    if (mSingleList.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvEmptyHint.visibility =
                    if (mSingleList.isEmpty()) View.VISIBLE else View.GONE
                binding.multiSelectView.visibility = View.GONE
            }
        }
        // CP_BLIND_BOX overrides both branches above: no list, only the blind-box hint, in either
        // mode.
        if (subPMode == GiftMode.CP_BLIND_BOX){
            binding.multiSelectView.visibility = View.GONE
            binding.rvMembers.visibility = View.GONE
            binding.tvEmptyHint.visibility = View.VISIBLE
            binding.tvEmptyHint.text = LocaleManager.getString2(GiftStringIds.cpBlindBoxHint).toString()
        }
    }
    /**
     * Does not refresh the view; call setMultiMode afterwards.
     */
    fun setSubPMode(subPMode:GiftMode){
        this.subPMode = subPMode
    }
    fun show() {
        visibility = VISIBLE
    }

    fun showSelf() {
        // Only acts in multi mode, because in single mode the current user is already listed.
        if (mMembersAdapter?.isMultiMode == true) {
            //自动显示自己
            var findSelf = false
            mMultiList.forEach {
                if (it.id == AuthManager.userId) {
                    findSelf = true
                }
            }
            if (!findSelf) {
                // The current user's own Member object goes in at the front, not a copy like the
                // initView entries.
                mMultiList.add(0, AuthManager.currentMember)
            }
            val firstSelect = mMultiList.firstOrNull { it.isSelected }
            // Keeps a default recipient when nothing is selected, such as after clearing all.
            if (firstSelect == null) {
                mMultiList.firstOrNull()?.isSelected = true
            }

            // The adapter only receives the list again when it grew.
            if (!findSelf) {
                mMembersAdapter?.setMembers(mMultiList)
            }

            binding.rvMembers.visibility = VISIBLE
            binding.multiSelectView.visibility = VISIBLE
            binding.multiSelectView.enableMultiSelect(mMultiList.size == 1)
            binding.tvEmptyHint.visibility = GONE
            // The toggle ends up on only when every entry, self included, is selected.
            if (mMembersAdapter?.getSelectedMembers()?.size == mMultiList.size) {
                binding.multiSelectView.enableMultiSelect(true)
            } else {
                binding.multiSelectView.enableMultiSelect(false)
            }
        }
    }
}
