/*
 * Keeps the Material bottom-sheet behavior but refuses nested scrolls that come from a
 * RecyclerView while the sheet is collapsed. Every other nested-scroll start and every
 * dependent-view change is handed to the base behavior unchanged.
 */
package com.alrivio.business.moment.publish.ui.publish.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import base.getLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class CustomBottomSheetBehavior<T : View> : BottomSheetBehavior<T> {
    /**
     * Exposed as a plain field rather than a property getter, so Java callers and subclasses read
     * it directly.
     */
    @JvmField
    val logTag: String = CustomBottomSheetBehavior::class.java.simpleName

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        getLogger().i(logTag, "onStartNestedScroll: ")
        // A RecyclerView does not start nested scrolling of the sheet while it is collapsed
        return if (target is RecyclerView && state == BottomSheetBehavior.STATE_COLLAPSED) {
            // Returning false means the sheet gets none of the following nested pre-scroll or
            // scroll callbacks for this gesture, so only the list scrolls.
            false
        } else {
            super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                axes,
                type
            )
        }
    }


    /**
     * Delegates unchanged to the base implementation.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
