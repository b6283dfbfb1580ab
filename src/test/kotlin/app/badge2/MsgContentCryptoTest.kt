package app.badge2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.util5.CipherKeys
import com.cydanix.msg.msg_api.conversation.MsgInsertAction
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.torrato.rs.codec.AESCipher
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** X5: chat content is stored coded with the `_agju` mark and shown decoded; the mark decides what is decoded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgContentCryptoTest {
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() = CoreCommon.init(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun tearDown() {
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).close()
        AppDatabase.destroyInstance()
        CoreCommon.init(appContext?.get())
    }

    private fun <T> onDb(block: (AppDatabase) -> T): T? {
        var result: T? = null
        val done = CountDownLatch(1)
        AppDatabase.execute { db -> result = block(db); done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        return result
    }

    private fun msg(id: String, created: String, text: String, type: String = "UNKNOW") = MsgBean().apply {
        this.id = id; seq_id = id; conversation_id = "c1"; conversation = ConversationBean().apply { this.id = "c1" }
        meta_type = "TextDef"; created_at = created; content = text; encryption_type = type
    }

    @Test
    fun storedMessagesAreCodedAndLoadDecoded() {
        onDb { MsgInsertAction(MsgBeanImpl(msg("m1", "100", "hello"))).invoke(it) }
        val stored = onDb { it.syncDao.getMessage("m1") }!!
        assertEquals(CipherKeys.encrypt("hello", CipherKeys.CodecMode.MEMBER) + "_agju", stored.content)
        assertEquals("AES", stored.encryption_type)
        // The server's mark for coded content without the suffix is "A"; "AES" without the suffix
        // means coding had failed and the text is plain.
        onDb { it.syncDao.insertMessage(msg("m2", "200", "from server", "A")); it.syncDao.insertMessage(msg("m3", "300", "plain", "AES")) }

        val loaded = onDb { ChatDbManager.loadMsgList("c1", "0") }!!.associate { it.data.id to it.data }
        assertEquals("hello", loaded["m1"]!!.content)
        assertEquals("UNKNOW", loaded["m1"]!!.encryption_type)
        assertEquals("UNKNOW", loaded["m2"]!!.encryption_type)
        assertEquals("plain", loaded["m3"]!!.content)
        assertEquals("AES", loaded["m3"]!!.encryption_type)
    }

    @Test
    fun theSuffixRuleAndFailedDecoding() {
        assertEquals("no mark", MsgContentCrypto.decryptContent("no mark"))
        // Nothing before the mark: decoding fails and the input comes back as it was.
        assertEquals("_agju", MsgContentCrypto.decryptContent("_agju"))
        val preview = ConversationBean().apply { msg_preview = "_agju"; encryption_type = "A" }
        MsgContentCrypto.decryptPreview(preview)
        assertEquals("_agju", preview.msg_preview)
        assertEquals("A", preview.encryption_type)
        // Content already marked is not coded twice.
        val marked = msg("m4", "1", "abc_agju").also { MsgContentCrypto.encryptMsgBean(it) }
        assertEquals("abc_agju", marked.content)
        assertEquals("AES", marked.encryption_type)
        // The codec wrapper reads hex; malformed input never reaches the native codec and gives "".
        assertEquals("", AESCipher().fkDecode("zz", AESCipher.MODE_CBC))
        assertEquals("", AESCipher().fkDecode("abc", AESCipher.MODE_CBC))
    }
}
