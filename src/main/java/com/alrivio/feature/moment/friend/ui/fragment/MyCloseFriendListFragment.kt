/*
 * Shows the current member's close friends in a RecyclerView and lets the member open a profile,
 * end an intimacy relation or unfriend someone through a bottom menu and confirmation dialogs. The
 * fragment implements the presenter's view contract. It creates an InviteCloseFriendListPresenter
 * once, together with the binding, and asks it to reload the list on every onStart and on each
 * SecondDegreeDialogEvent. The presenter answers through notifyInviteList or notifyUnbindFriend,
 * which update the adapter, stop the refresh indicator and toggle the empty view. EventBus
 * registration spans onCreate to onDestroy, so events can arrive while no view exists, and every
 * binding access uses ?.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import strings.StringIds
import contract.InviteCloseFriendView
import friend.apply.InviteCloseFriendListPresenter
import events.SecondDegreeDialogEvent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventBusHelper
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.tracking2.AnalyticsReporter
import analytics.AnalyticsApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.friend.databinding.FragmentMyCloseFriendListBinding
import com.alrivio.feature.moment.friend.ui.adapter.InviteCloseFriendListAdapter
import com.alrivio.feature.moment.friend.ui.dialog.BottomMenuDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

class MyCloseFriendListFragment : BaseFragment(), InviteCloseFriendView {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so the same view
     * tree and presenter are reused when the fragment's view is rebuilt.
     */
    var mBinding: FragmentMyCloseFriendListBinding? = null
    /**
     * Created together with the binding and null until the first onCreateView, so presenter calls
     * triggered by events before then are skipped by ?.
     */
    private var mPresenter: InviteCloseFriendListPresenter? = null
    private var TAG = "MyCloseFriendListFragment"
    private val mAdapter = InviteCloseFriendListAdapter()

    /**
     * EventBus delivers this on the main thread. The payload is ignored: any
     * SecondDegreeDialogEvent triggers a full reload with refresh set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshInviteList(event: SecondDegreeDialogEvent?) {
        Log.i(TAG, "onRefreshInviteList::")
        mPresenter?.loadInviteList(true)
    }

    /**
     * Maps the member's intimacy_relation code to the label used in menus and dialogs. Code 1 gets
     * a fixed English label and codes 2 to 4 get localized strings. Any other value, including 0
     * for a missing relation, yields an empty string, which onMemberAction uses to leave out the
     * relation entry.
     */
    private fun getIntimacyType(intimacyRelation: Int): String {
        return when (intimacyRelation) {
            1 -> "Soulmate"
            2 -> LocaleManager.getString(StringIds.intimacyLevel2)
            3 -> LocaleManager.getString(StringIds.intimacyLevel3)
            4 -> LocaleManager.getString(StringIds.intimacyLevel4)
            else -> ""
        }
    }

    /**
     * Visible only when the adapter holds no members; a null list counts as size 0.
     */
    private fun setEmptyDataView() {
        mBinding?.emptyView?.visibility = if ((mAdapter.members?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    /**
     * Called after every presenter callback, so the pull-to-refresh and load-more indicators stop
     * whether or not the request succeeded.
     */
    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * 视图初始化
     */
    fun initView() {
        // initView runs on every onCreateView, so the adapter and listeners are attached again
        // even when the binding is reused. mAdapter is one instance for the fragment's lifetime
        // and keeps its data across view rebuilds.
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.setListener(object : InviteCloseFriendListAdapter.OnMemberActionListener {
            override fun onMemberClick(target: Member?) {
                AnalyticsReporter.trackClick("invite_friends", "friends_profile")
                // Navigation goes through a route path with the member id passed as "id"; a null
                // target passes a null id.
                Router.route("/member/info")
                    .addParameter("id", target?.member_id)
                    .addParameter("from_tag", "MyCloseFriendListFragment72")
                    .build()
            }

            override fun onMemberAction(target: Member?) {
                val items = arrayListOf<String>()
                // A null target or a missing relation becomes 0, which maps to an empty label.
                val intimacy = target?.intimacy_relation ?: 0
                val intimacyType = getIntimacyType(intimacy)

                // The relation entry is offered only when the member has an id and a relation code
                // from 1 to 4; otherwise the menu holds just the unfriend entry. Example: with
                // intimacy_relation 3 and member_id set, the menu gets two items, the formatted
                // level-3 label and the unfriend text.
                if (!target?.member_id.isNullOrEmpty() && !intimacyType.isBlank()) {
                    items += LocaleManager.getFormattedString(
                        StringIds.intimacyTypeFormat,
                        intimacyType
                    )
                }
                items += LocaleManager.getString(StringIds.unfriendAction)
                NavigationManager.showDialog(BottomMenuDialog(
                    items
                ) {
                    // The menu callback hands back the chosen text, so the selection is identified
                    // by rebuilding the same formatted string and comparing it. The two entries
                    // must therefore stay distinct strings.
                    if (it == LocaleManager.getFormattedString(
                            StringIds.intimacyTypeFormat,
                            intimacyType
                        )
                    ) {
                        // Relation 1 gets a breakup dialog that shows a gift cost; the other
                        // relations get a plain confirmation.
                        if (intimacy == 1) {
                            // 小猪、玫瑰礼物显示
                            var costWord = ""
                            // Only "rose" and "piglet" have a localized gift name. Any other cost
                            // type leaves costWord empty, so the content shows only the number.
                            if (target?.byebye_gift_cost_type == "rose") {
                                costWord = LocaleManager.getString(StringIds.roseGiftName)
                            } else if (target?.byebye_gift_cost_type == "piglet") {
                                costWord = LocaleManager.getString(StringIds.pigletGiftName)
                            }
                            val count = target?.byebye_gift_count ?: 0L
                            showCommonDialog {
                                setTitle(LocaleManager.getString(StringIds.breakupTitle))
                                setHint(LocaleManager.getString(StringIds.breakupHint))
                                // Example: a count of 5 with cost type "rose" appends "(5", then
                                // the localized rose name, then ")" to the content text.
                                setContent2(LocaleManager.getString(StringIds.breakupContent) + "(${count}${costWord})")
                                setPositiveText(LocaleManager.getString(StringIds.confirmText))
                                // 有钱
                                setOnNegativeClick {
                                    // Members flagged is_young get a toast and no request is sent;
                                    // the positive button has no such check.
                                    if (AuthManager.memberManager.getCurrentMember().is_young == true) {
                                        ToastUtils.showTextToast(LocaleManager.getString(StringIds.youngUserTip))
                                        return@setOnNegativeClick
                                    }

                                    // Both buttons send action "4" with the relation code and
                                    // label and differ only in the final flag, which is true here
                                    // and false on the positive button. The click event is logged
                                    // only when the member id is present.
                                    target?.member_id?.let { it1 ->
                                        mPresenter?.requestCloseFriend(
                                            it1,
                                            "4",
                                            intimacy.toString(),
                                            intimacyType,
                                            true
                                        )
                                        val event =
                                            BaseEvent("common_popup_click")
                                                .put("\$title", this@MyCloseFriendListFragment.TAG)
                                                .put("popup_type", "breakup_fee")
                                                .put("popup_button_content", "wish")
                                        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
                                    }

                                }
                                // 没钱的
                                setOnPositiveClick {
                                    target?.member_id?.let { it1 ->
                                        mPresenter?.requestCloseFriend(
                                            it1,
                                            "4",
                                            intimacy.toString(),
                                            intimacyType,
                                            false
                                        )

                                        val event =
                                            BaseEvent("common_popup_click")
                                                .put("\$title", this@MyCloseFriendListFragment.TAG)
                                                .put("popup_type", "breakup_fee")
                                                .put("popup_button_content", "no_money")
                                        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
                                    }

                                }
                            }

                            // The expose event is sent right after showCommonDialog is called,
                            // once per dialog shown, with TAG as its title.
                            val event =
                                BaseEvent("common_popup_expose")
                            event.put("\$title", TAG)
                            event.put("popup_type", "breakup_fee")
                            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
                        } else {
                            // Confirming through the negative button asks the presenter to end the
                            // relation with the flag set to false; cancel only closes the dialog.
                            val dialog = hintDialog {
                                setTitle(
                                    LocaleManager.getFormattedString(
                                        StringIds.unfriendTitle,
                                        intimacyType
                                    )
                                )
                                setHint(LocaleManager.getString(StringIds.unfriendHint))
                                setPositiveButton(LocaleManager.getString(StringIds.cancelText)) {}
                                setNegativeButton(LocaleManager.getString(StringIds.confirmText)) {
                                    // Nothing is sent when the member id is null.
                                    target?.member_id?.let { it1 ->
                                        mPresenter?.requestCloseFriend(
                                            it1,
                                            "4",
                                            intimacy.toString(),
                                            intimacyType,
                                            false
                                        )
                                    }
                                }
                                setNegativeTextColor(Color.parseColor("#B241FF"))
                                setPositiveTextColor(Color.parseColor("#B241FF"))
                            }

                            NavigationManager.showDialog(dialog)
                        }
                    } else if (it == LocaleManager.getString(StringIds.unfriendAction)) {
                        val dialog = hintDialog {
                            setTitle(LocaleManager.getString(StringIds.unfriendConfirmTitle))
                            setHint(LocaleManager.getString(StringIds.unfriendConfirmHint))
                            setPositiveButton(LocaleManager.getString(StringIds.cancelText)) {}
                            setNegativeButton(LocaleManager.getString(StringIds.unfriendAction)) {
                                // Both analytics calls happen before the request and whether or
                                // not it later succeeds. The list changes only when the presenter
                                // calls notifyUnbindFriend.
                                AnalyticsReporter.trackClick(
                                    "invite_friends",
                                    "unfriend"
                                )
                                AnalyticsReporter.trackMutualEvent(
                                    "invite_friends",
                                    "unfriend",
                                    target?.member_id
                                )
                                mPresenter?.let {
                                    it.unbindFriend(target?.member_id)
                                }
                            }
                            setNegativeTextColor(Color.parseColor("#B241FF"))
                            setPositiveTextColor(Color.parseColor("#B241FF"))
                        }

                        NavigationManager.showDialog(dialog)
                    }
                })
            }

        })
        // The first lambda requests a refresh and the second a further page. Both gestures are
        // turned off below, so the list is loaded from onStart and from the event handler.
        mBinding?.refreshLayout?.setListener({
            mPresenter?.loadInviteList(true)
        }, {
            mPresenter?.loadInviteList(false)
        })
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setRefreshEnable(false)
    }

    override fun notifyInviteList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        memberList: List<Member>?,
        maxNum: Int?,
        moreText: String?,
        moreUrl: String?
    ) {
        // On a failed response the adapter data stays as it was, but the indicator is still
        // stopped and the empty view is recomputed. isRefresh is passed on to setData together
        // with the more text and url.
        if (isSuccess && (memberList?.size ?: 0) >= 0) {
            mAdapter.setData(memberList, isRefresh, moreText, moreUrl)
        }
        setRefreshed()
        setEmptyDataView()
    }

    /**
     * Removes the member from the adapter by id instead of reloading the list, and shows the
     * success toast on every callback.
     */
    override fun notifyUnbindFriend(id: String?, maxNum: Int?) {
        mAdapter.removeMember(id)
        setRefreshed()
        setEmptyDataView()
        ToastUtils.showTextToast(LocaleManager.getString(StringIds.unbindSuccess))
    }

    /**
     * Registering in onCreate and unregistering in onDestroy ties the subscriber to the fragment
     * instance rather than to its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter receives the context available at first creation and this fragment as its
        // view.
        if (mBinding == null) {
            mBinding = FragmentMyCloseFriendListBinding.inflate(inflater, container, false)
            mPresenter = InviteCloseFriendListPresenter(context, this)
        }
        initView()

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Reloads with refresh set to true each time the fragment starts, including on return from
        // the profile page that a row click opens.
        mPresenter?.loadInviteList(true)
    }

    companion object
}
