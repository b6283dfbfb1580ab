/*
 * Wraps the list of supported translation entries, null until set.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class TranslateConfigBean : JsonBean() {
    var support_list: List<SupportTranslateBean>? = null
}
