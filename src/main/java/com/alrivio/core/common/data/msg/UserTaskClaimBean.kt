/*
 * Wraps a single optional toast string decoded from a JSON response.
 */
package com.alrivio.core.common.data.msg

import com.alrivio.core.common.bean.JsonBean

data class UserTaskClaimBean(
    var toast: String? = null
) : JsonBean()
