/*
 * Shows one member's moment list inside a fragment built on BaseMomentFragment, and manages the
 * placeholder shown when that list is empty or fails to load. onCreateView reads the launch
 * arguments before calling super.onCreateView, and initView then turns those flags into the page
 * model and button visibility. getDataObservable picks a paging cursor and maps the API response
 * through MomentListResponseHandler, which can call back into checkEmptyData. The fragment
 * registers with the event bus in onCreate and unregisters in onDestroy; in between, bus events
 * trigger refreshes or show, hide and restyle the empty-state view.
 */
package com.alrivio.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import api.MomentApi
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.ui.UiCallback
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.uikit.view.UiKitPlaceholderView
import com.alrivio.feature.moment.common.bean.Moment
import app.util5.dpToPx
import app.model2.TextHolder
import app.model2.Marker
import app.model2.Placeholder
import app.model2.Sentinel
import app.model2.ShowFlag
import app.model2.Spacer
import kotlin.jvm.internal.Ref
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.ids.group2.AnalyticsTags
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import util.ListUtils2

class MemberDetailFragment : BaseMomentFragment() {

    /**
     * Log tag passed to the analytics debug and info calls.
     */
    private val TAG = MemberDetailFragment::class.java.simpleName
    /**
     * True when target_id matches the logged-in user id; computed in onCreateView and used there
     * to show the publish icon.
     */
    private var isSelf: Boolean = false
    /**
     * Filled from the create_momentbtn_visible argument, then forced to false in initView for
     * theme moments.
     */
    override var createMomentBtnVisible: Boolean = false
    /**
     * Created on the first addEmptyDataView call; once it is non-null, later calls return before
     * building anything.
     */
    private var mNestedScrollView: NestedScrollView? = null
    /**
     * Chooses between the MEMBER_DETAIL_MOMENT and MEMBER_MOMENT page models in initView, which
     * also changes the empty-state title.
     */
    internal var isMemberDetailMoment: Boolean = false

    var targetId: String? = null
    var momentThemeId: String? = null
    /**
     * Bundle.getInt returns 0 for a missing moment_type key, and 0 equals MEMBER_MOMENT_TYPE, so
     * the member list is the fallback.
     */
    var momentType: Int = MEMBER_MOMENT_TYPE
    override var pageStat = "page_member_detail"

    interface RequestResultListener

    private var mRequestResultLisenter: RequestResultListener? = null

    fun setRequestResultLisenter(requestResultLisenter: RequestResultListener?) {
    }

    /**
     * Read in onCreate, before any arguments are parsed, so it has to be assigned directly on the
     * instance before the fragment is created.
     */
    var fromPage: String = ""
    /**
     * This default is kept only when no arguments bundle exists; otherwise getString with a
     * default supplies it.
     */
    override var mDeleteCommentFromPage: String = "个人详情动态页"

    override val sensorTitle: String
        get() = "personal_page"

    override val dotPage: String
        get() = "dt_user"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between the two.
        EventBusHelper.register(this)
        AnalyticsTags.businessMomentTag.debug(TAG, "onCreate:: ")
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
        // Set on every creation, regardless of fromPage.
        momentListPage = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val arguments = arguments
        if (arguments != null) {
            targetId = arguments.getString("target_id")
            momentThemeId = arguments.getString("moment_theme_id")
            createMomentBtnVisible = arguments.getBoolean("create_momentbtn_visible", false)
            momentType = arguments.getInt("moment_type")
            isMemberDetailMoment = arguments.getBoolean("member_detail_moment")
            // Bundle.getString with a default returns that default when the key is missing or maps
            // to null, so this value is never null.
            val mDeleteCommentFromPage1 = arguments.getString("delete_comment_from_page", "个人详情动态页")
            mDeleteCommentFromPage = mDeleteCommentFromPage1
        }
        // Computed after the arguments are read, because targetId is null until then.
        isSelf = targetId == AuthManager.getUserId()

        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsTags.businessMomentTag.debug(TAG, "onCreateView:: ")
        // Tags the root view with fragment_type, which reads as 0 when the key is missing and
        // stays null when there are no arguments.
        contentView?.tag = arguments?.getInt("fragment_type")
        if (isSelf) {
            showPublishIcon()
        }

        return contentView
    }

    override fun initView() {
        mView!!.refreshLayout.setEnableRefresh(false)//禁用下拉刷新
        AnalyticsTags.businessMomentTag.info(TAG, "initView ::")
        // The class simple name acts as the key for this page's video manager.
        videoManagerKey = MemberDetailFragment::class.java.simpleName
        jumpTopButtonVisible = false
        model = if (isMemberDetailMoment) MomentCardView.PageModel.MEMBER_DETAIL_MOMENT else MomentCardView.PageModel.MEMBER_MOMENT

        // Theme lists never show the create button, whatever the argument said.
        if (momentType == THEME_MOMENT_TYPE) {
            createMomentBtnVisible = false
        }

        // Every field above is assigned before delegating, so any use of them inside
        // super.initView sees the member-page values.
        super.initView()
    }


    /**
     * Builds one page request: the cursor is "0" on the first page, otherwise the id of the last
     * loaded Moment. For example, with mPage 2 and dataLast a Moment whose moment_id is "m42", the
     * request is getRecommendMoments("self", targetId, "m42"). A refresh or offset 0 resets mPage
     * to 1, so the cursor stays "0" even if dataLast is set.
     */
    override fun getDataObservable(context: Context, isRefresh: Boolean, offset: Int, dataLast: Any?,
                                   doUI: UiCallback<Unit>?): Observable<out List<Any>> {
        AnalyticsTags.businessMomentTag.debug(TAG, "getDataObservable:: ")
        val momentApi = NetworkManager.createService(MomentApi::class.java)
        var momentId = "0"
        if (isRefresh || offset == 0) {
            mPage = 1
        }
        // The is check also smart-casts dataLast to Moment, so a non-Moment last item leaves the
        // cursor at "0".
        if (mPage != 1 && dataLast != null && dataLast is Moment) {
            momentId = dataLast.moment_id
        }

        if (offset > 0 && (page?.dataCount ?: 0) > 0) {
            var moment: Moment? = null
            val dataList = page?.dataList
            if (dataList != null) {
                val last = ListUtils2.lastItem(dataList) as? Moment
                if (last != null) {
                    moment = last
                }
            }
        }
        // A new empty list for each request; the response handler fills it and returns it, and on
        // failure it passes the same list to the empty check.
        val objectRef = Ref.ObjectRef<ArrayList<Any>>()
        objectRef.element = ArrayList()
        return momentApi.getRecommendMoments("self", targetId, momentId)
                .map(MomentListResponseHandler(context, objectRef, this@MemberDetailFragment))
    }

    /**
     * Builds the empty-state container only once: a full-size NestedScrollView holding a
     * RelativeLayout with the placeholder. A second call returns early even if it gets a different
     * parent.
     */
    override fun addEmptyDataView(parent: ViewGroup?, gravity: Int, marginTop: Int) {
        if (mNestedScrollView == null) {
            mNestedScrollView = NestedScrollView(requireContext())
        } else {
            return
        }
        mNestedScrollView!!.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mNestedScrollView!!.isFillViewport = true


        val vRelativeLayout = RelativeLayout(context)

        // The placeholder is created only when none exists yet; otherwise the RelativeLayout is
        // added without it.
        if (emptyDataView == null) {
            emptyDataView = UiKitPlaceholderView(requireContext())
            val params1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Places the placeholder 50 dp below the requested offset; with marginTop 20 px, the
            // top margin is 20 + dpToPx(50).
            params1.setMargins(0, marginTop + dpToPx(50), 0, 0)
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP)

            emptyDataView!!.layoutParams = params1
            vRelativeLayout.addView(emptyDataView)
        }


        mNestedScrollView!!.addView(vRelativeLayout)

        // With a null parent, the scroll view is built but never attached.
        if (parent != null) {
            parent.addView(mNestedScrollView)
        }
    }

    /**
     * Does nothing until addEmptyDataView has created the placeholder. When empty with an error
     * text, it sets a placeholder type and makes a tap retry; when empty without an error, it
     * shows model-specific empty content; otherwise it hides everything. Each branch posts
     * ShowFlag with the visibility it chose.
     */
    override fun showEmptyDataView(isEmpty: Boolean, error: String?) {

        if (emptyDataView == null) {
            return
        }

        LogFacade.info("BaseMoment", "showEmptyDataView： isEmpty:$isEmpty")

        if (isEmpty) {

            if (!TextUtils.isEmpty(error)) {
                // a known network error text gets placeholder type 1, any other error type 2
                if (requireContext().getString(StringRes2.network_error) == error || requireContext().getString(StringRes2.request_error) == error) {
                    emptyDataView!!.setPlaceholderType(1)

                } else {
                    emptyDataView!!.setPlaceholderType(2)
                }
                emptyDataView!!.setOnClickListener {
                    refreshData()

                }
            } else {
                // Replaces any retry listener with a no-op, so tapping a list that is simply empty
                // does not reload it.
                emptyDataView!!.setOnClickListener{

                }
                // If the model is neither of these two values, the placeholder keeps whatever
                // content it had before.
                if (model == MomentCardView.PageModel.MEMBER_MOMENT) {
                    emptyDataView!!.setNewPlaceholderResource(DrawableRes2.moment_empty)
                    emptyDataView!!.setPlaceholderTitle(LocaleManager.getString2(StringRes2.member_moment_empty_title))
                    emptyDataView!!.setPlaceholderDescription("")
                    emptyDataView!!.setPlaceholderButtonEnable(false)
                }
                if (model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) {
                    emptyDataView!!.setNewPlaceholderResource(DrawableRes2.moment_empty)
                    emptyDataView!!.setPlaceholderTitle(LocaleManager.getString2(StringRes2.moment_empty_title))
                    emptyDataView!!.setPlaceholderDescription("")
                    emptyDataView!!.setPlaceholderButtonEnable(false)
                }
            }

            emptyDataView!!.visibility = View.VISIBLE

            // The scroll view can still be null if the placeholder was assigned elsewhere, so it
            // is checked separately.
            if (null != mNestedScrollView) {
                mNestedScrollView!!.visibility = View.VISIBLE
            }
            // Broadcasts the empty state over the event bus after the views are updated.
            EventBusHelper.post(ShowFlag(true))

        } else {
            EventBusHelper.post(ShowFlag(false))

            emptyDataView!!.visibility = View.GONE

            if (null != mNestedScrollView) {
                mNestedScrollView!!.visibility = View.GONE
            }
            // Drops the retry listener so a hidden placeholder does not keep a refresh action.
            emptyDataView!!.setOnClickListener{}
        }
    }


    /**
     * Without a threadMode, this handler runs on the posting thread under EventBus defaults, so
     * refreshData is called on that thread. Only the two moment-creation strings trigger it.
     */
    @Subscribe
    fun createMomentRefresh(event: TextHolder) {
        if ("createNomalMoment" == event.content || "createCloseFriendMoment" == event.content) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(eventMomentHideEmpty: Placeholder?) {
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyClick(eventEmptyClick: Sentinel?) {
        setEmptyIsClickable(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfMoment(event: Spacer) {
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyData(eventMomentEmpty: Marker?) {
        var data = page?.adapter?.dataItems
        if (null == data) {
            data = arrayListOf<Any>()
        }
        checkEmptyData("", data)
    }

    /**
     * Only false does anything: it shows the empty placeholder with title and description, turns
     * off pull-to-refresh and hides the jump-to-top button. A true value leaves everything
     * unchanged.
     */
    fun setEmptyIsClickable(isClick: Boolean) {
        if (!isClick) {
            if (emptyDataView != null) {
                // Uses setPlaceholderResource and adds a description, unlike the
                // setNewPlaceholderResource path in showEmptyDataView.
                emptyDataView!!.setPlaceholderResource(DrawableRes2.moment_empty)
                emptyDataView!!.setPlaceholderTitle(LocaleManager.getString2(StringRes2.moment_empty_title))
                emptyDataView!!.setPlaceholderDescription(LocaleManager.getString2(StringRes2.moment_empty_description))
                emptyDataView!!.setPlaceholderButtonEnable(false)
            }
            mView!!.refreshLayout.setEnableRefresh(false)
            jumpTopButtonVisible = false

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Does nothing before the view exists or when it has no background view.
     */
    fun setBackgroundColor(color: Int) {
        if (mView == null) {
            return
        }
        val view = mView!!.backgroundView ?: return
        view.setBackgroundColor(color)
    }

    fun setMemberDetailMoment(memberDetailMoment: Boolean) {
        isMemberDetailMoment = memberDetailMoment
    }

    fun isMemberDetailMoment(): Boolean {
        return isMemberDetailMoment
    }

    /**
     * Compared with the moment_type argument; any value other than 1 is treated as a member list.
     */
    companion object {

        private const val MEMBER_MOMENT_TYPE = 0
        private const val THEME_MOMENT_TYPE = 1
    }

}
