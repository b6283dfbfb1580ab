/*
 * A draggable entry view inflates its panel in the constructor, but its click handling is wired
 * only when setLifecycle is called. At that point it registers itself as an observer of the given
 * lifecycle and keeps that lifecycle's coroutine scope. It then picks a left-to-right or
 * right-to-left background and installs a click handler that posts a ViewEventStarSelection on
 * FlowEventBus. Until setLifecycle runs, taps publish nothing.
 */
package com.cydanix.dranolor.dranolor_api.mentor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.event.FlowEventBus
import app.locale2.LocaleManager
import resource.Drawables
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.utils.DragTouchListener
import com.velneto.expert.databinding.ViewMentorStarSelectionPanelEnterViewBinding

class MentorStarSelectionSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), LifecycleEventObserver {

    companion object {
        const val TAG = "MentorStarSelection"

    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private var mBinding: ViewMentorStarSelectionPanelEnterViewBinding? = null

    /**
     * Stays null until setLifecycle; the safe call in the click handler then skips the emission.
     */
    private var coroutineScope: LifecycleCoroutineScope? = null
    private fun log(message: String) {
    }

    init {
        mBinding =
            ViewMentorStarSelectionPanelEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Makes the view draggable; the callback passed is empty.
        setOnTouchListener(DragTouchListener {

        })
    }

    private fun initView() {
        mBinding?.apply {
            ViewUtils.refreshMicContainer(this@MentorStarSelectionSwitchView)
            // The background follows the layout direction so the panel's shape matches
            // right-to-left locales.
            if (LocaleManager.isRtlLayout) {
                clContentList.setBackgroundResource(Drawables.STAR_BG_RTL)
            } else {
                clContentList.setBackgroundResource(Drawables.STAR_BG_LTR)
            }
            setOnNoDoubleClickListener {

                // Emission runs in the lifecycle scope through launchSafe rather than directly in
                // the click callback.
                coroutineScope?.launchSafe {
                    FlowEventBus.tryEmit(ViewEventStarSelection())
                }
            }
        }
    }

    private fun onDestroy() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {
            }
        }
    }

    fun setLifecycle(lifecycleOwner: Lifecycle) {
        // The observer is added and the scope stored before initView, so the click handler finds a
        // scope when it fires.
        lifecycleOwner.addObserver(this)
        coroutineScope = lifecycleOwner.coroutineScope
        initView()
    }


}
