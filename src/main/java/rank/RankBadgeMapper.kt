package rank

import com.cydanix.R

/**
 * Digit images for a rank shown as badges (Monopoly rank rows): one digit for ranks 4 to 9, two for
 * 10 to 99, from the app's digit_0 ... digit_9 art.
 */
object RankBadgeMapper {
    private val digits = intArrayOf(
        R.drawable.digit_0, R.drawable.digit_1, R.drawable.digit_2, R.drawable.digit_3, R.drawable.digit_4,
        R.drawable.digit_5, R.drawable.digit_6, R.drawable.digit_7, R.drawable.digit_8, R.drawable.digit_9
    )

    /** The image of a one-digit rank; null outside 0..9. */
    fun getBadge(rank: Int): Int? = digits.getOrNull(rank)

    /** The images of the rank's digits, most significant first (42 -> 4, 2); empty for a negative rank. */
    fun getBadges(rank: Int): List<Int> =
        if (rank < 0) emptyList() else rank.toString().map { digits[it - '0'] }
}
