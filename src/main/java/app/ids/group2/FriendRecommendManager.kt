package app.ids.group2

import app.floatanim.PushBootstrap
import android.os.Bundle
import android.text.TextUtils
import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.floatanim.MomentIMManager
import app.friend.api.FriendApi
import app.log2.LogFacade
import app.member.MemberApi
import app.moment.api.MomentApi
import app.route.Route2
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.DateTimeUtils
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.common.bean.MomentQueryFriends
import com.alrivio.feature.moment.friend.ui.fragment.SystemDailyRecommendCloseFriendFragment
import com.cydanix.home.HomeTabFactory
import com.cydanix.member.info.bean.MomentPicListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.schedule.IoMainTransformer
import java.util.Date

/**
 * The moment module's entry points for close friends: starts the moment IM listener (friend
 * recommendations, make-friend and emoji pushes) and serves the moment routes that MomentApiModule's
 * consumers hand over.
 */
object FriendRecommendManager {

    private val TAG = FriendRecommendManager.javaClass.simpleName

    /** Close friends needed before every emoji group is unlocked (as FriendStateEmojiInteractFragment shows them). */
    private const val UNLOCK_EMOJI_FRIEND_COUNT = 2

    /** Close friend moments are the moment tab's second page (as the "friend_moment_page" push opens it). */
    private const val CLOSE_FRIEND_SUB_TAB = 1

    /** Written by SystemDailyRecommendCloseFriendFragment when it shows. */
    private const val KEY_DAILY_RECOMMEND_SHOWN = "check_daily_recommend_friend"

    private var started = false

    /**
     * Called when the main page starts and again on its later events; the IM listener is added
     * once.
     */
    fun start() {
        if (started) return
        started = true
        LogFacade.info(TAG, "start")
        MomentIMManager.register()
        // The moment and relation pushes (notifications while the app is in front).
        PushBootstrap.register()
    }

    /** "/member/member_detail": opens a moment (id) at a comment (comment_id). */
    fun openMomentDetail(route: Route2) {
        val momentId = route.getString("id")
        if (TextUtils.isEmpty(momentId)) return
        Router.route("/moment/detail")
            .addParameter("moment_id", momentId)
            .addParameter("comment_id", route.getString("comment_id"))
            .navigate()
    }

    /** "/moment/daily_task": opens the configured daily task page when the function is on. */
    fun openDailyTaskWebview(route: Route2) {
        ConfigManager.appConfig().getAsync { configuration: AppConfiguration? ->
            val setting = configuration?.daily_task_setting
            if (setting?.func_switch != true || setting.task_url.isEmpty()) {
                LogFacade.info(TAG, "openDailyTaskWebview: daily task is off")
                return@getAsync
            }
            Router.route("/show/web/dialog")
                .addParameter("url", setting.task_url)
                .navigate()
        }
    }

    /** "/member/jump_to_close_friend_tab": refreshes the close friends, then shows their moments tab. */
    fun fetchFriendListAndOpenTab(route: Route2) {
        fetchCloseFriendCount {
            EventBusHelper.post2(MessageEvent(HomeTabFactory.momentTabKey, CLOSE_FRIEND_SUB_TAB))
        }
    }

    /**
     * "/moment/check_unlock_emoji": with fewer close friends than unlock the emojis, opens the
     * invite page.
     */
    fun checkCloseFriendForEmoji(route: Route2) {
        fetchCloseFriendCount { count ->
            if (count < UNLOCK_EMOJI_FRIEND_COUNT) {
                Router.route("/moment/close_friend/invite").navigate()
            }
        }
    }

    /** "/moment/image": the target member's recent moment images (target_id). */
    fun queryMomentImageUrls(route: Route2): CallbackSlot<List<String>> {
        val slot = CallbackSlot<List<String>>()
        NetworkManager.createService(MemberApi::class.java)
            .getRecentMoments(route.getString("target_id"))
            .enqueue(object : Callback<ResponseBaseBean<MomentPicListBean?>?> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<MomentPicListBean?>?>,
                    response: Response<ResponseBaseBean<MomentPicListBean?>?>
                ) {
                    slot.dispatch(response.body()?.data?.moment_images ?: emptyList())
                }

                override fun onFailure(call: Call<ResponseBaseBean<MomentPicListBean?>?>, t: Throwable) {
                    LogFacade.info(TAG, "queryMomentImageUrls failed: ${t.message}")
                    slot.dispatch(emptyList())
                }
            })
        return slot
    }

    /**
     * "/moment/check_compose_dialog": once a day, queues the system's recommended close friend
     * (with the friends in common) when there is one.
     */
    fun checkDailySystemRecommendCloseFriend(route: Route2) {
        if (!AuthManager.isLoggedIn()) return
        val lastShown = StorageManager.getFallbackStorage().getLong(KEY_DAILY_RECOMMEND_SHOWN, 0L)
        if (lastShown > 0 && DateTimeUtils.isToday(Date(lastShown))) return
        NetworkManager.createService(FriendApi::class.java)
            .getSecondDegreeRecommend()
            .compose(IoMainTransformer())
            .subscribe({ response ->
                val bean = response.data
                if (response.isSuccess && bean?.recommender != null) {
                    DialogQueueManager.enqueue(
                        SystemDailyRecommendCloseFriendFragment(Bundle().apply {
                            putSerializable("friend_list", bean)
                        })
                    )
                }
            }, { error ->
                LogFacade.info(TAG, "checkDailySystemRecommendCloseFriend failed: ${error.message}")
            })
    }

    /** Fetches the close friends, keeps their count on the member, then hands it on (the last kept count when the fetch fails). */
    private fun fetchCloseFriendCount(onCount: (Int) -> Unit) {
        NetworkManager.createService(MomentApi::class.java)
            .getFriends()
            .enqueue(object : Callback<ResponseBaseBean<MomentQueryFriends>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<MomentQueryFriends>>,
                    response: Response<ResponseBaseBean<MomentQueryFriends>>
                ) {
                    val bean = response.body()
                    if (!response.isSuccessful || bean == null || bean.code != 0) {
                        LogFacade.info(TAG, "fetchCloseFriendCount: no list, code=${bean?.code}")
                        onCount(AuthManager.getMemberManager().getMember().check_close_friend_sum ?: 0)
                        return
                    }
                    val count = bean.data?.list?.size ?: 0
                    val store = AuthManager.getMemberManager()
                    store.saveMember2(store.getMember().apply { check_close_friend_sum = count })
                    onCount(count)
                }

                override fun onFailure(call: Call<ResponseBaseBean<MomentQueryFriends>>, t: Throwable) {
                    LogFacade.info(TAG, "fetchCloseFriendCount failed: ${t.message}")
                    onCount(AuthManager.getMemberManager().getMember().check_close_friend_sum ?: 0)
                }
            })
    }
}
