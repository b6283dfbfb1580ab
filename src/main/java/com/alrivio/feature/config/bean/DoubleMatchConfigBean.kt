/*
 * Carries a single test_switch flag from JSON, off by default.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class DoubleMatchConfigBean : JsonBean() {
    var test_switch = false
}
