/*
 * Carries an optional moment theme and a shared topic entry together as JSON data; both stay null
 * until set.
 */
package com.alrivio.business.moment.publish.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.moment.common.bean.MomentTheme
import com.alrivio.feature.moment.common.bean.RecommendEntity

class PublishMoment : JsonBean() {
    var mMomentTheme: MomentTheme? = null
    var mShareTopicData: RecommendEntity? = null
}
