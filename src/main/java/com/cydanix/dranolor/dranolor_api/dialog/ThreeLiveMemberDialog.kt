/*
 * Shows a bottom-sheet profile card for one live-room member and the actions the viewer may take
 * on that member. onCreate reads the target from the arguments and records the viewer's account
 * and room entry. onCreateView keeps the card hidden and starts several independent requests: the
 * profile fetch reveals the card and then wires listeners, fills views and picks buttons, while
 * moment images, gift prefetches and the relation list fill their own views whenever they answer.
 * Which buttons appear depends on whether the viewer is owner, manager or super manager, and
 * whether the card is the viewer's own. Primary and secondary taps are forwarded to the
 * MemberClickListener set by createInstance.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.state.DranoLorState
import app.client.NetworkManager

import app.router2.Router
import account.AccountManager
import api.RoomApi
import config.ConfigStore as AppConfigHolder
import dialogs.DialogManager
import com.cydanix.dp
import app.util5.isActivityAlive
import family.FamilyApi
import app.image2.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.gift8.GiftResourceUtil
import app.room.panel.RoomScene
import app.dranolor.DranoLorApi
import app.dranolor.LiveRoomManager
import app.callback.CallbackSlot
import resource.ResourceHelper
import screen.ScreenUtils
import text.StringUtils2 as StringUtils
import app.common2.ToastUtils
import app.wealth.WealthBadgeMapper
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.dranolor.dranolor_api.DrawableRes2
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.adapter.MomentImagesAdapter
import com.cydanix.dranolor.dranolor_api.databinding.ThreePersonDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeViewData
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

class ThreeLiveMemberDialog : BaseBottomDialogFragment() {

    /**
     * Inflated once in onCreateView and reused if that method runs again; every view access goes
     * through ?. so code runs without touching views while it is null.
     */
    private var binding: ThreePersonDialogMemberBinding? = null
    /**
     * Target member read from the arguments in onCreate; its id keys the profile, relation, image
     * and gift requests, with "" sent when it is null.
     */
    var mRoomMember: DranoLorMember? = null
    /**
     * Full profile of the target, set only when getMemberInfo succeeds and before the listeners
     * and views that read it are set up.
     */
    var mMemberInfo: Member? = null
    /**
     * Viewer's own account profile, captured once in onCreate and compared by id with the target
     * to tell the viewer's own card apart.
     */
    private var mSelfInfo: Member? = null
    /**
     * Viewer's own entry in the current room's member list, captured in onCreate; only
     * isSelfSuperManager reads it.
     */
    private var mCurrentMember: DranoLorMember? = null
    private var mMemberClickListener: MemberClickListener? = null
    /**
     * Caches for the two gift lookups; getFriendGiftInfo and getCpGiftInfo fill them on the first
     * successful request and answer from them afterwards.
     */
    var mFriendGift: Gift? = null
    var mCpGift: Gift? = null
    private val TAG = "FindCpMemberDialog"

    /**
     * Room operations object used for kicking and taking members off mic, created fresh in
     * onCreate.
     */
    private var mPublicLiveModel: DranoLorApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a value of another type both leave mRoomMember null.
        mRoomMember =
            if (arguments != null) arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? DranoLorMember else null
        mSelfInfo = AccountManager.getUserHolder().getCurrentMember()
        mPublicLiveModel = LiveRoomManager()
        // Looked up by the logged-in user id, so it is null when the viewer is not in the current
        // room's member list.
        mCurrentMember = DranoLorState.currentRoom?.getMemberById(AccountManager.getUserId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when no binding exists keeps the same views, and their listeners, across
        // repeated onCreateView calls.
        if (binding == null)
            binding =
                com.cydanix.dranolor.dranolor_api.databinding.ThreePersonDialogMemberBinding.inflate(
                    inflater, container, false
                )
        // The card stays hidden until the profile arrives; getMemberInfo reacts only to success,
        // so a failed fetch leaves it hidden.
        binding?.root?.visibility = View.GONE
        // mMemberInfo is assigned first because initListeners, initView and initBottomButton all
        // read it.
        getMemberInfo {
            binding?.root?.visibility = View.VISIBLE
            mMemberInfo = it
            initListeners()
            initView()
            initBottomButton()
        }
        // These requests do not wait for the profile, so their results may land before or after
        // the card becomes visible; the two gift calls pass empty callbacks and only warm the
        // caches.
        initMomentImages()
        getCpGiftInfo { }
        getFriendGiftInfo { }
        getRalrirelFriends {
            showRelationsView(it)
        }
        return binding?.root
    }

    private fun isPresenter(member: Member?): Boolean {
        // A null member counts as not a presenter, as in the two role checks below.
        return member?.isPresenter() ?: false
    }

    /**
     * 是否是团长
     */
    private fun isGroupLeader(member: Member?): Boolean {
        return member?.isGroupLeader() ?: false
    }

    /**
     * 是否是团员
     */
    private fun isGroupMember(member: Member?): Boolean {
        return member?.isGroupMember() ?: false
    }

    private fun isNormalFemale(member: Member?): Boolean {
        // True only for a female member holding none of the group member, group leader, anchor or
        // presenter roles; null gives false.
        return member != null && member.isFemale && !isGroupMember(member) && !isGroupLeader(member) && !member.isAnchor()  && !member.isPresenter()
    }

    /**
     * Binds the blind-time view only when the list holds an entry with intimacy_relation 1; the
     * flag is true when the logged-in user appears with relation 2, 3 or 4. Example: entries
     * {other, 1} and {self, 3} bind with true; a list without a relation-1 entry binds nothing.
     */
    private fun showRelationsView(list: ArrayList<RalrirelFriendBean>?) {
        // Returns early when the fragment is detached or the activity is not alive, since the
        // response can arrive after the card is gone.
        val activity = activity ?: return
        if (isActivityAlive(activity)) {
            val userId = AccountManager.getUserId()
            val findCpPlainName: RalrirelFriendBean = list?.firstOrNull {
                it.intimacy_relation == 1
            } ?: return
            val hasFriendGiftInfo = list.firstOrNull {
                it.user?.id == userId && (it.intimacy_relation == 2 || it.intimacy_relation == 3 || it.intimacy_relation == 4)
            } != null
            // The third value is true only when the target is currently on mic.
            binding?.cpBlindTimeView?.bindData(hasFriendGiftInfo, PublicLiveCPBlindTimeViewData(
                mRoomMember, findCpPlainName, mRoomMember?.isInMic() == true
            ))
            binding?.cpBlindTimeView?.setAction {
            }
            // Closing the blind-time view closes the whole card.
            binding?.cpBlindTimeView?.setDismissAction {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initListeners() {
        // The avatar tap closes the card and opens the profile page with source tags; the
        // btnMemberInfo tap below opens it without closing the card and without the "from" value.
        binding?.ivAvatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.route("/member/info")
                    .addParameter("id", mRoomMember?.id)
                    .addParameter("from","three_p_room")
                    .addParameter("from_tag", "ThreeLiveMemberDialog370")
                    .build()
                sensorGoToMemberPage()
            }
        })
        binding?.btnMemberInfo?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/info")
                    .addParameter("id", mRoomMember?.id)
                    .addParameter("from_tag", "ThreeLiveMemberDialog381")
                    .build()
                sensorGoToMemberPage()
            }
        })
        binding?.layoutFamily?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Does nothing when the target already has a family (id present and non-zero);
                // otherwise only a room owner looking at someone else's card gets the invite flow.
                if (mMemberInfo?.family?.id != null && mMemberInfo?.family?.id != 0) {
                    return
                }
                if (mMemberInfo?.id != mSelfInfo?.id && DranoLorState.currentRoom
                        ?.checkIsOwner(mSelfInfo?.id) == true
                ) {
                    showInviteOrJoinGroupDialog("invite")
                }
            }
        })
        binding?.ivClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@ThreeLiveMemberDialog.dismissAllowingStateLoss()
            }
        })

        // The card is not closed here; showPreventKitoutDialog decides whether to close it.
        binding?.btnKickOut?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showPreventKitoutDialog(mRoomMember)
            }
        })
        // The card closes before the request, so the exit-mic call is sent whether or not the card
        // is still shown.
        binding?.btnDownMic?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                downMic()
            }
        })
        // Small and full-width primary buttons share one action; initBottomButton and
        // showApplyRelationButton choose which of them is visible.
        binding?.btnPrimarySmall?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onPrimaryAction(mMemberInfo)
            }
        })
        binding?.btnPrimary?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onPrimaryAction(mMemberInfo)
            }
        })
        binding?.btnSecondary?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onSecondaryAction(mMemberInfo)
            }
        })
        binding?.btnSecondarySmall?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onSecondaryAction(mMemberInfo)
            }
        })
    }

    /**
     * Called after both profile-page navigations.
     */
    fun sensorGoToMemberPage() {

    }

    /**
     * Male targets get a reason dialog after the card closes, bound to the target id; anyone else
     * gets a confirm dialog inside this card's child fragment manager whose right button sends
     * kickOutRoom with an empty reason string.
     */
    private fun showPreventKitoutDialog(member: DranoLorMember?) {
        if (member?.isMale == true) {
            dismissAllowingStateLoss()
            val dialog = PublicLiveKickoutWithReasonDialog()
            dialog.bindData(member?.id)
            DialogManager.showDialog(dialog)
        } else {
            val reason = ResourceHelper.getString(StringRes.kickout_confirm_content)
            DranoLorRoomCommonDialog.newInstance().setContent(reason)
                .setLeftText(ResourceHelper.getString(StringRes.kickout_cancel))
                .setRightText(ResourceHelper.getString(StringRes.kickout_confirm))
                .setLeftListener {
                    this.dismissAllowingStateLoss()
                }
                .setRightListener {
                    mPublicLiveModel?.kickOutRoom(DranoLorState.currentRoom?.id, member?.id, "")
                    this.dismissAllowingStateLoss()
                }.show(
                    this.childFragmentManager,
                    "DranoLorRoomCommonDialog"
                )

        }
    }

    private fun downMic() {
        // Sends null instead of the target id when the card is the viewer's own, and the target's
        // id for anyone else.
        val memberId = if (mRoomMember?.id == AccountManager.getUserId()) null else mRoomMember?.id
        mPublicLiveModel?.exitMic(DranoLorState.currentRoom?.id, memberId)
    }

    /**
     * Selects buttons from two facts: whether the viewer is owner/manager or super manager, and
     * whether the card is the viewer's own. Example: a manager opening another member who is on
     * mic sees kick-out, down-mic and the manage row, then the relation button logic runs.
     */
    private fun initBottomButton() {
        // Both lookups read the room's current member list, so roles and mic state reflect the
        // moment the profile arrived.
        val selfMember = DranoLorState.currentRoom?.getMemberById(mSelfInfo?.id)
        val currentMember = DranoLorState.currentRoom?.getMemberById(mRoomMember?.id)
        if (selfMember?.isRoomOwnerOrManager() == true || isSelfSuperManager()) {  // 自己是房主/房管，打开的是自己
            if (mSelfInfo?.id == mRoomMember?.id) {
                binding?.btnKickOut?.visibility = View.GONE
                binding?.btnDownMic?.visibility = View.GONE
                binding?.layoutManageButtons?.visibility = View.GONE
                binding?.btnApplyRelation?.visibility = View.GONE
                binding?.btnSecondarySmall?.visibility = View.GONE
                binding?.btnSecondary?.visibility = View.VISIBLE
                binding?.btnPrimarySmall?.visibility = View.GONE
                binding?.btnPrimary?.visibility = View.VISIBLE
            } else {  // 自己是房主，打开的是别人
                // An owner's card never offers kick-out or down-mic, even to a manager or super
                // manager.
                if (currentMember?.isRoomOwner() == true) {
                    binding?.btnKickOut?.visibility = View.GONE
                    binding?.btnDownMic?.visibility = View.GONE
                    binding?.layoutManageButtons?.visibility = View.GONE
                } else {
                    binding?.btnKickOut?.visibility = View.VISIBLE
                    // Down-mic appears only while the target sits on a mic seat in the current
                    // room state.
                    binding?.btnDownMic?.visibility =
                        if (DranoLorState.currentRoom?.getMemberById(mRoomMember?.id)
                                ?.isInMic() == true
                        ) View.VISIBLE else View.GONE
                    binding?.layoutManageButtons?.visibility = View.VISIBLE
                }
                initRelationButton()
            }
        } else { // 自己不是房主/房管，打开的是自己
            if (mSelfInfo?.id == mRoomMember?.id) {
                binding?.btnKickOut?.visibility = View.GONE
                // A regular viewer can take only themselves off mic, and the manage row is shown
                // only to hold that button.
                binding?.btnDownMic?.visibility =
                    if (DranoLorState.currentRoom?.getMemberById(mSelfInfo?.id)
                            ?.isInMic() == true
                    ) View.VISIBLE else View.GONE
                binding?.layoutManageButtons?.visibility =
                    if (binding?.btnDownMic?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding?.btnApplyRelation?.visibility = View.GONE
                binding?.btnSecondarySmall?.visibility = View.GONE
                binding?.btnSecondary?.visibility = View.VISIBLE
                binding?.btnPrimarySmall?.visibility = View.GONE
                binding?.btnPrimary?.visibility = View.VISIBLE
            } else {
                // Regular viewers never see management actions on other members' cards, only the
                // relation button logic.
                binding?.layoutManageButtons?.visibility = View.GONE
                initRelationButton()
            }
        }
    }

    /**
     * Chooses the relation button from the relation response. normal_ship 3 without an intimacy
     * relation of 1 offers a CP apply button, or a disabled waiting label when state is 101;
     * normal_ship 3 with intimacy relation 1 hides the relation button. Any other response shows
     * applied (state 100, inert) or a friend apply button.
     */
    private fun initRelationButton() {
        getAllRelation {
            if (it != null && it.normal_ship == 3) {
                val intimacyShip = it.intimacy_ship
                if (it.normal_ship == 3 && (intimacyShip == null || intimacyShip.intimacy_relation != 1)) {
                    binding?.btnApplyRelation?.visibility = View.VISIBLE
                    // The waiting and applied states use apply = false, which gives the
                    // translucent style and an action that does nothing.
                    if (it.state == 101) {
                        showApplyRelationButton(
                            false,
                            ResourceHelper.getString(StringRes.relation_apply_waiting),
                            0, {})
                    } else {
                        showApplyRelationButton(
                            true,
                            ResourceHelper.getString(StringRes.apply_cp_relation),
                            0, {
                                // The CP apply action fetches the CP gift, from cache when
                                // present, and closes the card once it answers, whether or not a
                                // gift was returned.
                                getCpGiftInfo { dismissAllowingStateLoss() }
                            })
                    }
                } else {
                    // Without a relation button the full-width primary and secondary buttons are
                    // used instead of the small pair.
                    binding?.btnApplyRelation?.visibility = View.GONE
                    binding?.btnSecondarySmall?.visibility = View.GONE
                    binding?.btnSecondary?.visibility = View.VISIBLE

                    binding?.btnPrimarySmall?.visibility = View.GONE
                    binding?.btnPrimary?.visibility = View.VISIBLE
                }
            } else {
                // A null response also lands in this branch; its null state falls through to the
                // friend apply button.
                if (it?.state == 100) {
                    showApplyRelationButton(
                        false,
                        ResourceHelper.getString(StringRes.relation_applied),
                        0, {})
                } else if (it?.state == 110) {
                    showApplyRelationButton(true,
                        ResourceHelper.getString(StringRes.apply_friend_relation),
                        0,
                        {
                            getFriendGiftInfo { dismissAllowingStateLoss() }
                        }
                    )
                } else {
                    showApplyRelationButton(
                        true,
                        ResourceHelper.getString(StringRes.apply_friend_relation),
                        0, {
                            getFriendGiftInfo { dismissAllowingStateLoss() }
                        })
                }
            }
        }
    }

    private fun getRalrirelFriends(callback: (ArrayList<RalrirelFriendBean>?) -> Unit) {
        // Room mode 21 sends the AudioTrystDouble scene value; every other mode sends null.
        val mode =
            if (DranoLorState.currentRoom?.mode == 21) RoomScene.AudioTrystDouble.value else null
        // Errors go to an empty handler, so showRelationsView runs only on success and the
        // blind-time view then stays unbound.
        NetworkManager.createService(RoomApi::class.java)
            .getRalrirelFriends(mRoomMember?.id ?: "", mode, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it.data) }, { })
    }

    /**
     * Returns the cached CP gift when there is one; otherwise requests it with the configured id,
     * falling back to 921 when config has none. Only success fills the cache, so after a failure
     * or error the callback gets null and the next call requests again.
     */
    fun getCpGiftInfo(b: (gift: Gift?) -> Unit) {
        if (mCpGift != null) {
            b(mCpGift!!)
        } else {
            NetworkManager.createService(RoomApi::class.java)
                .getGiftInfo(AppConfigHolder.getConfig().get()?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921)
                .request {
                    onSuccess { _, gift ->
                        mCpGift = gift
                        b(gift)
                    }
                    onFailure { _, _ -> b(null) }
                    onError { _, _ -> b(null) }
                }
        }
    }

    /**
     * Same caching as getCpGiftInfo, but the configured friend gift id has no fallback, so a
     * missing config sends a null id.
     */
    fun getFriendGiftInfo(b: (gift: Gift?) -> Unit) {
        if (mFriendGift != null) {
            b(mFriendGift!!)
        } else {
            NetworkManager.createService(RoomApi::class.java)
                .getGiftInfo(AppConfigHolder.getConfig().get()?.audio_tryst_triadic_config?.request_friends_gift_id)
                .request {
                    onSuccess { _, gift ->
                        mFriendGift = gift
                        b(gift)
                    }
                    onFailure { _, _ -> b(null) }
                    onError { _, _ -> b(null) }
                }
        }
    }

    private fun initView() {
        // The second argument is an animation path built from the brand's svga name, shown along
        // with the avatar.
        binding?.ivAvatar?.showAvatarWithPath(
            mMemberInfo?.avatar,
            GiftResourceUtil.getSvgaPath(context, mMemberInfo?.brand?.svga_name)
        )
        binding?.tvNickname?.text = mMemberInfo?.nickname
        // Only the end drawable is set: female shows the female icon, anything else including an
        // unknown gender shows the male icon.
        binding?.tvNickname?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (mMemberInfo?.isFemale == true) DrawableRes2.ic_gender_female else DrawableRes2.ic_gender_male,
            0
        )
        // The agent row shows only for a positive agent_id; a missing value counts as 0.
        if ((mMemberInfo?.agent_id ?: 0L) > 0) {
            binding?.layoutAgent?.visible()
        } else {
            binding?.layoutAgent?.gone()
        }
        // An empty or missing pledge shows the default pledge text.
        binding?.tvPledge?.text =
            if (StringUtils.isEmpty(mMemberInfo?.love?.pledge)) {
                ResourceHelper.getString(StringRes.default_love_pledge)
            } else {
                mMemberInfo?.love?.pledge
            }
        // A wealth level of 0 or a missing wealth_info hides the whole wealth row.
        val wealthLv = mMemberInfo?.wealth_info?.wealth_lv ?: 0
        if (wealthLv > 0) {
            binding?.layoutWealth?.visibility = View.VISIBLE
            binding?.ivWealthIcon?.setImageResource(
                WealthBadgeMapper.mapToBadge(
                    mMemberInfo?.wealth_info?.wealth_class
                )
            )
            binding?.tvWealthLevel?.text = "Lv.${mMemberInfo?.wealth_info?.wealth_lv}"
        } else {
            binding?.layoutWealth?.visibility = View.GONE
        }

        if (!mMemberInfo?.member_vip_info?.title_bg.isNullOrEmpty()) {
            binding?.ivVipTitleBg?.visible()
            ImageLoader.loadUrlWithOptions(
                binding?.ivVipTitleBg,
                mMemberInfo?.member_vip_info?.title_bg
            )
        } else {
            binding?.ivVipTitleBg?.gone()
        }
        // All three tag views are reset first so a member with fewer tags leaves none stale.
        // Example: five tags fill the three views with the first three names, and indexes 3 and 4
        // are ignored.
        binding?.tvTag1?.visibility = View.GONE
        binding?.tvTag2?.visibility = View.GONE
        binding?.tvTag3?.visibility = View.GONE
        mMemberInfo?.tags?.forEachIndexed { index, interestTag ->
            when (index) {
                0 -> {
                    binding?.tvTag1?.visibility = View.VISIBLE
                    binding?.tvTag1?.text = interestTag.tag_name
                }
                1 -> {
                    binding?.tvTag2?.visibility = View.VISIBLE
                    binding?.tvTag2?.text = interestTag.tag_name
                }
                2 -> {
                    binding?.tvTag3?.visibility = View.VISIBLE
                    binding?.tvTag3?.text = interestTag.tag_name
                }
            }
        }
        // These run after the profile fields are set because each reads mMemberInfo.
        setFamilyInfo()
        checkShowInviteOrJoinGroupButton()
        bindNameCard(mMemberInfo)
    }

    /**
     * Shows the brand card frame behind the card when the member has one, sized from the screen
     * width instead of the layout.
     */
    private fun bindNameCard(memberInfo: Member?) {
        val context = context ?: return
        val binding = this.binding ?: return
        val nameplateUrl = memberInfo?.brand?.card_frame
        if (!StringUtils.isEmpty(nameplateUrl)) {
            binding.ivNameCardBg.layoutParams?.let { layoutParams ->
                val screenWidth = ScreenUtils.getScreenWidth(context)
                // Height is screen width divided by 2.0454545, truncated. Example: a 1080 px wide
                // screen gives 528.
                val height = (screenWidth / 2.0454545f).toInt()
                layoutParams.height = height
                // When that height differs from 176.dp the top margin becomes half the gap, and it
                // goes negative for a taller image. Example: 176.dp of 462 and height 528 give a
                // top margin of -33.
                if (height != 176.dp) {
                    var topM = 0
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        topM = (176.dp - height) / 2
                    }
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.setMargins(0, topM, 0, 0)
                    }
                }
                // Reassigning the params makes the view apply the new height and margin.
                binding.ivNameCardBg.layoutParams = layoutParams
            }
            binding.ivNameCardBg.visible()
            ImageLoader.loadUrlWithOptions(
                binding.ivNameCardBg,
                nameplateUrl
            )
        } else {
            binding.ivNameCardBg.gone()
        }
    }


    /**
     * The group action text starts hidden and is shown only when the viewer owns the room, the
     * card is someone else's and that member has no family (id null or 0); the listener then opens
     * the invite flow.
     */
    private fun checkShowInviteOrJoinGroupButton() {
        binding?.tvGroupAction?.visibility = View.GONE
        if (mSelfInfo?.id == mMemberInfo?.id) {
            return
        }
        if (DranoLorState.currentRoom?.checkIsOwner(mSelfInfo?.id) == true) {
            if (mMemberInfo?.family?.id == null || mMemberInfo?.family?.id == 0) {
                binding?.tvGroupAction?.visibility = View.VISIBLE
                binding?.tvGroupAction?.text = ResourceHelper.getString(StringRes.invite_join_group)
                binding?.tvGroupAction?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        showInviteOrJoinGroupDialog("invite")
                    }
                })
            } else {
                binding?.tvGroupAction?.visibility = View.GONE
            }
        } else if ((DranoLorState.currentRoom?.checkIsOwner(mMemberInfo?.id) == true) && (mSelfInfo?.family?.id == null || mSelfInfo?.family?.id == 0)) {
            binding?.tvGroupAction?.visibility = View.GONE
            binding?.tvGroupAction?.text =
                ResourceHelper.getString(StringRes.apply_join_group)
            binding?.tvGroupAction?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showInviteOrJoinGroupDialog("join")
                }
            })
        } else {
            binding?.tvGroupAction?.visibility = View.GONE
        }
    }

    /**
     * An invite to a female member outside room mode 27 first checks group status and then routes
     * to the leader invite dialog, with show_reward true on a successful check and false on
     * failure. Other invites ask for confirmation; join requests ask only when the viewer is
     * female and otherwise apply at once.
     */
    private fun showInviteOrJoinGroupDialog(eventType: String) {
        if (eventType == "invite" &&
            mMemberInfo?.isFemale == true &&
            DranoLorState.currentRoom?.mode != 27
        ) {
            checkGroup(mMemberInfo?.id) { showReward, _ ->
                Router.route("/leader/invite/dialog")
                    .addParameter("member_id", mMemberInfo?.id)
                    .addParameter(
                        "member_avatar",
                        mMemberInfo?.avatar_url ?: (mMemberInfo?.avatar ?: "")
                    )
                    .addParameter("member_name", mMemberInfo?.nickname ?: "")
                    .addParameter("show_reward", showReward)
                    .build()
            }
            return
        }
        if (eventType == "invite") {
            DranoLorRoomCommonDialog.newInstance()
                .setTitle(ResourceHelper.getString(StringRes.invite_join_group))
                .setContent(
                    ResourceHelper.getFormattedString(
                        StringRes.invite_join_group_content,
                        mMemberInfo?.nickname ?: ""
                    )
                )
                .setLeftText(ResourceHelper.getString(StringRes.cancel))
                .setRightText(ResourceHelper.getString(StringRes.confirm))
                .setLeftListener {
                }
                .setRightListener {
                    // The family id is read from the account at confirm time rather than from
                    // mSelfInfo; a null or 0 id shows the no-family toast instead of sending the
                    // invite.
                    val familyId = AccountManager.getUserHolder().getCurrentMember()?.family?.id
                    if (familyId != null && familyId != 0) {
                        FamilyApi.getService()
                            .inviteMember(familyId.toString(), mMemberInfo?.id) { _, _ -> }
                    } else {
                        ToastUtils.showTextToast(ResourceHelper.getString(StringRes.self_no_family))
                    }
                }.show(childFragmentManager, "DranoLorRoomCommonDialog")
        } else if (eventType == "join") {
            if (mSelfInfo?.isFemale == true) {
                DranoLorRoomCommonDialog.newInstance()
                    .setTitle(ResourceHelper.getString(StringRes.apply_join_group))
                    .setContent(
                        ResourceHelper.getFormattedString(
                            StringRes.apply_join_group_content,
                            mMemberInfo?.nickname
                        )
                    )
                    .setLeftText(ResourceHelper.getString(StringRes.cancel))
                    .setRightText(ResourceHelper.getString(StringRes.confirm))
                    .setLeftListener {
                    }
                    .setRightListener {
                        apiApplyJoinGroup { }
                    }.show(childFragmentManager, "DranoLorRoomCommonDialog")
            } else {
                apiApplyJoinGroup { }
            }
        }
    }

    /**
     * The second callback value is always null here; only success and failure are handled.
     */
    private fun checkGroup(toMemberId: String?, onResponse: (Boolean, Int?) -> Unit) {
        val roomId = DranoLorState.currentRoom?.id
        NetworkManager.createService(RoomApi::class.java)
            .checkGroupStatus(
                toMemberId,
                roomId
            ).request {
                onSuccess { _, _ -> onResponse.invoke(true, null) }
                onFailure { _, _ -> onResponse.invoke(false, null) }
            }
    }

    /**
     * 申请加入团队
     */
    private fun apiApplyJoinGroup(cb: (Boolean) -> Unit) {
        val roomId = DranoLorState.currentRoom?.id
        NetworkManager.createService(RoomApi::class.java)
            .applyJoinGroup(
                roomId,
                mMemberInfo?.id
            ).request {
                onSuccess { _, _ -> cb.invoke(true) }
                onFailure { _, _ -> cb.invoke(false) }
            }
    }

    /**
     * 邀请加入团队
     */
    private fun apiApplyInviteGroup(cb: (Boolean) -> Unit) {
        val roomId = DranoLorState.currentRoom?.id
        NetworkManager.createService(RoomApi::class.java)
            .inviteJoinGroup(
                roomId,
                mMemberInfo?.id
            ).request {
                onSuccess { _, _ -> cb.invoke(true) }
                onFailure { _, _ -> cb.invoke(false) }
            }
    }

    /**
     * The viewer counts as super manager when their room member_id is listed in the config's
     * hidden_users; a missing room entry or empty member_id gives false.
     */
    private fun isSelfSuperManager(): Boolean {
        if (mCurrentMember?.member_id.isNullOrEmpty()) return false
        val configuration = AppConfigHolder.getConfig().get()
        configuration?.room_hidden_members?.let {
            if (it.hidden_users.orEmpty().contains(mCurrentMember?.member_id)) {
                return true
            }
        }
        return false
    }

    private fun isRoomOwner(memberId: String?): Boolean {
        // No current room means not the owner.
        val room = DranoLorState.currentRoom
        return room?.checkIsOwner(memberId) == true
    }

    /**
     * Three cases: no family with a room-owner viewer on someone else's card shows an invite
     * prompt with an arrow; no family otherwise shows only the no-family label; a family shows its
     * title and the weekly rank.
     */
    private fun setFamilyInfo() {
        if (mMemberInfo?.family?.id == null || mMemberInfo?.family?.id == 0) {
            if (mMemberInfo?.id != AccountManager.getUserId() && DranoLorState.currentRoom
                    ?.checkIsOwner(AccountManager.getUserId()) == true
            ) {
                binding?.layoutFamily?.visibility = View.VISIBLE
                binding?.ivFamilyArrow?.visibility = View.VISIBLE
                binding?.tvFamilyName?.text = ResourceHelper.getString(StringRes.invite_join_group)
                binding?.tvFamilyDesc?.text =
                    ResourceHelper.getString(StringRes.no_family)
            } else {
                binding?.layoutFamily?.visibility = View.VISIBLE
                binding?.ivFamilyArrow?.visibility = View.GONE
                binding?.tvFamilyName?.text =
                    ResourceHelper.getString(StringRes.no_family)
                binding?.tvFamilyDesc?.text = ""
            }
        } else {
            binding?.layoutFamily?.visibility = View.VISIBLE
            binding?.tvFamilyName?.text = mMemberInfo?.family?.title_theme
            binding?.ivFamilyArrow?.visibility = View.VISIBLE
            // A rank of 0 or a missing rank shows the no-rank text instead of a number.
            val members = mMemberInfo?.family?.ext?.family_rank_week ?: 0
            val membersNum = members.toString()
            if (members > 0) {
                val tip = ResourceHelper.getFormattedString(
                    StringRes.family_week_rank,
                    membersNum
                )
                val spannableString =
                    android.text.SpannableString(tip)
                // Colours the first occurrence of the number in the formatted text. Example: rank
                // 12 in a text containing "12" once colours exactly those two characters.
                val begin = tip.indexOf(membersNum)
                val end = begin + membersNum.length
                spannableString.setSpan(
                    android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#FF4D72")),
                    begin,
                    end,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.tvFamilyDesc?.text = spannableString
            } else {
                binding?.tvFamilyDesc?.text = ResourceHelper.getString(StringRes.family_no_rank)
            }
        }
    }

    /**
     * The route call yields a result slot only when it is a CallbackSlot of image URLs; otherwise
     * no images are loaded and the list keeps its layout state.
     */
    private fun initMomentImages() {
        val call = Router.route("/moment/image")
            .addParameter("target_id", mRoomMember?.id)
            .build()
        (call as? CallbackSlot<List<String>>)?.let { slot ->
            slot.setCallback onResult@{
                if (it.isEmpty()) {
                    // An empty list uses INVISIBLE rather than GONE, so the row keeps its space in
                    // the layout.
                    binding?.rvMomentImages?.visibility = View.INVISIBLE
                    return@onResult
                }
                binding?.rvMomentImages?.visibility = View.VISIBLE
                // At most four images are shown, in a horizontal list; a detached fragment gives
                // no context and so no adapter.
                val adapter = context?.let { context ->
                    MomentImagesAdapter(
                        context,
                        it.take(4) as? MutableList<String>
                    )
                }
                binding?.rvMomentImages?.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                binding?.rvMomentImages?.adapter = adapter
                // Tapping an image opens the target's profile page without closing the card.
                adapter?.callback = {
                    Router.route("/member/info")
                        .addParameter("id", mRoomMember?.id)
                        .build()
                }
            }
        }
    }

    /**
     * Switches the bottom row to the relation button plus the small primary and secondary buttons;
     * the full-width primary is hidden and btnSecondary is left as it was. apply picks the solid
     * colour or the same colour with 0x80 alpha, and the count badge shows only for notice above
     * 0, which every call here sets to 0.
     */
    private fun showApplyRelationButton(
        apply: Boolean,
        text: String?,
        notice: Int,
        action: () -> Unit
    ) {
        binding?.btnApplyRelation?.visibility = View.VISIBLE
        binding?.btnSecondarySmall?.visibility = View.VISIBLE
        binding?.btnPrimarySmall?.visibility = View.VISIBLE
        binding?.btnPrimary?.visibility = View.GONE
        if (apply) {
            binding?.btnApplyRelation?.setNormalBackgroundColor(android.graphics.Color.parseColor("#F778A7"))
            binding?.btnApplyRelation?.setPressedBackgroundColor(android.graphics.Color.parseColor("#F778A7"))
        } else {
            binding?.btnApplyRelation?.setNormalBackgroundColor(android.graphics.Color.parseColor("#80F778A7"))
            binding?.btnApplyRelation?.setPressedBackgroundColor(android.graphics.Color.parseColor("#80F778A7"))
        }
        binding?.tvApplyRelation?.text = text
        if (notice > 0) {
            binding?.ivApplyCount?.visibility = View.VISIBLE
            binding?.tvApplyCount?.visibility = View.VISIBLE
            binding?.tvApplyCount?.text = notice.toString()
        } else {
            binding?.ivApplyCount?.visibility = View.GONE
            binding?.tvApplyCount?.visibility = View.GONE
        }
        // The previous click action is replaced each call, so only the latest relation state's
        // action runs.
        binding?.btnApplyRelation?.setOnClickListener { action() }
    }

    /**
     * Fetches the target's profile for the live mini card scene; only success calls back, so
     * failures never reveal the card.
     */
    fun getMemberInfo(callback: (Member?) -> Unit) {
        NetworkManager.createService(RoomApi::class.java)
            .getMemberInfo(
                mRoomMember?.id ?: "",
                "live_mini_card"
            ).request { onSuccess { _, member -> callback(member) } }
    }

    private fun getAllRelation(callback: (AllRelation?) -> Unit) {
        val roomId = DranoLorState.currentRoom?.id
        // A non-numeric or missing room id is sent as 0. Example: "1234" becomes 1234, "abc"
        // becomes 0.
        val roomIdToInt = roomId?.toIntOrNull() ?: 0
        NetworkManager.createService(RoomApi::class.java).getAllRelation(1, roomIdToInt, mSelfInfo?.id ?: "", mRoomMember?.id ?: "").request {
            onSuccess { _, relation -> callback(relation) }
        }
    }

    companion object {
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"

        /**
         * The member goes into the arguments Bundle, while the click listener is stored only in a
         * field, so only the instance built here carries it.
         */
        fun createInstance(
            mRoomMember: DranoLorMember?,
            memberClickListener: MemberClickListener?
        ): ThreeLiveMemberDialog {
            val instance = ThreeLiveMemberDialog()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_MEMBER, mRoomMember)
            instance.arguments = args
            instance.mMemberClickListener = memberClickListener
            return instance
        }
    }

    /**
     * Both actions receive the fetched Member, not the DranoLorMember passed in at creation.
     */
    interface MemberClickListener {
        fun onPrimaryAction(member: Member?)
        fun onSecondaryAction(member: Member?)
    }

}
