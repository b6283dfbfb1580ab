/*
 * Saves 2002 as the logged-in user before each test, then asks MemberRelationManager whether that
 * same id may be added as a playmate. The answer must be a single false, with neither the failure
 * nor the button callback called. RelationChecker must report no relation for a null uid.
 */
package app.relation

import app.auth5.AuthManager
import app.relation2.RelationChecker
import app.storage.mmkv.StorageManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** M2 (relations): adding oneself as playmate is refused before any request; no uid, no relation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberRelationManagerTest {

    @Before
    fun setUp() {
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        AuthManager.saveUserId("2002")
    }

    @Test
    fun selfCannotBeAddedAsPlaymate() {
        val answers = mutableListOf<Boolean>()
        var failed = false
        var buttonShown = false
        // The assertions run right after this call with no waiting, so the answer has to arrive
        // synchronously.
        MemberRelationManager.checkAddPlaymate("2002", { failed = true }, { answers += it }) { _, _, _ ->
            buttonShown = true
        }
        assertEquals(listOf(false), answers)
        assertFalse(failed)
        assertFalse(buttonShown)
    }

    @Test
    fun missingUidIsNotRelated() = runBlocking {
        assertFalse(RelationChecker().isRelated(null))
    }
}
