/*
 * Receives the country chosen in the country selector and hands it to the fragment's
 * requestUpdateCountry, which submits the code and then locks the location row.
 */
package com.cydanix.member.edit.fragment

import com.velneto.select.county.model.CountryListBean

class CountryChosenCallback(private val fragment: MemberEditFragment) : Function1<CountryListBean.CountryBean, Unit> {
    override fun invoke(p1: CountryListBean.CountryBean) {
        onCountryChosen(p1)
    }

    private fun onCountryChosen(countryBean: CountryListBean.CountryBean) {
        fragment.requestUpdateCountry(countryBean)
    }
}
