/*
 * Handlers that turn a Route2 request into an app action: opening live rooms through Router with a
 * LiveParamsBean, opening or switching main tabs, posting EventBus events, opening external links,
 * and calling into MainFragment or DiscoverFragment through their weak references. Where a handler
 * needs parameters, it reads them from the route by key, and several handlers ignore the route.
 * Handlers that touch a fragment do nothing when its weak reference is empty or cleared, so their
 * effect depends on that screen being alive.
 */
package com.cydanix

import app.auth5.AuthManager
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import com.cydanix.home.MainFragment
import com.alrivio.core.common.data.live.LiveParamsBean
import com.velneto.discover.DiscoverFragment
import com.velneto.discover.DiscoverRouteHelper
import app.common2.AppState
import app.config2.ConfigManager
import app.event7.MessageEvent
import app.event.EventBusHelper
import log.xlog.Logger
import app.log2.LogFacade
import app.data.EmptyModel
import app.route.Route2
import app.router2.Router
import service.ServiceLocator
import router2.DeepLinkRouter

object MainRouteHandler {

    /**
     * These web prefixes are accepted by openLink alongside the configured app protocols. Matching
     * is case-sensitive, and because the list is a public var, callers can replace it.
     */
    @JvmField
    var urlPrefixes: kotlin.collections.List<kotlin.String> = listOf("http:", "https:")

    fun openMiningGameLive(route: Route2) {
        // A room_id of zero or less ends the handler without any navigation.
        val roomId = route.getInt("room_id")
        if (roomId <= 0) {
            return
        }
        Router.build("/friend/live")
            .withParam(
                "live_params", LiveParamsBean().apply {
                    room_id = roomId
                    enter_type = "open_mining_game"
                    n_type = 1
                }
            )
            .navigate()
    }

    fun openMonopolyLive(route: Route2) {
        // Here room_id arrives as a string, and a missing or non-numeric value becomes 0, which
        // the check below rejects.
        val roomId = route.getString("room_id")?.toIntOrNull() ?: 0
        if (roomId <= 0) {
            return
        }
        Router.build("/friend/live")
            .withParam(
                "live_params", LiveParamsBean().apply {
                    room_id = roomId
                    enter_type = "open_monopoly"
                    n_type = 1
                }
            )
            .navigate()
    }

    fun isDiscoverVisible(route: Route2): Boolean {

        val discoverFragmentRef = DiscoverFragment.weakRef

        val isCustomResumed = discoverFragmentRef?.get()?.isCustomResumed ?: false

        // Discover counts as visible only when its fragment reports itself resumed and the main
        // tab index is 1, the same index that selectDiscoverTab selects.
        return isCustomResumed && MainFragment.getGlobalCurrentTabIndex() == 1
    }

    fun selectDiscoverTab(requireRoute: Route2) {
        // If MainFragment is gone, both the tab switch and the scroll are skipped.
        val mainFragment = MainFragment.getWeakRef()?.get() ?: return
        val bottomNavigationBar = mainFragment.binding?.bottomNavigationBar
        bottomNavigationBar?.selectTab(1)
        DiscoverRouteHelper.scrollToMiningGame(requireRoute)
    }

    fun isTabTwoSelected(route: Route2): Boolean {
        return MainFragment.getGlobalCurrentTabIndex() == 2
    }


    fun openLink(requireRoute: Route2) {
        val link = requireRoute.getString("link")
        try {
            // only links starting with a web prefix or a configured app protocol are opened
            val hit = urlPrefixes.any {
                link?.startsWith(it, ignoreCase = false) ?: false
            } || ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.h5SupportOpenAppProtocol?.any {
                link?.startsWith(it, ignoreCase = false) ?: false
            } ?: false
            if (!hit) {
                return
            }
            val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(link))
            val activity = AppState.topActivity
            if (activity != null) {
                activity.startActivity(viewIntent)
            } else {
                // Without a top activity the application context is used, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppState.context.startActivity(viewIntent)
            }
        } catch (e: Throwable) {
            // Any failure, such as no activity being able to handle the link, is logged and not
            // rethrown.
            logError("not support open link, " + link + " \n, " + Log.getStackTraceString(e))
        }
    }


    fun changeMainTab(requireRoute: Route2) {
        val first = requireRoute.getInt("first_tab_index")
        val second = requireRoute.getInt("second_tab_index")
        LogFacade.info("MainModule", "changeMainTab :: firstTabIndex=$first, secondTabIndex=$second")
        // The indices are not checked here. They are posted in a MessageEvent for whichever
        // EventBus subscriber handles tab changes.
        EventBusHelper.post(MessageEvent(first, second))
    }

    fun postNewEvent(requireRoute: Route2) {
        // The route is unused, and only an EmptyModel with no data is posted.
        EventBusHelper.post(EmptyModel())
    }

    fun openStarAnchorApply(requireRoute: Route2) {
        val url = ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.starAnchorApplyUrl
        // The URL is null when the config or its field is missing, and it is passed to
        // DeepLinkRouter unchanged.
        DeepLinkRouter.open(url)
    }

    fun openFamily(requireRoute: Route2) {
        // A member with no family, or a family id of 0, is sent to the family list instead of the
        // family's live room.
        val roomId = AuthManager.memberManager.getCurrentMember().family?.id ?: 0
        if (roomId > 0) {
            Router.build("/friend/live")
                .withParam(
                    "live_params", LiveParamsBean().apply {
                        this.room_id = roomId
                        this.n_type = 1
                        this.enter_type = "tt_jump"
                    }
                )
                .navigate()
        } else {
            Router.build("/family/list_new")
                .navigate()
        }
    }

    /**
     * The tab-opening handlers differ only in the two indices they pass to /main/main_tab. For
     * example, openTabFourSecond passes first 4 and second 1, while this one passes 0 and 0.
     */
    fun openMainTabDefault(requireRoute: Route2) {
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 0)
            .withParam("second_tab_index", 0)
            .navigate()
    }

    fun openTabOne(requireRoute: Route2) {
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 1)
            .withParam("second_tab_index", 0)
            .navigate()
    }

    fun openTabFour(requireRoute: Route2) {
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 4)
            .withParam("second_tab_index", 0)
            .navigate()
    }

    fun openTabFourSecond(requireRoute: Route2) {
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 4)
            .withParam("second_tab_index", 1)
            .navigate()
    }

    fun openTabTwo(requireRoute: Route2) {
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 2)
            .withParam("second_tab_index", 0)
            .navigate()
    }

    fun openTabThree(requireRoute: Route2) {
        Router.build("/main/main_tab")
            .withParam("first_tab_index", 3)
            .withParam("second_tab_index", 0)
            .navigate()
    }

    fun openRedPacket(requireRoute: Route2) {
        Router.build("/page/my/red_packet").navigate()
    }

    fun openRalrirelFriend(requireRoute: Route2) {
        // The target is always the logged-in user's own id, not a value from the route.
        Router.build("/moment/ralrirel_friend_fragment")
            .withParam("target_id", AuthManager.userId)
            .navigate()
    }

    /**
     * The user's own check (the settings page's "check update") asks Play at once; the start's
     * check (isManual false) is the launch check that home runs with the server's setting.
     */
    fun checkUpdate(requireRoute: Route2) {
        // A false isManual does nothing in this handler.
        if (requireRoute.getBoolean("isManual")) {
            MainFragment.getWeakRef()?.get()?.mUpdateManager?.checkUpdateOnDemand()
        }
    }

    fun getMainContainer(requireRoute: Route2): ViewGroup? {
        val fragment = MainFragment.getWeakRef()?.get()
        if (fragment != null) {
            // Null is returned when the fragment is gone or its binding is null.
            return fragment.binding?.rootView
        } else {
            return null
        }
    }

    fun updatePlaymateBadge(requireRoute: Route2) {
        val shouldShow = requireRoute.getBoolean("isShow")
        val mainFragment = MainFragment.getWeakRef()?.get()
        if (mainFragment != null) {
            // The badge state is dropped, not kept for later, when the main fragment is gone.
            mainFragment.setPlaymateBadge(shouldShow)
        }
    }

    fun logError(msg: String) {
        try {
            // Messages are written at info level under the MainModule tag, and a null Logger
            // service is skipped by the safe call.
            ServiceLocator.getService(Logger::class.java)?.i("MainModule", msg)
        } catch (e: Throwable) {
            // failures while logging are ignored
        }
    }
}
