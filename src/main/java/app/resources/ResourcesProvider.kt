package app.resources

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.memory2.MemoryMonitor
import app.memory3.MemoryLevel
import app.memory3.MemoryLevelListener
import app.memory3.MemoryTrimObserver

class ResourcesProvider(
    private val context: Context,
    private val performanceDetector: MemoryMonitor,
    private val memoryPressureMonitor: MemoryTrimObserver
) : MemoryLevelListener {
    init {
        memoryPressureMonitor.addListener(this)
    }

    override fun onMemoryLevelChanged(level: MemoryLevel) {
        when (level) {
            // Every memory-pressure level empties the drawable cache. NORMAL and UI_HIDDEN leave it
            // as is.
            MemoryLevel.MODERATE,MemoryLevel.LOW,MemoryLevel.CRITICAL,MemoryLevel.BACKGROUND,MemoryLevel.COMPLETE ->evictCache()
            else ->{}
        }
    }

    fun evictCache() {
        instance?.clearCache()
    }

    fun getOptimizedResources(resources: Resources): OptimizedResources {
        // The instance sits in the companion object and is shared across the process.
        // It is rebuilt when a different resources object or configuration is passed.
        if(instance==null || lastResources!==resources || lastConfiguration!=resources.configuration){
            instance = OptimizedResources(resources,performanceDetector)
            lastResources = resources
            lastConfiguration = Configuration(resources.configuration)
        }
        return instance!!
    }

    companion object{
        private var instance:OptimizedResources?=null
        private var lastResources:Resources?=null
        private var lastConfiguration:Configuration?=null

        fun getInstance():OptimizedResources?{return instance}
    }
}
