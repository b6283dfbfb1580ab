/*
 * Callback that takes a gift rose response bean and writes its two counts into the fragment's top
 * bar.
 */
package com.velneto.relation.fragment

import network.ApiCall
import app.util5.NumberFormatter
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.GiftRoseBean

internal class GiftRoseUpdater(private val fragment: PlaymateFragment) : (ApiCall<ResponseBaseBean<GiftRoseBean>>, GiftRoseBean?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftRoseBean>>,
        bean: GiftRoseBean?
    ) {
        // A null bean or a missing binding leaves both texts unchanged; total_count goes to the
        // coin text and silver_coin to the token text, each formatted with a suffix.
        bean?.let {
            fragment.mBinding?.topLayout?.coinImageText?.valueView?.text =
                NumberFormatter.formatWithSuffix(
                    it.total_count
                )
            fragment.mBinding?.topLayout?.tokenText?.valueView?.text =
                NumberFormatter.formatWithSuffix(
                    it.silver_coin
                )
        }
    }
}
