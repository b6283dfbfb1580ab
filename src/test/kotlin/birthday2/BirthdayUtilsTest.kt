package birthday2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** G3: the profile's birthday rules: adult from the 18th birthday on, shown age never below 18. */
class BirthdayUtilsTest {

    private fun date(yearsAgo: Int, dayShift: Int): Triple<Int, Int, Int> {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -yearsAgo)
        c.add(Calendar.DAY_OF_MONTH, dayShift)
        return Triple(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
    }

    private fun text(d: Triple<Int, Int, Int>) = "%d-%02d-%02d".format(d.first, d.second, d.third)

    @Test
    fun adultFromTheEighteenthBirthdayOn() {
        assertTrue(BirthdayUtils.isAdult(text(date(18, 0))))
        assertTrue(BirthdayUtils.isAdult(text(date(30, 5))))
        assertFalse(BirthdayUtils.isAdult(text(date(18, 1))))
        assertFalse(BirthdayUtils.isAdult(text(date(10, 0))))
        assertFalse(BirthdayUtils.isAdult(null))
    }

    @Test
    fun ageCountsOnlyPassedBirthdaysAndIsAtLeastEighteen() {
        val passed = date(40, -1)
        val ahead = date(40, 1)
        assertEquals(40, BirthdayUtils.getAge(passed.first, passed.second, passed.third))
        // A birthday still ahead this year (when the shift stays in the same year) counts one less.
        if (ahead.first == passed.first) {
            assertEquals(39, BirthdayUtils.getAge(ahead.first, ahead.second, ahead.third))
        }
        val young = date(5, 0)
        assertEquals(18, BirthdayUtils.getAge(young.first, young.second, young.third))
    }
}
