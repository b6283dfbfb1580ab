/*
 * Holds a nullable ArrayList of Product entries, which is null until assigned.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class GoogleProducts : JsonBean() {
    var list: ArrayList<Product>? = null
}
