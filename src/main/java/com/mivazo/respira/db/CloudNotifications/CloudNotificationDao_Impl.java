/*
 * Stores and reads CloudNotification rows through a Room database, each row tied to a place id
 * held in the iPlaceId column. The constructor builds two insertion adapters and two reusable
 * update statements, and all of them write through the one shared database. Each write runs inside
 * a transaction that commits only after its statement finishes, so an exception leaves the table
 * unchanged. Reads map each cursor row field by field into a new CloudNotification and turn the
 * integer read column back into a Boolean. Every query that filters on read counts both 0 and NULL
 * as unread, and one query returns LiveData that re-runs whenever the table changes.
 */
package com.mivazo.respira.db.CloudNotifications;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class CloudNotificationDao_Impl implements CloudNotificationDao {
  // Database that every method here runs its statements and transactions against; it also supplies
  // the invalidation tracker that the LiveData query listens to.
  private final RoomDatabase __db;

  // Adapter used by insertAll; its INSERT OR IGNORE skips any row that breaks a uniqueness
  // constraint on the table instead of failing the whole batch.
  private final EntityInsertionAdapter __insertionAdapterOfCloudNotification;

  // Adapter used by insert; its INSERT OR ABORT makes a conflicting row throw, so a caller
  // inserting a single notification learns of the conflict.
  private final EntityInsertionAdapter __insertionAdapterOfCloudNotification_1;

  // Compiled once and reused by deleteAllByIplace; acquire and release must be paired so the
  // statement is free for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByIplace;

  // Reusable statement for markAllAsReadByIplaceId, under the same acquire and release pairing as
  // the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsReadByIplaceId;

  // Only stores the database and prepares the SQL holders; each holder supplies its SQL text
  // through createQuery when a statement is needed.
  public CloudNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudNotification = new EntityInsertionAdapter<CloudNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CloudNotification`(`notificationId`,`iPlaceId`,`title`,`subtitle`,`description`,`createdAt`,`screenShots`,`level`,`code`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the ten columns by 1-based position, in the order the INSERT lists them; a null
      // getter becomes SQL NULL rather than a default, so a missing field reads back as null.
      @Override
      public void bind(SupportSQLiteStatement stmt, CloudNotification value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getIPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIPlaceId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedAt());
        }
        if (value.getScreenShots() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreenShots());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLevel());
        }
        if (value.getCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCode());
        }
        // Read is stored as a tri-state integer: true binds 1, false binds 0 and null binds NULL.
        // The count and unread queries treat both 0 and NULL as unread.
        final Integer _tmp;
        if (value.getRead() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRead() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    // Binds exactly like the first adapter; only the conflict clause in its query differs.
    this.__insertionAdapterOfCloudNotification_1 = new EntityInsertionAdapter<CloudNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CloudNotification`(`notificationId`,`iPlaceId`,`title`,`subtitle`,`description`,`createdAt`,`screenShots`,`level`,`code`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudNotification value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getIPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIPlaceId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedAt());
        }
        if (value.getScreenShots() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreenShots());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLevel());
        }
        if (value.getCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCode());
        }
        final Integer _tmp;
        if (value.getRead() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRead() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    // The place id is bound on each call, so one compiled DELETE serves every place.
    this.__preparedStmtOfDeleteAllByIplace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CloudNotification WHERE iPlaceId=?";
        return _query;
      }
    };
    // Like the delete statement, it is bound on each call; rows already holding 1 are rewritten
    // with the same value.
    this.__preparedStmtOfMarkAllAsReadByIplaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CloudNotification SET read = 1 WHERE iPlaceId = ?";
        return _query;
      }
    };
  }

  // The whole list goes in inside one transaction and commits in a single step, and rows skipped
  // by IGNORE do not stop the rest. Example: for three notifications where one conflicts with an
  // existing row, two new rows are stored and no exception is raised.
  @Override
  public void insertAll(final List<CloudNotification> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCloudNotification.insert(list);
      // Marking success before endTransaction is what makes the commit happen; if insert throws,
      // this line is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CloudNotification cloudNotification) {
    __db.beginTransaction();
    try {
      // A constraint conflict throws here, which skips setTransactionSuccessful, so endTransaction
      // rolls back and the exception reaches the caller.
      __insertionAdapterOfCloudNotification_1.insert(cloudNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByIplace(final String iPlaceId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByIplace.acquire();
    __db.beginTransaction();
    try {
      // A null place id binds NULL, and because iPlaceId = NULL is never true in SQL, nothing is
      // deleted in that case; the other place-filtered methods behave the same way.
      if (iPlaceId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, iPlaceId);
      }
      // Removes every notification of the place; the count of affected rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement goes back to its
      // holder even when execution throws.
      __preparedStmtOfDeleteAllByIplace.release(_stmt);
    }
  }

  // Sets read to 1 on every row of the place, including rows whose read was NULL, so afterwards
  // getCountNotificationsNotReadByIplaceId returns 0 for that place.
  @Override
  public void markAllAsReadByIplaceId(final String iPlaceId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsReadByIplaceId.acquire();
    __db.beginTransaction();
    try {
      if (iPlaceId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, iPlaceId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction for the same reason as in deleteAllByIplace: the holder must
      // get the statement back even on failure.
      __preparedStmtOfMarkAllAsReadByIplaceId.release(_stmt);
    }
  }

  // Counts unread rows across all places together, with no place filter.
  @Override
  public int getAllCountNotificationsNotRead() {
    final String _sql = "SELECT COUNT(*) FROM CloudNotification WHERE read = 0 OR read IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so the 0 branch only guards
      // against an empty cursor.
      if(_cursor.moveToFirst()) {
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

  // Same count restricted to one place; the parentheses keep the OR inside the read test, so the
  // place filter applies to both cases. Example: rows (A, 0), (A, NULL), (A, 1) and (B, 0) give 2
  // for place A.
  @Override
  public int getCountNotificationsNotReadByIplaceId(final String iPlaceId) {
    final String _sql = "SELECT COUNT(*) FROM CloudNotification WHERE (read = 0 OR read IS NULL) AND iPlaceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (iPlaceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, iPlaceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Returns LiveData that re-runs the query, newest first, whenever CloudNotification changes, so
  // observers see inserts, deletes and read marks without querying again.
  @Override
  public LiveData<List<CloudNotification>> selectAllNotificationsByIplaceLiveData(
      final String iPlaceId) {
    final String _sql = "SELECT * FROM CloudNotification WHERE iPlaceId = ? ORDER BY createdAt DESC";
    // Bound once here and reused on every recompute, which is why it is released in finalize
    // rather than after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (iPlaceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, iPlaceId);
    }
    return new ComputableLiveData<List<CloudNotification>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CloudNotification> compute() {
        // The observer is created and registered on the first compute only; later computes reuse
        // it, so each LiveData has one registration.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CloudNotification") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so that compute runs again for the LiveData's observers; any
              // write to the table, including ones made by this class, leads here.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not by itself keep this LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
          final int _cursorIndexOfIPlaceId = _cursor.getColumnIndexOrThrow("iPlaceId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfScreenShots = _cursor.getColumnIndexOrThrow("screenShots");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
          // Sized to the row count so the list does not have to grow while rows are added.
          final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CloudNotification _item;
            _item = new CloudNotification();
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            _item.setNotificationId(_tmpNotificationId);
            final String _tmpIPlaceId;
            _tmpIPlaceId = _cursor.getString(_cursorIndexOfIPlaceId);
            _item.setIPlaceId(_tmpIPlaceId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Long _tmpCreatedAt;
            // Nullable numeric columns are checked with isNull first, because getLong on a NULL
            // may return 0 and would hide the missing value.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpScreenShots;
            _tmpScreenShots = _cursor.getString(_cursorIndexOfScreenShots);
            _item.setScreenShots(_tmpScreenShots);
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item.setLevel(_tmpLevel);
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final Boolean _tmpRead;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRead);
            }
            // Reverses the insert mapping: NULL stays null, 0 becomes false and any other integer
            // becomes true, so a stored 2 also reads as read.
            if(_tmp == null) {
              _tmpRead = null;
            } else {
              _tmpRead = _tmp != 0;
            }
            _item.setRead(_tmpRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery only when this object is garbage-collected,
      // since compute may run many times with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Same SQL and row mapping as the LiveData version, but it runs once on the calling thread and
  // releases the query right away.
  @Override
  public List<CloudNotification> selectAllNotificationsByIplace(final String iPlaceId) {
    // DESC on createdAt puts the newest first; SQLite sorts NULL below every value, so rows
    // without createdAt come last.
    final String _sql = "SELECT * FROM CloudNotification WHERE iPlaceId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (iPlaceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, iPlaceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
      final int _cursorIndexOfIPlaceId = _cursor.getColumnIndexOrThrow("iPlaceId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfScreenShots = _cursor.getColumnIndexOrThrow("screenShots");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudNotification _item;
        _item = new CloudNotification();
        final String _tmpNotificationId;
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpIPlaceId;
        _tmpIPlaceId = _cursor.getString(_cursorIndexOfIPlaceId);
        _item.setIPlaceId(_tmpIPlaceId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpScreenShots;
        _tmpScreenShots = _cursor.getString(_cursorIndexOfScreenShots);
        _item.setScreenShots(_tmpScreenShots);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Boolean _tmpRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRead);
        }
        if(_tmp == null) {
          _tmpRead = null;
        } else {
          _tmpRead = _tmp != 0;
        }
        _item.setRead(_tmpRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both filters must match; a null level binds NULL, which matches no row, so passing null
  // returns an empty list rather than every level.
  @Override
  public List<CloudNotification> selectAllNotificationsByIplaceAndLevel(final String iPlaceId,
      final Integer level) {
    final String _sql = "SELECT * FROM CloudNotification WHERE iPlaceId = ? AND level = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (iPlaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iPlaceId);
    }
    // Arguments are bound by placeholder position: place first, then level.
    _argIndex = 2;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, level);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
      final int _cursorIndexOfIPlaceId = _cursor.getColumnIndexOrThrow("iPlaceId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfScreenShots = _cursor.getColumnIndexOrThrow("screenShots");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudNotification _item;
        _item = new CloudNotification();
        final String _tmpNotificationId;
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpIPlaceId;
        _tmpIPlaceId = _cursor.getString(_cursorIndexOfIPlaceId);
        _item.setIPlaceId(_tmpIPlaceId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpScreenShots;
        _tmpScreenShots = _cursor.getString(_cursorIndexOfScreenShots);
        _item.setScreenShots(_tmpScreenShots);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Boolean _tmpRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRead);
        }
        if(_tmp == null) {
          _tmpRead = null;
        } else {
          _tmpRead = _tmp != 0;
        }
        _item.setRead(_tmpRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the unread rows of one place without an ORDER BY, so their order is whatever SQLite
  // yields and callers must not rely on it.
  @Override
  public List<CloudNotification> selectAllNotReadByIplace(final String iPlaceId) {
    final String _sql = "SELECT * FROM CloudNotification WHERE iPlaceId = ? AND (read = 0 OR read IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (iPlaceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, iPlaceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
      final int _cursorIndexOfIPlaceId = _cursor.getColumnIndexOrThrow("iPlaceId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfScreenShots = _cursor.getColumnIndexOrThrow("screenShots");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudNotification _item;
        _item = new CloudNotification();
        final String _tmpNotificationId;
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpIPlaceId;
        _tmpIPlaceId = _cursor.getString(_cursorIndexOfIPlaceId);
        _item.setIPlaceId(_tmpIPlaceId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpScreenShots;
        _tmpScreenShots = _cursor.getString(_cursorIndexOfScreenShots);
        _item.setScreenShots(_tmpScreenShots);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final Integer _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Boolean _tmpRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRead);
        }
        if(_tmp == null) {
          _tmpRead = null;
        } else {
          _tmpRead = _tmp != 0;
        }
        _item.setRead(_tmpRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest createdAt of the place. Example: values 100, 300 and NULL give 300,
  // because NULL sorts last in descending order; the result is null only when the place has no
  // rows or all of its createdAt values are NULL.
  @Override
  public Long selectLastCreatedNotificationByIplaceId(final String iPlaceId) {
    final String _sql = "SELECT createdAt FROM CloudNotification WHERE iPlaceId = ? ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (iPlaceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, iPlaceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // The single selected column can itself be NULL, so it is checked before getLong.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The SQL is built on each call because the IN list needs one placeholder per id. Example: ids a
  // and b give iPlaceId = ? AND notificationId IN (?,?), with the place at position 1 and the ids
  // at 2 and 3.
  @Override
  public void markNotificationAsRead(final String iPlaceId, final List<String> notificationId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CloudNotification SET read = 1 WHERE iPlaceId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND notificationId IN (");
    final int _inputSize = notificationId.size();
    // Writes one comma-separated placeholder per id; with an empty list the IN list is empty and
    // SQLite matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of through a shared holder, since the SQL text changes
    // with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (iPlaceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, iPlaceId);
    }
    // Ids start at position 2 because position 1 holds the place id, and each id moves the index
    // forward by one in list order.
    _argIndex = 2;
    for (String _item : notificationId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens; only execution runs inside it, so the update
    // either commits whole or is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
