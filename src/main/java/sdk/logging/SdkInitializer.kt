/*
 * A singleton coroutine scope on the IO dispatcher with a supervisor job, so one failed child
 * leaves the others running; `init` does nothing.
 */
package sdk.logging

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object SdkInitializer : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    @JvmStatic
    fun init(context: Context) {
        // 当前无初始化逻辑
    }
}
