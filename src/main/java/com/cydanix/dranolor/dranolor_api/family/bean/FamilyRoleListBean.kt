/*
 * Wraps the list read from the role_list key; each ItemBean pairs a nullable name with an integer
 * role code.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 角色列表
 * */
class FamilyRoleListBean(
        @SerializedName("role_list")
        val roleList: List<ItemBean>? = null
) : JsonBean() {

    class ItemBean : JsonBean() {
        @SerializedName("name")
        val name: String? = null

        /**
         * role stays 0 when the key is absent.
         */
        @SerializedName("role")
        var role: Int = 0
    }
}
