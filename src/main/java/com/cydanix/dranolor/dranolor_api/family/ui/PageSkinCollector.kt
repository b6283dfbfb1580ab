/*
 * Sets the family page background from a country skin each time the flow emits an item that is
 * within its valid period. It reads the fragment's binding on each emission, and skips items with
 * no skin, no family tab entry or a blank background URL.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import com.alrivio.feature.config.bean.LanteTecConfig
import lantetec.isWithinValidPeriod
import app.image2.ImageLoader
import kotlinx.coroutines.flow.FlowCollector

class PageSkinCollector constructor(private val mine: FamilyInfoFragmentMine) : FlowCollector<LanteTecConfig.CountrySkinItem?> {
    override suspend fun emit(value: LanteTecConfig.CountrySkinItem?) {
        if (value.isWithinValidPeriod()) {
            mine.apply {
                // Nothing is loaded while the fragment's binding is still null.
                mBinding?.let {
                    val skin =
                        value?.skin
                    skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_FAMILY.value)
                        ?.pageBg?.takeIf { pageBg -> pageBg.isNotBlank() }?.let { pageBg ->
                        ImageLoader.loadUrlWithDefaults(
                            mBinding?.infoIcon,
                            pageBg
                        )
                    }
                }
            }
        }
    }
}
