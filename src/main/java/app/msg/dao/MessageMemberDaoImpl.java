/*
 * Reads and writes rows of the member table. insertMembers adds a batch through an adapter using
 * INSERT OR IGNORE. Four shared UPDATE statements change avatar_url, avatar_open, online, or
 * avatar_url plus nick_name for the row whose id matches. Each update acquires its shared
 * statement, binds arguments in placeholder order, runs inside a transaction, and releases the
 * statement in finally. IconStatusConverter turns icon status into text and back, and the nullable
 * Boolean avatar_open is stored as 1, 0 or NULL. getMember maps the first matching row back into a
 * bean, or returns null.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean;

import data.IconStatusConverter;

import java.util.List;

public final class MessageMemberDaoImpl implements MessageMemberDao {
  /**
   * The same converter serves both directions: bind uses it on writes and getMember uses it on
   * reads, so the two mappings must stay inverse.
   */
  private final IconStatusConverter statusConverter = new IconStatusConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageMemberBean> __insertionAdapterOfMessageMemberBean;

  /**
   * A SharedSQLiteStatement is reused across calls. Each acquire must be paired with a release,
   * and binding happens between the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatarUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatarOpen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnline;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatarAndNick;

  public MessageMemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageMemberBean = new EntityInsertionAdapter<MessageMemberBean>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a clashing row as stored; only new members are added.
        return "INSERT OR IGNORE INTO `member` (`id`,`member_id`,`nick_name`,`sex`,`age`,`avatar_url`,`icon_status`,`avatar_open`,`online`,`hall_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageMemberBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // member_id, sex, age and online are bound with bindLong and no null check, unlike the
        // string and nullable fields around them.
        stmt.bindLong(2, value.getMember_id());
        if (value.getNick_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNick_name());
        }
        stmt.bindLong(4, value.getSex());
        stmt.bindLong(5, value.getAge());
        if (value.getAvatar_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar_url());
        }
        // The converter's text is stored as is; a null result becomes SQL NULL.
        final String _tmpIconStatus = statusConverter.iconStatusToString(value.getIcon_status());
        if (_tmpIconStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpIconStatus);
        }
        // avatar_open has three states: true is stored as 1, false as 0, and null as NULL.
        // getMember reverses this mapping.
        final Integer _tmp;
        if (value.getAvatar_open() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAvatar_open() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        stmt.bindLong(9, value.getOnline());
        // hall_type is a nullable Integer, so a missing value is stored as NULL rather than 0.
        if (value.getHall_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getHall_type());
        }
      }
    };
    this.__preparedStmtOfUpdateAvatarUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update member set avatar_url = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatarOpen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update member set avatar_open = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update member set online = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatarAndNick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update member set avatar_url = ?, nick_name = ? where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertMembers(final List<MessageMemberBean> messageMembers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageMemberBean.insert(messageMembers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfile(final String id, final String url, final String nick) {
    __db.assertNotSuspendingTransaction();
    // Bind order follows the SQL: url goes to 1, nick to 2 and id to 3 for the WHERE clause.
    // Binding in the order of the method's parameters would swap the columns.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarAndNick.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (nick == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nick);
    }
    _argIndex = 3;
    // A null id binds NULL, which matches no row, so the update changes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so the caller cannot tell whether any row had this
      // id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when execution throws; otherwise
      // later acquires could not reuse it.
      __preparedStmtOfUpdateAvatarAndNick.release(_stmt);
    }
  }

  @Override
  public void updateAvatar(final String id, final String avatarUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarUrl.acquire();
    int _argIndex = 1;
    if (avatarUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarUrl);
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
      __preparedStmtOfUpdateAvatarUrl.release(_stmt);
    }
  }

  @Override
  public void updateOnline(final String id, final int online) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnline.acquire();
    int _argIndex = 1;
    // online is bound as an integer directly, with no null case.
    _stmt.bindLong(_argIndex, online);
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
      __preparedStmtOfUpdateOnline.release(_stmt);
    }
  }

  @Override
  public void updateAvatarOpen(final String id, final String open) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarOpen.acquire();
    int _argIndex = 1;
    // open is bound as text, unlike the 1/0 integer that the insert adapter writes to avatar_open.
    if (open == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, open);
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
      __preparedStmtOfUpdateAvatarOpen.release(_stmt);
    }
  }

  @Override
  public MessageMemberBean getMember(final String id) {
    final String _sql = "SELECT * FROM member WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction, and the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      final int _cursorIndexOfAvatarOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_open");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
      final MessageMemberBean _result;
      // Only the first row is mapped; if no row matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new MessageMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMember_id;
        // The integer columns are read with getInt and no null check, unlike avatar_open and
        // hall_type below.
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _result.setMember_id(_tmpMember_id);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _result.setNick_name(_tmpNick_name);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.setAvatar_url(_tmpAvatar_url);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIconStatus);
        // A NULL icon_status arrives as a null string and is still passed to the converter.
        _result.setIcon_status(statusConverter.stringToIconStatus(_tmp));
        final Integer _tmp_1;
        // isNull is checked first because getInt would give 0 for NULL, which would turn an
        // unknown avatar_open into false.
        if (_cursor.isNull(_cursorIndexOfAvatarOpen)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAvatarOpen);
        }
        final Boolean _tmpAvatar_open;
        if(_tmp_1 == null) {
          _tmpAvatar_open = null;
        } else {
          // Any non-zero stored value reads back as true; for example, 1 gives true and 0 gives
          // false.
          _tmpAvatar_open = _tmp_1 != 0;
        }
        _result.setAvatar_open(_tmpAvatar_open);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _result.setOnline(_tmpOnline);
        final Integer _tmpHall_type;
        // The same check keeps a NULL hall_type as null instead of 0.
        if (_cursor.isNull(_cursorIndexOfHallType)) {
          _tmpHall_type = null;
        } else {
          _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
        }
        _result.setHall_type(_tmpHall_type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed even if column lookup or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
