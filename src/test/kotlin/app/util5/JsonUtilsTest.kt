/*
 * Parses JSON through JsonUtils with a callback installed on GsonFactory. It checks that a field
 * of the wrong shape becomes null and is reported by kind and JSON path, without failing the whole
 * parse. The callback is set on GsonFactory itself and stays there, so clearCallback removes it
 * after each test.
 */
package app.util5

import android.app.Application
import app.auth3.AuthBean
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.base.adapter.gson.ParseExceptionCallback
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job X11: server JSON parsed leniently into beans, with each skipped field reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonUtilsTest {

    /**
     * Every field is nullable with a default, so a field that is skipped is simply left null.
     */
    class Holder(val name: String? = null, val tags: List<String>? = null, val auth: AuthBean? = null)

    class Auths(val auths: List<AuthBean>? = null)

    @After
    fun clearCallback() = GsonFactory.setParseExceptionCallback(null)

    @Test
    fun mismatchedFieldsBecomeNullAndAreReported() {
        val reports = mutableListOf<String>()
        GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback {
            override fun onParseListItemException(typeToken: TypeToken<*>?, fieldName: String?, listItemJsonToken: JsonToken?) {
                reports += "list $fieldName"
            }
            override fun onParseMapItemException(typeToken: TypeToken<*>?, fieldName: String?, mapItemKey: String?, mapItemJsonToken: JsonToken?) {
                reports += "map $fieldName"
            }
            override fun onParseObjectException(typeToken: TypeToken<*>?, fieldName: String?, jsonToken: JsonToken?) {
                reports += "object $fieldName"
            }
        })
        /**
         * tags holds an object where a list is expected, and auth holds a string where an object
         * is expected; name still parses.
         */
        val holder = JsonUtils.fromJson("""{"name":"a","tags":{"x":1},"auth":"oops"}""", Holder::class.java)!!
        assertEquals("a", holder.name)
        assertNull(holder.tags)
        assertNull(holder.auth)
        /**
         * Field names are reported as JSON paths from $, in document order, with the list and
         * object kinds told apart.
         */
        assertEquals(listOf("list $.tags", "object $.auth"), reports)
    }

    @Test
    fun aListItemOfTheWrongTypeIsLeftOut() {
        // The string in the middle of the list is dropped while the objects around it still parse,
        // so the tokens t1 and t2 remain.
        val holder = JsonUtils.fromJson("""{"auths":[{"token":"t1"},"oops",{"token":"t2"}]}""", Auths::class.java)!!
        assertEquals(listOf("t1", "t2"), holder.auths!!.map { it.token })
    }

    @Test
    fun beansRoundTripAndBadTextGivesNull() {
        val bean = AuthBean(token = "t1", tokenTime = 42L, code = 0)
        // The round trip is compared with equals, so the check relies on AuthBean comparing by
        // value.
        assertEquals(bean, JsonUtils.fromJson(JsonUtils.toJson(bean), AuthBean::class.java))
        // Malformed text gives null from both fromJson and toJsonObject instead of throwing.
        assertNull(JsonUtils.fromJson("{not json", AuthBean::class.java))
        assertNull(JsonUtils.toJsonObject("[1,"))
    }
}
