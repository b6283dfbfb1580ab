/*
 * Turns the system's numeric trim levels into MemoryLevel values, keeps the latest one in
 * currentLevel and hands it to every registered listener. The observer registers with the
 * application as soon as it is built, and listeners may be added or removed from any thread.
 */
package app.memory3

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Memory pressure as the system reports it through onTrimMemory / onLowMemory.
 */
enum class MemoryLevel {
    NORMAL,
    MODERATE,
    LOW,
    CRITICAL,
    UI_HIDDEN,
    BACKGROUND,
    COMPLETE;

    companion object {
        @Suppress("DEPRECATION")
        fun fromTrimLevel(level: Int): MemoryLevel = when {
            level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> COMPLETE
            level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE -> BACKGROUND
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> BACKGROUND
            level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> UI_HIDDEN
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> CRITICAL
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> LOW
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> MODERATE
            else -> NORMAL
        }
    }
}

fun interface MemoryLevelListener {
    fun onMemoryLevelChanged(level: MemoryLevel)
}

/**
 * Registers itself with the application and hands each trim / low-memory signal to its listeners.
 */
class MemoryTrimObserver(application: Application) : ComponentCallbacks2 {

    /**
     * Copy-on-write, so dispatch loops over a snapshot and a listener may remove itself inside its
     * callback.
     */
    private val listeners = CopyOnWriteArrayList<MemoryLevelListener>()

    @Volatile
    var currentLevel: MemoryLevel = MemoryLevel.NORMAL
        private set

    init {
        application.registerComponentCallbacks(this)
    }

    fun addListener(listener: MemoryLevelListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: MemoryLevelListener) {
        listeners.remove(listener)
    }

    private fun dispatch(level: MemoryLevel) {
        // Set before any listener runs, so a listener that reads currentLevel in its callback gets
        // the new level.
        currentLevel = level
        listeners.forEach { it.onMemoryLevelChanged(level) }
    }

    override fun onTrimMemory(level: Int) {
        dispatch(MemoryLevel.fromTrimLevel(level))
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        // Treated the same as a running-critical trim.
        dispatch(MemoryLevel.CRITICAL)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
}
