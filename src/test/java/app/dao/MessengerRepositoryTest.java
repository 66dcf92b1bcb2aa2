package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.CachedEntry;
import app.model.PendingEntry;
import app.model.UserRecord;

@RunWith(RobolectricTestRunner.class)
public class MessengerRepositoryTest {

    /** A message as Activity_Messenger_Conversation sends it. */
    private static PendingEntry sent(String text, long time) {
        PendingEntry entry = new PendingEntry();
        entry.setUserId("7");
        entry.setSenderId("7");
        entry.setReceiverId("9");
        entry.setPartnerId("9");
        entry.setReceiverToken("token-9");
        entry.setTimestamp(time);
        entry.setText(text);
        return entry;
    }

    @Test
    public void messagesAreStoredPerChatAndAConversationCanBeCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserRecord user = new UserRecord();
        user.setEmployeeId("7");
        user.persistTo(context);
        MessengerRepository repository = new MessengerRepository(context);

        repository.recordMessage(context, sent("Hallo", 1000L), "Anna");
        List<CachedEntry> chats = repository.loadByKey("7");
        assertEquals(1, chats.size());
        CachedEntry chat = chats.get(0);
        assertEquals("Anna", chat.getName());
        assertEquals("9", chat.getPartnerId());
        assertEquals("token-9", chat.getId());
        long created = chat.getTime();

        // The second message updates the same chat row instead of adding one.
        Thread.sleep(5);
        repository.recordMessage(context, sent("Bist du da?", 2000L), "Anna");
        chats = repository.loadByKey("7");
        assertEquals(1, chats.size());
        assertEquals(chat.getChatId(), chats.get(0).getChatId());
        assertTrue(chats.get(0).getTime() > created);

        List<PendingEntry> messages = repository.loadByPair("7", "9");
        assertEquals(2, messages.size());
        assertEquals("Hallo", messages.get(0).getText());
        assertEquals(2000L, messages.get(1).getTimestamp());
        assertTrue(repository.loadByPair("7", "8").isEmpty());

        // "Chatverlauf leeren": the messages go, the chat stays until it is deleted itself.
        repository.updateByPair("7", "9");
        assertTrue(repository.loadByPair("7", "9").isEmpty());
        assertEquals(1, repository.loadByKey("7").size());
        repository.deleteByKey(String.valueOf(chat.getChatId()));
        assertTrue(repository.loadByKey("7").isEmpty());
        UserRecord.loadCurrent(context).logout();
    }
}
