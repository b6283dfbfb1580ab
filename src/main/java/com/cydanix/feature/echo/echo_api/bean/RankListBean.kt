/*
 * Wraps the list of RankInfo rankings; the list may be null.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.BaseBean

data class RankListBean(var rank_info: List<RankInfo>?) : BaseBean()
