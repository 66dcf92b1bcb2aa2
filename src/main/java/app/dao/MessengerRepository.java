/*
 * Records chat activity in a messenger database. Each conversation is a CachedEntry row, each
 * message is a PendingEntry row, and every DAO call runs in a private AsyncTask. recordMessage
 * ties them together: it blocks on a conversation lookup for the current user and the message's
 * partner, inserts a new conversation row or refreshes the stored one, and then queues the message
 * insert. The load methods block on get() and return raw lists, while the delete and pair-update
 * methods only queue work. Every task reads the static database field that the constructor sets.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_Messenger_Database;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.CachedEntry;
import app.model.PendingEntry;
import app.model.UserRecord;
import logging.Logger2;

public class MessengerRepository {
    /**
     * Static so the static tasks can reach it; the repository constructed last decides which
     * object it holds.
     */
    private static DB_Messenger_Database database;

    private final Context context;

    @SuppressWarnings("WeakerAccess")
    public MessengerRepository(Context context) {
        this.context = context;
        database = DB_Messenger_Database.getInstance(context);
    }

    public void deleteById(int id) {
        final DeleteByIdTask task = new DeleteByIdTask(id);
        task.execute();
    }

    /**
     * The queued task passes both keys to the DAO's deleteConversation. Nothing is awaited, so the
     * caller gets no completion signal.
     */
    public void updateByPair(String messageKey, String key) {
        final UpdateByPairTask task = new UpdateByPairTask(messageKey, key);
        task.execute();
    }

    public void deleteByKey(String key) {
        final DeleteByKeyTask task = new DeleteByKeyTask(key);
        task.execute();
    }

    /**
     * Blocks until getMessagesFor returns; a query failure surfaces as ExecutionException.
     */
    public List loadByKey(String key) throws ExecutionException, InterruptedException {
        final LoadByKeyTask task = new LoadByKeyTask(key);
        return task.execute().get();
    }

    /**
     * Both keys go to getMessages in the order given; get() blocks until the list is ready.
     */
    public List loadByPair(String key, String id) throws ExecutionException, InterruptedException {
        final LoadByPairTask task = new LoadByPairTask(key, id);
        return task.execute().get();
    }

    public void recordMessage(Context context, PendingEntry entry, String name) {
        try {
            // The context parameter is used here, not the stored field. Any exception from this
            // load or from the lookup is caught below, and then neither write is queued.
            final UserRecord user = UserRecord.loadCurrent(context);
            // The lookup uses the user's id first and the partner key second. get() makes the
            // branch below see the rows that exist at that moment.
            final List<CachedEntry> data = new QueryByPairTask(user.getUserId(), entry.getPartnerKey()).execute().get();
            if (data.size() == 0) {
                // A new conversation row copies key, body, status, code and partner from the
                // message and takes the sender name from the argument. Its priority starts at "0",
                // and its timestamp is the current time in epoch milliseconds.
                CachedEntry cachedEntry = new CachedEntry();
                cachedEntry.setKey(entry.getKey());
                cachedEntry.setBody(entry.getBody());
                cachedEntry.setSenderName(name);
                cachedEntry.setStatus(entry.getStatus());
                cachedEntry.setTimestamp(new Date().getTime());
                cachedEntry.setPartnerKey(entry.getPartnerKey());
                cachedEntry.setCode(entry.getCode());
                cachedEntry.setPriority("0");
                // The new row is inserted; an existing row below is updated.
                final SaveTask task = new SaveTask(cachedEntry);
                task.execute();
            } else {
                // When several conversations match, only the first row is refreshed.
                CachedEntry cachedEntry = data.get(0);
                // Timestamp, last message, status and code are refreshed, while key, sender name
                // and priority keep their stored values.
                cachedEntry.setTimestamp(new Date().getTime());
                cachedEntry.setBody(entry.getBody());
                cachedEntry.setStatus(entry.getStatus());
                cachedEntry.setCode(entry.getCode());
                // Neither conversation write is awaited, so recordMessage can return before the
                // row changes.
                final UpdateTask task = new UpdateTask(cachedEntry);
                task.execute();
            }
            // Runs in both branches and is queued after the conversation write; with AsyncTask's
            // default serial execution, the two writes run in that order.
            final SaveInfoTask saveInfoTask = new SaveInfoTask(entry);
            saveInfoTask.execute();
        } catch (Exception ex) {
            // Catches any exception, so the caller gets no sign of failure beyond this log entry.
            Logger2.log("DB_HANDLER_MESSENGER", ex.toString());
        }
    }

    //region(Tasks)
    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final CachedEntry entry;

        public UpdateTask(CachedEntry entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // The DAO decides which stored row the entity matches.
            database.getMessengerDao().updateChat(entry);
            return null;
        }
    }

    /**
     * QueryByPairTask and LoadByPairTask both take a key pair but call different DAO methods,
     * getConversation (ChatStore) and getMessages (MessageStore).
     */
    private static class QueryByPairTask extends AsyncTask<Void, Void, List> {
        private final String firstKey;
        private final String secondKey;

        public QueryByPairTask(String firstKey, String secondKey) {
            this.firstKey = firstKey;
            this.secondKey = secondKey;
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getMessengerDao().getConversation(firstKey, secondKey);
        }
    }

    private static class SaveTask extends AsyncTask<Void, Void, ArrayList> {
        private final CachedEntry entry;

        public SaveTask(CachedEntry entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getMessengerDao().insertChat(entry);
            return null;
        }
    }

    private static class SaveInfoTask extends AsyncTask<Void, Void, ArrayList> {
        private final PendingEntry info;

        public SaveInfoTask(PendingEntry info) {
            this.info = info;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Stores the PendingEntry exactly as recordMessage received it; no fields are set
            // here.
            database.getMessengerDao().insertMessage(info);
            return null;
        }
    }

    private static class LoadByPairTask extends AsyncTask<Void, Void, List> {
        private final String firstKey;
        private final String secondKey;

        public LoadByPairTask(String firstKey, String secondKey) {
            this.firstKey = firstKey;
            this.secondKey = secondKey;
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getMessengerDao().getMessages(firstKey, secondKey);
        }
    }

    private static class DeleteByIdTask extends AsyncTask<Void, Void, ArrayList> {
        private final int messageId;

        public DeleteByIdTask(int messageId) {
            this.messageId = messageId;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getMessengerDao().deleteById(messageId);
            return null;
        }
    }

    private static class DeleteByKeyTask extends AsyncTask<Void, Void, ArrayList> {
        private final String key;

        public DeleteByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Removes rows by key through the DAO's deleteByKey; which rows match is defined by
            // that query.
            database.getMessengerDao().deleteByKey(key);
            return null;
        }
    }

    private static class UpdateByPairTask extends AsyncTask<Void, Void, ArrayList> {
        private final String messageKey;
        private final String key;

        public UpdateByPairTask(String messageKey, String key) {
            this.messageKey = messageKey;
            this.key = key;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Calls deleteConversation with both keys, so the matched rows are deleted rather than
            // edited.
            database.getMessengerDao().deleteConversation(messageKey, key);
            return null;
        }
    }

    private static class LoadByKeyTask extends AsyncTask<Void, Void, List> {
        private final String key;

        public LoadByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getMessengerDao().getMessagesFor(key);
        }
    }
    //endregion
}
