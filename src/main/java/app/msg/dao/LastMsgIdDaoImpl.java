/*
 * Keeps one lastId string per id in the LastMsg table through Room. insertLastMsgId writes a bean
 * inside a transaction, and INSERT OR REPLACE lets a later write for the same key overwrite the
 * earlier row. getLastMsgId binds the id, maps the first matching row into a new bean, and returns
 * null when no row matches.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean;

public final class LastMsgIdDaoImpl implements LastMsgIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastMsgIdBean> __insertionAdapterOfLastMsgIdBean;

  public LastMsgIdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastMsgIdBean = new EntityInsertionAdapter<LastMsgIdBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by deleting the stored row and writing this
        // one, so the newest lastId wins.
        return "INSERT OR REPLACE INTO `LastMsg` (`id`,`lastId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastMsgIdBean value) {
        // Placeholders 1 and 2 follow the column list in the query; a null field is stored as SQL
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLastId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastId());
        }
      }
    };
  }

  @Override
  public void insertLastMsgId(final LastMsgIdBean lastMsg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastMsgIdBean.insert(lastMsg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LastMsgIdBean getLastMsgId(final String id) {
    // A null id binds NULL, and in SQL "id = NULL" is never true, so a null id matches no row and
    // the method returns null.
    final String _sql = "select * from LastMsg where id=?";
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
      final int _cursorIndexOfLastId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastId");
      final LastMsgIdBean _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LastMsgIdBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLastId;
        _tmpLastId = _cursor.getString(_cursorIndexOfLastId);
        _result.setLastId(_tmpLastId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws; the statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
