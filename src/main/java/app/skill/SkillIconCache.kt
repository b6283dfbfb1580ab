/*
 * Looks up the icon for the skill whose id is the route's "skill_id" and returns a CallbackSlot at
 * once, which receives the icon later. If the shared skillCache is non-empty, it is searched
 * directly. Otherwise the skill list is fetched from SkillApi for the current user, stored in
 * skillCache, and then searched. Each path dispatches once, with null when no bean matches.
 * clearSkillCache leaves skillCache untouched: it copies two module-config flags into
 * SkillResources and then refreshes ConfigRepository.
 */
package app.skill

import android.util.Log
import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.config2.ConfigManager
import app.queue.ThreadUtils
import app.repository.ConfigRepository
import app.route.Route2
import com.fennevik.skill.bean.SkillBean
import com.alrivio.core.common.api.enqueueApi
import skill.SkillApi
import skill2.SkillResources

object SkillIconCache {
    var skillCache: ArrayList<SkillBean>? = null
    fun loadSkillIcon(requireRoute: Route2): CallbackSlot<String?> {
        val slot = CallbackSlot<String?>()
        val skillId: Int = requireRoute.getInt("skill_id")
        if (!skillCache.isNullOrEmpty()) {
            val bean = skillCache?.firstOrNull { it.skillId == skillId }
            val skill_icon = bean?.skillIcon
            // The result is posted to the main thread 10 ms later rather than dispatched inline,
            // so it arrives only after this method has returned the slot.
            ThreadUtils.runOnMainDelayed(10) { slot.dispatch(skill_icon) }
        } else {
            val iApiCall =
                NetworkManager.createService(SkillApi::class.java).getSkillInfo(
                    AuthManager.getUserId().toString()
                )
            iApiCall.enqueueApi {
                onSuccess { call, data ->
                    if (null != data) {
                        // The cache is replaced only by a non-empty list. A null or empty list
                        // keeps the earlier cache, and the lookup still runs against it.
                        if (!data.skillList.isNullOrEmpty()) {
                            skillCache = arrayListOf()
                            data.skillList?.let { skillCache?.addAll(it) }
                        }
                        val skill_icon = skillCache?.firstOrNull{ it.skillId == skillId}?.skillIcon
                        slot.dispatch(skill_icon)
                    } else {
                        slot.dispatch(skillCache?.firstOrNull{ it.skillId == skillId}?.skillIcon)
                    }

                }
                // On this path skillCache was null or empty, so this dispatches null unless
                // another call has filled the cache in the meantime.
                onFailure { call, error ->
                    val skill_icon = skillCache?.firstOrNull{ it.skillId == skillId}?.skillIcon
                    slot.dispatch(skill_icon)
                }
                onError { call, error ->
                    val skill_icon = skillCache?.firstOrNull{ it.skillId == skillId}?.skillIcon
                    slot.dispatch(skill_icon)

                }
            }
        }
        return slot
    }

    fun clearSkillCache() {
        ConfigManager.getModuleConfig().subscribe { app ->
            val useTtLog: Boolean = app?.skill_cfg?.android_use_ttlog ?: true
            val localLogEnable: Boolean = app?.skill_cfg?.android_show_local_log ?: false
            SkillResources.enabled = useTtLog
            SkillResources.forceReload = localLogEnable

            Log.i("SkillDbg", "SkillModule.initialize  useTtLog:${SkillResources.enabled} localLogEnable:${SkillResources.forceReload}")
            ConfigRepository.refresh()
        }
    }
}
