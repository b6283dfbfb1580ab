/*
 * Database step that saves a shown message: it sets conversation_id from the embedded
 * conversation, copies the data through JSON, encrypts the copy and inserts it through syncDao.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.badge2.MsgContentCrypto
import app.util5.JsonUtils
import app.msgapi.MsgApiModule2

/** 消息落库 */
class MsgInsertAction(private val msg: MsgBeanImpl) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        msg.data.conversation_id = msg.data.conversation?.id
        MsgApiModule2.logger.info(ConversationFragment.TAG, "showMsg :: insert msg,id = ${msg.msgId}")
        // 经 JSON 复制出一份 MsgBean 再写库
        val msgBean = JsonUtils.fromJson(msg.data.toString(), MsgBean::class.java)
        // If the JSON round trip yields null, nothing is written.
        if (msgBean != null) {
            msgBean.conversation_id = msg.data.conversation?.id
            MsgContentCrypto.encryptMsgBean(msgBean)
            db.syncDao.insertMessage(msgBean)
        }
    }
}
