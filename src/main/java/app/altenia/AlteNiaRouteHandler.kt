/*
 * Reads a tag id and a room id from a route and opens ICreateAlteNiaFragment with them when the
 * tag is in the supported list; any other tag only shows a localized toast.
 */
package app.altenia

import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.route.Route2
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment

object AlteNiaRouteHandler {
    fun openAlteNia(requireRoute: Route2) {
        val tagId = requireRoute.getInt("tag_id")
        val roomId = requireRoute.getInt("room_id")
        // Tag ids for which an interest card can be created
        val supportedTags = listOf(547, 548, 549, 550, 551, 585, 586)
        val isSupported = tagId in supportedTags
        if (!isSupported) {
            val message = LocaleManager.getString2(AlteNiaRes.unsupportedTagTip)
            ToastUtils.showTextToast(" $message")
        }
        // Navigation needs both checks to pass, so a single call never both shows the toast and
        // navigates.
        if (tagId != 0 && isSupported) {
            NavigationManager.navigate(ICreateAlteNiaFragment.newInstance(tagId, roomId))
        }
    }
}
