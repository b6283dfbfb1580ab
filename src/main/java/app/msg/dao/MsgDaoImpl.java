/*
 * Stores and reads chat message rows in the msg table through a Room database, turning each row
 * into a MsgBean or, when joined with the member table, into a MsgMemberBean. Writes go through
 * one insert adapter or five reusable compiled statements built in the constructor. Each write
 * runs inside its own transaction that commits only after the statement succeeds. Reads bind their
 * arguments into a pooled query, open a cursor outside any transaction, copy columns by name into
 * fresh beans and close both cursor and query in finally. The insert path and the bean-building
 * reads share the two converters, so stored status text must round-trip through them.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.msg.bean.MsgBean;
import com.cydanix.msg.msg_common.msg.bean.MsgMemberBean;

import data.IconStatusConverter;
import data.MsgStatusConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here calls assertNotSuspendingTransaction before touching the database, to check it
 * is not called from inside a suspending transaction. A null bound into a "column=?" or IN filter
 * never matches, because SQL equality with NULL is never true. So a null id or conversation id
 * makes deletes and updates change nothing, and makes lookups return null, zero or an empty list.
 */
public final class MsgDaoImpl implements MessageDao {
  /**
   * The database that every statement and query runs against; its beginTransaction and
   * endTransaction calls wrap each write.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole MsgBean rows, setting all twelve columns at once; both insertMessage and
   * insertMessages go through it.
   */
  public final EntityInsertionAdapter<MsgBean> __insertionAdapterOfMsgBean;

  /**
   * Converts the bean's message status to the text stored in msg_status and back; the insert
   * binding and every bean-building read use this same instance.
   */
  public final MsgStatusConverter msgStatusConverter = new MsgStatusConverter();

  /**
   * Turns the icon_status text from the member table into the bean's icon status; only the two
   * joined queries use it.
   */
  public final IconStatusConverter iconStatusConverter = new IconStatusConverter();

  /**
   * Reusable compiled delete for all rows of one conversation; deleteMessages acquires and
   * releases it around each call, so the SQL is compiled once and reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConversation;

  /**
   * Reusable statement that replaces the content column of the row with a given id; its two
   * placeholders are content first, then id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateContent;

  /**
   * Reusable delete keyed on id, acquired and released by deleteMessage.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable update of msg_lock keyed on id, acquired and released by updateLock.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMsgLock;

  /**
   * Reusable update of add_integral keyed on id, acquired and released by updateIntegral.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAddIntegral;

  /**
   * Only wires up SQL text and bindings; nothing touches the database until a method acquires a
   * statement or runs the adapter.
   */
  public MsgDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgBean = new EntityInsertionAdapter<MsgBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing one on its primary key
        // or a unique constraint deletes the old row first. Inserting a message that is already
        // stored therefore overwrites all twelve columns rather than failing. The twelve
        // placeholders are numbered in the order of the column list, which the bind method below
        // must follow exactly.
        return "INSERT OR REPLACE INTO `msg` (`id`,`seq_id`,`conversation_id`,`member_id`,`created_at`,`meta_type`,`content`,`msg_status`,`encryption_type`,`msg_lock`,`add_integral`,`msg_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MsgBean value) {
        // Each nullable field is bound as SQL NULL when absent, since passing a null String to
        // bindString is not allowed. Positions 1 to 12 follow the column list; for example,
        // content goes to 7 and msg_source to 12.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getSeq_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSeq_id());
        }
        if (value.getConversation_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getConversation_id());
        }
        if (value.getMember_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMember_id());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCreated_at());
        }
        if (value.getMeta_type() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMeta_type());
        }
        if (value.getContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getContent());
        }
        // Status goes through the converter first, and the converter's output, not the bean field,
        // decides between NULL and text.
        final String _tmp = msgStatusConverter.msgStatusToString(value.getMsg_status());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (value.getEncryption_type() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEncryption_type());
        }
        // msg_lock and msg_source are Integer fields bound as integers; unboxing happens only
        // after the null check, so a null value cannot throw here.
        if (value.getMsg_lock() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getMsg_lock());
        }
        // add_integral is bound as text, the same type that updateIntegral writes into this
        // column.
        if (value.getAdd_integral() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAdd_integral());
        }
        if (value.getMsg_source() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getMsg_source());
        }
      }
    };
    // Filters on conversation_id only, so one call removes every message of that conversation;
    // deleteMessages binds the single placeholder.
    this.__preparedStmtOfDeleteByConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from msg where conversation_id=?";
        return _query;
      }
    };
    // Placeholder 1 is the new content and 2 is the id, so a caller must bind in that order.
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update msg set content = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from msg where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new lock value and 2 is the id; updateLock binds them in that
        // order.
        final String _query = "update msg set msg_lock = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAddIntegral = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new add_integral text and 2 is the id, which is why updateIntegral
        // binds its second parameter first.
        final String _query = "update msg set add_integral = ? where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertMessages(final List<MsgBean> messages) {
    // The check runs before the transaction starts, so a misuse fails without opening one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure on any element also rolls
      // back the elements written before it. An empty list commits with no rows written.
      __insertionAdapterOfMsgBean.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits if setTransactionSuccessful was reached and rolls back
      // otherwise, for example when a bind throws midway through the list.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessages(final String conversationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. Releasing it in
    // the finally block hands it back for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversation.acquire();
    int _argIndex = 1;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is discarded, so deleting a
      // conversation with no messages is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByConversation.release(_stmt);
    }
  }

  @Override
  public MsgBean getLatestMessage(final String conversationId) {
    // Picks the newest message by created_at. When several rows share the top created_at value,
    // LIMIT 1 picks one of them with no defined order. The sort compares the stored created_at
    // values, so "latest" holds only where their order matches time order.
    final String _sql = "select * from msg where conversation_id=? order by created_at desc limit 1";
    // Acquires a pooled query with one argument slot. It is released in finally, after which
    // another call may reuse it and this method must not touch it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction; false asks for the live cursor rather than a copy, and null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading. getColumnIndexOrThrow throws
      // if a column is absent, so a table missing any of these twelve columns fails here rather
      // than returning a half-filled bean.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      // Only the first row is read; an empty cursor yields null, which callers must handle.
      if (_cursor.moveToFirst()) {
        _result = new MsgBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSeq_id;
        _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
        _result.setSeq_id(_tmpSeq_id);
        final String _tmpConversation_id;
        _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        _result.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        _result.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpMeta_type;
        _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        _result.setMeta_type(_tmpMeta_type);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        // Text read from msg_status, including NULL, is handed to the converter as is, and the
        // converter's result is what the bean receives.
        _result.setMsg_status(msgStatusConverter.stringToMsgStatus(_tmp));
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpMsg_lock;
        // Integer columns check isNull first because getInt cannot report NULL; without the check
        // a NULL lock would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        final String _tmpAdd_integral;
        _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
        _result.setAdd_integral(_tmpAdd_integral);
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even when a column lookup or
      // a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMessage(final String id) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transact and release sequence as deleteMessages, but removes
    // the rows whose id equals the argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so an unknown id changes nothing and reports
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByConversations(final List<String> conversations) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built at call time because the number of placeholders depends on the list
    // size. For three conversation ids the SQL becomes "delete from msg where conversation_id in
    // (?,?,?)". An empty list produces "in ()", which SQLite accepts and which matches no row. A
    // null list throws at size().
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from msg where conversation_id in (");
    final int _inputSize = conversations.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of shared, since the SQL text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound from index 1 upward in list order. A null element is bound as NULL and,
    // inside IN, never matches. A duplicate element repeats a placeholder with no extra effect.
    for (String _item : conversations) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One statement in one transaction deletes the rows of all listed conversations, so either all
    // of them go or none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MsgMemberBean> queryMembers(final String conversationId, final Integer pageSize) {
    // The left join keeps messages whose member_id has no row in member; their nick_name,
    // avatar_url and icon_status come back null. Only the listed member columns are selected, so
    // "id" in the cursor is the message id. Rows with meta_type 'Empty' are dropped, and so are
    // rows with NULL meta_type, because NULL != 'Empty' is not true.
    final String _sql = "select msg.* ,nick_name,sex,age,avatar_url,icon_status from msg left join member on msg.member_id = member.id where conversation_id=? and meta_type != 'Empty' order by created_at desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // The second slot is the LIMIT value; pageSize 20 returns at most the 20 newest matching
    // messages.
    _argIndex = 2;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      // The list is sized from the cursor count up front and filled in cursor order, so it keeps
      // the query's newest-first order.
      final List<MsgMemberBean> _result = new ArrayList<MsgMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MsgMemberBean _item;
        _item = new MsgMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSeq_id;
        _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
        _item.setSeq_id(_tmpSeq_id);
        final String _tmpConversation_id;
        _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpMeta_type;
        _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        _item.setMeta_type(_tmpMeta_type);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.setMsg_status(msgStatusConverter.stringToMsgStatus(_tmp));
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _item.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpAdd_integral;
        _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
        _item.setAdd_integral(_tmpAdd_integral);
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _item.setMsg_source(_tmpMsg_source);
        _item.setNick_name(_cursor.getString(_cursorIndexOfNickName));
        // sex and age are read with getInt and no isNull check, so a message with no matching
        // member gets whatever getInt reports for NULL here rather than null.
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setAvatar_url(_cursor.getString(_cursorIndexOfAvatarUrl));
        String _cursorIconStatus = _cursor.getString(_cursorIndexOfIconStatus);
        // The icon_status text is mapped through iconStatusConverter; a null from the left join is
        // passed to the converter as is.
        _item.setIcon_status(iconStatusConverter.stringToIconStatus(_cursorIconStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAiMessages(final String conversationId, final int msg_source) {
    // COUNT(*) always returns exactly one row, so the else branch returning 0 is only a fallback.
    // Rows with NULL msg_source are never counted, because equality with NULL is not true. For
    // example, three rows in the conversation with msg_source 1, 1 and NULL give 2 when msg_source
    // is 1.
    final String _sql = "SELECT COUNT(*) FROM msg where conversation_id=? and msg_source=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    // msg_source is a primitive int, so it is always bound; only the conversation id can be NULL.
    _statement.bindLong(_argIndex, msg_source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads column 0 because the query selects only the count.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsgBean getMessage(final String id) {
    // Exact match on id; the method copies the first matching row or returns null when none
    // matches.
    final String _sql = "select * from msg where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      if (_cursor.moveToFirst()) {
        _result = new MsgBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSeq_id;
        _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
        _result.setSeq_id(_tmpSeq_id);
        final String _tmpConversation_id;
        _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        _result.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        _result.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpMeta_type;
        _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        _result.setMeta_type(_tmpMeta_type);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.setMsg_status(msgStatusConverter.stringToMsgStatus(_tmp));
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        final String _tmpAdd_integral;
        _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
        _result.setAdd_integral(_tmpAdd_integral);
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsgBean getMessageByMember(final String conversation_id, final String member_id) {
    // Finds the newest message one member sent in one conversation. Both arguments must match, so
    // a null for either returns null.
    final String _sql = "select * from msg where conversation_id=? and member_id=? order by created_at desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversation_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversation_id);
    }
    _argIndex = 2;
    if (member_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, member_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      if (_cursor.moveToFirst()) {
        _result = new MsgBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSeq_id;
        _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
        _result.setSeq_id(_tmpSeq_id);
        final String _tmpConversation_id;
        _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        _result.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        _result.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpMeta_type;
        _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        _result.setMeta_type(_tmpMeta_type);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.setMsg_status(msgStatusConverter.stringToMsgStatus(_tmp));
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        final String _tmpAdd_integral;
        _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
        _result.setAdd_integral(_tmpAdd_integral);
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertMessage(final MsgBean msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as insertMessages for a single bean; OR REPLACE makes
      // re-inserting a stored message an overwrite.
      __insertionAdapterOfMsgBean.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLock(final int lock_status, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgLock.acquire();
    int _argIndex = 1;
    // lock_status is a primitive int and always bound, while a null id leaves every row untouched.
    _stmt.bindLong(_argIndex, lock_status);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgLock.release(_stmt);
    }
  }

  // The second argument is the id of a message; only messages created before it are returned.
  @Override
  public List<MsgMemberBean> queryMsgMembers(final String conversationId,
      final String member_avatar, final Integer pageSize) {
    // The subquery reads created_at of the anchor message, and the comparison is strict. So the
    // anchor itself, and any message sharing its exact created_at, are excluded. If the anchor id
    // matches no row, the subquery yields NULL, the comparison is never true and the result is
    // empty. The anchor is not required to belong to the same conversation. The join and filters
    // otherwise match queryMembers.
    final String _sql = "SELECT msg.* ,nick_name,sex,age,avatar_url,icon_status FROM msg left join member on msg.member_id = member.id where conversation_id=? and  meta_type != 'Empty' and created_at< (SELECT created_at FROM msg WHERE id = ?) order by created_at desc limit ?";
    // Three slots in the order they appear in the SQL: conversation id, anchor message id, then
    // the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (member_avatar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, member_avatar);
    }
    _argIndex = 3;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      // The list keeps newest-first order, so to continue further back, the id of the oldest
      // element of this page serves as the next anchor.
      final List<MsgMemberBean> _result = new ArrayList<MsgMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MsgMemberBean _item;
        _item = new MsgMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSeq_id;
        _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
        _item.setSeq_id(_tmpSeq_id);
        final String _tmpConversation_id;
        _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpMeta_type;
        _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        _item.setMeta_type(_tmpMeta_type);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.setMsg_status(msgStatusConverter.stringToMsgStatus(_tmp));
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _item.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpAdd_integral;
        _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
        _item.setAdd_integral(_tmpAdd_integral);
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _item.setMsg_source(_tmpMsg_source);
        _item.setNick_name(_cursor.getString(_cursorIndexOfNickName));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setAvatar_url(_cursor.getString(_cursorIndexOfAvatarUrl));
        String _cursorIconStatus = _cursor.getString(_cursorIndexOfIconStatus);
        // As in queryMembers, icon_status from a missing member reaches the converter as null.
        _item.setIcon_status(iconStatusConverter.stringToIconStatus(_cursorIconStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateIntegral(final String id, final String add_integral) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddIntegral.acquire();
    int _argIndex = 1;
    // The parameters arrive as (id, add_integral), but the SQL sets add_integral before filtering
    // on id. The value therefore goes to slot 1 and the id to slot 2; swapping them would update
    // the wrong row or none.
    if (add_integral == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, add_integral);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // A null add_integral stores NULL in the column rather than skipping the update; an unknown
      // id changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAddIntegral.release(_stmt);
    }
  }

  @Override
  public MsgBean getMessageById(final String id) {
    // Same exact-match lookup and copy as getMessage: the first row for the id, or null.
    final String _sql = "SELECT * FROM msg WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      if (_cursor.moveToFirst()) {
        _result = new MsgBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSeq_id;
        _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
        _result.setSeq_id(_tmpSeq_id);
        final String _tmpConversation_id;
        _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        _result.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        _result.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpMeta_type;
        _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        _result.setMeta_type(_tmpMeta_type);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.setMsg_status(msgStatusConverter.stringToMsgStatus(_tmp));
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        final String _tmpAdd_integral;
        _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
        _result.setAdd_integral(_tmpAdd_integral);
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of the oldest message in the conversation.
  @Override
  public String getLastMessageId(final String conversationId) {
    // Sorted ascending by created_at, unlike the single-row lookups above, which sort descending.
    // An empty conversation or a null conversation id returns null.
    final String _sql = "SELECT id FROM msg WHERE conversation_id =? order by created_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, id; getString returns null if the stored id is
        // NULL.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
