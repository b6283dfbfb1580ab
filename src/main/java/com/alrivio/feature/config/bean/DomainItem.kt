/*
 * Holds an on-by-default switch and an optional list of backups.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 远程domain列表
 */
class DomainItem : JsonBean() {
    var switch = true

    var backups: List<String>? = null
}
