/*
 * Room data-access implementation for the `sync_result` table, storing and reading one
 * SyncResultBean. insertSyncResult writes through an insertion adapter built once in the
 * constructor, and getSyncResult maps the first row of a full-table query back into a bean. Both
 * methods check that no suspending transaction is active before touching the database.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.database.bean.SyncResultBean;

public final class SyncResultDaoImpl implements SyncResultDao {
  public final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert; its SQL replaces any existing row that the new
   * row conflicts with instead of failing.
   */
  public final EntityInsertionAdapter<SyncResultBean> __insertionAdapterOfSyncResultBean;

  public SyncResultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncResultBean = new EntityInsertionAdapter<SyncResultBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sync_result` (`id`,`first`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncResultBean value) {
        // A null id is bound as SQL NULL because bindString takes no null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getFirst());
      }
    };
  }

  @Override
  public void insertSyncResult(SyncResultBean bean) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means it either commits fully or, if insert
    // throws, endTransaction rolls it back since setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncResultBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SyncResultBean getSyncResult() {
    final String _sql = "select * from sync_result";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final SyncResultBean _result;
      // Only the first row is read even if the table holds several; an empty table yields null
      // rather than an empty bean.
      if(_cursor.moveToFirst()) {
        _result = new SyncResultBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpFirst;
        _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
        _result.setFirst(_tmpFirst);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
