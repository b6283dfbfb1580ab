package config

import com.alrivio.feature.config.bean.DangerousFuncResponse

/** Restricted functions (recharge offers and the like) stay off while the app is under review. */
fun isFuncRestricted(config: DangerousFuncResponse?): Boolean = config.isDangerousFuncDisabled()
