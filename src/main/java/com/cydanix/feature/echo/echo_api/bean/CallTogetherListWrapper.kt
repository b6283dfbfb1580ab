/*
 * Carries a nullable list of CallTogetherInfoBean entries, one per call-together item.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class CallTogetherListWrapper:JsonBean() {
    var list:List<CallTogetherInfoBean>? = null
}
