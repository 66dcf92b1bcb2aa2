package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.ReportRecord;
import f0.h_2;
import f0.i_2;
import f0.q_2;
import f0.t_2;
import f0.w_2;
import j0.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of the PortaAlarm table as ReportRecord objects. Its ten columns run uid,
 * Aid, PartnerNr, Auftragsgrund, FahrzeugHersteller, FahrzeugKennzeichen, Einsatzort, Abladeort,
 * Prio, Termin, and binding indices 1 to 10 follow that order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortaAlarmDaoImpl implements DB_PortaAlarm_Database.PortaAlarmDao {
  private final q_2 __db;

  private final i_2<ReportRecord> __insertionAdapterOfPortaAlarm;

  private final h_2<ReportRecord> __deletionAdapterOfPortaAlarm;

  private final h_2<ReportRecord> __updateAdapterOfPortaAlarm;

  private final w_2 __preparedStmtOfDeleteAll;

  private final w_2 __preparedStmtOfDeleteByAid;

  public PortaAlarmDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortaAlarm = new i_2<ReportRecord>(__db) {
      @Override
      protected String e() {
        // nullif turns a uid of 0 into NULL, so such a record gets no explicit key. A nonzero uid
        // that already exists makes OR ABORT fail the insert.
        return "INSERT OR ABORT INTO `PortaAlarm` (`uid`,`Aid`,`PartnerNr`,`Auftragsgrund`,`FahrzeugHersteller`,`FahrzeugKennzeichen`,`Einsatzort`,`Abladeort`,`Prio`,`Termin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 stmt, ReportRecord value) {
        stmt.d0(1, value.getUid());
        if (value.getAid() == null) {
          stmt.G(2);
        } else {
          stmt.w(2, value.getAid());
        }
        if (value.getPartnerNr() == null) {
          stmt.G(3);
        } else {
          stmt.w(3, value.getPartnerNr());
        }
        if (value.getAuftragsgrund() == null) {
          stmt.G(4);
        } else {
          stmt.w(4, value.getAuftragsgrund());
        }
        if (value.getFahrzeugHersteller() == null) {
          stmt.G(5);
        } else {
          stmt.w(5, value.getFahrzeugHersteller());
        }
        if (value.getFahrzeugKennzeichen() == null) {
          stmt.G(6);
        } else {
          stmt.w(6, value.getFahrzeugKennzeichen());
        }
        if (value.getEinsatzort() == null) {
          stmt.G(7);
        } else {
          stmt.w(7, value.getEinsatzort());
        }
        if (value.getAbladeort() == null) {
          stmt.G(8);
        } else {
          stmt.w(8, value.getAbladeort());
        }
        // Prio and Termin have no null branch and are always bound with a value.
        stmt.d0(9, value.getPrio());
        stmt.d0(10, value.getTermin());
      }
    };
    this.__deletionAdapterOfPortaAlarm = new h_2<ReportRecord>(__db) {
      @Override
      protected String e() {
        // Only uid is bound, so the other fields of the passed record play no part. A uid that
        // matches no row deletes nothing.
        return "DELETE FROM `PortaAlarm` WHERE `uid` = ?";
      }

      @Override
      protected void i(k_2 stmt, ReportRecord value) {
        stmt.d0(1, value.getUid());
      }
    };
    this.__updateAdapterOfPortaAlarm = new h_2<ReportRecord>(__db) {
      @Override
      protected String e() {
        // Eleven placeholders: 1 to 10 are the SET values and 11 is the WHERE uid. Index 1 and
        // index 11 both come from getUid(), so the row keeps its key.
        return "UPDATE OR ABORT `PortaAlarm` SET `uid` = ?,`Aid` = ?,`PartnerNr` = ?,`Auftragsgrund` = ?,`FahrzeugHersteller` = ?,`FahrzeugKennzeichen` = ?,`Einsatzort` = ?,`Abladeort` = ?,`Prio` = ?,`Termin` = ? WHERE `uid` = ?";
      }

      @Override
      protected void i(k_2 stmt, ReportRecord value) {
        stmt.d0(1, value.getUid());
        if (value.getAid() == null) {
          stmt.G(2);
        } else {
          stmt.w(2, value.getAid());
        }
        if (value.getPartnerNr() == null) {
          stmt.G(3);
        } else {
          stmt.w(3, value.getPartnerNr());
        }
        if (value.getAuftragsgrund() == null) {
          stmt.G(4);
        } else {
          stmt.w(4, value.getAuftragsgrund());
        }
        if (value.getFahrzeugHersteller() == null) {
          stmt.G(5);
        } else {
          stmt.w(5, value.getFahrzeugHersteller());
        }
        if (value.getFahrzeugKennzeichen() == null) {
          stmt.G(6);
        } else {
          stmt.w(6, value.getFahrzeugKennzeichen());
        }
        if (value.getEinsatzort() == null) {
          stmt.G(7);
        } else {
          stmt.w(7, value.getEinsatzort());
        }
        if (value.getAbladeort() == null) {
          stmt.G(8);
        } else {
          stmt.w(8, value.getAbladeort());
        }
        stmt.d0(9, value.getPrio());
        stmt.d0(10, value.getTermin());
        stmt.d0(11, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new w_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM PortaAlarm";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAid = new w_2(__db) {
      @Override
      public String e() {
        // SQLite column names are case-insensitive, so the lowercase aid here refers to the Aid
        // column. '=' never matches NULL, so rows with no Aid are never deleted by this statement.
        final String _query = "DELETE FROM PortaAlarm WHERE aid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ReportRecord portaAlarm) {
    __db.d();
    __db.e();
    try {
      // The result is held in a local so it is returned only after A() completes. If A() throws,
      // nothing is returned and i() still runs.
      final long _result = __insertionAdapterOfPortaAlarm.k(portaAlarm);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public void delete(final ReportRecord portaAlarm) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfPortaAlarm.j(portaAlarm);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    // Same shape as the other bulk delete: the statement is handed back in the outer finally,
    // whichever step throws.
    final k_2 _stmt = __preparedStmtOfDeleteAll.b();
    try {
      __db.e();
      try {
        _stmt.A();
        __db.A();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  public void deleteByAid(final String aid) {
    __db.d();
    // The argument is bound before the transaction opens. A null aid matches no row, as noted on
    // the query text.
    final k_2 _stmt = __preparedStmtOfDeleteByAid.b();
    int _argIndex = 1;
    if (aid == null) {
      _stmt.G(_argIndex);
    } else {
      _stmt.w(_argIndex, aid);
    }
    try {
      __db.e();
      try {
        _stmt.A();
        __db.A();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteByAid.h(_stmt);
    }
  }

  @Override
  public List<ReportRecord> getAll() {
    final String _sql = "SELECT * FROM PortaAlarm";
    final t_2 _statement = t_2.f(_sql, 0);
    __db.d();
    final Cursor _cursor = h0.b_2.b(__db, _statement, false, null);
    try {
      // The key column is looked up by its lowercase spelling uid, matching the table's own column
      // list.
      final int _cursorIndexOfUid = h0.a_2.d(_cursor, "uid");
      final int _cursorIndexOfAid = h0.a_2.d(_cursor, "Aid");
      final int _cursorIndexOfPartnerNr = h0.a_2.d(_cursor, "PartnerNr");
      final int _cursorIndexOfAuftragsgrund = h0.a_2.d(_cursor, "Auftragsgrund");
      final int _cursorIndexOfFahrzeugHersteller = h0.a_2.d(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugKennzeichen = h0.a_2.d(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfEinsatzort = h0.a_2.d(_cursor, "Einsatzort");
      final int _cursorIndexOfAbladeort = h0.a_2.d(_cursor, "Abladeort");
      final int _cursorIndexOfPrio = h0.a_2.d(_cursor, "Prio");
      final int _cursorIndexOfTermin = h0.a_2.d(_cursor, "Termin");
      final List<ReportRecord> _result = new ArrayList<ReportRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportRecord _item;
        _item = new ReportRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpPartnerNr;
        if (_cursor.isNull(_cursorIndexOfPartnerNr)) {
          _tmpPartnerNr = null;
        } else {
          _tmpPartnerNr = _cursor.getString(_cursorIndexOfPartnerNr);
        }
        _item.setPartnerNr(_tmpPartnerNr);
        final String _tmpAuftragsgrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsgrund)) {
          _tmpAuftragsgrund = null;
        } else {
          _tmpAuftragsgrund = _cursor.getString(_cursorIndexOfAuftragsgrund);
        }
        _item.setAuftragsgrund(_tmpAuftragsgrund);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpEinsatzort;
        if (_cursor.isNull(_cursorIndexOfEinsatzort)) {
          _tmpEinsatzort = null;
        } else {
          _tmpEinsatzort = _cursor.getString(_cursorIndexOfEinsatzort);
        }
        _item.setEinsatzort(_tmpEinsatzort);
        final String _tmpAbladeort;
        if (_cursor.isNull(_cursorIndexOfAbladeort)) {
          _tmpAbladeort = null;
        } else {
          _tmpAbladeort = _cursor.getString(_cursorIndexOfAbladeort);
        }
        _item.setAbladeort(_tmpAbladeort);
        final int _tmpPrio;
        // Prio is read as an int and Termin as a long. An int read for Termin could not hold
        // values beyond the int range.
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _item.setPrio(_tmpPrio);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a row read throws, so the cursor is closed on every exit.
      _cursor.close();
      _statement.i();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
