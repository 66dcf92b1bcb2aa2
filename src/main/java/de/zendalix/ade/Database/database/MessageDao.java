/*
 * Stores and reads chat data in three Room tables: MessageStore rows map to PendingEntry,
 * ChatStore rows map to CachedEntry, and User rows map to UserEntity. The constructor builds every
 * insertion, update, deletion and shared statement object once, against the single RoomDatabase
 * passed in. Later calls reuse those objects instead of rebuilding SQL. Each write method here
 * runs inside its own database transaction, committed only after the statement succeeds. The three
 * read methods bind their owner and partner filters, run one SELECT and copy each cursor row
 * column by column into a fresh entity. The cursor and pooled query are freed before the method
 * returns.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CachedEntry;
import app.model.PendingEntry;
import app.model.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An instance is tied to the one RoomDatabase given to its constructor, because every adapter and
 * shared statement it holds was created against that database. Methods may be called in any order
 * after construction, since each one opens and closes its own transaction or cursor.
 */
public final class MessageDao implements DB_Messenger_Database.MessengerDao {
    /**
     * Shared by every method for transactions, queries and the suspending-transaction guard. The
     * adapters and shared statements below hold this same reference.
     */
    private final RoomDatabase database;
    /**
     * Declared with a raw type but created as an adapter for PendingEntry. Passing any other type
     * to insert would fail with a ClassCastException when Room binds the value.
     */
    private final EntityInsertionAdapter messageInserter;
    private final EntityInsertionAdapter chatInserter;
    private final EntityInsertionAdapter userInserter;
    /**
     * Deletes from MessageStore by uid alone. The other fields of the entity passed in play no
     * part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter messageDeleter;
    private final EntityDeletionOrUpdateAdapter messageUpdater;
    private final EntityDeletionOrUpdateAdapter chatUpdater;
    private final EntityDeletionOrUpdateAdapter userUpdater;
    /**
     * Each SharedSQLiteStatement keeps one compiled statement that callers borrow with acquire and
     * must hand back with release. Every caller here releases it in a finally block.
     */
    private final SharedSQLiteStatement messagesByOwnerAndPartnerDeleter;
    private final SharedSQLiteStatement chatDeleterByUid;
    private final SharedSQLiteStatement allMessagesDeleter;
    private final SharedSQLiteStatement messageDeleterByUid;
    private final SharedSQLiteStatement allUsersDeleter;
    private final SharedSQLiteStatement allChatsDeleter;

    /**
     * Creating these objects runs no SQL. The query text from each createQuery is compiled only
     * when Room first prepares that statement, so a typo in the SQL surfaces on first use rather
     * than here.
     */
    public MessageDao(final RoomDatabase database) {
        this.database = database;
        this.messageInserter = new EntityInsertionAdapter<PendingEntry>(database) {
            @Override
            protected String createQuery() {
                // The parameter order must match the column list exactly: uid, BesitzerId,
                // SenderId, ReceiverId, PartnerId, Erhalten, SenderName, Text, Status,
                // FirebaseToken. nullif turns a uid of 0 into NULL and leaves any other value
                // unchanged. So an entity with uid 0 supplies no key, and with an INTEGER PRIMARY
                // KEY column SQLite picks one, while uid 42 is stored as 42. OR ABORT makes a
                // constraint conflict such as a duplicate uid throw and undo the statement.
                return "INSERT OR ABORT INTO `MessageStore` (`uid`,`BesitzerId`,`SenderId`,`ReceiverId`,`PartnerId`,`Erhalten`,`SenderName`,`Text`,`Status`,`FirebaseToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PendingEntry value) {
                // Position 1 feeds the nullif in the VALUES list, so it is always bound as a
                // number and never as NULL.
                stmt.bindLong(1, value.getUid());
                // Each nullable field is checked before binding because the Android statement's
                // bindString rejects a null argument with an IllegalArgumentException. bindNull
                // stores SQL NULL instead.
                if (value.getBesitzerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBesitzerId());
                }
                if (value.getSenderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSenderId());
                }
                if (value.getReceiverId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReceiverId());
                }
                if (value.getPartnerId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPartnerId());
                }
                // Erhalten is a boxed Long. Checking for null first avoids the
                // NullPointerException that unboxing into bindLong would throw, and stores NULL
                // rather than 0.
                if (value.getErhalten() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getErhalten());
                }
                if (value.getSenderName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSenderName());
                }
                if (value.getText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getText());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                if (value.getFirebaseToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFirebaseToken());
                }
            }
        };
        // Writes CachedEntry objects into ChatStore with the same ten columns, the same order and
        // the same nullif handling of uid 0 as the MessageStore inserter above.
        this.chatInserter = new EntityInsertionAdapter<CachedEntry>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `ChatStore` (`uid`,`BesitzerId`,`SenderId`,`ReceiverId`,`PartnerId`,`Erhalten`,`SenderName`,`Text`,`Status`,`FirebaseToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CachedEntry value) {
                stmt.bindLong(1, value.getUid());
                if (value.getBesitzerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBesitzerId());
                }
                if (value.getSenderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSenderId());
                }
                if (value.getReceiverId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReceiverId());
                }
                if (value.getPartnerId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPartnerId());
                }
                if (value.getErhalten() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getErhalten());
                }
                if (value.getSenderName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSenderName());
                }
                if (value.getText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getText());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                if (value.getFirebaseToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFirebaseToken());
                }
            }
        };
        // Writes UserEntity objects into the five User columns. A uid of 0 again becomes NULL
        // through nullif, and the four text fields store NULL when the getter returns null.
        this.userInserter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `User` (`uid`,`MitarbeiterId`,`FirebaseToken`,`Vorname`,`Nachname`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.getUid());
                if (value.getMitarbeiterId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMitarbeiterId());
                }
                if (value.getFirebaseToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirebaseToken());
                }
                if (value.getVorname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVorname());
                }
                if (value.getNachname() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNachname());
                }
            }
        };
        // Room's handle method binds only the uid and runs this DELETE once per entity. For
        // example, an entity whose uid is 7 removes row 7 whatever its other fields contain.
        this.messageDeleter = new EntityDeletionOrUpdateAdapter<PendingEntry>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `MessageStore` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PendingEntry value) {
                stmt.bindLong(1, value.getUid());
            }
        };
        this.messageUpdater = new EntityDeletionOrUpdateAdapter<PendingEntry>(database) {
            @Override
            protected String createQuery() {
                // Eleven parameters: the ten SET values in column order, then the WHERE uid. Both
                // the first and the last are bound from getUid, so the key never changes and the
                // row is found by its current uid. If no row has that uid, zero rows change and no
                // error is raised.
                return "UPDATE OR ABORT `MessageStore` SET `uid` = ?,`BesitzerId` = ?,`SenderId` = ?,`ReceiverId` = ?,`PartnerId` = ?,`Erhalten` = ?,`SenderName` = ?,`Text` = ?,`Status` = ?,`FirebaseToken` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PendingEntry value) {
                stmt.bindLong(1, value.getUid());
                if (value.getBesitzerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBesitzerId());
                }
                if (value.getSenderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSenderId());
                }
                if (value.getReceiverId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReceiverId());
                }
                if (value.getPartnerId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPartnerId());
                }
                if (value.getErhalten() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getErhalten());
                }
                if (value.getSenderName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSenderName());
                }
                if (value.getText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getText());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                if (value.getFirebaseToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFirebaseToken());
                }
                // Position 11 is the WHERE uid. Without it the UPDATE would run with an unbound
                // parameter, which SQLite treats as NULL, and would match no row.
                stmt.bindLong(11, value.getUid());
            }
        };
        // Same eleven-parameter layout as the MessageStore updater, applied to ChatStore with a
        // CachedEntry. Rows are matched by uid, and the uid value itself is written back
        // unchanged.
        this.chatUpdater = new EntityDeletionOrUpdateAdapter<CachedEntry>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `ChatStore` SET `uid` = ?,`BesitzerId` = ?,`SenderId` = ?,`ReceiverId` = ?,`PartnerId` = ?,`Erhalten` = ?,`SenderName` = ?,`Text` = ?,`Status` = ?,`FirebaseToken` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CachedEntry value) {
                stmt.bindLong(1, value.getUid());
                if (value.getBesitzerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBesitzerId());
                }
                if (value.getSenderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSenderId());
                }
                if (value.getReceiverId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReceiverId());
                }
                if (value.getPartnerId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPartnerId());
                }
                if (value.getErhalten() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getErhalten());
                }
                if (value.getSenderName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSenderName());
                }
                if (value.getText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getText());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                if (value.getFirebaseToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFirebaseToken());
                }
                stmt.bindLong(11, value.getUid());
            }
        };
        // Updates a User row found by uid. Positions 1 to 5 are the SET values and position 6 is
        // the WHERE uid, both bound from getUid.
        this.userUpdater = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `User` SET `uid` = ?,`MitarbeiterId` = ?,`FirebaseToken` = ?,`Vorname` = ?,`Nachname` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.getUid());
                if (value.getMitarbeiterId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMitarbeiterId());
                }
                if (value.getFirebaseToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirebaseToken());
                }
                if (value.getVorname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVorname());
                }
                if (value.getNachname() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNachname());
                }
                // Binding the same uid here as in position 1 keeps the row's key as it was.
                stmt.bindLong(6, value.getUid());
            }
        };
        // Removes every MessageStore row that matches both owner and partner; deleteConversation
        // fills the two parameters.
        this.messagesByOwnerAndPartnerDeleter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite column names are case-insensitive, so partnerId here matches the
                // PartnerId column used by the inserts.
                final String _query = "DELETE FROM MessageStore WHERE BesitzerId = ? AND partnerId = ?";
                return _query;
            }
        };
        // Deletes one ChatStore row by uid. deleteByKey binds the uid as text or NULL.
        this.chatDeleterByUid = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ChatStore WHERE uid = ?";
                return _query;
            }
        };
        // Has no WHERE clause, so running it empties MessageStore completely.
        this.allMessagesDeleter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MessageStore";
                return _query;
            }
        };
        // Deletes one MessageStore row by uid. deleteById binds the value as an integer.
        this.messageDeleterByUid = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MessageStore WHERE uid = ?";
                return _query;
            }
        };
        // Has no WHERE clause and clears every row of the User table.
        this.allUsersDeleter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
        // Has no WHERE clause and clears every row of ChatStore.
        this.allChatsDeleter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ChatStore";
                return _query;
            }
        };
    }

    /**
     * Applies chatUpdater to one entity inside a transaction. Rows are matched by uid, so an
     * entity whose uid is in no row changes nothing.
     */
    @Override
    public void updateChat(final CachedEntry chatEntry) {
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // in progress. beginTransaction also applies Room's main-thread check.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            chatUpdater.handle(chatEntry);
            // Marks the transaction to commit. If handle throws, this line is skipped and
            // endTransaction rolls the update back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the ChatStore row whose uid equals the given text. The shared statement is borrowed,
     * bound, run inside a transaction, then always released.
     */
    @Override
    public void deleteByKey(String uid) {
        database.assertNotSuspendingTransaction();
        // acquire hands back the cached compiled statement when it is free, or a fresh one if
        // another call is holding it, so concurrent callers never share bindings.
        SupportSQLiteStatement stmt = chatDeleterByUid.acquire();
        // With a null uid the filter becomes uid = NULL, which is never true in SQL, so nothing is
        // deleted.
        if (uid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, uid);
        }
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is returned by executeUpdateDelete but ignored.
                // Deleting a uid that does not exist is silent.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement is returned even if the delete or
            // the commit throws.
            chatDeleterByUid.release(stmt);
        }
    }

    @Override
    public void insertChat(final CachedEntry chatEntry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            chatInserter.insert(chatEntry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the MessageStore row whose uid equals the given int. It follows the same acquire,
     * transaction and release order as deleteByKey.
     */
    @Override
    public void deleteById(int uid) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = messageDeleterByUid.acquire();
        // The int is widened to a long for binding. A negative or unmatched uid simply deletes
        // zero rows.
        stmt.bindLong(1, uid);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            messageDeleterByUid.release(stmt);
        }
    }

    /**
     * Removes the whole MessageStore history between one owner and one partner. Both ids must
     * match for a row to be deleted.
     */
    @Override
    public void deleteConversation(String besitzerId, String partnerId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = messagesByOwnerAndPartnerDeleter.acquire();
        // The argument indexes follow the order of the ? marks in
        // messagesByOwnerAndPartnerDeleter: 1 is BesitzerId and 2 is partnerId.
        int _argIndex = 1;
        // A null for either id turns that condition into a comparison with NULL, which is never
        // true, so the call then deletes nothing.
        if (besitzerId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, besitzerId);
        }
        _argIndex = 2;
        if (partnerId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, partnerId);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returning the statement in finally lets the next deleteConversation reuse the
            // compiled query even after a failure.
            messagesByOwnerAndPartnerDeleter.release(stmt);
        }
    }

    /**
     * Reads from ChatStore every row whose BesitzerId and PartnerId both equal the given values.
     * It returns them as CachedEntry objects in the order SQLite yields them, since the query has
     * no ORDER BY.
     */
    @Override
    public List<CachedEntry> getConversation(String besitzerId, String partnerId) {
        final String _sql = "SELECT * FROM ChatStore WHERE BesitzerId = ? AND partnerId = ?";
        // Takes a query object from Room's pool sized for 2 arguments. The count must equal the
        // number of ? marks, or binding index 2 would fail.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Null arguments are bound as NULL. Because = never matches NULL, a null owner or partner
        // yields an empty list rather than an error.
        if (besitzerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, besitzerId);
        }
        _argIndex = 2;
        if (partnerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, partnerId);
        }
        database.assertNotSuspendingTransaction();
        // false means the cursor is used directly and not copied into memory first. null means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result, for example after a
            // column is renamed in the table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfBesitzerId = CursorUtil.getColumnIndexOrThrow(_cursor, "BesitzerId");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SenderId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverId");
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
            final int _cursorIndexOfErhalten = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "SenderName");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FirebaseToken");
            // Pre-sized to the row count. With no matching rows the loop never runs and an empty
            // list, never null, is returned.
            final List<CachedEntry> _result = new ArrayList<CachedEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CachedEntry _item;
                _item = new CachedEntry();
                final int _tmpUid;
                // uid is read with getInt. The table's key is assumed to fit in an int, as
                // deleteById also takes an int.
                _tmpUid = _cursor.getInt(_cursorIndexOfId);
                _item.setUid(_tmpUid);
                final String _tmpBesitzerId;
                // isNull is checked first so a SQL NULL becomes a Java null rather than whatever
                // getString would return for it.
                if (_cursor.isNull(_cursorIndexOfBesitzerId)) {
                    _tmpBesitzerId = null;
                } else {
                    _tmpBesitzerId = _cursor.getString(_cursorIndexOfBesitzerId);
                }
                _item.setBesitzerId(_tmpBesitzerId);
                final String _tmpSenderId;
                if (_cursor.isNull(_cursorIndexOfSenderId)) {
                    _tmpSenderId = null;
                } else {
                    _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                }
                _item.setSenderId(_tmpSenderId);
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                _item.setReceiverId(_tmpReceiverId);
                final String _tmpPartnerId;
                if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                    _tmpPartnerId = null;
                } else {
                    _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
                }
                _item.setPartnerId(_tmpPartnerId);
                final Long _tmpErhalten;
                // getLong returns 0 for a NULL cell. This check is what keeps a missing Erhalten
                // distinct from an actual value of 0.
                if (_cursor.isNull(_cursorIndexOfErhalten)) {
                    _tmpErhalten = null;
                } else {
                    _tmpErhalten = _cursor.getLong(_cursorIndexOfErhalten);
                }
                _item.setErhalten(_tmpErhalten);
                final String _tmpSenderName;
                if (_cursor.isNull(_cursorIndexOfSenderName)) {
                    _tmpSenderName = null;
                } else {
                    _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                }
                _item.setSenderName(_tmpSenderName);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _item.setText(_tmpText);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final String _tmpFirebaseToken;
                if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                    _tmpFirebaseToken = null;
                } else {
                    _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
                }
                _item.setFirebaseToken(_tmpFirebaseToken);
                _result.add(_item);
            }
            // The return happens inside try, so the finally block below still runs before the
            // caller gets the list.
            return _result;
        } finally {
            // Close the cursor first, then return the query to the pool. After release the
            // statement's bindings may be reused by another query, so it must not be touched
            // again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one PendingEntry into MessageStore inside a transaction. A uid of 0 becomes NULL
     * through nullif, and a conflict aborts the insert and rolls it back.
     */
    @Override
    public void insertMessage(final PendingEntry messageEntry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The new row id that insert could report is not returned to the caller. An entity
            // inserted with uid 0 keeps 0 in memory.
            messageInserter.insert(messageEntry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads from MessageStore the rows matching both owner and partner and maps them to
     * PendingEntry objects. The filter and mapping are the same as in getConversation, but against
     * the other table.
     */
    @Override
    public List<PendingEntry> getMessages(String besitzerId, String partnerId) {
        final String _sql = "SELECT * FROM MessageStore WHERE BesitzerId = ? AND partnerId = ?";
        // Pooled query with two arguments, matching the two ? marks. It goes back to the pool in
        // the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (besitzerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, besitzerId);
        }
        _argIndex = 2;
        if (partnerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, partnerId);
        }
        // The guard runs after binding but before any database work, so a call from inside a
        // suspending transaction fails before a cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfBesitzerId = CursorUtil.getColumnIndexOrThrow(_cursor, "BesitzerId");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SenderId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverId");
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
            final int _cursorIndexOfErhalten = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "SenderName");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FirebaseToken");
            // The list starts sized to the cursor's row count. A missing owner or partner match
            // leaves it empty.
            final List<PendingEntry> _result = new ArrayList<PendingEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PendingEntry _item;
                _item = new PendingEntry();
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfId);
                _item.setUid(_tmpUid);
                final String _tmpBesitzerId;
                if (_cursor.isNull(_cursorIndexOfBesitzerId)) {
                    _tmpBesitzerId = null;
                } else {
                    _tmpBesitzerId = _cursor.getString(_cursorIndexOfBesitzerId);
                }
                _item.setBesitzerId(_tmpBesitzerId);
                final String _tmpSenderId;
                if (_cursor.isNull(_cursorIndexOfSenderId)) {
                    _tmpSenderId = null;
                } else {
                    _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                }
                _item.setSenderId(_tmpSenderId);
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                _item.setReceiverId(_tmpReceiverId);
                final String _tmpPartnerId;
                if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                    _tmpPartnerId = null;
                } else {
                    _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
                }
                _item.setPartnerId(_tmpPartnerId);
                final Long _tmpErhalten;
                // Same NULL handling as the ChatStore read: without isNull, getLong would turn a
                // NULL into 0.
                if (_cursor.isNull(_cursorIndexOfErhalten)) {
                    _tmpErhalten = null;
                } else {
                    _tmpErhalten = _cursor.getLong(_cursorIndexOfErhalten);
                }
                _item.setErhalten(_tmpErhalten);
                final String _tmpSenderName;
                if (_cursor.isNull(_cursorIndexOfSenderName)) {
                    _tmpSenderName = null;
                } else {
                    _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                }
                _item.setSenderName(_tmpSenderName);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _item.setText(_tmpText);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final String _tmpFirebaseToken;
                if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                    _tmpFirebaseToken = null;
                } else {
                    _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
                }
                _item.setFirebaseToken(_tmpFirebaseToken);
                _result.add(_item);
            }
            // The cursor's rows are already fully copied into PendingEntry objects, so the list
            // stays valid after the cursor is closed.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every ChatStore row whose BesitzerId equals the given value, across all partners. A
     * null owner matches no row and gives an empty list.
     */
    @Override
    public List<CachedEntry> getMessagesFor(String besitzerId) {
        final String _sql = "SELECT * FROM ChatStore WHERE BesitzerId = ?";
        // Only one argument is needed, so the pooled query is taken with an argument count of 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (besitzerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, besitzerId);
        }
        database.assertNotSuspendingTransaction();
        // Runs the single-filter query. Rows are mapped to CachedEntry objects exactly as in
        // getConversation.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfBesitzerId = CursorUtil.getColumnIndexOrThrow(_cursor, "BesitzerId");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SenderId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverId");
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
            final int _cursorIndexOfErhalten = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "SenderName");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FirebaseToken");
            // Capacity follows the row count, so an owner with three stored rows yields a list of
            // three.
            final List<CachedEntry> _result = new ArrayList<CachedEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CachedEntry _item;
                _item = new CachedEntry();
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfId);
                _item.setUid(_tmpUid);
                final String _tmpBesitzerId;
                if (_cursor.isNull(_cursorIndexOfBesitzerId)) {
                    _tmpBesitzerId = null;
                } else {
                    _tmpBesitzerId = _cursor.getString(_cursorIndexOfBesitzerId);
                }
                _item.setBesitzerId(_tmpBesitzerId);
                final String _tmpSenderId;
                if (_cursor.isNull(_cursorIndexOfSenderId)) {
                    _tmpSenderId = null;
                } else {
                    _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                }
                _item.setSenderId(_tmpSenderId);
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                _item.setReceiverId(_tmpReceiverId);
                final String _tmpPartnerId;
                if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                    _tmpPartnerId = null;
                } else {
                    _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
                }
                _item.setPartnerId(_tmpPartnerId);
                final Long _tmpErhalten;
                if (_cursor.isNull(_cursorIndexOfErhalten)) {
                    _tmpErhalten = null;
                } else {
                    _tmpErhalten = _cursor.getLong(_cursorIndexOfErhalten);
                }
                _item.setErhalten(_tmpErhalten);
                final String _tmpSenderName;
                if (_cursor.isNull(_cursorIndexOfSenderName)) {
                    _tmpSenderName = null;
                } else {
                    _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                }
                _item.setSenderName(_tmpSenderName);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _item.setText(_tmpText);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final String _tmpFirebaseToken;
                if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                    _tmpFirebaseToken = null;
                } else {
                    _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
                }
                _item.setFirebaseToken(_tmpFirebaseToken);
                _result.add(_item);
            }
            // Returned from inside try, with cursor closing and query release still guaranteed by
            // the finally below.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are required by this DAO.
    public static List<Class<?>> emptyList() {
        // Collections.emptyList returns a shared immutable list, so any attempt to add to it
        // throws UnsupportedOperationException.
        return Collections.emptyList();
    }

}
