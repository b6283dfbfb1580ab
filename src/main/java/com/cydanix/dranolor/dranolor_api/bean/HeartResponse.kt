/*
 * Declares no fields of its own beyond what JsonBean provides.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class HeartResponse :JsonBean(){
}
