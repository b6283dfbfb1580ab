package com.fennevik.rank_list.viewmodel

import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.cydanix.feature.common.bean.bean.RankListBean
import com.fennevik.rank_list.api.RankListApi
import com.fennevik.rank_list.bean.RankHeaderAnchorItemBean
import com.fennevik.rank_list.bean.RankHeaderBadgeBean
import com.fennevik.rank_list.bean.RankHeaderCharmBean
import com.fennevik.rank_list.bean.RankHeaderCpItemBean
import com.fennevik.rank_list.bean.RankHeaderGameBean
import com.fennevik.rank_list.bean.RankHeaderRichManBean
import com.fennevik.rank_list.bean.RankHeaderRoomTransactionBean
import com.fennevik.rank_list.bean.RankListAnchorBean
import com.fennevik.rank_list.bean.RankListBadgeBean
import com.fennevik.rank_list.bean.RankListCharmBean
import com.fennevik.rank_list.bean.RankListCpBean
import com.fennevik.rank_list.bean.RankListFamilyBean
import com.fennevik.rank_list.bean.RankListGameBean
import com.fennevik.rank_list.bean.RankListRichManBean
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import retrofit2.Call

/**
 * Loads the rank lists page by page. A refresh asks for page 1 and puts the first three entries
 * into the bean's podium (headerItem), leaving the rest in list; a later page is posted as it
 * comes. Every result is posted, a failed one as null, so the screens can stop their spinners.
 */
class RankListViewModel : ViewModel() {

    private val api: RankListApi by lazy { NetworkManager.createService(RankListApi::class.java) }

    /** The next page of each list (key: list and rank type). */
    private val nextPages = HashMap<String, Int>()

    /** Anchor list. */
    val rankData = WrapLivedata<RankListAnchorBean?>()

    /** Rich man ("magnate") list. */
    val rankLiveData = WrapLivedata<RankListRichManBean?>()

    /** Gift flow of one room. */
    val roomTransactionLiveData = WrapLivedata<RankListRoomTransactionBean?>()

    /** Game list. */
    val rankListLiveData = WrapLivedata<RankListGameBean?>()

    /** Family rank (rooms of families). */
    val familyRankLiveData = WrapLivedata<RankListFamilyBean?>()

    /** The room list's rank banners; a failed load posts null. */
    private val roomListRankLiveData = WrapLivedata<RankListBean?>()

    private val charmLiveData = WrapLivedata<RankListCharmBean?>()
    private val cpLiveData = WrapLivedata<RankListCpBean?>()
    private val badgeLiveData = WrapLivedata<RankListBadgeBean?>()

    /** Charm list. */
    @JvmName("getCharmRankLiveData")
    fun getRankLiveData(): WrapLivedata<RankListCharmBean?> = charmLiveData

    fun getCpRankLiveData(): WrapLivedata<RankListCpBean?> = cpLiveData

    fun rankListData(): WrapLivedata<RankListBean?> = roomListRankLiveData

    /** Loads the room list's rank banners (one request, no pages) into [rankListData]. */
    fun refreshRankList() {
        api.getRoomListRankBanner().enqueueApi(autoHandleError = false) {
            onSuccess { _, data -> roomListRankLiveData.postValue(data) }
            onError { _, _ -> roomListRankLiveData.postValue(null) }
            onFailure { _, _ -> roomListRankLiveData.postValue(null) }
        }
    }

    fun getBadgeRankData(): WrapLivedata<RankListBadgeBean?> = badgeLiveData

    fun loadRank(rankType: Int, isRefresh: Boolean) {
        load("anchor_$rankType", isRefresh, rankData, { page -> api.getAnchorRank(rankType, page) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderAnchorItemBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    fun loadRank(roomId: String?, isRefresh: Boolean) {
        load("room_$roomId", isRefresh, roomTransactionLiveData, { page -> api.getRoomTransactions(roomId, page, PAGE_SIZE) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderRoomTransactionBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    fun loadRankList(rankType: Int, isRefresh: Boolean) {
        load("magnate_$rankType", isRefresh, rankLiveData, { page -> api.getRichManRank(rankType, page) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderRichManBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    fun loadCharmRankList(rankType: Int, isRefresh: Boolean) {
        load("charm_$rankType", isRefresh, charmLiveData, { page -> api.getCharmRank(rankType, page) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderCharmBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    fun loadGameRankList(rankType: Int, isRefresh: Boolean) {
        load("game_$rankType", isRefresh, rankListLiveData, { page -> api.getGameRank(rankType, page) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderGameBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    fun loadCpRankList(rankType: Int, isRefresh: Boolean) {
        load("cp_$rankType", isRefresh, cpLiveData, { page -> api.getCpRank(rankType, page) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderCpItemBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    fun loadRankData(rankType: Int, isRefresh: Boolean) {
        load("badge_$rankType", isRefresh, badgeLiveData, { page -> api.getBadgeRank(rankType, page) }) { bean ->
            val top = bean.list.orEmpty()
            bean.headerItem = RankHeaderBadgeBean(top.getOrNull(0), top.getOrNull(1), top.getOrNull(2))
            bean.list = ArrayList(top.drop(3))
        }
    }

    /** The family rank keeps its top rooms in the list (its screen has no podium). */
    fun loadFamilyRankList(roomId: String?, isRefresh: Boolean) {
        load("family_$roomId", isRefresh, familyRankLiveData, { page -> api.getFamilyRank(roomId, page) }) { }
    }

    /**
     * Requests the page due for [key] (page 1 on a refresh), marks the bean with [isRefresh],
     * lets [podium] split a refreshed page, advances the page and posts the bean to [target].
     */
    private fun <B : Any> load(
        key: String,
        isRefresh: Boolean,
        target: WrapLivedata<B?>,
        request: (page: Int) -> Call<ResponseBaseBean<B>>,
        podium: (B) -> Unit
    ) {
        val page = if (isRefresh) 1 else nextPages[key] ?: 1
        request(page).enqueueApi(autoHandleError = false) {
            onSuccess { _, data ->
                if (data != null) {
                    markRefresh(data, isRefresh)
                    if (isRefresh) podium(data)
                    nextPages[key] = page + 1
                }
                target.postValue(data)
            }
            onError { _, _ -> target.postValue(null) }
            onFailure { _, _ -> target.postValue(null) }
        }
    }

    private fun markRefresh(bean: Any, isRefresh: Boolean) {
        when (bean) {
            is RankListAnchorBean -> bean.isRefresh = isRefresh
            is RankListRichManBean -> bean.isRefresh = isRefresh
            is RankListRoomTransactionBean -> bean.isRefresh = isRefresh
            is RankListGameBean -> bean.isRefresh = isRefresh
            is RankListCharmBean -> bean.isRefresh = isRefresh
            is RankListCpBean -> bean.isRefresh = isRefresh
            is RankListBadgeBean -> bean.isRefresh = isRefresh
            is RankListFamilyBean -> bean.isRefresh = isRefresh
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
