/*
 * Holds a single nullable Long, timeMills, which is null until assigned.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class DateItem : JsonBean() {
    var timeMills: Long? = null
}
