/*
 * Collects country skin items from a flow and passes each one, null included, to the presenter's
 * setup together with the fragment's context.
 */
package com.cydanix.home

import com.alrivio.feature.config.bean.LanteTecConfig
import kotlinx.coroutines.flow.FlowCollector

class SkinConfigCollector(private val fragment: MainFragment) : FlowCollector<LanteTecConfig.CountrySkinItem?> {
    override suspend fun emit(value: LanteTecConfig.CountrySkinItem?) {
        applyCountrySkin(value)
    }

    suspend fun applyCountrySkin(item: LanteTecConfig.CountrySkinItem?) {
        // Items that arrive while the fragment has no context are dropped, not queued.
        fragment.context?.let { context ->
            fragment.presenter.setup(context, item)
        }
    }
}
