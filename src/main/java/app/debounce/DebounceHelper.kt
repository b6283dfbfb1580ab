/*
 * Runs an action after a delay, and a newer call with the same tag cancels the pending one.
 */
package app.debounce

import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

/**
 *desc   : 防抖操作
 */

class DebounceHelper (val debounceTime:Long = 500) {

    /**
     * Holds one pending job per tag, and null is a usable shared key.
     */
    private val jobs = mutableMapOf<String?, Job>()

    fun debounce(scope:CoroutineScope = MainScope(), tag:String? = null, action:() -> Unit){
        // With a 500 ms delay, calls at 0 and 300 ms run the action once, at 800 ms.
        jobs[tag]?.cancel()
        jobs[tag] = scope.launchSafe {
            delay(debounceTime)
            action.invoke()
        }
    }

}
