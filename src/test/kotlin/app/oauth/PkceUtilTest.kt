/*
 * Checks that a generated PKCE verifier is 43 letters and digits and differs between calls. Also
 * checks that toCodeChallenge gives the lowercase hex SHA-256 of its input.
 */
package app.oauth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PkceUtilTest {

    @Test
    fun verifierIs43CharactersOfTheAlphabetAndChallengeIsItsSha256() {
        val verifier = PkceUtil.generateCodeVerifier()
        assertTrue(verifier.matches(Regex("[A-Za-z0-9]{43}")))
        assertNotEquals(verifier, PkceUtil.generateCodeVerifier())
        // SHA-256 of "abc", from FIPS 180-2.
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            PkceUtil.toCodeChallenge("abc")
        )
    }
}
