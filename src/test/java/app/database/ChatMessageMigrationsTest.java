package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.CachedEntry;
import de.zendalix.ade.Database.database.DB_Messenger_Database;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageMigrationsTest {

    @Test
    public void version1DatabaseUpgradesToTheCurrentSchema() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("messenger-v1"), null);
        old.execSQL("CREATE TABLE MessageStore (uid INTEGER NOT NULL, MitarbeiterId TEXT, Erhalten INTEGER, Absender TEXT, Text TEXT, Status TEXT, PRIMARY KEY(uid))");
        old.execSQL("CREATE TABLE `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MitarbeiterId` TEXT, `FirebaseToken` TEXT, `Vorname` TEXT, `Nachname` TEXT)");
        old.setVersion(1);
        old.close();

        // The migration list of DB_Messenger_Database.getInstance, on a file of its own.
        DB_Messenger_Database database = Room.databaseBuilder(context, DB_Messenger_Database.class, "messenger-v1")
                .addMigrations(ChatMessageMigrations.createChatStore,
                        ChatMessageMigrations.addChatBesitzerIdColumn,
                        ChatMessageMigrations.addMessageBesitzerIdColumn,
                        ChatMessageMigrations.recreateChatStore,
                        ChatMessageMigrations.addMessageErstellerIdColumn,
                        ChatMessageMigrations.addFirebaseTokenColumns,
                        ChatMessageMigrations.recreateChatAndMessageStores,
                        ChatMessageMigrations.addPartnerIdColumns)
                .allowMainThreadQueries()
                .build();
        CachedEntry chat = new CachedEntry();
        chat.setKey("7");
        chat.setPartnerKey("7_9");
        chat.setTimestamp(5L);
        database.getMessengerDao().insertChat(chat);
        List<CachedEntry> chats = database.getMessengerDao().getMessagesFor("7");
        assertEquals(1, chats.size());
        assertEquals("7_9", chats.get(0).getPartnerId());
        database.close();
    }
}
