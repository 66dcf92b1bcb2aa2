/*
 * Holds Room Migration objects for the chat tables, each moving the schema one version, from 1 up
 * to 9, by running raw SQL against ChatStore and MessageStore. Each step expects the tables as the
 * previous step left them. Steps 4→5 and 7→8 drop and recreate tables, so stored chat and message
 * rows are lost there. The other steps only add nullable TEXT columns, which read NULL for rows
 * that already exist.
 */
package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ChatMessageMigrations {


    /**
     * Plain CREATE TABLE without IF NOT EXISTS, so this step throws if ChatStore already exists at
     * version 1.
     */
    public static Migration createChatStore = new Migration(1, 2) {

    @Override
        public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE ChatStore (uid INT NOT NULL, MitarbeiterId TEXT, Erhalten INT, Absender TEXT, Text TEXT, Status TEXT, PRIMARY KEY(uid))");
        }
    };

    public static Migration addChatBesitzerIdColumn = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ChatStore ADD COLUMN BesitzerId TEXT");
        }
    };

    public static Migration addMessageBesitzerIdColumn = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Needs MessageStore to exist already; no step in this class creates it before 7→8.
            database.execSQL("ALTER TABLE MessageStore ADD COLUMN BesitzerId TEXT");
        }
    };

    public static Migration recreateChatStore = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping first discards every chat row. The new table keeps the columns that existed
            // after step 2→3, but declares uid and Erhalten as INTEGER instead of INT.
            database.execSQL("DROP TABLE ChatStore");
            database.execSQL("CREATE TABLE ChatStore (uid INTEGER NOT NULL, BesitzerId TEXT, MitarbeiterId TEXT, Erhalten INTEGER, Absender TEXT, Text TEXT, Status TEXT, PRIMARY KEY(uid))");
        }
    };

    public static Migration addMessageErstellerIdColumn = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MessageStore ADD COLUMN ErstellerId TEXT");
        }
    };

    public static Migration addFirebaseTokenColumns = new Migration(6,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ChatStore ADD COLUMN FirebaseToken TEXT");
            database.execSQL("ALTER TABLE MessageStore ADD COLUMN FirebaseToken TEXT");
        }
    };

    public static Migration recreateChatAndMessageStores = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both tables are rebuilt with the same column set. MitarbeiterId and Absender give
            // way to SenderId, ReceiverId and SenderName. The ErstellerId added in 5→6 is not
            // kept, while the FirebaseToken from 6→7 is declared again.
            database.execSQL("DROP TABLE ChatStore");
            database.execSQL("CREATE TABLE ChatStore (uid INTEGER NOT NULL, BesitzerId TEXT, SenderId TEXT, ReceiverId TEXT, " +
                    "Erhalten INTEGER, SenderName TEXT, Text TEXT, Status TEXT, FirebaseToken TEXT, PRIMARY KEY(uid))");
            database.execSQL("DROP TABLE MessageStore");
            database.execSQL("CREATE TABLE MessageStore (uid INTEGER NOT NULL, BesitzerId TEXT, SenderId TEXT, ReceiverId TEXT, " +
                    "Erhalten INTEGER, SenderName TEXT, Text TEXT, Status TEXT, FirebaseToken TEXT, PRIMARY KEY(uid))");
        }
    };

    public static Migration addPartnerIdColumns = new Migration(8,9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ChatStore ADD COLUMN PartnerId TEXT");
            database.execSQL("ALTER TABLE MessageStore ADD COLUMN PartnerId TEXT");
        }
    };
}
