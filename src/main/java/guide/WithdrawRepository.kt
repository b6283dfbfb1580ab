/*
 * Decides whether the current user can make a first-time 0.1 withdrawal or see its animation, by
 * fetching withdraw info for the profile's ISO code (falling back to "EG") and checking its
 * scoreToCoin entries. A per-user boolean in fallback storage, keyed by user ID, makes both checks
 * return false before any request once it is set. hasFirstTimeScore sets that flag when no
 * first-time 0.1 entry exists. Task info is fetched separately and checked for the task with id 3.
 */
package guide

import api.MiningApiService
import app.auth5.AuthManager
import com.alrivio.core.common.data.miner.WithdrawRedPacketsInfoBean
import com.alrivio.core.common.data.miner.WithdrawRedPacketsInfoBeanV2
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.storage.mmkv.StorageManager

class WithdrawRepository {

    // 检查是否有0.1的提币资格
    fun hasFirstTimeAvailableScore(response: WithdrawRedPacketsInfoBean): Boolean {
        // Uses exact double equality, so only a score equal to 0.1 matches; a null scoreToCoin
        // list gives false.
        return response.scoreToCoin?.any { it.score == 0.1 && it.firstTime && it.available }
            ?: false
    }

    // 检查是否有0.1的提币资格
    fun hasFirstTimeScore(response: WithdrawRedPacketsInfoBean): Boolean {
        val result = response.scoreToCoin?.any { it.score == 0.1 && it.firstTime } ?: false
        // Unlike the check above, availability is not required here; with no first-time 0.1 entry
        // at all, the flag is stored so every later canWithdraw and canShowWithdrawAnim call
        // returns false.
        if (!result) {
            saveWithdrawnFlag()
        }
        return result
    }

    /**
     * 判断第三个任务是否完成
     */
    fun isTaskThreeComplete(bean: WithdrawTasksInfoBean?): Boolean {
        bean ?: return false
        // A list without a task of id 3 gives false.
        return bean.taskInfos.firstOrNull { it.id == 3 }?.isComplete ?: false
    }


    // 第一次提币动画
    suspend fun canShowWithdrawAnim(scope: CoroutineScope): Boolean {
        // Checking the stored flag first skips the network request entirely.
        if (readWithdrawnFlag()) return false

        var data: WithdrawRedPacketsInfoBean? = null
        val request = scope.async {
            val iso =
                AuthManager.getMemberManager().getUserProfile().iso_code ?: "EG"
            MiningApiService.getInstance().getWithdrawInfo(iso)
        }
        try {
            request.await().also {
                data = it
            }
            return data?.let { hasFirstTimeAvailableScore(it) } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    // 第一次提币
    suspend fun canWithdraw(scope: CoroutineScope): Boolean {
        if (readWithdrawnFlag()) return false

        var data: WithdrawRedPacketsInfoBean? = null
        val request = scope.async {
            val iso =
                AuthManager.getMemberManager().getUserProfile().iso_code ?: "EG"
            MiningApiService.getInstance().getWithdrawInfo(iso)
        }
        try {
            request.await().also {
                data = it
            }
            return data?.let { hasFirstTimeScore(it) } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Does not consult the flag, and exceptions from the request propagate to the caller.
     */
    suspend fun getWithdrawInfoV2(scope: CoroutineScope): WithdrawRedPacketsInfoBeanV2? {
        var data: WithdrawRedPacketsInfoBeanV2? = null
        scope.async {
            val iso =
                AuthManager.getMemberManager().getUserProfile().iso_code ?: "EG"
            MiningApiService.getInstance().getWithdrawInfoV2(iso)
        }.await().also {
            data = it
        }
        return data
    }

    /**
     * 添加伙伴任务是否完成
     */
    suspend fun isCompletedAddPlaymateTask(): Boolean {
        return MiningApiService.getInstance().getWithdrawTasksInfo()
            .let { isTaskThreeComplete(it) }
    }


    companion object {

        var isEnabled = true


        fun buildKey(): String {
            val userId = AuthManager.getUserId()
            // Appending the user ID gives each account its own flag.
            return "key_mining_has_withdraw_1" + userId
        }

        fun readWithdrawnFlag(): Boolean {
            return StorageManager.getFallbackStorage().getBoolean(buildKey(), false)
        }

        /**
         * Only hasFirstTimeScore calls this, and it only ever writes true.
         */
        private fun saveWithdrawnFlag() {
            StorageManager.getFallbackStorage().put(buildKey(), true)
        }
    }
}
