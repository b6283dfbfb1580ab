package com.velneto.game.mining.component

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.google.gson.reflect.TypeToken

import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningClaimCountBean
import com.velneto.game.mining.bean.MiningGameHarvestBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

import java.lang.reflect.Type
import java.util.Date

import logging.LogUtils

import mining.MiningDataManager

import storage.KvStorage

import user.UserRepository

import utils.DateUtils
import utils.JsonUtils

import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.alrivio.core.wss.wssflow.WssMessageManager

class MiningGameComponent{

    inner class RefreshCollector(
        private val msgType: String,
        private val lifecycle: Lifecycle
    ) : FlowCollector<Any?> {

        /**
         * The payload is ignored; every message triggers a refresh on Main in the lifecycle's
         * scope, and emit returns without waiting for it.
         */
        override suspend fun emit(msg: Any?) {
            lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
                refreshCoroutine()
            }
        }
    }

    inner class HarvestCollector(
        private val msgType: String,
        private val lifecycle: Lifecycle
    ) : FlowCollector<MiningGameHarvestBean> {

        override suspend fun emit(value: MiningGameHarvestBean) {
            onHarvestMessage(value)
        }

        suspend fun onHarvestMessage(msg: MiningGameHarvestBean) {
           LogUtils.log("MiningGameComponent", "msgType=$msgType,msg=$msg")
            // Harvest handling runs on Main, tied to the lifecycle, while decoding stays on
            // Default.
            lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
                harvestUpdateCoroutine(msg)
            }
        }
    }

    private suspend fun recordClaimSuccessCount() {
        try {
            // Claims are only counted once the mine level is 3 or higher.
            if (MiningDataManager.mineInfo().currentMineLevel() < 3) {
                return
            }
            // The key includes the user id, so each user has a separate daily count.
            val cache = KvStorage.getInstance().getString(
                "mining_today_claim_count" + UserRepository.getUserId()
            )
            var scoreRecord = JsonUtils.fromJson(
                cache,
                MiningClaimCountBean::class.java
            )
            if (null == scoreRecord) {
                scoreRecord = MiningClaimCountBean(System.currentTimeMillis(), 0)
            }
            // A missing or unparsable record starts at count 0 with the current time, so it takes
            // this branch and stores 1.
            if (DateUtils.isToday(Date(scoreRecord!!.showTs))) {
                // The count for today goes up by one, e.g. a stored count of 2 becomes 3.
                scoreRecord!!.todayClaimCount = scoreRecord!!.todayClaimCount + 1
                KvStorage.getInstance().putString(
                    "mining_today_claim_count" + UserRepository.getUserId(),
                    scoreRecord!!.toJson()
                )
            } else {
                // A record from an earlier day is reset: the timestamp moves to now and the count
                // restarts at 1.
                scoreRecord!!.showTs = System.currentTimeMillis()
                scoreRecord!!.todayClaimCount = 1
                KvStorage.getInstance().putString(
                    "mining_today_claim_count" + UserRepository.getUserId(),
                    scoreRecord!!.toJson()
                )
            }
        } catch (e: Throwable) {
        }
    }


    private suspend fun requestUpgrade() {
        requestDataAndUpdateView()
    }
    private suspend fun refreshCoroutine() {
        requestDataAndUpdateView()
    }

    private suspend fun harvestUpdateCoroutine(data: MiningGameHarvestBean) {

        butlerComponent.onHarvest(data)


    }


    private suspend fun requestDataAndUpdateView() {

    }

    class RefreshFlow(
        private val source: Flow<Any>,
        private val type: Type,
        private val lock: Any
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect(
                RefreshDecodeCollector(collector, type, lock)
            )
        }
    }

    class HarvestFlow(
        private val source: Flow<Any>,
        private val type: Type,
        private val lock: Any
    ) : Flow<MiningGameHarvestBean> {
        override suspend fun collect(collector: FlowCollector<MiningGameHarvestBean>) {
            source.collect(
                HarvestDecodeCollector(collector, type, lock)
            )
        }
    }

    class RefreshDecodeCollector(
        private val collector: FlowCollector<Any?>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            val wssMsg = value as WssMessageBean<Any?>

            val cacheMsg = wssMsg.data
            // Only a null cache triggers decoding; any non-null cached object is emitted as is,
            // whatever its type.
            if (cacheMsg == null) {
                //第一次
                if(WssMessageManager.isLogEnabled()){
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${cacheMsg?.javaClass?.kotlin}")
                }

                synchronized(lock) {
                    //双重校验，避免多线程
                    if (wssMsg.data == null) {

                        WssMessageManager.isLogEnabled()
                        val json = wssMsg.json
                        val realObject = JsonUtils.fromJsonByType(json, type)
                        wssMsg.data = realObject
                    }
                }
            }

            //Json -> realObject
            collector.emit(wssMsg.data)
        }
    }

    class HarvestDecodeCollector(
        private val collector: FlowCollector<MiningGameHarvestBean>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            val wssMsg = value as WssMessageBean<Any?>

            val cacheMsg = wssMsg.data
            // Decodes when nothing is cached, and also when another subscriber cached a different
            // type on the same message, so each harvest subscriber gets a MiningGameHarvestBean.
            if (cacheMsg == null || cacheMsg !is MiningGameHarvestBean) {
                //第一次
                if(WssMessageManager.isLogEnabled()){
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${cacheMsg?.javaClass?.kotlin}")
                }

                // The check is repeated under the lock so that concurrent collectors of one
                // message decode the JSON once and share the cached result.
                synchronized(lock) {
                    //双重校验，避免多线程
                    if (wssMsg.data == null || wssMsg.data !is MiningGameHarvestBean) {

                        if(WssMessageManager.isLogEnabled() && (cacheMsg!=null && cacheMsg !is MiningGameHarvestBean)){
                            Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${wssMsg.data?.javaClass?.kotlin},重新转换数据")
                        }
                        val json = wssMsg.json
                        val realObject = JsonUtils.fromJsonByType(json, type)
                        wssMsg.data = realObject
                    }
                }
            }

            //Json -> realObject
            collector.emit(wssMsg.data as MiningGameHarvestBean)
        }
    }

    /**
     * The type is Any, so no specific bean is decoded; only the arrival of a message matters.
     */
    class RefreshTypeToken : TypeToken<Any>()
    class HarvestTypeToken : TypeToken<MiningGameHarvestBean>()

    private suspend fun subscribeRefresh(lifecycle: Lifecycle) {
        val cMsg = "NotifyRefreshMiningInfo"
        val typeToken = RefreshTypeToken()
        val type = typeToken.type
        val lock = WssMessageManager.getLock(cMsg)
        val source = WssMessageManager.getMessageFlow(cMsg) as Flow<Any>
        /**
         * flowOn runs the upstream decoding on Default; collect suspends for as long as the
         * message flow keeps emitting.
         */
        RefreshFlow(source, type, lock)
            .flowOn(Dispatchers.Default)
            .collect(
                RefreshCollector(cMsg, lifecycle)
            )
    }
}
