/*
 * Manages close-friend data for moment publishing. It fetches the friends list and the invite
 * status through MomentApi, saves the results on the logged-in member, and decides whether to
 * queue the add-close-friend guide dialog. checkAddFriendDialog reads whatever friend count was
 * last saved, for example by prefetchCloseFriends, before it makes its own request. Both calls are
 * asynchronous and act only on a successful HTTP response whose body code is 0. The object also
 * provides a shared logger and looks up the analytics plugin.
 */
package app.moment.publish

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event7.FriendsChangedEvent
import app.log2.LogFacade
import app.moment.api.MomentApi
import app.queue.ThreadUtils
import app.route.Route2
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.DateTimeUtils
import com.alrivio.business.moment.publish.ui.publish.dialog.AddCloseFriendGuideDialogFragment
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.feature.config.bean.AppConfiguration
import net.melsatia.enqueue

object MomentPublishHelper {
    private val TAG = MomentPublishHelper.javaClass.simpleName

    /**
     * Shared logger, also returned by the top-level getLogger.
     */
    val logger = LogFacade.createLogger("moment-publish")

    private var config = Config()

    /**
     * Returns null when AnalyticsSdk has no AnalyticsApi plugin, and reportEvent then skips
     * reporting.
     */
    fun getPublishService(): AnalyticsApi? {
        return AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
    }

    fun prefetchCloseFriends(requireRoute: Route2) {
        val api = NetworkManager.createService(MomentApi::class.java)
        api.getFriends().enqueue {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    val bean = response.body()
                    if (bean != null && bean.code == 0) {
                        // Saves the friend count on the member, or 0 when the body carries no
                        // list.
                        AuthManager.getMemberManager().saveMember2(AuthManager.getMemberManager().getMember().apply {
                            check_close_friend_sum = response.body()?.data?.list?.size ?: 0
                        })
                        val list = response.body()?.data?.list
                        // A non-empty list clears guideShown and broadcasts FriendsChangedEvent;
                        // an empty one builds the /moment/type route instead.
                        if (!list.isNullOrEmpty()) {
                            guideShown = false
                            EventBusHelper.post(FriendsChangedEvent())
                        } else {
                            Router.route("/moment/type").build()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reset to false whenever a prefetch returns at least one friend.
     */
    var guideShown = false

    /** Set by the home screen when it opens right after a registration. */
    private var newRegister = false

    fun setNewRegister(newRegister: Boolean) {
        this.newRegister = newRegister
    }

    fun checkAddFriendDialog(requireRoute: Route2) {
        val size = AuthManager.getMemberManager().getMember().check_close_friend_sum
        // Read once before the request; null when the module config or any nested field along the
        // chain is null.
        val bPopup = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.recommend_function?.b_popup
        val dailyPop = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tt_ab_switch?.popup_switch?.daily_popup_switch
        // True when the timestamp stored under user_has_show_dialog falls on today; the invite
        // request runs only when it does not.
        val isTodayShow = DateTimeUtils.isToday(java.util.Date(StorageManager.getDefaultStorage().getLong("user_has_show_dialog")))
        LogFacade.log(TAG, "checkAddFriendDialog, isTodayShow =$isTodayShow")
        if (AuthManager.isLoggedIn() && !isTodayShow) {
            val api = NetworkManager.createService(MomentApi::class.java)
            api.getInvitedStatus().enqueue {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            // 已经保存到member里面了
                            AuthManager.getMemberManager().saveMember2(AuthManager.getMemberManager().getMember()
                                .apply {
                                    has_invited = response.body()?.data?.has_invited
                                })
                            val hasInvite: Boolean = AuthManager.getMemberManager().getMember().has_invited ?: false
                            LogFacade.log(TAG, "checkAddFriendDialog, OpenB =$bPopup, size =$size, hasInvite = $hasInvite, dailyPop =$dailyPop, closeFriendSum =${size}")
                            // This simplifies to skipping when bPopup is true, or when dailyPop is
                            // true and the user has invited. Example: bPopup false, dailyPop true,
                            // hasInvite false and size 1 go to the else branch and show the
                            // dialog.
                            if (bPopup == true || (dailyPop == true && (dailyPop != true || hasInvite))) {
                                // 不弹框
                            } else {
                                // 好友数量>=2 不弹，好友数量少则弹出
                                if ((size ?: 0) < 2) {
                                    // Waits one second, then hands the dialog to the shared dialog
                                    // queue on the main thread.
                                    ThreadUtils.runOnMainDelayed(1000L) {
                                        DialogQueueManager.enqueue(AddCloseFriendGuideDialogFragment.create())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds an optional strategy callback that returns a nullable Boolean; the private config
     * field starts with the callback unset.
     */
    data class Config(
        var fastMomentStrategy: (() -> Boolean?)? = null
    )
}
