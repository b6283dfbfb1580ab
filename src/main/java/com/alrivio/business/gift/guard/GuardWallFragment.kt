/*
 * Shows one member's guard ranking: a header with the rank 1 to 3 entries and the viewer's own
 * value, and a list of every other entry. onCreateView builds the binding and presenter once and
 * wires the views, then onViewCreated asks the presenter for the first page. The presenter answers
 * through showGuardList, which sends ranks 1 to 3 and the viewer's own entry to bindRankHeader and
 * the rest to the adapter, then stops the refresh, sets the empty view and passes the rank 1 value
 * to the gift panel controller. rank1Item is the state shared by showGuardList, showGiftPanel and
 * updateGiftViewData. Whether the viewer is the member decides which own-rank, protect and
 * add-playmate controls are shown.
 */
package com.alrivio.business.gift.guard

import app.analytics3.AnalyticsSdk
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import com.cydanix.ViewUtils
import com.alrivio.business.gift.api.databinding.GuardWallFragmentBinding
import com.alrivio.business.gift.guard.adapter.GuardWallItemAdapter
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import app.config2.ConfigManager
import app.common2.AppState
import app.image2.ImageLoader
import module.lifecycle.ModuleLifecycle
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.gift.guard.GuardWallPresenter as GuardWallPresenterImpl
import app.relation.MemberRelationManager
import res.Drawables
import res.Ids
import app.room.panel.RoomScene
import app.router2.Router
import statistics.BaseEvent
import app.text.isNullish
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import com.cydanix.R

class GuardWallFragment : BaseImmersiveFragment(), GuardWallView {

    companion object {
        const val TOP_GUARD_MIN_VALUE = 999

        /**
         * Stores the member and both strings in the arguments Bundle under fixed keys; null inputs
         * are stored as null.
         */
        fun newInstance(
            member: Member?,
            fromPageType: String?,
            fromRoomId: String?
        ): GuardWallFragment {
            return GuardWallFragment().apply {
                this.arguments = Bundle().apply {
                    putString("from_room_type", fromPageType)
                    putSerializable("member", member)
                    putSerializable("from_room_id", fromRoomId)
                }
            }
        }
    }

    /**
     * The member whose wall is shown; its id keys every list request ("" when null) and is
     * compared with AuthManager.getUserId() to choose the owner or visitor layout.
     */
    var mMember: Member? = null
    /**
     * Used as the prefix of the analytics title in showGiftPanel.
     */
    var mFromPageType: String? = null
    var mFromRoomId: String = ""
    /**
     * Kept across onCreateView calls so the same views and listeners are reused when the view is
     * recreated.
     */
    private var mBinding: GuardWallFragmentBinding? = null
    private var mPresenter: GuardWallPresenter? = null
    private var mAdapter: GuardWallItemAdapter? = null
    private var mGuardGiftController: GuardGiftPanelController? = null
    /**
     * Rank 1 entry from the last successful refresh; load-more results never replace it, and its
     * value is the top value handed to the gift panel.
     */
    private var rank1Item: GuardWallBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so anything it sets on this fragment is in place before
        // initView reads mMember.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating and wiring happen only on the first call; later calls return the existing
        // root, so click and refresh listeners are never attached twice.
        if (mBinding == null) {
            mBinding = GuardWallFragmentBinding.inflate(inflater, container, false)
            mPresenter = GuardWallPresenterImpl(this)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first request starts only after the view exists, so its callback finds mBinding set.
        initData()
    }

    private fun initView() {
        Log.i("GuardWall", "${AuthManager.getUserId()}")
        Log.i("GuardWall", "${mMember?.id}")
        // With no context, nothing below runs: views stay unwired and mGuardGiftController stays
        // null, which makes updateGiftViewData return early.
        val ctx = context ?: return
        val b = mBinding
        if (b != null) {
            ImageLoader.loadResourceIntoView(b.ivBg, Drawables.guardWallBg)
            val lp = b.statusBarView.layoutParams
            val sbh = StatusBarUtils.getStatusBarHeight(ctx)
            // Fall back to a fixed height when the status bar height is unknown
            val height = if (sbh > 0) sbh else 20.dpToPx()
            // If the view has no layout params yet, the status bar spacer keeps its height from
            // the layout file.
            if (lp != null) {
                lp.height = height
                b.statusBarView.layoutParams = lp
            }
            b.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            b.titleBar.leftImg.setImageResource(Drawables.icBack)
            b.titleBar.leftImg.setPadding(10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 10.dpToPx())
            b.titleBar.rightImg.setImageResource(Drawables.icRule)
            b.titleBar.rightImg.visibility = View.VISIBLE
            b.titleBar.rightImgWord.setText(R.string.word_rules)
            b.titleBar.setBottomDivideWithVisibility(View.GONE)

            b.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                   NavigationManager.popToRoot()
                }
            })
            b.titleBar.rightImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The rules page comes from remote config first; only when that value is
                    // nullish is a fixed page picked by AppState.isTestEnv().
                    var url =
                        ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.guard_wall_url
                    if (url.isNullish()) {
                        url = if (AppState.isTestEnv()) {
                            "https://h5-test.app.example/webview/page/social/view/rules/protection/index.html"
                        } else {
                            "https://h5.app.example/webview/page/social/view/rules/protection/index.html"
                        }
                    }
                    Router.route("/webview")
                        .addParameter("url", url)
                        .build()
                }
            })

            mAdapter = GuardWallItemAdapter().apply {
                setListener(object : GuardWallItemAdapter.GuardWallListener {
                })
            }
            b.layoutContent.mRecyclerView.layoutManager = LinearLayoutManager(ctx)
            b.layoutContent.mRecyclerView.adapter = mAdapter
            // The content icon is the entry point to the gift panel.
            b.layoutContent.iv.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showGiftPanel()
                }
            })
            ImageLoader.loadBackground(
                mBinding?.refreshLayout, Drawables.guardListBg,
                ViewUtils.px(336),
                ViewUtils.px(395)
            )
            b.layoutHeader.apply {
                ImageLoader.loadResourceIntoView(
                    this.ivHeaderBg,
                    Drawables.guardHeaderBg
                )
                // The owner sees no own-rank row or protect button; a visitor sees them plus the
                // member's avatar, which falls back to avatar_url when avatar is nullish.
                if (AuthManager.getUserId() == mMember?.id) {
                    this.ivMyRankStart.visibility = View.GONE
                    this.ivMyRankEnd.visibility = View.GONE
                    this.layoutMyRank.visibility = View.GONE
                    this.tvProtect.visibility = View.GONE
                    this.tvMyRankLabel.visibility = View.GONE
                    this.ivMyValueIcon.visibility = View.GONE
                    this.tvMyValue.visibility = View.GONE
                } else {
                    this.ivMyRankStart.visibility = View.VISIBLE
                    this.ivMyRankEnd.visibility = View.VISIBLE
                    this.layoutMyRank.visibility = View.VISIBLE
                    this.tvProtect.visibility = View.VISIBLE
                    this.tvMyRankLabel.visibility = View.VISIBLE
                    this.ivMyValueIcon.visibility = View.VISIBLE
                    this.tvMyValue.visibility = View.VISIBLE
                    var avatar = mMember?.avatar
                    if (avatar.isNullish()) {
                        avatar = mMember?.avatar_url
                    }
                    ImageLoader.loadUrlWithOptions(this.ivMemberAvatar, avatar, isCircle = true)
                }
                this.tvProtect.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        protect()
                    }

                })
            }
            // The first callback requests with isRefresh true and the second with false, matching
            // the replace/append split in showGuardList; load more is disabled right after.
            b.refreshLayout.setListener({
                mPresenter?.requestGuardList(mMember?.id ?: "", true)
            }, {
                mPresenter?.requestGuardList(mMember?.id ?: "", false)
            })
            b.refreshLayout.setLoadMoreEnable(false)
        }
        // Attached outside the binding check, into two child containers given by id.
        mGuardGiftController = GuardGiftPanelController().apply {
            attach(childFragmentManager, Ids.giftPanelContainer, Ids.welvaLioContainer)
        }
        // Starts with all three rank slots hidden and the own value formatted from 0 until data
        // arrives.
        bindRankHeader(null, null, null, null)
    }

    private fun initData() {
        mPresenter?.requestGuardList(mMember?.id ?: "", true)
        // The owner needs no add-playmate control, so both its text and icon are hidden; a
        // visitor's state comes from the relation manager.
        if (mMember?.id == AuthManager.getUserId()) {
            mBinding?.layoutContent?.apply {
                tv.visibility = View.GONE
                iv.visibility = View.GONE
            }
        } else {
            checkAddPlaymate()
        }
    }

    /**
     * On failure the adapter is left as it was, but the refresh indicator, empty view and gift
     * panel value are still updated.
     */
    override fun showGuardList(list: ArrayList<GuardWallBean>?, isRefresh: Boolean, isSuccess: Boolean) {
        if (isSuccess) {
            if (isRefresh) {
                // Slots are filled by the rank field, not list position; the viewer's entry is
                // found by member id and can also be one of the top three. Example: ranks 1, 2 and
                // 5 with the viewer at 5 fill slots 1 and 2, hide slot 3, and show the viewer's
                // value from the rank 5 entry.
                val rank1 = list?.firstOrNull { it.rank == 1 }
                val rank2 = list?.firstOrNull { it.rank == 2 }
                val rank3 = list?.firstOrNull { it.rank == 3 }
                val rank4 = list?.firstOrNull { it.member?.id == AuthManager.getUserId() }
                rank1Item = rank1
                bindRankHeader(rank4, rank1, rank2, rank3)
            }
            // The top three are shown in the header, not in the list
            val restList = list?.filter { it.rank != 1 && it.rank != 2 && it.rank != 3 }
            mAdapter?.updateItems(restList, isRefresh)
        }
        stopRefreshOrLoadMore()
        // Checks what the adapter holds after filtering, so a wall with only three guards shows
        // them in the header and the empty view below.
        checkEmpty(mAdapter?.items)
        updateGiftViewData()

    }

    private fun protect() {
        // Without a member id the protect action does nothing.
        val id = mMember?.id ?: return
        mPresenter?.showGuardWall(id)
    }

    private fun showGiftPanel() {
        // Passes rank1Item's value (0 when there is none) and "0" when member_id is null; after
        // the panel's callback the list is reloaded as a refresh.
        mGuardGiftController?.showGiftPanel(mMember, getTopMemberBean()?.value ?: 0L, RoomScene.Guard, mMember?.member_id ?: "0") {
            mPresenter?.requestGuardList(mMember?.id, true)
        }
        // The title is built with a string template, so a null page type gives "null_guard".
        AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)?.handleEvent(
            BaseEvent("half_page_expose").put(
                "\$title",
                "${mFromPageType}_guard"
            )
                .put(
                    "half_page_title",
                    "gift_half_page"
                )
        )
    }

    private fun bindRankHeader(
        myRankItem: GuardWallBean?,
        rank1Item: GuardWallBean?,
        rank2Item: GuardWallBean?,
        rank3Item: GuardWallBean?
    ) {
        // Returns early when called before the binding exists.
        val b = mBinding ?: return
        val header = b.layoutHeader

        // A viewer absent from the list shows the formatted value of 0.
        header.tvMyValue.text = GuardWallItemAdapter.format(myRankItem?.value ?: 0L)
        // Mirrors the own-rank decorations in right-to-left layouts; the else branch resets the
        // scale because views are reused across calls.
        if (LocaleManager.isRtlLayout) {
            header.ivMyRankEnd.scaleX = -1f
            header.ivMyRankStart.scaleX = -1f
        } else {
            header.ivMyRankEnd.scaleX = 1f
            header.ivMyRankStart.scaleX = 1f
        }
        if (rank1Item == null) {
            header.layoutRank1.visibility = View.GONE
            header.ivRank1Frame.visibility = View.GONE
            header.tvRank1Name.visibility = View.GONE
            header.ivRank1ValueIcon.visibility = View.GONE
            header.tvRank1Value.visibility = View.GONE
        } else {
            header.layoutRank1.visibility = View.VISIBLE
            header.ivRank1Frame.visibility = View.VISIBLE
            header.tvRank1Name.visibility = View.VISIBLE
            header.ivRank1ValueIcon.visibility = View.VISIBLE
            header.tvRank1Value.visibility = View.VISIBLE
            // Clears the previous avatar before the new URL loads, so a refresh does not keep
            // showing the old holder's image.
            header.ivRank1Avatar.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivRank1Avatar, rank1Item.member?.avatar, isCircle = true)
            header.tvRank1Name.text = rank1Item.member?.nickname
            header.tvRank1Value.text = GuardWallItemAdapter.format(rank1Item.value)
        }

        if (rank2Item == null) {
            header.layoutRank2.visibility = View.GONE
            header.ivRank2Frame.visibility = View.GONE
            header.tvRank2Name.visibility = View.GONE
            header.ivRank2ValueIcon.visibility = View.GONE
            header.tvRank2Value.visibility = View.GONE
        } else {
            header.layoutRank2.visibility = View.VISIBLE
            header.ivRank2Frame.visibility = View.VISIBLE
            header.tvRank2Name.visibility = View.VISIBLE
            header.ivRank2ValueIcon.visibility = View.VISIBLE
            header.tvRank2Value.visibility = View.VISIBLE
            header.ivRank2Avatar.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivRank2Avatar, rank2Item.member?.avatar, isCircle = true)
            header.tvRank2Name.text = rank2Item.member?.nickname
            header.tvRank2Value.text = GuardWallItemAdapter.format(rank2Item.value)
        }

        if (rank3Item == null) {
            header.layoutRank3.visibility = View.GONE
            header.ivRank3Frame.visibility = View.GONE
            header.tvRank3Name.visibility = View.GONE
            header.ivRank3ValueIcon.visibility = View.GONE
            header.tvRank3Value.visibility = View.GONE
        } else {
            header.layoutRank3.visibility = View.VISIBLE
            header.ivRank3Frame.visibility = View.VISIBLE
            header.tvRank3Name.visibility = View.VISIBLE
            header.ivRank3ValueIcon.visibility = View.VISIBLE
            header.tvRank3Value.visibility = View.VISIBLE
            header.ivRank3Avatar.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivRank3Avatar, rank3Item.member?.avatar, isCircle = true)
            header.tvRank3Name.text = rank3Item.member?.nickname
            header.tvRank3Value.text = GuardWallItemAdapter.format(rank3Item.value)
        }

    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun checkEmpty(list: List<GuardWallBean>?) {
        // Both a null list and an empty list show the empty view.
        mBinding?.emptyView?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateGiftViewData() {
        // The controller is null only when initView returned early for lack of a context.
        if (mGuardGiftController == null) {
            return
        }
        mGuardGiftController?.updateGuardInfo(mMember?.id, getTopMemberBean()?.value ?: 0L)
    }


    private fun getTopMemberBean(): GuardWallBean? {
        return rank1Item
    }

    private fun checkAddPlaymate() {
        val id = mMember?.id ?: return
        val b1 = mBinding?.layoutContent ?: return
        // Checked again here because this method also re-runs after the playmate dialog.
        if (id == AuthManager.getUserId()) {
            b1.tv.visibility = View.GONE
            b1.iv.visibility = View.GONE
            return
        }
        // The first callback hides only the text and leaves the icon as it was; the second picks
        // text or icon by isAdd; the third sets the text's enabled state, label and click handler.
        MemberRelationManager.checkAddPlaymate(id,
            {
                b1.tv.visibility = View.GONE
            },
            { isAdd ->
                if (isAdd) {
                    b1.tv.visibility = View.VISIBLE
                    b1.iv.visibility = View.GONE
                } else {
                    b1.tv.visibility = View.GONE
                    b1.iv.visibility = View.VISIBLE
                }
            },
            { isEnable, btnMsg, state ->
                b1.tv.isEnabled = isEnable
                // A disabled button stays visible at half opacity.
                if (isEnable) {
                    b1.tv.alpha = 1f
                } else {
                    b1.tv.alpha = 0.5f
                }
                b1.tv.text = btnMsg
                b1.tv.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // With no member the click does nothing; when the dialog's callback runs,
                        // checkAddPlaymate runs again to refresh the button.
                        MemberRelationManager.showBindPlaymateDialog(
                            mMember ?: return,
                            state,
                            "guard_wall"
                        ) {
                            checkAddPlaymate()
                        }
                    }
                })
            }
        )
    }
}
