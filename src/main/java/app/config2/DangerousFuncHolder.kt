package app.config2

import com.alrivio.feature.config.bean.DangerousFuncResponse
import kotlinx.coroutines.flow.MutableSharedFlow

object DangerousFuncHolder {
    /**
     * New collectors get the latest response. The extra slot lets one emit through while a
     * collector lags by one.
     */
    val dangerousFuncFlow = MutableSharedFlow<DangerousFuncResponse>(replay = 1, extraBufferCapacity = 1)
}
