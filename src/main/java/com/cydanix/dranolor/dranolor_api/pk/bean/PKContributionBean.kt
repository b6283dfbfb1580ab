/*
 * Holds a nullable contribution list (贡献榜) parsed into a JSON bean.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.bean.JsonBean

class PKContributionBean : JsonBean() {

    var pk_contribution_list: DranoLorRoom? = null // 贡献榜

}
