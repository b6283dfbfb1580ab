/*
 * Wraps the moment publishing config, whose text_count starts at zero unless set.
 */
package com.alrivio.business.moment.publish.bean

import com.alrivio.core.common.bean.JsonBean

class V3ModuleConfig :JsonBean() {

    var moment_publish_config: MomentPublishConfig? = null
    class MomentPublishConfig : JsonBean() {

        var text_count = 0
    }
}
