/*
 * Carries an id with status and mode codes, each nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class DranoLorNotify(var id: Int? = null, var status: Int? = null, var mode: Int? = null) :
    JsonBean()
