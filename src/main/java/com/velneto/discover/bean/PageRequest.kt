/*
 * Paging parameters whose defaults are page_id 1 and page_num 10.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean

class PageRequest : JsonBean() {
    var page_id: Int? = 1
    var page_num: Int? = 10
}
