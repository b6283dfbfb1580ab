package com.velneto.relation.fragment

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.TypedEvent
import app.event7.PaySuccessEvent
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.constraintlayout.widget.ConstraintLayout
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import guide.MiningGameRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Result of accepting a received playmate request: on success the request leaves the list and
 * the playmates and friend count are fetched again. A failure leaves the row as it is.
 */
internal class PlaymateItemUpdateCallback(
    private val fragment: PlaymateFragment,
    private val target: PlaymateItemBean?,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) return
        try {
            fragment.mAdapter?.removeReceiveItem(target, position)
            fragment.loadData(true)
        } catch (t: Throwable) {
            fragment.handlerException(t)
        }
    }
}

/** Result of refusing a received playmate request: on success the request leaves the list. */
internal class PlaymateItemRefreshCallback(
    private val fragment: PlaymateFragment,
    private val target: PlaymateItemBean?,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) return
        try {
            fragment.mAdapter?.removeReceiveItem(target, position)
        } catch (t: Throwable) {
            fragment.handlerException(t)
        }
    }
}

/**
 * Keeps the shared expanded flag in step with the list sheet. Once expanded, the sheet stays
 * draggable only while the list is at its top; collapsing makes it draggable again.
 */
internal class BottomSheetStateListener(
    private val isExpanded: Ref.BooleanRef,
    private val fragment: PlaymateFragment,
    private val list: RecyclerView,
    private val behavior: BottomSheetBehavior<ConstraintLayout>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        isExpanded.element = newState == BottomSheetBehavior.STATE_EXPANDED
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> fragment.updateDraggableState(list, behavior, true)
            BottomSheetBehavior.STATE_COLLAPSED -> behavior.isDraggable = true
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

/**
 * While the list is scrolled away from its first row (the mining game), a small notice shows when
 * the mine car is full; back at the top the notice goes. Acts only on the transitions.
 */
internal class MiningNotifyScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val notified: Ref.BooleanRef,
    private val fragment: PlaymateFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrolledAway = layoutManager.findFirstVisibleItemPosition() > 0
        if (!scrolledAway && notified.element) {
            fragment.miningGameNotifyJob?.cancel()
            fragment.miningGameNotifyJob = null
            notified.element = false
            fragment.mBinding?.miningNotifyView?.dismiss()
        } else if (scrolledAway && !notified.element) {
            fragment.miningGameNotifyJob?.cancel()
            fragment.miningGameNotifyJob = fragment.lifecycle.coroutineScope.launch(Dispatchers.Default) {
                MiningGameRepository.upgradeStateFlow.collect { state ->
                    withContext(Dispatchers.Main) {
                        fragment.mBinding?.miningNotifyView?.update(state?.isFull == true, fragment.lifecycleScope, fragment)
                    }
                }
            }
            notified.element = true
        }
    }
}

/** A mine upgrade changes the member's power: the power counter is fetched again. */
internal class MiningUpgradeCollector(private val fragment: PlaymateFragment) : FlowCollector<MiningGameUpgradeResultBean?> {
    override suspend fun emit(value: MiningGameUpgradeResultBean?) {
        if (value == null || !fragment.showMiniGame) return
        fragment.loadPowerCount()
    }
}

/** A withdrawal (or a closed reward game) changes the balances: the coin counters are fetched again. */
internal class WithdrawEventCollector(private val fragment: PlaymateFragment) : FlowCollector<TypedEvent> {
    override suspend fun emit(value: TypedEvent) {
        if (!fragment.showMiniGame) return
        fragment.loadCoin()
    }
}

/** A payment adds coins: the coin counters are fetched again. */
internal class CoinChangeCollector(private val fragment: PlaymateFragment) : FlowCollector<PaySuccessEvent> {
    override suspend fun emit(value: PaySuccessEvent) {
        if (!fragment.showMiniGame) return
        fragment.loadCoin()
    }
}
