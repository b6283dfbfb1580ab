/*
 * Builds the routing table for the dranolor_api screens and services and returns it through the
 * RouterModule interface. getMeta creates a new RouteMeta, sets its version, then fills three
 * collections in a fixed sequence. First come routes keyed by a path string that name a screen
 * class, then injections keyed by a class name that pair a screen class with its companion
 * Injection class, and last a flat set of consumer classes. Nothing is cached or kept in fields,
 * so each call builds a fresh object and callers share no state through this class.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo

import module.RouterModule

import androidx.annotation.Keep

import com.cydanix.dranolor.dranolor_api.PublicLiveBackgroundSelectFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantEditFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantMessageListFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragmentInjection
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialogInjection
import com.cydanix.dranolor.dranolor_api.dialog.RoomBlacklistVisitorDialog
import com.cydanix.dranolor.dranolor_api.dialog.RoomBlacklistVisitorDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialogInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateFragment2
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateRoomFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateRoomFragment2
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyDealRecordFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyGoldPoolFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyGoldRecordFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyGoldRecordFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentMine
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentMineInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentOthers
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentOthersInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragmentMine
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragmentMineInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragmentNew
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragmentSearch
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberSearchFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberSearchFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKCreateFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKSelectRoomListFragment
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelMainDialog
import com.cydanix.dranolor.dranolor_api.roomlevel.fragment.RoomLevelFragment
import com.daltavia.core.router.apt.consumers.FamilyUtilGetFamilyRoleTextConsumer
import com.daltavia.core.router.apt.consumers.DranoLorGlobalHolderPlayEffectConsumer
import com.daltavia.core.router.apt.consumers.DranoLorGlobalHolderPlayMusicForGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckCanCreateRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckCanCreateRoomShowTipConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckMemberIsMicOpenConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfCanStartMeshGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfHasBindRelationConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfIsRoomOwnerConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSomebodyInRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckUseNewUserStyleUiConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCreateFamilyConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCreateFamilyRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCreatePublicLiveConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDestroyFloatViewConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDownMicOnMeshConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleEnterDranoLorRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleEnterRoomOpenGiftPanelConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleEnterTTGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleExitLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleFindCpMatchConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleForceQuitRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetConfitInviteRewardConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCpGameIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomFamilyIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomId2Consumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomInfoConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomModeConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomNameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetFamilyLevelRes2Consumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetFamilyLevelResConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetFamilyRolleConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetLiveRoomMessageAreaYConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMeshGameRoomIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMinimizeConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomFamilyIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomLevelIconResConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomMemberCountConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomMicStateConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomOwnerIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomSceneConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsCoinMerchantRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInGameRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInGmRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLimitGrabPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLivingPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLivingRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInMicConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInSpecifyLivingRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsJoiningConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsLiveRoomFragmentExistConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsLiveRoomFragmentTopConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsMatchingOrInGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsPlayingSudGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsShowingLivingRoomPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinFamilyConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinFriendOrSelfLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinMicConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinMicOnMeshConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinPublicLiveConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinTargetMemberLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMatchRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMinimizeLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOnMicRedPacketGetRewardConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenGiftPanelConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenHalfScreenChatConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenRoomLevelNewUserTaskDlgConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenRoomLevelPagerConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleRequestCloseLiveRoomGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleRequestPlaymatesConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleRequestRelationsConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleSendGiftConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindCPDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindPlaymateDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindRelationDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowInputPwdOrQqmDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowRedPackageProgressDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowVipPreviewDlgRouteConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleTryEnterStarTaskRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleTryShowBecomeStarOrNewStarConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleTryShowCreateFamilyConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleUpMicConsumer

import route.RouteType

/**
 * The androidx Keep annotation tells code shrinkers such as R8 to keep this class and its name
 * through minification. Nothing in this file refers to the class itself, so the annotation is what
 * keeps it intact if it is found by its name rather than by a direct reference.
 */
@Keep
class DranolorApiModule : RouterModule {
    /**
     * Each call builds the whole registry: one RouteMeta holding 38 routes, 20 injections and 84
     * consumers, with version -1. Nothing guards against repeated calls, and each call allocates
     * new info objects, so a caller that needs one shared instance must hold on to the returned
     * value. Adding a screen means adding a route entry here, plus an injection entry if the
     * screen has an Injection companion class.
     */
    override fun getMeta(): RouteMeta {
        // The object starts empty and is filled in place. Every later statement writes into its
        // routes, injections or consumers members, and nothing is read back before the return.
        val routeMeta = RouteMeta()
        // The version is set once on the whole RouteMeta, before any entry is added, so it
        // belongs to the module as a unit and not to single routes. -1 is the only value this
        // module passes.
        routeMeta.version = -1
        // This one local is reused for all 38 routes, so every entry gets the FRAGMENT type,
        // including the classes named with Dialog such as RoomBlacklistVisitorDialog and
        // RoomLevelMainDialog. A route that needs another type must pass its own RouteType value
        // in that entry, because changing this local would retype every route at once.
        val fragmentRouteType = RouteType.FRAGMENT
        // Each route is stored under its path, and the same path is passed again as the first
        // RouteInfo argument. The two copies are separate literals, so editing one without the
        // other puts the map key and the entry's own path out of step. Entries follow
        // character-code order of the path: "/family/create/self/room" comes before
        // "/family/create/self/room_old" because it is a prefix of it, and "/family/create/v2"
        // follows both because 'v' comes after 's'.
        routeMeta.routes["/family/create/self/room"] = RouteInfo(
            "/family/create/self/room",
            fragmentRouteType,
            FamilyCreateRoomFragment2::class.java
        )
        // The key is the whole string, so ".../room" and ".../room_old" are two distinct keys. The
        // first holds FamilyCreateRoomFragment2 and the second holds FamilyCreateRoomFragment, so
        // the class without the suffix sits under the longer path.
        routeMeta.routes["/family/create/self/room_old"] = RouteInfo(
            "/family/create/self/room_old",
            fragmentRouteType,
            FamilyCreateRoomFragment::class.java
        )
        // No path in this module maps to a FamilyCreateFragment without the suffix. This v2 entry
        // is the only family creation route here apart from the two room routes above.
        routeMeta.routes["/family/create/v2"] = RouteInfo(
            "/family/create/v2",
            fragmentRouteType,
            FamilyCreateFragment2::class.java
        )
        // The gold pool and gold record routes sit side by side under "/family/gold/", with "pool"
        // before "record". Only FamilyGoldRecordFragment also gets an injection entry below, so
        // the pool screen is registered by path alone.
        routeMeta.routes["/family/gold/pool"] = RouteInfo(
            "/family/gold/pool",
            fragmentRouteType,
            FamilyGoldPoolFragment::class.java
        )
        routeMeta.routes["/family/gold/record"] = RouteInfo(
            "/family/gold/record",
            fragmentRouteType,
            FamilyGoldRecordFragment::class.java
        )
        // Four list variants share the "/family/list" prefix. The bare "/family/list" sorts first
        // because it is a prefix of the others, and "_mine", "_new" and "_search" follow in letter
        // order. Of the four classes, only FamilyListFragmentMine has an injection entry.
        routeMeta.routes["/family/list"] = RouteInfo(
            "/family/list",
            fragmentRouteType,
            FamilyListFragment::class.java
        )
        routeMeta.routes["/family/list_mine"] = RouteInfo(
            "/family/list_mine",
            fragmentRouteType,
            FamilyListFragmentMine::class.java
        )
        routeMeta.routes["/family/list_new"] = RouteInfo(
            "/family/list_new",
            fragmentRouteType,
            FamilyListFragmentNew::class.java
        )
        routeMeta.routes["/family/list_search"] = RouteInfo(
            "/family/list_search",
            fragmentRouteType,
            FamilyListFragmentSearch::class.java
        )
        // "/family/search/member" sorts last among the "/family/" paths because 's' follows 'c',
        // 'g' and 'l'. Other family.ui classes are routed under "/public/live/family/" instead, so
        // a path prefix does not follow the package of its class.
        routeMeta.routes["/family/search/member"] = RouteInfo(
            "/family/search/member",
            fragmentRouteType,
            FamilyMemberSearchFragment::class.java
        )
        // The "/friend/live/" group holds seven routes whose classes come from the dranolor_api
        // root, dialog and assistant packages. PublicLiveBackgroundSelectFragment is the first of
        // them and has no injection entry.
        routeMeta.routes["/friend/live/background_select"] = RouteInfo(
            "/friend/live/background_select",
            fragmentRouteType,
            PublicLiveBackgroundSelectFragment::class.java
        )
        // RoomBlacklistVisitorDialog comes from the dialog package but is routed under
        // "/friend/live/". Like every route here, it uses the shared FRAGMENT type, and it also
        // has an injection entry keyed by its class name.
        routeMeta.routes["/friend/live/blacklist_visitor"] = RouteInfo(
            "/friend/live/blacklist_visitor",
            fragmentRouteType,
            RoomBlacklistVisitorDialog::class.java
        )
        // The five league assistant paths are sorted by suffix: "edit", "info", "message_list",
        // "review", then "review_progress", which follows "review" because it extends it. The
        // info, review and review_progress screens have injection entries below; the edit and
        // message_list screens do not.
        routeMeta.routes["/friend/live/league_assistant_edit"] = RouteInfo(
            "/friend/live/league_assistant_edit",
            fragmentRouteType,
            LeagueAssistantEditFragment::class.java
        )
        routeMeta.routes["/friend/live/league_assistant_info"] = RouteInfo(
            "/friend/live/league_assistant_info",
            fragmentRouteType,
            LeagueAssistantInfoFragment::class.java
        )
        routeMeta.routes["/friend/live/league_assistant_message_list"] = RouteInfo(
            "/friend/live/league_assistant_message_list",
            fragmentRouteType,
            LeagueAssistantMessageListFragment::class.java
        )
        routeMeta.routes["/friend/live/league_assistant_review"] = RouteInfo(
            "/friend/live/league_assistant_review",
            fragmentRouteType,
            LeagueAssistantReviewFragment::class.java
        )
        routeMeta.routes["/friend/live/league_assistant_review_progress"] = RouteInfo(
            "/friend/live/league_assistant_review_progress",
            fragmentRouteType,
            LeagueAssistantReviewProgressFragment::class.java
        )
        // The path starts with "/gift/ring/" although the class is in the dranolor_api.dialog
        // package. Path and package are independent, so moving the class does not change the route
        // string.
        routeMeta.routes["/gift/ring/receive_ring"] = RouteInfo(
            "/gift/ring/receive_ring",
            fragmentRouteType,
            ReceiveRingDialog::class.java
        )
        // The three "/leader/" routes map to family.dialog classes. By character order,
        // "get/integral" comes before "invite/...". "invite/agree/dialog" comes before
        // "invite/dialog" because 'a' sorts before 'd'. All three classes also have injection
        // entries.
        routeMeta.routes["/leader/get/integral/dialog"] = RouteInfo(
            "/leader/get/integral/dialog",
            fragmentRouteType,
            LeaderFamilyInviteGetIntegralDialog::class.java
        )
        routeMeta.routes["/leader/invite/agree/dialog"] = RouteInfo(
            "/leader/invite/agree/dialog",
            fragmentRouteType,
            LeaderFamilyInviteAgreeDialog::class.java
        )
        routeMeta.routes["/leader/invite/dialog"] = RouteInfo(
            "/leader/invite/dialog",
            fragmentRouteType,
            LeaderFamilyInviteDialog::class.java
        )
        // PublicLiveCreateRoomDialog comes from the dialog package. It is registered at
        // "/public/live/create" with the FRAGMENT type and has no injection entry.
        routeMeta.routes["/public/live/create"] = RouteInfo(
            "/public/live/create",
            fragmentRouteType,
            PublicLiveCreateRoomDialog::class.java
        )
        // The eight "/public/live/family/" entries map to family.ui classes. The plain
        // FamilyInfoFragment has no injection, while its Mine and Others variants do. Injections
        // are keyed by class name, not by path, so changing one of these paths needs no edit to
        // the injection block.
        routeMeta.routes["/public/live/family/info"] = RouteInfo(
            "/public/live/family/info",
            fragmentRouteType,
            FamilyInfoFragment::class.java
        )
        routeMeta.routes["/public/live/family/info_mine"] = RouteInfo(
            "/public/live/family/info_mine",
            fragmentRouteType,
            FamilyInfoFragmentMine::class.java
        )
        routeMeta.routes["/public/live/family/info_others"] = RouteInfo(
            "/public/live/family/info_others",
            fragmentRouteType,
            FamilyInfoFragmentOthers::class.java
        )
        routeMeta.routes["/public/live/family/invite_list"] = RouteInfo(
            "/public/live/family/invite_list",
            fragmentRouteType,
            FamilyInviteListFragment::class.java
        )
        routeMeta.routes["/public/live/family/manage"] = RouteInfo(
            "/public/live/family/manage",
            fragmentRouteType,
            FamilyManageFragment::class.java
        )
        // "member_list" and "member_manage" are distinct keys that share a prefix. They map to
        // FamilyMemberListFragment and FamilyMemberListManageFragment, and both classes carry
        // injection entries.
        routeMeta.routes["/public/live/family/member_list"] = RouteInfo(
            "/public/live/family/member_list",
            fragmentRouteType,
            FamilyMemberListFragment::class.java
        )
        routeMeta.routes["/public/live/family/member_manage"] = RouteInfo(
            "/public/live/family/member_manage",
            fragmentRouteType,
            FamilyMemberListManageFragment::class.java
        )
        // Both PK routes come from the pk.ui package, with "create" sorting before
        // "select_room_list". Neither PKCreateFragment nor PKSelectRoomListFragment has an
        // injection entry.
        routeMeta.routes["/public/live/pk/create"] = RouteInfo(
            "/public/live/pk/create",
            fragmentRouteType,
            PKCreateFragment::class.java
        )
        routeMeta.routes["/public/live/pk/select_room_list"] = RouteInfo(
            "/public/live/pk/select_room_list",
            fragmentRouteType,
            PKSelectRoomListFragment::class.java
        )
        // The music routes are split across "/public/music/" and "/public/my/", which sort in that
        // order because 'u' comes before 'y'. Within "/public/my/", "musicInfo" sorts before
        // "musicMenu" because 'I' comes before 'M'. The upload and music info screens have
        // injection entries, and the play-menu screen does not.
        routeMeta.routes["/public/music/upload"] = RouteInfo(
            "/public/music/upload",
            fragmentRouteType,
            MusicUpLoadFragment::class.java
        )
        routeMeta.routes["/public/my/musicInfo"] = RouteInfo(
            "/public/my/musicInfo",
            fragmentRouteType,
            MyMusicInfoFragment::class.java
        )
        routeMeta.routes["/public/my/musicMenu"] = RouteInfo(
            "/public/my/musicMenu",
            fragmentRouteType,
            MyMusicPlayMenuFragment::class.java
        )
        // These two paths use "/public_live/" with an underscore, a different prefix from
        // "/public/live/". A lookup with one spelling does not reach entries stored under the
        // other. They sort after every "/public/" path because '_' has a higher character code
        // than '/'.
        routeMeta.routes["/public_live/family/deal_record"] = RouteInfo(
            "/public_live/family/deal_record",
            fragmentRouteType,
            FamilyDealRecordFragment::class.java
        )
        // PublicLiveMemberActivityTabFragment is the only route class from the dranolor_api root
        // package with an injection, and that injection is the first entry in the block below.
        routeMeta.routes["/public_live/member_activity_tab"] = RouteInfo(
            "/public_live/member_activity_tab",
            fragmentRouteType,
            PublicLiveMemberActivityTabFragment::class.java
        )
        // The two room level routes are the last entries. RoomLevelFragment comes from
        // roomlevel.fragment and RoomLevelMainDialog from roomlevel.dlg, and neither has an
        // injection entry.
        routeMeta.routes["/room/level/fragment"] = RouteInfo(
            "/room/level/fragment",
            fragmentRouteType,
            RoomLevelFragment::class.java
        )
        routeMeta.routes["/room/level/main"] = RouteInfo(
            "/room/level/main",
            fragmentRouteType,
            RoomLevelMainDialog::class.java
        )
        // Each injection key is the fully qualified class name written as a literal, and each
        // InjectionInfo pairs that class with its Injection companion. The key is not derived from
        // the class reference, so renaming or moving the class leaves the literal unchanged, and
        // it must be edited by hand to keep matching. All 20 injected classes are also route
        // targets above, while 18 route targets have no injection.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment"] =
            InjectionInfo(
                PublicLiveMemberActivityTabFragment::class.java,
                PublicLiveMemberActivityTabFragmentInjection::class.java
            )
        // Keys follow character order. The three assistant classes come after the root-package
        // class because uppercase 'P' sorts before lowercase 'a', and they come before the dialog
        // package because "assistant" sorts before "dialog".
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment"] =
            InjectionInfo(
                LeagueAssistantInfoFragment::class.java,
                LeagueAssistantInfoFragmentInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment"] =
            InjectionInfo(
                LeagueAssistantReviewFragment::class.java,
                LeagueAssistantReviewFragmentInjection::class.java
            )
        // LeagueAssistantReviewProgressFragment follows LeagueAssistantReviewFragment because,
        // after the shared "LeagueAssistantReview" prefix, 'F' sorts before 'P'. The companion
        // passed second belongs to the same screen as the key, named with the Injection suffix.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment"] =
            InjectionInfo(
                LeagueAssistantReviewProgressFragment::class.java,
                LeagueAssistantReviewProgressFragmentInjection::class.java
            )
        // ReceiveRingDialog is routed under "/gift/ring/receive_ring" but injected under its class
        // name in the dialog package. Routes use paths and injections use class names, so the same
        // class sits under two unrelated strings.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog"] =
            InjectionInfo(
                ReceiveRingDialog::class.java,
                ReceiveRingDialogInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.dialog.RoomBlacklistVisitorDialog"] =
            InjectionInfo(
                RoomBlacklistVisitorDialog::class.java,
                RoomBlacklistVisitorDialogInjection::class.java
            )
        // The three leader dialogs are ordered Agree, Invite, GetIntegral here, because after
        // "LeaderFamilyInvite" the letters compare A, D, G. In the route block, the
        // "/leader/get/integral/dialog" path comes first instead, since each block is sorted by
        // its own keys.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialog"] =
            InjectionInfo(
                LeaderFamilyInviteAgreeDialog::class.java,
                LeaderFamilyInviteAgreeDialogInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialog"] =
            InjectionInfo(
                LeaderFamilyInviteDialog::class.java,
                LeaderFamilyInviteDialogInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog"] =
            InjectionInfo(
                LeaderFamilyInviteGetIntegralDialog::class.java,
                LeaderFamilyInviteGetIntegralDialogInjection::class.java
            )
        // FamilyGoldRecordFragment leads the family.ui group. The Info, InviteList, ListMine,
        // Manage and Member classes follow in letter order of the simple name; for example, "Info"
        // precedes "Invite" because 'f' comes before 'v'.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyGoldRecordFragment"] =
            InjectionInfo(
                FamilyGoldRecordFragment::class.java,
                FamilyGoldRecordFragmentInjection::class.java
            )
        // Only the Mine and Others info variants carry injections. FamilyInfoFragment, routed at
        // "/public/live/family/info", has no key here, so a lookup by its class name finds no
        // entry from this module.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentMine"] =
            InjectionInfo(
                FamilyInfoFragmentMine::class.java,
                FamilyInfoFragmentMineInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentOthers"] =
            InjectionInfo(
                FamilyInfoFragmentOthers::class.java,
                FamilyInfoFragmentOthersInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragment"] =
            InjectionInfo(
                FamilyInviteListFragment::class.java,
                FamilyInviteListFragmentInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragmentMine"] =
            InjectionInfo(
                FamilyListFragmentMine::class.java,
                FamilyListFragmentMineInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragment"] =
            InjectionInfo(
                FamilyManageFragment::class.java,
                FamilyManageFragmentInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListFragment"] =
            InjectionInfo(
                FamilyMemberListFragment::class.java,
                FamilyMemberListFragmentInjection::class.java
            )
        // "FamilyMemberListFragment" sorts before "FamilyMemberListManageFragment" because 'F'
        // comes before 'M' after the shared "FamilyMemberList". "FamilyMemberSearchFragment"
        // follows both because 'S' comes after 'L'.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment"] =
            InjectionInfo(
                FamilyMemberListManageFragment::class.java,
                FamilyMemberListManageFragmentInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberSearchFragment"] =
            InjectionInfo(
                FamilyMemberSearchFragment::class.java,
                FamilyMemberSearchFragmentInjection::class.java
            )
        // The two music injections end the block. MyMusicPlayMenuFragment, routed at
        // "/public/my/musicMenu", is the only music screen without one.
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment"] =
            InjectionInfo(
                MusicUpLoadFragment::class.java,
                MusicUpLoadFragmentInjection::class.java
            )
        routeMeta.injections["com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment"] =
            InjectionInfo(
                MyMusicInfoFragment::class.java,
                MyMusicInfoFragmentInjection::class.java
            )
        // Consumers carry only a class, with no path or name key, so nothing in this list ties a
        // consumer to a route or an injection. The entries are added in alphabetical order of
        // class name, after all routes and injections. FamilyUtilGetFamilyRoleTextConsumer is the
        // only one without the DranoLor prefix, which is why it comes first.
        routeMeta.consumers += ConsumerInfo(FamilyUtilGetFamilyRoleTextConsumer::class.java)
        // The two DranoLorGlobalHolder consumers come before the DranoLorModule ones because
        // "GlobalHolder" sorts before "Module".
        routeMeta.consumers += ConsumerInfo(DranoLorGlobalHolderPlayEffectConsumer::class.java)
        // Each consumer is given by its class alone through ConsumerInfo, with no key, so each +=
        // adds one entry. Both DranoLorGlobalHolder consumers sit here, ahead of the 81
        // DranoLorModule consumers.
        routeMeta.consumers += ConsumerInfo(DranoLorGlobalHolderPlayMusicForGameConsumer::class.java)
        // The DranoLorModule consumers follow character-code order of the name after the prefix,
        // starting with eight Check entries. "CheckCanCreateRoomConsumer" precedes
        // "CheckCanCreateRoomShowTipConsumer" because, after the shared "CheckCanCreateRoom", 'C'
        // sorts before 'S'.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckCanCreateRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckCanCreateRoomShowTipConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckMemberIsMicOpenConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckSelfCanStartMeshGameConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckSelfHasBindRelationConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckSelfIsRoomOwnerConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckSomebodyInRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCheckUseNewUserStyleUiConsumer::class.java)
        // The three Create consumers run Family, FamilyRoom, PublicLive. "CreateFamilyConsumer"
        // precedes "CreateFamilyRoomConsumer" because 'C' sorts before 'R' after the shared
        // "CreateFamily".
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCreateFamilyConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCreateFamilyRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleCreatePublicLiveConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleDestroyFloatViewConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleDownMicOnMeshConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleEnterDranoLorRoomConsumer::class.java)
        // EnterRoomOpenGiftPanelConsumer is a separate class from OpenGiftPanelConsumer further
        // down, and each needs its own entry. The Enter entries sort D, R, T by the letter after
        // "Enter".
        routeMeta.consumers += ConsumerInfo(DranoLorModuleEnterRoomOpenGiftPanelConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleEnterTTGameConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleExitLiveRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleFindCpMatchConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleForceQuitRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetConfitInviteRewardConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCpGameIdConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCurrentRoomFamilyIdConsumer::class.java)
        // GetCurrentRoomId2Consumer is placed before GetCurrentRoomIdConsumer because, after the
        // shared "GetCurrentRoomId", the digit '2' has a lower character code than 'C'. The same
        // rule puts GetFamilyLevelRes2Consumer ahead of GetFamilyLevelResConsumer a few lines
        // below.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCurrentRoomId2Consumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCurrentRoomIdConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCurrentRoomInfoConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCurrentRoomModeConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetCurrentRoomNameConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetFamilyLevelRes2Consumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetFamilyLevelResConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetFamilyRolleConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetLiveRoomMessageAreaYConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetMeshGameRoomIdConsumer::class.java)
        // GetMinimizeConsumer and MinimizeLiveRoomConsumer further down are two classes with
        // separate entries. The first sorts among the Get names and the second among the M names.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetMinimizeConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetRoomFamilyIdConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetRoomLevelIconResConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetRoomMemberCountConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetRoomMicStateConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetRoomOwnerIdConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleGetRoomSceneConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsCoinMerchantRoomConsumer::class.java)
        // IsInGameRoomConsumer precedes IsInGmRoomConsumer because, after the shared "IsInG", 'a'
        // sorts before 'm'. IsInGmRoom then precedes IsInLimitGrabPage because 'G' comes before
        // 'L'.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInGameRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInGmRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInLimitGrabPageConsumer::class.java)
        // IsInLivingPageConsumer precedes IsInLivingRoomConsumer because 'P' comes before 'R'.
        // Both come before IsInMicConsumer and IsInSpecifyLivingRoomConsumer, which follow by
        // their first differing letters M and S.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInLivingPageConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInLivingRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInMicConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsInSpecifyLivingRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsJoiningConsumer::class.java)
        // The two IsLiveRoomFragment consumers differ only in the last word, and Exist precedes
        // Top because 'E' sorts before 'T'.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsLiveRoomFragmentExistConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsLiveRoomFragmentTopConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsMatchingOrInGameConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsPlayingSudGameConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleIsShowingLivingRoomPageConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleJoinFamilyConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleJoinFriendOrSelfLiveRoomConsumer::class.java)
        // JoinMicConsumer precedes JoinMicOnMeshConsumer because 'C' sorts before 'O'. JoinFamily
        // and JoinFriendOrSelfLiveRoom come earlier because 'a' sorts before 'r', and
        // JoinPublicLive and JoinTargetMemberLiveRoom follow.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleJoinMicConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleJoinMicOnMeshConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleJoinPublicLiveConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleJoinTargetMemberLiveRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleMatchRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleMinimizeLiveRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleOnMicRedPacketGetRewardConsumer::class.java)
        // The four Open consumers run GiftPanel, HalfScreenChat, then the two RoomLevel entries.
        // NewUserTaskDlg precedes Pager because 'N' sorts before 'P'.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleOpenGiftPanelConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleOpenHalfScreenChatConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleOpenRoomLevelNewUserTaskDlgConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleOpenRoomLevelPagerConsumer::class.java)
        // The three Request consumers follow C, P, R order: CloseLiveRoomGame, Playmates,
        // Relations.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleRequestCloseLiveRoomGameConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleRequestPlaymatesConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleRequestRelationsConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleSendGiftConsumer::class.java)
        // The six Show consumers begin with ShowBindCPDialog, which precedes
        // ShowBindPlaymateDialog because 'C' sorts before 'P'. Relation, InputPwdOrQqm,
        // RedPackageProgress and VipPreviewDlgRoute follow by their next differing letters.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleShowBindCPDialogConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleShowBindPlaymateDialogConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleShowBindRelationDialogConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleShowInputPwdOrQqmDialogConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleShowRedPackageProgressDialogConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleShowVipPreviewDlgRouteConsumer::class.java)
        // The three Try consumers come next, and UpMicConsumer is last because 'U' follows 'T'.
        // DownMicOnMesh, JoinMic, JoinMicOnMesh and UpMic are separate classes with separate
        // entries.
        routeMeta.consumers += ConsumerInfo(DranoLorModuleTryEnterStarTaskRoomConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleTryShowBecomeStarOrNewStarConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleTryShowCreateFamilyConsumer::class.java)
        routeMeta.consumers += ConsumerInfo(DranoLorModuleUpMicConsumer::class.java)
        // The returned RouteMeta carries everything built above. getMeta keeps no reference to it,
        // so changes a caller makes stay with that object, and a second call starts again from an
        // empty RouteMeta.
        return routeMeta
    }
}
