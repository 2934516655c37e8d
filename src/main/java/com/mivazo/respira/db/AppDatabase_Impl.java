/*
 * Supplies Room with the version 1 schema, a change tracker over the one table, a bulk clear and a
 * lazily built DAO. When the connection opens, onOpen stores it and starts the tracker, which
 * LiveData queries rely on for change notices. The DAO is given this database, so every query it
 * runs goes through the same open helper.
 */
package com.mivazo.respira.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.mivazo.respira.db.CloudNotifications.CloudNotificationDao;
import com.mivazo.respira.db.CloudNotifications.CloudNotificationDao_Impl;

/**
 * Room's builder finds this class by the "_Impl" suffix. It creates the CloudNotification table,
 * lets the invalidation tracker watch it and hands out one DAO.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked creation in cloudNotificationDao publishes a fully built
   * DAO to other threads.
   */
  private volatile CloudNotificationDao _cloudNotificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version, and the closing string is the identity hash RoomOpenHelper
    // compares with the one stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // notificationId is the only NOT NULL column and the primary key, so a second row with
        // that id conflicts; read and createdAt are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CloudNotification` (`notificationId` TEXT NOT NULL, `iPlaceId` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `createdAt` INTEGER, `screenShots` TEXT, `level` INTEGER, `code` INTEGER, `read` INTEGER, PRIMARY KEY(`notificationId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CloudNotification`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept and the tracker started before any user onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Version 1 is the only version, so no migration ever runs and there is nothing to validate.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "7704d177d63464046a854113260afec4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tables named here can be observed, so a new table must be listed here as well as in
    // createAllTables.
    return new InvalidationTracker(this, "CloudNotification");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CloudNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint and VACUUM shrink the file; SQLite refuses
      // VACUUM inside a transaction, so it is skipped while a caller's outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CloudNotificationDao cloudNotificationDao() {
    // The unlocked read is the fast path; the re-check under the lock keeps two racing threads
    // from building two DAOs.
    if (_cloudNotificationDao != null) {
      return _cloudNotificationDao;
    } else {
      synchronized(this) {
        if(_cloudNotificationDao == null) {
          _cloudNotificationDao = new CloudNotificationDao_Impl(this);
        }
        return _cloudNotificationDao;
      }
    }
  }
}
