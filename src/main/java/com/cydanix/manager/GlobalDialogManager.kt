/*
 * Links server-pushed socket messages to pop-up dialogs for as long as the given Lifecycle's
 * coroutine scope lives, and that scope cancels every subscription when the lifecycle is
 * destroyed. For the lotto guide and the mentor result messages, bind gets the raw message flow
 * for one message type and wraps it in a typed flow that parses each message's JSON once and
 * caches it on the message. It then moves that upstream work to Dispatchers.Default and collects
 * with a collector object that shows the dialog.
 */
package com.cydanix.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.expert.bean.MentorApprenticeResultMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager

object GlobalDialogManager {
    fun bind(lifecycle: Lifecycle) {
        // Each subscription gets its own launch because collect suspends for as long as the flow
        // keeps emitting, so a second collect in the same coroutine would not start until the
        // first flow ended; each call to bind adds another full set of subscriptions.
        lifecycle.coroutineScope.launchSafe {
            // 幸运抽奖活动引导
            val type__LuckyLottoActivityGuideBean = object : TypeToken<LuckyLottoActivityGuideBean>() {}.type
            // The lock is fetched with the same message type name passed to subscribeRawData and
            // handed down so the caching collector checks and parses each message under it.
            val lock__LuckyLottoActivityGuideBean = WssMessageManager.getLock("LOTTO_SEND_GIFT_ACTIVITY_GUIDE")
            lateinit var flow__LuckyLottoActivityGuideBean: Flow<LuckyLottoActivityGuideBean?>
            flow__LuckyLottoActivityGuideBean = WssMessageManager.subscribeRawData("LOTTO_SEND_GIFT_ACTIVITY_GUIDE").run {
                LuckyLottoGuideFlow(this, type__LuckyLottoActivityGuideBean, "LOTTO_SEND_GIFT_ACTIVITY_GUIDE", lock__LuckyLottoActivityGuideBean)
            }.run {
                // flowOn moves subscription and JSON parsing onto Dispatchers.Default, while
                // collection, and so showing the dialog, stays in the lifecycle scope's own
                // context.
                this.flowOn(Dispatchers.Default)
            }
            val flow = flow__LuckyLottoActivityGuideBean
            flow.collect(LuckyLottoGuideCollector)
        }
        lifecycle.coroutineScope.launchSafe {
            // 师徒结果
            val type__MentorApprenticeResultMsg = object : TypeToken<MentorApprenticeResultMsg>() {}.type
            val lock__MentorApprenticeResultMsg = WssMessageManager.getLock("MentorApprenticeResult")
            lateinit var flow__MentorApprenticeResultMsg: Flow<MentorApprenticeResultMsg?>
            flow__MentorApprenticeResultMsg = WssMessageManager.subscribeRawData("MentorApprenticeResult").run {
                MentorResultFlow(this, type__MentorApprenticeResultMsg, "MentorApprenticeResult", lock__MentorApprenticeResultMsg)
            }.run {
                this.flowOn(Dispatchers.Default)
            }
            val flow = flow__MentorApprenticeResultMsg
            flow.collect(MentorResultCollector)
        }
        // The other socket pop-ups, each subscribed by its own block in this package: payment success,
        // region partition choice, recharge offer, risk refund, room level-up, activity pre-heat.
        lifecycle.coroutineScope.launchSafe { PaySuccessSubscribeBlock()() }
        lifecycle.coroutineScope.launchSafe { RegionPartitionSubscribeBlock()() }
        lifecycle.coroutineScope.launchSafe { subscribePayPopUp() }
        lifecycle.coroutineScope.launchSafe { subscribeRiskRefundPop() }
        lifecycle.coroutineScope.launchSafe { subscribeRoomExp() }
        lifecycle.coroutineScope.launchSafe { subscribePreHeatActivity() }
    }
}
