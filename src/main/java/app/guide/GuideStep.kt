/*
 * Describes guide steps: each bundles what the guide attaches to, what it shows and a suspend
 * check made at show time. Subclasses fix the content per step. Popup-driven steps hold only a
 * PopupController and have empty text. View-anchored steps hold a container and an anchor view and
 * take their text from LocaleManager. Steps differ in duration (10000, or 15000 for the mic step)
 * and priority (0, 100 or 10000).
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import app.popup.PopupController
import com.velneto.game.mining.MiningStrings
import java.lang.ref.WeakReference

abstract class GuideStep(
    val targets: ViewRefs,
    val content: GuideContent,
    val showCondition: ShowCondition
) {
    override fun toString(): String {
        return "[${content.desc},data=${content}}"
    }

    companion object

    /**
     * Weak references keep a pending step from holding views or the controller in memory, so each
     * get() may return null. Every subclass fills either the container/anchor pair or the target
     * and leaves the other references empty.
     */
    class ViewRefs(
        val container:WeakReference<ViewGroup>,
        val anchor:WeakReference<View>,
        val target: WeakReference<PopupController>,
    )


    /**
     * The text is empty for the three popup-target steps. The desc label appears first in
     * toString.
     */
    data class GuideContent(val text: String, val duration: Long, val priority: Int, val desc:String)

    // Decides at show time whether the guide may appear
    class ShowCondition(
        val canShowFun:suspend ()->Boolean
    )



    /**
     * This is the only step with duration 15000. It shares the top priority of 10000 with
     * CollectGuideStep and AnchorTaskStep.
     */
    class MicGuideStep(
        target: PopupController, canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(null), anchor = WeakReference(null), target = WeakReference(target)),
        GuideContent("", 15000, 10000, "上麦引导（游戏页）"),ShowCondition(canShowFun = canShowFun))

    class FriendPickStep(
        target: PopupController, canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(null), anchor = WeakReference(null), target = WeakReference(target)),
        GuideContent("", 10000, 100, "偷取好友（游戏页）"),ShowCondition(canShowFun = canShowFun))


    class FriendInviteStep(
        target: PopupController, canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(null), anchor = WeakReference(null), target = WeakReference(target)),
        GuideContent("", 10000,  0, "加好友引导（tab上）"),ShowCondition(canShowFun = canShowFun))

    /**
     * The localized text is read once at construction, so a locale change afterwards does not
     * alter an existing step.
     */
    class StealGuideStep(
        container: ViewGroup, anchor: View,   canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(container), anchor = WeakReference(anchor), target = WeakReference(null)),
        GuideContent(  LocaleManager.getString(MiningStrings.stealGuide), 10000, 0, "偷取引导（tab上）"),ShowCondition(canShowFun = canShowFun))


    class JoinFamilyGuideStep(
        container: ViewGroup, anchor: View,   canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(container), anchor = WeakReference(anchor), target = WeakReference(null)),
        GuideContent( LocaleManager.getString(MiningStrings.joinFamilyGuide), 10000, 100, "加入家族引导（tab上）"),ShowCondition(canShowFun = canShowFun))

    class CollectGuideStep(
        container: ViewGroup, anchor: View,   canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(container), anchor = WeakReference(anchor), target = WeakReference(null)),
        GuideContent(  LocaleManager.getString(MiningStrings.collectGuide), 10000,  10000, "收取引导（tab上）"),ShowCondition(canShowFun = canShowFun))


    /**
     * The constructor arguments match CollectGuideStep, and the timing and priority values are the
     * same; only the string key and desc differ.
     */
    class AnchorTaskStep(
        container: ViewGroup, anchor: View,   canShowFun:suspend ()->Boolean
    ) : GuideStep(ViewRefs(container = WeakReference(container), anchor = WeakReference(anchor), target = WeakReference(null)),
        GuideContent(  LocaleManager.getString(MiningStrings.anchorTaskTip), 10000, 10000, "主播达人计划任务提示"),ShowCondition(canShowFun = canShowFun))

}
