/*
 * Holds the sample strings from the key samples. A missing key leaves null, not an empty list.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class AudioSignSamples : JsonBean() {
    var samples: List<String>? = null
}
