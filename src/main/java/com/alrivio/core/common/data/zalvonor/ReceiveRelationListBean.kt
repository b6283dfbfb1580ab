/*
 * Wraps a nullable list of relation result entries, null by default.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

class ReceiveRelationListBean(
    var list: List<ReceiveRelationResultBean>? = null
) : JsonBean()
