/*
 * Declares the messenger Room database and its data-access interface for chats and messages, and
 * lazily builds a single instance stored in the file ADE_Messenger, with eight migrations
 * registered.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.ChatMessageMigrations;
import app.model.CachedEntry;
import app.model.PendingEntry;

import java.util.List;

public abstract class DB_Messenger_Database extends RoomDatabase {

    /**
     * DAO interface for the messenger database.
     */
    public interface MessengerDao {

        List<PendingEntry> getMessages(String personId, String ChatInhaberId);

        void insertChat(CachedEntry entry);

        void updateChat(CachedEntry entry);

        List<CachedEntry> getMessagesFor(String personId);

        List<CachedEntry> getConversation(String personId, String ChatInhaberId);

        void deleteConversation(String personId, String ChatInhaberId);

        void insertMessage(PendingEntry entry);

        void deleteByKey(String key);

        void deleteById(int uid);

    }

    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * database.
     */
    private static volatile DB_Messenger_Database INSTANCE;

    public abstract MessengerDao getMessengerDao();

    public static DB_Messenger_Database getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DB_Messenger_Database.class) {
                if (INSTANCE == null) {
                    // The migrations are passed in one call, and Room selects the ones to run by
                    // their start and end versions, so the listing order does not set the run
                    // order. Only the first caller's context is used; every later call returns the
                    // existing instance and ignores its argument.
                    INSTANCE = Room.databaseBuilder(context, DB_Messenger_Database.class, "ADE_Messenger")
                            .addMigrations(ChatMessageMigrations.createChatStore,
                                    ChatMessageMigrations.addChatBesitzerIdColumn,
                                    ChatMessageMigrations.addMessageBesitzerIdColumn,
                                    ChatMessageMigrations.recreateChatStore,
                                    ChatMessageMigrations.addMessageErstellerIdColumn,
                                    ChatMessageMigrations.addFirebaseTokenColumns,
                                    ChatMessageMigrations.recreateChatAndMessageStores,
                                    ChatMessageMigrations.addPartnerIdColumns)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
