/*
 * Wraps a nullable list of online anchor items together with a nullable next_id.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean

data class DiscoverAnchorListBean constructor(var next_id: Int? = null, var items: ArrayList<DiscoverOnlineAnchorBean>?) : JsonBean()
