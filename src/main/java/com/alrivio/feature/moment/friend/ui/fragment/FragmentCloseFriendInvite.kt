/*
 * Hosts three FollowFriendListFragment tabs in a view pager and drives a queue of second-degree
 * recommendation dialogs. notifySecondRecommendDialog clears DialogQueueManager and sends each
 * event through handleSingleSecondDegreeDialog. That method drops events whose id matches the one
 * stored for their type, then queues a dialog chosen by event_type. The EventBus subscriber is
 * registered in onCreate and unregistered in onDestroy, and it advances the queue when an event
 * tagged with this page arrives. mComeFrom and mJumpId are assigned from outside by the companion
 * injection class.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import com.google.gson.reflect.TypeToken
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.alrivio.feature.moment.friend.databinding.MomentFragmentCloseFriendInviteBinding
import com.alrivio.feature.moment.friend.ui.dialog.BecomeCloseFriendDialog
import com.alrivio.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.alrivio.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import app.util5.dpToPx
import app.event7.IMSecondRecommendEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resources.StringIds
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.tracking2.AnalyticsReporter

class FragmentCloseFriendInvite : BaseFragment(false) {
    /**
     * Used for every log line here; the same simple class name is also the page tag checked by the
     * event filter and sent as from_page.
     */
    private val TAG = FragmentCloseFriendInvite::class.java.simpleName
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a returning
     * fragment reuses the same view tree while initView runs again.
     */
    private var mBinding: MomentFragmentCloseFriendInviteBinding? = null

    /**
     * 入口类型
     */
    var mComeFrom: String? = null

    /**
     * Stays 0 unless the injection class receives a non-null jump_id.
     */
    var mJumpId: Int? = 0


    /**
     * 收到IM二度推荐事件后，继续展示弹窗队列
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(bean: IMSecondRecommendEvent?) {
        // Logged null-safely because the event parameter is nullable.
        Log.i(TAG, "onReceiveIMSecondRecommendEvent, type = ${bean?.getType()}")
        // 只处理来源为本页面的事件
        if (bean?.getPageType() != FragmentCloseFriendInvite::class.java.simpleName) return
        // If the member is null, the status check compares null with 1, so the queue still
        // advances.
        val m = bean?.getMember()
        // 作为逻辑兜底，不应该展示：被推荐人已经申请成功的弹窗；
        if (m?.apply_friend_status == 1) return
        // Moves the queue on to its next dialog once this event has been handled.
        DialogQueueManager.showNext()
    }


    /**
     * Queues at most one dialog per event. Nothing is queued when the event is filtered, null or
     * of an unknown type, or when it is type 1 with no friends and no without_recommend_friends.
     */
    private fun handleSingleSecondDegreeDialog(bean: DialogEventBean?) {
        Log.i(TAG, "onReceiveIMSecondRecommendEvent bean =$bean")
        // Example: with a stored map {1: "abc"}, an event of type 1 with id "abc" is skipped. If
        // nothing is stored, the lookup returns null, so an event whose id is null is skipped as
        // well.
        if (bean != null && bean.id == filterSecondRecommendDialogFromIM(bean.event_type)) return
        if (bean?.event_type == 1) {
            // 有可推荐的好友时，弹出推荐给他人的弹窗
            if (bean.friends != null && bean.friends!!.isNotEmpty()) {
                // Serializable extras go in the dialog's Bundle; the keys are plain strings and
                // must match what the dialog reads.
                DialogQueueManager.addDialog(
                    RecommendFriendToOtherDialog(Bundle().apply {
                        putSerializable("member_recommended", bean.member_recommended)
                        putSerializable("friendList", bean.friends)
                    })
                )

            } else if (bean.without_recommend_friends != null) {
                // The callback is empty, so closing this dialog triggers nothing in this fragment.
                DialogQueueManager.addDialog(
                    BecomeCloseFriendDialog(bean.without_recommend_friends) {

                    }
                )
            }
        } else if (bean?.event_type == 2) {
            // 这里是被推荐
            DialogQueueManager.addDialog(
                ReceiveRecommendApplyDialog(Bundle().apply {
                    putSerializable("recomend_member", bean.member)
                    putSerializable("member_recommended", bean.member_recommended)
                    // Carries this page's simple class name, the same value the event subscriber
                    // compares with getPageType.
                    putString("from_page", FragmentCloseFriendInvite::class.java.simpleName)
                })
            )
        }
    }

    /**
     * 通过im，获取二度关系推荐的弹窗；
     * 用于屏蔽已经处理过的弹窗
     */
    private fun filterSecondRecommendDialogFromIM(targetKey: Int?): String? {
        // The map of already handled dialogs is read from fallback storage as JSON; Gson returns
        // null for a null string, and the lookup below then yields null.
        val result = StorageManager.getFallbackStorage().getString("save_second_recommend")
        val fromJson: MutableMap<Int, String>? = GsonFactory.getSingletonGson().fromJson(
            result,
            object : TypeToken<HashMap<Int, String?>?>() {}.type
        )
        Log.i(TAG, "filterSecondRecommendDialogFromIM result =$result, fromJson =$fromJson")
        // Gives the stored id for this event type, or null when there is no map or no entry for
        // it.
        return fromJson?.get(targetKey)
    }

    private fun initView() {
        // 返回按钮
        mBinding?.backButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Returns to the navigation root, not just one level back.
                NavigationManager.popToRoot()
            }
        })
        // 构建Fragment
        val
        // The constructor arguments 0, 2, 1 are not in tab order; tabs follow list position, not
        // these values.
        towFofFragment = FollowFriendListFragment.newInstance(0)
        val selectedFragment = FollowFriendListFragment.newInstance(2)
        val allFragment = FollowFriendListFragment.newInstance(1)

        // Must stay in the same order as titleList, since the pager and the tab strip both index
        // by position.
        val fragmentList = listOf<BaseFragment>(towFofFragment, selectedFragment, allFragment)

        //构建title
        val titleList = listOf<String>(
            LocaleManager.getString2(StringIds.tabFriendsOfFriends),
            LocaleManager.getString2(StringIds.tabSelected),
            LocaleManager.getString2(StringIds.tabAll)
        )
        // childFragmentManager ties the tab fragments' lifecycle to this fragment.
        mBinding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)
        // Jumps straight to the first tab without animation.
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.tabLayout?.setTabSize(16f, 16f)
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titleList, 4.dpToPx())
        mBinding?.tabLayout?.setTabLayoutMode("scale")

        // Each of the three child fragments receives the inverse of the callback's flag.
        DangerousFuncChecker.checkCanUseFuncWhenReview("frag_close_friend") {
            if (it) {
                towFofFragment.setIsReview(false)
                selectedFragment.setIsReview(false)
                allFragment.setIsReview(false)
            } else {
                towFofFragment.setIsReview(true)
                selectedFragment.setIsReview(true)
                allFragment.setIsReview(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            // attachToRoot is false because the fragment framework adds the returned view itself.
            mBinding = MomentFragmentCloseFriendInviteBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, together with the current login state.
        AnalyticsReporter.trackPageView("invite_friends", AuthManager.isLoggedIn())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Skipped when the fragment is not attached to an activity.
            AnalyticsReporter.trackPermissionPrompts(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this);
        // Registration lasts from onCreate to onDestroy, so events are received even while no view
        // exists.
        EventBusHelper.register2(this)
        NetPageUtil.bindPageLifecycle(this, "friend_invite_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    fun notifySecondRecommendDialog(response: ResponseBaseBean<RecommendPopData>) {
        "handleSecondDegreeDialog = ${response.isSuccess}, , size = ${response.data?.events?.size}"
        // On failure or null data, the existing queue is left untouched.
        if (response.isSuccess && response.data != null) {
            // 首先清除已经存在的弹窗
            DialogQueueManager.clear()
            // A null events list leaves the queue empty after the clear.
            response.data?.events?.forEach { bean ->
                handleSingleSecondDegreeDialog(bean)
            }
        }
    }
}
