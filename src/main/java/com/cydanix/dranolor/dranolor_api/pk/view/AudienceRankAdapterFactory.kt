/*
 * Supplies a new PKContributionRankListAdapter built with true on every invoke, for callers that
 * take a factory function.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter

object AudienceRankAdapterFactory : Function0<PKContributionRankListAdapter> {

    override fun invoke(): PKContributionRankListAdapter = PKContributionRankListAdapter(true)

}
