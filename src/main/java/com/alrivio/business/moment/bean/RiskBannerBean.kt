/*
 * Holds a banner image URL and the URL it jumps to.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class RiskBannerBean : JsonBean(){
    var jumpUrl: String? = null
    var bannerUrl: String? = null
}
