/*
 * Keeps an in-memory list of intimacy relations between pairs of users and fills it from a network
 * request. queryPairRelation answers from the list when a pair matches in either order, otherwise
 * it fetches and merges the result; loadRelations replaces the whole list with a fresh fetch. All
 * network results pass through updateCacheRelations, which adds new pairs or overwrites matching
 * ones, and removeCacheByIds drops entries by user id.
 */
package app.dranolor.floatview

import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 亲密关系缓存
 */
object IntimacyRelationCache {

    private val TAG = IntimacyRelationCache::class.java.simpleName

    /**
     * Each item is taken as one pair, with the two users read from the first and last uids.
     */
    private val mCacheRelations: MutableList<PersonIntimacyRelationItem> = mutableListOf()

    /**
     * 刷新亲密关系
     * @param ids List<String>   约定本类型参数都不可为null,如果为null,不进行请求,请求逻辑实现者校验
     * @param cb ((Boolean, List<PersonIntimacyRelationItem>?) -> Unit)?
     */
    private fun fetchRelations(ids: List<String>?, cb: ((Boolean, List<PersonIntimacyRelationItem>?) -> Unit)?) {
        // A null or empty list sends no request; cb gets a failure, so callers still rebind.
        if (ids.isNullOrEmpty()) {
            cb?.invoke(false, null)
            return
        }
        val id_strs = mutableListOf<String>()
        ids?.forEach { id ->
            // 转义反斜杠和引号，避免破坏 JSON 结构
            id_strs.add("\"${id.replace("\\", "\\\\").replace("\"", "\\\"")}\"")
        }
        // For ids ["a", "b"] the list's text form gives {"target_ids":["a", "b"]}, since each id
        // was already quoted.
        val json = "{\"target_ids\":${id_strs}}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val dranoLorApi = NetworkManager.createService(DranoLorApi::class.java)
        dranoLorApi.getPersonIntimacyOnMic(body)
            .enqueueApi(false) {
                setOnSuccess { call, result ->
                    cb?.invoke(true, result)
                }
                setOnFailure { call, t ->
                    cb?.invoke(false, null)
                }
                setOnError { call, result ->
                    cb?.invoke(false, null)
                }
            }
    }

    /**
     * 移除缓存 ids 为null, 直接清空缓存,否则作为条件遍历删除缓存
     * @param ids List<String>?
     */
    fun removeCacheByIds(ids: List<String>? = null) {
        if (ids.isNullOrEmpty()) {
            mCacheRelations.clear()
        } else {
            // Drops every relation in which either user is one of the given ids; null or an empty
            // list clears all.
            mCacheRelations.removeAll { (ids.contains(it.uids.first()) || ids.contains(it.uids.last())) }
        }
    }

    /**
     * 查询pair玩家之间的关系并回调
     * first: 请求关系成功与否或者数据异常
     * second: 是否走缓存(是否网络刷新)
     * third: pair玩家之间的关系
     * @param pairMembers Pair<DranoLorMember?, DranoLorMember?>
     * @param cb (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit
     */
    fun queryPairRelation(pairMembers: Pair<DranoLorMember?, DranoLorMember?>, cb: (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit) {
        // Matched by member_id in both orders, so a pair stored as (x, y) also answers a query for
        // (y, x).
        mCacheRelations.forEach { item ->
            if (pairMembers.first?.member_id == item.uids.first() && pairMembers.second?.member_id == item.uids.last()) {
                cb.invoke(true, true, item)
                return
            }
            if (pairMembers.first?.member_id == item.uids.last() && pairMembers.second?.member_id == item.uids.first()) {
                cb.invoke(true, true, item)
                return
            }
        }
        // A missing member becomes an empty string, so the list is never empty and a request is
        // always sent.
        fetchRelations(
            listOf(
                pairMembers.first?.id ?: "",
                pairMembers.second?.id ?: ""
            )
        ) { success, data ->
            if (success) {
                updateCacheRelations(data)
                // Only the first returned relation reaches the callback; the rest still go into
                // the cache.
                cb?.invoke(true, false, data?.firstOrNull())
            } else {
                cb?.invoke(false, false, null)
            }
        }
    }

    /**
     * 加载亲密关系
     * @param ids List<String>   约定本类型参数都不可为null,如果为null,不进行请求,请求逻辑实现者校验
     * @param cb (Boolean, List<PersonIntimacyRelationItem>?) -> Unit
     */
    fun loadRelations(ids: List<String>?, cb: (Boolean, List<PersonIntimacyRelationItem>?) -> Unit) {
        fetchRelations(ids) { success, data ->
            if (success) {
                // Clearing first makes the cache hold just this response; the callback then gets
                // the cache list itself, not a copy.
                mCacheRelations.clear() // 先清空缓存
                updateCacheRelations(data) // 再更新缓存
                cb?.invoke(true, mCacheRelations)
            } else {
                cb?.invoke(false, null)
            }
        }
    }

    /**
     * 更新亲密关系缓存数据
     * @param personsIntimacyRelations List<PersonIntimacyRelationItem>
     */
    private fun updateCacheRelations(personsIntimacyRelations: List<PersonIntimacyRelationItem>?) {
        LogFacade.info(TAG, "updateCacheRelations:before: personsIntimacyRelations = ${personsIntimacyRelations}, mCacheRelations = ${mCacheRelations}")
        personsIntimacyRelations?.forEach { pair ->
            //更新关系数组
            if (pair.uids.size == 2) {
                // If several cached items match, the last index found is the one replaced.
                var posIndexOnCache = -1
                mCacheRelations.forEachIndexed { index, item ->
                    if ((item.uids.first() == pair.uids.first() && item.uids.last() == pair.uids.last()) || item.uids.first() == pair.uids.last() && item.uids.last() == pair.uids.first()) {
                        posIndexOnCache = index
                    }
                }
                if (posIndexOnCache == -1) {
                    mCacheRelations.add(pair) // 不存在则追加
                } else {
                    mCacheRelations[posIndexOnCache] = pair // 已存在则更新
                }
            }
        }
        LogFacade.info(TAG, "updateCacheRelations:after: mCacheRelations = ${mCacheRelations}")
    }
}
