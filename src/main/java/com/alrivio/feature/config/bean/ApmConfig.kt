package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.BaseBean

/**
 * Defaults to an empty map, so a config without rates yields no entries.
 */
data class ApmConfig(
    var event_upload_rate: Map<String, Float> = emptyMap(),
    /** Which HTTP requests get their latency traced (TraceSampler); absent leaves it as it is. */
    var httpLatencyCfg: HttpLatencyCfg? = null,
    /** Play room animations in the memory-saving way (static fallback first); absent means off. */
    var is_open_anim_memory_optimize_in_room: Boolean = false
) : BaseBean()

