/*
 * Supplies a new PKContributionRankListAdapter built with false on every invoke, where
 * AudienceRankAdapterFactory passes true.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter

object OwnerRankAdapterFactory : Function0<PKContributionRankListAdapter> {

    override fun invoke(): PKContributionRankListAdapter = PKContributionRankListAdapter(false)

}
