/*
 * Holds a server-sent feature-permission config in memory and in per-account storage, and turns it
 * into per-flag callbacks for registered DangerousFuncListener objects. Three network entry points
 * fetch the same config. refreshServerConfig stores it and sends listeners only the flags that
 * changed. checkCanUseFuncWhenReview stores it and answers a single boolean. requestServerConfig
 * hands it to the caller without storing it. addListener replays the full current state while
 * refreshServerConfig reports only differences, and every fetch outcome is also reported to
 * analytics.
 */
package com.cydanix

import analytics.Analytics
import android.os.Build
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.feature.config.bean.DangerousFuncResponse
import com.alrivio.feature.config.repo.IConfigApi
import app.common2.AppState
import config.isNotReviewing
import app.config2.DangerousFuncHolder
import java.util.concurrent.CopyOnWriteArraySet
import log.xlog.Logger
import app.queue.ThreadUtils
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import app.util5.JsonUtils

object DangerousFuncChecker {
    /**
     * Last config received by refreshServerConfig or checkCanUseFuncWhenReview. It is null until
     * one of them succeeds and again after reset; failure and error branches leave it unchanged.
     */
    var currentConfig: DangerousFuncResponse? = null
        @JvmName("currentConfigValue") get

    /** The add-relation cards flag of the current config; null while no config is loaded. */
    val enableAddRelationZalvonor: Boolean?
        get() = currentConfig?.enableAddRelationZalvonor

    /** The same value in the call form most callers use. */
    fun getCurrentConfig(): DangerousFuncResponse? = currentConfig

    /** The same value in the call form most callers use. */
    fun getPersistedConfig(): DangerousFuncResponse? = persistedConfig

    /**
     * A null listener is skipped but still triggers the replay. The replay goes to every
     * registered listener, not just the new one, and sends nothing while currentConfig is null.
     * With forceUpdateStatus a fetch follows, and its result reaches listeners only as
     * differences.
     */
    fun addListener(listener: DangerousFuncListener?, tag: String, forceUpdateStatus: Boolean = false) {
        if (listener != null) {
            listeners.add(listener)
        }
        notifyListeners(tag)
        if (forceUpdateStatus) {
            refreshServerConfig(tag)
        }
    }

    /**
     * Stores the fetched config as current, in DangerousFuncHolder and in storage, but sends no
     * listener callbacks. A later refresh diffs against this stored value.
     */
    fun checkCanUseFuncWhenReview(tag: String, cb: (Boolean) -> Unit) {
        enqueueResponse(NetworkManager.createService(IConfigApi::class.java).getDangerousFuncConfig(), false) {
            onSuccess = { _, funcConfig ->
                currentConfig = funcConfig
                DangerousFuncHolder.update(currentConfig)
                saveConfig(currentConfig)
                // false only when a config arrived and reports isNotReviewing
                cb(funcConfig?.isNotReviewing() != true)
                ThreadUtils.executeAsync {
                    logMessage("[$tag] checkCanUseFuncWhenReview:$funcConfig")
                }
                reportReviewCheck(tag, false, "onResponse", funcConfig)
            }
            // Failure and error both answer false, whereas a success with a null body answers
            // true, because null != true.
            onFailure = { _, _ ->
                cb(false)
                logMessage("$tag checkCanUseFuncWhenReview:onFailure")
                reportReviewCheck(tag, false, "onFailure", null)
            }
            onError = { _, error ->
                cb(false)
                logMessage("$tag checkCanUseFuncWhenReview:onError ${error?.code}")
                reportReviewCheck(tag, false, "onError:${error?.code}", null)
            }
        }
    }

    /**
     * A listener added twice is kept once. Callbacks may add or remove listeners during forEach
     * without error, since each iteration walks a snapshot.
     */
    private var listeners = CopyOnWriteArraySet<DangerousFuncListener>()
    var persistedConfig: DangerousFuncResponse? = null
        /**
         * Storage is read only while the field is null, so a missing entry is retried on the next
         * read. Once set, the value stays until saveConfig replaces it, even if AppState.token
         * changes.
         */
        @JvmName("persistedConfigValue") get() {
            // lazily restored from storage, keyed per account
            if (field == null) {
                field = JsonUtils.fromJson(StorageManager.getFallbackStorage().getString("key_dangerous_config" + AppState.token), DangerousFuncResponse::class.java)
            }
            return field
        }
        private set

    /**
     * Fetches the config for the caller only; currentConfig, the holder, storage and listeners are
     * left untouched.
     */
    fun requestServerConfig(tag: String, cb: (DangerousFuncResponse?, shouldFallBack: Boolean) -> Unit) {
        enqueueResponse(NetworkManager.createService(IConfigApi::class.java).getDangerousFuncConfig(), false) {
            // shouldFallBack is true unless the config reports isNotReviewing true. So a null body
            // gives (null, true), while failure and error give (null, false).
            onSuccess = { _, funcConfig ->
                cb(funcConfig, funcConfig?.isNotReviewing() != true)
                reportReviewCheck(tag, false, "ok", funcConfig)
                ThreadUtils.executeAsync {
                    logMessage("$tag requestServerConfig:onResponse $funcConfig")
                }
            }
            onFailure = { _, _ ->
                cb(null, false)
                reportReviewCheck(tag, false, "onFailure", null)
                logMessage("$tag requestServerConfig:onFailure")
            }
            onError = { _, error ->
                cb(null, false)
                reportReviewCheck(tag, false, "onError:${error?.code}", null)
                logMessage("$tag requestServerConfig:onError ${error?.code}")
            }
        }
    }

    /**
     * The cached field is set first, so persistedConfig needs no storage read afterwards. A null
     * config removes the entry for the current token instead of writing one.
     */
    private fun saveConfig(config: DangerousFuncResponse?) {
        persistedConfig = config
        if (config == null) {
            StorageManager.getFallbackStorage().remove("key_dangerous_config" + AppState.token)
        } else {
            StorageManager.getFallbackStorage().putString("key_dangerous_config" + AppState.token, config.toString())
        }
    }

    /**
     * The message is logged only when ServiceLocator returns a Logger; otherwise it is dropped.
     */
    fun logMessage(log: String) {
        ServiceLocator.getService(Logger::class.java)?.run {
            info("DangerousFuncChecker", log)
        }
    }

    /**
     * Uses the same diffing fetch as a forced addListener, tagged onLogin for logs and analytics.
     */
    fun onLogin() {
        refreshServerConfig("onLogin")
    }

    /**
     * Clears only in-memory state; persistedConfig and its storage entry remain. Listeners must
     * register again to receive callbacks.
     */
    fun reset() {
        currentConfig = null
        DangerousFuncHolder.update(null)
        listeners.clear()
    }

    fun removeListener(listener: DangerousFuncListener) {
        listeners.remove(listener)
    }

    /**
     * On success the previous value is kept in preConfig before currentConfig is replaced, so the
     * diff sees both. On failure or error currentConfig is kept but diffed against null, so
     * listeners receive the no-config defaults. Example: a config with wallet access true followed
     * by a failed fetch calls onWalletAccessChanged(false).
     */
    private fun refreshServerConfig(tag: String) {
        enqueueResponse(NetworkManager.createService(IConfigApi::class.java).getDangerousFuncConfig(), false) {
            onSuccess = { _, funcConfig ->
                val preConfig = currentConfig
                currentConfig = funcConfig
                DangerousFuncHolder.update(currentConfig)
                saveConfig(currentConfig)
                notifyConfigDiff(preConfig, currentConfig, tag)
            }
            onFailure = { _, _ ->
                notifyConfigDiff(currentConfig, null, tag)
            }
            onError = { _, _ ->
                notifyConfigDiff(currentConfig, null, tag)
            }
        }
    }

    private fun notifyListeners(tag: String) {
        // The local copy gives a non-null value that stays the same for every listener, even if
        // the field changes during callbacks.
        val currentConfig = currentConfig
        if (currentConfig == null) {
            logMessage("[$tag]callbackFuncStatus:null")
            return
        }

        val permissions = currentConfig.identityPermission?.permissions
        // Coin icon is the one flag that defaults to true: it is false only when permissions exist
        // and getCoinIcon returns false. It is computed once before the loop, while the other
        // flags are queried per listener.
        val coinIconAccess = permissions?.getCoinIcon(currentConfig) != false
        // Each listener gets all nine callbacks in this order, whether or not a value changed.
        listeners.forEach { listener ->
            listener.onNotReviewingChanged(currentConfig.isNotReviewing())
            listener.onWalletAccessChanged(permissions?.getWalletAccess(currentConfig) ?: false)
            listener.onTaskPanelAccessChanged(permissions?.getTaskPanelAccess(currentConfig) ?: false)
            listener.onDiamondIconChanged(permissions?.getDiamondIcon(currentConfig) ?: false)
            listener.onCoinIconChanged(coinIconAccess)
            listener.onDismissWalletHourChanged(currentConfig.dismissWalletHour)
            listener.onRedPacketAccessChanged(permissions?.getRedPacketAccess(currentConfig) ?: false)
            listener.onRealHumanChanged(permissions?.getRealHuman(currentConfig) ?: false)
            listener.onElfAccessChanged(permissions?.getElfAccess(currentConfig) ?: false)
        }
        ThreadUtils.executeAsync {
            logMessage("[$tag]callbackFuncStatus:$currentConfig")
        }
    }

    /**
     * Compares nine derived values between the two configs and calls every listener only for those
     * that differ, in the same order as notifyListeners. The log and the /danger/check/ report
     * happen on every call, changed or not.
     */
    private fun notifyConfigDiff(
        oldConfig: DangerousFuncResponse?,
        newConfig: DangerousFuncResponse?,
        tag: String
    ) {
        // A null config maps to fixed defaults: not-reviewing true, coin icon true, dismiss hour 0
        // and every other flag false. Example: old and new both null give no callbacks, while old
        // with task panel access true and new null give onTaskPanelAccessChanged(false).
        val preNotReviewing = oldConfig?.isNotReviewing() != false
        val preWalletAccess = oldConfig?.identityPermission?.permissions?.getWalletAccess(oldConfig) ?: false
        val preTaskPanelAccess = oldConfig?.identityPermission?.permissions?.getTaskPanelAccess(oldConfig) ?: false
        val preDiamondIcon = oldConfig?.identityPermission?.permissions?.getDiamondIcon(oldConfig) ?: false
        val preCoinIcon = oldConfig?.identityPermission?.permissions?.getCoinIcon(oldConfig) != false
        val preDismissWalletHour = oldConfig?.dismissWalletHour ?: 0
        val preRedPacketAccess = oldConfig?.identityPermission?.permissions?.getRedPacketAccess(oldConfig) ?: false
        val preRealHuman = oldConfig?.identityPermission?.permissions?.getRealHuman(oldConfig) ?: false
        val preElfAccess = oldConfig?.identityPermission?.permissions?.getElfAccess(oldConfig) ?: false
        val nowNotReviewing = newConfig?.isNotReviewing() != false
        val nowWalletAccess = newConfig?.identityPermission?.permissions?.getWalletAccess(newConfig) ?: false
        val nowTaskPanelAccess = newConfig?.identityPermission?.permissions?.getTaskPanelAccess(newConfig) ?: false
        val nowDiamondIcon = newConfig?.identityPermission?.permissions?.getDiamondIcon(newConfig) ?: false
        val nowCoinIcon = newConfig?.identityPermission?.permissions?.getCoinIcon(newConfig) != false
        val nowDismissWalletHour = newConfig?.dismissWalletHour ?: 0
        val nowRedPacketAccess = newConfig?.identityPermission?.permissions?.getRedPacketAccess(newConfig) ?: false
        val nowRealHuman = newConfig?.identityPermission?.permissions?.getRealHuman(newConfig) ?: false
        val nowElfAccess = newConfig?.identityPermission?.permissions?.getElfAccess(newConfig) ?: false
        if (preNotReviewing != nowNotReviewing) {
            listeners.forEach { listener ->
                listener.onNotReviewingChanged(nowNotReviewing)
            }
        }
        if (preWalletAccess != nowWalletAccess) {
            listeners.forEach { listener ->
                listener.onWalletAccessChanged(nowWalletAccess)
            }
        }
        if (preTaskPanelAccess != nowTaskPanelAccess) {
            listeners.forEach { listener ->
                listener.onTaskPanelAccessChanged(nowTaskPanelAccess)
            }
        }
        if (preDiamondIcon != nowDiamondIcon) {
            listeners.forEach { listener ->
                listener.onDiamondIconChanged(nowDiamondIcon)
            }
        }
        if (preCoinIcon != nowCoinIcon) {
            listeners.forEach { listener ->
                listener.onCoinIconChanged(nowCoinIcon)
            }
        }
        if (preDismissWalletHour != nowDismissWalletHour) {
            listeners.forEach { listener ->
                listener.onDismissWalletHourChanged(nowDismissWalletHour)
            }
        }
        if (preRedPacketAccess != nowRedPacketAccess) {
            listeners.forEach { listener ->
                listener.onRedPacketAccessChanged(nowRedPacketAccess)
            }
        }
        if (preRealHuman != nowRealHuman) {
            listeners.forEach { listener ->
                listener.onRealHumanChanged(nowRealHuman)
            }
        }
        if (preElfAccess != nowElfAccess) {
            listeners.forEach { listener ->
                listener.onElfAccessChanged(nowElfAccess)
            }
        }
        ThreadUtils.executeAsync {
            logMessage("[$tag]handlerFuncStatus:$newConfig")
        }
        reportDangerCheck(tag, "handlerFuncStatus", newConfig)
    }

    /**
     * Every value is sent as a string, so a null bean or missing permissions yields the text null
     * instead of dropping the key. localIsReview is passed through as given. Neither report
     * includes dismissWalletHour or elf access.
     */
    fun reportReviewCheck(tag : String, localIsReview : Boolean, respStatus : String, bean : DangerousFuncResponse?) {
        Analytics.getTracker().report("/review/check/", hashMapOf<String, String>().apply {
            put("tag", tag)
            put("localIsReview", localIsReview.toString())
            put("resp_status", respStatus)
            put("is_progress", bean?.isNotReviewing().toString())
            put("family_role", bean?.identityPermission?.familyRole.toString())
            put("wallet_access", bean?.identityPermission?.permissions?.getWalletAccess(bean).toString())
            put("task_panel_access", bean?.identityPermission?.permissions?.getTaskPanelAccess(bean).toString())
            put("diamond_icon", bean?.identityPermission?.permissions?.getDiamondIcon(bean).toString())
            put("coin_icon", bean?.identityPermission?.permissions?.getCoinIcon(bean).toString())
            put("red_packet_access", bean?.identityPermission?.permissions?.getRedPacketAccess(bean).toString())
            put("real_human", bean?.identityPermission?.permissions?.getRealHuman(bean).toString())
            put("android_device_model", Build.MODEL)
        })
    }

    /**
     * Sends the same fields as reportReviewCheck, except that action replaces localIsReview and
     * resp_status. It is called only from notifyConfigDiff.
     */
    private fun reportDangerCheck(tag : String, action : String, config : DangerousFuncResponse?) {
        Analytics.getTracker().report("/danger/check/", hashMapOf<String, String>().apply {
            put("tag", tag)
            put("action", action)
            put("is_progress", config?.isNotReviewing().toString())
            put("family_role", config?.identityPermission?.familyRole.toString())
            put("wallet_access", config?.identityPermission?.permissions?.getWalletAccess(config).toString())
            put("task_panel_access", config?.identityPermission?.permissions?.getTaskPanelAccess(config).toString())
            put("diamond_icon", config?.identityPermission?.permissions?.getDiamondIcon(config).toString())
            put("coin_icon", config?.identityPermission?.permissions?.getCoinIcon(config).toString())
            put("red_packet_access", config?.identityPermission?.permissions?.getRedPacketAccess(config).toString())
            put("real_human", config?.identityPermission?.permissions?.getRealHuman(config).toString())
            put("android_device_model", Build.MODEL)
        })
    }
}
