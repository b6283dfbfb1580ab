package app.config2

import com.alrivio.feature.config.bean.DangerousFuncResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object DangerousFuncHolder {
    /**
     * New collectors get the latest response. The extra slot lets one emit through while a
     * collector lags by one.
     */
    val dangerousFuncFlow = MutableSharedFlow<DangerousFuncResponse>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
        @JvmName("dangerousFuncFlowValue") get

    /** The same flow, in the call form. */
    fun getDangerousFuncFlow(): MutableSharedFlow<DangerousFuncResponse> = dangerousFuncFlow

    /** Publishes a newly fetched response; a missing one is not published. */
    fun update(config: DangerousFuncResponse?) {
        if (config != null) {
            dangerousFuncFlow.tryEmit(config)
        }
    }
}
