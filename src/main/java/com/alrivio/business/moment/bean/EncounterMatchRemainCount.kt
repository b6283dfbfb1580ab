/*
 * Holds one count, left_num, which is zero until assigned.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class EncounterMatchRemainCount: JsonBean() {
    /**
     * Non-null Int, so callers never need a null check.
     */
    var left_num = 0
}
