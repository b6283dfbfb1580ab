package review

import com.alrivio.feature.config.bean.DangerousFuncResponse
import config.isAdsReviewNotActive as adsReviewNotActive
import config.isNotReviewing as notReviewing

// The review checks in the plain call form. A missing response counts as under review, as the
// response's own flags default to review.

fun isAdsReviewNotActive(config: DangerousFuncResponse?): Boolean = config.adsReviewNotActive()

fun isNotReviewing(config: DangerousFuncResponse?): Boolean = config.notReviewing()

/** Whether either review flag of the response is set. */
fun isInReview(config: DangerousFuncResponse?): Boolean = config?.isReviewing() ?: true

/** The same check as [isInReview], with the response as receiver. */
fun DangerousFuncResponse?.isReviewing(): Boolean = isInReview(this)

/** Dangerous functions (red packets, payouts ...) are off while the app is under review. */
fun isDangerousFuncDisabled(config: DangerousFuncResponse?): Boolean = isInReview(config)
