package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.RecurringJob;

import f0.h_2;
import f0.i_2;
import f0.q_2;
import f0.t_2;
import f0.w_2;

import h0.a_2;
import h0.b_2;

import j0.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps rows of the WiederArbeit table to RecurringJob. Binding indices follow the column order in
 * each SQL string.
 */
@SuppressWarnings("unchecked")
public final class WiederArbeitDaoImpl implements DB_Arbeitszeit_Database.WiederArbeitDao {
    private final q_2 __db;

    private final i_2 __insertionAdapterOfWiederArbeit;

    private final h_2 __updateAdapterOfWiederArbeit;

    private final w_2 __preparedStmtOfClearAll;

    public WiederArbeitDaoImpl(q_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfWiederArbeit = new i_2(__db) {
            @Override
            protected String e() {
                // The same rules as the Abtretung insert apply. A uid of 0 is written as NULL
                // through nullif, and a constraint conflict fails the statement instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `WiederArbeit` (`uid`,`Id`,`Name`,`StandortId`,`StandortName`,`Produktiv`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 stmt, Object entity) {
                final RecurringJob value = (RecurringJob) entity;
                stmt.d0(1, value.getUid());
                if (value.getId() == null) {
                    stmt.G(2);
                } else {
                    stmt.w(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.G(3);
                } else {
                    stmt.w(3, value.getName());
                }
                if (value.getStandortId() == null) {
                    stmt.G(4);
                } else {
                    stmt.w(4, value.getStandortId());
                }
                if (value.getStandortName() == null) {
                    stmt.G(5);
                } else {
                    stmt.w(5, value.getStandortName());
                }
                // Produktiv is stored as 1 or 0, and getAll treats any nonzero value as true.
                final int _tmp = value.isProduktiv() ? 1 : 0;
                stmt.d0(6, _tmp);
            }
        };
        this.__updateAdapterOfWiederArbeit = new h_2(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `WiederArbeit` SET `uid` = ?,`Id` = ?,`Name` = ?,`StandortId` = ?,`StandortName` = ?,`Produktiv` = ? WHERE `uid` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object entity) {
                final RecurringJob value = (RecurringJob) entity;
                stmt.d0(1, value.getUid());
                if (value.getId() == null) {
                    stmt.G(2);
                } else {
                    stmt.w(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.G(3);
                } else {
                    stmt.w(3, value.getName());
                }
                if (value.getStandortId() == null) {
                    stmt.G(4);
                } else {
                    stmt.w(4, value.getStandortId());
                }
                if (value.getStandortName() == null) {
                    stmt.G(5);
                } else {
                    stmt.w(5, value.getStandortName());
                }
                final int _tmp = value.isProduktiv() ? 1 : 0;
                stmt.d0(6, _tmp);
                // Position 7 is the WHERE placeholder and must carry the same uid as position 1.
                // If no row has that uid, nothing changes.
                stmt.d0(7, value.getUid());
            }
        };
        this.__preparedStmtOfClearAll = new w_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM WiederArbeit";
                return _query;
            }
        };
    }

    @Override
    public void insert(final RecurringJob wiederArbeit) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfWiederArbeit.j(wiederArbeit);
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.d();
        final k_2 _stmt = this.__preparedStmtOfClearAll.b();
        try {
            this.__db.e();
            try {
                _stmt.A();
                this.__db.A();
            } finally {
                this.__db.i();
            }
        } finally {
            this.__preparedStmtOfClearAll.h(_stmt);
        }
    }

    @Override
    public List getAll() {
        // With no ORDER BY, the list order is not guaranteed. An empty table yields an empty list,
        // never null, and unlike getEmptyList that list can be modified.
        final String _sql = "SELECT * FROM WiederArbeit";
        final t_2 _statement = t_2.f(_sql, 0);
        this.__db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = a_2.d(_cursor, "uid");
            final int _cursorIndexOfId = a_2.d(_cursor, "Id");
            final int _cursorIndexOfName = a_2.d(_cursor, "Name");
            final int _cursorIndexOfStandortId = a_2.d(_cursor, "StandortId");
            final int _cursorIndexOfStandortName = a_2.d(_cursor, "StandortName");
            final int _cursorIndexOfProduktiv = a_2.d(_cursor, "Produktiv");
            // getCount only sets the starting capacity. The list holds exactly the rows the loop
            // visits.
            final List<RecurringJob> _result = new ArrayList<RecurringJob>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecurringJob _item;
                _item = new RecurringJob();
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.setId(null);
                } else {
                    _item.setId(_cursor.getString(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.setName(null);
                } else {
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfStandortId)) {
                    _item.setStandortId(null);
                } else {
                    _item.setStandortId(_cursor.getString(_cursorIndexOfStandortId));
                }
                if (_cursor.isNull(_cursorIndexOfStandortName)) {
                    _item.setStandortName(null);
                } else {
                    _item.setStandortName(_cursor.getString(_cursorIndexOfStandortName));
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProduktiv);
                _item.setProduktiv(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.i();
        }
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
