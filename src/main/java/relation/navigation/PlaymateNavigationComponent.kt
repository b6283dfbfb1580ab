/*
 * Manages two floating guide buttons over the playmate RecyclerView: one points to the first item
 * whose itemViewType is 1, the other to the first item that can have its red packet stolen.
 * bindView must be called first; it stores the binding that every other method reads, wires the
 * click handlers and starts a red packet retry loop. The tryShow methods search the adapter items
 * and either hand a guide step to HomeWeakGuideController or dismiss it. Each step carries a
 * canShow check that calls back into this class, and clicking a button scrolls to the remembered
 * bean.
 */
package relation.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.guide.GuideStep
import app.guide.HomeWeakGuideController
import app.log2.LogFacade

import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.databinding.FragmentRelationPlaymateMainBinding

import guide.MiningGameRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import kotlin.math.min

class PlaymateNavigationComponent {

    /**
     * Set by the show methods and read by the click handlers. While null, findPosition yields -1
     * unless the list holds a null, so the click only dismisses the guide.
     */
    private var addPlaymateBean: PlaymateItemBean? = null
    private var redPacketBean: PlaymateItemBean? = null

    /**
     * Assigned in bindView. While null, the visible range is NO_POSITION, the adapter is absent,
     * searches find nothing and the show methods produce no step.
     */
    private var binding: FragmentRelationPlaymateMainBinding? = null

    /**
     * Both ends fall back to NO_POSITION (-1) when the binding or a LinearLayoutManager is
     * missing; callers treat a negative first value as nothing visible.
     */
    private fun getVisiblePositionRange(): Pair<Int, Int> {
        val layoutManager = binding?.rvList?.layoutManager as? LinearLayoutManager
        val first = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val last = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        return first to last
    }

    /**
     * Check passed to the invite guide step. It is true only when an itemViewType 1 item exists,
     * no such item is on screen, and the saved mining level is at least 3; at level 2 it returns
     * false even if the item is off screen.
     */
    private suspend fun canShowAddPlaymateNavigation(): Boolean {
        val (position, addPlaymateData) = findAddPlaymateData(getAdapter()?.items)
        val miningLevel = MiningGameRepository.MiningLevelStore.getSavedLevel()
        val showLevel = miningLevel >= 3
        return if (position >= 0 && addPlaymateData != null) {
            !hasAddPlaymateDataShowing() && showLevel
        } else {
            false
        }
    }

    private suspend fun canShowRedPacketNavigation(): Boolean {
        // A null binding gives null here, not false, so it does not return early; the search then
        // finds nothing. The red packet guide needs mining level 4 or more.
        if (binding?.root?.isShown == false) return false
        val (position, redPacketData) = findCanStealData(getAdapter()?.items)
        val miningLevel = MiningGameRepository.MiningLevelStore.getSavedLevel()
        val showLevel = miningLevel >= 4
        return if (position >= 0 && redPacketData != null) {
            !hasRedPacketDataShowing() && showLevel
        } else {
            false
        }
    }

    fun hideAddPlaymateNavigation() {
        HomeWeakGuideController.dismissByType(GuideStep.FriendInviteStep::class)
    }

    private fun hideRedPacketNavigation() {
        HomeWeakGuideController.dismissByType(GuideStep.FriendPickStep::class)
    }

    /**
     * Runs on the IO dispatcher. Returns the index and item of the first element with itemViewType
     * 1, or NO_POSITION to null when the list is null or has no match.
     */
    suspend fun findAddPlaymateData(list: List<PlaymateItemBean>?) = withContext(Dispatchers.IO) {
        val addPlaymateData = list?.indexOfFirst { it.itemViewType == 1 }
        if (null != addPlaymateData && addPlaymateData >= 0) {
            return@withContext addPlaymateData to list?.get(addPlaymateData)
        } else {
            return@withContext RecyclerView.NO_POSITION to null
        }
    }

    /**
     * Same search as findAddPlaymateData, matching on canStealRedPacket instead of the view type.
     */
    suspend fun findCanStealData(list: List<PlaymateItemBean>?) = withContext(Dispatchers.IO) {
        val canStealIndex = list?.indexOfFirst { it.canStealRedPacket() }
        if (null != canStealIndex && canStealIndex >= 0) {
            return@withContext canStealIndex to list?.get(canStealIndex)
        } else {
            return@withContext RecyclerView.NO_POSITION to null
        }
    }

    /**
     * Looks the bean up by equality in the current items, so the index reflects the list at click
     * time. min caps it at the last index; an absent bean, an empty list or a missing adapter all
     * give -1.
     */
    private suspend fun findPosition(bean: PlaymateItemBean?) = withContext(Dispatchers.IO) {
        getAdapter()?.let {
            val index = it.items.indexOf(bean)
            min(index, it.items.size - 1)
        } ?: -1
    }

    private fun getAdapter() = binding?.rvList?.adapter as? PlaymateMainPageAdapter

    /**
     * The visible range is read before switching to IO; only the position lookups run on the
     * caller's thread. The first<=second test guards the range, and with first 2 and last 5 only
     * items 2 to 5 are checked.
     */
    private suspend fun hasAddPlaymateDataShowing(): Boolean {
        val visibleRange = getVisiblePositionRange()
        return withContext(Dispatchers.IO) {
            getAdapter()?.items?.let {
                visibleRange.first >= 0 && visibleRange.first <= visibleRange.second
                        && (visibleRange.first..visibleRange.second).any { index ->
                    it[index].itemViewType == 1
                }
            } ?: false
        }
    }

    private suspend fun hasRedPacketDataShowing(): Boolean {
        val visibleRange = getVisiblePositionRange()
        return withContext(Dispatchers.IO) {
            getAdapter()?.items?.let {
                visibleRange.first >= 0 && visibleRange.first <= visibleRange.second
                        && (visibleRange.first..visibleRange.second).any { index ->
                    it[index].canStealRedPacket()
                }
            } ?: false
        }
    }

    /**
     * Returns true only when the target lies strictly above the first visible row. Without a
     * LinearLayoutManager it returns false, so the caller takes the downward branch.
     */
    fun isAboveFirstVisible(recycleView: RecyclerView, targetPosition: Int): Boolean {
        val layoutManager = recycleView.layoutManager as? LinearLayoutManager ?: return false
        // 获取当前第一个可见位置
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        return targetPosition < firstVisiblePosition
    }

    /**
     * Negative positions do nothing. When scrolling down, two extra items are added, capped at the
     * last index: target 8 in a 10-item list scrolls to min(10, 9) = 9.
     */
    private fun scrollToPositionSmart(recyclerView: RecyclerView, position: Int) {
        if (position >= 0) {
            if (isAboveFirstVisible(recyclerView, position)) {
                LogFacade.debug(TAG, "onCreateView: 向上滚")
                // 向上滚动：直接滚动到目标位置
                recyclerView.scrollToPosition(position)
            } else {
                // 向下滚动：多滚两项，且不超出列表末尾
                LogFacade.debug(TAG, "onCreateView: 向下滚")
                getAdapter()?.items?.let { list ->
                    recyclerView.scrollToPosition(min(position + 2, list.size - 1))
                }
            }
        }
    }

    /**
     * The produced step pairs the invite view with canShowAddPlaymateNavigation; with no binding,
     * only the bean is stored.
     */
    fun showAddPlaymateNavigation(scope: CoroutineScope, findData: PlaymateItemBean) {
        addPlaymateBean = findData
        binding?.let {
            HomeWeakGuideController.produce(
                GuideStep.FriendInviteStep(it.addPlaymateNavigation, ::canShowAddPlaymateNavigation)
            )
        }
    }

    /**
     * Same as showAddPlaymateNavigation, producing FriendPickStep with the red packet view and its
     * check.
     */
    fun showRedPacketNavigation(scope: CoroutineScope, findData: PlaymateItemBean) {
        redPacketBean = findData
        binding?.let {
            HomeWeakGuideController.produce(
                GuideStep.FriendPickStep(it.redPacketNavigation, ::canShowRedPacketNavigation)
            )
        }
    }

    /**
     * Click handlers run in the given lifecycle's scope. The retry loop uses the view lifecycle
     * owner's scope, so it ends when that scope is cancelled.
     */
    fun bindView(binding: FragmentRelationPlaymateMainBinding, lifecycle: Lifecycle, viewLifecycleOwner: LifecycleOwner) {
        this.binding = binding

        val rvList = binding.rvList
        binding.redPacketNavigation.setOnNoDoubleClickListener {
            lifecycle.coroutineScope.launchSafe {
                val position = findPosition(redPacketBean)
                scrollToPositionSmart(rvList, position)
                hideRedPacketNavigation()
            }
        }
        binding.addPlaymateNavigation.setOnNoDoubleClickListener {
            lifecycle.coroutineScope.launchSafe {
                val position = findPosition(addPlaymateBean)
                scrollToPositionSmart(rvList, position)
                hideAddPlaymateNavigation()
            }
        }
        // 每 22s 尝试一次显示导航
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // The first attempt comes after 22 seconds, not at bind time. This loop retries only
            // the red packet guide.
            while (isActive) {
                delay(22_000)
                tryShowRedPacketNavigation(lifecycle)
            }
        }
    }

    fun tryShowAddPlaymateNavigation(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launchSafe {
            // Waits 500 ms before reading the items and the visible range. The mining level is not
            // checked here; the step's canShow check applies it later.
            delay(500)
            val (position, addPlaymateData) = findAddPlaymateData(getAdapter()?.items)
            if (position >= 0 && null != addPlaymateData && !hasAddPlaymateDataShowing()) {
                LogFacade.debug(TAG, "tryShowNavigation: 显示加好友导航，position=$position,visiblePositionRank=${getVisiblePositionRange()},name=${addPlaymateData?.name} ,memberId=${addPlaymateData?.memberId}")
                showAddPlaymateNavigation(lifecycle.coroutineScope, addPlaymateData)
            } else {
                LogFacade.debug(TAG, "tryShowNavigation: 隐藏加好友导航，position=$position,visiblePositionRank=${getVisiblePositionRange()},name=${addPlaymateData?.name} ,memberId=${addPlaymateData?.memberId}")
                hideAddPlaymateNavigation()
            }
        }
    }

    fun tryShowRedPacketNavigation(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launchSafe {
            // Same flow as tryShowAddPlaymateNavigation. When no stealable item exists, or one is
            // already on screen, the guide is dismissed.
            delay(500)
            val (position, canStealData) = findCanStealData(getAdapter()?.items)
            if (position >= 0 && null != canStealData && !hasRedPacketDataShowing()) {
                LogFacade.debug(TAG, "tryShowNavigation: 显示偷红包导航，position=$position,visiblePositionRank=${getVisiblePositionRange()},bean=$canStealData")
                showRedPacketNavigation(lifecycle.coroutineScope, canStealData)
            } else {
                LogFacade.debug(TAG, "tryShowNavigation: 隐藏偷红包导航，position=$position,visiblePositionRank=${getVisiblePositionRange()},bean=$canStealData")
                hideRedPacketNavigation()
            }
        }
    }

    private companion object {
        private const val TAG = "PlaymateNavigation"
    }
}
