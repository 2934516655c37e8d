/*
 * Robolectric tests that check each DAO method's ordering, null handling, read flags and place
 * scoping against a fresh in-memory database. setUp rebuilds and seeds it before every test and
 * tearDown closes it, so no test sees another's writes; the seed rows come from
 * CloudNotificationExample.notification.
 */
package com.mivazo.respira.db;

import static com.mivazo.respira.db.CloudNotificationExample.nextValue;
import static com.mivazo.respira.db.CloudNotificationExample.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.database.sqlite.SQLiteConstraintException;

import com.mivazo.respira.db.CloudNotifications.CloudNotification;
import com.mivazo.respira.db.CloudNotifications.CloudNotificationDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudNotificationDaoTest {
  private AppDatabase db;
  private CloudNotificationDao dao;

  @Before
  public void setUp() {
    // Main-thread queries are allowed because the tests call the DAO directly on Robolectric's
    // main thread.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
        .allowMainThreadQueries().build();
    dao = db.cloudNotificationDao();
    // home: a (old, unread), b (new, read NULL, level 2), c (no createdAt, read); office: d (unread)
    dao.insertAll(Arrays.asList(notification("a", "home", 1000L, 1, false),
        notification("b", "home", 3000L, 2, null), notification("c", "home", null, 1, true),
        notification("d", "office", 2000L, null, false)));
  }

  @After
  public void tearDown() {
    db.close();
  }

  private static List<String> ids(List<CloudNotification> list) {
    List<String> ids = new ArrayList<>();
    for (CloudNotification n : list) {
      ids.add(n.getNotificationId());
    }
    return ids;
  }

  @Test
  public void insertAllSkipsDuplicateIdsAndWritesTheRest() {
    // Same id as seeded row a but another place, time and read flag; the test expects it dropped
    // whole while e is still written.
    CloudNotification duplicate = notification("a", "office", 9000L, 5, true);
    dao.insertAll(Arrays.asList(duplicate, notification("e", "home", 500L, 1, false)));
    List<CloudNotification> home = dao.selectAllNotificationsByIplace("home");
    assertEquals(Arrays.asList("b", "a", "e", "c"), ids(home));
    // Index 1 is a; 1000 and the original title show the seeded row was not replaced by the 9000
    // copy.
    assertEquals(Long.valueOf(1000L), home.get(1).getCreatedAt());
    assertEquals("Title a", home.get(1).getTitle());
  }

  @Test
  public void insertSavesOneAndThrowsOnDuplicateLeavingTheRow() {
    dao.insert(notification("e", "home", 4000L, 1, false));
    assertEquals(Long.valueOf(4000L), dao.selectLastCreatedNotificationByIplaceId("home"));
    assertThrows(SQLiteConstraintException.class,
        () -> dao.insert(notification("e", "office", 8000L, 1, true)));
    // e stays newest at home and office still has only d unread, so the failed insert changed
    // nothing.
    assertEquals("e", dao.selectAllNotificationsByIplace("home").get(0).getNotificationId());
    assertEquals(1, dao.getCountNotificationsNotReadByIplaceId("office"));
  }

  @Test
  public void selectByPlaceIsNewestFirstWithNullCreatedAtLastAndReadsBackAllColumns() {
    List<CloudNotification> home = dao.selectAllNotificationsByIplace("home");
    assertEquals(Arrays.asList("b", "a", "c"), ids(home));
    CloudNotification b = home.get(0);
    assertEquals("home", b.getIPlaceId());
    assertEquals(Integer.valueOf(2), b.getLevel());
    assertNull(b.getRead());
    assertNull(home.get(2).getCreatedAt());
    assertEquals(Boolean.TRUE, home.get(2).getRead());
    // A null place matches no row rather than rows whose place is null.
    assertEquals(0, dao.selectAllNotificationsByIplace(null).size());
  }

  @Test
  public void liveDataRecomputesAfterAWrite() throws InterruptedException {
    LiveData<List<CloudNotification>> home = dao.selectAllNotificationsByIplaceLiveData("home");
    // Room's LiveData only runs its query while observed, so an empty observer is enough to start
    // it.
    home.observeForever(list -> { });
    List<CloudNotification> first = nextValue(home, null);
    assertEquals(Arrays.asList("b", "a", "c"), ids(first));
    dao.insert(notification("e", "home", 5000L, 1, false));
    // Passing the first list makes nextValue wait for a newly posted list; e at 5000 is now first.
    assertEquals(Arrays.asList("e", "b", "a", "c"), ids(nextValue(home, first)));
  }

  @Test
  public void selectByLevelMatchesThatLevelAndNullMatchesNothing() {
    // a and c are level 1, a first because c has no createdAt; asking for level null finds nothing
    // even though d has a null level.
    assertEquals(Arrays.asList("a", "c"), ids(dao.selectAllNotificationsByIplaceAndLevel("home", 1)));
    assertEquals(0, dao.selectAllNotificationsByIplaceAndLevel("office", null).size());
  }

  @Test
  public void notReadAndCountsTreatNullAsUnread() {
    List<String> unread = ids(dao.selectAllNotReadByIplace("home"));
    // Sorted because this test checks membership, not query order.
    unread.sort(null);
    assertEquals(Arrays.asList("a", "b"), unread);
    // 3 counts a, b (read null) and office's d; c is the only read row.
    assertEquals(3, dao.getAllCountNotificationsNotRead());
    assertEquals(2, dao.getCountNotificationsNotReadByIplaceId("home"));
    assertEquals(0, dao.getCountNotificationsNotReadByIplaceId(null));
  }

  @Test
  public void markAllAsReadCoversNullReadAndOnlyThatPlace() {
    dao.markAllAsReadByIplaceId("home");
    assertEquals(0, dao.getCountNotificationsNotReadByIplaceId("home"));
    // Row 0 is b, whose read was null before and is now TRUE; the one unread row left is office's
    // d.
    assertEquals(Boolean.TRUE, dao.selectAllNotificationsByIplace("home").get(0).getRead());
    assertEquals(1, dao.getAllCountNotificationsNotRead());
  }

  @Test
  public void markNotificationAsReadChangesOnlyListedIdsOfThatPlace() {
    // d is listed but belongs to office, so it stays unread; only b of home changes and a is left.
    dao.markNotificationAsRead("home", Arrays.asList("b", "d"));
    assertEquals(Arrays.asList("a"), ids(dao.selectAllNotReadByIplace("home")));
    assertEquals(1, dao.getCountNotificationsNotReadByIplaceId("office"));
  }

  @Test
  public void deleteAllByPlaceLeavesOtherPlaces() {
    dao.deleteAllByIplace("home");
    assertEquals(0, dao.selectAllNotificationsByIplace("home").size());
    assertEquals(Arrays.asList("d"), ids(dao.selectAllNotificationsByIplace("office")));
  }

  @Test
  public void lastCreatedIsNewestOrNullWhenNone() {
    assertEquals(Long.valueOf(3000L), dao.selectLastCreatedNotificationByIplaceId("home"));
    // An unknown place gives null rather than 0, which the Long return type allows.
    assertNull(dao.selectLastCreatedNotificationByIplaceId("nowhere"));
  }
}
