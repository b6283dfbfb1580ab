/*
 * One ranking list with name, url, title and rows of paired users.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.BaseBean

data class RankInfo(var name: String?,
                    var url: String?,
                    var list: List<RankUserData>?,
                    var title: String?) : BaseBean()
