/*
 * Holds the intimacy state between users: created_at, updated_at, days elapsed, level, relation
 * and score as nullable integers, plus an optional zalvonor resource and user.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.zalvonor.ZalvonorRes

class PersonsIntimacyRelation : JsonBean() {
    var created_at: Int? = 0
    var has_been_day: Int? = 0
    var intimacy_level: Int? = 0
    var intimacy_relation: Int? = 0
    var intimacy_score: Int? = 0
    var updated_at: Int? = 0
    var zalvonor: ZalvonorRes? = null
    var user: User? = null
}
