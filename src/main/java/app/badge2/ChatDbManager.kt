/*
 * Stores and reads chat data for the messaging module: conversation rows, member rows, message
 * rows and last-message ids go through the DAOs of AppDatabase, and a per-family unread counter
 * goes through StorageManager. Reads run on the calling thread, while most updates and deletes are
 * passed to AppDatabase.execute with a DAO block, and their callbacks run inside that block.
 * Message content is kept encrypted, so every card update follows the same order: load the row,
 * run MsgContentCrypto.decryptMsgBean, parse the content JSON, change one field, write the content
 * back, encrypt again, then store it with insertMessage.
 */
package app.badge2

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.auth5.AuthManager
import app.common2.AppState
import app.msgapi.MsgApiModule2
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.JsonUtils
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard
import com.cydanix.msg.msg_common.msg.bean.GroupInviteCard
import com.cydanix.msg.msg_common.msg.bean.Image
import com.cydanix.msg.msg_common.msg.bean.IntimateRoomCard
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.velneto.ca.bean.CaMsgOrderBean
import com.velneto.ca.bean.SilverTransferMsgBean
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo

object ChatDbManager {
    private val TAG = ChatDbManager::class.java.simpleName
    /**
     * Page size for loadMsgList; both of its queries ask for 20 rows.
     */
    private val MSG_PAGE_SIZE = 20
    val cacheTimeout = 10L

    private const val MAX_LIST_SIZE = 20

    //会话列表
    fun saveConversations(conversations: List<ConversationBean>) {
        // An empty list returns before AppDatabase.getInstance is called, so no DAO call is made.
        if (conversations.isEmpty()) return
        AppDatabase.getInstance(AppState.context).msgDao.insertConversations(conversations)
    }

    //用户信息
    fun saveMessageMembers(users: List<MessageMemberBean>) {
        if (users.isEmpty()) return
        AppDatabase.getInstance(AppState.context).memberDao.insertMembers(users)
    }

    /**
     * Reads one page of conversations under parentId filtered by is_hide, logs how long the query
     * took, and maps each row with toConversationBean; a null result from the DAO is returned as
     * null.
     */
    fun loadConversationList(
        is_hide: Int,
        parentId: String,
        pageSize: Int,
        offset: Int,
    ): List<ConversationBean>? {
        // elapsedRealtime is a monotonic clock, so the logged cost is not affected by wall-clock
        // changes.
        val begin = SystemClock.elapsedRealtime()
        val list = AppDatabase.getInstance(AppState.context).msgDao.queryMembersByParent(
            is_hide,
            parentId,
            pageSize,
            offset
        )
        MsgApiModule2.logger.info(
            TAG,
            "loadMsgTabConversationList cost== " + (SystemClock.elapsedRealtime() - begin)
        )

        val msgConversationBeans = list?.map { it.toConversationBean() }
        return msgConversationBeans
    }

    //==消息列表
    fun saveMessages(msgs: List<MsgBean>?) {
        if (msgs.isNullOrEmpty()) {
            return
        }
        AppDatabase.getInstance(AppState.context).syncDao.insertMessages(msgs)
    }

    /**
     * Returns up to MSG_PAGE_SIZE messages of a conversation, decrypted in place; msgId "0" asks
     * for the first page, and any other id asks for the page based on that message.
     */
    fun loadMsgList(conversationId: String?, msgId: String?): List<MsgBeanImpl>? {
        val begin = System.currentTimeMillis()
        // Only the exact string "0" picks queryMembers; a null msgId goes to queryMsgMembers.
        val dbMsg = if (msgId == "0") {
            AppDatabase.getInstance(AppState.context).syncDao.queryMembers(conversationId, MSG_PAGE_SIZE)
        } else {
            AppDatabase.getInstance(AppState.context).syncDao.queryMsgMembers(
                conversationId, msgId, MSG_PAGE_SIZE
            )
        }
        val msgFullBeanList = dbMsg?.map { it.newMsg() }
        // decryptMsgBean changes each bean's data in place and the lambda returns the same item,
        // so result holds the same objects as msgFullBeanList, now decrypted.
        val result = msgFullBeanList?.map {
            MsgContentCrypto.decryptMsgBean(it.data)
            it
        }
        val cost = System.currentTimeMillis() - begin
        MsgApiModule2.logger.info(
            TAG,
            "loadMsgList size=" + (msgFullBeanList?.size) + " cost === " + cost
        )
        return result
    }

    /**
     * Same flow as loadConversationList, but the page is chosen by level rather than by parent and
     * hide flag.
     */
    fun loadConversationsByLevel(
        level: Int,
        pageSize: Int,
        offset: Int,
    ): List<ConversationBean>? {
        val begin = SystemClock.elapsedRealtime()
        val list = AppDatabase.getInstance(AppState.context).msgDao.queryMembers(
            level,
            pageSize,
            offset
        )
        MsgApiModule2.logger.info(
            TAG,
            "loadMsgTabConversationList cost== " + (SystemClock.elapsedRealtime() - begin)
        )
        return list?.map { it.toConversationBean() }
    }

    /**
     * Uses the caller's database instance so the conversation and its member are read from one
     * handle; user is attached only when a conversation was found, and it may be null when the
     * member row is missing.
     */
    fun loadConversationWithUser(
        conversationId: String?,
        appDatabase: AppDatabase,
    ): ConversationBean? {
        val conversation = appDatabase.msgDao.getConversation(conversationId)
        val user = appDatabase.memberDao.getMember(conversation?.user_id)
        conversation?.user = user
        return conversation
    }

    /**
     * Removes the conversation row and then all of its messages in one execute block; action runs
     * only after both deletes, and an empty or null id returns without calling it.
     */
    fun deleteConversation(conversationId: String?, action: () -> Unit) {
        if (TextUtils.isEmpty(conversationId)) return
        AppDatabase.execute { db ->
            db.msgDao.deleteConversation(conversationId)
            //删除该会话下消息
            db.syncDao.deleteMessages(conversationId)
            action.invoke()
        }
    }

    /**
     * Batch form of deleteConversation; a null or empty list returns at once and action is never
     * called.
     */
    fun deleteConversations(conversationIds: List<String>?, action: () -> Unit) {
        if (null == conversationIds || conversationIds.isEmpty()) return
        AppDatabase.execute { db ->
            db.msgDao.deleteConversations(conversationIds)
            //删除该会话下消息
            db.syncDao.deleteByConversations(conversationIds)
            action.invoke()
        }
    }

    /**
     * Writes the new rank onto the caller's bean and stores the whole bean again, so the caller's
     * object changes as well. An empty id or id "0" returns without running action.
     */
    fun updateConversationRank(
        newRank: Int,
        conversationBean: ConversationBean?,
        action: () -> Unit,
    ) {
        val conversationId = conversationBean?.id
        if (TextUtils.isEmpty(conversationId) || conversationId == "0") return
        AppDatabase.execute { db ->
            conversationBean?.rank = newRank
            db.msgDao.insertConversation(conversationBean)
            action.invoke()
        }
    }

    /**
     * Changes only the status of a FamilyInviteCard message. If the row is missing or its content
     * does not parse as that card, nothing is written.
     */
    fun updateMsgStatus(msgId: String?, status: String?) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            msgBean?.run {
                MsgContentCrypto.decryptMsgBean(this)
                val inviteCard = JsonUtils.fromJson(
                    content,
                    FamilyInviteCard::class.java
                )
                if (inviteCard != null) {
                    inviteCard.status = status
                    content = inviteCard.toString()
                    // Content is encrypted again before the insert, so the stored row stays in the
                    // same form that loadMsgList decrypts.
                    MsgContentCrypto.encryptMsgBean(this)
                    it.syncDao.insertMessage(msgBean)
                }
            }
        }
    }

    /**
     * Copies only risk_content from the given Image into the stored image content; a null content
     * argument stores a null risk_content.
     */
    fun updateImageRiskContent(msgId: String?, content: Image?) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            msgBean?.run {
                MsgContentCrypto.decryptMsgBean(this)
                val image = JsonUtils.fromJson(
                    this.content,
                    Image::class.java
                )
                if (image != null) {
                    image.risk_content = content?.risk_content
                    this.content = image.toString()
                    MsgContentCrypto.encryptMsgBean(this)
                    it.syncDao.insertMessage(msgBean)
                }
            }
        }
    }

    /**
     * Integral is updated by a direct DAO call, with no decrypt step and no parsing of content.
     */
    fun updateAddIntegral(msgId: String?, addIntegralValue: String?) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            it.syncDao.updateIntegral(msgId, addIntegralValue)
        }
    }

    /**
     * Negative completeTimes or taskStatus leave that field as it is. For example, (-1, 2) sets
     * only taskStatus to 2. The stored row is updated inside execute, and then the matching bean
     * in msgs is edited directly in the same way.
     */
    fun updateUserTaskStatus(
        msgId: String?,
        completeTimes: Int,
        taskStatus: Int,
        msgs: List<MsgBean>? = null,
    ) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            // A missing row is only logged; the null-safe run below then skips the stored update,
            // while the in-memory part still runs.
            if (msgBean == null) {
                Log.i("MsgDbg", "updateUserTaskStatusAndProgress ${msgId} is null")
            }
            msgBean?.run {
                MsgContentCrypto.decryptMsgBean(this)
                val inviteCard =
                    JsonUtils.fromJson(content, UserTaskBean::class.java)
                inviteCard?.let { taskBean ->
                    if (taskBean.currentTask == null) {
                        // A task card with no currentTask gets an empty UserTaskInfo, so the
                        // status and count can still be set.
                        taskBean.currentTask = UserTaskInfo()
                    }
                    if (taskStatus >= 0) {
                        taskBean.currentTask?.taskStatus = taskStatus
                    }
                    if (completeTimes >= 0) {
                        taskBean.currentTask?.completedTimes = completeTimes
                    }
                    content = JsonUtils.toJson(
                        taskBean
                    )
                    MsgContentCrypto.encryptMsgBean(this)
                    it.syncDao.insertMessage(msgBean)
                }
            }
        }
        //同步更新内存中的消息
        val updateMsg =
            msgs?.firstOrNull { it.id == msgId } ?: return
        MsgContentCrypto.decryptMsgBean(updateMsg)
        val  inviteCard =
            JsonUtils.fromJson(updateMsg.content, UserTaskBean::class.java)
            ?: return
        if (inviteCard.currentTask == null) {
            inviteCard.currentTask = UserTaskInfo()
        }
        if (taskStatus >= 0) {
            inviteCard.currentTask?.taskStatus = taskStatus
        }
        if (completeTimes >= 0) {
            inviteCard.currentTask?.completedTimes = completeTimes
        }
        updateMsg.content = JsonUtils.toJson(
            inviteCard
        )
        // The in-memory bean is encrypted again, which leaves it in the same state as the stored
        // row.
        MsgContentCrypto.encryptMsgBean(updateMsg)
    }

    /**
     * Sets is_close on an IntimateRoomCard message; a null isClose is stored as null.
     */
    fun updateIntimateRoomClose(
        msgId: String?,
        isClose: Boolean?
    ) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            msgBean?.run {
                MsgContentCrypto.decryptMsgBean(this)
                val inviteCard = JsonUtils.fromJson(
                    content,
                    IntimateRoomCard::class.java
                )
                if (inviteCard != null) {
                    inviteCard.is_close = isClose
                    content = inviteCard.toString()

                    MsgContentCrypto.encryptMsgBean(this)
                    it.syncDao.insertMessage(msgBean)
                }
            }
        }
    }
    /**
     * Same load-parse-write flow as updateMsgStatus, applied to accept_type of a GroupInviteCard.
     */
    fun updateGroupInviteAcceptType(msgId: String?, acceptType: String?) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            msgBean?.run {
                MsgContentCrypto.decryptMsgBean(this)
                val inviteCard = JsonUtils.fromJson(
                    content,
                    GroupInviteCard::class.java
                )
                if (inviteCard != null) {
                    inviteCard.accept_type = acceptType
                    content = inviteCard.toString()
                    MsgContentCrypto.encryptMsgBean(this)
                    it.syncDao.insertMessage(msgBean)
                }
            }
        }
    }
//--------------------------------------家族----------------------------------
    fun setFamilyOutOfRoomMsgCount(familyId: String?, count: Int) {
        // The key is built from familyId.toString() through the string template, so a null
        // familyId gives a key ending in the text "null". The setter and the getter build the same
        // key.
        StorageManager.getInstance().putInt("PREF_KEY_FAMILY_OUT_OF_ROOM_MSG_COUNBT$familyId", count)
    }

    fun getFamilyOutOfRoomMsgCount(familyId: String?): Int {
        // Returns 0 when no count has been stored for this family.
        return StorageManager.getInstance().getInt("PREF_KEY_FAMILY_OUT_OF_ROOM_MSG_COUNBT$familyId", 0)
    }

//-------------------------------------未读消息-------------
    //查询消息未读数
    fun countUnreadConversations(
        conversationTypes: List<String>?,
        action: (Int) -> Unit,
    ) {
        // The total is the DAO count plus the stored family counter. For example, 5 unread from
        // countByTypes plus 3 stored for the current family gives action(8).
        AppDatabase.execute {
            val conversationUnread = it.msgDao.countByTypes(conversationTypes)
            MsgApiModule2.logger.debug(TAG, "exclude $conversationTypes conversationUnread total: $conversationUnread")
            val familyId = AuthManager.memberManager.getCurrentMember().family?.id
            val allUnread = conversationUnread + getFamilyOutOfRoomMsgCount(familyId.toString())
            action.invoke(allUnread)
        }
    }

    fun countUnreadByParent(parentId: String?, action: (Int) -> Unit) {
        // A null parentId returns without calling action.
        if (null == parentId) return
        AppDatabase.execute {
            val count = it.msgDao.countByParent(parentId)
            action.invoke(count)
        }
    }

    /**
     * Reads on the calling thread, unlike the execute-based updates, and reports true for any row
     * found by getMessageById.
     */
    fun existsMsg(msgId: String?): Boolean {
        val msg = AppDatabase.getInstance(AppState.context).syncDao.getMessageById(msgId)
        return msg != null
    }

    fun updateMsgLock(msg_lock: Int, msgId: String?) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            it.syncDao.updateLock(msg_lock, msgId)
        }
    }

    /**
     * Two null ids also count as a match: a null msg with a null selfId returns true.
     */
    fun isSelfMsg(msg: MsgBean?, selfId: String?): Boolean {
        return msg?.member_id == selfId
    }

    /** Drops the open message database; the next use opens it again (for the current user). */
    fun close() {
        AppDatabase.destroyInstance()
    }

    //召唤消息拉取
    fun postEmptyEvent() {
        // Queues a ChatParams built with its default values to MsgPullQueue, which starts a pull
        // with no filter set.
        val emptyFilter = ChatParams()
        MsgPullQueue.addRequest(emptyFilter)
    }

    fun updateConversationPreview(conversationId: String?, preview: String?) {
        // Only a null preview is skipped; a null conversationId is still passed on to
        // updatePreview.
        if (null == preview) return
        AppDatabase.execute {
            it.msgDao.updatePreview(conversationId, preview)
        }
    }

    fun updateConversationUnread(conversationId: String?, count: Int) {
        if (null == conversationId) return
        AppDatabase.execute {
            it.msgDao.updateCount(conversationId, count)
        }
    }

    fun updateLastMsgId(chatId: String?, id: String?) {
        // Null, empty and "0" ids are not stored, so a stored lastId is never "0"; a null chatId
        // is stored as an empty id.
        id ?: return

        if (TextUtils.isEmpty(id) || id == "0") {
            return
        }
        AppDatabase.getInstance(AppState.context).chatDao.insertLastMsgId(
            LastMsgIdBean().apply {
                this.id = chatId ?: ""
                this.lastId = id
            }
        )
    }

    /**
     * Changes progress only for order cards: messages whose meta_type is "SilverTokenTransfer" are
     * left untouched, and content that does not parse is only logged.
     */
    fun updateCaOrderProgress(msgId: String?, value: Int) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            msgBean?.run {
                if (meta_type != "SilverTokenTransfer") {
                    MsgContentCrypto.decryptMsgBean(this)
                    val orderBean = JsonUtils.fromJson(
                        content,
                        CaMsgOrderBean::class.java
                    )
                    if (null == orderBean) {
                        MsgApiModule2.logger.info(TAG,"updateCaOrderProgressStatus failed")
                    } else {
                        orderBean.progress = value
                        content = JsonUtils.toJson(orderBean)
                        MsgContentCrypto.encryptMsgBean(this)
                        it.syncDao.insertMessage(this)
                    }
                }
            }
        }
    }

    /**
     * Picks the card type by meta_type. "SilverTokenTransfer" messages get status set on a
     * SilverTransferMsgBean, and every other message gets status set on a CaMsgOrderBean. A parse
     * failure in either branch is logged and nothing is written.
     */
    fun updateCaOrderStatus(msgId: String?, value: Int) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            val msgBean = it.syncDao.getMessage(msgId)
            msgBean?.run {
                if (meta_type == "SilverTokenTransfer") {
                    MsgContentCrypto.decryptMsgBean(this)
                    val transferBean = JsonUtils.fromJson(
                        content,
                        SilverTransferMsgBean::class.java
                    )
                    if (null == transferBean) {
                        MsgApiModule2.logger.info(TAG,"updateCaOrderStatus failed")
                    } else {
                        transferBean.status = value
                        content = JsonUtils.toJson(transferBean)
                        MsgContentCrypto.encryptMsgBean(this)
                        it.syncDao.insertMessage(this)
                    }
                } else {
                    MsgContentCrypto.decryptMsgBean(this)
                    val orderBean = JsonUtils.fromJson(
                        content,
                        CaMsgOrderBean::class.java
                    )
                    if (null == orderBean) {
                        MsgApiModule2.logger.info(TAG,"updateCaOrderStatus failed")
                    } else {
                        orderBean.status = value
                        content = JsonUtils.toJson(orderBean)
                        MsgContentCrypto.encryptMsgBean(this)
                        it.syncDao.insertMessage(this)
                    }
                }
            }
        }
    }

    /**
     * Reports two facts through cb from inside execute. needFilterSchema is true when
     * countAiMessages with 7 returns more than zero, and isSponsor is true when the message
     * returned for memberId has msg_source 7. An id rejected by isNullish returns without calling
     * cb.
     */
    fun queryMsgSourceStatus(
        conversationId: String,
        memberId: String,
        cb: (needFilterSchema: Boolean, isSponsor: Boolean) -> Unit,
    ) {
        if (isNullish(conversationId)) return
        AppDatabase.execute {
            val needFilterSchema = it.syncDao.countAiMessages(conversationId, 7) > 0

            val self = it.syncDao.getMessageByMember(conversationId, memberId)
            // If getMessageByMember finds no row, self is null and isSponsor is false.
            val isSponsor = self?.msg_source == 7

            cb.invoke(needFilterSchema, isSponsor)
        }
    }

    /**
     * Deletes a single message row; the conversation row and its preview are not changed here.
     */
    fun deleteMsg(msgId: String?) {
        if (isNullish(msgId)) return
        AppDatabase.execute {
            it.syncDao.deleteMessage(msgId)
        }
    }
}
