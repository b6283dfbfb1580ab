/*
 * Builds the country picker list and filters it by search. loadData takes the given config or
 * fetches one from CountryApi. It emits location, hot and full rows into showItems and records the
 * location row in selectedItem and currentItem. searchCountries reads showItems, so it finds
 * nothing until loadData has emitted, and it publishes matches to countryShowItems.
 */
package com.velneto.select.county.viewmodel

import androidx.lifecycle.ViewModel
import app.country.CountryApi
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.model.CountryListBean.CountryBean
import com.velneto.select.county.model.CountryShowItemBean
import com.velneto.select.county.model.CountryShowItemBean.Companion.TYPE_LOCATION
import com.velneto.select.county.model.CountryShowItemBean.Companion.TYPE_NORMAL
import com.velneto.select.county.model.CountryShowItemBean.Companion.TYPE_TITLE
import kotlinx.coroutines.flow.MutableStateFlow
import res.R
import util.debugInfo
import locale.string

class SelectCountryViewModel : ViewModel() {

    /**
     * loadData sets this to the location row; it stays null when the config has no current
     * country.
     */
    var selectedItem: CountryShowItemBean<CountryBean>? = null

    var currentItem : CountryShowItemBean<CountryBean>? = null
        private set

    val showItems = MutableStateFlow<List<CountryShowItemBean<*>>>(listOf())

    val countryShowItems = MutableStateFlow<List<CountryShowItemBean<CountryBean>>>(listOf())

    suspend fun loadData(countryListBean: CountryListBean?) {
        // A null argument triggers a fetch; if that also yields null, every section is skipped and
        // an empty list is emitted.
        val showBean = countryListBean ?: CountryApi.create().getCountryConfig()
        val tempShowItems = mutableListOf<CountryShowItemBean<*>>()
        //当前选择没有则不显示
        showBean?.current?.let { current->
            selectedItem = CountryShowItemBean(TYPE_LOCATION,current,true)
            currentItem = selectedItem
            tempShowItems += selectedItem!!
        }

        showBean?.hot?.let { hotItems ->
            tempShowItems +=
                      CountryShowItemBean(TYPE_TITLE, "${string(R.string.select_country_item_hot)}$emoji")
            // This mutates the passed beans, so each hot country keeps the emoji suffix; only
            // index 0 of each section gets top rounding.
            tempShowItems += hotItems.mapIndexed { index, bean ->
                bean.appendText = emoji
                CountryShowItemBean(TYPE_NORMAL, bean, isShowTopRound = index == 0)
            }
        }

        showBean?.options?.let { options ->
            tempShowItems += CountryShowItemBean(TYPE_TITLE, string(R.string.select_country_item_all))
            tempShowItems += options.mapIndexed { index, bean -> CountryShowItemBean(TYPE_NORMAL, bean, isShowTopRound = index == 0) }
        }

        showItems.emit(tempShowItems)
    }

    suspend fun searchCountries(searchText:String){
        val items = showItems.value
        val searchedItems = mutableListOf<CountryShowItemBean<CountryBean>>()

        items.forEach {
            // Title rows (String data) and unnamed countries are skipped. Matching is a
            // case-insensitive substring, so an empty search returns every named country row,
            // location included, and a country in both lists appears twice.
            val countryBean = it.data as? CountryBean ?: return@forEach
            countryBean.name ?: return@forEach
            if (countryBean.name!!.lowercase().contains(searchText.lowercase()))
                searchedItems += it as CountryShowItemBean<CountryBean>
        }
        debugInfo("search: result=${searchedItems.size}")
        countryShowItems.emit(searchedItems)
    }

    companion object {
        private const val emoji = "\uD83D\uDD25"
    }
}
