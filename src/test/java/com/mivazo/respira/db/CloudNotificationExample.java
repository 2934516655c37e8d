/*
 * Holds the row builder and helpers that CloudNotificationDaoTest imports, plus one end-to-end
 * scenario. run fills a named database with four rows, prints each query's result, then inserts
 * n5, marks n1 and n2 read, marks all of home read and deletes office, printing how results
 * change. notification fills only id, place, title, createdAt, level and read, leaving the other
 * columns null.
 */
package com.mivazo.respira.db;

import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.os.Looper;

import com.mivazo.respira.db.CloudNotifications.CloudNotification;
import com.mivazo.respira.db.CloudNotifications.CloudNotificationDao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of this library: does the host app's part under Robolectric, then prints what each
 * DAO call returns. Run it with: mvn -q test -Dtest=CloudNotificationExample
 */
@RunWith(RobolectricTestRunner.class)
public class CloudNotificationExample {
  static CloudNotification notification(String id, String place, Long createdAt, Integer level,
      Boolean read) {
    CloudNotification n = new CloudNotification();
    n.setNotificationId(id);
    n.setIPlaceId(place);
    n.setTitle("Title " + id);
    n.setCreatedAt(createdAt);
    n.setLevel(level);
    n.setRead(read);
    return n;
  }

  /**
   * Prints each row as id, createdAt and read state, with null read shown as unset, e.g. "[n1 at
   * 1000 unread, n2 at 3000 unset]"; the comma goes in once the builder holds more than the
   * bracket.
   */
  static String show(List<CloudNotification> list) {
    StringBuilder s = new StringBuilder("[");
    for (CloudNotification n : list) {
      s.append(s.length() > 1 ? ", " : "").append(n.getNotificationId()).append(" at ")
          .append(n.getCreatedAt()).append(n.getRead() == null ? " unset" : n.getRead() ? " read" : " unread");
    }
    return s.append("]").toString();
  }

  // Idles the main looper until Room's IO thread has posted a value different from the last one.
  static <T> T nextValue(LiveData<T> live, T last) throws InterruptedException {
    // At most 500 tries with a 10 ms sleep each, so about five seconds before failing.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // Compares by identity, so any newly posted list counts as new even with equal contents;
      // last must be the object returned before.
      if (live.getValue() != null && live.getValue() != last) {
        return live.getValue();
      }
      Thread.sleep(10);
    }
    throw new AssertionError("LiveData posted no new value");
  }

  @Test
  public void run() throws InterruptedException {
    // Unlike the tests, this uses a named database rather than an in-memory one.
    AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
        AppDatabase.class, "respira.db").allowMainThreadQueries().build();
    CloudNotificationDao dao = db.cloudNotificationDao();
    dao.insertAll(Arrays.asList(notification("n1", "home", 1000L, 1, false),
        notification("n2", "home", 3000L, 2, null), notification("n3", "home", 2000L, 1, true),
        notification("n4", "office", 1500L, 1, false)));
    LiveData<List<CloudNotification>> home = dao.selectAllNotificationsByIplaceLiveData("home");
    home.observeForever(list -> { });
    List<CloudNotification> first = nextValue(home, null);
    System.out.println("home, newest first: " + show(dao.selectAllNotificationsByIplace("home")));
    System.out.println("home, level 1: " + show(dao.selectAllNotificationsByIplaceAndLevel("home", 1)));
    System.out.println("home, unread: " + show(dao.selectAllNotReadByIplace("home")));
    System.out.println("unread: all " + dao.getAllCountNotificationsNotRead() + ", home "
        + dao.getCountNotificationsNotReadByIplaceId("home") + ", office "
        + dao.getCountNotificationsNotReadByIplaceId("office"));
    System.out.println("home, newest createdAt: " + dao.selectLastCreatedNotificationByIplaceId("home"));
    System.out.println("home LiveData: " + show(first));
    // n5 at 4000 becomes home's newest, so the next LiveData list starts with it.
    dao.insert(notification("n5", "home", 4000L, 3, false));
    System.out.println("home LiveData after insert n5: " + show(nextValue(home, first)));
    dao.markNotificationAsRead("home", Arrays.asList("n1", "n2"));
    // Only n5 should remain: n3 was already read and n1, n2 were just marked.
    System.out.println("home, unread after marking n1 n2 read: " + show(dao.selectAllNotReadByIplace("home")));
    dao.markAllAsReadByIplaceId("home");
    dao.deleteAllByIplace("office");
    // Both are expected to be empty: every home row is now read and office has no rows, so the
    // count is 0 and the createdAt null.
    System.out.println("after mark all home read, delete office: unread all "
        + dao.getAllCountNotificationsNotRead() + ", office newest createdAt "
        + dao.selectLastCreatedNotificationByIplaceId("office"));
    db.close();
  }
}
