/*
 * Maps AssignmentDocument objects to rows of the Abtretung table through Room's statement adapters
 * and cursor helpers. The constructor builds each adapter once on the shared RoomDatabase. insert,
 * delete and update each run one adapter call inside their own transaction. findByKey reads at
 * most one row, matched by AufNr, back into a new object. The insert and update adapters bind the
 * same 31 columns in the same order as their column lists, writing null strings as SQL NULL and
 * booleans as 1 or 0, and findByKey reverses that mapping column by column, so a column added to
 * the table has to be handled in all three places.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.AssignmentDocument;

import java.util.Collections;
import java.util.List;

/**
 * The adapter fields are raw types and each bind receives a plain Object that it casts to
 * AssignmentDocument, so passing an object of any other type fails with a ClassCastException when
 * the statement is bound.
 */
@SuppressWarnings("unchecked")
public final class AbtretungDaoImpl implements DB_Abtretung_Database.AbtretungDao {
    /**
     * Every adapter and query in this class runs against this database, and the transactions in
     * insert, delete and update are begun and ended on it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every call to insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAssignmentDocument;

    /**
     * Deletes by uid alone: the rest of the passed object plays no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssignmentDocument;

    /**
     * Rewrites every column of the row whose uid equals the passed object's uid.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAssignmentDocument;

    /**
     * Holds a statement that empties the whole Abtretung table; its SQL text is set in the
     * constructor.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    /**
     * Only builds the adapters; no SQL runs until one of the DAO methods is called.
     */
    public AbtretungDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter: createQuery supplies the SQL, and bind fills its placeholders from one
        // AssignmentDocument on each insert call.
        this.__insertionAdapterOfAssignmentDocument = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so an object whose uid is still 0 is
                // stored with a NULL uid, which SQLite replaces with a fresh rowid when uid is an
                // INTEGER PRIMARY KEY; any other uid is written as given. OR ABORT makes a
                // constraint conflict, such as a duplicate uid, abort this statement and throw.
                return "INSERT OR ABORT INTO `Abtretung` (`uid`,`AufNr`,`Datum`,`Ort`,`HalterName`,`HalterStrasse`,`HalterStrasseNr`,`HalterPlz`,`HalterOrt`,`GeschaedigterKennzeichen`,`GeschaedigterFahrzeug`,`GeschaedigterFIN`,`GeschaedigterKMStand`,`GeschaedigterErstzulassung`,`GeschaedigterVersichertBei`,`Geschaedigter_Vorsteuer`,`VerursacherKennzeichen`,`VerursacherFahrzeug`,`VerursacherVersichertBei`,`VerursacherVersicherungsnummer`,`VerursacherSchadennummer`,`VerursacherName`,`VerursacherStrasse`,`VerursacherStrasseNr`,`VerursacherPlz`,`VerursacherOrt`,`VerursacherTelefonnummer`,`Vertragsbedingungen`,`StandortId`,`KundeEmail`,`isValid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object entity) {
                // Placeholder numbers follow the column list in createQuery: 1 is uid, 2 is AufNr
                // and so on up to 31 for isValid, so moving a column means renumbering every bind
                // after it.
                final AssignmentDocument value = (AssignmentDocument) entity;
                // uid is bound first so that the nullif in the SQL sees it; binding 0 here is what
                // requests a database-chosen key.
                stmt.bindLong(1, value.getUid());
                // Each nullable String follows this pattern: a null value is bound with bindNull,
                // so the column holds NULL rather than an empty string.
                if (value.getAufNr() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAufNr());
                }
                // Datum is a primitive long and is always bound; findByKey reads it back with
                // getLong, so the full 64-bit value survives the round trip.
                stmt.bindLong(3, value.getDatum());
                if (value.getOrt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrt());
                }
                if (value.getHalterName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHalterName());
                }
                if (value.getHalterStrasse() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHalterStrasse());
                }
                if (value.getHalterStrasseNr() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHalterStrasseNr());
                }
                if (value.getHalterPlz() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHalterPlz());
                }
                if (value.getHalterOrt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getHalterOrt());
                }
                if (value.getGeschaedigterKennzeichen() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGeschaedigterKennzeichen());
                }
                if (value.getGeschaedigterFahrzeug() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGeschaedigterFahrzeug());
                }
                if (value.getGeschaedigterFin() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getGeschaedigterFin());
                }
                if (value.getGeschaedigterKmStand() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGeschaedigterKmStand());
                }
                if (value.getGeschaedigterErstzulassung() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGeschaedigterErstzulassung());
                }
                if (value.getGeschaedigterVersichertBei() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGeschaedigterVersichertBei());
                }
                // Boolean columns are stored as integers: true becomes 1 and false becomes 0. The
                // same conversion is used for Vertragsbedingungen and isValid below.
                final int _tmp = value.isGeschaedigterVorsteuer() ? 1 : 0;
                stmt.bindLong(16, _tmp);
                if (value.getVerursacherKennzeichen() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getVerursacherKennzeichen());
                }
                if (value.getVerursacherFahrzeug() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getVerursacherFahrzeug());
                }
                if (value.getVerursacherVersichertBei() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getVerursacherVersichertBei());
                }
                if (value.getVerursacherVersicherungsnummer() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getVerursacherVersicherungsnummer());
                }
                if (value.getVerursacherSchadennummer() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getVerursacherSchadennummer());
                }
                if (value.getVerursacherName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getVerursacherName());
                }
                if (value.getVerursacherStrasse() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getVerursacherStrasse());
                }
                if (value.getVerursacherStrasseNr() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getVerursacherStrasseNr());
                }
                if (value.getVerursacherPlz() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVerursacherPlz());
                }
                if (value.getVerursacherOrt() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getVerursacherOrt());
                }
                if (value.getVerursacherTelefonnummer() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getVerursacherTelefonnummer());
                }
                final int _tmp_1 = value.isVertragsbedingungen() ? 1 : 0;
                stmt.bindLong(28, _tmp_1);
                if (value.getStandortId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getStandortId());
                }
                if (value.getKundeEmail() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getKundeEmail());
                }
                final int _tmp_2 = value.isValid() ? 1 : 0;
                stmt.bindLong(31, _tmp_2);
            }
        };
        // Delete adapter: only the uid of the passed object is bound. A stale copy with other
        // field values still removes the stored row, and an object whose uid matches no row
        // deletes nothing, without an error.
        this.__deletionAdapterOfAssignmentDocument = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Abtretung` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object entity) {
                final AssignmentDocument value = (AssignmentDocument) entity;
                // The single placeholder is the WHERE key; for example, an object with uid 12
                // removes only the row with uid 12.
                stmt.bindLong(1, value.getUid());
            }
        };
        // Update adapter: sets all 31 columns from the object, then matches the row by the same
        // uid, so the uid column is written with the value it already has.
        this.__updateAdapterOfAssignmentDocument = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT means a constraint conflict during the rewrite aborts the statement and
                // throws. When no row has the given uid, zero rows change and no exception is
                // raised.
                return "UPDATE OR ABORT `Abtretung` SET `uid` = ?,`AufNr` = ?,`Datum` = ?,`Ort` = ?,`HalterName` = ?,`HalterStrasse` = ?,`HalterStrasseNr` = ?,`HalterPlz` = ?,`HalterOrt` = ?,`GeschaedigterKennzeichen` = ?,`GeschaedigterFahrzeug` = ?,`GeschaedigterFIN` = ?,`GeschaedigterKMStand` = ?,`GeschaedigterErstzulassung` = ?,`GeschaedigterVersichertBei` = ?,`Geschaedigter_Vorsteuer` = ?,`VerursacherKennzeichen` = ?,`VerursacherFahrzeug` = ?,`VerursacherVersichertBei` = ?,`VerursacherVersicherungsnummer` = ?,`VerursacherSchadennummer` = ?,`VerursacherName` = ?,`VerursacherStrasse` = ?,`VerursacherStrasseNr` = ?,`VerursacherPlz` = ?,`VerursacherOrt` = ?,`VerursacherTelefonnummer` = ?,`Vertragsbedingungen` = ?,`StandortId` = ?,`KundeEmail` = ?,`isValid` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object entity) {
                final AssignmentDocument value = (AssignmentDocument) entity;
                // Binds 1 to 31 mirror the insert adapter exactly; only bind 32, the WHERE key, is
                // extra, so a column change must be made here and in the insert adapter alike.
                stmt.bindLong(1, value.getUid());
                if (value.getAufNr() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAufNr());
                }
                stmt.bindLong(3, value.getDatum());
                if (value.getOrt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrt());
                }
                if (value.getHalterName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHalterName());
                }
                if (value.getHalterStrasse() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHalterStrasse());
                }
                if (value.getHalterStrasseNr() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHalterStrasseNr());
                }
                if (value.getHalterPlz() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHalterPlz());
                }
                if (value.getHalterOrt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getHalterOrt());
                }
                if (value.getGeschaedigterKennzeichen() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGeschaedigterKennzeichen());
                }
                if (value.getGeschaedigterFahrzeug() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGeschaedigterFahrzeug());
                }
                if (value.getGeschaedigterFin() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getGeschaedigterFin());
                }
                if (value.getGeschaedigterKmStand() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGeschaedigterKmStand());
                }
                if (value.getGeschaedigterErstzulassung() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGeschaedigterErstzulassung());
                }
                if (value.getGeschaedigterVersichertBei() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGeschaedigterVersichertBei());
                }
                final int _tmp = value.isGeschaedigterVorsteuer() ? 1 : 0;
                stmt.bindLong(16, _tmp);
                if (value.getVerursacherKennzeichen() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getVerursacherKennzeichen());
                }
                if (value.getVerursacherFahrzeug() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getVerursacherFahrzeug());
                }
                if (value.getVerursacherVersichertBei() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getVerursacherVersichertBei());
                }
                if (value.getVerursacherVersicherungsnummer() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getVerursacherVersicherungsnummer());
                }
                if (value.getVerursacherSchadennummer() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getVerursacherSchadennummer());
                }
                if (value.getVerursacherName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getVerursacherName());
                }
                if (value.getVerursacherStrasse() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getVerursacherStrasse());
                }
                if (value.getVerursacherStrasseNr() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getVerursacherStrasseNr());
                }
                if (value.getVerursacherPlz() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVerursacherPlz());
                }
                if (value.getVerursacherOrt() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getVerursacherOrt());
                }
                if (value.getVerursacherTelefonnummer() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getVerursacherTelefonnummer());
                }
                final int _tmp_1 = value.isVertragsbedingungen() ? 1 : 0;
                stmt.bindLong(28, _tmp_1);
                if (value.getStandortId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getStandortId());
                }
                if (value.getKundeEmail() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getKundeEmail());
                }
                final int _tmp_2 = value.isValid() ? 1 : 0;
                stmt.bindLong(31, _tmp_2);
                // Key for the WHERE clause: for example, an object with uid 7 updates only the row
                // whose uid is 7 and leaves that uid at 7.
                stmt.bindLong(32, value.getUid());
            }
        };
        // Statement for removing every row at once; SharedSQLiteStatement lets one compiled
        // statement be acquired and released around each use.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so running it removes every Abtretung row.
                final String _query = "DELETE FROM Abtretung";
                return _query;
            }
        };
    }

    /**
     * Adds one AssignmentDocument as a new row. Nothing is returned, so a uid chosen by the
     * database is not written back into the passed object.
     */
    @Override
    public void insert(final AssignmentDocument abtretung) {
        // The adapter call runs between beginTransaction() and setTransactionSuccessful().
        // endTransaction() sits in finally, so it runs even when the insert throws, while
        // setTransactionSuccessful() is reached only when the insert returns normally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // With OR ABORT, a constraint conflict throws here, so setTransactionSuccessful is
            // skipped and endTransaction rolls the insert back before the exception reaches the
            // caller.
            this.__insertionAdapterOfAssignmentDocument.insert(abtretung);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row whose uid equals abtretung's uid.
     */
    @Override
    public void delete(final AssignmentDocument abtretung) {
        // Same call order as insert: endTransaction() always runs, and setTransactionSuccessful()
        // runs only when the delete returns normally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the delete adapter for this one object; its affected-row count is not
            // passed on, so callers cannot tell whether a row was actually removed.
            this.__deletionAdapterOfAssignmentDocument.handle(abtretung);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has abtretung's uid with every field of abtretung.
     */
    @Override
    public void update(final AssignmentDocument abtretung) {
        // Same call order as insert: endTransaction() always runs, and setTransactionSuccessful()
        // runs only when the update returns normally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // As with delete, the count of updated rows is dropped, so an object with an unknown
            // uid goes through without any signal.
            this.__updateAdapterOfAssignmentDocument.handle(abtretung);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up one row by its AufNr value and returns null when nothing matches.
     */
    @Override
    public AssignmentDocument findByKey(final String aufNr) {
        // SQLite column names are case-insensitive, so aufnr matches the AufNr column. LIMIT 1
        // stops after the first match, and without ORDER BY it is not fixed which row comes first
        // among duplicate AufNr values.
        final String _sql = "SELECT * FROM Abtretung WHERE aufnr= ? LIMIT 1";
        // Borrows a query object with one argument slot from Room's pool; the finally block hands
        // it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as NULL, and since aufnr = NULL is never true in SQL, a null
        // argument always yields a null result, even if rows with a NULL AufNr exist.
        if (aufNr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, aufNr);
        }
        // Fails fast when called from inside a suspending transaction, before any cursor is
        // opened.
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread and returns a cursor over zero or one row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before reading, so the mapping does not
            // depend on the column order of SELECT *; a missing column throws here instead of
            // producing a partial object.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAufNr = CursorUtil.getColumnIndexOrThrow(_cursor, "AufNr");
            final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
            final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
            final int _cursorIndexOfHalterName = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterName");
            final int _cursorIndexOfHalterStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterStrasse");
            final int _cursorIndexOfHalterStrasseNr = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterStrasseNr");
            final int _cursorIndexOfHalterPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterPlz");
            final int _cursorIndexOfHalterOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterOrt");
            final int _cursorIndexOfGeschaedigterKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "GeschaedigterKennzeichen");
            final int _cursorIndexOfGeschaedigterFahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "GeschaedigterFahrzeug");
            final int _cursorIndexOfGeschaedigterFin = CursorUtil.getColumnIndexOrThrow(_cursor, "GeschaedigterFIN");
            final int _cursorIndexOfGeschaedigterKmStand = CursorUtil.getColumnIndexOrThrow(_cursor, "GeschaedigterKMStand");
            final int _cursorIndexOfGeschaedigterErstzulassung = CursorUtil.getColumnIndexOrThrow(_cursor, "GeschaedigterErstzulassung");
            final int _cursorIndexOfGeschaedigterVersichertBei = CursorUtil.getColumnIndexOrThrow(_cursor, "GeschaedigterVersichertBei");
            final int _cursorIndexOfGeschaedigterVorsteuer = CursorUtil.getColumnIndexOrThrow(_cursor, "Geschaedigter_Vorsteuer");
            final int _cursorIndexOfVerursacherKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherKennzeichen");
            final int _cursorIndexOfVerursacherFahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherFahrzeug");
            final int _cursorIndexOfVerursacherVersichertBei = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherVersichertBei");
            final int _cursorIndexOfVerursacherVersicherungsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherVersicherungsnummer");
            final int _cursorIndexOfVerursacherSchadennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherSchadennummer");
            final int _cursorIndexOfVerursacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherName");
            final int _cursorIndexOfVerursacherStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherStrasse");
            final int _cursorIndexOfVerursacherStrasseNr = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherStrasseNr");
            final int _cursorIndexOfVerursacherPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherPlz");
            final int _cursorIndexOfVerursacherOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherOrt");
            final int _cursorIndexOfVerursacherTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "VerursacherTelefonnummer");
            final int _cursorIndexOfVertragsbedingungen = CursorUtil.getColumnIndexOrThrow(_cursor, "Vertragsbedingungen");
            final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
            final int _cursorIndexOfKundeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "KundeEmail");
            final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
            // Declared final and assigned in both branches below, so every path sets either a new
            // object or null.
            final AssignmentDocument _result;
            // moveToFirst returns false on an empty result, which is how the no-match case becomes
            // a null return.
            if (_cursor.moveToFirst()) {
                _result = new AssignmentDocument();
                _result.setUid(_cursor.getInt(_cursorIndexOfUid));
                // Each nullable String is checked with isNull before reading, so a NULL column
                // gives a null field rather than the result of getString.
                if (_cursor.isNull(_cursorIndexOfAufNr)) {
                    _result.setAufNr(null);
                } else {
                    _result.setAufNr(_cursor.getString(_cursorIndexOfAufNr));
                }
                _result.setDatum(_cursor.getLong(_cursorIndexOfDatum));
                if (_cursor.isNull(_cursorIndexOfOrt)) {
                    _result.setOrt(null);
                } else {
                    _result.setOrt(_cursor.getString(_cursorIndexOfOrt));
                }
                if (_cursor.isNull(_cursorIndexOfHalterName)) {
                    _result.setHalterName(null);
                } else {
                    _result.setHalterName(_cursor.getString(_cursorIndexOfHalterName));
                }
                if (_cursor.isNull(_cursorIndexOfHalterStrasse)) {
                    _result.setHalterStrasse(null);
                } else {
                    _result.setHalterStrasse(_cursor.getString(_cursorIndexOfHalterStrasse));
                }
                if (_cursor.isNull(_cursorIndexOfHalterStrasseNr)) {
                    _result.setHalterStrasseNr(null);
                } else {
                    _result.setHalterStrasseNr(_cursor.getString(_cursorIndexOfHalterStrasseNr));
                }
                if (_cursor.isNull(_cursorIndexOfHalterPlz)) {
                    _result.setHalterPlz(null);
                } else {
                    _result.setHalterPlz(_cursor.getString(_cursorIndexOfHalterPlz));
                }
                if (_cursor.isNull(_cursorIndexOfHalterOrt)) {
                    _result.setHalterOrt(null);
                } else {
                    _result.setHalterOrt(_cursor.getString(_cursorIndexOfHalterOrt));
                }
                if (_cursor.isNull(_cursorIndexOfGeschaedigterKennzeichen)) {
                    _result.setGeschaedigterKennzeichen(null);
                } else {
                    _result.setGeschaedigterKennzeichen(_cursor.getString(_cursorIndexOfGeschaedigterKennzeichen));
                }
                if (_cursor.isNull(_cursorIndexOfGeschaedigterFahrzeug)) {
                    _result.setGeschaedigterFahrzeug(null);
                } else {
                    _result.setGeschaedigterFahrzeug(_cursor.getString(_cursorIndexOfGeschaedigterFahrzeug));
                }
                if (_cursor.isNull(_cursorIndexOfGeschaedigterFin)) {
                    _result.setGeschaedigterFin(null);
                } else {
                    _result.setGeschaedigterFin(_cursor.getString(_cursorIndexOfGeschaedigterFin));
                }
                if (_cursor.isNull(_cursorIndexOfGeschaedigterKmStand)) {
                    _result.setGeschaedigterKmStand(null);
                } else {
                    _result.setGeschaedigterKmStand(_cursor.getString(_cursorIndexOfGeschaedigterKmStand));
                }
                if (_cursor.isNull(_cursorIndexOfGeschaedigterErstzulassung)) {
                    _result.setGeschaedigterErstzulassung(null);
                } else {
                    _result.setGeschaedigterErstzulassung(_cursor.getString(_cursorIndexOfGeschaedigterErstzulassung));
                }
                if (_cursor.isNull(_cursorIndexOfGeschaedigterVersichertBei)) {
                    _result.setGeschaedigterVersichertBei(null);
                } else {
                    _result.setGeschaedigterVersichertBei(_cursor.getString(_cursorIndexOfGeschaedigterVersichertBei));
                }
                // Any nonzero stored value reads as true: a stored 1 or 2 both give true, and only
                // 0 gives false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGeschaedigterVorsteuer);
                _result.setGeschaedigterVorsteuer(_tmp != 0);
                if (_cursor.isNull(_cursorIndexOfVerursacherKennzeichen)) {
                    _result.setVerursacherKennzeichen(null);
                } else {
                    _result.setVerursacherKennzeichen(_cursor.getString(_cursorIndexOfVerursacherKennzeichen));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherFahrzeug)) {
                    _result.setVerursacherFahrzeug(null);
                } else {
                    _result.setVerursacherFahrzeug(_cursor.getString(_cursorIndexOfVerursacherFahrzeug));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherVersichertBei)) {
                    _result.setVerursacherVersichertBei(null);
                } else {
                    _result.setVerursacherVersichertBei(_cursor.getString(_cursorIndexOfVerursacherVersichertBei));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherVersicherungsnummer)) {
                    _result.setVerursacherVersicherungsnummer(null);
                } else {
                    _result.setVerursacherVersicherungsnummer(_cursor.getString(_cursorIndexOfVerursacherVersicherungsnummer));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherSchadennummer)) {
                    _result.setVerursacherSchadennummer(null);
                } else {
                    _result.setVerursacherSchadennummer(_cursor.getString(_cursorIndexOfVerursacherSchadennummer));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherName)) {
                    _result.setVerursacherName(null);
                } else {
                    _result.setVerursacherName(_cursor.getString(_cursorIndexOfVerursacherName));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherStrasse)) {
                    _result.setVerursacherStrasse(null);
                } else {
                    _result.setVerursacherStrasse(_cursor.getString(_cursorIndexOfVerursacherStrasse));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherStrasseNr)) {
                    _result.setVerursacherStrasseNr(null);
                } else {
                    _result.setVerursacherStrasseNr(_cursor.getString(_cursorIndexOfVerursacherStrasseNr));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherPlz)) {
                    _result.setVerursacherPlz(null);
                } else {
                    _result.setVerursacherPlz(_cursor.getString(_cursorIndexOfVerursacherPlz));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherOrt)) {
                    _result.setVerursacherOrt(null);
                } else {
                    _result.setVerursacherOrt(_cursor.getString(_cursorIndexOfVerursacherOrt));
                }
                if (_cursor.isNull(_cursorIndexOfVerursacherTelefonnummer)) {
                    _result.setVerursacherTelefonnummer(null);
                } else {
                    _result.setVerursacherTelefonnummer(_cursor.getString(_cursorIndexOfVerursacherTelefonnummer));
                }
                final int _tmp_1;
                // Vertragsbedingungen uses the same nonzero test as the Vorsteuer flag above.
                _tmp_1 = _cursor.getInt(_cursorIndexOfVertragsbedingungen);
                _result.setVertragsbedingungen(_tmp_1 != 0);
                if (_cursor.isNull(_cursorIndexOfStandortId)) {
                    _result.setStandortId(null);
                } else {
                    _result.setStandortId(_cursor.getString(_cursorIndexOfStandortId));
                }
                if (_cursor.isNull(_cursorIndexOfKundeEmail)) {
                    _result.setKundeEmail(null);
                } else {
                    _result.setKundeEmail(_cursor.getString(_cursorIndexOfKundeEmail));
                }
                final int _tmp_2;
                // isValid goes through setValid with the same nonzero test; for example, a stored
                // 0 clears the flag.
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
                _result.setValid(_tmp_2 != 0);
            } else {
                // No row matched, so callers of findByKey must handle a null return.
                _result = null;
            }
            // The returned object is built fresh on each call, so changing it has no effect on the
            // database until it is passed to update.
            return _result;
        } finally {
            // The cursor is closed and the query object released on every path, including when a
            // getColumnIndexOrThrow call throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list from Collections, so a caller that tries to add to
     * it gets an UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
