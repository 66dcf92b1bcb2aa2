package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.Benachrichtigung;

@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {

    /** The database is one per process, so other tests find it empty. */
    @Before
    @After
    public void emptyTable() {
        new NotificationStore(RuntimeEnvironment.getApplication()).clear();
    }

    private static Benachrichtigung notification(String userId, String title, boolean unread) {
        Benachrichtigung b = new Benachrichtigung();
        b.setTimestamp(1700000000000L);
        b.setCategory("Info");
        b.setTitle(title);
        b.setMessage("Text " + title);
        b.setSender("Büro");
        b.setSenderId("1");
        b.setUnread(unread);
        b.setUserId(userId);
        return b;
    }

    @Test
    public void storedPerUserUnreadListedUntilMarkedReadAndClearedOnLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationStore store = new NotificationStore(context);
        store.insert(notification("7", "Neu", true));
        store.insert(notification("7", "Alt", false));
        store.insert(notification("8", "Fremd", true));

        List<Benachrichtigung> mine = store.findByKey("7");
        assertEquals(2, mine.size());
        Benachrichtigung neu = mine.get(0).getTitle().equals("Neu") ? mine.get(0) : mine.get(1);
        assertEquals("Text Neu", neu.getMessage());
        assertEquals("Büro", neu.getSenderName());
        assertEquals(1700000000000L, neu.getTimestamp());
        assertFalse(neu.isRead());

        // findAll is the badge count: unread entries only, of every user.
        assertEquals(2, store.findAll().size());

        // NotificationsFragment: a tap marks the entry read and stores it.
        neu.setRead(true);
        neu.persist(context);
        List<Benachrichtigung> unread = store.findAll();
        assertEquals(1, unread.size());
        assertEquals("Fremd", unread.get(0).getTitle());
        assertEquals(2, store.findByKey("7").size());

        store.clear();
        assertTrue(store.findByKey("7").isEmpty());
        assertTrue(store.findAll().isEmpty());
    }
}
