/*
 * Room database root whose one abstract accessor hands out the cloud notification DAO.
 */
package com.mivazo.respira.db;

import android.arch.persistence.room.RoomDatabase;

import com.mivazo.respira.db.CloudNotifications.CloudNotificationDao;

public abstract class AppDatabase extends RoomDatabase {
  public abstract CloudNotificationDao cloudNotificationDao();
}
