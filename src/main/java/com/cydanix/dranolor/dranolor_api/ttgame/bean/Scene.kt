/*
 * Names a scene by id and name, listing its dependency strings in deps.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

data class Scene(
    val deps: List<String>?,
    val id: String?,
    val name: String?
) : JsonBean()
