/*
 * Shows the close-friend moment feed. The first page combines several requests into one mixed
 * list: moments, the friend-state row, and, when enabled, second-degree recommendations, the
 * friend list and popup events. Later pages fetch only moments, keyed by the last moment already
 * shown. The list holds moments, a FriendState list, a recommendation list and a FriendEmptyBean,
 * and getItemType maps each kind of item to its row adapter. Date divider strings are set on
 * moments as responses arrive and are handed on before a deletion. EventBus handlers, registered
 * in onCreate and removed in onDestroy, trigger refreshes, forward emoji and state updates, and
 * feed second-degree dialogs into DialogQueueManager.
 */
package com.alrivio.business.moment.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.event7.IMSecondRecommendEvent
import app.event7.RecommendFriendRefreshEvent
import app.floatanim.FriendStateLoader
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.model2.TextHolder
import app.model2.Token
import app.queue.ThreadUtils
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.tracking2.AnalyticsReporter
import app.ui.recycler.RecyclerItem
import api.MomentApi
import schedulers.IoSchedulers
import app.ui.UiCallback
import events.SecondDegreeDialogEmptyEvent
import events.SecondDegreeDialogEvent
import events.EmojiChangeEvent
import events.MakeFriendEvent
import events.RoomUidEvent
import events.StateChangeEvent
import events.UserUidEvent
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.gson.reflect.TypeToken
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.ui.adapter.FriendEmptyAdapter
import com.alrivio.business.moment.ui.adapter.FriendRecommendListType
import com.alrivio.business.moment.ui.adapter.FriendStateAdapter
import com.alrivio.business.moment.ui.adapter.FriendStateRowAdapter
import com.alrivio.business.moment.ui.adapter.FriendsTopNotifyType
import com.alrivio.business.moment.ui.adapter.MomentActionListener
import com.alrivio.business.moment.ui.adapter.MomentAdapter
import com.alrivio.business.moment.ui.dialog.RecommendFriendTipDialog
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.view.CloseFriendMomentEmptyView
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.common.bean.FriendEmptyBean
import com.alrivio.feature.moment.common.bean.FriendListBean
import com.alrivio.feature.moment.common.bean.FriendNotifyBean
import com.alrivio.feature.moment.common.bean.FriendState
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.RecommendMoment
import com.alrivio.feature.moment.common.bean.RecommendUserBean
import com.alrivio.feature.moment.friend.ui.dialog.BecomeCloseFriendDialog
import com.alrivio.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.alrivio.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import com.alrivio.mvvm.ViewModelObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.schedule.IoMainTransformer
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its own MomentActionListener: MomentAdapter and FriendRecommendListType rows receive
 * this fragment, so deletes and tip requests from rows come back to onDelete, onDeleteMoment and
 * onShowTip.
 */
class NewCloseFriendMomentListFragment : BaseMomentFragment(), MomentActionListener {
    override val sensorTitle: String
        get() {
            return "friends_moment"
        }
    /**
     * Log tag taken from the class name and used by the Log calls below.
     */
    private val TAG = NewCloseFriendMomentListFragment::class.java.simpleName
    override val dotPage: String
        get() {
            return "blog_recom"
        }
    /**
     * Passed unchanged into every MomentAdapter created in getItemType.
     */
    override var pageStat = "page_close_friend_list"
    /**
     * Set from friend_nums > 0 on each successful moment response (a missing count gives false),
     * and handed to the empty view in checkEmptyData.
     */
    var isHasCloseFriends = false

    //是否已经刷新过了
    private var isFirst = true

    //首次进入页面的第一个帖子
    private var lastFirstMoment: Moment? = null

    /**
     * Emoji-style friend row, built once by getItemType when isABEmojiInteract is on and reused on
     * later binds, so the EventBus handlers and refreshTogetherPlayState reach the instance on
     * screen; stays null otherwise.
     */
    internal var mFriendEmojiType: FriendStateAdapter? = null
    /**
     * Read once in onCreate; it chooses between getClosedFriendList and getLatestFriendStates for
     * the friend request, and between FriendStateAdapter and FriendStateRowAdapter for rendering.
     */
    private var isABEmojiInteract = false
    /**
     * Last recommendation row built by getItemType; handleRecommendResponse resets it to null on
     * every composed load, and onDestroy unregisters it.
     */
    private var mFriendRecommendListType: FriendRecommendListType? = null
    /**
     * Plain friend-state row used when isABEmojiInteract is off, created once and given new data
     * on each bind.
     */
    internal var mFriendStateType: FriendStateRowAdapter? = null
    /**
     * Created lazily by checkEmptyData and added to the content layout only once; later calls just
     * toggle its visibility.
     */
    private var closeFriendsEmptyView: CloseFriendMomentEmptyView? = null

    override fun initView() {
        jumpTopButtonVisible = false
        setMomentType(true)
        super.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered only in onDestroy, so the @Subscribe handlers keep
        // firing while the view is destroyed and rebuilt.
        EventBusHelper.register(this)
        model = MomentCardView.PageModel.CLOSE_FRIEND_MOMENT
        NetPageUtil.bindPageLifecycle(this, "main_intimate_page");
        // A null config or any null step in the switch chain leaves isABEmojiInteract false.
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        isABEmojiInteract = config?.tt_ab_switch?.ab_emoji_interact?.is_switch_on == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Tags the root view with the fragment_type argument; the tag is null when there are no
        // arguments or the key is missing.
        view?.setTag(arguments?.getInt("fragment_type"))
        return view
    }

    override fun getDataObservable(
        context: Context,
        c: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: UiCallback<Unit>?
    ): Observable<out ArrayList<Any>> {
        // A refresh or a zero offset restarts paging, so the composed first-page path below runs
        // again.
        if (c || offset == 0) {
            mPage = 1
        }
        // The first page always sends "0". Later pages send the moment_id of dataLast when it is a
        // Moment, otherwise they also send "0".
        var moment_id: String = "0"
        if (mPage != 1) {
            if (dataLast != null && dataLast is Moment) {
                moment_id = dataLast.moment_id
            }
        }
        val list = ArrayList<Any>() //最终返回给页面的数组
        val api = NetworkManager.createService(MomentApi::class.java)
        // The first page goes through the user-setting request and the zipped requests, with a
        // fresh recommendation list each time.
        if (mPage == 1) {
            return getComposeData(
                api = api, lastMomentId = moment_id, isRefresh = c,
                list = list, recommendArrayList = ArrayList()
            )
        }
        // Later pages make only the moment request. The map runs wherever the response is
        // delivered, which is why the empty check below is posted to the UI thread.
        return api.getRecommendMomentsByTag("close_friend", moment_id, "0", mPage, false)
            .map { response ->
                var errorMsg: String? = null
                // Pull analytics are recorded only when the HTTP call succeeds, whether or not the
                // body code is 0.
                if (response.isSuccessful()) {
                    if (c) {
                        AnalyticsReporter.trackPullRefresh("pull_refresh", "pull_down")
                    } else {
                        AnalyticsReporter.trackPullRefresh("pull_up")
                    }
                    val body = response.body()
                    if (body != null && body.code == 0) {
                        // Headers compare each moment with the one before it. Index 0 is compared
                        // with the previous page's last moment. Example: the previous page ends on
                        // day A and this page has A, A, B; only the third moment gets header B.
                        body.data?.moment_list?.forEachIndexed { index, moment ->
                            if (index == 0) {
                                //与上一页最后一条帖子比较日期
                                if (dataLast != null && dataLast is Moment) {
                                    val lastDate = MomentUtils.formatDivideDate(dataLast.created_at_unix)
                                    val currentDate = MomentUtils.formatDivideDate(moment.created_at_unix)
                                    if (lastDate != currentDate) {
                                        moment.divideDateStr = currentDate
                                    }
                                }
                            } else if (index > 0) {
                                val lastMoment =
                                    if (body.data == null || body.data?.moment_list == null) {
                                        null
                                    } else {
                                        body.data?.moment_list?.get(index - 1)
                                    }
                                val lastDate = MomentUtils.formatDivideDate(lastMoment?.created_at_unix)
                                val currentDate = MomentUtils.formatDivideDate(moment.created_at_unix)
                                if (lastDate != currentDate) {
                                    moment.divideDateStr = currentDate
                                }
                            }
                        }
                        // A missing friend_nums counts as zero, which marks the user as having no
                        // close friends.
                        val friendNums = body.data?.friend_nums ?: 0
                        isHasCloseFriends = friendNums > 0
                        body.data?.moment_list?.let {
                            list.addAll(it)
                        }
                    }
                } else {
                    // On an HTTP failure the error is handled, the empty-state check is posted
                    // with the still-empty list, and that empty list is still emitted as the page.
                    ApiErrorHandler.handleResponse(context, response)
                    errorMsg = LocaleManager.getString(StringRes2.request_failed)
                    ThreadUtils.runOnUiThread {
                        checkEmptyData(errorMsg, list)
                    }
                }
                list
            }
    }

    @SuppressLint("CheckResult")
    private fun getComposeData(
        isConfigOpenA: Boolean? = false, isConfigOpenB: Boolean? = false, api: MomentApi,
        lastMomentId: String, isRefresh: Boolean, list: ArrayList<Any>, recommendArrayList: ArrayList<Any>
    ): Observable<out ArrayList<Any>> {
        // The user-setting request runs first; its recommend_second_degree value decides which zip
        // is built. Both scheduler calls keep the flatMap and the zip combiner on the IO
        // scheduler, and the final list is delivered on the main thread.
        return NetworkManager.createService(MomentApi::class.java).updateUserDefine(0, null, 0)
            .subscribeOn(IoSchedulers.io())
            .observeOn(IoSchedulers.io())
            .flatMap { userSetting ->
                val openC = if (userSetting.isSuccess) {
                    userSetting.data?.recommend_second_degree
                } else false
                var isOpenA = false
                // Second-degree requests are enabled only when the caller's flag A and the user's
                // switch C are both true.
                if (isConfigOpenA == true && (openC == true)) {//ABC都打开
                    isOpenA = true
                }
                "isOpenA = " + isOpenA
                buildZipObserver(isOpenA, isConfigOpenB, api, lastMomentId, isRefresh, list, recommendArrayList)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    //构造合并后的Observer返回类型
    @SuppressLint("CheckResult")
    private fun buildZipObserver(
        isOpenA: Boolean? = false, isOpenB: Boolean? = false, api: MomentApi,
        moment_id: String, c: Boolean, list: ArrayList<Any>, recommendArrayList: ArrayList<Any>
    ): Observable<out ArrayList<Any>> {
        // Picks one of four zips. A and B together use five requests; A alone uses four (no popup
        // events); B alone uses three (no recommendations); neither uses moments and friend states
        // only. zip waits for every source, so an error from any of them fails the whole page.
        var ret: Observable<out ArrayList<Any>>? = null
        ("getDataObservable buildZipObserver isOpenA= $isOpenA,isOpenB = $isOpenB")
        if (isOpenA == true && isOpenB == true) {
            ret = Observable.zip(
                api.getRecommendMomentsByTag("close_friend", moment_id, "0", mPage, false),
                (if (isABEmojiInteract) api.getClosedFriendList() else api.getLatestFriendStates()),
                api.getSecondDegreeUsers(1),
                api.getFriendList(),
                api.getFriendPopupEvent(0)
            ) { momentResponse, friendResponse, recommendResponse, friendList, secondDialogList ->
                handleFriendStateResponse(friendResponse, list)
                // The handler call order fixes the list order: the friend-state list, then the
                // recommendation list, then moments, with FriendEmptyBean last when there are no
                // moments.
                val isNeedRecommended: Boolean =
                    handleRecommendResponse(recommendResponse, recommendArrayList, list)
                handleMomentResponse(momentResponse, if (isNeedRecommended) recommendArrayList else null, list, c, friendList)
                handleSecondDegreeDialogResponse(secondDialogList)
                ("getDataObservable list= ${list.size}, recommendArrayList =${recommendArrayList.size}")
                list
            }
        } else if (isOpenA == true) { //AC任意打开掉二度接口
            ret = Observable.zip(
                api.getRecommendMomentsByTag("close_friend", moment_id, "0", mPage, false),
                (if (isABEmojiInteract) api.getClosedFriendList() else api.getLatestFriendStates()),
                api.getSecondDegreeUsers(1), api.getFriendList()
            ) { momentResponse, friendResponse, recommendResponse, friendList ->
                handleFriendStateResponse(friendResponse, list)
                val isNeedRecommended: Boolean =
                    handleRecommendResponse(recommendResponse, recommendArrayList, list)
                handleMomentResponse(momentResponse, if (isNeedRecommended) recommendArrayList else null, list, c, friendList)
                ("getDataObservable list= ${list.size}")
                list
            }
        } else if (isOpenB == true) { //AB任意打开掉弹窗接口
            ret = Observable.zip(
                api.getRecommendMomentsByTag("close_friend", moment_id, "0", mPage, false),
                (if (isABEmojiInteract) api.getClosedFriendList() else api.getLatestFriendStates()),
                api.getFriendPopupEvent(0)
            ) { momentResponse, friendResponse, secondDialogList ->
                handleFriendStateResponse(friendResponse, list)
                // The B-only and neither branches pass no recommendation list and no friend list.
                handleMomentResponse(momentResponse, null, list, c)
                handleSecondDegreeDialogResponse(secondDialogList)
                ("getDataObservable list= ${list.size}")
                list
            }
        } else { //ABC均关闭
            ret = Observable.zip(
                api.getRecommendMomentsByTag("close_friend", moment_id, "0", mPage, false),
                (if (isABEmojiInteract) api.getClosedFriendList() else api.getLatestFriendStates())
            ) { momentResponse, friendResponse ->
                handleFriendStateResponse(friendResponse, list)
                handleMomentResponse(momentResponse, null, list, c)
                list
            }
        }
        // Every branch above assigns ret, so the non-null assertion holds.
        return ret!!
    }

    private fun handleFriendStateResponse(
        friendResponse: Response<ResponseBaseBean<List<FriendState>>>,
        list: ArrayList<Any>
    ) {
        // The whole friend-state list goes into the page as a single element, and getItemType
        // recognises it by its first FriendState. The same data also replaces FriendStateLoader's
        // states. A failed call or a non-zero code adds nothing.
        if (friendResponse.isSuccessful()) {
            val friendBody = friendResponse.body()
            ("friendStateResponse = $friendBody" + ", body code =" + friendBody?.code + ",data = " + friendBody?.data)
            if (friendBody != null && friendBody.code == 0) {
                val data = friendBody.data
                if (data != null) {
                    list.add(data)
                    FriendStateLoader.replaceFriendStates(data)
                }
            }
        }
    }

    private fun handleMomentResponse(
        momentResponse: Response<ResponseBaseBean<RecommendMoment>>,
        recommendArrayList: ArrayList<Any>?,
        list: ArrayList<Any>,
        c: Boolean,
        friendResponse: ResponseBaseBean<FriendListBean>? = null
    ) {
        ("momentResponse = $momentResponse")
        if (momentResponse.isSuccessful()) {
            if (c) {
                AnalyticsReporter.trackPullRefresh("pull_refresh", "pull_down")
            } else {
                AnalyticsReporter.trackPullRefresh("pull_up")
            }
            val body = momentResponse.body()
            ("recommendMoment body = $body" + ", code =" + body?.code)
            if (body != null && body.code == 0) {
                // Takes the first moment, or null when moment_list is missing or empty; it is
                // compared with lastFirstMoment just below.
                val moment = if (body.data?.moment_list?.isNotEmpty() == true) {
                    body.data?.moment_list?.first()
                } else null
                if (this.isFirst) {
                    this.isFirst = false
                } else if (lastFirstMoment?.moment_id != moment?.moment_id) {
                    if (!moment?.moment_id.isNullOrEmpty()) {
                        this.isFirst = false
                    }
                }
                // Updated after every successful first-page response, including to null, so the
                // next comparison uses the latest page.
                lastFirstMoment = moment
                // On a first page the top moment is always flagged and given its day header. Later
                // moments get a header only when their day differs from the moment before.
                // Example: days A, A, B give headers A, none, B.
                body.data?.moment_list?.forEachIndexed { index, moment ->
                    if (index == 0) {
                        moment?.isTopMoment = true
                        moment.divideDateStr =
                            MomentUtils.formatDivideDate(moment.created_at_unix)
                    } else if (index > 0) {
                        val lastMoment =
                            if (body.data == null || body.data?.moment_list == null) {
                                null
                            } else {
                                body.data?.moment_list?.get(index - 1)
                            }
                        val currentDate = MomentUtils.formatDivideDate(lastMoment?.created_at_unix)
                        val lastDate = MomentUtils.formatDivideDate(moment?.created_at_unix)
                        if (currentDate != lastDate) {
                            moment.divideDateStr = lastDate
                        }
                    }
                }
                body.data?.moment_list?.let {
                    list.addAll(it)
                }

                val friendNums = body.data?.friend_nums ?: 0
                isHasCloseFriends = friendNums > 0
                // An empty or missing moment list appends FriendEmptyBean, so the invite row
                // appears after any friend-state or recommendation rows.
                if (body.data?.moment_list.isNullOrEmpty()) {
                    list.add(FriendEmptyBean())
                }
            }
        }

    }

    //返回是否需要加talk推荐
    private fun handleRecommendResponse(
        recommendResponse: ResponseBaseBean<RecommendUserBean>,
        recommendArrayList: ArrayList<Any>,
        list: ArrayList<Any>
    ): Boolean {

        ("recommendResponse = ${recommendResponse.data}, users =${recommendResponse.data?.users}")
        // Cleared on each composed load so that getItemType builds the recommendation row again
        // from the new list.
        mFriendRecommendListType = null
        if (recommendResponse.isSuccess) {
            // The first user is flagged to show the tip, and recommendArrayList is added to list
            // by reference as one item. Only this case returns true; a failed response or no users
            // adds nothing.
            if (recommendResponse.data?.users?.isNotEmpty() == true) {
                recommendResponse.data?.users?.let { users ->
                    users.first()
                        .show_recommend_tip_flag = true
                    recommendArrayList.addAll(users)
                    list.add(recommendArrayList)
                    return true
                }
            }
        }
        return false
    }

    private fun handleSecondDegreeDialogResponse(response: ResponseBaseBean<RecommendPopData>) {
        val isSuccess = response.isSuccess
        val dialogArrayList = response.data
        ("handleSecondDegreeDialog = $isSuccess" + ", , size = ${response.data?.events?.size}")
        // A non-empty event list clears the dialog queue, then enqueues each event in order. An
        // empty or missing list posts SecondDegreeDialogEmptyEvent. A failed response or null data
        // does nothing.
        if (isSuccess && dialogArrayList != null) {
            val dataList = dialogArrayList.events
            if (!dataList.isNullOrEmpty()) {
                //显示
                DialogQueueManager.removeAll()
                dataList.forEach {
                    handleSingleSecondDegreeDialog(it)
                }
            } else {
                //关闭
                EventBusHelper.post(SecondDegreeDialogEmptyEvent())
            }

        }
    }

    private fun filterSecondRecommendDialogFromIM(targetKey: Int?): String? {
        // Storage holds a JSON map from event type to dialog id. Each call reads and parses it
        // again, and returns null when nothing is stored or the type has no entry.
        val json = StorageManager.getInstance().getString("save_second_recommend") ?: return null
        val fromJson: Map<Int?, String> = GsonFactory.getSingletonGson()
            .fromJson(json, object : TypeToken<HashMap<Int, String>>() {}.type)
        Log.i(TAG, "filterSecondRecommendDialogFromIM result =$json, fromJson =$fromJson")
        return fromJson[targetKey]
    }

    private fun handleSingleSecondDegreeDialog(bean: DialogEventBean?) {
        Log.i(TAG, "DegreeDialog single bean =$bean")
        // Skips a bean whose id equals the stored id for its event type. Type 1 queues
        // RecommendFriendToOtherDialog when friends is non-empty, otherwise
        // BecomeCloseFriendDialog when without_recommend_friends is present, and posts
        // SecondDegreeDialogEvent either way, even when neither dialog was queued. Type 2 queues
        // ReceiveRecommendApplyDialog. Other types are ignored.
        if (bean != null && bean.id != filterSecondRecommendDialogFromIM(bean.event_type)) {//filter已弹的推荐弹窗
            //判断推荐通知是否包含推荐关系
            if (bean.event_type == 1) {//推荐给其他好友
                if (!bean.friends.isNullOrEmpty()) {//推荐关系
                    DialogQueueManager.addDialog(RecommendFriendToOtherDialog(Bundle().apply {
                        putSerializable("member_recommended", bean.member_recommended)
                        putSerializable("friendList", bean.friends)
                    }))
                } else if(bean.without_recommend_friends!=null){//无推荐关系
                    DialogQueueManager.addDialog(BecomeCloseFriendDialog(bean.without_recommend_friends) {

                    })
                }
                EventBusHelper.post(SecondDegreeDialogEvent())
            } else if (bean.event_type == 2) {//有人推荐我你
                DialogQueueManager.addDialog(ReceiveRecommendApplyDialog(Bundle().apply {
                    putSerializable("recomend_member", bean.member)
                    putSerializable("member_recommended", bean.member_recommended)
                    // onReceiveIMSecondRecommendEvent compares event.fromPage with this same class
                    // name to decide whether to dismiss the current dialog.
                    putString("from_page", NewCloseFriendMomentListFragment::class.java.simpleName)
                }))
            }
        }
    }


    private fun refreshSecondDegreeDialog(jumpId: Int?) {
        LogFacade.debug(TAG, "pushIntent refreshSecondDegreeDialog jumpId =" + jumpId)
        val api = NetworkManager.createService(MomentApi::class.java)
        // A null jumpId sends 0, the same value the composed load uses. The result goes through
        // handleSecondDegreeDialogResponse, so non-empty events again clear the queue first.
        api.getFriendPopupEvent(jumpId ?: 0)
            .compose(IoMainTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<RecommendPopData>>(null) {
                override fun onSuccess(t: ResponseBaseBean<RecommendPopData>) {
                    super.onSuccess(t)
                    handleSecondDegreeDialogResponse(t)
                }
            })
    }

    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        ("getItemType, data is into ...data =$data,")
        // A non-empty list whose first element is a FriendState is the friend row. The existing
        // adapter is reused and given the new data on each call.
        if (data is List<*> && data.isNotEmpty()
            && data.first() is FriendState
        ) {
            Log.i(TAG, "FriendStateListEmojiType getItemType")
            return if (isABEmojiInteract) {
                if (mFriendEmojiType == null) {
                    mFriendEmojiType = FriendStateAdapter(context, data as List<FriendState>)
                }
                mFriendEmojiType?.setFriendStates(data as List<FriendState>)
                mFriendEmojiType
            } else {
                if (mFriendStateType == null) {
                    mFriendStateType = FriendStateRowAdapter(context, data as List<FriendState>)
                }
                mFriendStateType?.friendStates = data as List<FriendState>
                mFriendStateType
            }
        } else if (data is FriendEmptyBean) {
            // A new empty-state adapter is built per call; its click logs the invite and routes to
            // the invite page, the same as the empty view in checkEmptyData.
            return FriendEmptyAdapter(context, data) {
                AnalyticsReporter.trackClick("friends_moment", "invite")
                Router.route("/moment/close_friend/invite").navigate()
            }
        } else {
            val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
            val recommendFunction = config?.recommend_function
            // Recommendation lists (first element Member or FriendNotifyBean) get their own row
            // only when the config's a_scroll is true; otherwise they fall through to the checks
            // below.
            if ((recommendFunction?.a_scroll == true) && data is List<*> && data.isNotEmpty()) {
                if ((data.first() is Member) || (data.first() is FriendNotifyBean)) {
                    mFriendRecommendListType = FriendRecommendListType(
                        context,
                        data as ArrayList<JsonBean?>,
                        this,
                        existRecommend = true
                    )
                    return mFriendRecommendListType
                }
            }
            if (data is FriendNotifyBean) {
                return FriendsTopNotifyType(context, data, object : FriendsTopNotifyType.NotifyListener {
                })
            } else if (data is Moment) {
                // Only content_category 1 uses MomentAdapter here, and it requires videoManagerKey
                // to be set; every other moment goes to the base class.
                if (data.content_category == 1) {
                    return MomentAdapter(
                        context,
                        data,
                        videoManagerKey!!,
                        pageStat,
                        model,
                        mIsSelectMoment,
                        showLikeButton,
                        sensorTitle,
                        listener = this
                    )
                } else return super.getItemType(context, data, position)
            } else {
                return super.getItemType(context, data, position)
            }
        }
    }

    override fun checkEmptyData(error: String?, list: List<Any>?) {
        val currentPage = this.page
        // The empty view shows only when the given list is null or empty and the page exists with
        // zero data. A null page keeps it hidden.
        val showEmpty =
            (list?.isEmpty() ?: true) && (currentPage != null && currentPage.dataCount == 0)
        mView?.contentLayout?.run {
            if (closeFriendsEmptyView == null) {
                closeFriendsEmptyView = CloseFriendMomentEmptyView(this@NewCloseFriendMomentListFragment.requireContext())
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                addView(closeFriendsEmptyView, layoutParams)
            }
            closeFriendsEmptyView?.visibility = if (showEmpty) View.VISIBLE else View.GONE
            // Rebound on every call, so the view reflects the latest isHasCloseFriends value.
            closeFriendsEmptyView?.bindData(isHasCloseFriends) {
                AnalyticsReporter.trackClick("friends_moment", "invite")
                Router.route("/moment/close_friend/invite").navigate()
            }
        }
    }

    fun onAddWidget(position: Int) {

    }

    override fun onResume() {
        super.onResume()
        // On each resume, routes the compose-dialog check, refreshes together-play states and
        // rebinds every row.
        Router.route("/moment/check_compose_dialog")
            .navigate()
        refreshTogetherPlayState()
        mView?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Unregistered and dropped after the fragment's own EventBus registration is removed.
        mFriendRecommendListType?.unregister()
        mFriendRecommendListType = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCloseFriendMoment(refresh: Token?) {
        // Any Token event reloads the feed from page 1.
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeRecommendFriendEvent(refresh: RecommendFriendRefreshEvent?) {
        // Removes recommendation lists from the page data (non-empty lists whose first element is
        // Member or FriendNotifyBean). When nothing else remains, the adapter items are left as
        // they were but still redrawn and checked for emptiness.
        val list: List<Any>? = page?.dataList
        val cardList = if (this.page != null && !list.isNullOrEmpty()) {
            val arrayList = ArrayList<Any>()
            list.forEach {
                //过滤推荐好友列表
                if (!(
                            it is List<*> && it.isNotEmpty() &&
                                    (it.first() is Member || it.first() is FriendNotifyBean))
                )
                    arrayList.add(it)
            }
            arrayList
        } else {
            null
        }
        if (!cardList.isNullOrEmpty()) {
            page?.adapter?.dataItems?.clear()
            page?.adapter?.addDataItems(cardList, false)
        }
        page?.adapter?.notifyDataSetChanged()
        checkEmptyData("", page?.adapter?.dataItems)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveClearEmojiReadCount(event: UserUidEvent?) {
        Log.i(TAG, "onReceiveClearEmojiReadCount receive, this:" + hashCode())
        // The emoji events below reach only the emoji adapter; while it is null (emoji variant off
        // or row not yet built) they do nothing.
        mFriendEmojiType?.markReadByUid(event?.uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickEmojiPush(event: RoomUidEvent?) {
        Log.i(TAG, "onClickEmojiPush receive, this:" + hashCode())
        mFriendEmojiType?.openEmojiDetailByUid(event?.uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEmojiChanged(event: EmojiChangeEvent?) {
        LogFacade.info(TAG, "onReceiveEmojiChanged: " + event?.imData?.emoticon_id)
        mFriendEmojiType?.onEmojiChanged(event?.imData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveStateChanged(event: StateChangeEvent?) {
        mFriendEmojiType?.onStateChanged(event?.imData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMakeFriend(event: MakeFriendEvent?) {
        refreshData()
    }

    /**
     * 处理二度推荐弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(event: IMSecondRecommendEvent?) {
        Log.i(TAG, "onReceiveIMSecondRecommendEvent, type = " + event?.type)
        // A push event refetches popups for its jumpId. Any other event that came from this page
        // dismisses the current dialog, unless the member's apply_friend_status is 1.
        if (event?.type == "notify_from_push") {//来自push .判断需不需要补弹框
            refreshSecondDegreeDialog(event.jumpId)
        } else {//来自IM如果触发了手动刷新的需要关闭当前弹窗
            if (event?.fromPage == NewCloseFriendMomentListFragment::class.java.simpleName) {
                if (event.member?.apply_friend_status == 1) {
                    return
                }
                DialogQueueManager.dismissCurrent()
            }
        }
    }




    override fun onDelete(position: Int) {
        ("onDelete , position = $position")
        // Removes the row, redraws the list and checks whether the page is now empty.
        page?.removeItem(position)
        page?.adapter?.notifyDataSetChanged()
        checkEmptyData("", page?.adapter?.dataItems)
    }

    override fun onDeleteMoment(moment: Moment, position: Int) {
        // Positions below zero or above itemCount give null, and resetTopDateWhenDelete then
        // returns at once.
        val deleteMoment = if (position < 0 || position > (page?.adapter?.itemCount ?: 0)) {
            null
        } else (page?.adapter?.dataItems?.get(position)) as? Moment
        // Must run before super removes the moment, because it reads the item at position + 1
        // while the list is still unchanged.
        resetTopDateWhenDelete(deleteMoment, position)
        super.onDeleteMoment(moment, position)
    }

    /**
     * Before the moment at [position] leaves the list: a date header (and the top mark) it carried
     * passes to the next moment when that one is of the same day and shows no header of its own.
     */
    private fun resetTopDateWhenDelete(deleteMoment: Moment?, position: Int) {
        val header = deleteMoment?.divideDateStr
        if (header.isNullOrEmpty()) return
        // Stops unless the item right after the deleted one is a Moment.
        val next = page?.adapter?.dataItems?.getOrNull(position + 1) as? Moment ?: return
        // Example: the deleted moment carried header "A" and the next moment is from day A with no
        // header; the next moment takes "A" and the deleted moment's top flag.
        if (next.divideDateStr.isNullOrEmpty() &&
            MomentUtils.formatDivideDate(next.created_at_unix) == header
        ) {
            next.divideDateStr = header
            next.isTopMoment = deleteMoment.isTopMoment
        }
    }

    override fun onFirstPageLoadComplete() {
        // Waits 200 ms after the first page loads before querying together-play states.
        ThreadUtils.runOnMainDelayed(200L) {
            refreshTogetherPlayState()
        }
    }

    private fun refreshTogetherPlayState() {
        // Each friend-row adapter that exists sends its uid list to getSiminfo("intimate_room")
        // and applies the result on success; the request block defines only onSuccess. Both
        // requests can run in one call.
        if (mFriendEmojiType != null) {//刷新共事状态
            NetworkManager.createService(MomentApi::class.java)
                .getSiminfo("intimate_room", mFriendEmojiType?.getUids())
                .request {
                    onSuccess { _, memberTogetherModes ->
                        mFriendEmojiType?.updateMemberStates(memberTogetherModes)
                    }
                }
        }
        if (mFriendStateType != null) {//刷新共事状态
            NetworkManager.createService(MomentApi::class.java)
                .getSiminfo("intimate_room", mFriendStateType?.getUidList())
                .request {
                    onSuccess { _, memberTogetherModes ->
                        mFriendStateType?.updateMemberStates(memberTogetherModes)
                    }
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(refresh: TextHolder?) {
        // Only these three content strings trigger a reload; other TextHolder events are ignored.
        if (refresh?.content == "createNomalMoment" || refresh?.content == "createCloseFriendMoment" || refresh?.content == "refreshCloseFriendMoment") {
            refreshData()
        }
    }

    private var mRecommendFriendTipDialog: RecommendFriendTipDialog? = null

    override fun onShowTip() {
        ("onShowTip = dialog =" + mRecommendFriendTipDialog)
        // The tip dialog is created once and the same instance is shown again on later requests.
        if (mRecommendFriendTipDialog == null) {
            mRecommendFriendTipDialog = RecommendFriendTipDialog()
        }
        mRecommendFriendTipDialog!!.show(childFragmentManager, "RecommendFriendTipDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Runs the permission-prompt tracking once the view exists, only while the fragment is
            // attached to an activity.
            AnalyticsReporter.trackPermissionPrompts(it)
        }
    }
}
