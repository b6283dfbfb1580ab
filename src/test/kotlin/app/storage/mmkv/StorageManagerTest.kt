/*
 * Sets up AppContext with a different preference mode in each test, then writes through
 * StorageManager. Each value is read back both through the manager and straight from Android's
 * SharedPreferences files. Default storage maps to the file alrivio, fallback storage to
 * alrivio_not_clear, and a user's storage to alrivio followed by the user id.
 */
package app.storage.mmkv

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage2.AppContext
import app.storage3.PreferenceMode
import app.storage3.StorageConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job X13: the app's key-value settings, per app and per user, kept in preference files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun valuesLandInTheAppsPreferenceFiles() {
        AppContext.setup(context, StorageConfig(preferenceMode = PreferenceMode.NATIVE))
        StorageManager.defaultStorage.putString("key_lang", "ar")
        StorageManager.fallbackStorage.putLong("key_launches", 3L)

        // The property and the getter name the same store, so a value written through one is read
        // through the other.
        assertEquals("ar", StorageManager.getDefaultStorage().getString("key_lang"))
        assertEquals("ar", context.getSharedPreferences("alrivio", Context.MODE_PRIVATE).getString("key_lang", null))
        assertEquals(3L, context.getSharedPreferences("alrivio_not_clear", Context.MODE_PRIVATE).getLong("key_launches", 0L))
        // A key that was never written returns the default passed to getString.
        assertEquals("none", StorageManager.getDefaultStorage().getString("missing", "none"))
    }

    @Test
    fun eachUserHasOwnStoreAndMmkvFailureFallsBackToPreferences() {
        // MMKV's native library can't load here, so setup falls back to preference files.
        AppContext.setup(context, StorageConfig(preferenceMode = PreferenceMode.MMKV))
        val user = StorageManager.getUserStorage("42")
        // Both lookups return the very same instance for one id, so the store is kept per user and
        // not rebuilt on each call.
        assertSame(user, StorageManager.getStorage("42"))
        user.putString("draft", "hi")
        // A value written for user 42 is not visible in user 43's store.
        assertNull(StorageManager.getUserStorage("43").getString("draft"))
        // Even in MMKV mode the value ends up in a preference file, which shows the fallback took
        // place.
        assertEquals("hi", context.getSharedPreferences("alrivio_42", Context.MODE_PRIVATE).getString("draft", null))
    }
}
