package com.cydanix.dranolor.dranolor_api.component.model

import com.google.gson.annotations.SerializedName

/**
 * Socket message of the new-star task ("APPLY_NEW_STAR", "NEW_STAR_TASK_FINISH"): the family whose
 * room it concerns.
 */
class ApplyNewStarMessage {
    @SerializedName("family_id")
    private var familyId: String? = null

    fun getFamilyId(): String? = familyId
}
