/*
 * Runs the skill screens' network calls and publishes their results. Each public method sends one
 * SkillApi request through NetworkManager and enqueueApi, then posts the outcome to its own
 * WrapLivedata. Purchases and upgrades also emit events on FlowEventBus so other screens can
 * refresh. Releasing a skill and previewing a release both need the current room id, which comes
 * from Router.navigate2("/get/room_id"). fetchSkills writes the sorted skill list into
 * SkillIconCache, fetchSelfAssets keeps the last assets in selfAssets, and releaseSkill sends
 * every outcome to Analytics.
 */
package com.fennevik.skill.viewmodel

import analytics.Analytics
import android.util.Log
import androidx.lifecycle.ViewModel
import app.skill.SkillIconCache
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillShop
import com.fennevik.skill.bean.SkillWrapperBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import app.event.FlowEventBus
import events.BuyItemEvent
import app.event7.SkillEvent
import locale.getString2
import log.xlog.Logger
import app.client.NetworkManager
import res.R
import app.router2.Router
import service.ServiceLocator
import skill.SkillApi
import app.common2.ToastUtils

class SkillViewModel : ViewModel() {

    /**
     * Tag used by log() for every message this class writes.
     */
    private val TAG = "SkillViewModel"

    /**
     * Receives the purchase response on success and null on both failure and error, so observers
     * cannot tell those two cases apart.
     */
    val buyResultLiveData = WrapLivedata<Any>()
    val selfAssetsLiveData = WrapLivedata<SelfAssetsBean>()
    val flagLiveData = WrapLivedata<Boolean>()
    val skillWrapperLiveData = WrapLivedata<SkillWrapperBean>()
    val releasePreviewLiveData = WrapLivedata<SkillBean>()
    val upgradePreviewLiveData = WrapLivedata<SkillBean>()
    val upgradeResultLiveData = WrapLivedata<SkillResultBean>()
    val upgradeStoneResultLiveData = WrapLivedata<SkillResultBean>()
    val releaseResultLiveData = WrapLivedata<SkillResultBean>()
    val shopLiveData = WrapLivedata<SkillShop>()
    /** Observed by SkillRewardDialog (which reacts to nothing it carries); nothing posts to it here. */
    val wrapLivedata = WrapLivedata<Any>()

    /**
     * Last asset snapshot that loaded successfully. It stays null until the first success and
     * keeps its previous value after a later failure.
     */
    var selfAssets: SelfAssetsBean? = null

    /**
     * Sends amount unchanged. BuyItemEvent is emitted only after a successful purchase, and only
     * once the result has been posted.
     */
    fun buyItem(amount: Int) {
        NetworkManager.createService(SkillApi::class.java).buySkillShop(amount = amount)
            .enqueueApi {
                onSuccess { _, data ->
                    buyResultLiveData.postValue(data)
                    FlowEventBus.tryEmit(BuyItemEvent())
                }
                onFailure { _, _ ->
                    buyResultLiveData.postValue(null)
                }
                onError { _, _ ->
                    buyResultLiveData.postValue(null)
                }
            }
    }

    /**
     * Posts the shop for skillId, or null when the request fails or errors.
     */
    fun fetchShop(skillId: Int) {
        NetworkManager.createService(SkillApi::class.java).getSkillShop(skillId = skillId)
            .enqueueApi {
                onSuccess { _, data ->
                    shopLiveData.postValue(data)
                }
                onFailure { _, _ ->
                    shopLiveData.postValue(null)
                }
                onError { _, _ ->
                    shopLiveData.postValue(null)
                }
            }
    }

    /**
     * Failure and error post null but leave selfAssets untouched, so selfAssets can still hold
     * older data while observers receive null.
     */
    fun fetchSelfAssets() {
        NetworkManager.createService(SkillApi::class.java).getSelfAssets()
            .enqueueApi {
                onSuccess { _, data ->
                    selfAssets = data
                    selfAssetsLiveData.postValue(data)
                }
                onError { _, _ ->
                    selfAssetsLiveData.postValue(null)
                }
                onFailure { _, _ ->
                    selfAssetsLiveData.postValue(null)
                }
            }
    }

    fun fetchSkills(targetId: String) {
        NetworkManager.createService(SkillApi::class.java).getSkillInfo(targetId).enqueueApi {
            onSuccess { _, data ->
                if (data != null) {
                    // Sorts the list in place in ascending skillId order. The cache and the posted
                    // bean share the same list, so both see that order.
                    data.skillList?.sortBy { it.skillId }
                    SkillIconCache.skillCache = data.skillList
                }
                // A null response is still posted. On failure or error nothing is posted, so
                // observers keep whatever value they had before.
                skillWrapperLiveData.postValue(data)
            }
            onFailure { _, throwable ->
                Log.i("debug","")
                log("${throwable?.cause} ${throwable?.message}")
            }
            onError {_, errorBean ->
                Log.i("debug","")
                log("${errorBean?.code} ${errorBean?.errmsg}")
            }
        }
    }

    /**
     * Returns silently, posting nothing, when the skill id is null, the target is blank or no room
     * id is available.
     */
    fun insertSkill(skillBean: SkillBean?, targetId: String?) {
        val skillId = skillBean?.skillId ?: return
        if (targetId.isNullOrBlank()) {
            return
        }
        // Any result from the route that is not an Int, including null, stops the preview.
        val roomId = Router.navigate2("/get/room_id") as? Int ?: return
        NetworkManager.createService(SkillApi::class.java)
            .getReleasePreview(targetId, skillId, roomId)
            .enqueueApi {
                onSuccess { _, data ->
                    if (data?.skillData != null) {
                        // Posts what insertSkillInfo returns for the server skill data, using the
                        // local bean plus the hit rate and both skill levels. If skillData is
                        // null, nothing is posted.
                        releasePreviewLiveData.postValue(data.skillData?.insertSkillInfo(
                            skillBean = skillBean,
                            peerHitRate = data.hitRate,
                            memberSkillLevel = data.memberSkillLv,
                            targetSkillLevel = data.targetSkillLv
                        ))
                    }
                }
                // Falls back to the caller's unmodified bean, so the screen still has something to
                // show.
                onFailure { _, _ ->
                    releasePreviewLiveData.postValue(skillBean)
                }
                onError { _, _ ->
                    releasePreviewLiveData.postValue(skillBean)
                }
            }
    }

    /**
     * Unlike insertSkill, a missing skill id posts null instead of returning silently.
     */
    fun fetchUpgradePreview(skillBean: SkillBean?) {
        val skillId = skillBean?.skillId
        if (skillId == null) {
            upgradePreviewLiveData.postValue(null)
            return
        }
        NetworkManager.createService(SkillApi::class.java).getUpgradePreview(skillId).enqueueApi {
            onSuccess { _, data ->
                if (data?.skillData != null) {
                    upgradePreviewLiveData.postValue(data.skillData?.insertSkillInfo(
                        skillBean = skillBean,
                        extraUpRate = data.extraUpRate,
                        skillStoneNum = data.skillStoneNum,
                        currAddAttack = data.currAddAttack,
                        currAddHp = data.currAddHp
                    ))
                }
                // Runs even when data is null, in which case it logs the text "null".
                log(data.toString())
            }
            onFailure { _, throwable ->
                upgradePreviewLiveData.postValue(skillBean)
                log("${throwable?.cause} ${throwable?.message}")
            }
            onError {_, errorBean ->
                upgradePreviewLiveData.postValue(skillBean)
                log("${errorBean?.code} ${errorBean?.errmsg}")
            }
        }
    }

    /**
     * Checks run in a fixed order: room, then skill id, then target. Only the toast for the first
     * failing check is shown, and no request is sent.
     */
    fun releaseSkill(skillId: Int?, targetId: String?, useTime: Int, costType: Int) {
        val roomId = Router.navigate2("/get/room_id") as? Int
        if (roomId == null) {
            ToastUtils.showTextToast(getString2(R.string.skill_user_not_in_room).toString())
            return
        }
        if (skillId == null) {
            ToastUtils.showTextToast(getString2(R.string.skill_user_skill_id_null).toString())
            return
        }
        if (targetId.isNullOrBlank()) {
            ToastUtils.showTextToast(getString2(R.string.skill_user_skill_target_id_null).toString())
            return
        }
        // The last argument is derived from costType. For example, costType -1 sends true and
        // costType 8 sends false.
        NetworkManager.createService(SkillApi::class.java).releaseSkill(targetId, skillId, roomId, useTime, costType, costType == -1)
            .enqueueApi {
                onSuccess { _, data ->
                    releaseResultLiveData.postValue(data)
                    // Every outcome is tracked. Failure records the throwable message, and error
                    // records "code:" followed by the error code.
                    trackRelease(skillId, targetId, useTime, costType, roomId, true, null, data)
                }
                onFailure { _, throwable ->
                    releaseResultLiveData.postValue(null)
                    trackRelease(skillId, targetId, useTime, costType, roomId, false, throwable?.message, null)
                }
                onError { _, errorBean ->
                    releaseResultLiveData.postValue(null)
                    trackRelease(skillId, targetId, useTime, costType, roomId, false, "code:" + errorBean?.code, null)
                }
            }
    }

    /**
     * Writes msg under this class's TAG.
     */
    fun log(msg: String) {
        logWithTag(TAG, msg)
    }

    fun logWithTag(tag: String, msg: String) {
        // If no Logger is registered, the message is dropped without any error.
        val logger = ServiceLocator.getService(Logger::class.java)
        logger?.i(tag, msg)
    }

    private fun trackRelease(
        skillId: Int?,
        targetId: String?,
        useTime: Int,
        costType: Int,
        roomId: Int?,
        success: Boolean?,
        error: String?,
        data: SkillResultBean?
    ) {
        // Every value goes through toString(), so nulls become the text "null". For example, a
        // successful release records error "null", and a failed one records result_hit_times
        // "null".
        Analytics.getInstance().track("/friend_live/skill/release") {
            put("skill_id", skillId.toString())
            put("target_id", targetId.toString())
            put("use_time", useTime.toString())
            put("cost_type", costType.toString())
            put("room_id", roomId.toString())
            put("success", success.toString())
            put("error", error.toString())
            put("result_hit_times", data?.hitTimes.toString())
        }
    }

    /**
     * costType 8 takes the stone path, and its result arrives on upgradeStoneResultLiveData
     * instead of upgradeResultLiveData. Any other value is passed to upgradeSkill unchanged.
     */
    fun useSkill(skillId: Int, costType: Int) {
        if (costType == 8) {
            useSkillDirect(skillId)
        } else NetworkManager.createService(SkillApi::class.java).upgradeSkill(skillId, costType)
            .enqueueApi {
                onSuccess { _, data ->
                    upgradeResultLiveData.postValue(data)
                    // SkillEvent is emitted only on success, after the result has been posted.
                    FlowEventBus.tryEmit(SkillEvent())
                }
                onFailure { _, _ ->
                    upgradeResultLiveData.postValue(null)
                }
                onError { _, _ ->
                    upgradeResultLiveData.postValue(null)
                }
            }
    }

    fun useSkillDirect(skillId: Int) {
        // The flag passed with the skill id is always true here.
        NetworkManager.createService(SkillApi::class.java).upgradeSkillWithStone(skillId, true)
            .enqueueApi {
                onSuccess { _, data ->
                    upgradeStoneResultLiveData.postValue(data)
                    FlowEventBus.tryEmit(SkillEvent())
                }
                onFailure { _, _ ->
                    upgradeStoneResultLiveData.postValue(null)
                }
                onError { _, _ ->
                    upgradeStoneResultLiveData.postValue(null)
                }
            }
    }
}
