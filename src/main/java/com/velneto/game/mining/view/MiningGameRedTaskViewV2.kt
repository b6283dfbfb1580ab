/*
 * Shows a farm task card with a rotating reward banner and, for a completed task, highlight
 * animations and a done mark. The banner is set up once in init, and clicks on the task container
 * and the banner mark go to onClickTaskListener. showTaskView then rebuilds the card's state from
 * a FarmGameTaskBean. hideTaskView stops the banner turning before it hides the root, and
 * isTaskViewVisible lets callers check the root's visibility.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.bean.FarmGameTaskBean
import com.velneto.game.mining.databinding.ViewMiningGameTaskV2Binding

class MiningGameRedTaskViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var taskViewBinding: ViewMiningGameTaskV2Binding =
        ViewMiningGameTaskV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * This single factory instance is given to the banner in init as its holder creator for reward
     * pages.
     */
    private val rewardCreator: RewardBannerViewFactory = RewardBannerViewFactory()

    /**
     * The banner is configured once per view here, so each showTaskView call only needs to set
     * pages and start turning.
     */
    init {
        taskViewBinding.rewardBanner.apply {
            setHolderCreator(rewardCreator)
            setAutoPlay(true)
            setAutoTurningTime(2000)
            setIndicator(null)
        }
        // Both click targets forward the clicked view to the same listener, so the listener can
        // tell them apart by the view it receives.
        taskViewBinding.taskContainer.setOnNoDoubleClickListener {
            onClickTaskListener?.onClick(it)
        }
        taskViewBinding.rewardBannerMark.setOnNoDoubleClickListener {
            onClickTaskListener?.onClick(it)
        }
    }

    var onClickTaskListener: OnClickListener? = null

    fun isTaskViewVisible() = taskViewBinding.root.isVisible

    fun showTaskView(
        task: FarmGameTaskBean,
    ) {
        taskViewBinding.root.show()
        taskViewBinding.taskDesc.text = task.desc
        val rewards = task.rewards
        // When rewards is null or empty, the banner is only hidden and setPages is not called.
        if (rewards != null && rewards.isNotEmpty()) {
            taskViewBinding.rewardBanner.show()
            taskViewBinding.rewardBanner.setPages(rewards)
            taskViewBinding.rewardBanner.startTurning()
        } else {
            taskViewBinding.rewardBanner.hide()
        }
        // Status 1: the task is done, so highlight it with the animations
        if (task.status == 1) {
            taskViewBinding.svgaBg.show()
            taskViewBinding.svgaBg.init("farm_task_shine.svga") {
                startAnimation()
            }
            taskViewBinding.svgaClick.show()
            taskViewBinding.svgaClick.init("farm_task_circle.svga") {
                startAnimation()
            }
            taskViewBinding.done.show()
        } else {
            // The animations are stopped as well as hidden, so a card that was shown for a done
            // task and is reused for an open one does not keep animating.
            taskViewBinding.svgaBg.hide()
            taskViewBinding.svgaBg.stopAnimation()
            taskViewBinding.svgaClick.hide()
            taskViewBinding.svgaClick.stopAnimation()
            taskViewBinding.done.hide()
        }
    }

    fun hideTaskView() {
        // The banner stops turning first so that it does not keep auto-scrolling while the card is
        // hidden.
        taskViewBinding.rewardBanner.stopTurning()
        taskViewBinding.root.hide()
    }
}
