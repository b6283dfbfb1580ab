/*
 * Pairs an original language with the list of languages it can be translated into.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class SupportTranslateBean : JsonBean() {
    //原始语言
    var ori_language: String? = null

    //转换语言
    var to_language: List<String>? = null
}
