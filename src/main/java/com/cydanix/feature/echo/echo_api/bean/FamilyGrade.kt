/*
 * Family grade as a data class, so equals, hashCode and copy cover all six nullable stats.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

data class FamilyGrade(
    var grade: Int? = null,
    var cur_empirical: Int? = null,
    var up_empirical: Int? = null,
    var fighting_level: Int? = null,
    var cur_member_count: Int? = null,
    var up_member_count: Int? = null
):JsonBean()
