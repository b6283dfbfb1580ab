/*
 * Describes one rank board with a name, URL and title, plus a nullable user list.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean

data class RankInfo constructor(var name: String?, var url: String?, var list: List<RankUserData>?, var title: String?) : JsonBean()
