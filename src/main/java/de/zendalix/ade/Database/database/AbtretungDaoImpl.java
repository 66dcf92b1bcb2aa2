package de.zendalix.ade.Database.database;

import android.database.Cursor;

import f0.h_2;
import f0.i_2;
import f0.w_2;
import f0.q_2;
import f0.t_2;

import h0.a_2;
import h0.b_2;

import j0.k_2;

import app.model.AssignmentDocument;

import java.util.Collections;
import java.util.List;

/**
 * Maps rows of the Abtretung table to AssignmentDocument. The column list in each SQL string and
 * the index numbers used when writing must stay in the same order.
 */
@SuppressWarnings("unchecked")
public final class AbtretungDaoImpl implements DB_Abtretung_Database.AbtretungDao {
    private final q_2 __db;

    private final i_2 __insertionAdapterOfAssignmentDocument;

    private final h_2 __deletionAdapterOfAssignmentDocument;

    private final h_2 __updateAdapterOfAssignmentDocument;

    private final w_2 __preparedStmtOfClearAll;

    public AbtretungDaoImpl(q_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfAssignmentDocument = new i_2(__db) {
            @Override
            protected String e() {
                // INSERT OR ABORT makes a constraint conflict, such as an existing row with the
                // same uid, fail the statement instead of replacing the row. nullif(?, 0) turns a
                // uid of 0 into NULL, so a document with uid 0 is inserted without that value; any
                // other uid is written exactly as given.
                return "INSERT OR ABORT INTO `Abtretung` (`uid`,`AufNr`,`Datum`,`Ort`,`HalterName`,`HalterStrasse`,`HalterStrasseNr`,`HalterPlz`,`HalterOrt`,`GeschaedigterKennzeichen`,`GeschaedigterFahrzeug`,`GeschaedigterFIN`,`GeschaedigterKMStand`,`GeschaedigterErstzulassung`,`GeschaedigterVersichertBei`,`Geschaedigter_Vorsteuer`,`VerursacherKennzeichen`,`VerursacherFahrzeug`,`VerursacherVersichertBei`,`VerursacherVersicherungsnummer`,`VerursacherSchadennummer`,`VerursacherName`,`VerursacherStrasse`,`VerursacherStrasseNr`,`VerursacherPlz`,`VerursacherOrt`,`VerursacherTelefonnummer`,`Vertragsbedingungen`,`StandortId`,`KundeEmail`,`isValid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 stmt, Object entity) {
                // Each index below is the placeholder position in the column list above, from 1
                // for uid to 31 for isValid. Adding or moving a column means renumbering every
                // later index here and in the update adapter.
                final AssignmentDocument value = (AssignmentDocument) entity;
                stmt.d0(1, value.getUid());
                // Each nullable text field follows the same rule: null becomes SQL NULL, any other
                // string is written as is. An empty string stays an empty string and is not turned
                // into NULL.
                if (value.getAufNr() == null) {
                    stmt.G(2);
                } else {
                    stmt.w(2, value.getAufNr());
                }
                // Datum is written with no null branch, and findByKey reads it back with getLong.
                stmt.d0(3, value.getDatum());
                if (value.getOrt() == null) {
                    stmt.G(4);
                } else {
                    stmt.w(4, value.getOrt());
                }
                if (value.getHalterName() == null) {
                    stmt.G(5);
                } else {
                    stmt.w(5, value.getHalterName());
                }
                if (value.getHalterStrasse() == null) {
                    stmt.G(6);
                } else {
                    stmt.w(6, value.getHalterStrasse());
                }
                if (value.getHalterStrasseNr() == null) {
                    stmt.G(7);
                } else {
                    stmt.w(7, value.getHalterStrasseNr());
                }
                if (value.getHalterPlz() == null) {
                    stmt.G(8);
                } else {
                    stmt.w(8, value.getHalterPlz());
                }
                if (value.getHalterOrt() == null) {
                    stmt.G(9);
                } else {
                    stmt.w(9, value.getHalterOrt());
                }
                if (value.getGeschaedigterKennzeichen() == null) {
                    stmt.G(10);
                } else {
                    stmt.w(10, value.getGeschaedigterKennzeichen());
                }
                if (value.getGeschaedigterFahrzeug() == null) {
                    stmt.G(11);
                } else {
                    stmt.w(11, value.getGeschaedigterFahrzeug());
                }
                if (value.getGeschaedigterFin() == null) {
                    stmt.G(12);
                } else {
                    stmt.w(12, value.getGeschaedigterFin());
                }
                if (value.getGeschaedigterKmStand() == null) {
                    stmt.G(13);
                } else {
                    stmt.w(13, value.getGeschaedigterKmStand());
                }
                if (value.getGeschaedigterErstzulassung() == null) {
                    stmt.G(14);
                } else {
                    stmt.w(14, value.getGeschaedigterErstzulassung());
                }
                if (value.getGeschaedigterVersichertBei() == null) {
                    stmt.G(15);
                } else {
                    stmt.w(15, value.getGeschaedigterVersichertBei());
                }
                // Booleans are stored as 1 or 0. findByKey reads any nonzero value as true, so
                // this round trip keeps the flag.
                final int _tmp = value.isGeschaedigterVorsteuer() ? 1 : 0;
                stmt.d0(16, _tmp);
                if (value.getVerursacherKennzeichen() == null) {
                    stmt.G(17);
                } else {
                    stmt.w(17, value.getVerursacherKennzeichen());
                }
                if (value.getVerursacherFahrzeug() == null) {
                    stmt.G(18);
                } else {
                    stmt.w(18, value.getVerursacherFahrzeug());
                }
                if (value.getVerursacherVersichertBei() == null) {
                    stmt.G(19);
                } else {
                    stmt.w(19, value.getVerursacherVersichertBei());
                }
                if (value.getVerursacherVersicherungsnummer() == null) {
                    stmt.G(20);
                } else {
                    stmt.w(20, value.getVerursacherVersicherungsnummer());
                }
                if (value.getVerursacherSchadennummer() == null) {
                    stmt.G(21);
                } else {
                    stmt.w(21, value.getVerursacherSchadennummer());
                }
                if (value.getVerursacherName() == null) {
                    stmt.G(22);
                } else {
                    stmt.w(22, value.getVerursacherName());
                }
                if (value.getVerursacherStrasse() == null) {
                    stmt.G(23);
                } else {
                    stmt.w(23, value.getVerursacherStrasse());
                }
                if (value.getVerursacherStrasseNr() == null) {
                    stmt.G(24);
                } else {
                    stmt.w(24, value.getVerursacherStrasseNr());
                }
                if (value.getVerursacherPlz() == null) {
                    stmt.G(25);
                } else {
                    stmt.w(25, value.getVerursacherPlz());
                }
                if (value.getVerursacherOrt() == null) {
                    stmt.G(26);
                } else {
                    stmt.w(26, value.getVerursacherOrt());
                }
                if (value.getVerursacherTelefonnummer() == null) {
                    stmt.G(27);
                } else {
                    stmt.w(27, value.getVerursacherTelefonnummer());
                }
                final int _tmp_1 = value.isVertragsbedingungen() ? 1 : 0;
                stmt.d0(28, _tmp_1);
                if (value.getStandortId() == null) {
                    stmt.G(29);
                } else {
                    stmt.w(29, value.getStandortId());
                }
                if (value.getKundeEmail() == null) {
                    stmt.G(30);
                } else {
                    stmt.w(30, value.getKundeEmail());
                }
                final int _tmp_2 = value.isValid() ? 1 : 0;
                stmt.d0(31, _tmp_2);
            }
        };
        this.__deletionAdapterOfAssignmentDocument = new h_2(__db) {
            @Override
            protected String e() {
                // Only uid selects the row. Every other field of the passed document is ignored,
                // and a uid that matches no row deletes nothing and raises no error.
                return "DELETE FROM `Abtretung` WHERE `uid` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object entity) {
                final AssignmentDocument value = (AssignmentDocument) entity;
                stmt.d0(1, value.getUid());
            }
        };
        this.__updateAdapterOfAssignmentDocument = new h_2(__db) {
            @Override
            protected String e() {
                // The row is found by uid alone, and uid is also rewritten in SET. If no row has
                // that uid, nothing changes and no error is raised. A constraint conflict aborts
                // the statement, as with the insert.
                return "UPDATE OR ABORT `Abtretung` SET `uid` = ?,`AufNr` = ?,`Datum` = ?,`Ort` = ?,`HalterName` = ?,`HalterStrasse` = ?,`HalterStrasseNr` = ?,`HalterPlz` = ?,`HalterOrt` = ?,`GeschaedigterKennzeichen` = ?,`GeschaedigterFahrzeug` = ?,`GeschaedigterFIN` = ?,`GeschaedigterKMStand` = ?,`GeschaedigterErstzulassung` = ?,`GeschaedigterVersichertBei` = ?,`Geschaedigter_Vorsteuer` = ?,`VerursacherKennzeichen` = ?,`VerursacherFahrzeug` = ?,`VerursacherVersichertBei` = ?,`VerursacherVersicherungsnummer` = ?,`VerursacherSchadennummer` = ?,`VerursacherName` = ?,`VerursacherStrasse` = ?,`VerursacherStrasseNr` = ?,`VerursacherPlz` = ?,`VerursacherOrt` = ?,`VerursacherTelefonnummer` = ?,`Vertragsbedingungen` = ?,`StandortId` = ?,`KundeEmail` = ?,`isValid` = ? WHERE `uid` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object entity) {
                final AssignmentDocument value = (AssignmentDocument) entity;
                // Positions 1 to 31 mirror the insert adapter exactly, so a column change must be
                // made in both adapters together.
                stmt.d0(1, value.getUid());
                if (value.getAufNr() == null) {
                    stmt.G(2);
                } else {
                    stmt.w(2, value.getAufNr());
                }
                stmt.d0(3, value.getDatum());
                if (value.getOrt() == null) {
                    stmt.G(4);
                } else {
                    stmt.w(4, value.getOrt());
                }
                if (value.getHalterName() == null) {
                    stmt.G(5);
                } else {
                    stmt.w(5, value.getHalterName());
                }
                if (value.getHalterStrasse() == null) {
                    stmt.G(6);
                } else {
                    stmt.w(6, value.getHalterStrasse());
                }
                if (value.getHalterStrasseNr() == null) {
                    stmt.G(7);
                } else {
                    stmt.w(7, value.getHalterStrasseNr());
                }
                if (value.getHalterPlz() == null) {
                    stmt.G(8);
                } else {
                    stmt.w(8, value.getHalterPlz());
                }
                if (value.getHalterOrt() == null) {
                    stmt.G(9);
                } else {
                    stmt.w(9, value.getHalterOrt());
                }
                if (value.getGeschaedigterKennzeichen() == null) {
                    stmt.G(10);
                } else {
                    stmt.w(10, value.getGeschaedigterKennzeichen());
                }
                if (value.getGeschaedigterFahrzeug() == null) {
                    stmt.G(11);
                } else {
                    stmt.w(11, value.getGeschaedigterFahrzeug());
                }
                if (value.getGeschaedigterFin() == null) {
                    stmt.G(12);
                } else {
                    stmt.w(12, value.getGeschaedigterFin());
                }
                if (value.getGeschaedigterKmStand() == null) {
                    stmt.G(13);
                } else {
                    stmt.w(13, value.getGeschaedigterKmStand());
                }
                if (value.getGeschaedigterErstzulassung() == null) {
                    stmt.G(14);
                } else {
                    stmt.w(14, value.getGeschaedigterErstzulassung());
                }
                if (value.getGeschaedigterVersichertBei() == null) {
                    stmt.G(15);
                } else {
                    stmt.w(15, value.getGeschaedigterVersichertBei());
                }
                final int _tmp = value.isGeschaedigterVorsteuer() ? 1 : 0;
                stmt.d0(16, _tmp);
                if (value.getVerursacherKennzeichen() == null) {
                    stmt.G(17);
                } else {
                    stmt.w(17, value.getVerursacherKennzeichen());
                }
                if (value.getVerursacherFahrzeug() == null) {
                    stmt.G(18);
                } else {
                    stmt.w(18, value.getVerursacherFahrzeug());
                }
                if (value.getVerursacherVersichertBei() == null) {
                    stmt.G(19);
                } else {
                    stmt.w(19, value.getVerursacherVersichertBei());
                }
                if (value.getVerursacherVersicherungsnummer() == null) {
                    stmt.G(20);
                } else {
                    stmt.w(20, value.getVerursacherVersicherungsnummer());
                }
                if (value.getVerursacherSchadennummer() == null) {
                    stmt.G(21);
                } else {
                    stmt.w(21, value.getVerursacherSchadennummer());
                }
                if (value.getVerursacherName() == null) {
                    stmt.G(22);
                } else {
                    stmt.w(22, value.getVerursacherName());
                }
                if (value.getVerursacherStrasse() == null) {
                    stmt.G(23);
                } else {
                    stmt.w(23, value.getVerursacherStrasse());
                }
                if (value.getVerursacherStrasseNr() == null) {
                    stmt.G(24);
                } else {
                    stmt.w(24, value.getVerursacherStrasseNr());
                }
                if (value.getVerursacherPlz() == null) {
                    stmt.G(25);
                } else {
                    stmt.w(25, value.getVerursacherPlz());
                }
                if (value.getVerursacherOrt() == null) {
                    stmt.G(26);
                } else {
                    stmt.w(26, value.getVerursacherOrt());
                }
                if (value.getVerursacherTelefonnummer() == null) {
                    stmt.G(27);
                } else {
                    stmt.w(27, value.getVerursacherTelefonnummer());
                }
                final int _tmp_1 = value.isVertragsbedingungen() ? 1 : 0;
                stmt.d0(28, _tmp_1);
                if (value.getStandortId() == null) {
                    stmt.G(29);
                } else {
                    stmt.w(29, value.getStandortId());
                }
                if (value.getKundeEmail() == null) {
                    stmt.G(30);
                } else {
                    stmt.w(30, value.getKundeEmail());
                }
                final int _tmp_2 = value.isValid() ? 1 : 0;
                stmt.d0(31, _tmp_2);
                // Position 32 is the WHERE placeholder. It carries the same uid as position 1, so
                // SET uid = ? rewrites the key to its own value. If the two ever differed, the
                // matched row would be moved to a different uid.
                stmt.d0(32, value.getUid());
            }
        };
        this.__preparedStmtOfClearAll = new w_2(__db) {
            @Override
            public String e() {
                // Without a WHERE clause this removes every row of Abtretung.
                final String _query = "DELETE FROM Abtretung";
                return _query;
            }
        };
    }

    @Override
    public void insert(final AssignmentDocument abtretung) {
        // The adapter call runs between e() and A(). i() sits in finally, so it runs even when the
        // insert throws, while A() is reached only when the insert returns normally.
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfAssignmentDocument.j(abtretung);
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void delete(final AssignmentDocument abtretung) {
        // Same call order as insert: i() always runs, and A() runs only when the delete returns
        // normally.
        this.__db.d();
        this.__db.e();
        try {
            this.__deletionAdapterOfAssignmentDocument.j(abtretung);
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void update(final AssignmentDocument abtretung) {
        // Same call order as insert: i() always runs, and A() runs only when the update returns
        // normally.
        this.__db.d();
        this.__db.e();
        try {
            this.__updateAdapterOfAssignmentDocument.j(abtretung);
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public AssignmentDocument findByKey(final String aufNr) {
        // The lowercase aufnr matches the AufNr column because SQLite compares identifiers without
        // regard to case. With LIMIT 1 and no ORDER BY, if several rows share an AufNr, only one
        // of them is returned and which one is not fixed.
        final String _sql = "SELECT * FROM Abtretung WHERE aufnr= ? LIMIT 1";
        final t_2 _statement = t_2.f(_sql, 1);
        int _argIndex = 1;
        // A null key is written as SQL NULL. Because "aufnr = NULL" is never true in SQL, a null
        // aufNr always yields null and never matches rows whose AufNr is NULL.
        if (aufNr == null) {
            _statement.G(_argIndex);
        } else {
            _statement.w(_argIndex, aufNr);
        }
        this.__db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = a_2.d(_cursor, "uid");
            final int _cursorIndexOfAufNr = a_2.d(_cursor, "AufNr");
            final int _cursorIndexOfDatum = a_2.d(_cursor, "Datum");
            final int _cursorIndexOfOrt = a_2.d(_cursor, "Ort");
            final int _cursorIndexOfHalterName = a_2.d(_cursor, "HalterName");
            final int _cursorIndexOfHalterStrasse = a_2.d(_cursor, "HalterStrasse");
            final int _cursorIndexOfHalterStrasseNr = a_2.d(_cursor, "HalterStrasseNr");
            final int _cursorIndexOfHalterPlz = a_2.d(_cursor, "HalterPlz");
            final int _cursorIndexOfHalterOrt = a_2.d(_cursor, "HalterOrt");
            final int _cursorIndexOfGeschaedigterKennzeichen = a_2.d(_cursor, "GeschaedigterKennzeichen");
            final int _cursorIndexOfGeschaedigterFahrzeug = a_2.d(_cursor, "GeschaedigterFahrzeug");
            final int _cursorIndexOfGeschaedigterFin = a_2.d(_cursor, "GeschaedigterFIN");
            final int _cursorIndexOfGeschaedigterKmStand = a_2.d(_cursor, "GeschaedigterKMStand");
            final int _cursorIndexOfGeschaedigterErstzulassung = a_2.d(_cursor, "GeschaedigterErstzulassung");
            final int _cursorIndexOfGeschaedigterVersichertBei = a_2.d(_cursor, "GeschaedigterVersichertBei");
            final int _cursorIndexOfGeschaedigterVorsteuer = a_2.d(_cursor, "Geschaedigter_Vorsteuer");
            final int _cursorIndexOfVerursacherKennzeichen = a_2.d(_cursor, "VerursacherKennzeichen");
            final int _cursorIndexOfVerursacherFahrzeug = a_2.d(_cursor, "VerursacherFahrzeug");
            final int _cursorIndexOfVerursacherVersichertBei = a_2.d(_cursor, "VerursacherVersichertBei");
            final int _cursorIndexOfVerursacherVersicherungsnummer = a_2.d(_cursor, "VerursacherVersicherungsnummer");
            final int _cursorIndexOfVerursacherSchadennummer = a_2.d(_cursor, "VerursacherSchadennummer");
            final int _cursorIndexOfVerursacherName = a_2.d(_cursor, "VerursacherName");
            final int _cursorIndexOfVerursacherStrasse = a_2.d(_cursor, "VerursacherStrasse");
            final int _cursorIndexOfVerursacherStrasseNr = a_2.d(_cursor, "VerursacherStrasseNr");
            final int _cursorIndexOfVerursacherPlz = a_2.d(_cursor, "VerursacherPlz");
            final int _cursorIndexOfVerursacherOrt = a_2.d(_cursor, "VerursacherOrt");
            final int _cursorIndexOfVerursacherTelefonnummer = a_2.d(_cursor, "VerursacherTelefonnummer");
            final int _cursorIndexOfVertragsbedingungen = a_2.d(_cursor, "Vertragsbedingungen");
            final int _cursorIndexOfStandortId = a_2.d(_cursor, "StandortId");
            final int _cursorIndexOfKundeEmail = a_2.d(_cursor, "KundeEmail");
            final int _cursorIndexOfIsValid = a_2.d(_cursor, "isValid");
            final AssignmentDocument _result;
            // Only the first row is mapped. An empty result gives null rather than an empty
            // document, so callers must check for null.
            if (_cursor.moveToFirst()) {
                _result = new AssignmentDocument();
                _result.setUid(_cursor.getInt(_cursorIndexOfUid));
                // A NULL column becomes a null field. The other text columns below follow the same
                // rule.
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
                // Any nonzero integer in the column becomes true, not just the 1 the adapters
                // write.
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
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
                _result.setValid(_tmp_2 != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both calls sit in finally, so the cursor is closed on the null path and also when
            // mapping a column throws.
            _cursor.close();
            _statement.i();
        }
    }

    /**
     * Collections.emptyList returns a shared immutable list. Adding to it throws
     * UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
