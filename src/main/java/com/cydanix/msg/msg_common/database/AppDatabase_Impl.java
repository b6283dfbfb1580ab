/*
 * Opens and describes the SQLite file behind AppDatabase at schema version 5. createOpenHelper
 * hands Room a RoomOpenHelper whose delegate creates or drops the tables named in TABLES, and
 * forwards create, open and destructive-migration events to every registered callback. onOpen also
 * stores the open handle and starts the invalidation tracker, which watches the same TABLES names.
 * Each DAO getter builds its DAO on the first call and shares this database with it, and
 * clearAllTables empties every table while keeping the schema.
 */
package com.cydanix.msg.msg_common.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.msg.dao.ConversationDao;
import app.msg.dao.ConversationDaoImpl;
import app.msg.dao.LastMsgIdDao;
import app.msg.dao.LastMsgIdDaoImpl;
import app.msg.dao.MessageDao;
import app.msg.dao.MessageMemberDao;
import app.msg.dao.MessageMemberDaoImpl;
import app.msg.dao.MsgDaoImpl;
import app.msg.dao.SyncResultDao;
import app.msg.dao.SyncResultDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for AppDatabase (schema version 5): the five tables the DAO
 * implementations read and write (msg, conversation, member, sync_result, LastMsg), and one DAO
 * instance of each kind, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until getSyncDao first runs. It is volatile so that a thread which sees it non-null also
   * sees the fully built MsgDaoImpl; the four fields below work the same way for their own
   * getters.
   */
  private volatile MessageDao _messageDao;

  private volatile ConversationDao _conversationDao;

  private volatile MessageMemberDao _messageMemberDao;

  private volatile SyncResultDao _syncResultDao;

  private volatile LastMsgIdDao _lastMsgIdDao;

  /**
   * Table names in creation order. dropAllTables, clearAllTables and the invalidation tracker all
   * iterate this one array, so a new table must be added here as well as in createAllTables.
   */
  static final String[] TABLES = {"msg", "conversation", "member", "sync_result", "LastMsg"};

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares version 5 with the version stored in the file, and the string passed after the
    // delegate is the schema hash it checks against the recorded one. With no migrations supplied,
    // an older file is upgraded only through dropAllTables followed by createAllTables, and only
    // if the builder allows destructive migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets each statement run on a file that already holds that table without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`id` TEXT NOT NULL, `seq_id` TEXT NOT NULL, `conversation_id` TEXT, `member_id` TEXT, `created_at` TEXT, `meta_type` TEXT, `content` TEXT, `msg_status` TEXT, `encryption_type` TEXT, `msg_lock` INTEGER DEFAULT 0, `add_integral` TEXT DEFAULT NULL, `msg_source` INTEGER DEFAULT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `hide_flag` INTEGER, `conversation_type` TEXT, `target_read_at` TEXT, `member_read_at` TEXT, `create_timestamp` TEXT, `last_msg_time` TEXT, `msg_preview` TEXT, `unreadCount` INTEGER NOT NULL, `valid_rounds` INTEGER NOT NULL, `content` TEXT DEFAULT NULL, `encryption_type` TEXT, `chat_source` INTEGER, `parent` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` TEXT NOT NULL, `member_id` INTEGER NOT NULL, `nick_name` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar_url` TEXT, `icon_status` TEXT, `avatar_open` INTEGER, `online` INTEGER NOT NULL, `hall_type` INTEGER DEFAULT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_result` (`id` TEXT NOT NULL, `first` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastMsg` (`id` TEXT NOT NULL, `lastId` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every table in TABLES; IF EXISTS keeps a table that is absent from an older file
        // from aborting the loop.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // mCallbacks is null when the builder registered no callback, hence the check; each
        // callback is told the tables were dropped.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored first, so the tracker setup and the callbacks below, and anything
        // they call on this database, already see it as open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cydanix_msg_v5");
    // Builds the open-helper configuration under config.name with the callback above, and lets the
    // configured factory create the helper Room reads and writes through.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views, so observers can register
    // for exactly the names in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Rows are deleted rather than tables dropped, so the schema and the stored version stay as
    // they are.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // This runs in finally, so it happens even if a delete failed. A FULL checkpoint copies the
      // write-ahead log into the main file so VACUUM can then shrink it. VACUUM is skipped when a
      // caller's outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO implementations make their own converters (MsgStatusConverter, IconStatusConverter);
    // none has to be supplied through the builder.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so none needs a spec and none is returned; version upgrades
    // depend only on what the builder supplies.
    return new ArrayList<Migration>();
  }

  @Override
  public MessageDao getSyncDao() {
    // Double-checked locking. The unlocked read avoids the lock once the DAO exists, and the
    // second read under the lock stops two racing first callers from each making a MsgDaoImpl.
    if (_messageDao == null) {
      synchronized (this) {
        if (_messageDao == null) {
          _messageDao = new MsgDaoImpl(this);
        }
      }
    }
    return _messageDao;
  }

  @Override
  public ConversationDao getMsgDao() {
    // Same pattern as getSyncDao, here creating one ConversationDaoImpl.
    if (_conversationDao == null) {
      synchronized (this) {
        if (_conversationDao == null) {
          _conversationDao = new ConversationDaoImpl(this);
        }
      }
    }
    return _conversationDao;
  }

  @Override
  public MessageMemberDao getMemberDao() {
    if (_messageMemberDao == null) {
      synchronized (this) {
        if (_messageMemberDao == null) {
          _messageMemberDao = new MessageMemberDaoImpl(this);
        }
      }
    }
    return _messageMemberDao;
  }

  @Override
  public SyncResultDao getLastMsgIdDao() {
    // Same pattern, creating one SyncResultDaoImpl for getLastMsgIdDao.
    if (_syncResultDao == null) {
      synchronized (this) {
        if (_syncResultDao == null) {
          _syncResultDao = new SyncResultDaoImpl(this);
        }
      }
    }
    return _syncResultDao;
  }

  @Override
  public LastMsgIdDao getChatDao() {
    if (_lastMsgIdDao == null) {
      synchronized (this) {
        if (_lastMsgIdDao == null) {
          _lastMsgIdDao = new LastMsgIdDaoImpl(this);
        }
      }
    }
    return _lastMsgIdDao;
  }
}
