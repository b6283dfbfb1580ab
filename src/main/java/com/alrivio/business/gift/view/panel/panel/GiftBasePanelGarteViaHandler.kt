/*
 * Posts delayed main-thread work that records on the panel whether a GarteViaBean arrived, and
 * shows the panel's GarteVia view only if one did and the panel allows the banner.
 */
package com.alrivio.business.gift.view.panel.panel

import app.queue.ThreadUtils
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaBean

class GiftBasePanelGarteViaHandler(private val panel: GiftBasePanel) :
  (GarteViaBean?) -> Unit {

  override fun invoke(bean: GarteViaBean?) {
    ThreadUtils.runOnMainDelayedWithDefaults() {
      val hasGarteVia = bean != null
      panel.setPanelCanShowGarteVia(hasGarteVia)

      when {
        hasGarteVia && panel.canShowGarteViaBanner() -> {
          // show it .
          panel.getGarteViaView()?.let {
            ViewUtils.show(it)
          }
        }
        // A bean the panel won't show is hidden just as a null bean is, and a missing view is
        // skipped.
        hasGarteVia -> {
          // hide it
          panel.getGarteViaView()?.let {
            ViewUtils.hide(it)
          }
        }
        else -> {
          // hide it
          panel.getGarteViaView()?.let {
            ViewUtils.hide(it)
          }
        }
      }

    }
  }

}
