package lantetec

import com.alrivio.feature.config.bean.LanteTecConfig
import lantetec.repository.isWithinValidPeriod as inValidPeriod

/**
 * Whether a country skin is shown now (between its start and end time, both inclusive); a missing
 * skin is not. The call and receiver forms of lantetec.repository.isWithinValidPeriod.
 */
fun isWithinValidPeriod(item: LanteTecConfig.CountrySkinItem?): Boolean = item.inValidPeriod()

@JvmName("isWithinValidPeriodOf")
fun LanteTecConfig.CountrySkinItem?.isWithinValidPeriod(): Boolean = inValidPeriod()
