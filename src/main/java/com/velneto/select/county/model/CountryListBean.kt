/*
 * Country config data: an optional current entry plus optional hot and full lists.
 */
package com.velneto.select.county.model

import com.alrivio.core.common.bean.JsonBean

data class CountryListBean(
    val current: CountryBean?,
    val hot: List<CountryBean>?,
    val options: List<CountryBean>?, ) : JsonBean() {

    /**
     * loadData sets appendText to the emoji constant for hot entries.
     */
    data class CountryBean(
      val emoji:String?,
      val name: String?,
      val code: String?,
      var appendText:String = "", ): JsonBean()
}
