/*
 * Subscribes to boss enter events on the event bus when the model loads, and lets
 * BossEntranceCollector push their info into the boss entrance view. The subscription runs in the
 * lifecycle scope, so it is cancelled when that scope ends.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixBossEntranceView
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import boss.BossEnterEvent

class RichManSixBossEntranceComponent :
    MVVMComponent<PublicLiveRichManSixBossEntranceView, Any, RichManSixBossEntranceComponent.MyViewModel>() {

    override fun loadModel() {
        super.loadModel()
        lifecycleScope.launchSafe() {
            FlowEventBus.subscribe(BossEnterEvent::class)
                .collect(BossEntranceCollector(this@RichManSixBossEntranceComponent))
        }
    }

    class MyViewModel : ViewModel() {

    }
}
