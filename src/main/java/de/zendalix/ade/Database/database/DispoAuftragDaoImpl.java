/*
 * Persists dispatch jobs (Job objects in the DispoAuftrag table) and picture records (DispoBild
 * objects in the DispoBild table) through the single RoomDatabase passed to the constructor, which
 * also builds every reusable statement helper up front. Writes go through binders that copy each
 * getter into a fixed, numbered placeholder, and each write runs in a transaction that rolls back
 * when the write throws. Reads bind one string argument, resolve column positions by name once,
 * then copy each cursor row into a new Job or DispoBild; the count methods read a single COUNT
 * value instead. Every call blocks the calling thread, and each pooled query or shared statement
 * it acquires is released in a finally block.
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

import app.model.DispoBild;
import app.model.Job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences the unchecked-call warnings caused by the raw-typed adapter fields below, for example
 * insert(job) on a raw EntityInsertionAdapter, along with deprecation warnings. It has no effect
 * at run time, so removing it changes only the warnings shown when building.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DispoAuftragDaoImpl implements DB_DispoAuftrag_Database.DispoAuftragDao {
  // The one database that every adapter, shared statement and query here runs against. It supplies
  // both the transactions used by the write methods and the cursors used by the read methods, so
  // all methods of this class read and write the same store.
  private final RoomDatabase __db;

  // Raw-typed insert helper for Job rows, built in the constructor. insertAuftrag is the method
  // that drives it, and it depends on the 69-placeholder order that bindAuftrag fills.
  private final EntityInsertionAdapter __insertAdapterOfJob;

  // Insert helper for DispoBild rows, driven by insertItem. Its SQL text and its binder must agree
  // on the seven columns, uid first and Hash last.
  private final EntityInsertionAdapter __insertionAdapterOfDispoBild;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJob;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDispoBild;

  // Update helper for Job rows, driven by updateAuftrag. Its binder fills the same 69 column
  // placeholders as the insert binder and then a 70th one that selects the row by uid.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfJob;

  // Shared DELETE statement that empties DispoAuftrag. deleteAll borrows it, runs it inside a
  // transaction and hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared DELETE statement that removes the DispoAuftrag rows whose DispoStatus differs from 0.
  // clearItems is the method that runs it.
  private final SharedSQLiteStatement __preparedStmtOfClearItems;

  // Shared DELETE statement that empties the DispoBild table. clearAll runs it, and the
  // DispoAuftrag table is not touched by it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Wires every helper to the given database. No SQL runs here: each helper compiles the text
  // returned by its createQuery when it is first acquired, so a malformed SQL string only shows up
  // on the first call that uses it, not when this object is built.
  public DispoAuftragDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert helper for Job. createQuery supplies the INSERT text, and bind maps one Job onto its
    // placeholders. The anonymous subclass fixes the generic type of EntityInsertionAdapter to
    // Job.
    this.__insertAdapterOfJob = new EntityInsertionAdapter<Job>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the VALUES list are positional: the Nth column name receives
        // placeholder N, and bindAuftrag fills positions 1 to 69 in exactly this order. nullif(?,
        // 0) turns a uid of 0 into NULL, so a Job whose uid is still 0 does not store the literal
        // key 0. OR ABORT makes a constraint conflict fail the statement with an exception instead
        // of replacing or skipping the row.
        return "INSERT OR ABORT INTO `DispoAuftrag` (`uid`,`Id`,`Eingegangen`,`Auftragsnummer`,`Anrufer`,`AuftragsGrund`,`AuftragsGrundId`,`EinsatzortKomplett`,`EinsatzortLat`,`EinsatzortLong`,`EinsatzortName`,`EinsatzortStraße`,`EinsatzortHausnummer`,`EinsatzortPostleitzahl`,`EinsatzortStadt`,`EinsatzortBundesland`,`EinsatzortLand`,`EinsatzortLandCode`,`ZielLat`,`ZielLong`,`ZielAdresseKomplett`,`ZielName`,`ZielStraße`,`ZielHausnummer`,`ZielPostleitzahl`,`ZielStadt`,`ZielBundesland`,`ZielLand`,`ZielLandCode`,`FahrzeugHersteller`,`FahrzeugModell`,`FahrzeugArt`,`FahrzeugKennzeichen`,`Auftraggeber`,`AuftraggeberId`,`HavaristVorname`,`HavaristNachname`,`HavaristMitgliedsnummer`,`HavaristMitgliedsTyp`,`HavaristTelefonnummer`,`Fahrer`,`FahrerId`,`Einsatzfahrzeug`,`EinsatzfahrzeugId`,`Termin`,`Beschreibung`,`Beschreibung_Neu`,`PortaBeschreibung`,`Schaden`,`Standort`,`AID`,`FahrzeugLaenge`,`FahrzeugBreite`,`FahrzeugHoehe`,`FahrzeugGesamtGewicht`,`FahrzeugFin`,`Personen`,`DispoStatus`,`LizenzKundennummer`,`FahrerStatus`,`AnkunftEinsatzort`,`DispoStandort`,`FreigabeFestpreis`,`FreigabeTransportKM`,`FahrerStandort`,`FahrerStandortLat`,`FahrerStandortLong`,`AuftragBeenden`,`AuftragStonieren`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each Job it inserts. It only forwards to bindAuftrag, where the
      // actual column mapping lives.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Job value) {
        bindAuftrag(stmt, value);
      }

      // Fills all 69 placeholders from one Job. Text columns take one of two paths: bindNull when
      // the getter returns null, bindString otherwise. The numeric columns (uid, Eingegangen,
      // Termin, DispoStatus) and the two flags are always bound as integers. If a column is added
      // to or moved in the INSERT text, every index after it here must shift by the same amount.
      protected void bindAuftrag(SupportSQLiteStatement stmt, Job value) {
        // Position 1 is the nullif(?, 0) slot. Binding 0 here yields NULL in the uid column, and
        // any other value is stored as given. Example: a new Job with uid 0 goes in as NULL, while
        // a Job carrying uid 17 is inserted with 17.
        stmt.bindLong(1, value.getUid());
        // Nullable text columns follow this pattern throughout: a null getter result is written as
        // SQL NULL with bindNull, and a non-null one is written as text. The placeholder index,
        // not the getter name, decides which column receives the value.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // Eingegangen at position 3 is bound with bindLong and has no null branch, so this binder
        // always gives the column a number.
        stmt.bindLong(3, value.getEingegangen());
        if (value.getAuftragsnummer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuftragsnummer());
        }
        if (value.getAnrufer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnrufer());
        }
        if (value.getAuftragsGrund() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuftragsGrund());
        }
        if (value.getAuftragsGrundId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuftragsGrundId());
        }
        if (value.getEinsatzortKomplett() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEinsatzortKomplett());
        }
        if (value.getEinsatzortLat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEinsatzortLat());
        }
        if (value.getEinsatzortLong() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEinsatzortLong());
        }
        if (value.getEinsatzortName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEinsatzortName());
        }
        // The getter is spelled with ss, but its target is placeholder 12, which the INSERT text
        // names EinsatzortStraße with ß. The mapping is positional, so that spelling matters only
        // in the SQL text and in the cursor lookups of the find methods.
        if (value.getEinsatzortStrasse() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEinsatzortStrasse());
        }
        if (value.getEinsatzortHausnummer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEinsatzortHausnummer());
        }
        if (value.getEinsatzortPostleitzahl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEinsatzortPostleitzahl());
        }
        if (value.getEinsatzortStadt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEinsatzortStadt());
        }
        if (value.getEinsatzortBundesland() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEinsatzortBundesland());
        }
        if (value.getEinsatzortLand() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEinsatzortLand());
        }
        if (value.getEinsatzortLandCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEinsatzortLandCode());
        }
        if (value.getZielLat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZielLat());
        }
        if (value.getZielLong() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZielLong());
        }
        if (value.getZielAdresseKomplett() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getZielAdresseKomplett());
        }
        if (value.getZielName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZielName());
        }
        // ZielStrasse maps to position 23, the ZielStraße column with ß, by the same positional
        // rule as the Einsatzort street.
        if (value.getZielStrasse() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getZielStrasse());
        }
        if (value.getZielHausnummer() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getZielHausnummer());
        }
        if (value.getZielPostleitzahl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getZielPostleitzahl());
        }
        if (value.getZielStadt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getZielStadt());
        }
        if (value.getZielBundesland() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getZielBundesland());
        }
        if (value.getZielLand() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getZielLand());
        }
        if (value.getZielLandCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getZielLandCode());
        }
        if (value.getFahrzeugHersteller() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFahrzeugHersteller());
        }
        if (value.getFahrzeugModell() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFahrzeugModell());
        }
        if (value.getFahrzeugArt() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFahrzeugArt());
        }
        if (value.getFahrzeugKennzeichen() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFahrzeugKennzeichen());
        }
        if (value.getAuftraggeber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAuftraggeber());
        }
        if (value.getAuftraggeberId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAuftraggeberId());
        }
        if (value.getHavaristVorname() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getHavaristVorname());
        }
        if (value.getHavaristNachname() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getHavaristNachname());
        }
        if (value.getHavaristMitgliedsnummer() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getHavaristMitgliedsnummer());
        }
        if (value.getHavaristMitgliedsTyp() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getHavaristMitgliedsTyp());
        }
        if (value.getHavaristTelefonnummer() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getHavaristTelefonnummer());
        }
        if (value.getFahrer() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFahrer());
        }
        if (value.getFahrerId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFahrerId());
        }
        if (value.getEinsatzfahrzeug() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEinsatzfahrzeug());
        }
        if (value.getEinsatzfahrzeugId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEinsatzfahrzeugId());
        }
        // Termin goes to position 45 as a long with no null branch, like Eingegangen. The find
        // methods read it back with getLong.
        stmt.bindLong(45, value.getTermin());
        if (value.getBeschreibung() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBeschreibung());
        }
        // getBeschreibungNeu feeds position 47, which the SQL names Beschreibung_Neu with an
        // underscore. The find methods look the column up under that underscored name, so both
        // spellings have to change together.
        if (value.getBeschreibungNeu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBeschreibungNeu());
        }
        if (value.getPortaBeschreibung() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPortaBeschreibung());
        }
        if (value.getSchaden() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSchaden());
        }
        if (value.getStandort() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getStandort());
        }
        // getAid feeds position 51. The SQL names this column AID in upper case, and every cursor
        // lookup uses the same spelling.
        if (value.getAid() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAid());
        }
        if (value.getFahrzeugLaenge() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getFahrzeugLaenge());
        }
        if (value.getFahrzeugBreite() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getFahrzeugBreite());
        }
        if (value.getFahrzeugHoehe() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFahrzeugHoehe());
        }
        if (value.getFahrzeugGesamtGewicht() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getFahrzeugGesamtGewicht());
        }
        if (value.getFahrzeugFin() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getFahrzeugFin());
        }
        if (value.getPersonen() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPersonen());
        }
        // DispoStatus is bound as a long at position 58. Its value decides which queries see the
        // row: the status 1, 2 and 3 finders and counters match it exactly, and clearItems deletes
        // every row whose status is not 0.
        stmt.bindLong(58, value.getDispoStatus());
        // LizenzKundennummer at position 59 is the column that the status finders and the three
        // count methods filter on, together with DispoStatus. A null here hides the row from all
        // of them, because their equality test never matches NULL.
        if (value.getLizenzKundennummer() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getLizenzKundennummer());
        }
        if (value.getFahrerStatus() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getFahrerStatus());
        }
        if (value.getAnkunftEinsatzort() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getAnkunftEinsatzort());
        }
        if (value.getDispoStandort() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDispoStandort());
        }
        if (value.getFreigabeFestpreis() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getFreigabeFestpreis());
        }
        // getFreigabeTransportKm feeds position 64, whose column is spelled FreigabeTransportKM
        // with a capital KM, both here and in the cursor lookups.
        if (value.getFreigabeTransportKm() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getFreigabeTransportKm());
        }
        if (value.getFahrerStandort() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getFahrerStandort());
        }
        if (value.getFahrerStandortLat() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getFahrerStandortLat());
        }
        if (value.getFahrerStandortLong() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getFahrerStandortLong());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. The find methods convert
        // back with != 0, so any non-zero integer found in the column reads as true.
        final int _tmp;
        _tmp = value.isAuftragBeenden() ? 1 : 0;
        stmt.bindLong(68, _tmp);
        // AuftragStonieren uses the same 1/0 encoding at position 69, the last placeholder of the
        // INSERT. A column added after it would take index 70 here and a 70th name and placeholder
        // in the SQL.
        final int _tmp_1;
        _tmp_1 = value.isAuftragStonieren() ? 1 : 0;
        stmt.bindLong(69, _tmp_1);
      }
    };
    // Insert helper for DispoBild rows. It is set up the same way as the Job helper, but over
    // seven columns.
    this.__insertionAdapterOfDispoBild = new EntityInsertionAdapter<DispoBild>(__db) {
      @Override
      protected String createQuery() {
        // Seven positional columns: uid first (through nullif, so 0 becomes NULL), then ScanId,
        // Aufnr, Name, Datum, ErstellerName and Hash, in the order bindBild uses. OR ABORT turns a
        // constraint conflict into an exception, which insertItem lets propagate after the
        // transaction rolls back.
        return "INSERT OR ABORT INTO `DispoBild` (`uid`,`ScanId`,`Aufnr`,`Name`,`Datum`,`ErstellerName`,`Hash`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Called once for each DispoBild being inserted. It forwards to bindBild.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DispoBild value) {
        bindBild(stmt, value);
      }

      // Maps one DispoBild onto placeholders 1 to 7. ScanId and Aufnr are the values that
      // findByType and findByGroup later match on, so a null in either one means that finder can
      // never return the row.
      protected void bindBild(SupportSQLiteStatement stmt, DispoBild value) {
        // uid at position 1 feeds nullif(?, 0), so a DispoBild still holding uid 0 is stored with
        // NULL in uid rather than 0.
        stmt.bindLong(1, value.getUid());
        if (value.getScanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScanId());
        }
        if (value.getAufnr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAufnr());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Datum is a long bound at position 5 without a null branch. findByType and findByGroup
        // read it back with getLong.
        stmt.bindLong(5, value.getDatum());
        if (value.getErstellerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getErstellerName());
        }
        // Hash is the last placeholder, 7. Like the other text fields, it is written as NULL when
        // the getter returns null.
        if (value.getHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHash());
        }
      }
    };
    this.__deletionAdapterOfJob = new EntityDeletionOrUpdateAdapter<Job>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DispoAuftrag` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Job value) {
        bindDeleteAuftrag(stmt, value);
      }

      protected void bindDeleteAuftrag(SupportSQLiteStatement stmt, Job value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfDispoBild = new EntityDeletionOrUpdateAdapter<DispoBild>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DispoBild` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DispoBild value) {
        bindDeleteBild(stmt, value);
      }

      protected void bindDeleteBild(SupportSQLiteStatement stmt, DispoBild value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Update helper for Job rows. handle(job) binds the Job into the UPDATE below, runs it and
    // returns the number of rows changed.
    this.__updateAdapterOfJob = new EntityDeletionOrUpdateAdapter<Job>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all 69 columns of the row whose uid matches placeholder 70. uid itself is also
        // assigned through placeholder 1, but the binder writes the same getUid value to both
        // places, so the key does not change. Unlike the insert, there is no nullif here, so a Job
        // with uid 0 only updates a row whose uid is 0. OR ABORT makes a constraint conflict raise
        // an exception.
        return "UPDATE OR ABORT `DispoAuftrag` SET `uid` = ?,`Id` = ?,`Eingegangen` = ?,`Auftragsnummer` = ?,`Anrufer` = ?,`AuftragsGrund` = ?,`AuftragsGrundId` = ?,`EinsatzortKomplett` = ?,`EinsatzortLat` = ?,`EinsatzortLong` = ?,`EinsatzortName` = ?,`EinsatzortStraße` = ?,`EinsatzortHausnummer` = ?,`EinsatzortPostleitzahl` = ?,`EinsatzortStadt` = ?,`EinsatzortBundesland` = ?,`EinsatzortLand` = ?,`EinsatzortLandCode` = ?,`ZielLat` = ?,`ZielLong` = ?,`ZielAdresseKomplett` = ?,`ZielName` = ?,`ZielStraße` = ?,`ZielHausnummer` = ?,`ZielPostleitzahl` = ?,`ZielStadt` = ?,`ZielBundesland` = ?,`ZielLand` = ?,`ZielLandCode` = ?,`FahrzeugHersteller` = ?,`FahrzeugModell` = ?,`FahrzeugArt` = ?,`FahrzeugKennzeichen` = ?,`Auftraggeber` = ?,`AuftraggeberId` = ?,`HavaristVorname` = ?,`HavaristNachname` = ?,`HavaristMitgliedsnummer` = ?,`HavaristMitgliedsTyp` = ?,`HavaristTelefonnummer` = ?,`Fahrer` = ?,`FahrerId` = ?,`Einsatzfahrzeug` = ?,`EinsatzfahrzeugId` = ?,`Termin` = ?,`Beschreibung` = ?,`Beschreibung_Neu` = ?,`PortaBeschreibung` = ?,`Schaden` = ?,`Standort` = ?,`AID` = ?,`FahrzeugLaenge` = ?,`FahrzeugBreite` = ?,`FahrzeugHoehe` = ?,`FahrzeugGesamtGewicht` = ?,`FahrzeugFin` = ?,`Personen` = ?,`DispoStatus` = ?,`LizenzKundennummer` = ?,`FahrerStatus` = ?,`AnkunftEinsatzort` = ?,`DispoStandort` = ?,`FreigabeFestpreis` = ?,`FreigabeTransportKM` = ?,`FahrerStandort` = ?,`FahrerStandortLat` = ?,`FahrerStandortLong` = ?,`AuftragBeenden` = ?,`AuftragStonieren` = ? WHERE `uid` = ?";
      }

      // Forwards each Job to bindUpdateAuftrag.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Job value) {
        bindUpdateAuftrag(stmt, value);
      }

      // Repeats the insert binder's positions 1 to 69 column for column, then binds the uid again
      // at position 70 for the WHERE clause. The two binders and the two SQL strings have to be
      // changed together: a column moved in one but not the other writes values into the wrong
      // column.
      protected void bindUpdateAuftrag(SupportSQLiteStatement stmt, Job value) {
        // A plain bindLong, so uid 0 stays 0 here. This value becomes the new uid through SET and,
        // through position 70, also the selector of the row.
        stmt.bindLong(1, value.getUid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getEingegangen());
        if (value.getAuftragsnummer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuftragsnummer());
        }
        if (value.getAnrufer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnrufer());
        }
        if (value.getAuftragsGrund() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuftragsGrund());
        }
        if (value.getAuftragsGrundId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuftragsGrundId());
        }
        if (value.getEinsatzortKomplett() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEinsatzortKomplett());
        }
        if (value.getEinsatzortLat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEinsatzortLat());
        }
        if (value.getEinsatzortLong() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEinsatzortLong());
        }
        if (value.getEinsatzortName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEinsatzortName());
        }
        // Position 12 again targets EinsatzortStraße with ß, matching the SET list of the UPDATE
        // text.
        if (value.getEinsatzortStrasse() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEinsatzortStrasse());
        }
        if (value.getEinsatzortHausnummer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEinsatzortHausnummer());
        }
        if (value.getEinsatzortPostleitzahl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEinsatzortPostleitzahl());
        }
        if (value.getEinsatzortStadt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEinsatzortStadt());
        }
        if (value.getEinsatzortBundesland() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEinsatzortBundesland());
        }
        if (value.getEinsatzortLand() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEinsatzortLand());
        }
        if (value.getEinsatzortLandCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEinsatzortLandCode());
        }
        if (value.getZielLat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZielLat());
        }
        if (value.getZielLong() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZielLong());
        }
        if (value.getZielAdresseKomplett() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getZielAdresseKomplett());
        }
        if (value.getZielName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZielName());
        }
        if (value.getZielStrasse() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getZielStrasse());
        }
        if (value.getZielHausnummer() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getZielHausnummer());
        }
        if (value.getZielPostleitzahl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getZielPostleitzahl());
        }
        if (value.getZielStadt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getZielStadt());
        }
        if (value.getZielBundesland() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getZielBundesland());
        }
        if (value.getZielLand() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getZielLand());
        }
        if (value.getZielLandCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getZielLandCode());
        }
        if (value.getFahrzeugHersteller() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFahrzeugHersteller());
        }
        if (value.getFahrzeugModell() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFahrzeugModell());
        }
        if (value.getFahrzeugArt() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFahrzeugArt());
        }
        if (value.getFahrzeugKennzeichen() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFahrzeugKennzeichen());
        }
        if (value.getAuftraggeber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAuftraggeber());
        }
        if (value.getAuftraggeberId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAuftraggeberId());
        }
        if (value.getHavaristVorname() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getHavaristVorname());
        }
        if (value.getHavaristNachname() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getHavaristNachname());
        }
        if (value.getHavaristMitgliedsnummer() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getHavaristMitgliedsnummer());
        }
        if (value.getHavaristMitgliedsTyp() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getHavaristMitgliedsTyp());
        }
        if (value.getHavaristTelefonnummer() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getHavaristTelefonnummer());
        }
        if (value.getFahrer() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFahrer());
        }
        if (value.getFahrerId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFahrerId());
        }
        if (value.getEinsatzfahrzeug() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEinsatzfahrzeug());
        }
        if (value.getEinsatzfahrzeugId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEinsatzfahrzeugId());
        }
        // Termin keeps index 45, the same as in bindAuftrag, so the insert and update paths write
        // it to the same column.
        stmt.bindLong(45, value.getTermin());
        if (value.getBeschreibung() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBeschreibung());
        }
        if (value.getBeschreibungNeu() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBeschreibungNeu());
        }
        if (value.getPortaBeschreibung() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPortaBeschreibung());
        }
        if (value.getSchaden() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSchaden());
        }
        if (value.getStandort() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getStandort());
        }
        if (value.getAid() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAid());
        }
        if (value.getFahrzeugLaenge() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getFahrzeugLaenge());
        }
        if (value.getFahrzeugBreite() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getFahrzeugBreite());
        }
        if (value.getFahrzeugHoehe() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFahrzeugHoehe());
        }
        if (value.getFahrzeugGesamtGewicht() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getFahrzeugGesamtGewicht());
        }
        if (value.getFahrzeugFin() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getFahrzeugFin());
        }
        if (value.getPersonen() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPersonen());
        }
        // Same index 58 as on insert. Updating a Job with a different DispoStatus changes which of
        // the status 1, 2 and 3 finders return it, and whether clearItems would delete it.
        stmt.bindLong(58, value.getDispoStatus());
        if (value.getLizenzKundennummer() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getLizenzKundennummer());
        }
        if (value.getFahrerStatus() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getFahrerStatus());
        }
        if (value.getAnkunftEinsatzort() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getAnkunftEinsatzort());
        }
        if (value.getDispoStandort() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDispoStandort());
        }
        if (value.getFreigabeFestpreis() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getFreigabeFestpreis());
        }
        if (value.getFreigabeTransportKm() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getFreigabeTransportKm());
        }
        if (value.getFahrerStandort() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getFahrerStandort());
        }
        if (value.getFahrerStandortLat() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getFahrerStandortLat());
        }
        if (value.getFahrerStandortLong() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getFahrerStandortLong());
        }
        // The same 1/0 boolean encoding as on insert, so a flag keeps its value through an update
        // followed by a find.
        final int _tmp;
        _tmp = value.isAuftragBeenden() ? 1 : 0;
        stmt.bindLong(68, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAuftragStonieren() ? 1 : 0;
        stmt.bindLong(69, _tmp_1);
        // Placeholder 70 is the WHERE uid = ? selector. If no row has this uid, the UPDATE matches
        // nothing, changes nothing and raises no error, and updateAuftrag still commits normally.
        stmt.bindLong(70, value.getUid());
      }
    };
    // Shared statement for deleteAll. It is reused across calls; a caller that acquires it while
    // another caller holds it receives a separate statement instead.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete of every DispoAuftrag row. Rows in DispoBild stay in place.
        final String _query = "DELETE FROM DispoAuftrag";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DispoAuftrag WHERE Id = ?";
        return _query;
      }
    };
    // Shared statement for clearItems. It is built lazily like the others and compiled on first
    // acquire.
    this.__preparedStmtOfClearItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows whose DispoStatus is 0. Example: with rows at statuses 0, 1, 2 and 3,
        // one row remains, the status 0 one. A row whose DispoStatus held NULL would also remain,
        // because NULL <> 0 is not true in SQL.
        final String _query = "DELETE FROM DispoAuftrag WHERE DispoStatus <> 0";
        return _query;
      }
    };
    // Shared statement for clearAll. It targets the picture table rather than the job table.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the DispoBild table only. Job rows in DispoAuftrag are removed by deleteAll or
        // clearItems instead.
        final String _query = "DELETE FROM DispoBild";
        return _query;
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Returns the immutable shared empty list, so a caller that tries to add a converter class to
    // it gets an UnsupportedOperationException.
    return Collections.emptyList();
  }

  // Inserts one Job in its own transaction. If the INSERT throws, for example on an OR ABORT
  // conflict, setTransactionSuccessful is skipped, endTransaction in the finally block rolls the
  // write back, and the exception reaches the caller.
  @Override
  public void insertAuftrag(Job job) {
    // Throws if the database is inside a suspending transaction, where a blocking call such as
    // this one is not allowed. The check comes before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Opened before the try, so the endTransaction in finally only runs for a transaction that
    // actually began.
    __db.beginTransaction();
    try {
      // Binds the Job through bindAuftrag and executes the INSERT. With uid 0 the row receives
      // NULL as uid through nullif.
      __insertAdapterOfJob.insert(job);
      // Marks the work to be committed. It is reached only if the insert returned normally, so a
      // failed insert always ends in a rollback.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the success mark is set and rolls back otherwise. Because it sits in finally,
      // it runs on both paths and leaves no transaction open.
      __db.endTransaction();
    }
  }

  // Same transactional pattern as insertAuftrag, for a single DispoBild: the row is committed only
  // when the insert completes, and a conflict under OR ABORT rolls back and propagates to the
  // caller.
  @Override
  public void insertItem(DispoBild image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the picture through bindBild and executes the INSERT. A uid of 0 is stored as NULL.
      __insertionAdapterOfDispoBild.insert(image);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, committing only after setTransactionSuccessful has
      // run.
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same uid as the Job with every field of the Job, inside
  // one transaction. The Job must carry the uid of an existing row for the update to change
  // anything.
  @Override
  public void updateAuftrag(Job job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of changed rows returned by handle is not used. When no row has the uid, that
      // number is 0 and the call still completes normally.
      __updateAdapterOfJob.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if handle returned, and rolls back if it threw, for example on an OR ABORT
      // constraint conflict.
      __db.endTransaction();
    }
  }

  // Deletes all jobs through the shared DELETE statement. The statement is acquired before the
  // transaction and released only after the transaction has ended, so it is not handed to another
  // caller while it is still executing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the compiled statement. It is paired with the release in the outer finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction sits inside the acquire/release try, so even a failure in beginTransaction
      // still releases the statement.
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is discarded. An already empty table is not an
        // error: it deletes 0 rows and commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement for reuse, whether the delete committed, rolled back or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every job except those whose DispoStatus is 0, using the same acquire, transaction and
  // release nesting as deleteAll.
  @Override
  public void clearItems() {
    __db.assertNotSuspendingTransaction();
    // Borrows the DispoStatus <> 0 delete. It must come back through the release in the outer
    // finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearItems.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the delete. The count of removed rows is ignored, so a table holding only status 0
        // rows simply commits with nothing removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after endTransaction on every path, like the deleteAll statement.
      __preparedStmtOfClearItems.release(_stmt);
    }
  }

  // Deletes every DispoBild row in one transaction. The job table is not affected, so jobs whose
  // pictures were removed stay stored.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the DispoBild delete statement for the duration of this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // An empty picture table gives 0 deletions and a normal commit.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back after the transaction has ended, whether the delete succeeded or
      // threw.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Returns every job whose Id equals the argument, as a new list in cursor order. No match gives
  // an empty list rather than null. A null argument is bound as NULL, and since Id = NULL is never
  // true in SQL, it also yields an empty list.
  @Override
  public List<Job> findByKey(String liz) {
    final String _sql = "SELECT * FROM DispoAuftrag WHERE Id = ?";
    // Borrows a pooled query object with room for one argument. It is released in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Picks bindNull for a null argument, because a null cannot go through bindString. As the
    // query's equality test then never matches, the result is empty.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    // Refuses to run inside a suspending transaction, where this blocking read is not allowed.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT. The false flag takes the cursor as returned instead of copying it into
    // memory first, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so the column order of
      // SELECT * does not matter. If a name is absent from the result, getColumnIndexOrThrow
      // throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEingegangen = CursorUtil.getColumnIndexOrThrow(_cursor, "Eingegangen");
      final int _cursorIndexOfAuftragsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfAnrufer = CursorUtil.getColumnIndexOrThrow(_cursor, "Anrufer");
      final int _cursorIndexOfAuftragsGrund = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrund");
      final int _cursorIndexOfAuftragsGrundId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrundId");
      final int _cursorIndexOfEinsatzortKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortKomplett");
      final int _cursorIndexOfEinsatzortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLat");
      final int _cursorIndexOfEinsatzortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLong");
      final int _cursorIndexOfEinsatzortName = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortName");
      // The lookup name has to match the stored column exactly, including the ß in
      // EinsatzortStraße that the binders address only by position.
      final int _cursorIndexOfEinsatzortStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStraße");
      final int _cursorIndexOfEinsatzortHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortHausnummer");
      final int _cursorIndexOfEinsatzortPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortPostleitzahl");
      final int _cursorIndexOfEinsatzortStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStadt");
      final int _cursorIndexOfEinsatzortBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortBundesland");
      final int _cursorIndexOfEinsatzortLand = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLand");
      final int _cursorIndexOfEinsatzortLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLandCode");
      final int _cursorIndexOfZielLat = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLat");
      final int _cursorIndexOfZielLong = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLong");
      final int _cursorIndexOfZielAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielAdresseKomplett");
      final int _cursorIndexOfZielName = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielName");
      final int _cursorIndexOfZielStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStraße");
      final int _cursorIndexOfZielHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielHausnummer");
      final int _cursorIndexOfZielPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielPostleitzahl");
      final int _cursorIndexOfZielStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStadt");
      final int _cursorIndexOfZielBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielBundesland");
      final int _cursorIndexOfZielLand = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLand");
      final int _cursorIndexOfZielLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLandCode");
      final int _cursorIndexOfFahrzeugHersteller = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugModell = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugModell");
      final int _cursorIndexOfFahrzeugArt = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugArt");
      final int _cursorIndexOfFahrzeugKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfAuftraggeber = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftraggeber");
      final int _cursorIndexOfAuftraggeberId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftraggeberId");
      final int _cursorIndexOfHavaristVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristVorname");
      final int _cursorIndexOfHavaristNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristNachname");
      final int _cursorIndexOfHavaristMitgliedsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsnummer");
      final int _cursorIndexOfHavaristMitgliedsTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsTyp");
      final int _cursorIndexOfHavaristTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristTelefonnummer");
      final int _cursorIndexOfFahrer = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrer");
      final int _cursorIndexOfFahrerId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerId");
      final int _cursorIndexOfEinsatzfahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzfahrzeug");
      final int _cursorIndexOfEinsatzfahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzfahrzeugId");
      final int _cursorIndexOfTermin = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
      final int _cursorIndexOfBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
      // Looked up as Beschreibung_Neu with the underscore, matching the name used in the INSERT
      // and UPDATE text.
      final int _cursorIndexOfBeschreibungNeu = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung_Neu");
      final int _cursorIndexOfPortaBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaBeschreibung");
      final int _cursorIndexOfSchaden = CursorUtil.getColumnIndexOrThrow(_cursor, "Schaden");
      final int _cursorIndexOfStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "Standort");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "AID");
      final int _cursorIndexOfFahrzeugLaenge = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugLaenge");
      final int _cursorIndexOfFahrzeugBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugBreite");
      final int _cursorIndexOfFahrzeugHoehe = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHoehe");
      final int _cursorIndexOfFahrzeugGesamtGewicht = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugGesamtGewicht");
      final int _cursorIndexOfFahrzeugFin = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugFin");
      final int _cursorIndexOfPersonen = CursorUtil.getColumnIndexOrThrow(_cursor, "Personen");
      final int _cursorIndexOfDispoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStatus");
      final int _cursorIndexOfLizenzKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "LizenzKundennummer");
      final int _cursorIndexOfFahrerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStatus");
      final int _cursorIndexOfAnkunftEinsatzort = CursorUtil.getColumnIndexOrThrow(_cursor, "AnkunftEinsatzort");
      final int _cursorIndexOfDispoStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStandort");
      final int _cursorIndexOfFreigabeFestpreis = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeFestpreis");
      // Looked up as FreigabeTransportKM, the same capitalisation the SQL strings use for position
      // 64.
      final int _cursorIndexOfFreigabeTransportKm = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeTransportKM");
      final int _cursorIndexOfFahrerStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandort");
      final int _cursorIndexOfFahrerStandortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLat");
      final int _cursorIndexOfFahrerStandortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLong");
      final int _cursorIndexOfAuftragBeenden = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragBeenden");
      final int _cursorIndexOfAuftragStonieren = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragStonieren");
      // The list is sized from the cursor's row count to avoid regrowth. A query with no matches
      // produces an empty list, never null.
      final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each result row once and
      // returns false after the last one, which ends the loop.
      while(_cursor.moveToNext()) {
        final Job _item;
        // A fresh Job for each row, filled only through setters. Any Job field with no matching
        // column here keeps the value the Job constructor gives it.
        _item = new Job();
        final int _tmpUid;
        // uid is read with getInt into an int, and Eingegangen and Termin below with getLong.
        // These numeric columns are read without an isNull check.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        // Text columns check isNull first, so a stored NULL is set as an explicit Java null rather
        // than relying on how getString handles NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpEingegangen;
        _tmpEingegangen = _cursor.getLong(_cursorIndexOfEingegangen);
        _item.setEingegangen(_tmpEingegangen);
        final String _tmpAuftragsnummer;
        if (_cursor.isNull(_cursorIndexOfAuftragsnummer)) {
          _tmpAuftragsnummer = null;
        } else {
          _tmpAuftragsnummer = _cursor.getString(_cursorIndexOfAuftragsnummer);
        }
        _item.setAuftragsnummer(_tmpAuftragsnummer);
        final String _tmpAnrufer;
        if (_cursor.isNull(_cursorIndexOfAnrufer)) {
          _tmpAnrufer = null;
        } else {
          _tmpAnrufer = _cursor.getString(_cursorIndexOfAnrufer);
        }
        _item.setAnrufer(_tmpAnrufer);
        final String _tmpAuftragsGrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrund)) {
          _tmpAuftragsGrund = null;
        } else {
          _tmpAuftragsGrund = _cursor.getString(_cursorIndexOfAuftragsGrund);
        }
        _item.setAuftragsGrund(_tmpAuftragsGrund);
        final String _tmpAuftragsGrundId;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrundId)) {
          _tmpAuftragsGrundId = null;
        } else {
          _tmpAuftragsGrundId = _cursor.getString(_cursorIndexOfAuftragsGrundId);
        }
        _item.setAuftragsGrundId(_tmpAuftragsGrundId);
        final String _tmpEinsatzortKomplett;
        if (_cursor.isNull(_cursorIndexOfEinsatzortKomplett)) {
          _tmpEinsatzortKomplett = null;
        } else {
          _tmpEinsatzortKomplett = _cursor.getString(_cursorIndexOfEinsatzortKomplett);
        }
        _item.setEinsatzortKomplett(_tmpEinsatzortKomplett);
        final String _tmpEinsatzortLat;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLat)) {
          _tmpEinsatzortLat = null;
        } else {
          _tmpEinsatzortLat = _cursor.getString(_cursorIndexOfEinsatzortLat);
        }
        _item.setEinsatzortLat(_tmpEinsatzortLat);
        final String _tmpEinsatzortLong;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLong)) {
          _tmpEinsatzortLong = null;
        } else {
          _tmpEinsatzortLong = _cursor.getString(_cursorIndexOfEinsatzortLong);
        }
        _item.setEinsatzortLong(_tmpEinsatzortLong);
        final String _tmpEinsatzortName;
        if (_cursor.isNull(_cursorIndexOfEinsatzortName)) {
          _tmpEinsatzortName = null;
        } else {
          _tmpEinsatzortName = _cursor.getString(_cursorIndexOfEinsatzortName);
        }
        _item.setEinsatzortName(_tmpEinsatzortName);
        final String _tmpEinsatzortStrasse;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStrasse)) {
          _tmpEinsatzortStrasse = null;
        } else {
          _tmpEinsatzortStrasse = _cursor.getString(_cursorIndexOfEinsatzortStrasse);
        }
        _item.setEinsatzortStrasse(_tmpEinsatzortStrasse);
        final String _tmpEinsatzortHausnummer;
        if (_cursor.isNull(_cursorIndexOfEinsatzortHausnummer)) {
          _tmpEinsatzortHausnummer = null;
        } else {
          _tmpEinsatzortHausnummer = _cursor.getString(_cursorIndexOfEinsatzortHausnummer);
        }
        _item.setEinsatzortHausnummer(_tmpEinsatzortHausnummer);
        final String _tmpEinsatzortPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfEinsatzortPostleitzahl)) {
          _tmpEinsatzortPostleitzahl = null;
        } else {
          _tmpEinsatzortPostleitzahl = _cursor.getString(_cursorIndexOfEinsatzortPostleitzahl);
        }
        _item.setEinsatzortPostleitzahl(_tmpEinsatzortPostleitzahl);
        final String _tmpEinsatzortStadt;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStadt)) {
          _tmpEinsatzortStadt = null;
        } else {
          _tmpEinsatzortStadt = _cursor.getString(_cursorIndexOfEinsatzortStadt);
        }
        _item.setEinsatzortStadt(_tmpEinsatzortStadt);
        final String _tmpEinsatzortBundesland;
        if (_cursor.isNull(_cursorIndexOfEinsatzortBundesland)) {
          _tmpEinsatzortBundesland = null;
        } else {
          _tmpEinsatzortBundesland = _cursor.getString(_cursorIndexOfEinsatzortBundesland);
        }
        _item.setEinsatzortBundesland(_tmpEinsatzortBundesland);
        final String _tmpEinsatzortLand;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLand)) {
          _tmpEinsatzortLand = null;
        } else {
          _tmpEinsatzortLand = _cursor.getString(_cursorIndexOfEinsatzortLand);
        }
        _item.setEinsatzortLand(_tmpEinsatzortLand);
        final String _tmpEinsatzortLandCode;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLandCode)) {
          _tmpEinsatzortLandCode = null;
        } else {
          _tmpEinsatzortLandCode = _cursor.getString(_cursorIndexOfEinsatzortLandCode);
        }
        _item.setEinsatzortLandCode(_tmpEinsatzortLandCode);
        final String _tmpZielLat;
        if (_cursor.isNull(_cursorIndexOfZielLat)) {
          _tmpZielLat = null;
        } else {
          _tmpZielLat = _cursor.getString(_cursorIndexOfZielLat);
        }
        _item.setZielLat(_tmpZielLat);
        final String _tmpZielLong;
        if (_cursor.isNull(_cursorIndexOfZielLong)) {
          _tmpZielLong = null;
        } else {
          _tmpZielLong = _cursor.getString(_cursorIndexOfZielLong);
        }
        _item.setZielLong(_tmpZielLong);
        final String _tmpZielAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfZielAdresseKomplett)) {
          _tmpZielAdresseKomplett = null;
        } else {
          _tmpZielAdresseKomplett = _cursor.getString(_cursorIndexOfZielAdresseKomplett);
        }
        _item.setZielAdresseKomplett(_tmpZielAdresseKomplett);
        final String _tmpZielName;
        if (_cursor.isNull(_cursorIndexOfZielName)) {
          _tmpZielName = null;
        } else {
          _tmpZielName = _cursor.getString(_cursorIndexOfZielName);
        }
        _item.setZielName(_tmpZielName);
        final String _tmpZielStrasse;
        if (_cursor.isNull(_cursorIndexOfZielStrasse)) {
          _tmpZielStrasse = null;
        } else {
          _tmpZielStrasse = _cursor.getString(_cursorIndexOfZielStrasse);
        }
        _item.setZielStrasse(_tmpZielStrasse);
        final String _tmpZielHausnummer;
        if (_cursor.isNull(_cursorIndexOfZielHausnummer)) {
          _tmpZielHausnummer = null;
        } else {
          _tmpZielHausnummer = _cursor.getString(_cursorIndexOfZielHausnummer);
        }
        _item.setZielHausnummer(_tmpZielHausnummer);
        final String _tmpZielPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfZielPostleitzahl)) {
          _tmpZielPostleitzahl = null;
        } else {
          _tmpZielPostleitzahl = _cursor.getString(_cursorIndexOfZielPostleitzahl);
        }
        _item.setZielPostleitzahl(_tmpZielPostleitzahl);
        final String _tmpZielStadt;
        if (_cursor.isNull(_cursorIndexOfZielStadt)) {
          _tmpZielStadt = null;
        } else {
          _tmpZielStadt = _cursor.getString(_cursorIndexOfZielStadt);
        }
        _item.setZielStadt(_tmpZielStadt);
        final String _tmpZielBundesland;
        if (_cursor.isNull(_cursorIndexOfZielBundesland)) {
          _tmpZielBundesland = null;
        } else {
          _tmpZielBundesland = _cursor.getString(_cursorIndexOfZielBundesland);
        }
        _item.setZielBundesland(_tmpZielBundesland);
        final String _tmpZielLand;
        if (_cursor.isNull(_cursorIndexOfZielLand)) {
          _tmpZielLand = null;
        } else {
          _tmpZielLand = _cursor.getString(_cursorIndexOfZielLand);
        }
        _item.setZielLand(_tmpZielLand);
        final String _tmpZielLandCode;
        if (_cursor.isNull(_cursorIndexOfZielLandCode)) {
          _tmpZielLandCode = null;
        } else {
          _tmpZielLandCode = _cursor.getString(_cursorIndexOfZielLandCode);
        }
        _item.setZielLandCode(_tmpZielLandCode);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugModell;
        if (_cursor.isNull(_cursorIndexOfFahrzeugModell)) {
          _tmpFahrzeugModell = null;
        } else {
          _tmpFahrzeugModell = _cursor.getString(_cursorIndexOfFahrzeugModell);
        }
        _item.setFahrzeugModell(_tmpFahrzeugModell);
        final String _tmpFahrzeugArt;
        if (_cursor.isNull(_cursorIndexOfFahrzeugArt)) {
          _tmpFahrzeugArt = null;
        } else {
          _tmpFahrzeugArt = _cursor.getString(_cursorIndexOfFahrzeugArt);
        }
        _item.setFahrzeugArt(_tmpFahrzeugArt);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpAuftraggeber;
        if (_cursor.isNull(_cursorIndexOfAuftraggeber)) {
          _tmpAuftraggeber = null;
        } else {
          _tmpAuftraggeber = _cursor.getString(_cursorIndexOfAuftraggeber);
        }
        _item.setAuftraggeber(_tmpAuftraggeber);
        final String _tmpAuftraggeberId;
        if (_cursor.isNull(_cursorIndexOfAuftraggeberId)) {
          _tmpAuftraggeberId = null;
        } else {
          _tmpAuftraggeberId = _cursor.getString(_cursorIndexOfAuftraggeberId);
        }
        _item.setAuftraggeberId(_tmpAuftraggeberId);
        final String _tmpHavaristVorname;
        if (_cursor.isNull(_cursorIndexOfHavaristVorname)) {
          _tmpHavaristVorname = null;
        } else {
          _tmpHavaristVorname = _cursor.getString(_cursorIndexOfHavaristVorname);
        }
        _item.setHavaristVorname(_tmpHavaristVorname);
        final String _tmpHavaristNachname;
        if (_cursor.isNull(_cursorIndexOfHavaristNachname)) {
          _tmpHavaristNachname = null;
        } else {
          _tmpHavaristNachname = _cursor.getString(_cursorIndexOfHavaristNachname);
        }
        _item.setHavaristNachname(_tmpHavaristNachname);
        final String _tmpHavaristMitgliedsnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsnummer)) {
          _tmpHavaristMitgliedsnummer = null;
        } else {
          _tmpHavaristMitgliedsnummer = _cursor.getString(_cursorIndexOfHavaristMitgliedsnummer);
        }
        _item.setHavaristMitgliedsnummer(_tmpHavaristMitgliedsnummer);
        final String _tmpHavaristMitgliedsTyp;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsTyp)) {
          _tmpHavaristMitgliedsTyp = null;
        } else {
          _tmpHavaristMitgliedsTyp = _cursor.getString(_cursorIndexOfHavaristMitgliedsTyp);
        }
        _item.setHavaristMitgliedsTyp(_tmpHavaristMitgliedsTyp);
        final String _tmpHavaristTelefonnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristTelefonnummer)) {
          _tmpHavaristTelefonnummer = null;
        } else {
          _tmpHavaristTelefonnummer = _cursor.getString(_cursorIndexOfHavaristTelefonnummer);
        }
        _item.setHavaristTelefonnummer(_tmpHavaristTelefonnummer);
        final String _tmpFahrer;
        if (_cursor.isNull(_cursorIndexOfFahrer)) {
          _tmpFahrer = null;
        } else {
          _tmpFahrer = _cursor.getString(_cursorIndexOfFahrer);
        }
        _item.setFahrer(_tmpFahrer);
        final String _tmpFahrerId;
        if (_cursor.isNull(_cursorIndexOfFahrerId)) {
          _tmpFahrerId = null;
        } else {
          _tmpFahrerId = _cursor.getString(_cursorIndexOfFahrerId);
        }
        _item.setFahrerId(_tmpFahrerId);
        final String _tmpEinsatzfahrzeug;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeug)) {
          _tmpEinsatzfahrzeug = null;
        } else {
          _tmpEinsatzfahrzeug = _cursor.getString(_cursorIndexOfEinsatzfahrzeug);
        }
        _item.setEinsatzfahrzeug(_tmpEinsatzfahrzeug);
        final String _tmpEinsatzfahrzeugId;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeugId)) {
          _tmpEinsatzfahrzeugId = null;
        } else {
          _tmpEinsatzfahrzeugId = _cursor.getString(_cursorIndexOfEinsatzfahrzeugId);
        }
        _item.setEinsatzfahrzeugId(_tmpEinsatzfahrzeugId);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        final String _tmpBeschreibung;
        if (_cursor.isNull(_cursorIndexOfBeschreibung)) {
          _tmpBeschreibung = null;
        } else {
          _tmpBeschreibung = _cursor.getString(_cursorIndexOfBeschreibung);
        }
        _item.setBeschreibung(_tmpBeschreibung);
        final String _tmpBeschreibungNeu;
        if (_cursor.isNull(_cursorIndexOfBeschreibungNeu)) {
          _tmpBeschreibungNeu = null;
        } else {
          _tmpBeschreibungNeu = _cursor.getString(_cursorIndexOfBeschreibungNeu);
        }
        _item.setBeschreibungNeu(_tmpBeschreibungNeu);
        final String _tmpPortaBeschreibung;
        if (_cursor.isNull(_cursorIndexOfPortaBeschreibung)) {
          _tmpPortaBeschreibung = null;
        } else {
          _tmpPortaBeschreibung = _cursor.getString(_cursorIndexOfPortaBeschreibung);
        }
        _item.setPortaBeschreibung(_tmpPortaBeschreibung);
        final String _tmpSchaden;
        if (_cursor.isNull(_cursorIndexOfSchaden)) {
          _tmpSchaden = null;
        } else {
          _tmpSchaden = _cursor.getString(_cursorIndexOfSchaden);
        }
        _item.setSchaden(_tmpSchaden);
        final String _tmpStandort;
        if (_cursor.isNull(_cursorIndexOfStandort)) {
          _tmpStandort = null;
        } else {
          _tmpStandort = _cursor.getString(_cursorIndexOfStandort);
        }
        _item.setStandort(_tmpStandort);
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpFahrzeugLaenge;
        if (_cursor.isNull(_cursorIndexOfFahrzeugLaenge)) {
          _tmpFahrzeugLaenge = null;
        } else {
          _tmpFahrzeugLaenge = _cursor.getString(_cursorIndexOfFahrzeugLaenge);
        }
        _item.setFahrzeugLaenge(_tmpFahrzeugLaenge);
        final String _tmpFahrzeugBreite;
        if (_cursor.isNull(_cursorIndexOfFahrzeugBreite)) {
          _tmpFahrzeugBreite = null;
        } else {
          _tmpFahrzeugBreite = _cursor.getString(_cursorIndexOfFahrzeugBreite);
        }
        _item.setFahrzeugBreite(_tmpFahrzeugBreite);
        final String _tmpFahrzeugHoehe;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHoehe)) {
          _tmpFahrzeugHoehe = null;
        } else {
          _tmpFahrzeugHoehe = _cursor.getString(_cursorIndexOfFahrzeugHoehe);
        }
        _item.setFahrzeugHoehe(_tmpFahrzeugHoehe);
        final String _tmpFahrzeugGesamtGewicht;
        if (_cursor.isNull(_cursorIndexOfFahrzeugGesamtGewicht)) {
          _tmpFahrzeugGesamtGewicht = null;
        } else {
          _tmpFahrzeugGesamtGewicht = _cursor.getString(_cursorIndexOfFahrzeugGesamtGewicht);
        }
        _item.setFahrzeugGesamtGewicht(_tmpFahrzeugGesamtGewicht);
        final String _tmpFahrzeugFin;
        if (_cursor.isNull(_cursorIndexOfFahrzeugFin)) {
          _tmpFahrzeugFin = null;
        } else {
          _tmpFahrzeugFin = _cursor.getString(_cursorIndexOfFahrzeugFin);
        }
        _item.setFahrzeugFin(_tmpFahrzeugFin);
        final String _tmpPersonen;
        if (_cursor.isNull(_cursorIndexOfPersonen)) {
          _tmpPersonen = null;
        } else {
          _tmpPersonen = _cursor.getString(_cursorIndexOfPersonen);
        }
        _item.setPersonen(_tmpPersonen);
        final int _tmpDispoStatus;
        // DispoStatus is read as an int. In this method it can be any stored value, since the
        // query filters on Id only.
        _tmpDispoStatus = _cursor.getInt(_cursorIndexOfDispoStatus);
        _item.setDispoStatus(_tmpDispoStatus);
        final String _tmpLizenzKundennummer;
        if (_cursor.isNull(_cursorIndexOfLizenzKundennummer)) {
          _tmpLizenzKundennummer = null;
        } else {
          _tmpLizenzKundennummer = _cursor.getString(_cursorIndexOfLizenzKundennummer);
        }
        _item.setLizenzKundennummer(_tmpLizenzKundennummer);
        final String _tmpFahrerStatus;
        if (_cursor.isNull(_cursorIndexOfFahrerStatus)) {
          _tmpFahrerStatus = null;
        } else {
          _tmpFahrerStatus = _cursor.getString(_cursorIndexOfFahrerStatus);
        }
        _item.setFahrerStatus(_tmpFahrerStatus);
        final String _tmpAnkunftEinsatzort;
        if (_cursor.isNull(_cursorIndexOfAnkunftEinsatzort)) {
          _tmpAnkunftEinsatzort = null;
        } else {
          _tmpAnkunftEinsatzort = _cursor.getString(_cursorIndexOfAnkunftEinsatzort);
        }
        _item.setAnkunftEinsatzort(_tmpAnkunftEinsatzort);
        final String _tmpDispoStandort;
        if (_cursor.isNull(_cursorIndexOfDispoStandort)) {
          _tmpDispoStandort = null;
        } else {
          _tmpDispoStandort = _cursor.getString(_cursorIndexOfDispoStandort);
        }
        _item.setDispoStandort(_tmpDispoStandort);
        final String _tmpFreigabeFestpreis;
        if (_cursor.isNull(_cursorIndexOfFreigabeFestpreis)) {
          _tmpFreigabeFestpreis = null;
        } else {
          _tmpFreigabeFestpreis = _cursor.getString(_cursorIndexOfFreigabeFestpreis);
        }
        _item.setFreigabeFestpreis(_tmpFreigabeFestpreis);
        final String _tmpFreigabeTransportKm;
        if (_cursor.isNull(_cursorIndexOfFreigabeTransportKm)) {
          _tmpFreigabeTransportKm = null;
        } else {
          _tmpFreigabeTransportKm = _cursor.getString(_cursorIndexOfFreigabeTransportKm);
        }
        _item.setFreigabeTransportKm(_tmpFreigabeTransportKm);
        final String _tmpFahrerStandort;
        if (_cursor.isNull(_cursorIndexOfFahrerStandort)) {
          _tmpFahrerStandort = null;
        } else {
          _tmpFahrerStandort = _cursor.getString(_cursorIndexOfFahrerStandort);
        }
        _item.setFahrerStandort(_tmpFahrerStandort);
        final String _tmpFahrerStandortLat;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLat)) {
          _tmpFahrerStandortLat = null;
        } else {
          _tmpFahrerStandortLat = _cursor.getString(_cursorIndexOfFahrerStandortLat);
        }
        _item.setFahrerStandortLat(_tmpFahrerStandortLat);
        final String _tmpFahrerStandortLong;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLong)) {
          _tmpFahrerStandortLong = null;
        } else {
          _tmpFahrerStandortLong = _cursor.getString(_cursorIndexOfFahrerStandortLong);
        }
        _item.setFahrerStandortLong(_tmpFahrerStandortLong);
        final boolean _tmpAuftragBeenden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuftragBeenden);
        // Non-zero means true. With the 1/0 encoding the binders write, true and false come back
        // unchanged.
        _tmpAuftragBeenden = _tmp != 0;
        _item.setAuftragBeenden(_tmpAuftragBeenden);
        final boolean _tmpAuftragStonieren;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAuftragStonieren);
        _tmpAuftragStonieren = _tmp_1 != 0;
        _item.setAuftragStonieren(_tmpAuftragStonieren);
        // The Job is added only after all 69 columns have been copied, so the list never holds a
        // partly filled Job.
        _result.add(_item);
      }
      // The list is returned from inside the try, so the finally block still closes the cursor and
      // releases the query before the caller receives it.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, both on success and
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same Id = ? lookup as findByKey and maps rows the same way, so for equal arguments
  // both return lists with the same contents. The argument is compared against Id, not
  // LizenzKundennummer.
  @Override
  public List<Job> findByOwner(String liz) {
    // Filters on Id only. DispoStatus and LizenzKundennummer play no part in which rows come back.
    final String _sql = "SELECT * FROM DispoAuftrag WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Id = NULL matches no row, so the list comes back
    // empty.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread. The cursor it returns must be closed, which the
    // finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEingegangen = CursorUtil.getColumnIndexOrThrow(_cursor, "Eingegangen");
      final int _cursorIndexOfAuftragsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfAnrufer = CursorUtil.getColumnIndexOrThrow(_cursor, "Anrufer");
      final int _cursorIndexOfAuftragsGrund = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrund");
      final int _cursorIndexOfAuftragsGrundId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrundId");
      final int _cursorIndexOfEinsatzortKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortKomplett");
      final int _cursorIndexOfEinsatzortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLat");
      final int _cursorIndexOfEinsatzortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLong");
      final int _cursorIndexOfEinsatzortName = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortName");
      final int _cursorIndexOfEinsatzortStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStraße");
      final int _cursorIndexOfEinsatzortHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortHausnummer");
      final int _cursorIndexOfEinsatzortPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortPostleitzahl");
      final int _cursorIndexOfEinsatzortStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStadt");
      final int _cursorIndexOfEinsatzortBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortBundesland");
      final int _cursorIndexOfEinsatzortLand = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLand");
      final int _cursorIndexOfEinsatzortLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLandCode");
      final int _cursorIndexOfZielLat = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLat");
      final int _cursorIndexOfZielLong = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLong");
      final int _cursorIndexOfZielAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielAdresseKomplett");
      final int _cursorIndexOfZielName = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielName");
      // The destination street is looked up under ZielStraße with ß, the column that position 23
      // of the binders writes.
      final int _cursorIndexOfZielStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStraße");
      final int _cursorIndexOfZielHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielHausnummer");
      final int _cursorIndexOfZielPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielPostleitzahl");
      final int _cursorIndexOfZielStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStadt");
      final int _cursorIndexOfZielBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielBundesland");
      final int _cursorIndexOfZielLand = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLand");
      final int _cursorIndexOfZielLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLandCode");
      final int _cursorIndexOfFahrzeugHersteller = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugModell = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugModell");
      final int _cursorIndexOfFahrzeugArt = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugArt");
      final int _cursorIndexOfFahrzeugKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfAuftraggeber = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftraggeber");
      final int _cursorIndexOfAuftraggeberId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftraggeberId");
      final int _cursorIndexOfHavaristVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristVorname");
      final int _cursorIndexOfHavaristNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristNachname");
      final int _cursorIndexOfHavaristMitgliedsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsnummer");
      final int _cursorIndexOfHavaristMitgliedsTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsTyp");
      final int _cursorIndexOfHavaristTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristTelefonnummer");
      final int _cursorIndexOfFahrer = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrer");
      final int _cursorIndexOfFahrerId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerId");
      final int _cursorIndexOfEinsatzfahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzfahrzeug");
      final int _cursorIndexOfEinsatzfahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzfahrzeugId");
      final int _cursorIndexOfTermin = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
      final int _cursorIndexOfBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
      final int _cursorIndexOfBeschreibungNeu = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung_Neu");
      final int _cursorIndexOfPortaBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaBeschreibung");
      final int _cursorIndexOfSchaden = CursorUtil.getColumnIndexOrThrow(_cursor, "Schaden");
      final int _cursorIndexOfStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "Standort");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "AID");
      final int _cursorIndexOfFahrzeugLaenge = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugLaenge");
      final int _cursorIndexOfFahrzeugBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugBreite");
      final int _cursorIndexOfFahrzeugHoehe = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHoehe");
      final int _cursorIndexOfFahrzeugGesamtGewicht = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugGesamtGewicht");
      final int _cursorIndexOfFahrzeugFin = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugFin");
      final int _cursorIndexOfPersonen = CursorUtil.getColumnIndexOrThrow(_cursor, "Personen");
      final int _cursorIndexOfDispoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStatus");
      final int _cursorIndexOfLizenzKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "LizenzKundennummer");
      final int _cursorIndexOfFahrerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStatus");
      final int _cursorIndexOfAnkunftEinsatzort = CursorUtil.getColumnIndexOrThrow(_cursor, "AnkunftEinsatzort");
      final int _cursorIndexOfDispoStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStandort");
      final int _cursorIndexOfFreigabeFestpreis = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeFestpreis");
      final int _cursorIndexOfFreigabeTransportKm = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeTransportKM");
      final int _cursorIndexOfFahrerStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandort");
      final int _cursorIndexOfFahrerStandortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLat");
      final int _cursorIndexOfFahrerStandortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLong");
      final int _cursorIndexOfAuftragBeenden = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragBeenden");
      final int _cursorIndexOfAuftragStonieren = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragStonieren");
      // Sized to the number of matching rows. When two stored jobs share an Id, both are returned.
      final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Job _item;
        _item = new Job();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpEingegangen;
        _tmpEingegangen = _cursor.getLong(_cursorIndexOfEingegangen);
        _item.setEingegangen(_tmpEingegangen);
        final String _tmpAuftragsnummer;
        if (_cursor.isNull(_cursorIndexOfAuftragsnummer)) {
          _tmpAuftragsnummer = null;
        } else {
          _tmpAuftragsnummer = _cursor.getString(_cursorIndexOfAuftragsnummer);
        }
        _item.setAuftragsnummer(_tmpAuftragsnummer);
        final String _tmpAnrufer;
        if (_cursor.isNull(_cursorIndexOfAnrufer)) {
          _tmpAnrufer = null;
        } else {
          _tmpAnrufer = _cursor.getString(_cursorIndexOfAnrufer);
        }
        _item.setAnrufer(_tmpAnrufer);
        final String _tmpAuftragsGrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrund)) {
          _tmpAuftragsGrund = null;
        } else {
          _tmpAuftragsGrund = _cursor.getString(_cursorIndexOfAuftragsGrund);
        }
        _item.setAuftragsGrund(_tmpAuftragsGrund);
        final String _tmpAuftragsGrundId;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrundId)) {
          _tmpAuftragsGrundId = null;
        } else {
          _tmpAuftragsGrundId = _cursor.getString(_cursorIndexOfAuftragsGrundId);
        }
        _item.setAuftragsGrundId(_tmpAuftragsGrundId);
        final String _tmpEinsatzortKomplett;
        if (_cursor.isNull(_cursorIndexOfEinsatzortKomplett)) {
          _tmpEinsatzortKomplett = null;
        } else {
          _tmpEinsatzortKomplett = _cursor.getString(_cursorIndexOfEinsatzortKomplett);
        }
        _item.setEinsatzortKomplett(_tmpEinsatzortKomplett);
        final String _tmpEinsatzortLat;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLat)) {
          _tmpEinsatzortLat = null;
        } else {
          _tmpEinsatzortLat = _cursor.getString(_cursorIndexOfEinsatzortLat);
        }
        _item.setEinsatzortLat(_tmpEinsatzortLat);
        final String _tmpEinsatzortLong;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLong)) {
          _tmpEinsatzortLong = null;
        } else {
          _tmpEinsatzortLong = _cursor.getString(_cursorIndexOfEinsatzortLong);
        }
        _item.setEinsatzortLong(_tmpEinsatzortLong);
        final String _tmpEinsatzortName;
        if (_cursor.isNull(_cursorIndexOfEinsatzortName)) {
          _tmpEinsatzortName = null;
        } else {
          _tmpEinsatzortName = _cursor.getString(_cursorIndexOfEinsatzortName);
        }
        _item.setEinsatzortName(_tmpEinsatzortName);
        final String _tmpEinsatzortStrasse;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStrasse)) {
          _tmpEinsatzortStrasse = null;
        } else {
          _tmpEinsatzortStrasse = _cursor.getString(_cursorIndexOfEinsatzortStrasse);
        }
        _item.setEinsatzortStrasse(_tmpEinsatzortStrasse);
        final String _tmpEinsatzortHausnummer;
        if (_cursor.isNull(_cursorIndexOfEinsatzortHausnummer)) {
          _tmpEinsatzortHausnummer = null;
        } else {
          _tmpEinsatzortHausnummer = _cursor.getString(_cursorIndexOfEinsatzortHausnummer);
        }
        _item.setEinsatzortHausnummer(_tmpEinsatzortHausnummer);
        final String _tmpEinsatzortPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfEinsatzortPostleitzahl)) {
          _tmpEinsatzortPostleitzahl = null;
        } else {
          _tmpEinsatzortPostleitzahl = _cursor.getString(_cursorIndexOfEinsatzortPostleitzahl);
        }
        _item.setEinsatzortPostleitzahl(_tmpEinsatzortPostleitzahl);
        final String _tmpEinsatzortStadt;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStadt)) {
          _tmpEinsatzortStadt = null;
        } else {
          _tmpEinsatzortStadt = _cursor.getString(_cursorIndexOfEinsatzortStadt);
        }
        _item.setEinsatzortStadt(_tmpEinsatzortStadt);
        final String _tmpEinsatzortBundesland;
        if (_cursor.isNull(_cursorIndexOfEinsatzortBundesland)) {
          _tmpEinsatzortBundesland = null;
        } else {
          _tmpEinsatzortBundesland = _cursor.getString(_cursorIndexOfEinsatzortBundesland);
        }
        _item.setEinsatzortBundesland(_tmpEinsatzortBundesland);
        final String _tmpEinsatzortLand;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLand)) {
          _tmpEinsatzortLand = null;
        } else {
          _tmpEinsatzortLand = _cursor.getString(_cursorIndexOfEinsatzortLand);
        }
        _item.setEinsatzortLand(_tmpEinsatzortLand);
        final String _tmpEinsatzortLandCode;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLandCode)) {
          _tmpEinsatzortLandCode = null;
        } else {
          _tmpEinsatzortLandCode = _cursor.getString(_cursorIndexOfEinsatzortLandCode);
        }
        _item.setEinsatzortLandCode(_tmpEinsatzortLandCode);
        final String _tmpZielLat;
        if (_cursor.isNull(_cursorIndexOfZielLat)) {
          _tmpZielLat = null;
        } else {
          _tmpZielLat = _cursor.getString(_cursorIndexOfZielLat);
        }
        _item.setZielLat(_tmpZielLat);
        final String _tmpZielLong;
        if (_cursor.isNull(_cursorIndexOfZielLong)) {
          _tmpZielLong = null;
        } else {
          _tmpZielLong = _cursor.getString(_cursorIndexOfZielLong);
        }
        _item.setZielLong(_tmpZielLong);
        final String _tmpZielAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfZielAdresseKomplett)) {
          _tmpZielAdresseKomplett = null;
        } else {
          _tmpZielAdresseKomplett = _cursor.getString(_cursorIndexOfZielAdresseKomplett);
        }
        _item.setZielAdresseKomplett(_tmpZielAdresseKomplett);
        final String _tmpZielName;
        if (_cursor.isNull(_cursorIndexOfZielName)) {
          _tmpZielName = null;
        } else {
          _tmpZielName = _cursor.getString(_cursorIndexOfZielName);
        }
        _item.setZielName(_tmpZielName);
        final String _tmpZielStrasse;
        if (_cursor.isNull(_cursorIndexOfZielStrasse)) {
          _tmpZielStrasse = null;
        } else {
          _tmpZielStrasse = _cursor.getString(_cursorIndexOfZielStrasse);
        }
        _item.setZielStrasse(_tmpZielStrasse);
        final String _tmpZielHausnummer;
        if (_cursor.isNull(_cursorIndexOfZielHausnummer)) {
          _tmpZielHausnummer = null;
        } else {
          _tmpZielHausnummer = _cursor.getString(_cursorIndexOfZielHausnummer);
        }
        _item.setZielHausnummer(_tmpZielHausnummer);
        final String _tmpZielPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfZielPostleitzahl)) {
          _tmpZielPostleitzahl = null;
        } else {
          _tmpZielPostleitzahl = _cursor.getString(_cursorIndexOfZielPostleitzahl);
        }
        _item.setZielPostleitzahl(_tmpZielPostleitzahl);
        final String _tmpZielStadt;
        if (_cursor.isNull(_cursorIndexOfZielStadt)) {
          _tmpZielStadt = null;
        } else {
          _tmpZielStadt = _cursor.getString(_cursorIndexOfZielStadt);
        }
        _item.setZielStadt(_tmpZielStadt);
        final String _tmpZielBundesland;
        if (_cursor.isNull(_cursorIndexOfZielBundesland)) {
          _tmpZielBundesland = null;
        } else {
          _tmpZielBundesland = _cursor.getString(_cursorIndexOfZielBundesland);
        }
        _item.setZielBundesland(_tmpZielBundesland);
        final String _tmpZielLand;
        if (_cursor.isNull(_cursorIndexOfZielLand)) {
          _tmpZielLand = null;
        } else {
          _tmpZielLand = _cursor.getString(_cursorIndexOfZielLand);
        }
        _item.setZielLand(_tmpZielLand);
        final String _tmpZielLandCode;
        if (_cursor.isNull(_cursorIndexOfZielLandCode)) {
          _tmpZielLandCode = null;
        } else {
          _tmpZielLandCode = _cursor.getString(_cursorIndexOfZielLandCode);
        }
        _item.setZielLandCode(_tmpZielLandCode);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugModell;
        if (_cursor.isNull(_cursorIndexOfFahrzeugModell)) {
          _tmpFahrzeugModell = null;
        } else {
          _tmpFahrzeugModell = _cursor.getString(_cursorIndexOfFahrzeugModell);
        }
        _item.setFahrzeugModell(_tmpFahrzeugModell);
        final String _tmpFahrzeugArt;
        if (_cursor.isNull(_cursorIndexOfFahrzeugArt)) {
          _tmpFahrzeugArt = null;
        } else {
          _tmpFahrzeugArt = _cursor.getString(_cursorIndexOfFahrzeugArt);
        }
        _item.setFahrzeugArt(_tmpFahrzeugArt);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpAuftraggeber;
        if (_cursor.isNull(_cursorIndexOfAuftraggeber)) {
          _tmpAuftraggeber = null;
        } else {
          _tmpAuftraggeber = _cursor.getString(_cursorIndexOfAuftraggeber);
        }
        _item.setAuftraggeber(_tmpAuftraggeber);
        final String _tmpAuftraggeberId;
        if (_cursor.isNull(_cursorIndexOfAuftraggeberId)) {
          _tmpAuftraggeberId = null;
        } else {
          _tmpAuftraggeberId = _cursor.getString(_cursorIndexOfAuftraggeberId);
        }
        _item.setAuftraggeberId(_tmpAuftraggeberId);
        final String _tmpHavaristVorname;
        if (_cursor.isNull(_cursorIndexOfHavaristVorname)) {
          _tmpHavaristVorname = null;
        } else {
          _tmpHavaristVorname = _cursor.getString(_cursorIndexOfHavaristVorname);
        }
        _item.setHavaristVorname(_tmpHavaristVorname);
        final String _tmpHavaristNachname;
        if (_cursor.isNull(_cursorIndexOfHavaristNachname)) {
          _tmpHavaristNachname = null;
        } else {
          _tmpHavaristNachname = _cursor.getString(_cursorIndexOfHavaristNachname);
        }
        _item.setHavaristNachname(_tmpHavaristNachname);
        final String _tmpHavaristMitgliedsnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsnummer)) {
          _tmpHavaristMitgliedsnummer = null;
        } else {
          _tmpHavaristMitgliedsnummer = _cursor.getString(_cursorIndexOfHavaristMitgliedsnummer);
        }
        _item.setHavaristMitgliedsnummer(_tmpHavaristMitgliedsnummer);
        final String _tmpHavaristMitgliedsTyp;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsTyp)) {
          _tmpHavaristMitgliedsTyp = null;
        } else {
          _tmpHavaristMitgliedsTyp = _cursor.getString(_cursorIndexOfHavaristMitgliedsTyp);
        }
        _item.setHavaristMitgliedsTyp(_tmpHavaristMitgliedsTyp);
        final String _tmpHavaristTelefonnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristTelefonnummer)) {
          _tmpHavaristTelefonnummer = null;
        } else {
          _tmpHavaristTelefonnummer = _cursor.getString(_cursorIndexOfHavaristTelefonnummer);
        }
        _item.setHavaristTelefonnummer(_tmpHavaristTelefonnummer);
        final String _tmpFahrer;
        if (_cursor.isNull(_cursorIndexOfFahrer)) {
          _tmpFahrer = null;
        } else {
          _tmpFahrer = _cursor.getString(_cursorIndexOfFahrer);
        }
        _item.setFahrer(_tmpFahrer);
        final String _tmpFahrerId;
        if (_cursor.isNull(_cursorIndexOfFahrerId)) {
          _tmpFahrerId = null;
        } else {
          _tmpFahrerId = _cursor.getString(_cursorIndexOfFahrerId);
        }
        _item.setFahrerId(_tmpFahrerId);
        final String _tmpEinsatzfahrzeug;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeug)) {
          _tmpEinsatzfahrzeug = null;
        } else {
          _tmpEinsatzfahrzeug = _cursor.getString(_cursorIndexOfEinsatzfahrzeug);
        }
        _item.setEinsatzfahrzeug(_tmpEinsatzfahrzeug);
        final String _tmpEinsatzfahrzeugId;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeugId)) {
          _tmpEinsatzfahrzeugId = null;
        } else {
          _tmpEinsatzfahrzeugId = _cursor.getString(_cursorIndexOfEinsatzfahrzeugId);
        }
        _item.setEinsatzfahrzeugId(_tmpEinsatzfahrzeugId);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        final String _tmpBeschreibung;
        if (_cursor.isNull(_cursorIndexOfBeschreibung)) {
          _tmpBeschreibung = null;
        } else {
          _tmpBeschreibung = _cursor.getString(_cursorIndexOfBeschreibung);
        }
        _item.setBeschreibung(_tmpBeschreibung);
        final String _tmpBeschreibungNeu;
        if (_cursor.isNull(_cursorIndexOfBeschreibungNeu)) {
          _tmpBeschreibungNeu = null;
        } else {
          _tmpBeschreibungNeu = _cursor.getString(_cursorIndexOfBeschreibungNeu);
        }
        _item.setBeschreibungNeu(_tmpBeschreibungNeu);
        final String _tmpPortaBeschreibung;
        if (_cursor.isNull(_cursorIndexOfPortaBeschreibung)) {
          _tmpPortaBeschreibung = null;
        } else {
          _tmpPortaBeschreibung = _cursor.getString(_cursorIndexOfPortaBeschreibung);
        }
        _item.setPortaBeschreibung(_tmpPortaBeschreibung);
        final String _tmpSchaden;
        if (_cursor.isNull(_cursorIndexOfSchaden)) {
          _tmpSchaden = null;
        } else {
          _tmpSchaden = _cursor.getString(_cursorIndexOfSchaden);
        }
        _item.setSchaden(_tmpSchaden);
        final String _tmpStandort;
        if (_cursor.isNull(_cursorIndexOfStandort)) {
          _tmpStandort = null;
        } else {
          _tmpStandort = _cursor.getString(_cursorIndexOfStandort);
        }
        _item.setStandort(_tmpStandort);
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpFahrzeugLaenge;
        if (_cursor.isNull(_cursorIndexOfFahrzeugLaenge)) {
          _tmpFahrzeugLaenge = null;
        } else {
          _tmpFahrzeugLaenge = _cursor.getString(_cursorIndexOfFahrzeugLaenge);
        }
        _item.setFahrzeugLaenge(_tmpFahrzeugLaenge);
        final String _tmpFahrzeugBreite;
        if (_cursor.isNull(_cursorIndexOfFahrzeugBreite)) {
          _tmpFahrzeugBreite = null;
        } else {
          _tmpFahrzeugBreite = _cursor.getString(_cursorIndexOfFahrzeugBreite);
        }
        _item.setFahrzeugBreite(_tmpFahrzeugBreite);
        final String _tmpFahrzeugHoehe;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHoehe)) {
          _tmpFahrzeugHoehe = null;
        } else {
          _tmpFahrzeugHoehe = _cursor.getString(_cursorIndexOfFahrzeugHoehe);
        }
        _item.setFahrzeugHoehe(_tmpFahrzeugHoehe);
        final String _tmpFahrzeugGesamtGewicht;
        if (_cursor.isNull(_cursorIndexOfFahrzeugGesamtGewicht)) {
          _tmpFahrzeugGesamtGewicht = null;
        } else {
          _tmpFahrzeugGesamtGewicht = _cursor.getString(_cursorIndexOfFahrzeugGesamtGewicht);
        }
        _item.setFahrzeugGesamtGewicht(_tmpFahrzeugGesamtGewicht);
        final String _tmpFahrzeugFin;
        if (_cursor.isNull(_cursorIndexOfFahrzeugFin)) {
          _tmpFahrzeugFin = null;
        } else {
          _tmpFahrzeugFin = _cursor.getString(_cursorIndexOfFahrzeugFin);
        }
        _item.setFahrzeugFin(_tmpFahrzeugFin);
        final String _tmpPersonen;
        if (_cursor.isNull(_cursorIndexOfPersonen)) {
          _tmpPersonen = null;
        } else {
          _tmpPersonen = _cursor.getString(_cursorIndexOfPersonen);
        }
        _item.setPersonen(_tmpPersonen);
        final int _tmpDispoStatus;
        // Read back as an int, whatever status the matched row currently holds.
        _tmpDispoStatus = _cursor.getInt(_cursorIndexOfDispoStatus);
        _item.setDispoStatus(_tmpDispoStatus);
        final String _tmpLizenzKundennummer;
        if (_cursor.isNull(_cursorIndexOfLizenzKundennummer)) {
          _tmpLizenzKundennummer = null;
        } else {
          _tmpLizenzKundennummer = _cursor.getString(_cursorIndexOfLizenzKundennummer);
        }
        _item.setLizenzKundennummer(_tmpLizenzKundennummer);
        final String _tmpFahrerStatus;
        if (_cursor.isNull(_cursorIndexOfFahrerStatus)) {
          _tmpFahrerStatus = null;
        } else {
          _tmpFahrerStatus = _cursor.getString(_cursorIndexOfFahrerStatus);
        }
        _item.setFahrerStatus(_tmpFahrerStatus);
        final String _tmpAnkunftEinsatzort;
        if (_cursor.isNull(_cursorIndexOfAnkunftEinsatzort)) {
          _tmpAnkunftEinsatzort = null;
        } else {
          _tmpAnkunftEinsatzort = _cursor.getString(_cursorIndexOfAnkunftEinsatzort);
        }
        _item.setAnkunftEinsatzort(_tmpAnkunftEinsatzort);
        final String _tmpDispoStandort;
        if (_cursor.isNull(_cursorIndexOfDispoStandort)) {
          _tmpDispoStandort = null;
        } else {
          _tmpDispoStandort = _cursor.getString(_cursorIndexOfDispoStandort);
        }
        _item.setDispoStandort(_tmpDispoStandort);
        final String _tmpFreigabeFestpreis;
        if (_cursor.isNull(_cursorIndexOfFreigabeFestpreis)) {
          _tmpFreigabeFestpreis = null;
        } else {
          _tmpFreigabeFestpreis = _cursor.getString(_cursorIndexOfFreigabeFestpreis);
        }
        _item.setFreigabeFestpreis(_tmpFreigabeFestpreis);
        final String _tmpFreigabeTransportKm;
        if (_cursor.isNull(_cursorIndexOfFreigabeTransportKm)) {
          _tmpFreigabeTransportKm = null;
        } else {
          _tmpFreigabeTransportKm = _cursor.getString(_cursorIndexOfFreigabeTransportKm);
        }
        _item.setFreigabeTransportKm(_tmpFreigabeTransportKm);
        final String _tmpFahrerStandort;
        if (_cursor.isNull(_cursorIndexOfFahrerStandort)) {
          _tmpFahrerStandort = null;
        } else {
          _tmpFahrerStandort = _cursor.getString(_cursorIndexOfFahrerStandort);
        }
        _item.setFahrerStandort(_tmpFahrerStandort);
        final String _tmpFahrerStandortLat;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLat)) {
          _tmpFahrerStandortLat = null;
        } else {
          _tmpFahrerStandortLat = _cursor.getString(_cursorIndexOfFahrerStandortLat);
        }
        _item.setFahrerStandortLat(_tmpFahrerStandortLat);
        final String _tmpFahrerStandortLong;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLong)) {
          _tmpFahrerStandortLong = null;
        } else {
          _tmpFahrerStandortLong = _cursor.getString(_cursorIndexOfFahrerStandortLong);
        }
        _item.setFahrerStandortLong(_tmpFahrerStandortLong);
        final boolean _tmpAuftragBeenden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuftragBeenden);
        // Converts the stored integer back to a boolean with != 0, mirroring the 1/0 the binders
        // write.
        _tmpAuftragBeenden = _tmp != 0;
        _item.setAuftragBeenden(_tmpAuftragBeenden);
        final boolean _tmpAuftragStonieren;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAuftragStonieren);
        _tmpAuftragStonieren = _tmp_1 != 0;
        _item.setAuftragStonieren(_tmpAuftragStonieren);
        _result.add(_item);
      }
      // An empty list is returned when no job has the given Id.
      return _result;
    } finally {
      // Closing the cursor here also covers an exception thrown during column lookup or row
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the jobs whose LizenzKundennummer equals the argument and whose DispoStatus is 1.
  // countByKey counts exactly these rows, so its result equals the size of this list for the same
  // argument.
  @Override
  public List<Job> findByDate(String liz) {
    // == is SQLite's alternative spelling of =, so DispoStatus == 1 is an ordinary equality test.
    // Example: with stored rows (L1, status 1), (L1, status 2) and (L2, status 1), the argument L1
    // returns only the first.
    final String _sql = "SELECT * FROM DispoAuftrag WHERE LizenzKundennummer = ? AND DispoStatus == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes LizenzKundennummer = NULL, which is never true, so the result is empty
    // even for rows whose LizenzKundennummer is NULL.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    // The status filter runs in SQL, so only matching rows reach the mapping loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once per call. The same lookups follow in every Job
      // finder, so renaming a column means editing each of them as well as both SQL strings.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEingegangen = CursorUtil.getColumnIndexOrThrow(_cursor, "Eingegangen");
      final int _cursorIndexOfAuftragsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfAnrufer = CursorUtil.getColumnIndexOrThrow(_cursor, "Anrufer");
      final int _cursorIndexOfAuftragsGrund = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrund");
      final int _cursorIndexOfAuftragsGrundId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrundId");
      final int _cursorIndexOfEinsatzortKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortKomplett");
      final int _cursorIndexOfEinsatzortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLat");
      final int _cursorIndexOfEinsatzortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLong");
      final int _cursorIndexOfEinsatzortName = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortName");
      // EinsatzortStraße keeps its ß here, matching the stored column name.
      final int _cursorIndexOfEinsatzortStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStraße");
      final int _cursorIndexOfEinsatzortHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortHausnummer");
      final int _cursorIndexOfEinsatzortPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortPostleitzahl");
      final int _cursorIndexOfEinsatzortStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStadt");
      final int _cursorIndexOfEinsatzortBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortBundesland");
      final int _cursorIndexOfEinsatzortLand = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLand");
      final int _cursorIndexOfEinsatzortLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLandCode");
      final int _cursorIndexOfZielLat = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLat");
      final int _cursorIndexOfZielLong = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLong");
      final int _cursorIndexOfZielAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielAdresseKomplett");
      final int _cursorIndexOfZielName = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielName");
      final int _cursorIndexOfZielStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStraße");
      final int _cursorIndexOfZielHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielHausnummer");
      final int _cursorIndexOfZielPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielPostleitzahl");
      final int _cursorIndexOfZielStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStadt");
      final int _cursorIndexOfZielBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielBundesland");
      final int _cursorIndexOfZielLand = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLand");
      final int _cursorIndexOfZielLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLandCode");
      final int _cursorIndexOfFahrzeugHersteller = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugModell = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugModell");
      final int _cursorIndexOfFahrzeugArt = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugArt");
      final int _cursorIndexOfFahrzeugKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfAuftraggeber = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftraggeber");
      final int _cursorIndexOfAuftraggeberId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftraggeberId");
      final int _cursorIndexOfHavaristVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristVorname");
      final int _cursorIndexOfHavaristNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristNachname");
      final int _cursorIndexOfHavaristMitgliedsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsnummer");
      final int _cursorIndexOfHavaristMitgliedsTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsTyp");
      final int _cursorIndexOfHavaristTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristTelefonnummer");
      final int _cursorIndexOfFahrer = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrer");
      final int _cursorIndexOfFahrerId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerId");
      final int _cursorIndexOfEinsatzfahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzfahrzeug");
      final int _cursorIndexOfEinsatzfahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzfahrzeugId");
      final int _cursorIndexOfTermin = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
      final int _cursorIndexOfBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
      final int _cursorIndexOfBeschreibungNeu = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung_Neu");
      final int _cursorIndexOfPortaBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaBeschreibung");
      final int _cursorIndexOfSchaden = CursorUtil.getColumnIndexOrThrow(_cursor, "Schaden");
      final int _cursorIndexOfStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "Standort");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "AID");
      final int _cursorIndexOfFahrzeugLaenge = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugLaenge");
      final int _cursorIndexOfFahrzeugBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugBreite");
      final int _cursorIndexOfFahrzeugHoehe = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHoehe");
      final int _cursorIndexOfFahrzeugGesamtGewicht = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugGesamtGewicht");
      final int _cursorIndexOfFahrzeugFin = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugFin");
      final int _cursorIndexOfPersonen = CursorUtil.getColumnIndexOrThrow(_cursor, "Personen");
      final int _cursorIndexOfDispoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStatus");
      final int _cursorIndexOfLizenzKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "LizenzKundennummer");
      final int _cursorIndexOfFahrerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStatus");
      final int _cursorIndexOfAnkunftEinsatzort = CursorUtil.getColumnIndexOrThrow(_cursor, "AnkunftEinsatzort");
      final int _cursorIndexOfDispoStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStandort");
      final int _cursorIndexOfFreigabeFestpreis = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeFestpreis");
      final int _cursorIndexOfFreigabeTransportKm = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeTransportKM");
      final int _cursorIndexOfFahrerStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandort");
      final int _cursorIndexOfFahrerStandortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLat");
      final int _cursorIndexOfFahrerStandortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLong");
      final int _cursorIndexOfAuftragBeenden = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragBeenden");
      final int _cursorIndexOfAuftragStonieren = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragStonieren");
      // Sized from the count of status 1 rows for this LizenzKundennummer.
      final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Job _item;
        _item = new Job();
        final int _tmpUid;
        // uid read as an int. It is the key that updateAuftrag later uses to find this row again,
        // so a caller that edits and saves the Job must leave it untouched.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpEingegangen;
        _tmpEingegangen = _cursor.getLong(_cursorIndexOfEingegangen);
        _item.setEingegangen(_tmpEingegangen);
        final String _tmpAuftragsnummer;
        if (_cursor.isNull(_cursorIndexOfAuftragsnummer)) {
          _tmpAuftragsnummer = null;
        } else {
          _tmpAuftragsnummer = _cursor.getString(_cursorIndexOfAuftragsnummer);
        }
        _item.setAuftragsnummer(_tmpAuftragsnummer);
        final String _tmpAnrufer;
        if (_cursor.isNull(_cursorIndexOfAnrufer)) {
          _tmpAnrufer = null;
        } else {
          _tmpAnrufer = _cursor.getString(_cursorIndexOfAnrufer);
        }
        _item.setAnrufer(_tmpAnrufer);
        final String _tmpAuftragsGrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrund)) {
          _tmpAuftragsGrund = null;
        } else {
          _tmpAuftragsGrund = _cursor.getString(_cursorIndexOfAuftragsGrund);
        }
        _item.setAuftragsGrund(_tmpAuftragsGrund);
        final String _tmpAuftragsGrundId;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrundId)) {
          _tmpAuftragsGrundId = null;
        } else {
          _tmpAuftragsGrundId = _cursor.getString(_cursorIndexOfAuftragsGrundId);
        }
        _item.setAuftragsGrundId(_tmpAuftragsGrundId);
        final String _tmpEinsatzortKomplett;
        if (_cursor.isNull(_cursorIndexOfEinsatzortKomplett)) {
          _tmpEinsatzortKomplett = null;
        } else {
          _tmpEinsatzortKomplett = _cursor.getString(_cursorIndexOfEinsatzortKomplett);
        }
        _item.setEinsatzortKomplett(_tmpEinsatzortKomplett);
        final String _tmpEinsatzortLat;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLat)) {
          _tmpEinsatzortLat = null;
        } else {
          _tmpEinsatzortLat = _cursor.getString(_cursorIndexOfEinsatzortLat);
        }
        _item.setEinsatzortLat(_tmpEinsatzortLat);
        final String _tmpEinsatzortLong;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLong)) {
          _tmpEinsatzortLong = null;
        } else {
          _tmpEinsatzortLong = _cursor.getString(_cursorIndexOfEinsatzortLong);
        }
        _item.setEinsatzortLong(_tmpEinsatzortLong);
        final String _tmpEinsatzortName;
        if (_cursor.isNull(_cursorIndexOfEinsatzortName)) {
          _tmpEinsatzortName = null;
        } else {
          _tmpEinsatzortName = _cursor.getString(_cursorIndexOfEinsatzortName);
        }
        _item.setEinsatzortName(_tmpEinsatzortName);
        final String _tmpEinsatzortStrasse;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStrasse)) {
          _tmpEinsatzortStrasse = null;
        } else {
          _tmpEinsatzortStrasse = _cursor.getString(_cursorIndexOfEinsatzortStrasse);
        }
        _item.setEinsatzortStrasse(_tmpEinsatzortStrasse);
        final String _tmpEinsatzortHausnummer;
        if (_cursor.isNull(_cursorIndexOfEinsatzortHausnummer)) {
          _tmpEinsatzortHausnummer = null;
        } else {
          _tmpEinsatzortHausnummer = _cursor.getString(_cursorIndexOfEinsatzortHausnummer);
        }
        _item.setEinsatzortHausnummer(_tmpEinsatzortHausnummer);
        final String _tmpEinsatzortPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfEinsatzortPostleitzahl)) {
          _tmpEinsatzortPostleitzahl = null;
        } else {
          _tmpEinsatzortPostleitzahl = _cursor.getString(_cursorIndexOfEinsatzortPostleitzahl);
        }
        _item.setEinsatzortPostleitzahl(_tmpEinsatzortPostleitzahl);
        final String _tmpEinsatzortStadt;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStadt)) {
          _tmpEinsatzortStadt = null;
        } else {
          _tmpEinsatzortStadt = _cursor.getString(_cursorIndexOfEinsatzortStadt);
        }
        _item.setEinsatzortStadt(_tmpEinsatzortStadt);
        final String _tmpEinsatzortBundesland;
        if (_cursor.isNull(_cursorIndexOfEinsatzortBundesland)) {
          _tmpEinsatzortBundesland = null;
        } else {
          _tmpEinsatzortBundesland = _cursor.getString(_cursorIndexOfEinsatzortBundesland);
        }
        _item.setEinsatzortBundesland(_tmpEinsatzortBundesland);
        final String _tmpEinsatzortLand;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLand)) {
          _tmpEinsatzortLand = null;
        } else {
          _tmpEinsatzortLand = _cursor.getString(_cursorIndexOfEinsatzortLand);
        }
        _item.setEinsatzortLand(_tmpEinsatzortLand);
        final String _tmpEinsatzortLandCode;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLandCode)) {
          _tmpEinsatzortLandCode = null;
        } else {
          _tmpEinsatzortLandCode = _cursor.getString(_cursorIndexOfEinsatzortLandCode);
        }
        _item.setEinsatzortLandCode(_tmpEinsatzortLandCode);
        final String _tmpZielLat;
        if (_cursor.isNull(_cursorIndexOfZielLat)) {
          _tmpZielLat = null;
        } else {
          _tmpZielLat = _cursor.getString(_cursorIndexOfZielLat);
        }
        _item.setZielLat(_tmpZielLat);
        final String _tmpZielLong;
        if (_cursor.isNull(_cursorIndexOfZielLong)) {
          _tmpZielLong = null;
        } else {
          _tmpZielLong = _cursor.getString(_cursorIndexOfZielLong);
        }
        _item.setZielLong(_tmpZielLong);
        final String _tmpZielAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfZielAdresseKomplett)) {
          _tmpZielAdresseKomplett = null;
        } else {
          _tmpZielAdresseKomplett = _cursor.getString(_cursorIndexOfZielAdresseKomplett);
        }
        _item.setZielAdresseKomplett(_tmpZielAdresseKomplett);
        final String _tmpZielName;
        if (_cursor.isNull(_cursorIndexOfZielName)) {
          _tmpZielName = null;
        } else {
          _tmpZielName = _cursor.getString(_cursorIndexOfZielName);
        }
        _item.setZielName(_tmpZielName);
        final String _tmpZielStrasse;
        if (_cursor.isNull(_cursorIndexOfZielStrasse)) {
          _tmpZielStrasse = null;
        } else {
          _tmpZielStrasse = _cursor.getString(_cursorIndexOfZielStrasse);
        }
        _item.setZielStrasse(_tmpZielStrasse);
        final String _tmpZielHausnummer;
        if (_cursor.isNull(_cursorIndexOfZielHausnummer)) {
          _tmpZielHausnummer = null;
        } else {
          _tmpZielHausnummer = _cursor.getString(_cursorIndexOfZielHausnummer);
        }
        _item.setZielHausnummer(_tmpZielHausnummer);
        final String _tmpZielPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfZielPostleitzahl)) {
          _tmpZielPostleitzahl = null;
        } else {
          _tmpZielPostleitzahl = _cursor.getString(_cursorIndexOfZielPostleitzahl);
        }
        _item.setZielPostleitzahl(_tmpZielPostleitzahl);
        final String _tmpZielStadt;
        if (_cursor.isNull(_cursorIndexOfZielStadt)) {
          _tmpZielStadt = null;
        } else {
          _tmpZielStadt = _cursor.getString(_cursorIndexOfZielStadt);
        }
        _item.setZielStadt(_tmpZielStadt);
        final String _tmpZielBundesland;
        if (_cursor.isNull(_cursorIndexOfZielBundesland)) {
          _tmpZielBundesland = null;
        } else {
          _tmpZielBundesland = _cursor.getString(_cursorIndexOfZielBundesland);
        }
        _item.setZielBundesland(_tmpZielBundesland);
        final String _tmpZielLand;
        if (_cursor.isNull(_cursorIndexOfZielLand)) {
          _tmpZielLand = null;
        } else {
          _tmpZielLand = _cursor.getString(_cursorIndexOfZielLand);
        }
        _item.setZielLand(_tmpZielLand);
        final String _tmpZielLandCode;
        if (_cursor.isNull(_cursorIndexOfZielLandCode)) {
          _tmpZielLandCode = null;
        } else {
          _tmpZielLandCode = _cursor.getString(_cursorIndexOfZielLandCode);
        }
        _item.setZielLandCode(_tmpZielLandCode);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugModell;
        if (_cursor.isNull(_cursorIndexOfFahrzeugModell)) {
          _tmpFahrzeugModell = null;
        } else {
          _tmpFahrzeugModell = _cursor.getString(_cursorIndexOfFahrzeugModell);
        }
        _item.setFahrzeugModell(_tmpFahrzeugModell);
        final String _tmpFahrzeugArt;
        if (_cursor.isNull(_cursorIndexOfFahrzeugArt)) {
          _tmpFahrzeugArt = null;
        } else {
          _tmpFahrzeugArt = _cursor.getString(_cursorIndexOfFahrzeugArt);
        }
        _item.setFahrzeugArt(_tmpFahrzeugArt);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpAuftraggeber;
        if (_cursor.isNull(_cursorIndexOfAuftraggeber)) {
          _tmpAuftraggeber = null;
        } else {
          _tmpAuftraggeber = _cursor.getString(_cursorIndexOfAuftraggeber);
        }
        _item.setAuftraggeber(_tmpAuftraggeber);
        final String _tmpAuftraggeberId;
        if (_cursor.isNull(_cursorIndexOfAuftraggeberId)) {
          _tmpAuftraggeberId = null;
        } else {
          _tmpAuftraggeberId = _cursor.getString(_cursorIndexOfAuftraggeberId);
        }
        _item.setAuftraggeberId(_tmpAuftraggeberId);
        final String _tmpHavaristVorname;
        if (_cursor.isNull(_cursorIndexOfHavaristVorname)) {
          _tmpHavaristVorname = null;
        } else {
          _tmpHavaristVorname = _cursor.getString(_cursorIndexOfHavaristVorname);
        }
        _item.setHavaristVorname(_tmpHavaristVorname);
        final String _tmpHavaristNachname;
        if (_cursor.isNull(_cursorIndexOfHavaristNachname)) {
          _tmpHavaristNachname = null;
        } else {
          _tmpHavaristNachname = _cursor.getString(_cursorIndexOfHavaristNachname);
        }
        _item.setHavaristNachname(_tmpHavaristNachname);
        final String _tmpHavaristMitgliedsnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsnummer)) {
          _tmpHavaristMitgliedsnummer = null;
        } else {
          _tmpHavaristMitgliedsnummer = _cursor.getString(_cursorIndexOfHavaristMitgliedsnummer);
        }
        _item.setHavaristMitgliedsnummer(_tmpHavaristMitgliedsnummer);
        final String _tmpHavaristMitgliedsTyp;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsTyp)) {
          _tmpHavaristMitgliedsTyp = null;
        } else {
          _tmpHavaristMitgliedsTyp = _cursor.getString(_cursorIndexOfHavaristMitgliedsTyp);
        }
        _item.setHavaristMitgliedsTyp(_tmpHavaristMitgliedsTyp);
        final String _tmpHavaristTelefonnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristTelefonnummer)) {
          _tmpHavaristTelefonnummer = null;
        } else {
          _tmpHavaristTelefonnummer = _cursor.getString(_cursorIndexOfHavaristTelefonnummer);
        }
        _item.setHavaristTelefonnummer(_tmpHavaristTelefonnummer);
        final String _tmpFahrer;
        if (_cursor.isNull(_cursorIndexOfFahrer)) {
          _tmpFahrer = null;
        } else {
          _tmpFahrer = _cursor.getString(_cursorIndexOfFahrer);
        }
        _item.setFahrer(_tmpFahrer);
        final String _tmpFahrerId;
        if (_cursor.isNull(_cursorIndexOfFahrerId)) {
          _tmpFahrerId = null;
        } else {
          _tmpFahrerId = _cursor.getString(_cursorIndexOfFahrerId);
        }
        _item.setFahrerId(_tmpFahrerId);
        final String _tmpEinsatzfahrzeug;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeug)) {
          _tmpEinsatzfahrzeug = null;
        } else {
          _tmpEinsatzfahrzeug = _cursor.getString(_cursorIndexOfEinsatzfahrzeug);
        }
        _item.setEinsatzfahrzeug(_tmpEinsatzfahrzeug);
        final String _tmpEinsatzfahrzeugId;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeugId)) {
          _tmpEinsatzfahrzeugId = null;
        } else {
          _tmpEinsatzfahrzeugId = _cursor.getString(_cursorIndexOfEinsatzfahrzeugId);
        }
        _item.setEinsatzfahrzeugId(_tmpEinsatzfahrzeugId);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        final String _tmpBeschreibung;
        if (_cursor.isNull(_cursorIndexOfBeschreibung)) {
          _tmpBeschreibung = null;
        } else {
          _tmpBeschreibung = _cursor.getString(_cursorIndexOfBeschreibung);
        }
        _item.setBeschreibung(_tmpBeschreibung);
        final String _tmpBeschreibungNeu;
        if (_cursor.isNull(_cursorIndexOfBeschreibungNeu)) {
          _tmpBeschreibungNeu = null;
        } else {
          _tmpBeschreibungNeu = _cursor.getString(_cursorIndexOfBeschreibungNeu);
        }
        _item.setBeschreibungNeu(_tmpBeschreibungNeu);
        final String _tmpPortaBeschreibung;
        if (_cursor.isNull(_cursorIndexOfPortaBeschreibung)) {
          _tmpPortaBeschreibung = null;
        } else {
          _tmpPortaBeschreibung = _cursor.getString(_cursorIndexOfPortaBeschreibung);
        }
        _item.setPortaBeschreibung(_tmpPortaBeschreibung);
        final String _tmpSchaden;
        if (_cursor.isNull(_cursorIndexOfSchaden)) {
          _tmpSchaden = null;
        } else {
          _tmpSchaden = _cursor.getString(_cursorIndexOfSchaden);
        }
        _item.setSchaden(_tmpSchaden);
        final String _tmpStandort;
        if (_cursor.isNull(_cursorIndexOfStandort)) {
          _tmpStandort = null;
        } else {
          _tmpStandort = _cursor.getString(_cursorIndexOfStandort);
        }
        _item.setStandort(_tmpStandort);
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpFahrzeugLaenge;
        if (_cursor.isNull(_cursorIndexOfFahrzeugLaenge)) {
          _tmpFahrzeugLaenge = null;
        } else {
          _tmpFahrzeugLaenge = _cursor.getString(_cursorIndexOfFahrzeugLaenge);
        }
        _item.setFahrzeugLaenge(_tmpFahrzeugLaenge);
        final String _tmpFahrzeugBreite;
        if (_cursor.isNull(_cursorIndexOfFahrzeugBreite)) {
          _tmpFahrzeugBreite = null;
        } else {
          _tmpFahrzeugBreite = _cursor.getString(_cursorIndexOfFahrzeugBreite);
        }
        _item.setFahrzeugBreite(_tmpFahrzeugBreite);
        final String _tmpFahrzeugHoehe;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHoehe)) {
          _tmpFahrzeugHoehe = null;
        } else {
          _tmpFahrzeugHoehe = _cursor.getString(_cursorIndexOfFahrzeugHoehe);
        }
        _item.setFahrzeugHoehe(_tmpFahrzeugHoehe);
        final String _tmpFahrzeugGesamtGewicht;
        if (_cursor.isNull(_cursorIndexOfFahrzeugGesamtGewicht)) {
          _tmpFahrzeugGesamtGewicht = null;
        } else {
          _tmpFahrzeugGesamtGewicht = _cursor.getString(_cursorIndexOfFahrzeugGesamtGewicht);
        }
        _item.setFahrzeugGesamtGewicht(_tmpFahrzeugGesamtGewicht);
        final String _tmpFahrzeugFin;
        if (_cursor.isNull(_cursorIndexOfFahrzeugFin)) {
          _tmpFahrzeugFin = null;
        } else {
          _tmpFahrzeugFin = _cursor.getString(_cursorIndexOfFahrzeugFin);
        }
        _item.setFahrzeugFin(_tmpFahrzeugFin);
        final String _tmpPersonen;
        if (_cursor.isNull(_cursorIndexOfPersonen)) {
          _tmpPersonen = null;
        } else {
          _tmpPersonen = _cursor.getString(_cursorIndexOfPersonen);
        }
        _item.setPersonen(_tmpPersonen);
        final int _tmpDispoStatus;
        // For rows from this query the value is always 1, given the WHERE clause.
        _tmpDispoStatus = _cursor.getInt(_cursorIndexOfDispoStatus);
        _item.setDispoStatus(_tmpDispoStatus);
        final String _tmpLizenzKundennummer;
        if (_cursor.isNull(_cursorIndexOfLizenzKundennummer)) {
          _tmpLizenzKundennummer = null;
        } else {
          _tmpLizenzKundennummer = _cursor.getString(_cursorIndexOfLizenzKundennummer);
        }
        _item.setLizenzKundennummer(_tmpLizenzKundennummer);
        final String _tmpFahrerStatus;
        if (_cursor.isNull(_cursorIndexOfFahrerStatus)) {
          _tmpFahrerStatus = null;
        } else {
          _tmpFahrerStatus = _cursor.getString(_cursorIndexOfFahrerStatus);
        }
        _item.setFahrerStatus(_tmpFahrerStatus);
        final String _tmpAnkunftEinsatzort;
        if (_cursor.isNull(_cursorIndexOfAnkunftEinsatzort)) {
          _tmpAnkunftEinsatzort = null;
        } else {
          _tmpAnkunftEinsatzort = _cursor.getString(_cursorIndexOfAnkunftEinsatzort);
        }
        _item.setAnkunftEinsatzort(_tmpAnkunftEinsatzort);
        final String _tmpDispoStandort;
        if (_cursor.isNull(_cursorIndexOfDispoStandort)) {
          _tmpDispoStandort = null;
        } else {
          _tmpDispoStandort = _cursor.getString(_cursorIndexOfDispoStandort);
        }
        _item.setDispoStandort(_tmpDispoStandort);
        final String _tmpFreigabeFestpreis;
        if (_cursor.isNull(_cursorIndexOfFreigabeFestpreis)) {
          _tmpFreigabeFestpreis = null;
        } else {
          _tmpFreigabeFestpreis = _cursor.getString(_cursorIndexOfFreigabeFestpreis);
        }
        _item.setFreigabeFestpreis(_tmpFreigabeFestpreis);
        final String _tmpFreigabeTransportKm;
        if (_cursor.isNull(_cursorIndexOfFreigabeTransportKm)) {
          _tmpFreigabeTransportKm = null;
        } else {
          _tmpFreigabeTransportKm = _cursor.getString(_cursorIndexOfFreigabeTransportKm);
        }
        _item.setFreigabeTransportKm(_tmpFreigabeTransportKm);
        final String _tmpFahrerStandort;
        if (_cursor.isNull(_cursorIndexOfFahrerStandort)) {
          _tmpFahrerStandort = null;
        } else {
          _tmpFahrerStandort = _cursor.getString(_cursorIndexOfFahrerStandort);
        }
        _item.setFahrerStandort(_tmpFahrerStandort);
        final String _tmpFahrerStandortLat;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLat)) {
          _tmpFahrerStandortLat = null;
        } else {
          _tmpFahrerStandortLat = _cursor.getString(_cursorIndexOfFahrerStandortLat);
        }
        _item.setFahrerStandortLat(_tmpFahrerStandortLat);
        final String _tmpFahrerStandortLong;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLong)) {
          _tmpFahrerStandortLong = null;
        } else {
          _tmpFahrerStandortLong = _cursor.getString(_cursorIndexOfFahrerStandortLong);
        }
        _item.setFahrerStandortLong(_tmpFahrerStandortLong);
        final boolean _tmpAuftragBeenden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuftragBeenden);
        // Any non-zero stored value reads as true.
        _tmpAuftragBeenden = _tmp != 0;
        _item.setAuftragBeenden(_tmpAuftragBeenden);
        final boolean _tmpAuftragStonieren;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAuftragStonieren);
        _tmpAuftragStonieren = _tmp_1 != 0;
        _item.setAuftragStonieren(_tmpAuftragStonieren);
        _result.add(_item);
      }
      // The list may be empty. The caller receives it only after the cursor and query have been
      // released.
      return _result;
    } finally {
      // Releases the cursor before the query object, on every path out of the try.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the jobs whose LizenzKundennummer equals the argument and whose DispoStatus is 2.
  // countByGroup counts the same rows, so the two stay in agreement for one argument.
  @Override
  public List<Job> findByLizenzWithStatus2(String liz) {
    // Equality on both columns. Example: stored rows (L1, 2), (L1, 3) and (L1, 2) with the
    // argument L1 return two Jobs, in cursor order.
    final String _sql = "SELECT * FROM DispoAuftrag WHERE LizenzKundennummer = ? AND DispoStatus == 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and no row can satisfy LizenzKundennummer = NULL, so the list is
    // empty.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously. Calling it from the main thread blocks that thread for the duration of
    // the query and the mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups by name before the loop. The uid found here is the same key the update and
      // delete statements select on.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEingegangen = CursorUtil.getColumnIndexOrThrow(_cursor, "Eingegangen");
      final int _cursorIndexOfAuftragsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfAnrufer = CursorUtil.getColumnIndexOrThrow(_cursor, "Anrufer");
      final int _cursorIndexOfAuftragsGrund = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrund");
      final int _cursorIndexOfAuftragsGrundId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrundId");
      final int _cursorIndexOfEinsatzortKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortKomplett");
      final int _cursorIndexOfEinsatzortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLat");
      final int _cursorIndexOfEinsatzortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLong");
      final int _cursorIndexOfEinsatzortName = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortName");
      // Same ß spelling for EinsatzortStraße as in the other finders.
      final int _cursorIndexOfEinsatzortStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStraße");
      final int _cursorIndexOfEinsatzortHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortHausnummer");
      final int _cursorIndexOfEinsatzortPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortPostleitzahl");
      final int _cursorIndexOfEinsatzortStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStadt");
      final int _cursorIndexOfEinsatzortBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortBundesland");
      final int _cursorIndexOfEinsatzortLand = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLand");
      final int _cursorIndexOfEinsatzortLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLandCode");
      final int _cursorIndexOfZielLat = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLat");
      final int _cursorIndexOfZielLong = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLong");
      final int _cursorIndexOfZielAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielAdresseKomplett");
      final int _cursorIndexOfZielName = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielName");
      final int _cursorIndexOfZielStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStraße");
      final int _cursorIndexOfZielHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielHausnummer");
      final int _cursorIndexOfZielPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielPostleitzahl");
      final int _cursorIndexOfZielStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStadt");
      final int _cursorIndexOfZielBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielBundesland");
      final int _cursorIndexOfZielLand = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLand");
      final int _cursorIndexOfZielLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLandCode");
      final int _cursorIndexOfFahrzeugHersteller = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugModell = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugModell");
      final int _cursorIndexOfFahrzeugArt = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugArt");
      final int _cursorIndexOfFahrzeugKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfAuftraggeber = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftraggeber");
      final int _cursorIndexOfAuftraggeberId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftraggeberId");
      final int _cursorIndexOfHavaristVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristVorname");
      final int _cursorIndexOfHavaristNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristNachname");
      final int _cursorIndexOfHavaristMitgliedsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsnummer");
      final int _cursorIndexOfHavaristMitgliedsTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsTyp");
      final int _cursorIndexOfHavaristTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristTelefonnummer");
      final int _cursorIndexOfFahrer = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrer");
      final int _cursorIndexOfFahrerId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerId");
      final int _cursorIndexOfEinsatzfahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzfahrzeug");
      final int _cursorIndexOfEinsatzfahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzfahrzeugId");
      final int _cursorIndexOfTermin = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
      final int _cursorIndexOfBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
      final int _cursorIndexOfBeschreibungNeu = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung_Neu");
      final int _cursorIndexOfPortaBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaBeschreibung");
      final int _cursorIndexOfSchaden = CursorUtil.getColumnIndexOrThrow(_cursor, "Schaden");
      final int _cursorIndexOfStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "Standort");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "AID");
      final int _cursorIndexOfFahrzeugLaenge = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugLaenge");
      final int _cursorIndexOfFahrzeugBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugBreite");
      final int _cursorIndexOfFahrzeugHoehe = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHoehe");
      final int _cursorIndexOfFahrzeugGesamtGewicht = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugGesamtGewicht");
      final int _cursorIndexOfFahrzeugFin = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugFin");
      final int _cursorIndexOfPersonen = CursorUtil.getColumnIndexOrThrow(_cursor, "Personen");
      final int _cursorIndexOfDispoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStatus");
      final int _cursorIndexOfLizenzKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "LizenzKundennummer");
      final int _cursorIndexOfFahrerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStatus");
      final int _cursorIndexOfAnkunftEinsatzort = CursorUtil.getColumnIndexOrThrow(_cursor, "AnkunftEinsatzort");
      final int _cursorIndexOfDispoStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStandort");
      final int _cursorIndexOfFreigabeFestpreis = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeFestpreis");
      final int _cursorIndexOfFreigabeTransportKm = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeTransportKM");
      final int _cursorIndexOfFahrerStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandort");
      final int _cursorIndexOfFahrerStandortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLat");
      final int _cursorIndexOfFahrerStandortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLong");
      final int _cursorIndexOfAuftragBeenden = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragBeenden");
      final int _cursorIndexOfAuftragStonieren = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragStonieren");
      // Capacity equals the number of status 2 rows for the argument.
      final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Job _item;
        _item = new Job();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpEingegangen;
        _tmpEingegangen = _cursor.getLong(_cursorIndexOfEingegangen);
        _item.setEingegangen(_tmpEingegangen);
        final String _tmpAuftragsnummer;
        if (_cursor.isNull(_cursorIndexOfAuftragsnummer)) {
          _tmpAuftragsnummer = null;
        } else {
          _tmpAuftragsnummer = _cursor.getString(_cursorIndexOfAuftragsnummer);
        }
        _item.setAuftragsnummer(_tmpAuftragsnummer);
        final String _tmpAnrufer;
        if (_cursor.isNull(_cursorIndexOfAnrufer)) {
          _tmpAnrufer = null;
        } else {
          _tmpAnrufer = _cursor.getString(_cursorIndexOfAnrufer);
        }
        _item.setAnrufer(_tmpAnrufer);
        final String _tmpAuftragsGrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrund)) {
          _tmpAuftragsGrund = null;
        } else {
          _tmpAuftragsGrund = _cursor.getString(_cursorIndexOfAuftragsGrund);
        }
        _item.setAuftragsGrund(_tmpAuftragsGrund);
        final String _tmpAuftragsGrundId;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrundId)) {
          _tmpAuftragsGrundId = null;
        } else {
          _tmpAuftragsGrundId = _cursor.getString(_cursorIndexOfAuftragsGrundId);
        }
        _item.setAuftragsGrundId(_tmpAuftragsGrundId);
        final String _tmpEinsatzortKomplett;
        if (_cursor.isNull(_cursorIndexOfEinsatzortKomplett)) {
          _tmpEinsatzortKomplett = null;
        } else {
          _tmpEinsatzortKomplett = _cursor.getString(_cursorIndexOfEinsatzortKomplett);
        }
        _item.setEinsatzortKomplett(_tmpEinsatzortKomplett);
        final String _tmpEinsatzortLat;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLat)) {
          _tmpEinsatzortLat = null;
        } else {
          _tmpEinsatzortLat = _cursor.getString(_cursorIndexOfEinsatzortLat);
        }
        _item.setEinsatzortLat(_tmpEinsatzortLat);
        final String _tmpEinsatzortLong;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLong)) {
          _tmpEinsatzortLong = null;
        } else {
          _tmpEinsatzortLong = _cursor.getString(_cursorIndexOfEinsatzortLong);
        }
        _item.setEinsatzortLong(_tmpEinsatzortLong);
        final String _tmpEinsatzortName;
        if (_cursor.isNull(_cursorIndexOfEinsatzortName)) {
          _tmpEinsatzortName = null;
        } else {
          _tmpEinsatzortName = _cursor.getString(_cursorIndexOfEinsatzortName);
        }
        _item.setEinsatzortName(_tmpEinsatzortName);
        final String _tmpEinsatzortStrasse;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStrasse)) {
          _tmpEinsatzortStrasse = null;
        } else {
          _tmpEinsatzortStrasse = _cursor.getString(_cursorIndexOfEinsatzortStrasse);
        }
        _item.setEinsatzortStrasse(_tmpEinsatzortStrasse);
        final String _tmpEinsatzortHausnummer;
        if (_cursor.isNull(_cursorIndexOfEinsatzortHausnummer)) {
          _tmpEinsatzortHausnummer = null;
        } else {
          _tmpEinsatzortHausnummer = _cursor.getString(_cursorIndexOfEinsatzortHausnummer);
        }
        _item.setEinsatzortHausnummer(_tmpEinsatzortHausnummer);
        final String _tmpEinsatzortPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfEinsatzortPostleitzahl)) {
          _tmpEinsatzortPostleitzahl = null;
        } else {
          _tmpEinsatzortPostleitzahl = _cursor.getString(_cursorIndexOfEinsatzortPostleitzahl);
        }
        _item.setEinsatzortPostleitzahl(_tmpEinsatzortPostleitzahl);
        final String _tmpEinsatzortStadt;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStadt)) {
          _tmpEinsatzortStadt = null;
        } else {
          _tmpEinsatzortStadt = _cursor.getString(_cursorIndexOfEinsatzortStadt);
        }
        _item.setEinsatzortStadt(_tmpEinsatzortStadt);
        final String _tmpEinsatzortBundesland;
        if (_cursor.isNull(_cursorIndexOfEinsatzortBundesland)) {
          _tmpEinsatzortBundesland = null;
        } else {
          _tmpEinsatzortBundesland = _cursor.getString(_cursorIndexOfEinsatzortBundesland);
        }
        _item.setEinsatzortBundesland(_tmpEinsatzortBundesland);
        final String _tmpEinsatzortLand;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLand)) {
          _tmpEinsatzortLand = null;
        } else {
          _tmpEinsatzortLand = _cursor.getString(_cursorIndexOfEinsatzortLand);
        }
        _item.setEinsatzortLand(_tmpEinsatzortLand);
        final String _tmpEinsatzortLandCode;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLandCode)) {
          _tmpEinsatzortLandCode = null;
        } else {
          _tmpEinsatzortLandCode = _cursor.getString(_cursorIndexOfEinsatzortLandCode);
        }
        _item.setEinsatzortLandCode(_tmpEinsatzortLandCode);
        final String _tmpZielLat;
        if (_cursor.isNull(_cursorIndexOfZielLat)) {
          _tmpZielLat = null;
        } else {
          _tmpZielLat = _cursor.getString(_cursorIndexOfZielLat);
        }
        _item.setZielLat(_tmpZielLat);
        final String _tmpZielLong;
        if (_cursor.isNull(_cursorIndexOfZielLong)) {
          _tmpZielLong = null;
        } else {
          _tmpZielLong = _cursor.getString(_cursorIndexOfZielLong);
        }
        _item.setZielLong(_tmpZielLong);
        final String _tmpZielAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfZielAdresseKomplett)) {
          _tmpZielAdresseKomplett = null;
        } else {
          _tmpZielAdresseKomplett = _cursor.getString(_cursorIndexOfZielAdresseKomplett);
        }
        _item.setZielAdresseKomplett(_tmpZielAdresseKomplett);
        final String _tmpZielName;
        if (_cursor.isNull(_cursorIndexOfZielName)) {
          _tmpZielName = null;
        } else {
          _tmpZielName = _cursor.getString(_cursorIndexOfZielName);
        }
        _item.setZielName(_tmpZielName);
        final String _tmpZielStrasse;
        if (_cursor.isNull(_cursorIndexOfZielStrasse)) {
          _tmpZielStrasse = null;
        } else {
          _tmpZielStrasse = _cursor.getString(_cursorIndexOfZielStrasse);
        }
        _item.setZielStrasse(_tmpZielStrasse);
        final String _tmpZielHausnummer;
        if (_cursor.isNull(_cursorIndexOfZielHausnummer)) {
          _tmpZielHausnummer = null;
        } else {
          _tmpZielHausnummer = _cursor.getString(_cursorIndexOfZielHausnummer);
        }
        _item.setZielHausnummer(_tmpZielHausnummer);
        final String _tmpZielPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfZielPostleitzahl)) {
          _tmpZielPostleitzahl = null;
        } else {
          _tmpZielPostleitzahl = _cursor.getString(_cursorIndexOfZielPostleitzahl);
        }
        _item.setZielPostleitzahl(_tmpZielPostleitzahl);
        final String _tmpZielStadt;
        if (_cursor.isNull(_cursorIndexOfZielStadt)) {
          _tmpZielStadt = null;
        } else {
          _tmpZielStadt = _cursor.getString(_cursorIndexOfZielStadt);
        }
        _item.setZielStadt(_tmpZielStadt);
        final String _tmpZielBundesland;
        if (_cursor.isNull(_cursorIndexOfZielBundesland)) {
          _tmpZielBundesland = null;
        } else {
          _tmpZielBundesland = _cursor.getString(_cursorIndexOfZielBundesland);
        }
        _item.setZielBundesland(_tmpZielBundesland);
        final String _tmpZielLand;
        if (_cursor.isNull(_cursorIndexOfZielLand)) {
          _tmpZielLand = null;
        } else {
          _tmpZielLand = _cursor.getString(_cursorIndexOfZielLand);
        }
        _item.setZielLand(_tmpZielLand);
        final String _tmpZielLandCode;
        if (_cursor.isNull(_cursorIndexOfZielLandCode)) {
          _tmpZielLandCode = null;
        } else {
          _tmpZielLandCode = _cursor.getString(_cursorIndexOfZielLandCode);
        }
        _item.setZielLandCode(_tmpZielLandCode);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugModell;
        if (_cursor.isNull(_cursorIndexOfFahrzeugModell)) {
          _tmpFahrzeugModell = null;
        } else {
          _tmpFahrzeugModell = _cursor.getString(_cursorIndexOfFahrzeugModell);
        }
        _item.setFahrzeugModell(_tmpFahrzeugModell);
        final String _tmpFahrzeugArt;
        if (_cursor.isNull(_cursorIndexOfFahrzeugArt)) {
          _tmpFahrzeugArt = null;
        } else {
          _tmpFahrzeugArt = _cursor.getString(_cursorIndexOfFahrzeugArt);
        }
        _item.setFahrzeugArt(_tmpFahrzeugArt);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpAuftraggeber;
        if (_cursor.isNull(_cursorIndexOfAuftraggeber)) {
          _tmpAuftraggeber = null;
        } else {
          _tmpAuftraggeber = _cursor.getString(_cursorIndexOfAuftraggeber);
        }
        _item.setAuftraggeber(_tmpAuftraggeber);
        final String _tmpAuftraggeberId;
        if (_cursor.isNull(_cursorIndexOfAuftraggeberId)) {
          _tmpAuftraggeberId = null;
        } else {
          _tmpAuftraggeberId = _cursor.getString(_cursorIndexOfAuftraggeberId);
        }
        _item.setAuftraggeberId(_tmpAuftraggeberId);
        final String _tmpHavaristVorname;
        if (_cursor.isNull(_cursorIndexOfHavaristVorname)) {
          _tmpHavaristVorname = null;
        } else {
          _tmpHavaristVorname = _cursor.getString(_cursorIndexOfHavaristVorname);
        }
        _item.setHavaristVorname(_tmpHavaristVorname);
        final String _tmpHavaristNachname;
        if (_cursor.isNull(_cursorIndexOfHavaristNachname)) {
          _tmpHavaristNachname = null;
        } else {
          _tmpHavaristNachname = _cursor.getString(_cursorIndexOfHavaristNachname);
        }
        _item.setHavaristNachname(_tmpHavaristNachname);
        final String _tmpHavaristMitgliedsnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsnummer)) {
          _tmpHavaristMitgliedsnummer = null;
        } else {
          _tmpHavaristMitgliedsnummer = _cursor.getString(_cursorIndexOfHavaristMitgliedsnummer);
        }
        _item.setHavaristMitgliedsnummer(_tmpHavaristMitgliedsnummer);
        final String _tmpHavaristMitgliedsTyp;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsTyp)) {
          _tmpHavaristMitgliedsTyp = null;
        } else {
          _tmpHavaristMitgliedsTyp = _cursor.getString(_cursorIndexOfHavaristMitgliedsTyp);
        }
        _item.setHavaristMitgliedsTyp(_tmpHavaristMitgliedsTyp);
        final String _tmpHavaristTelefonnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristTelefonnummer)) {
          _tmpHavaristTelefonnummer = null;
        } else {
          _tmpHavaristTelefonnummer = _cursor.getString(_cursorIndexOfHavaristTelefonnummer);
        }
        _item.setHavaristTelefonnummer(_tmpHavaristTelefonnummer);
        final String _tmpFahrer;
        if (_cursor.isNull(_cursorIndexOfFahrer)) {
          _tmpFahrer = null;
        } else {
          _tmpFahrer = _cursor.getString(_cursorIndexOfFahrer);
        }
        _item.setFahrer(_tmpFahrer);
        final String _tmpFahrerId;
        if (_cursor.isNull(_cursorIndexOfFahrerId)) {
          _tmpFahrerId = null;
        } else {
          _tmpFahrerId = _cursor.getString(_cursorIndexOfFahrerId);
        }
        _item.setFahrerId(_tmpFahrerId);
        final String _tmpEinsatzfahrzeug;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeug)) {
          _tmpEinsatzfahrzeug = null;
        } else {
          _tmpEinsatzfahrzeug = _cursor.getString(_cursorIndexOfEinsatzfahrzeug);
        }
        _item.setEinsatzfahrzeug(_tmpEinsatzfahrzeug);
        final String _tmpEinsatzfahrzeugId;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeugId)) {
          _tmpEinsatzfahrzeugId = null;
        } else {
          _tmpEinsatzfahrzeugId = _cursor.getString(_cursorIndexOfEinsatzfahrzeugId);
        }
        _item.setEinsatzfahrzeugId(_tmpEinsatzfahrzeugId);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        final String _tmpBeschreibung;
        if (_cursor.isNull(_cursorIndexOfBeschreibung)) {
          _tmpBeschreibung = null;
        } else {
          _tmpBeschreibung = _cursor.getString(_cursorIndexOfBeschreibung);
        }
        _item.setBeschreibung(_tmpBeschreibung);
        final String _tmpBeschreibungNeu;
        if (_cursor.isNull(_cursorIndexOfBeschreibungNeu)) {
          _tmpBeschreibungNeu = null;
        } else {
          _tmpBeschreibungNeu = _cursor.getString(_cursorIndexOfBeschreibungNeu);
        }
        _item.setBeschreibungNeu(_tmpBeschreibungNeu);
        final String _tmpPortaBeschreibung;
        if (_cursor.isNull(_cursorIndexOfPortaBeschreibung)) {
          _tmpPortaBeschreibung = null;
        } else {
          _tmpPortaBeschreibung = _cursor.getString(_cursorIndexOfPortaBeschreibung);
        }
        _item.setPortaBeschreibung(_tmpPortaBeschreibung);
        final String _tmpSchaden;
        if (_cursor.isNull(_cursorIndexOfSchaden)) {
          _tmpSchaden = null;
        } else {
          _tmpSchaden = _cursor.getString(_cursorIndexOfSchaden);
        }
        _item.setSchaden(_tmpSchaden);
        final String _tmpStandort;
        if (_cursor.isNull(_cursorIndexOfStandort)) {
          _tmpStandort = null;
        } else {
          _tmpStandort = _cursor.getString(_cursorIndexOfStandort);
        }
        _item.setStandort(_tmpStandort);
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpFahrzeugLaenge;
        if (_cursor.isNull(_cursorIndexOfFahrzeugLaenge)) {
          _tmpFahrzeugLaenge = null;
        } else {
          _tmpFahrzeugLaenge = _cursor.getString(_cursorIndexOfFahrzeugLaenge);
        }
        _item.setFahrzeugLaenge(_tmpFahrzeugLaenge);
        final String _tmpFahrzeugBreite;
        if (_cursor.isNull(_cursorIndexOfFahrzeugBreite)) {
          _tmpFahrzeugBreite = null;
        } else {
          _tmpFahrzeugBreite = _cursor.getString(_cursorIndexOfFahrzeugBreite);
        }
        _item.setFahrzeugBreite(_tmpFahrzeugBreite);
        final String _tmpFahrzeugHoehe;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHoehe)) {
          _tmpFahrzeugHoehe = null;
        } else {
          _tmpFahrzeugHoehe = _cursor.getString(_cursorIndexOfFahrzeugHoehe);
        }
        _item.setFahrzeugHoehe(_tmpFahrzeugHoehe);
        final String _tmpFahrzeugGesamtGewicht;
        if (_cursor.isNull(_cursorIndexOfFahrzeugGesamtGewicht)) {
          _tmpFahrzeugGesamtGewicht = null;
        } else {
          _tmpFahrzeugGesamtGewicht = _cursor.getString(_cursorIndexOfFahrzeugGesamtGewicht);
        }
        _item.setFahrzeugGesamtGewicht(_tmpFahrzeugGesamtGewicht);
        final String _tmpFahrzeugFin;
        if (_cursor.isNull(_cursorIndexOfFahrzeugFin)) {
          _tmpFahrzeugFin = null;
        } else {
          _tmpFahrzeugFin = _cursor.getString(_cursorIndexOfFahrzeugFin);
        }
        _item.setFahrzeugFin(_tmpFahrzeugFin);
        final String _tmpPersonen;
        if (_cursor.isNull(_cursorIndexOfPersonen)) {
          _tmpPersonen = null;
        } else {
          _tmpPersonen = _cursor.getString(_cursorIndexOfPersonen);
        }
        _item.setPersonen(_tmpPersonen);
        final int _tmpDispoStatus;
        // Always 2 for rows returned here, because of the WHERE clause.
        _tmpDispoStatus = _cursor.getInt(_cursorIndexOfDispoStatus);
        _item.setDispoStatus(_tmpDispoStatus);
        final String _tmpLizenzKundennummer;
        if (_cursor.isNull(_cursorIndexOfLizenzKundennummer)) {
          _tmpLizenzKundennummer = null;
        } else {
          _tmpLizenzKundennummer = _cursor.getString(_cursorIndexOfLizenzKundennummer);
        }
        _item.setLizenzKundennummer(_tmpLizenzKundennummer);
        final String _tmpFahrerStatus;
        if (_cursor.isNull(_cursorIndexOfFahrerStatus)) {
          _tmpFahrerStatus = null;
        } else {
          _tmpFahrerStatus = _cursor.getString(_cursorIndexOfFahrerStatus);
        }
        _item.setFahrerStatus(_tmpFahrerStatus);
        final String _tmpAnkunftEinsatzort;
        if (_cursor.isNull(_cursorIndexOfAnkunftEinsatzort)) {
          _tmpAnkunftEinsatzort = null;
        } else {
          _tmpAnkunftEinsatzort = _cursor.getString(_cursorIndexOfAnkunftEinsatzort);
        }
        _item.setAnkunftEinsatzort(_tmpAnkunftEinsatzort);
        final String _tmpDispoStandort;
        if (_cursor.isNull(_cursorIndexOfDispoStandort)) {
          _tmpDispoStandort = null;
        } else {
          _tmpDispoStandort = _cursor.getString(_cursorIndexOfDispoStandort);
        }
        _item.setDispoStandort(_tmpDispoStandort);
        final String _tmpFreigabeFestpreis;
        if (_cursor.isNull(_cursorIndexOfFreigabeFestpreis)) {
          _tmpFreigabeFestpreis = null;
        } else {
          _tmpFreigabeFestpreis = _cursor.getString(_cursorIndexOfFreigabeFestpreis);
        }
        _item.setFreigabeFestpreis(_tmpFreigabeFestpreis);
        final String _tmpFreigabeTransportKm;
        if (_cursor.isNull(_cursorIndexOfFreigabeTransportKm)) {
          _tmpFreigabeTransportKm = null;
        } else {
          _tmpFreigabeTransportKm = _cursor.getString(_cursorIndexOfFreigabeTransportKm);
        }
        _item.setFreigabeTransportKm(_tmpFreigabeTransportKm);
        final String _tmpFahrerStandort;
        if (_cursor.isNull(_cursorIndexOfFahrerStandort)) {
          _tmpFahrerStandort = null;
        } else {
          _tmpFahrerStandort = _cursor.getString(_cursorIndexOfFahrerStandort);
        }
        _item.setFahrerStandort(_tmpFahrerStandort);
        final String _tmpFahrerStandortLat;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLat)) {
          _tmpFahrerStandortLat = null;
        } else {
          _tmpFahrerStandortLat = _cursor.getString(_cursorIndexOfFahrerStandortLat);
        }
        _item.setFahrerStandortLat(_tmpFahrerStandortLat);
        final String _tmpFahrerStandortLong;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLong)) {
          _tmpFahrerStandortLong = null;
        } else {
          _tmpFahrerStandortLong = _cursor.getString(_cursorIndexOfFahrerStandortLong);
        }
        _item.setFahrerStandortLong(_tmpFahrerStandortLong);
        final boolean _tmpAuftragBeenden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuftragBeenden);
        // Decodes the stored flag with != 0.
        _tmpAuftragBeenden = _tmp != 0;
        _item.setAuftragBeenden(_tmpAuftragBeenden);
        final boolean _tmpAuftragStonieren;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAuftragStonieren);
        _tmpAuftragStonieren = _tmp_1 != 0;
        _item.setAuftragStonieren(_tmpAuftragStonieren);
        // Each matching row produces exactly one Job in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor even if a column lookup threw.
      _cursor.close();
      // Hands the one-argument query object back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Returns the jobs whose LizenzKundennummer equals the argument and whose DispoStatus is 3.
  // countByOwner counts exactly these rows.
  @Override
  public List<Job> findByStatus(String liz) {
    // Equality on LizenzKundennummer and on DispoStatus 3. Example: with rows (L1, 3), (L1, 1) and
    // (L2, 3), the argument L1 returns one Job.
    final String _sql = "SELECT * FROM DispoAuftrag WHERE LizenzKundennummer = ? AND DispoStatus == 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and the result is empty because the equality test is never true
    // for NULL.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered SELECT synchronously. Only status 3 rows of the given LizenzKundennummer
    // reach the loop.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once by name. A column absent from the table makes the call
      // throw before any Job is built.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEingegangen = CursorUtil.getColumnIndexOrThrow(_cursor, "Eingegangen");
      final int _cursorIndexOfAuftragsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfAnrufer = CursorUtil.getColumnIndexOrThrow(_cursor, "Anrufer");
      final int _cursorIndexOfAuftragsGrund = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrund");
      final int _cursorIndexOfAuftragsGrundId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsGrundId");
      final int _cursorIndexOfEinsatzortKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortKomplett");
      final int _cursorIndexOfEinsatzortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLat");
      final int _cursorIndexOfEinsatzortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLong");
      final int _cursorIndexOfEinsatzortName = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortName");
      final int _cursorIndexOfEinsatzortStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStraße");
      final int _cursorIndexOfEinsatzortHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortHausnummer");
      final int _cursorIndexOfEinsatzortPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortPostleitzahl");
      final int _cursorIndexOfEinsatzortStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStadt");
      final int _cursorIndexOfEinsatzortBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortBundesland");
      final int _cursorIndexOfEinsatzortLand = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLand");
      final int _cursorIndexOfEinsatzortLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLandCode");
      final int _cursorIndexOfZielLat = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLat");
      final int _cursorIndexOfZielLong = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLong");
      final int _cursorIndexOfZielAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielAdresseKomplett");
      final int _cursorIndexOfZielName = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielName");
      final int _cursorIndexOfZielStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStraße");
      final int _cursorIndexOfZielHausnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielHausnummer");
      final int _cursorIndexOfZielPostleitzahl = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielPostleitzahl");
      final int _cursorIndexOfZielStadt = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStadt");
      final int _cursorIndexOfZielBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielBundesland");
      final int _cursorIndexOfZielLand = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLand");
      final int _cursorIndexOfZielLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLandCode");
      final int _cursorIndexOfFahrzeugHersteller = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugModell = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugModell");
      final int _cursorIndexOfFahrzeugArt = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugArt");
      final int _cursorIndexOfFahrzeugKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfAuftraggeber = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftraggeber");
      final int _cursorIndexOfAuftraggeberId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftraggeberId");
      final int _cursorIndexOfHavaristVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristVorname");
      final int _cursorIndexOfHavaristNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristNachname");
      final int _cursorIndexOfHavaristMitgliedsnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsnummer");
      final int _cursorIndexOfHavaristMitgliedsTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristMitgliedsTyp");
      final int _cursorIndexOfHavaristTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HavaristTelefonnummer");
      final int _cursorIndexOfFahrer = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrer");
      final int _cursorIndexOfFahrerId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerId");
      final int _cursorIndexOfEinsatzfahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzfahrzeug");
      final int _cursorIndexOfEinsatzfahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzfahrzeugId");
      final int _cursorIndexOfTermin = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
      final int _cursorIndexOfBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
      final int _cursorIndexOfBeschreibungNeu = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung_Neu");
      final int _cursorIndexOfPortaBeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaBeschreibung");
      final int _cursorIndexOfSchaden = CursorUtil.getColumnIndexOrThrow(_cursor, "Schaden");
      final int _cursorIndexOfStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "Standort");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "AID");
      final int _cursorIndexOfFahrzeugLaenge = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugLaenge");
      final int _cursorIndexOfFahrzeugBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugBreite");
      final int _cursorIndexOfFahrzeugHoehe = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHoehe");
      final int _cursorIndexOfFahrzeugGesamtGewicht = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugGesamtGewicht");
      final int _cursorIndexOfFahrzeugFin = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugFin");
      final int _cursorIndexOfPersonen = CursorUtil.getColumnIndexOrThrow(_cursor, "Personen");
      final int _cursorIndexOfDispoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStatus");
      final int _cursorIndexOfLizenzKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "LizenzKundennummer");
      final int _cursorIndexOfFahrerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStatus");
      final int _cursorIndexOfAnkunftEinsatzort = CursorUtil.getColumnIndexOrThrow(_cursor, "AnkunftEinsatzort");
      final int _cursorIndexOfDispoStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoStandort");
      final int _cursorIndexOfFreigabeFestpreis = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeFestpreis");
      final int _cursorIndexOfFreigabeTransportKm = CursorUtil.getColumnIndexOrThrow(_cursor, "FreigabeTransportKM");
      final int _cursorIndexOfFahrerStandort = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandort");
      final int _cursorIndexOfFahrerStandortLat = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLat");
      final int _cursorIndexOfFahrerStandortLong = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerStandortLong");
      final int _cursorIndexOfAuftragBeenden = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragBeenden");
      final int _cursorIndexOfAuftragStonieren = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragStonieren");
      // Pre-sized to the number of status 3 rows found.
      final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Job _item;
        _item = new Job();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpEingegangen;
        _tmpEingegangen = _cursor.getLong(_cursorIndexOfEingegangen);
        _item.setEingegangen(_tmpEingegangen);
        final String _tmpAuftragsnummer;
        if (_cursor.isNull(_cursorIndexOfAuftragsnummer)) {
          _tmpAuftragsnummer = null;
        } else {
          _tmpAuftragsnummer = _cursor.getString(_cursorIndexOfAuftragsnummer);
        }
        _item.setAuftragsnummer(_tmpAuftragsnummer);
        final String _tmpAnrufer;
        if (_cursor.isNull(_cursorIndexOfAnrufer)) {
          _tmpAnrufer = null;
        } else {
          _tmpAnrufer = _cursor.getString(_cursorIndexOfAnrufer);
        }
        _item.setAnrufer(_tmpAnrufer);
        final String _tmpAuftragsGrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrund)) {
          _tmpAuftragsGrund = null;
        } else {
          _tmpAuftragsGrund = _cursor.getString(_cursorIndexOfAuftragsGrund);
        }
        _item.setAuftragsGrund(_tmpAuftragsGrund);
        final String _tmpAuftragsGrundId;
        if (_cursor.isNull(_cursorIndexOfAuftragsGrundId)) {
          _tmpAuftragsGrundId = null;
        } else {
          _tmpAuftragsGrundId = _cursor.getString(_cursorIndexOfAuftragsGrundId);
        }
        _item.setAuftragsGrundId(_tmpAuftragsGrundId);
        final String _tmpEinsatzortKomplett;
        if (_cursor.isNull(_cursorIndexOfEinsatzortKomplett)) {
          _tmpEinsatzortKomplett = null;
        } else {
          _tmpEinsatzortKomplett = _cursor.getString(_cursorIndexOfEinsatzortKomplett);
        }
        _item.setEinsatzortKomplett(_tmpEinsatzortKomplett);
        final String _tmpEinsatzortLat;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLat)) {
          _tmpEinsatzortLat = null;
        } else {
          _tmpEinsatzortLat = _cursor.getString(_cursorIndexOfEinsatzortLat);
        }
        _item.setEinsatzortLat(_tmpEinsatzortLat);
        final String _tmpEinsatzortLong;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLong)) {
          _tmpEinsatzortLong = null;
        } else {
          _tmpEinsatzortLong = _cursor.getString(_cursorIndexOfEinsatzortLong);
        }
        _item.setEinsatzortLong(_tmpEinsatzortLong);
        final String _tmpEinsatzortName;
        if (_cursor.isNull(_cursorIndexOfEinsatzortName)) {
          _tmpEinsatzortName = null;
        } else {
          _tmpEinsatzortName = _cursor.getString(_cursorIndexOfEinsatzortName);
        }
        _item.setEinsatzortName(_tmpEinsatzortName);
        final String _tmpEinsatzortStrasse;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStrasse)) {
          _tmpEinsatzortStrasse = null;
        } else {
          _tmpEinsatzortStrasse = _cursor.getString(_cursorIndexOfEinsatzortStrasse);
        }
        _item.setEinsatzortStrasse(_tmpEinsatzortStrasse);
        final String _tmpEinsatzortHausnummer;
        if (_cursor.isNull(_cursorIndexOfEinsatzortHausnummer)) {
          _tmpEinsatzortHausnummer = null;
        } else {
          _tmpEinsatzortHausnummer = _cursor.getString(_cursorIndexOfEinsatzortHausnummer);
        }
        _item.setEinsatzortHausnummer(_tmpEinsatzortHausnummer);
        final String _tmpEinsatzortPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfEinsatzortPostleitzahl)) {
          _tmpEinsatzortPostleitzahl = null;
        } else {
          _tmpEinsatzortPostleitzahl = _cursor.getString(_cursorIndexOfEinsatzortPostleitzahl);
        }
        _item.setEinsatzortPostleitzahl(_tmpEinsatzortPostleitzahl);
        final String _tmpEinsatzortStadt;
        if (_cursor.isNull(_cursorIndexOfEinsatzortStadt)) {
          _tmpEinsatzortStadt = null;
        } else {
          _tmpEinsatzortStadt = _cursor.getString(_cursorIndexOfEinsatzortStadt);
        }
        _item.setEinsatzortStadt(_tmpEinsatzortStadt);
        final String _tmpEinsatzortBundesland;
        if (_cursor.isNull(_cursorIndexOfEinsatzortBundesland)) {
          _tmpEinsatzortBundesland = null;
        } else {
          _tmpEinsatzortBundesland = _cursor.getString(_cursorIndexOfEinsatzortBundesland);
        }
        _item.setEinsatzortBundesland(_tmpEinsatzortBundesland);
        final String _tmpEinsatzortLand;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLand)) {
          _tmpEinsatzortLand = null;
        } else {
          _tmpEinsatzortLand = _cursor.getString(_cursorIndexOfEinsatzortLand);
        }
        _item.setEinsatzortLand(_tmpEinsatzortLand);
        final String _tmpEinsatzortLandCode;
        if (_cursor.isNull(_cursorIndexOfEinsatzortLandCode)) {
          _tmpEinsatzortLandCode = null;
        } else {
          _tmpEinsatzortLandCode = _cursor.getString(_cursorIndexOfEinsatzortLandCode);
        }
        _item.setEinsatzortLandCode(_tmpEinsatzortLandCode);
        final String _tmpZielLat;
        if (_cursor.isNull(_cursorIndexOfZielLat)) {
          _tmpZielLat = null;
        } else {
          _tmpZielLat = _cursor.getString(_cursorIndexOfZielLat);
        }
        _item.setZielLat(_tmpZielLat);
        final String _tmpZielLong;
        if (_cursor.isNull(_cursorIndexOfZielLong)) {
          _tmpZielLong = null;
        } else {
          _tmpZielLong = _cursor.getString(_cursorIndexOfZielLong);
        }
        _item.setZielLong(_tmpZielLong);
        final String _tmpZielAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfZielAdresseKomplett)) {
          _tmpZielAdresseKomplett = null;
        } else {
          _tmpZielAdresseKomplett = _cursor.getString(_cursorIndexOfZielAdresseKomplett);
        }
        _item.setZielAdresseKomplett(_tmpZielAdresseKomplett);
        final String _tmpZielName;
        if (_cursor.isNull(_cursorIndexOfZielName)) {
          _tmpZielName = null;
        } else {
          _tmpZielName = _cursor.getString(_cursorIndexOfZielName);
        }
        _item.setZielName(_tmpZielName);
        final String _tmpZielStrasse;
        if (_cursor.isNull(_cursorIndexOfZielStrasse)) {
          _tmpZielStrasse = null;
        } else {
          _tmpZielStrasse = _cursor.getString(_cursorIndexOfZielStrasse);
        }
        _item.setZielStrasse(_tmpZielStrasse);
        final String _tmpZielHausnummer;
        if (_cursor.isNull(_cursorIndexOfZielHausnummer)) {
          _tmpZielHausnummer = null;
        } else {
          _tmpZielHausnummer = _cursor.getString(_cursorIndexOfZielHausnummer);
        }
        _item.setZielHausnummer(_tmpZielHausnummer);
        final String _tmpZielPostleitzahl;
        if (_cursor.isNull(_cursorIndexOfZielPostleitzahl)) {
          _tmpZielPostleitzahl = null;
        } else {
          _tmpZielPostleitzahl = _cursor.getString(_cursorIndexOfZielPostleitzahl);
        }
        _item.setZielPostleitzahl(_tmpZielPostleitzahl);
        final String _tmpZielStadt;
        if (_cursor.isNull(_cursorIndexOfZielStadt)) {
          _tmpZielStadt = null;
        } else {
          _tmpZielStadt = _cursor.getString(_cursorIndexOfZielStadt);
        }
        _item.setZielStadt(_tmpZielStadt);
        final String _tmpZielBundesland;
        if (_cursor.isNull(_cursorIndexOfZielBundesland)) {
          _tmpZielBundesland = null;
        } else {
          _tmpZielBundesland = _cursor.getString(_cursorIndexOfZielBundesland);
        }
        _item.setZielBundesland(_tmpZielBundesland);
        final String _tmpZielLand;
        if (_cursor.isNull(_cursorIndexOfZielLand)) {
          _tmpZielLand = null;
        } else {
          _tmpZielLand = _cursor.getString(_cursorIndexOfZielLand);
        }
        _item.setZielLand(_tmpZielLand);
        final String _tmpZielLandCode;
        if (_cursor.isNull(_cursorIndexOfZielLandCode)) {
          _tmpZielLandCode = null;
        } else {
          _tmpZielLandCode = _cursor.getString(_cursorIndexOfZielLandCode);
        }
        _item.setZielLandCode(_tmpZielLandCode);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugModell;
        if (_cursor.isNull(_cursorIndexOfFahrzeugModell)) {
          _tmpFahrzeugModell = null;
        } else {
          _tmpFahrzeugModell = _cursor.getString(_cursorIndexOfFahrzeugModell);
        }
        _item.setFahrzeugModell(_tmpFahrzeugModell);
        final String _tmpFahrzeugArt;
        if (_cursor.isNull(_cursorIndexOfFahrzeugArt)) {
          _tmpFahrzeugArt = null;
        } else {
          _tmpFahrzeugArt = _cursor.getString(_cursorIndexOfFahrzeugArt);
        }
        _item.setFahrzeugArt(_tmpFahrzeugArt);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpAuftraggeber;
        if (_cursor.isNull(_cursorIndexOfAuftraggeber)) {
          _tmpAuftraggeber = null;
        } else {
          _tmpAuftraggeber = _cursor.getString(_cursorIndexOfAuftraggeber);
        }
        _item.setAuftraggeber(_tmpAuftraggeber);
        final String _tmpAuftraggeberId;
        if (_cursor.isNull(_cursorIndexOfAuftraggeberId)) {
          _tmpAuftraggeberId = null;
        } else {
          _tmpAuftraggeberId = _cursor.getString(_cursorIndexOfAuftraggeberId);
        }
        _item.setAuftraggeberId(_tmpAuftraggeberId);
        final String _tmpHavaristVorname;
        if (_cursor.isNull(_cursorIndexOfHavaristVorname)) {
          _tmpHavaristVorname = null;
        } else {
          _tmpHavaristVorname = _cursor.getString(_cursorIndexOfHavaristVorname);
        }
        _item.setHavaristVorname(_tmpHavaristVorname);
        final String _tmpHavaristNachname;
        if (_cursor.isNull(_cursorIndexOfHavaristNachname)) {
          _tmpHavaristNachname = null;
        } else {
          _tmpHavaristNachname = _cursor.getString(_cursorIndexOfHavaristNachname);
        }
        _item.setHavaristNachname(_tmpHavaristNachname);
        final String _tmpHavaristMitgliedsnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsnummer)) {
          _tmpHavaristMitgliedsnummer = null;
        } else {
          _tmpHavaristMitgliedsnummer = _cursor.getString(_cursorIndexOfHavaristMitgliedsnummer);
        }
        _item.setHavaristMitgliedsnummer(_tmpHavaristMitgliedsnummer);
        final String _tmpHavaristMitgliedsTyp;
        if (_cursor.isNull(_cursorIndexOfHavaristMitgliedsTyp)) {
          _tmpHavaristMitgliedsTyp = null;
        } else {
          _tmpHavaristMitgliedsTyp = _cursor.getString(_cursorIndexOfHavaristMitgliedsTyp);
        }
        _item.setHavaristMitgliedsTyp(_tmpHavaristMitgliedsTyp);
        final String _tmpHavaristTelefonnummer;
        if (_cursor.isNull(_cursorIndexOfHavaristTelefonnummer)) {
          _tmpHavaristTelefonnummer = null;
        } else {
          _tmpHavaristTelefonnummer = _cursor.getString(_cursorIndexOfHavaristTelefonnummer);
        }
        _item.setHavaristTelefonnummer(_tmpHavaristTelefonnummer);
        final String _tmpFahrer;
        if (_cursor.isNull(_cursorIndexOfFahrer)) {
          _tmpFahrer = null;
        } else {
          _tmpFahrer = _cursor.getString(_cursorIndexOfFahrer);
        }
        _item.setFahrer(_tmpFahrer);
        final String _tmpFahrerId;
        if (_cursor.isNull(_cursorIndexOfFahrerId)) {
          _tmpFahrerId = null;
        } else {
          _tmpFahrerId = _cursor.getString(_cursorIndexOfFahrerId);
        }
        _item.setFahrerId(_tmpFahrerId);
        final String _tmpEinsatzfahrzeug;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeug)) {
          _tmpEinsatzfahrzeug = null;
        } else {
          _tmpEinsatzfahrzeug = _cursor.getString(_cursorIndexOfEinsatzfahrzeug);
        }
        _item.setEinsatzfahrzeug(_tmpEinsatzfahrzeug);
        final String _tmpEinsatzfahrzeugId;
        if (_cursor.isNull(_cursorIndexOfEinsatzfahrzeugId)) {
          _tmpEinsatzfahrzeugId = null;
        } else {
          _tmpEinsatzfahrzeugId = _cursor.getString(_cursorIndexOfEinsatzfahrzeugId);
        }
        _item.setEinsatzfahrzeugId(_tmpEinsatzfahrzeugId);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        final String _tmpBeschreibung;
        if (_cursor.isNull(_cursorIndexOfBeschreibung)) {
          _tmpBeschreibung = null;
        } else {
          _tmpBeschreibung = _cursor.getString(_cursorIndexOfBeschreibung);
        }
        _item.setBeschreibung(_tmpBeschreibung);
        final String _tmpBeschreibungNeu;
        if (_cursor.isNull(_cursorIndexOfBeschreibungNeu)) {
          _tmpBeschreibungNeu = null;
        } else {
          _tmpBeschreibungNeu = _cursor.getString(_cursorIndexOfBeschreibungNeu);
        }
        _item.setBeschreibungNeu(_tmpBeschreibungNeu);
        final String _tmpPortaBeschreibung;
        if (_cursor.isNull(_cursorIndexOfPortaBeschreibung)) {
          _tmpPortaBeschreibung = null;
        } else {
          _tmpPortaBeschreibung = _cursor.getString(_cursorIndexOfPortaBeschreibung);
        }
        _item.setPortaBeschreibung(_tmpPortaBeschreibung);
        final String _tmpSchaden;
        if (_cursor.isNull(_cursorIndexOfSchaden)) {
          _tmpSchaden = null;
        } else {
          _tmpSchaden = _cursor.getString(_cursorIndexOfSchaden);
        }
        _item.setSchaden(_tmpSchaden);
        final String _tmpStandort;
        if (_cursor.isNull(_cursorIndexOfStandort)) {
          _tmpStandort = null;
        } else {
          _tmpStandort = _cursor.getString(_cursorIndexOfStandort);
        }
        _item.setStandort(_tmpStandort);
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpFahrzeugLaenge;
        if (_cursor.isNull(_cursorIndexOfFahrzeugLaenge)) {
          _tmpFahrzeugLaenge = null;
        } else {
          _tmpFahrzeugLaenge = _cursor.getString(_cursorIndexOfFahrzeugLaenge);
        }
        _item.setFahrzeugLaenge(_tmpFahrzeugLaenge);
        final String _tmpFahrzeugBreite;
        if (_cursor.isNull(_cursorIndexOfFahrzeugBreite)) {
          _tmpFahrzeugBreite = null;
        } else {
          _tmpFahrzeugBreite = _cursor.getString(_cursorIndexOfFahrzeugBreite);
        }
        _item.setFahrzeugBreite(_tmpFahrzeugBreite);
        final String _tmpFahrzeugHoehe;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHoehe)) {
          _tmpFahrzeugHoehe = null;
        } else {
          _tmpFahrzeugHoehe = _cursor.getString(_cursorIndexOfFahrzeugHoehe);
        }
        _item.setFahrzeugHoehe(_tmpFahrzeugHoehe);
        final String _tmpFahrzeugGesamtGewicht;
        if (_cursor.isNull(_cursorIndexOfFahrzeugGesamtGewicht)) {
          _tmpFahrzeugGesamtGewicht = null;
        } else {
          _tmpFahrzeugGesamtGewicht = _cursor.getString(_cursorIndexOfFahrzeugGesamtGewicht);
        }
        _item.setFahrzeugGesamtGewicht(_tmpFahrzeugGesamtGewicht);
        final String _tmpFahrzeugFin;
        if (_cursor.isNull(_cursorIndexOfFahrzeugFin)) {
          _tmpFahrzeugFin = null;
        } else {
          _tmpFahrzeugFin = _cursor.getString(_cursorIndexOfFahrzeugFin);
        }
        _item.setFahrzeugFin(_tmpFahrzeugFin);
        final String _tmpPersonen;
        if (_cursor.isNull(_cursorIndexOfPersonen)) {
          _tmpPersonen = null;
        } else {
          _tmpPersonen = _cursor.getString(_cursorIndexOfPersonen);
        }
        _item.setPersonen(_tmpPersonen);
        final int _tmpDispoStatus;
        // For rows returned here the value is always 3.
        _tmpDispoStatus = _cursor.getInt(_cursorIndexOfDispoStatus);
        _item.setDispoStatus(_tmpDispoStatus);
        final String _tmpLizenzKundennummer;
        if (_cursor.isNull(_cursorIndexOfLizenzKundennummer)) {
          _tmpLizenzKundennummer = null;
        } else {
          _tmpLizenzKundennummer = _cursor.getString(_cursorIndexOfLizenzKundennummer);
        }
        _item.setLizenzKundennummer(_tmpLizenzKundennummer);
        final String _tmpFahrerStatus;
        if (_cursor.isNull(_cursorIndexOfFahrerStatus)) {
          _tmpFahrerStatus = null;
        } else {
          _tmpFahrerStatus = _cursor.getString(_cursorIndexOfFahrerStatus);
        }
        _item.setFahrerStatus(_tmpFahrerStatus);
        final String _tmpAnkunftEinsatzort;
        if (_cursor.isNull(_cursorIndexOfAnkunftEinsatzort)) {
          _tmpAnkunftEinsatzort = null;
        } else {
          _tmpAnkunftEinsatzort = _cursor.getString(_cursorIndexOfAnkunftEinsatzort);
        }
        _item.setAnkunftEinsatzort(_tmpAnkunftEinsatzort);
        final String _tmpDispoStandort;
        if (_cursor.isNull(_cursorIndexOfDispoStandort)) {
          _tmpDispoStandort = null;
        } else {
          _tmpDispoStandort = _cursor.getString(_cursorIndexOfDispoStandort);
        }
        _item.setDispoStandort(_tmpDispoStandort);
        final String _tmpFreigabeFestpreis;
        if (_cursor.isNull(_cursorIndexOfFreigabeFestpreis)) {
          _tmpFreigabeFestpreis = null;
        } else {
          _tmpFreigabeFestpreis = _cursor.getString(_cursorIndexOfFreigabeFestpreis);
        }
        _item.setFreigabeFestpreis(_tmpFreigabeFestpreis);
        final String _tmpFreigabeTransportKm;
        if (_cursor.isNull(_cursorIndexOfFreigabeTransportKm)) {
          _tmpFreigabeTransportKm = null;
        } else {
          _tmpFreigabeTransportKm = _cursor.getString(_cursorIndexOfFreigabeTransportKm);
        }
        _item.setFreigabeTransportKm(_tmpFreigabeTransportKm);
        final String _tmpFahrerStandort;
        if (_cursor.isNull(_cursorIndexOfFahrerStandort)) {
          _tmpFahrerStandort = null;
        } else {
          _tmpFahrerStandort = _cursor.getString(_cursorIndexOfFahrerStandort);
        }
        _item.setFahrerStandort(_tmpFahrerStandort);
        final String _tmpFahrerStandortLat;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLat)) {
          _tmpFahrerStandortLat = null;
        } else {
          _tmpFahrerStandortLat = _cursor.getString(_cursorIndexOfFahrerStandortLat);
        }
        _item.setFahrerStandortLat(_tmpFahrerStandortLat);
        final String _tmpFahrerStandortLong;
        if (_cursor.isNull(_cursorIndexOfFahrerStandortLong)) {
          _tmpFahrerStandortLong = null;
        } else {
          _tmpFahrerStandortLong = _cursor.getString(_cursorIndexOfFahrerStandortLong);
        }
        _item.setFahrerStandortLong(_tmpFahrerStandortLong);
        final boolean _tmpAuftragBeenden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuftragBeenden);
        // The stored integer becomes true when non-zero.
        _tmpAuftragBeenden = _tmp != 0;
        _item.setAuftragBeenden(_tmpAuftragBeenden);
        final boolean _tmpAuftragStonieren;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAuftragStonieren);
        _tmpAuftragStonieren = _tmp_1 != 0;
        _item.setAuftragStonieren(_tmpAuftragStonieren);
        _result.add(_item);
      }
      // Returned after the loop, possibly empty.
      return _result;
    } finally {
      // Cursor closed, then the query released, in that order, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every DispoBild whose ScanId equals the argument, in cursor order. No match, or a null
  // argument that binds NULL, gives an empty list.
  @Override
  public List<DispoBild> findByType(String scanId) {
    // Matches on ScanId only. Aufnr, the other text key of a picture, is used by findByGroup
    // instead.
    final String _sql = "SELECT * FROM DispoBild WHERE ScanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds NULL for a null scanId, and since ScanId = NULL never holds, no picture is returned.
    if (scanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scanId);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read of the picture table. The cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves the seven DispoBild columns by name once. They must match the names in the insert
      // SQL, with uid first and Hash last.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanId");
      final int _cursorIndexOfAufnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufnr");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfErstellerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ErstellerName");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "Hash");
      // Sized from the row count, so one ScanId shared by several pictures yields one entry for
      // each.
      final List<DispoBild> _result = new ArrayList<DispoBild>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DispoBild _item;
        _item = new DispoBild();
        final int _tmpUid;
        // uid read as an int, without an isNull check. A row stored with NULL uid through nullif
        // is read without special handling.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpScanId;
        // Text fields check isNull first, so a stored NULL is set on the DispoBild as an explicit
        // null.
        if (_cursor.isNull(_cursorIndexOfScanId)) {
          _tmpScanId = null;
        } else {
          _tmpScanId = _cursor.getString(_cursorIndexOfScanId);
        }
        _item.setScanId(_tmpScanId);
        final String _tmpAufnr;
        if (_cursor.isNull(_cursorIndexOfAufnr)) {
          _tmpAufnr = null;
        } else {
          _tmpAufnr = _cursor.getString(_cursorIndexOfAufnr);
        }
        _item.setAufnr(_tmpAufnr);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpDatum;
        // Datum is read with getLong and no null check, matching the bindLong the insert binder
        // uses for position 5.
        _tmpDatum = _cursor.getLong(_cursorIndexOfDatum);
        _item.setDatum(_tmpDatum);
        final String _tmpErstellerName;
        if (_cursor.isNull(_cursorIndexOfErstellerName)) {
          _tmpErstellerName = null;
        } else {
          _tmpErstellerName = _cursor.getString(_cursorIndexOfErstellerName);
        }
        _item.setErstellerName(_tmpErstellerName);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        // One DispoBild is added for each cursor row, after all seven columns are copied.
        _result.add(_item);
      }
      // Returned from inside the try; the finally block still runs before the caller receives the
      // list.
      return _result;
    } finally {
      // Closes the cursor, then releases the query, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every DispoBild whose Aufnr equals the argument, in cursor order. A null argument or
  // an unknown Aufnr yields an empty list.
  @Override
  public List<DispoBild> findByGroup(String auftragsNummer) {
    // Matches pictures on Aufnr, the value bindBild writes at position 3.
    final String _sql = "SELECT * FROM DispoBild WHERE Aufnr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, so the equality never matches and the list is empty.
    if (auftragsNummer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auftragsNummer);
    }
    __db.assertNotSuspendingTransaction();
    // Synchronous query of the picture table. Pictures with a NULL Aufnr can never be returned by
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes looked up by name before iterating, in the same order as in findByType.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanId");
      final int _cursorIndexOfAufnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufnr");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfErstellerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ErstellerName");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "Hash");
      // One list entry for each picture sharing the given Aufnr.
      final List<DispoBild> _result = new ArrayList<DispoBild>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DispoBild _item;
        _item = new DispoBild();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpScanId;
        if (_cursor.isNull(_cursorIndexOfScanId)) {
          _tmpScanId = null;
        } else {
          _tmpScanId = _cursor.getString(_cursorIndexOfScanId);
        }
        _item.setScanId(_tmpScanId);
        final String _tmpAufnr;
        if (_cursor.isNull(_cursorIndexOfAufnr)) {
          _tmpAufnr = null;
        } else {
          _tmpAufnr = _cursor.getString(_cursorIndexOfAufnr);
        }
        _item.setAufnr(_tmpAufnr);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpDatum;
        // Datum read as a long with no null branch.
        _tmpDatum = _cursor.getLong(_cursorIndexOfDatum);
        _item.setDatum(_tmpDatum);
        final String _tmpErstellerName;
        if (_cursor.isNull(_cursorIndexOfErstellerName)) {
          _tmpErstellerName = null;
        } else {
          _tmpErstellerName = _cursor.getString(_cursorIndexOfErstellerName);
        }
        _item.setErstellerName(_tmpErstellerName);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        _result.add(_item);
      }
      // May be empty. It is never null.
      return _result;
    } finally {
      // Releases the cursor before the pooled query on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the jobs whose LizenzKundennummer equals the argument and whose DispoStatus is 1, the
  // same rows findByDate returns, without building any Job objects.
  @Override
  public int countByKey(String liz) {
    // COUNT(LizenzKundennummer) counts non-null values. Since the WHERE clause requires that
    // column to equal the argument, every matched row is non-null, so the result is the number of
    // matched rows. Example: rows (L1, 1), (L1, 1) and (L1, 2) with the argument L1 give 2.
    final String _sql = "SELECT Count(LizenzKundennummer) FROM DispoAuftrag WHERE LizenzKundennummer = ? AND DispoStatus == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. No row satisfies the equality, so the count is 0.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the aggregate synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, so moveToFirst succeeds whenever the
      // query runs. The else branch returns 0 if the cursor is empty anyway.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the COUNT value.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor and query are released before the count reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the jobs with the given LizenzKundennummer and DispoStatus 3, matching the size of the
  // list findByStatus returns for the same argument.
  @Override
  public int countByOwner(String liz) {
    // Same COUNT over a non-null equality filter as countByKey, but with status 3. Example: rows
    // (L1, 3), (L2, 3) and (L1, 1) with the argument L1 give 1.
    final String _sql = "SELECT Count(LizenzKundennummer) FROM DispoAuftrag WHERE LizenzKundennummer = ? AND DispoStatus == 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and yields a count of 0.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single aggregate row is read from column 0. An empty cursor falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including an exception thrown while reading the count.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the jobs with the given LizenzKundennummer and DispoStatus 2, matching the size of
  // findByLizenzWithStatus2's list for the same argument.
  @Override
  public int countByGroup(String liz) {
    // Counts status 2 rows. Example: rows (L1, 2), (L1, 2) and (L1, 0) with the argument L1 give
    // 2; the status 0 row is one that clearItems would keep.
    final String _sql = "SELECT Count(LizenzKundennummer) FROM DispoAuftrag WHERE LizenzKundennummer = ? AND DispoStatus == 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, so the count is 0.
    if (liz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liz);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The one aggregate row is expected here; the fallback to 0 covers a cursor without rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query, as in every read method here.
      _cursor.close();
      _statement.release();
    }
  }
}
