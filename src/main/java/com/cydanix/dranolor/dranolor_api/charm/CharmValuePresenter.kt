/*
 * Posts charm-upgrade announcements from the websocket into the room chat as rich text.
 * Constructing it registers a lifecycle observer. The fragment's onCreate then starts one
 * collector on "CHARM_UPGRADE_MESSAGE" in the fragment's lifecycleScope. Each message is checked
 * against the current member before it is handed to the room callback. onBindingChanged has an
 * empty body.
 */
package com.cydanix.dranolor.dranolor_api.charm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.wss2.WssMessageManager
import com.cydanix.feature.common.bean.bean.CharmValueUpgradeMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import dranolor.room.callback.DranoLorRoomCallback
import kotlinx.coroutines.flow.FlowCollector

class CharmValuePresenter(
    private val viewModel: RoomCharmViewModel,
    private val fragment: BaseFragment,
    private val view : DranoLorRoomCallback
) : DefaultLifecycleObserver {

    companion object {}

    /**
     * This registration is what triggers subscribeMessage, through onCreate.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    fun onBindingChanged(viewBinding: FragmentPublicLiveBinding?) {

    }

    fun subscribeMessage() {
        fragment.lifecycleScope.launchSafe {
            WssMessageManager.subscribe<CharmValueUpgradeMsgBean>(
                "CHARM_UPGRADE_MESSAGE"
            ).collect(object : FlowCollector<CharmValueUpgradeMsgBean?> {
                override suspend fun emit(value: CharmValueUpgradeMsgBean?) {
                    // Null messages and messages without charm_info are dropped silently.
                    value?.charm_info?.let { charmInfo ->
                        if (charmInfo.id == AuthManager.getMemberManager().getCurrentMember().id || charmInfo.isAllShow) {
                            // An upgrade is shown if it belongs to the signed-in member or has
                            // isAllShow set. Another member's upgrade with isAllShow false is
                            // skipped.
                            view.showChatMessage(PublicLiveChatMsgBean().also {
                                it.meta_type = "rich_text"
                                // The charm info object is passed unchanged as the rich-text
                                // payload of the chat entry.
                                it.richTextBean = charmInfo
                            })
                        }
                    }
                }
            })
        }
    }

    /**
     * Each onCreate starts one collector, which ends with the fragment's lifecycleScope.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subscribeMessage()
    }

}
