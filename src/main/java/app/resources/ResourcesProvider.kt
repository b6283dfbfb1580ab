package app.resources

import android.content.Context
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
            // Any pressure level from MODERATE up empties the drawable cache. Other levels leave
            // it as is.
            MemoryLevel.MODERATE,MemoryLevel.LOW,MemoryLevel.CRITICAL ->evictCache()
            else ->{}
        }
    }

    fun evictCache() {
        instance?.clearCache()
    }

    fun getOptimizedResources(resources: Resources): OptimizedResources {
        // The instance sits in the companion object, so the first call fixes it for the process.
        // Later calls return it and ignore their resources argument.
        if(instance==null){
            instance = OptimizedResources(resources,performanceDetector)
        }
        return instance!!
    }

    companion object{
        private var instance:OptimizedResources?=null

        fun getInstance():OptimizedResources?{return instance}
    }
}
