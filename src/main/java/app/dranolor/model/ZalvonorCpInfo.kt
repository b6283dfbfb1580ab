package app.dranolor.model

import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean

/**
 * A CP relation request shown over a mic seat: the request that was sent, and whether the other
 * side agreed and its effect is ready to play.
 */
data class ZalvonorCpInfo(
    var sendBean: ZalvonorSendCpBean? = null,
    var isAgreed: Boolean? = null,
    var isReady: Boolean? = null
)
