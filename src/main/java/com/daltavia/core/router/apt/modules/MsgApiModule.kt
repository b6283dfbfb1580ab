/*
 * Builds the router description for the message screens. getMeta creates a new RouteMeta on each
 * call, adds five path-to-fragment routes, four injections keyed by full class name, and twelve
 * consumer classes, then returns it. No state is kept between calls. Route paths and injection
 * keys are literals, so they must be edited by hand when a path or a class location changes.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType
import androidx.annotation.Keep
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.conversation.ConversationFragmentInjection
import com.cydanix.msg.msg_api.conversation.GamePraiseConversationListFragment
import com.cydanix.msg.msg_api.conversation.GamePraiseConversationListFragmentInjection
import com.cydanix.msg.msg_api.conversation.ReportCenterFragment
import com.cydanix.msg.msg_api.conversation.ReportCenterFragmentInjection
import com.cydanix.msg.msg_api.conversation.TabConversationListFragment
import com.cydanix.msg.msg_api.conversation.TabConversationListFragmentInjection
import com.cydanix.msg.msg_api.conversation_lite.LiteConversationListFragment
import com.daltavia.core.router.apt.consumers.ConversationModuleIsShowingConversationConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleBothAudioForbiddenConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleCheckAndJoinDoubleMicRoomConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleCheckHasLoveNoticeConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleEnterCpHouseConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleOpenCustomerServiceConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleOpenCustomerServerConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleSendMissYouWithDialogConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleSendTextMsgConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleSensorBindRelationConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleShowIntegralRuleDialogConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleTryReportPushSwitchStatusIfNeedConsumer

/**
 * Provides the routes, injections and consumers registered by this module.
 */
@Keep
public class MsgApiModule : RouterModule {
  /**
   * Returns a fresh RouteMeta. Every route here is fragment-typed, and every injection key names a
   * class that is also routed above it.
   */
  override fun getMeta(): RouteMeta {
    val meta: RouteMeta = RouteMeta()
    // Set to the same fixed -1 as the other module classes, independent of the entries added.
    meta.version = -1
    // The shared local makes all five routes in this module fragment-typed.
    val routeFragment: RouteType = RouteType.FRAGMENT
    // The path is repeated as the key and as the RouteInfo path, and the two must stay identical
    // when either is edited.
    meta.routes.put("/msg/conversation_detail", RouteInfo("/msg/conversation_detail", routeFragment, ConversationFragment::class.java))
    meta.routes.put("/msg/conversation_list", RouteInfo("/msg/conversation_list", routeFragment, TabConversationListFragment::class.java))
    meta.routes.put("/msg/game_praise_list", RouteInfo("/msg/game_praise_list", routeFragment, GamePraiseConversationListFragment::class.java))
    // LiteConversationListFragment comes from the conversation_lite package and is the one routed
    // class here with no injection entry below.
    meta.routes.put("/msg/lite_conversation_list", RouteInfo("/msg/lite_conversation_list", routeFragment, LiteConversationListFragment::class.java))
    meta.routes.put("/msg/report_center", RouteInfo("/msg/report_center", routeFragment, ReportCenterFragment::class.java))
    // Keys are the targets' full class names as literals, each pairing the target with its own
    // Injection class.
    meta.injections.put("com.cydanix.msg.msg_api.conversation.ConversationFragment", InjectionInfo(ConversationFragment::class.java, ConversationFragmentInjection::class.java))
    meta.injections.put("com.cydanix.msg.msg_api.conversation.GamePraiseConversationListFragment", InjectionInfo(GamePraiseConversationListFragment::class.java, GamePraiseConversationListFragmentInjection::class.java))
    meta.injections.put("com.cydanix.msg.msg_api.conversation.ReportCenterFragment", InjectionInfo(ReportCenterFragment::class.java, ReportCenterFragmentInjection::class.java))
    meta.injections.put("com.cydanix.msg.msg_api.conversation.TabConversationListFragment", InjectionInfo(TabConversationListFragment::class.java, TabConversationListFragmentInjection::class.java))
    // Consumers are kept in the order of these add calls. The first one uses a ConversationModule
    // prefix, while the other eleven use MsgApiModule; each class is registered once as its own
    // entry.
    meta.consumers.add(ConsumerInfo(ConversationModuleIsShowingConversationConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleBothAudioForbiddenConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleCheckAndJoinDoubleMicRoomConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleCheckHasLoveNoticeConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleEnterCpHouseConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleOpenCustomerServiceConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleOpenCustomerServerConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleSendMissYouWithDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleSendTextMsgConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleSensorBindRelationConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleShowIntegralRuleDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MsgApiModuleTryReportPushSwitchStatusIfNeedConsumer::class.java))
    // Returns the filled object without further changes.
    return meta
  }
}
