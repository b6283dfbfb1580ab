/*
 * Holds three read-only StateFlows for the UI: the super star rank, the relegation defence task
 * and the high-value relation task. The request methods each launch in viewModelScope, wait a
 * fixed delay (3 s for the tasks, 1.6 s for the rank), call a network API and emit the result. The
 * two update methods merge pushed values into the current state and emit only when the new values
 * improve it. updateRelegationTaskProgress depends on requestRelegationTask having emitted data
 * first, and updateSuperStarRankData compares against whatever rank is currently held.
 */
package com.cydanix.dranolor.dranolor_api.superstar

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fennevik.rank_list.bean.RankItemStarBean
import com.fennevik.rank_list.bean.RankListStarBean
import com.cydanix.dranolor.dranolor_api.superstar.bean.RelationTaskInfoResponse
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration

import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.superstar.TalentTaskApi
import app.superstar.TalentTaskListApi

import rankapi.RankApi

import superstar.task.SuperStarRelegationTaskUIData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlin.math.max

/**
 * 超级明星 ViewModel
 * 
 * 负责管理超级明星模块的数据和业务逻辑：
 * - 超级明星排行榜数据
 * - 降级防守任务数据
 * - 高价值用户关系任务数据
 */
class SuperStarViewModel : ViewModel() {

    // ==================== 超级明星排行榜 ====================
    
    private val superStarRankState = MutableStateFlow<RankListStarBean>(RankListStarBean())
    /**
     * Starts as an empty RankListStarBean and is replaced by requestSuperStarRank and
     * updateSuperStarRankData.
     */
    val superStarRankFlow = superStarRankState.asStateFlow()
    
    // ==================== 降级防守任务 ====================
    
    private val relegationTaskState = MutableStateFlow<SuperStarRelegationTaskUIData?>(null)
    /**
     * Stays null until requestRelegationTask emits mapped data; updateRelegationTaskProgress does
     * nothing while it is null.
     */
    val relegationTaskFlow = relegationTaskState.asStateFlow()
    
    // ==================== 高价值用户关系任务 ====================
    
    private val relationTaskState = MutableStateFlow<RelationTaskInfoResponse?>(null)
    /**
     * Null at first and after clearRelationTask; requestRelationTask sets it and may emit null
     * when the API returns null.
     */
    val relationTaskFlow = relationTaskState.asStateFlow()
    
    // 记录上一次的关系任务请求，新请求发起前取消
    private var job: Job? = null
    
    /**
     * 清除高价值用户任务数据
     */
    fun clearRelationTask() {
        // This does not cancel a pending requestRelationTask job, so a request still waiting can
        // fill the state again after it is cleared.
        relationTaskState.value = null
    }
    
    /**
     * 请求高价值用户关系任务数据（延迟 3 秒）
     */
    fun requestRelationTask() {
        // Cancelling the previous job first restarts the 3-second wait, so repeated calls within
        // that window collapse into a single request from the latest call.
        job?.cancel()
        job = viewModelScope.launchSafe {
            try {
                // delay is a cancellable suspension point, so a cancel during the wait stops the
                // job before any network call.
                delay(3_000)
                SuperStarLogger.logInfo("requestRelationTask: requesting...")
                
                val taskApi = TalentTaskApi.getApi()
                val data = taskApi.getRelationTaskInfo()
                
                // 更新 StateFlow
                relationTaskState.emit(data)
                
                SuperStarLogger.logInfo("requestRelationTask success: taskCount=${data?.bffCountTasks?.size}")
                
            } catch (e: Throwable) {
                // Catching Throwable also catches the CancellationException raised when a newer
                // call cancels this job, so that cancellation is reported through logError.
                SuperStarLogger.logError("requestRelationTask error: ${e.message}", e)
            }
        }
    }
    
    /**
     * 请求降级防守任务进度数据（延迟 3 秒）
     */
    fun requestRelegationTask() {
        // This launch is not stored in job, so overlapping calls each send a request, and the
        // response that finishes last is the one left in the state.
        viewModelScope.launchSafe {
            try {
                delay(3_000)
                SuperStarLogger.logInfo("requestRelegationTask: requesting...")
                
                val taskApi = NetworkManager.createService(TalentTaskListApi::class.java)
                val response = taskApi.getTalentTasks(3)
                // A null response maps to null, and that null is still emitted, clearing any
                // earlier task data.
                val taskData = response?.let { SuperStarRelegationTaskUIData.mapFromApi(it) }
                
                // 更新 StateFlow
                relegationTaskState.emit(taskData)
                
                SuperStarLogger.logInfo(
                    "requestRelegationTask success: " +
                    "isBaseTaskShow=${taskData?.isBaseTaskShow}, " +
                    "currentProgress=${taskData?.currentProgress}, " +
                    "totalProgress=${taskData?.totalProgress}"
                )
                
            } catch (e: Throwable) {
                SuperStarLogger.logError("requestRelegationTask error: ${e.message}", e)
            }
        }
    }
    
    /**
     * 请求超级明星排行榜的排名和钻石个数
     * 
     * 延迟 1.6s 后调用一次。
     * 
     * 根据用户国家代码查询对应的排行榜位置参数，
     * 配置缺失时使用默认映射：
     * - ID -> 100
     * - VN -> 101
     * - BR -> 102
     * - PH -> 103
     * - TR -> 104
     * - EG -> 105
     * - SA -> 106
     * - AE -> 107
     * - PK -> 108
     */
    fun requestSuperStarRank() {
        viewModelScope.launchSafe {
            // 1.6s 延迟
            delay(1600)
            // The 1.6 s delay runs before this try, so only failures after the wait are caught and
            // logged here.
            try {
                // 【1】从配置中获取国家代码到请求码的映射
                val appConfig = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
                val requestMap = appConfig?.funcCfg?.starRankRequestMap ?: hashMapOf()
                
                // 如果配置缺失，写入默认映射作为回退
                if (requestMap.isEmpty()) {
                    // The fallback is used only when the configured map is absent or empty; a
                    // non-empty config map that lacks the user's country gets no default entry.
                    requestMap["ID"] = 100
                    requestMap["VN"] = 101
                    requestMap["BR"] = 102
                    requestMap["PH"] = 103
                    requestMap["TR"] = 104
                    requestMap["EG"] = 105
                    requestMap["SA"] = 106
                    requestMap["AE"] = 107
                    requestMap["PK"] = 108
                }
                
                // 【2】获取当前用户的国家代码
                val userInfo = AuthManager.getMemberManager().getCurrentMember()
                // A member without iso_code ends the request quietly, with no log and no state
                // change.
                val isoCode = userInfo.iso_code ?: return@launchSafe
                
                // 【3】获取国家对应的请求码
                val requestCode = requestMap[isoCode.uppercase()]
                // The lookup uses the uppercased code, so "vn" matches "VN" and gives 101 under
                // the fallback map. Configured keys must therefore be uppercase to match.
                if (requestCode == null) {
                    SuperStarLogger.logWarning("requestSuperStarRank: iso_code=$isoCode not found in requestMap")
                    return@launchSafe
                }
                
                SuperStarLogger.logInfo("requestSuperStarRank: iso_code=$isoCode, requestCode=$requestCode")
                
                // 【4】请求排行榜数据
                val rankApi = NetworkManager.createService(RankApi::class.java)
                // The request code is sent as a string, for example "101".
                val rankData = rankApi.getStarRank(requestCode.toString())
                
                // 【5】更新 StateFlow（推送数据）
                if (rankData != null) {
                    superStarRankState.emit(rankData)
                }
                
                SuperStarLogger.logInfo("requestSuperStarRank success: rank=${rankData?.self?.rank}, score=${rankData?.self?.score}")
                
            } catch (e: Throwable) {
                SuperStarLogger.logError("requestSuperStarRank error: ${e.message}", e)
            }
        }
    }
    
    // ==================== 数据更新 ====================
    
    /**
     * 更新超级明星排行榜数据（只在数据更优时更新）
     * 
     * 1. 检查新数据的钻石和排名是否比当前更好
     * 2. 只在有改进时才更新 StateFlow
     * 
     * @param newDiamond 新的钻石数量
     * @param newRank 新的排名（0 表示未上榜）
     */
    fun updateSuperStarRankData(newDiamond: Int, newRank: Int) {
        viewModelScope.launchSafe {
            try {
                // Missing self data counts as score 0 and rank 0, where rank 0 means unranked.
                val current = superStarRankState.value
                val currentDiamond = current.self?.score ?: 0L
                val currentRank = current.self?.rank ?: 0L
                
                // 检查是否更优
                val isBetter = newDiamond > currentDiamond || 
                               (newRank > 0 && (currentRank == 0L || newRank < currentRank))
                
                // The new data counts as better if the diamonds rise, or if a positive new rank
                // beats the current one. Any positive rank beats an unranked 0. For example,
                // current 500 diamonds at rank 12 with new 400 at rank 8 passes because of the
                // rank.
                if (!isBetter) {
                    SuperStarLogger.logInfo(
                        "updateSuperStarRankData: skipped - new data not better " +
                        "(newDiamond=$newDiamond vs currentScore=$currentDiamond, " +
                        "newRank=$newRank vs currentRank=$currentRank)"
                    )
                    return@launchSafe  // 不更新，直接返回
                }
                
                // 只有更优时才更新数据
                val updatedDiamond = max(newDiamond.toLong(), currentDiamond)
                val updatedRank = if (newRank != 0 && (currentRank == 0L || newRank < currentRank)) {
                    newRank.toLong()
                } else {
                    currentRank
                }
                
                // 更新 RankListStarBean 对象
                val updatedData = RankListStarBean(
                    self = RankItemStarBean(
                        score = updatedDiamond,
                        rank = updatedRank
                    )
                )
                
                superStarRankState.emit(updatedData)
                
                SuperStarLogger.logInfo(
                    "updateSuperStarRankData: updated - " +
                    "diamond=$updatedDiamond (new=$newDiamond, old=$currentDiamond), " +
                    "rank=$updatedRank (new=$newRank, old=$currentRank)"
                )
                
            } catch (e: Throwable) {
                SuperStarLogger.logError("updateSuperStarRankData error: ${e.message}", e)
            }
        }
    }
    
    /**
     * 更新降级防守任务进度（只在数值更大时更新）
     * 
     * @param amount 要更新的目标值
     */
    fun updateRelegationTaskProgress(amount: Int) {
        viewModelScope.launchSafe {
            try {
                // Progress cannot be applied before requestRelegationTask has emitted non-null
                // task data.
                val currentData = relegationTaskState.value ?: run {
                    SuperStarLogger.logWarning("updateRelegationTaskProgress: skipped - _relegationTaskUIData is null")
                    return@launchSafe
                }
                
                // Example: with current 30 and total 50, amount 25 is skipped, amount 40 gives 40,
                // and amount 80 is clamped to 50.
                val newValue = amount.toLong()
                val currentProgress = currentData.currentProgress
                
                // 只在数值更大时更新
                if (newValue <= currentProgress) {
                    SuperStarLogger.logInfo(
                        "updateRelegationTaskProgress: skipped - new value not greater " +
                        "(new=$newValue, current=$currentProgress)"
                    )
                    return@launchSafe
                }
                
                // 数值更大，更新进度（不超过目标值）
                val finalValue = minOf(newValue, currentData.totalProgress)
                // copy keeps every other task field and changes only currentProgress.
                val updatedData = currentData.copy(currentProgress = finalValue)
                
                relegationTaskState.emit(updatedData)
                
                SuperStarLogger.logInfo(
                    "updateRelegationTaskProgress: updated - value=$finalValue " +
                    "(new=$newValue, old=$currentProgress, target=${currentData.totalProgress})"
                )
                
            } catch (e: Throwable) {
                SuperStarLogger.logError("updateRelegationTaskProgress error: ${e.message}", e)
            }
        }
    }
}
