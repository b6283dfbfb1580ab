/*
 * Feeds SelectCountryViewModel one CountryListBean: a current country, two hot countries, and
 * three countries in the full list, one of them nameless. It checks the flattened showItems: a
 * location row, then a titled hot section, then a titled full section. The current country must be
 * preselected, and each section's first row must have a rounded top. searchCountries must then
 * filter the countries by name into countryShowItems.
 */
package com.velneto.select.county.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.storage2.AppContext
import app.storage3.StorageConfig
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.model.CountryListBean.CountryBean
import com.velneto.select.county.model.CountryShowItemBean.Companion.TYPE_LOCATION
import com.velneto.select.county.model.CountryShowItemBean.Companion.TYPE_NORMAL
import com.velneto.select.county.model.CountryShowItemBean.Companion.TYPE_TITLE
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** H1: the country picker lists the current country, the hot ones (marked) and all, and searches them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectCountryViewModelTest {

    @Before
    fun setUp() {
        // AppContext is set up with the application before the view model is built.
        AppContext.setup(ApplicationProvider.getApplicationContext(), StorageConfig())
    }

    /**
     * Builds a country with a null first field, the name, and the name's first two letters. A null
     * name gives a null for both.
     */
    private fun country(name: String?) = CountryBean(null, name, name?.take(2))

    @Test
    fun listsCurrentHotAndAllCountriesAndSearchesThem() = runBlocking {
        val vm = SelectCountryViewModel()
        val current = country("Japan")
        vm.loadData(CountryListBean(current, listOf(country("Brazil"), country("Turkey")),
            listOf(country("Japan"), country(null), country("Jamaica"))))

        val items = vm.showItems.value
        // Eight rows: location, hot title, two hot entries, the full list's title and its three
        // entries, including the nameless one.
        assertEquals(listOf(TYPE_LOCATION, TYPE_TITLE, TYPE_NORMAL, TYPE_NORMAL, TYPE_TITLE, TYPE_NORMAL, TYPE_NORMAL, TYPE_NORMAL),
            items.map { it.type })
        assertSame(current, items[0].data)
        assertTrue(items[0].isSelected)
        assertSame(vm.selectedItem, vm.currentItem)
        // Only the first entry of each section has a rounded top: true, false for the hot section
        // and true, false, false for the full one.
        assertEquals(listOf(true, false, true, false, false), items.filter { it.type == TYPE_NORMAL }.map { it.isShowTopRound })
        // The hot title ends in a two-character mark, which the hot entries carry as appendText
        // and the full list's title does not end with.
        val mark = (items[1].data as String).takeLast(2)
        assertTrue((items[2].data as CountryBean).appendText == mark && (items[4].data as String).endsWith(mark).not())

        vm.searchCountries("JA")
        // The query JA matches names starting with Ja, and the nameless entry is left out. The
        // current country's item comes first, ahead of the full list's Japan.
        assertEquals(listOf("Japan", "Japan", "Jamaica"), vm.countryShowItems.value.map { it.data?.name })
    }
}
