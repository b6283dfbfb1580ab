/*
 * Gson-parsed answer to whether a family can be created, with a related family id.
 */
package com.velneto.expert.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CreateFamilyQualification(
    @SerializedName("can_create")
    var canCreate: Boolean = false,
    @SerializedName("family_id")
    var familyId: Int = 0
) : JsonBean()
