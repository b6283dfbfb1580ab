/*
 * Loads one member's moments into a list by calling MomentApi.getRecommendMoments with a cursor
 * taken from the last loaded Moment, and shows each Moment as a NoClickMomentType row.
 * onCreateView reads the fragment arguments first, and initView then sets the page model and video
 * key before handing over to the base class. When the list is empty or a load fails, a scrollable
 * placeholder is built once and styled from the failure text and the page model. Showing or hiding
 * it posts a ShowFlag event, and EventBus events received between onCreate and onDestroy trigger
 * refreshes, hiding, empty checks or a fixed, non-clickable placeholder.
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
import app.ui.UiCallback as DoUiCallback
import com.alrivio.business.moment.ui.adapter.NoClickMomentType
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.uikit.view.UiKitPlaceholderView
import com.alrivio.feature.moment.common.bean.Moment
import app.ids.group2.AnalyticsTags
import common.Drawables
import common.Strings
import app.util5.dpToPx
import app.errorhandling.ApiErrorHandler
import app.model2.Marker
import app.model2.Placeholder
import app.model2.Sentinel
import app.model2.ShowFlag
import app.model2.Spacer
import app.model2.TextHolder
import util.ListUtils2
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import app.ui.recycler.RecyclerItem
import app.queue.ThreadUtils

/**
 * 成员详情 - 动态
 *
 */
class NoClickMemberDetailFragment: BaseMomentFragment() {

    /**
     * Wrapper created once in addEmptyDataView; while it is non-null no second wrapper is added,
     * and showEmptyDataView shows and hides it together with the placeholder.
     */
    private var mNestedScrollView: NestedScrollView? = null
    /**
     * Set in onCreateView by comparing targetId with the signed-in user's id.
     */
    private var isSelf: Boolean = false
    var targetId:String? = null
    private var mRequestResultLisenter: RequestResultListener? = null
    var momentThemeId: String? = null
    override var createMomentBtnVisible: Boolean = false
    /**
     * Read from the "moment_type" argument; a missing argument gives 0, which is
     * MEMBER_MOMENT_TYPE, and THEME_MOMENT_TYPE makes initView hide the create button.
     */
    var momentType: Int = MEMBER_MOMENT_TYPE
    /**
     * Picks the page model in initView, and that model in turn picks which empty title
     * showEmptyDataView uses.
     */
    var isMemberDetailMoment: Boolean = false
    override var mDeleteCommentFromPage: String = "个人详情动态页"

    override var pageStat: String = "page_member_detail"

    override val sensorTitle: String
        get() = "personal_page"

    override val dotPage: String
        get() = "dt_user"

    companion object {
        private const val MEMBER_MOMENT_TYPE = 0
        private const val THEME_MOMENT_TYPE = 1
    }

    private val TAG = MemberDetailFragment.javaClass.simpleName

    /**
     * Each call builds a new service, resets the page on a refresh, works out the cursor and
     * returns an observable that maps the response to a list; a failed request still emits a list,
     * just an empty one.
     */
    override fun getDataObservable(context: Context, isRefresh: Boolean, offset: Int, dataLast: Any?, doUI: DoUiCallback<Unit>?): Observable<out List<Any>> {
        AnalyticsTags.businessMomentTag.debug(TAG, "getDataObservable:: ")
        val momentApi = NetworkManager.createService(MomentApi::class.java)

        // A refresh or a zero offset restarts at page 1, which forces the cursor below to "0".
        if (isRefresh || offset == 0) {
            mPage = 1
        }

        // Cursor example: on page 2 with dataLast being a Moment whose moment_id is "m42", the
        // request sends "m42"; on page 1, or when dataLast is null or not a Moment, it sends "0".
        val mFirstLevelId = when {
            !(mPage == 1 || dataLast == null) && (dataLast is Moment) -> dataLast.moment_id
            else -> "0"
        }

        var isShowEmptyLoading = false
        if (offset > 0 && page?.dataCount ?: 0 > 0) {
            val data = page?.dataList?.let { ListUtils2.last(it) }
            if (data != null && data is Moment) {
                isShowEmptyLoading = true
            }
        }

        // Created once per observable and filled inside map, so the emitted list holds only this
        // response's moments.
        val dataList = ArrayList<Any>()
        return momentApi.getRecommendMoments("self", targetId, mFirstLevelId).map {
            if (it.isSuccessful) {
                it.body()?.let { momentResponse ->
                    if (momentResponse.code == 0) {
                        momentResponse.data?.moment_list?.let { dataList.addAll(it) }
                    }
                }
            } else {
                // For a non-successful HTTP response, the handler gets the context and response.
                // The empty check is then posted to the main thread because map may run on a
                // background scheduler, and it carries the load-failure text for the placeholder.
                ApiErrorHandler.handleResponse(context, it)
                val loadFailTyp =LocaleManager.getString(Strings.loadFailedText)
                ThreadUtils.runOnMainDelayedWithDefaults {
                    checkEmptyData(loadFailTyp, dataList)
                }
            }

            dataList
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read before the base view is created, and isSelf is derived from targetId
        // right after.
        arguments?.let {
            targetId = it.getString("target_id")
            momentThemeId = it.getString("moment_theme_id")
            createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
            momentType = it.getInt("moment_type")
            isMemberDetailMoment = it.getBoolean("member_detail_moment")
            mDeleteCommentFromPage = it.getString("delete_comment_from_page", "个人详情动态页")
        }

        isSelf = targetId == AuthManager.userId

        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsTags.businessMomentTag.debug(TAG, "onCreateView:: ")
        // The view is tagged with the "fragment_type" int; a missing key gives 0, and missing
        // arguments leave the tag null.
        onCreateView?.let { it.setTag(arguments?.getInt("fragment_type")) }
        return onCreateView
    }

    override fun initView() {

        // Pull-to-refresh is turned off before the base initView runs; mView must already exist or
        // this throws.
        mView!!.also {
            it.refreshLayout.setEnableRefresh(false)
        }

        AnalyticsTags.businessMomentTag.info(TAG, "initView ::")

        // getItemType passes this key with !!, so initView must have run before any row is built.
        videoManagerKey = NoClickMemberDetailFragment::class.java.simpleName
        jumpTopButtonVisible = false
        model = if (isMemberDetailMoment) MomentCardView.PageModel.MEMBER_DETAIL_MOMENT else MomentCardView.PageModel.MEMBER_MOMENT
        // The theme type hides the create button even when the argument asked for it.
        if (momentType == THEME_MOMENT_TYPE) {
            createMomentBtnVisible = false
        }

        super.initView()
    }

    /**
     * Moment rows are built without a listener; every other data type falls through to the base
     * class.
     */
    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, *>? {
        when (data) {
            is Moment -> {
                return NoClickMomentType(
                    context,
                    data,
                    videoManagerKey!!,
                    pageStat,
                    model,
                    mIsSelectMoment,
                    showLikeButton,
                    sensorTitle,
                    listener = null
                )
            }
        }
        return super.getItemType(context, data, position)
    }

    /**
     * The placeholder is reused if one already exists; in that case the new RelativeLayout is
     * added empty, and only the wrapper is attached to contentView.
     */
    override fun addEmptyDataView(contentView: ViewGroup?, style: Int, top: Int) {
        if (mNestedScrollView == null) {
            val nestedScrollView = NestedScrollView(requireContext())
            mNestedScrollView = nestedScrollView
            nestedScrollView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            nestedScrollView.isFillViewport = true
            val relativeLayout = RelativeLayout(context)
            if (emptyDataView == null) {
                emptyDataView = UiKitPlaceholderView(requireContext())
                val params =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The top margin is dpToPx(50) plus top, which is added unconverted; for example
                // top = 20 gives 50dp in pixels plus 20.
                params.setMargins(0, dpToPx(50) + top, 0, 0)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                (emptyDataView!!).layoutParams = params
                relativeLayout.addView(emptyDataView)
            }
            nestedScrollView.addView(relativeLayout)
            contentView?.addView(nestedScrollView)
        }
    }

    /**
     * Does nothing at all until addEmptyDataView has created the placeholder.
     */
    override fun showEmptyDataView(isShowEmpty: Boolean, loadFailTyp: String?) {
        if (emptyDataView != null) {
            LogFacade.info("BaseMoment", "showEmptyDataView： isEmpty:" + isShowEmpty)

            if (isShowEmpty) {

                // When there is failure text, the placeholder uses type 1 if the text matches the
                // network or server error string and type 2 otherwise, and a tap calls refreshData
                // to retry.
                if (!TextUtils.isEmpty(loadFailTyp)) {
                    if (requireContext().getString(Strings.networkErrorText) == loadFailTyp || requireContext().getString(Strings.serverErrorText) == loadFailTyp) {
                        emptyDataView?.let {
                            it.setPlaceholderType(1)
                        }
                    } else {
                        emptyDataView?.let {
                            it.setPlaceholderType(2)
                        }
                    }
                    emptyDataView?.let {
                        it.setOnClickListener {
                            refreshData()
                        }
                    }

                } else {

                    // When the list is simply empty, the click is cleared and the icon and title
                    // come from the page model; other models leave the content as it was.
                    emptyDataView?.let {
                        it.setOnClickListener {}
                        if (model == MomentCardView.PageModel.MEMBER_MOMENT) {

                            it.setNewPlaceholderResource(Drawables.emptyPlaceholderIcon)
                            it.setPlaceholderTitle(LocaleManager.getString(Strings.memberEmptyTitle))
                            it.setPlaceholderDescription("")
                            it.setPlaceholderButtonEnable(false)
                        }
                        if (model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) {

                            it.setNewPlaceholderResource(Drawables.emptyPlaceholderIcon)
                            it.setPlaceholderTitle(LocaleManager.getString(Strings.emptyTitle))
                            it.setPlaceholderDescription("")
                            it.setPlaceholderButtonEnable(false)
                        }

                    }

                }



                emptyDataView?.let { it.visibility = View.VISIBLE }

                // The wrapper is shown with the placeholder so it fills the viewport and can
                // scroll.
                mNestedScrollView?.let { it.visibility = View.VISIBLE }

                // 去通知外部
                EventBusHelper.post(ShowFlag(true));
            } else {
                // 去通知外部
                EventBusHelper.post(ShowFlag(false));

                // Hiding also replaces any retry listener with an empty one, so a hidden
                // placeholder cannot start a refresh.
                emptyDataView?.let { it.visibility = View.GONE }

                mNestedScrollView?.let { it.visibility = View.GONE }

                emptyDataView?.let {
                    it.setOnClickListener {
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, so events can arrive whenever the fragment
        // exists, not only while its view is shown.
        EventBusHelper.register(this)
        AnalyticsTags.businessMomentTag.debug(TAG, "onCreate:: ");
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    interface RequestResultListener {

    }

    fun setRequestResultLisenter(mRequestResultLisenter: RequestResultListener?) {
    }

    @Subscribe
    fun createMomentRefresh(createMomentType: TextHolder) {
        var typeName = createMomentType.content
        // Only these two content strings refresh; with no threadMode given, the handler runs on
        // the posting thread.
        if ("createNomalMoment" == typeName || "createCloseFriendMoment" == typeName) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(eventMomentHideEmpty: Placeholder?) {
        // Passing empty text takes the hide branch directly, without any failure styling.
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyData(eventMomentEmpty: Marker?) {
        // Falls back to an empty list when page or adapter is missing, so the check then treats
        // the list as empty.
        val data = page?.adapter?.dataItems ?: ArrayList<Any>()
        checkEmptyData("", data)
    }


    /**
     * Only false changes anything: it sets the described empty placeholder, turns off refresh and
     * hides the jump-to-top button; true leaves everything as it is.
     */
    fun setEmptyIsClickable(isClickable: Boolean) {
        // 不让他们是能够点击的
        if (!isClickable) {
            emptyDataView?.let {
                it.setPlaceholderResource(Drawables.emptyPlaceholderIcon)
                it.setPlaceholderTitle(LocaleManager.getString(Strings.emptyTitle))
                it.setPlaceholderDescription(LocaleManager.getString(Strings.emptyDescription))
                it.setPlaceholderButtonEnable(false)
            }
            // Needs the view to exist, or this throws.
            mView!!.also {
                it.refreshLayout.setEnableRefresh(false)
            }
            jumpTopButtonVisible = false;
        }
    }

    fun setBackgroundColor(color: Int) {
        // Does nothing when the view has not been created.
        mView?.also {
            it.backgroundView?.setBackgroundColor(color)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyClick(eventEmptyClick: Sentinel?) {
        // A Sentinel event locks the placeholder into its non-clickable empty state.
        setEmptyIsClickable(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfMoment(eventSelfMomentChange: Spacer) {
        // Any Spacer event reloads the list from the first page.
        refreshData()
    }

}
