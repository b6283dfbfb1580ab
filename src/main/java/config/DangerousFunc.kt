package config

import com.alrivio.feature.config.bean.DangerousFuncResponse

/**
 * A null response or null flag yields true; only an explicit false returns false.
 */
fun DangerousFuncResponse?.isAdsReviewNotActive(): Boolean {
    return this?.isAdsReview != false
}

fun DangerousFuncResponse?.isPayoutRisk(): Boolean {
    return this?.payoutRisk == true
}

fun DangerousFuncResponse?.isNotReviewing(): Boolean {
    return this?.isReviewing() != false
}

fun DangerousFuncResponse?.isRedPacketsGuild(): Boolean {
    return this?.redPacketsGuild == true
}

/** Whether the app is under review; a missing response counts as under review. */
fun isReviewing(config: DangerousFuncResponse?): Boolean = config?.isReviewing() ?: true

/** Dangerous functions are off while the app is under review. */
fun DangerousFuncResponse?.isDangerousFuncDisabled(): Boolean = isReviewing(this)

/** A function whose enable flag is missing or false counts as disabled. */
fun isDisabled(enabled: Boolean?): Boolean = enabled != true
