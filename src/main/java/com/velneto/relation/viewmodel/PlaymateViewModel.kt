/*
 * Loads relation data through RelationApi and publishes each outcome into WrapLivedata fields that
 * observers read. The three paged loaders (loadPlaymates, loadRecommends, loadMore) each keep
 * their own page counter. A refresh resets the counter to 1, and a page that returns at least one
 * item advances it. All three paged loaders post into playmateList, with isRefresh set so
 * observers can tell a reload from a further page. Successful loads in loadPlaymates,
 * loadRecommends and fetchRecommendList also pass their items to addRefuseData, which registers
 * entries with RefuseAddPlaymateTask off the main thread.
 */
package com.velneto.relation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.utils.sound.AnalyticsTracker2
import androidx.lifecycle.ViewModel
import app.auth5.AuthManager
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.core.uikit.dialog.LoadingDialog
import app.date.TimeUtils
import guide.StrongGuideManager
import app.log2.LogFacade
import relation.playmate.RefuseAddPlaymateTask
import relation.RelationApi
import app.router2.Router

class PlaymateViewModel : ViewModel() {
    /**
     * Used only by loadMore. It is set before the request is enqueued and cleared in the finally
     * block of every callback, or when a synchronous exception occurs. While a request is pending,
     * further loadMore calls return at once.
     */
    private var loading: Boolean = false
    val playmateList = WrapLivedata<PlaymateListBean>()
    val recommendList = WrapLivedata<PlaymateListBean>()
    val playmateItems = WrapLivedata<List<PlaymateItemBean>>()
    var friendFollow = WrapLivedata<FriendFollowBean>()
    var stealResult = WrapLivedata<StealMineResultBean>()
    /**
     * Next page to request for each paged loader. A refresh sets it back to 1.
     */
    private var recommendPage = 1;
    private var playmatePage = 1;
    private var pendingPage = 1;
    /**
     * Updated only by a successful fetchFriendFollow; it becomes 0 when the response data is null.
     */
    var friendCount = 0;

    // Hands members whose add-playmate time is limited over to the refuse task.
    private fun addRefuseData(list: List<PlaymateItemBean>?) {
        // Runs on Dispatchers.IO in GlobalScope, so this work is not cancelled when the ViewModel
        // is cleared. A null list does nothing, and a list with no matching members skips
        // addEntries.
        GlobalScope.launchSafe(Dispatchers.IO) {
            list?.asSequence()
                ?.filter { member: com.alrivio.core.common.data.relation.PlaymateItemBean ->
                    member.isLimitAddPlaymateTime()
                }
                ?.mapNotNull { member: com.alrivio.core.common.data.relation.PlaymateItemBean ->
                    member.id?.let {
                        // mapNotNull drops members whose id is null. Each entry carries the
                        // member's appliedAt and agreeDeadline alongside the id.
                        RefuseAddPlaymateTask.Entry(
                            it,
                            member.appliedAt,
                            member.agreeDeadline,
                        )
                    }
                }
                ?.toList()
                ?.takeIf { list: List<RefuseAddPlaymateTask.Entry> ->
                    list.isNotEmpty()
                }?.let { newMembers: List<RefuseAddPlaymateTask.Entry> ->
                    RefuseAddPlaymateTask.addEntries(newMembers)
                }
        }
    }

    fun loadPlaymates(refresh: Boolean) {
        if (refresh) playmatePage = 1
        // The room id comes back from the router as an untyped value. Anything that is not an Int
        // falls back to 0.
        val roomId = (Router.navigate2("/get/room_id") as? Int ?: 0)
        val request = NetworkManager.createService(RelationApi::class.java).fetchList(roomId, playmatePage, 100, true)
        request.enqueueApi {
            // Null data is replaced with an empty bean, so observers always receive a value
            // carrying the isRefresh flag.
            onSuccess = { _, data: PlaymateListBean? ->
                val playmates = data ?: PlaymateListBean()
                playmates.isRefresh = refresh

                if ((playmates.list?.size ?: 0) > 0) {
                    // For example, if page 1 returns 20 items, the next call asks for page 2. An
                    // empty page leaves the counter unchanged, so the next call repeats the same
                    // page.
                    playmatePage += 1
                }

                playmateList.postValue(playmates)
                AnalyticsTracker2.trackGuideContent("6-2-54")
                addRefuseData(data?.list)
            }

            // onError and onFailure both post an empty bean tagged with the refresh flag. Only the
            // tracked code differs between them.
            onError = { _, _ ->
                playmateList.postValue(PlaymateListBean().apply { this.isRefresh = refresh })
                AnalyticsTracker2.trackGuideContent("6-2-55")
            }

            onFailure = { _, _ ->
                playmateList.postValue(PlaymateListBean().apply { this.isRefresh = refresh })
                AnalyticsTracker2.trackGuideContent("6-2-56")
            }
        }
    }

    fun loadRecommends(refresh: Boolean) {
        if (refresh) recommendPage = 1
        val roomId = (Router.navigate2("/get/room_id") as? Int ?: 0)
        // Follows the same flow as loadPlaymates, but uses recommendPage and passes 110 as the
        // third argument. Results are posted to playmateList, not to recommendList.
        val request = NetworkManager.createService(RelationApi::class.java).fetchList(roomId, recommendPage, 110, true)
        request.enqueueApi {
            onSuccess = { _, data: PlaymateListBean? ->
                val playmates = data ?: PlaymateListBean()
                playmates.isRefresh = refresh

                if ((playmates.list?.size ?: 0) > 0) {
                    recommendPage += 1
                }

                playmateList.postValue(playmates)
                AnalyticsTracker2.trackGuideContent("6-2-51")
                addRefuseData(data?.list)
            }

            onError = { _, _ ->
                playmateList.postValue(PlaymateListBean().apply { this.isRefresh = refresh })
                AnalyticsTracker2.trackGuideContent("6-2-52")
            }

            onFailure = { _, _ ->
                playmateList.postValue(PlaymateListBean().apply { this.isRefresh = refresh })
                AnalyticsTracker2.trackGuideContent("6-2-53")
            }
        }
    }

    fun loadMore(refresh: Boolean) {
        try {
            if (loading) return
            loading = true

            if (refresh) pendingPage = 1
            // A dialog is created only when StrongGuideManager.isFeatureDisabled is true. Every
            // callback dismisses it if it exists.
            val dialog =
                if (StrongGuideManager.isFeatureDisabled) LoadingDialog.newInstance(
                    false,
                    false
                ) else null

            val request = NetworkManager.createService(RelationApi::class.java).fetchPending(pendingPage)
            request.enqueueApi {
                onSuccess = { _, data: PlaymateListBean? ->
                    try {
                        val commonType = data ?: PlaymateListBean()
                        commonType.isRefresh = refresh

                        // Turns the relative remainSeconds into an absolute end time in seconds.
                        // For example, if currentMillis is 5_000_500, currentSeconds is 5_000, and
                        // a remainSeconds of 90 gives redPacketCanStealEndTs = 5_090.
                        val currentSeconds = TimeUtils.currentMillis() / 1000
                        for (item in commonType.list ?: emptyList()) {
                            item.redPacketCanStealEndTs =
                                item.remainSeconds + currentSeconds
                        }

                        if ((commonType.list?.size ?: 0) > 0) {
                            pendingPage += 1
                        }

                        playmateList.postValue(commonType)
                        AnalyticsTracker2.trackGuideContent("6-2-57")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // runCatching keeps a failed dismiss from skipping the reset of loading on
                        // the next line. Without that reset, every later loadMore call would
                        // return early.
                        runCatching { dialog?.dismissAllowingStateLoss() }
                        loading = false
                    }
                }

                // Errors and failures post an empty bean with the refresh flag and leave
                // pendingPage unchanged.
                onError = { _, _ ->
                    try {
                        playmateList.postValue(PlaymateListBean().apply { this.isRefresh = refresh })
                        AnalyticsTracker2.trackGuideContent("6-2-58")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        runCatching { dialog?.dismissAllowingStateLoss() }
                        loading = false
                    }
                }

                onFailure = { _, _ ->
                    try {
                        playmateList.postValue(PlaymateListBean().apply { this.isRefresh = refresh })
                        AnalyticsTracker2.trackGuideContent("6-2-59")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        runCatching { dialog?.dismissAllowingStateLoss() }
                        loading = false
                    }
                }
            }
        } catch (e: Exception) {
            // Covers exceptions thrown before or during enqueueing. Resetting loading here keeps
            // later calls from being blocked.
            e.printStackTrace()
            loading = false
        }
    }

    fun fetchFriendFollow() {
        // With no user id, no request is made and nothing is posted.
        val userId = AuthManager.getUserId() ?: return

        val request = NetworkManager.createService(RelationApi::class.java).fetchFriendFollow(userId)
        request.enqueueApi {
            onSuccess = { _, data: FriendFollowBean? ->
                friendCount = data?.friendCount ?: 0
                friendFollow.postValue(data)
            }
            // Errors and failures are ignored, so friendFollow and friendCount keep their previous
            // values.
            onError = { _, _ ->
            }
            onFailure = { _, _ ->
            }
        }
    }

    fun fetchRecommendList() {
        val roomId = (Router.navigate2("/get/room_id") as? Int ?: 0)
        // Sends page 0 and false as the last argument. This call is not paged and touches no page
        // counter.
        val request = NetworkManager.createService(RelationApi::class.java).fetchList(roomId, 0, 100, false)
        request.enqueueApi {
            // Every returned item gets itemViewType 1 before the list is posted to recommendList.
            // Errors and failures post an empty bean instead.
            onSuccess = { _, data: PlaymateListBean? ->
                val playmates = data ?: PlaymateListBean()
                playmates.list?.forEach { it.itemViewType = 1 }
                recommendList.postValue(playmates)
                addRefuseData(data?.list)
            }

            onError = { _, _ ->
                recommendList.postValue(PlaymateListBean())
            }

            onFailure = { _, _ ->
                recommendList.postValue(PlaymateListBean())
            }
        }
    }

    fun stealMine(requestBean: PlaymateItemBean?, popUpSteal: Boolean) {
        // A null requestBean sends a null id to the API.
        val request = NetworkManager.createService(RelationApi::class.java).stealMine(requestBean?.id, popUpSteal)
        request.enqueueApi {
            // Copies the item's id and its animation start point and rect onto the server result,
            // marks stealSuccess, and posts it. When data is null, a null value is posted.
            onSuccess = { _, data: StealMineResultBean? ->
                data?.id = requestBean?.id
                data?.animStartPoint = requestBean?.animStartPos
                data?.animStartRect = requestBean?.animStartRect
                data?.stealSuccess = true
                stealResult.postValue(data)
            }

            // Builds a local result instead, with the same id and animation fields and
            // mineCanSteal set to false. stealSuccess stays at the bean's default.
            onError = { _, _ ->
                val result = StealMineResultBean()
                result.id = requestBean?.id
                result.animStartPoint = requestBean?.animStartPos
                result.animStartRect = requestBean?.animStartRect
                result.mineCanSteal = false
                stealResult.postValue(result)
            }

            // A failure only logs a message. stealResult is not updated, so observers receive
            // nothing for this call.
            onFailure = { _, _ ->
                LogFacade.i(
                    "TAG",
                    "stealMine: onFailure"
                )
            }
        }
    }
}
