package app.route

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Job X1: an in-app link split into scheme, route path, parameters and fragment. */
class ParsedUrlTest {

    @Test
    fun aSchemeLinkGivesPathParamsAndRef() {
        val parsed = ParsedUrl.parse("alrivio://friend/live?room_id=12&empty=&token=a=b#gift")
        assertEquals("alrivio", parsed.schema)
        assertEquals("/friend/live", parsed.path)
        // A pair without a value is dropped; a value may itself hold "=".
        assertEquals(listOf("room_id" to "12", "token" to "a=b"), parsed.parameters.map { it.key to it.value })
        assertEquals("gift", parsed.ref)
    }

    @Test
    fun aPlainPathHasNoSchemeParamsOrRef() {
        val parsed = ParsedUrl.parse("/home/tab?")
        assertNull(parsed.schema)
        assertEquals("/home/tab", parsed.path)
        assertEquals(emptyList<Any>(), parsed.parameters)
        assertNull(ParsedUrl.parse("/home#").ref)
    }

    @Test
    fun aFragmentWithoutAQueryStaysOutOfThePath() {
        val parsed = ParsedUrl.parse("app://friend/live#gift")
        assertEquals("/friend/live", parsed.path)
        assertEquals("gift", parsed.ref)
    }
}
