/*
 * Parses create-family conditions from server JSON and checks canCreate. parse builds one payload
 * where each of the four is_pass flags can be switched on or off. Grade, join and pay must all
 * pass, the coin flag does not matter, and an empty object counts as not passed.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import app.util5.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J2: the create-family conditions as the server sends them; grade, join and pay must all pass. */
class FamilyCreateConditionTest {

    /**
     * The flags are inlined as JSON booleans, and need_rose and league are fixed so their parsing
     * can be checked alongside.
     */
    private fun parse(grade: Boolean, join: Boolean, pay: Boolean, coin: Boolean) = JsonUtils.fromJson(
        """{"cond_grade":{"cur_grade":3,"is_pass":$grade},"cond_join":{"is_pass":$join},
           "cond_pay":{"is_pass":$pay,"need_rose":100},"cond_coin":{"is_pass":$coin},
           "league":{"id":7,"name":"North"}}""",
        FamilyCreateCondition::class.java
    )!!

    @Test
    fun allThreeRequiredConditionsMustPassAndCoinIsNotChecked() {
        val ok = parse(grade = true, join = true, pay = true, coin = false)
        assertTrue(ok.canCreate)
        assertEquals(100, ok.cond_pay?.need_rose)
        assertEquals("North", ok.league?.name)

        // Each line fails exactly one required flag while coin is true, showing coin cannot make
        // up for it.
        assertFalse(parse(grade = false, join = true, pay = true, coin = true).canCreate)
        assertFalse(parse(grade = true, join = false, pay = true, coin = true).canCreate)
        assertFalse(parse(grade = true, join = true, pay = false, coin = true).canCreate)
    }

    @Test
    fun missingConditionsCountAsNotPassed() {
        // With every condition object absent, canCreate is false.
        assertFalse(JsonUtils.fromJson("{}", FamilyCreateCondition::class.java)!!.canCreate)
    }
}
