/*
 * Carries a single nullable gold_num count, which starts at 0 until a value is assigned.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class MemberCpExpressLoveBean : JsonBean() {
    var gold_num: Int? = 0
}
