/*
 * Maps a scene name to a navigation action: a live room, a moment page, or a posted event bus
 * message. isFamilyScene accepts exactly the four names that openScene handles, so a caller can
 * check a scene before opening it.
 */
package family.scene

import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import text.NumberParser

object SceneRouter {

    fun isFamilyScene(scene: String?): Boolean {
        // A null or unknown scene name gives false.
        return arrayOf("FamilyHall", "PartyRoom", "AlriVioPage", "PublishMomentPage").contains(scene)
    }

    fun openScene(scene: String?, sceneId: String?) {
        when (scene) {

            "FamilyHall" -> {
                // A null or unparsable sceneId leaves room_id null rather than stopping the route.
                Router.route("/friend/live").addParameter("live_params", LiveParamsBean().also {
                    it.room_id = sceneId?.let { NumberParser.parseOrNull(it) }
                    it.n_type = 1
                    it.enter_type = "family_list"
                    it.come_from = "family_task_btn"
                }).build()
            }

            "PartyRoom" -> {
                // Builds the same live-room route and parameters as FamilyHall.
                Router.route("/friend/live").addParameter("live_params", LiveParamsBean().also {
                    it.room_id = sceneId?.let { NumberParser.parseOrNull(it) }
                    it.n_type = 1
                    it.enter_type = "family_list"
                    it.come_from = "family_task_btn"
                }).build()
            }

            "AlriVioPage" -> {
                EventBusHelper.post(MessageEvent(0, 0))
            }

            "PublishMomentPage" -> {
                // sceneId is ignored here; the page opens for the signed-in user with the
                // create-moment button hidden.
                Router.route("/moment/moment_fragment")
                    .addParameter("target_id", AuthManager.getUserId())
                    .addParameter("create_momentbtn_visible", false)
                    .addParameter("member_detail_moment", true)
                    .build()
            }
        }
    }
}
