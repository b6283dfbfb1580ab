/*
 * Wraps a nullable ArrayList of ListBean items with no default.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import java.util.ArrayList

data class PlayTogetherBean(var list: ArrayList<ListBean>?) : JsonBean()
