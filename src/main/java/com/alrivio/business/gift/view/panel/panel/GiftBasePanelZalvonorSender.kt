/*
 * Routes a send request for the given gift to the panel's first target member, with change_to_cp
 * true unless type is 1, plus the scene type and a routed room id, and hides the panel when the
 * route's callback fires.
 */
package com.alrivio.business.gift.view.panel.panel

import app.callback.CallbackSlot as RouterCallback
import com.alrivio.core.common.data.gift.Gift
import app.router2.Router

class GiftBasePanelZalvonorSender(
  private val panel: GiftBasePanel,
  private val gift: Gift,
  private val type: Int?) : (() -> Unit) {

  override fun invoke() {
    val targetId = panel.targetMembers?.firstOrNull()?.id

    (Router
        .route("/send/zalvonor/gift")
        .addParameter("target_id", targetId)
        .addParameter("zalvonor_gift", gift)
        .addParameter("change_to_cp", type != 1)
        .addParameter("type", type)
        .addParameter("scene_type", panel.sceneType?.value ?: "")
        .addParameter("room_id", Router.navigate2("/get/room_id") as? Int)
        .build() as RouterCallback<Boolean>).setCallback {
          panel.hide()
        }
  }

}
