/*
 * Holds two nullable intimacy relations, relation1 and relation2, as one object.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class IntimacyRelationViewData(var relation1:PersonsIntimacyRelation?,var relation2:PersonsIntimacyRelation?):JsonBean()
