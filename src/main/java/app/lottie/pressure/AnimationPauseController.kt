/*
 * Pauses Lottie animations held by weak reference when the memory trim observer reports a pressure
 * level, and tries to resume them on any other level. The controller registers itself as that
 * observer's listener when it is built. Pause and resume walk the same list and drop cleared
 * references as they go. The MemoryMonitor decides whether resuming may happen at all and, with
 * throttling on, whether it may happen for each view.
 */
package app.lottie.pressure

import android.content.Context
import app.memory2.MemoryMonitor
import app.memory3.MemoryLevel
import app.memory3.MemoryLevelListener
import app.memory3.MemoryTrimObserver
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pause eligible Lottie animations under resource pressure (pressure listener + central MemoryMonitor).
 */
class AnimationPauseController(
    private val context: Context,
    private val performanceDetector: MemoryMonitor,
    private val memoryMonitor: MemoryTrimObserver
) : MemoryLevelListener {

    /**
     * Weak references keep this list from holding views alive once nothing else uses them.
     */
    private val animationViews = CopyOnWriteArrayList<WeakReference<Any>>()

    /** When false, [canResume] always allows resume (passthrough). */
    var throttleEnabled = false

    init {
        // The controller is registered from construction on, so onMemoryLevelChanged may fire
        // before any view is tracked.
        memoryMonitor.addListener(this)
    }

    fun pruneClearedReferences() {
        animationViews.removeAll { it.get() == null }
    }

    fun resumeEligibleAnimations() {
        // Resuming goes ahead only when the monitor reports neither low memory nor pressure at the
        // 0.7 threshold.
        if (!isPerformanceConstrained()) return

        val iterator = animationViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next().get()
            if (view == null) {
                iterator.remove()
                continue
            }
            if (canResume(view)) {
                // Views that are already running, or that are not Lottie views, are left alone.
                if (view is LottieAnimationView && !view.isAnimating) {
                    view.resumeAnimation()
                }
            }
        }
    }

    fun isPerformanceConstrained(): Boolean {
        return !performanceDetector.isLowMemory() &&
            !performanceDetector.isMemoryPressure(0.7f)
    }

    fun canResume(animationView: Any): Boolean {
        if (!throttleEnabled) return true

        val currentLevel = performanceDetector.getMemoryLevel()
        val lowMemory = performanceDetector.isLowMemory()
        val underPressure = performanceDetector.isMemoryPressure()
        // With throttling on, any one of these blocks resume: a LOW level, low memory, or pressure
        // at the monitor's default threshold.
        return !(currentLevel == app.memory2.MemoryLevel.LOW ||
            lowMemory ||
            underPressure)
    }

    fun pauseAllAnimations() {
        val iterator = animationViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next().get()
            if (view == null) {
                iterator.remove()
                continue
            }
            when (view) {
                is LottieAnimationView -> {
                    view.pauseAnimation()
                    // Besides pausing, clearAnimation also cancels any Android view animation set
                    // on the view.
                    view.clearAnimation()
                }
            }
        }
    }

    fun releaseAll() {
        pauseAllAnimations()
        pruneClearedReferences()
    }

    override fun onMemoryLevelChanged(level: MemoryLevel) {
        when (level) {
            MemoryLevel.CRITICAL -> {
                pauseAllAnimations()
            }
            MemoryLevel.MODERATE -> {
                pauseAllAnimations()
            }
            MemoryLevel.LOW -> {
                pauseAllAnimations()
            }
            MemoryLevel.COMPLETE -> {
                // COMPLETE also prunes cleared references after pausing.
                releaseAll()
            }
            MemoryLevel.UI_HIDDEN,
            MemoryLevel.BACKGROUND -> {
                pauseAllAnimations()
            }
            else -> {
                resumeEligibleAnimations()
            }
        }
    }
}
