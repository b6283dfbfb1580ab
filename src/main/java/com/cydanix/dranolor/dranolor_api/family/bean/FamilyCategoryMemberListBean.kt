/*
 * Wraps a nullable list of FamilyCategoryItem role entries.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyCategoryMemberListBean : JsonBean() {

    var list: List<FamilyCategoryItem>? = null
}
