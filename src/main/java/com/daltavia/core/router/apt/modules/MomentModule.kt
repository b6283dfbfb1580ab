/*
 * Builds the router description for the moment screens and returns it from getMeta. Each call
 * creates a new RouteMeta, fills its routes with path-to-class entries and its injections with
 * entries keyed by a target's full class name, then appends consumer classes. The class has no
 * fields and keeps no state between calls, so every caller gets its own object. Every key is a
 * string literal written out by hand rather than taken from a class at run time, so a renamed or
 * moved class leaves its old key in place until the literal is edited too.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType
import androidx.annotation.Keep
import com.alrivio.business.moment.ui.activity.CommentPraiseFragment
import com.alrivio.business.moment.ui.activity.CommentPraiseFragmentInjection
import com.alrivio.business.moment.ui.activity.CommentReplyFragment
import com.alrivio.business.moment.ui.activity.CommentReplyFragmentInjection
import com.alrivio.business.moment.ui.activity.MomentInputTextActivity
import com.alrivio.business.moment.ui.activity.MomentInputTextActivityInjection
import com.alrivio.business.moment.ui.activity.MomentPreviewActivity
import com.alrivio.business.moment.ui.activity.MomentPreviewActivityInjection
import com.alrivio.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.alrivio.business.moment.ui.dialog.FriendStateEmojiInteractFragmentInjection
import com.alrivio.business.moment.ui.fragment.FriendStateDetailFragment
import com.alrivio.business.moment.ui.fragment.FriendStateDetailFragmentInjection
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendApplyFragment
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendApplyFragmentInjection
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendFragment
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendFragmentInjection
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendReceivedFragment
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendReceivedFragmentInjection
import com.alrivio.business.moment.ui.fragment.MemberDetailFragment
import com.alrivio.business.moment.ui.fragment.MemberDetailFragmentInjection
import com.alrivio.business.moment.ui.fragment.MemberInviteFriendFragment
import com.alrivio.business.moment.ui.fragment.MemberInviteFriendFragmentInjection
import com.alrivio.business.moment.ui.fragment.MomentCommentFragment
import com.alrivio.business.moment.ui.fragment.MomentCommentFragmentInjection
import com.alrivio.business.moment.ui.fragment.MomentDetailFragment
import com.alrivio.business.moment.ui.fragment.MomentDetailFragmentInjection
import com.alrivio.business.moment.ui.fragment.MomentPreviewFragment
import com.alrivio.business.moment.ui.fragment.MomentPreviewFragmentInjection
import com.alrivio.business.moment.ui.fragment.NoClickMemberDetailFragment
import com.alrivio.business.moment.ui.fragment.NoClickMemberDetailFragmentInjection
import com.alrivio.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckSystemDailyAndUnlockConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckUnloadEmojiConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGetMomentImagesConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGotoCloseFriendListTabConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGotoPhoneAuthenticationConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleShowDailyTaskDialogConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetCommentClassConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetMemberClassConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetRecommendClassConsumer

/**
 * Provides the routes, injections and consumers registered by this module.
 */
@Keep
public class MomentModule : RouterModule {
  /**
   * Returns a newly built RouteMeta holding 16 routes, 15 injections and 9 consumers. It reads no
   * arguments and no shared state, so calling it again gives an equal but separate object.
   */
  override fun getMeta(): RouteMeta {
    val meta: RouteMeta = RouteMeta()
    // The version is written as the fixed value -1, the same value every module class here sets;
    // it is not computed from the number or kind of entries added below.
    meta.version = -1
    // Holding the fragment type in one local lets all route entries but one share it. The type
    // stored on each entry comes from this choice at the call site, not from the target class, so
    // a class's name says nothing about how its route is typed.
    val routeFragment: RouteType = RouteType.FRAGMENT
    // Each route states its path twice, once as the key and once inside RouteInfo. The two
    // literals are identical in every entry of this method, and changing one without the other
    // would make the key and the stored path disagree.
    meta.routes.put("/media/previewNew", RouteInfo("/media/previewNew", routeFragment, MomentPreviewFragment::class.java))
    meta.routes.put("/media/previewWrapperActivity", RouteInfo("/media/previewWrapperActivity", routeFragment, MomentPreviewActivity::class.java))
    meta.routes.put("/member/invite/friend/fragment", RouteInfo("/member/invite/friend/fragment", routeFragment, MemberInviteFriendFragment::class.java))
    meta.routes.put("/message/comment_praise_detail", RouteInfo("/message/comment_praise_detail", routeFragment, CommentPraiseFragment::class.java))
    meta.routes.put("/message/reply_notification", RouteInfo("/message/reply_notification", routeFragment, CommentReplyFragment::class.java))
    meta.routes.put("/moment/ralrirel_friend_fragment", RouteInfo("/moment/ralrirel_friend_fragment", routeFragment, MemberRalrirelFriendFragment::class.java))
    meta.routes.put("/moment/comment_fragment", RouteInfo("/moment/comment_fragment", routeFragment, MomentCommentFragment::class.java))
    meta.routes.put("/moment/detail", RouteInfo("/moment/detail", routeFragment, MomentDetailFragment::class.java))
    meta.routes.put("/moment/friend_state_detail", RouteInfo("/moment/friend_state_detail", routeFragment, FriendStateDetailFragment::class.java))
    meta.routes.put("/moment/friend_state_emoji_detail", RouteInfo("/moment/friend_state_emoji_detail", routeFragment, FriendStateEmojiInteractFragment::class.java))
    // This is the only entry in this module that passes RouteType.ACTIVITY directly instead of the
    // shared fragment local.
    meta.routes.put("/moment/input", RouteInfo("/moment/input", RouteType.ACTIVITY, MomentInputTextActivity::class.java))
    // The path and the target class are worded differently; the entry binds them only through this
    // pair of literals, so searching for the class name will not find the path.
    meta.routes.put("/moment/moment_fragment", RouteInfo("/moment/moment_fragment", routeFragment, MemberDetailFragment::class.java))
    // RecommendMomentFragment is the only routed class in this method with no matching injection
    // entry below, so adding one means importing its Injection class as well.
    meta.routes.put("/moment/recommend", RouteInfo("/moment/recommend", routeFragment, RecommendMomentFragment::class.java))
    meta.routes.put("/moment/ui/fragment/apply", RouteInfo("/moment/ui/fragment/apply", routeFragment, MemberRalrirelFriendApplyFragment::class.java))
    // The /noclick prefix gives NoClickMemberDetailFragment its own path and, further down, its
    // own injection class, kept apart from MemberDetailFragment on /moment/moment_fragment.
    meta.routes.put("/noclick/moment/moment_fragment", RouteInfo("/noclick/moment/moment_fragment", routeFragment, NoClickMemberDetailFragment::class.java))
    meta.routes.put("/relation/add/receive/list", RouteInfo("/relation/add/receive/list", routeFragment, MemberRalrirelFriendReceivedFragment::class.java))
    // Each injection key is the target's full class name written as a literal, paired with that
    // target's Injection class. This key carries the ui.activity package because
    // CommentPraiseFragment is imported from there, so moving either class to another package
    // means editing this string as well as the import.
    meta.injections.put("com.alrivio.business.moment.ui.activity.CommentPraiseFragment", InjectionInfo(CommentPraiseFragment::class.java, CommentPraiseFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.activity.CommentReplyFragment", InjectionInfo(CommentReplyFragment::class.java, CommentReplyFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.activity.MomentInputTextActivity", InjectionInfo(MomentInputTextActivity::class.java, MomentInputTextActivityInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.activity.MomentPreviewActivity", InjectionInfo(MomentPreviewActivity::class.java, MomentPreviewActivityInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.dialog.FriendStateEmojiInteractFragment", InjectionInfo(FriendStateEmojiInteractFragment::class.java, FriendStateEmojiInteractFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.FriendStateDetailFragment", InjectionInfo(FriendStateDetailFragment::class.java, FriendStateDetailFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendApplyFragment", InjectionInfo(MemberRalrirelFriendApplyFragment::class.java, MemberRalrirelFriendApplyFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendFragment", InjectionInfo(MemberRalrirelFriendFragment::class.java, MemberRalrirelFriendFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendReceivedFragment", InjectionInfo(MemberRalrirelFriendReceivedFragment::class.java, MemberRalrirelFriendReceivedFragmentInjection::class.java))
    // MemberDetailFragment and NoClickMemberDetailFragment each get their own Injection class, so
    // changing one does not affect the other.
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MemberDetailFragment", InjectionInfo(MemberDetailFragment::class.java, MemberDetailFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MemberInviteFriendFragment", InjectionInfo(MemberInviteFriendFragment::class.java, MemberInviteFriendFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MomentCommentFragment", InjectionInfo(MomentCommentFragment::class.java, MomentCommentFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MomentDetailFragment", InjectionInfo(MomentDetailFragment::class.java, MomentDetailFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.MomentPreviewFragment", InjectionInfo(MomentPreviewFragment::class.java, MomentPreviewFragmentInjection::class.java))
    meta.injections.put("com.alrivio.business.moment.ui.fragment.NoClickMemberDetailFragment", InjectionInfo(NoClickMemberDetailFragment::class.java, NoClickMemberDetailFragmentInjection::class.java))
    // Consumers are appended by class alone, with no key, so they stay in the order of these add
    // calls. ConsumerInfo receives nothing but the class object.
    meta.consumers.add(ConsumerInfo(MomentApiModuleCheckSystemDailyAndUnlockConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentApiModuleCheckUnloadEmojiConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentApiModuleGetMomentImagesConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentApiModuleGotoCloseFriendListTabConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentApiModuleGotoPhoneAuthenticationConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentApiModuleShowDailyTaskDialogConsumer::class.java))
    // The last three consumers use the MomentRoute prefix instead of MomentApiModule. All nine are
    // added in alphabetical order of class name, which keeps the list easy to extend without
    // reordering.
    meta.consumers.add(ConsumerInfo(MomentRouteGetCommentClassConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentRouteGetMemberClassConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MomentRouteGetRecommendClassConsumer::class.java))
    // The filled object is handed back as is; this class does not change it afterward.
    return meta
  }
}
