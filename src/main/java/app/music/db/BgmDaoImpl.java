/*
 * Stores, replaces, deletes and reads song records in the `bgm` table of a Room database, turning
 * each row into a BgmBean and back again. The constructor builds prepared-statement adapters that
 * bind the bean's fields by position. The write methods run those adapters inside a database
 * transaction, and the read methods map cursor columns back to the bean by name. One
 * PlayStateConverter instance is used by every adapter and read method, so the playState column is
 * always written as its string form and read back through the same converter.
 */
package app.music.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import converter.PlayStateConverter;
import bgm.BgmBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BgmDaoImpl implements SongDao {
  // The database that every adapter and statement below is bound to; all transactions and queries
  // in this class go through it.
  public final RoomDatabase __db;

  // Plain insert whose SQL uses OR ABORT, so a row that breaks a unique or key constraint makes
  // the statement fail with an exception instead of changing existing data.
  public final EntityInsertionAdapter<BgmBean> __insertionAdapterOfBgmBean;

  // Same column binding as the adapter above, but with OR REPLACE: a conflicting row is deleted
  // and the new bean is written in its place. Only insertAll uses it.
  public final EntityInsertionAdapter<BgmBean> __insertionAdapterOfBgmBean_1;

  // Deletes by the `id` column alone, so only the bean's id matters when deleting.
  public final EntityDeletionOrUpdateAdapter<BgmBean> __deletionAdapterOfBgmBean;

  // Rewrites every column of the row whose current `id` equals the bean's id.
  public final EntityDeletionOrUpdateAdapter<BgmBean> __updateAdapterOfBgmBean;

  // Shared statement that empties the whole table with no WHERE clause.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement that sets extra1 to the empty string on every row at once.
  public final SharedSQLiteStatement __preparedStmtOfClearExtra1;

  // Converts the bean's play state to and from the string kept in the playState column.
  public final PlayStateConverter __playStateConverter = new PlayStateConverter();

  // Each adapter only holds its SQL here; the statement is compiled when it is first acquired and
  // is then reused for later calls.
  public BgmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBgmBean = new EntityInsertionAdapter<BgmBean>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders follow the column list in order, and bind fills them by the
        // same positions. nullif(?, 0) stores NULL instead of an id of 0, which lets SQLite
        // generate the value when `id` is the table's integer primary key. `order` is quoted
        // because ORDER is an SQL keyword.
        return "INSERT OR ABORT INTO `bgm` (`songId`,`name`,`url`,`type`,`source`,`size`,`singer`,`singerImg`,`duration`,`id`,`order`,`extra1`,`extra2`,`extra3`,`playState`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgmBean value) {
        stmt.bindLong(1, value.getSongId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getSource());
        stmt.bindLong(6, value.getSize());
        if (value.getSinger() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSinger());
        }
        if (value.getSingerImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSingerImg());
        }
        stmt.bindLong(9, value.getDuration());
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getOrder());
        if (value.getExtra1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra3());
        }
        // The play state goes through the converter, and a null result from it is stored as NULL
        // rather than as a string.
        final String _tmp = __playStateConverter.toDbValue(value.getPlayState());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
      }
    };
    this.__insertionAdapterOfBgmBean_1 = new EntityInsertionAdapter<BgmBean>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif(?, 0) rule as the ABORT insert, so a bean with id 0 still
        // gets a generated id, while a nonzero id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `bgm` (`songId`,`name`,`url`,`type`,`source`,`size`,`singer`,`singerImg`,`duration`,`id`,`order`,`extra1`,`extra2`,`extra3`,`playState`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgmBean value) {
        stmt.bindLong(1, value.getSongId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getSource());
        stmt.bindLong(6, value.getSize());
        if (value.getSinger() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSinger());
        }
        if (value.getSingerImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSingerImg());
        }
        stmt.bindLong(9, value.getDuration());
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getOrder());
        if (value.getExtra1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra3());
        }
        final String _tmp = __playStateConverter.toDbValue(value.getPlayState());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBgmBean = new EntityDeletionOrUpdateAdapter<BgmBean>(__db) {
      @Override
      public String createQuery() {
        // Because the match is only on `id`, a bean whose other fields differ from the stored row
        // still deletes it.
        return "DELETE FROM `bgm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgmBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBgmBean = new EntityDeletionOrUpdateAdapter<BgmBean>(__db) {
      @Override
      public String createQuery() {
        // Parameter 10 writes the new id value and parameter 16 picks the row by id. Both are
        // filled from getId(), so the row keeps its id and is found by it.
        return "UPDATE OR ABORT `bgm` SET `songId` = ?,`name` = ?,`url` = ?,`type` = ?,`source` = ?,`size` = ?,`singer` = ?,`singerImg` = ?,`duration` = ?,`id` = ?,`order` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`playState` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgmBean value) {
        stmt.bindLong(1, value.getSongId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getSource());
        stmt.bindLong(6, value.getSize());
        if (value.getSinger() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSinger());
        }
        if (value.getSingerImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSingerImg());
        }
        stmt.bindLong(9, value.getDuration());
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getOrder());
        if (value.getExtra1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtra3());
        }
        final String _tmp = __playStateConverter.toDbValue(value.getPlayState());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // The WHERE parameter comes after all fifteen SET values; if the bean's id matches no row,
        // the update changes nothing and reports 0 rows.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bgm";
        return _query;
      }
    };
    this.__preparedStmtOfClearExtra1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only extra1 is reset, and it becomes an empty string rather than NULL.
        final String _query = "UPDATE bgm SET extra1=''";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BgmBean song) {
    // Room throws here if the call is made inside a coroutine transaction, because blocking calls
    // there could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row. A constraint conflict throws, and the finally
      // block then ends the transaction without marking it successful, which rolls it back.
      final long _result = __insertionAdapterOfBgmBean.insertAndReturnId(song);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; any exception before that
      // point undoes the write.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<BgmBean> songs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every bean is inserted within one transaction, so if any insert throws, none of them is
      // kept. The returned ids follow the order of the input list; for example, three beans give
      // three row ids in that same order.
      final List<Long> _result = __insertionAdapterOfBgmBean_1.insertAndReturnIdsList(songs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final BgmBean song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns how many rows the DELETE removed: 0 when no row has that id, and 1 when one does.
      final int _total = __deletionAdapterOfBgmBean.handle(song);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BgmBean> getAll() {
    final String _sql = "SELECT * FROM bgm";
    // The query comes from Room's pool and is handed back with release() in the finally block; it
    // has no arguments, so the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than by position, so a change in the table's column
      // order does not break the mapping. A missing column throws an exception.
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSinger = CursorUtil.getColumnIndexOrThrow(_cursor, "singer");
      final int _cursorIndexOfSingerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "singerImg");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      // The list is sized from the row count up front. An empty table returns an empty list, never
      // null. No ORDER BY is given, so the row order is whatever SQLite returns.
      final List<BgmBean> _result = new ArrayList<BgmBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BgmBean _item;
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpSinger;
        _tmpSinger = _cursor.getString(_cursorIndexOfSinger);
        final String _tmpSingerImg;
        _tmpSingerImg = _cursor.getString(_cursorIndexOfSingerImg);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpExtra1;
        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2;
        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3;
        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        // The constructor takes fourteen values and has no play state, so that field is set
        // separately just after it.
        _item = new BgmBean(_tmpSongId,_tmpName,_tmpUrl,_tmpType,_tmpSource,_tmpSize,_tmpSinger,_tmpSingerImg,_tmpDuration,_tmpId,_tmpOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPlayState);
        // The raw string, which may be null, is passed to the converter, so the converter decides
        // what a stored NULL turns into.
        _item.setPlayState(__playStateConverter.fromDbValue(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BgmBean findBySongId(final int songId) {
    final String _sql = "SELECT * FROM bgm WHERE songId = ?";
    // One bind slot, filled with songId in the next lines; Room's bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, songId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSinger = CursorUtil.getColumnIndexOrThrow(_cursor, "singer");
      final int _cursorIndexOfSingerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "singerImg");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfPlayState = CursorUtil.getColumnIndexOrThrow(_cursor, "playState");
      final BgmBean _result;
      // Only the first matching row is read. If several rows share the songId, the rest are
      // ignored, and with no ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpSinger;
        _tmpSinger = _cursor.getString(_cursorIndexOfSinger);
        final String _tmpSingerImg;
        _tmpSingerImg = _cursor.getString(_cursorIndexOfSingerImg);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpExtra1;
        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2;
        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3;
        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        _result = new BgmBean(_tmpSongId,_tmpName,_tmpUrl,_tmpType,_tmpSource,_tmpSize,_tmpSinger,_tmpSingerImg,_tmpDuration,_tmpId,_tmpOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPlayState);
        _result.setPlayState(__playStateConverter.fromDbValue(_tmp));
      } else {
        // No matching row gives null, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found paths, as in getAll.
      _cursor.close();
      _statement.release();
    }
  }
}
