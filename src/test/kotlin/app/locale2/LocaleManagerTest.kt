/*
 * Tests how LocaleManager picks language codes from the choice stored under pre_language, or from
 * the device locale when nothing is chosen. Here the device locale is German, through the de-rDE
 * qualifier. The tests also check how it turns locales into tags. setUp binds AppContext to the
 * test context before any value is written. choose writes straight into the fallback storage, and
 * each assertion reads after a write, so it sees the choice just made.
 */
package app.locale2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.storage.mmkv.StorageManager
import app.storage2.AppContext
import app.storage3.StorageConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Job X14: the app's language (chosen or the system's) and the codes sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "de-rDE")
class LocaleManagerTest {

    @Before
    fun setUp() {
        AppContext.setup(ApplicationProvider.getApplicationContext(), StorageConfig())
    }

    private fun choose(language: String) = StorageManager.getFallbackStorage().putString("pre_language", language)

    @Test
    fun theChosenLanguageWinsAndIsRemappedForTheServer() {
        // An empty choice counts as none, so the device's de is used.
        choose("")
        assertEquals("de", LocaleManager.appLanguageCode)
        // The chosen code in goes to the server as id, while fil has no server form of its own and
        // becomes en.
        choose("in")
        assertEquals("id", LocaleManager.apiLanguageCode)
        choose("fil")
        assertEquals("en", LocaleManager.apiLanguageCode)
        choose("zh-TW")
        assertEquals("en", LocaleManager.appLanguageCodeAlias)
    }

    @Test
    fun localeTagsKeepOnlyKnownRegions() {
        assertEquals("en-GB", LocaleManager.toLocalTag(Locale("en", "GB")))
        // A region outside the kept set is replaced rather than dropped: en-AU becomes en-US, and
        // zh-SG becomes zh-CN. German loses its region and becomes plain de.
        assertEquals("en-US", LocaleManager.toLocalTag(Locale("en", "AU")))
        assertEquals("pt-BR", LocaleManager.toLocalTag(Locale("pt", "BR")))
        assertEquals("zh-CN", LocaleManager.toLocalTag(Locale("zh", "SG")))
        assertEquals("de", LocaleManager.toLocalTag(Locale("de", "DE")))
    }
}
