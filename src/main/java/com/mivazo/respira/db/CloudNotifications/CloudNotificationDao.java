/*
 * Queries Room implements over the CloudNotification table, nearly all scoped to one place id:
 * inserts, deletes, read marking, unread counts and newest-first lists, one as LiveData that
 * refreshes after writes.
 */
package com.mivazo.respira.db.CloudNotifications;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface CloudNotificationDao {
  /**
   * Per the tests, ids already stored are skipped here, while insert throws instead.
   */
  void insertAll(List<CloudNotification> list);

  void insert(CloudNotification cloudNotification);

  void deleteAllByIplace(String iPlaceId);

  void markAllAsReadByIplaceId(String iPlaceId);

  int getAllCountNotificationsNotRead();

  int getCountNotificationsNotReadByIplaceId(String iPlaceId);

  LiveData<List<CloudNotification>> selectAllNotificationsByIplaceLiveData(String iPlaceId);

  List<CloudNotification> selectAllNotificationsByIplace(String iPlaceId);

  List<CloudNotification> selectAllNotificationsByIplaceAndLevel(String iPlaceId, Integer level);

  List<CloudNotification> selectAllNotReadByIplace(String iPlaceId);

  Long selectLastCreatedNotificationByIplaceId(String iPlaceId);

  void markNotificationAsRead(String iPlaceId, List<String> notificationId);
}
