/*
 * Checks the two count formatters. formatWithSuffix keeps up to two decimals of the scaled value
 * by cutting, not rounding, and drops trailing zeros. formatTruncated keeps whole units only.
 */
package app.util5

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job X10: counts shown with a K/M/B suffix (gift counts, fans, room heat). */
class NumberFormatterTest {

    @Test
    fun suffixedCountsAreTruncatedNotRounded() {
        assertEquals("999", NumberFormatter.formatWithSuffix(999))
        assertEquals("1K", NumberFormatter.formatWithSuffix(1000))
        assertEquals("1.5K", NumberFormatter.formatWithSuffix(1500))
        // 1999 / 1000 = 1.999, which is cut to 1.99 rather than rounded up to 2.
        assertEquals("1.99K", NumberFormatter.formatWithSuffix(1999))
        assertEquals("2.5M", NumberFormatter.formatWithSuffix(2_500_000))
        assertEquals("1B", NumberFormatter.formatWithSuffix(1_000_000_000))
    }

    @Test
    fun anExactHundredthIsNotTruncatedAStepDown() {
        // 1.15 must come out whole; a scaled value landing just below it in floating point would
        // be cut to 1.14.
        assertEquals("1.15K", NumberFormatter.formatWithSuffix(1150))
        assertEquals("1.15M", NumberFormatter.formatWithSuffix(1_150_000))
    }

    @Test
    fun truncatedFormKeepsWholeUnitsOnly() {
        assertEquals("1K", NumberFormatter.formatTruncated(1999))
        assertEquals("12M", NumberFormatter.formatTruncated(12_900_000))
        // Values below a thousand, negative ones included, pass through unchanged.
        assertEquals("-5", NumberFormatter.formatTruncated(-5))
    }
}
