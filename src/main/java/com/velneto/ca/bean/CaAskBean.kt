/*
 * Holds a single time_interval value, matched by field name and zero until filled.
 */
package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean

class CaAskBean : JsonBean() {
    var time_interval = 0L
}
