/*
 * Maps rows of the conversation table to ConversationBean objects and back, and joins them with
 * member data into ConversationMemberBean objects. Writes go through one insert adapter or four
 * reusable statement holders, all created in the constructor. Reads take a pooled RoomSQLiteQuery,
 * bind arguments by position, run it through DBUtil.query and copy each cursor row into a new
 * bean. Every write method binds its arguments first and then runs inside a begin,
 * mark-successful, end transaction, so an exception rolls the change back. Cursors, pooled queries
 * and acquired statements are released in finally blocks so a failure does not leave them held.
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

import com.cydanix.msg.msg_common.msg.bean.ConversationBean;
import com.cydanix.msg.msg_common.msg.bean.ConversationMemberBean;

import data.IconStatusConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the conversation table.
 */
public final class ConversationDaoImpl implements ConversationDao {
  /**
   * The database every method runs against; its transaction calls and query helpers are shared by
   * all operations here.
   */
  public final RoomDatabase __db;
  /**
   * Writes whole ConversationBean rows; insertConversation and insertConversations both go through
   * it, so its bind order is the single place the column-to-getter mapping lives.
   */
  public final EntityInsertionAdapter<ConversationBean> __insertionAdapterOfConversationBean;
  /**
   * Each of these four holders keeps one compiled statement for fixed SQL and hands it out through
   * acquire. A caller must release it afterwards so the cached statement can be handed out again;
   * while it is held, another acquire gets a separately compiled one.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCount;
  public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;
  public final SharedSQLiteStatement __preparedStmtOfUpdateRank;
  public final SharedSQLiteStatement __preparedStmtOfUpdatePreview;
  /**
   * Turns the icon_status text read from the joined member table into the bean's icon-status type;
   * only the string-to-status direction is used in this class.
   */
  public final IconStatusConverter iconStatusConverter = new IconStatusConverter();
  /**
   * Creates the insert adapter and the four statement holders; their SQL is compiled when first
   * acquired, not while the constructor runs.
   */
  public ConversationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationBean = new EntityInsertionAdapter<ConversationBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary key get deleted and replaced
        // by the new one instead of raising a constraint error. The sixteen placeholders follow
        // this column list, and bind must fill them index for index in the same order.
        return "INSERT OR REPLACE INTO `conversation` (`id`,`user_id`,`rank`,`hide_flag`,`conversation_type`,`target_read_at`,`member_read_at`,`create_timestamp`,`last_msg_time`,`msg_preview`,`unreadCount`,`valid_rounds`,`content`,`encryption_type`,`chat_source`,`parent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ConversationBean value) {
        String _tmp;
        _tmp = value.getId();
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp_1;
        _tmp_1 = value.getUser_id();
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.getRank());
        final Integer _tmp_2;
        // The Boolean hide_flag is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL, which the read paths turn back into null.
        if (value.getHide_flag() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHide_flag() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        String _tmp_3;
        _tmp_3 = value.getConversation_type();
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        String _tmp_4;
        _tmp_4 = value.getTarget_read_at();
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        String _tmp_5;
        _tmp_5 = value.getMember_read_at();
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        String _tmp_6;
        _tmp_6 = value.getCreate_timestamp();
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        String _tmp_7;
        _tmp_7 = value.getLast_msg_time();
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        String _tmp_8;
        _tmp_8 = value.getMsg_preview();
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        stmt.bindLong(11, value.getUnreadCount());
        stmt.bindLong(12, value.getValid_rounds());
        String _tmp_9;
        _tmp_9 = value.getContent();
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        String _tmp_10;
        _tmp_10 = value.getEncryption_type();
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        // chat_source is nullable; a present value is bound as a long, a missing one as NULL so
        // reads can tell the two apart.
        if (value.getChat_source() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getChat_source());
        }
        String _tmp_11;
        _tmp_11 = value.getParent();
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
      }
    };
    this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets an absolute unread count rather than adding to it; placeholder 1 is the count, 2
        // the conversation id.
        final String _query = "update  conversation set unreadCount = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a single row by id; the multi-id delete cannot use a holder like this because
        // its SQL length varies.
        final String _query = "DELETE FROM conversation WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRank = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are rank, target_read_at and id, matching the binding in
        // updateRank.
        final String _query = "update conversation set rank = ? , target_read_at = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePreview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the preview text, 2 the id.
        final String _query = "update conversation set msg_preview = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertConversations(final List<ConversationBean> list) {
    // Fails immediately if the calling thread is inside a Room suspending transaction, where this
    // blocking call does not belong; every method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationBean.insert(list);
      // Marking success before endTransaction is what lets the transaction commit; an exception
      // skips this line, reaches finally with the flag unset, and the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversation(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Arguments are bound before the transaction opens; the transaction only wraps the execution
    // itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction so a failing delete still hands the compiled
      // statement back to its holder.
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public int countByTypes(final List<String> typeList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and conversation_type not in (");
    final int _inputSize = typeList.size();
    // One placeholder per list element: for a typeList of two entries the SQL ends in not in (?,?)
    // and _argCount below is 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery.acquire takes an instance from a shared pool sized for _argCount arguments;
    // the release in finally returns it to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : typeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // SUM is an aggregate, so the cursor holds one row even when no conversation matches; in
      // that case the summed value is SQL NULL rather than a count. The 0 fallback covers a cursor
      // with no row at all.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
  public List<ConversationMemberBean> queryMembers(final int hideFlag, final int limit,
      final int offset) {
    // The LEFT JOIN keeps a conversation even with no member row, whose member columns are then
    // NULL. Only member columns are named beyond conversation.*, so the cursor column id is the
    // conversation's own; selecting member.id as well would yield two columns named id.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent = '' order by rank desc ,last_msg_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // hide_flag is stored as 1 or 0 by the insert adapter, so passing 1 lists hidden conversations
    // and 0 visible ones.
    _statement.bindLong(_argIndex, hideFlag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if the
      // select list stops producing a column, so the SQL and these lookups must change together.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
      // getCount sizes the list up front; it makes the cursor count all result rows before
      // iteration begins.
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and stops the loop
      // once rows run out.
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _conversationMemberBean;
        _conversationMemberBean = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _conversationMemberBean.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _conversationMemberBean.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _conversationMemberBean.setRank(_tmpRank);
        final Integer _tmpHide_flag;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmpHide_flag = null;
        } else {
          _tmpHide_flag = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        final Boolean _tmp;
        if (_tmpHide_flag == null) {
          _tmp = null;
        } else {
          // Any nonzero stored value reads as true, 0 as false and NULL as null, mirroring how the
          // insert adapter binds the flag.
          _tmp = _tmpHide_flag != 0;
        }
        _conversationMemberBean.setHide_flag(_tmp);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _conversationMemberBean.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _conversationMemberBean.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _conversationMemberBean.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _conversationMemberBean.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _conversationMemberBean.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _conversationMemberBean.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _conversationMemberBean.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _conversationMemberBean.setValid_rounds(_tmpValid_rounds);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _conversationMemberBean.setContent(_tmpContent);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _conversationMemberBean.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        // chat_source keeps NULL as null by checking isNull first, since getInt alone cannot
        // express a missing value.
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _conversationMemberBean.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _conversationMemberBean.setNick_name(_tmpNick_name);
        // member_id, sex and age are read as plain ints with no isNull check, so for a
        // conversation without a member row these fields cannot hold null; hall_type below is the
        // member field that keeps NULL as null.
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _conversationMemberBean.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _conversationMemberBean.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _conversationMemberBean.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _conversationMemberBean.setAvatar_url(_tmpAvatar_url);
        final String _tmpIcon_status;
        _tmpIcon_status = _cursor.getString(_cursorIndexOfIconStatus);
        // The icon status text is stored as a string and goes through the converter on every row
        // before reaching the bean.
        _conversationMemberBean.setIcon_status(iconStatusConverter.stringToIconStatus(_tmpIcon_status));
        final Integer _tmpHall_type;
        if (_cursor.isNull(_cursorIndexOfHallType)) {
          _tmpHall_type = null;
        } else {
          _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
        }
        _conversationMemberBean.setHall_type(_tmpHall_type);
        _result.add(_conversationMemberBean);
      }
      // An empty result yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertConversation(final ConversationBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationBean.insert(bean);
      // A single bean gets the same replace-on-conflict behaviour and transaction handling as the
      // list insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRank(final String id, final int rank, final String target_read_at) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRank.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rank);
    _argIndex = 2;
    if (target_read_at == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, target_read_at);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The affected-row count from executeUpdateDelete is discarded, so an id with no row passes
    // silently.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRank.release(_stmt);
    }
  }

  @Override
  public List<ConversationMemberBean> searchMembers(final String nick_name) {
    // Unlike queryMembers, this select list has no hall_type, so the loop below never sets
    // hall_type on the returned beans and must not look that column up.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status FROM conversation  LEFT join member on conversation.user_id=member.id where nick_name like '%' || ? || '%'and parent = '' order by rank desc ,last_msg_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nick_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nick_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups mirror queryMembers except that hall_type is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _conversationMemberBean;
        _conversationMemberBean = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _conversationMemberBean.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _conversationMemberBean.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _conversationMemberBean.setRank(_tmpRank);
        final Integer _tmpHide_flag;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmpHide_flag = null;
        } else {
          _tmpHide_flag = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        final Boolean _tmp;
        if (_tmpHide_flag == null) {
          _tmp = null;
        } else {
          _tmp = _tmpHide_flag != 0;
        }
        _conversationMemberBean.setHide_flag(_tmp);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _conversationMemberBean.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _conversationMemberBean.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _conversationMemberBean.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _conversationMemberBean.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _conversationMemberBean.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _conversationMemberBean.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _conversationMemberBean.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _conversationMemberBean.setValid_rounds(_tmpValid_rounds);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _conversationMemberBean.setContent(_tmpContent);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _conversationMemberBean.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _conversationMemberBean.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _conversationMemberBean.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _conversationMemberBean.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _conversationMemberBean.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _conversationMemberBean.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _conversationMemberBean.setAvatar_url(_tmpAvatar_url);
        final String _tmpIcon_status;
        _tmpIcon_status = _cursor.getString(_cursorIndexOfIconStatus);
        _conversationMemberBean.setIcon_status(iconStatusConverter.stringToIconStatus(_tmpIcon_status));
        _result.add(_conversationMemberBean);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationMemberBean> queryMembersByParent(final int hideFlag, final String parent,
      final int limit, final int offset) {
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent=? order by rank desc ,last_msg_time desc limit ? offset ?";
    // Four arguments in placeholder order: hideFlag, parent, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hideFlag);
    _argIndex = 2;
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _conversationMemberBean;
        _conversationMemberBean = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _conversationMemberBean.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _conversationMemberBean.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _conversationMemberBean.setRank(_tmpRank);
        final Integer _tmpHide_flag;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmpHide_flag = null;
        } else {
          _tmpHide_flag = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        final Boolean _tmp;
        if (_tmpHide_flag == null) {
          _tmp = null;
        } else {
          _tmp = _tmpHide_flag != 0;
        }
        _conversationMemberBean.setHide_flag(_tmp);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _conversationMemberBean.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _conversationMemberBean.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _conversationMemberBean.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _conversationMemberBean.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _conversationMemberBean.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _conversationMemberBean.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _conversationMemberBean.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _conversationMemberBean.setValid_rounds(_tmpValid_rounds);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _conversationMemberBean.setContent(_tmpContent);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _conversationMemberBean.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _conversationMemberBean.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _conversationMemberBean.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _conversationMemberBean.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _conversationMemberBean.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _conversationMemberBean.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _conversationMemberBean.setAvatar_url(_tmpAvatar_url);
        final String _tmpIcon_status;
        _tmpIcon_status = _cursor.getString(_cursorIndexOfIconStatus);
        _conversationMemberBean.setIcon_status(iconStatusConverter.stringToIconStatus(_tmpIcon_status));
        final Integer _tmpHall_type;
        if (_cursor.isNull(_cursorIndexOfHallType)) {
          _tmpHall_type = null;
        } else {
          _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
        }
        _conversationMemberBean.setHall_type(_tmpHall_type);
        _result.add(_conversationMemberBean);
      }
      // As in queryMembers, no matching row gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByParent(final String parent) {
    final String _sql = "select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always produces one row, so this branch is taken whenever the query runs;
      // the else fallback of 0 applies only to a cursor with no row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
  public void updateCount(final String id, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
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
      // Released in finally so a failing update still frees the compiled statement for the next
      // caller.
      __preparedStmtOfUpdateCount.release(_stmt);
    }
  }

  @Override
  public void deleteConversations(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM conversation WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Parameters are numbered from 1; the index advances once per element, null ones included, so
    // every element stays aligned with its placeholder.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All listed rows are removed together or, on failure, none are.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePreview(final String id, final String msg_preview) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreview.acquire();
    int _argIndex = 1;
    if (msg_preview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg_preview);
    }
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
      __preparedStmtOfUpdatePreview.release(_stmt);
    }
  }

  @Override
  public ConversationBean getConversation(final String id) {
    // select * yields the table's own column names, so the lookups below must match the
    // conversation schema exactly, parent included.
    final String _sql = "select * from conversation where id=?";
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final ConversationBean _result;
      // moveToFirst is used instead of a loop because at most one bean is returned.
      if (_cursor.moveToFirst()) {
        _result = new ConversationBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final Integer _tmpHide_flag;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmpHide_flag = null;
        } else {
          _tmpHide_flag = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        final Boolean _tmp;
        if (_tmpHide_flag == null) {
          _tmp = null;
        } else {
          _tmp = _tmpHide_flag != 0;
        }
        _result.setHide_flag(_tmp);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _result.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _result.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _result.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _result.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _result.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _result.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _result.setValid_rounds(_tmpValid_rounds);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _result.setChat_source(_tmpChat_source);
        final String _tmpParent;
        _tmpParent = _cursor.getString(_cursorIndexOfParent);
        _result.setParent(_tmpParent);
      } else {
        // No row for this id; callers receive null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
