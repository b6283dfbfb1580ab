package config

import com.alrivio.feature.config.bean.DangerousFuncResponse

/**
 * Whether the family red packet (FRP) entrance of a room stays hidden: like the other money
 * features gated by this response, it is hidden while the app is under review (a missing
 * response counts as under review).
 */
fun DangerousFuncResponse?.shouldHideFrpEntrance(): Boolean = isDangerousFuncDisabled()
