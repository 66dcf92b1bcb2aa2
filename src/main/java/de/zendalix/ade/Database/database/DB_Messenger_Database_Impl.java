package de.zendalix.ade.Database.database;

import f0.q_2;
import f0.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema setup and schema check for the messenger database. Table names, CREATE statements and
 * expected columns in this class have to be changed together, or opening the database fails the
 * check below.
 */
@SuppressWarnings({"deprecation", "resource"})
public final class DB_Messenger_Database_Impl extends DB_Messenger_Database {
  // Volatile so the unlocked read in getMessengerDao only ever sees a fully built DAO published by
  // another thread.
  private volatile MessengerDao _dao;

  @Override
  public MessengerDao getMessengerDao()
  {
    // Fast path: once the DAO exists, no lock is taken.
    if (this._dao != null) {
      return this._dao;
    }
    MessengerDao tmp;
    synchronized (this) {
      // Checked again under the lock, so two callers racing past the first check still share one
      // DAO instance.
      if (this._dao == null) {
        this._dao = new MessageDao(this);
      }
      // Read back while still holding the lock, so the caller gets the stored instance even when
      // another thread created it.
      tmp = this._dao;
    }
    return tmp;
  }


  @Override
  protected androidx.room.c_2 g()
  {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same three table names as the CREATE statements below; a new table has to be added here
    // as well.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "MessageStore","User","ChatStore");
  }

  // The identity hash written into room_master_table during creation is the same literal passed
  // after the callback. Both must change together whenever any table definition changes.
  @Override
  protected j0.h_2 h(f0.f_2 configuration)
  {final s_2 _openCallback = new s_2(configuration, new s_2.b_2(9){public void a(j0.g_2 _db){_db.v("CREATE TABLE IF NOT EXISTS `MessageStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BesitzerId` TEXT, `SenderId` TEXT, `ReceiverId` TEXT, `PartnerId` TEXT, `Erhalten` INTEGER, `SenderName` TEXT, `Text` TEXT, `Status` TEXT, `FirebaseToken` TEXT)");
_db.v("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MitarbeiterId` TEXT, `FirebaseToken` TEXT, `Vorname` TEXT, `Nachname` TEXT)");
// ChatStore has exactly the same columns as MessageStore but is created and checked on its own, so
// a column change to one is not carried over to the other.
_db.v("CREATE TABLE IF NOT EXISTS `ChatStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BesitzerId` TEXT, `SenderId` TEXT, `ReceiverId` TEXT, `PartnerId` TEXT, `Erhalten` INTEGER, `SenderName` TEXT, `Text` TEXT, `Status` TEXT, `FirebaseToken` TEXT)");
_db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// Row id 42 holds the identity hash; INSERT OR REPLACE keeps a single row no matter how often this
// runs.
_db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1334bb1891ef64adfb377f40fb62413f')");
}
// All three tables are dropped before any callback runs, so callbacks only ever see them already
// gone.
public void b(j0.g_2 _db){_db.v("DROP TABLE IF EXISTS `MessageStore`");
_db.v("DROP TABLE IF EXISTS `User`");
_db.v("DROP TABLE IF EXISTS `ChatStore`");
List<? extends q_2.b_2> _callbacks = DB_Messenger_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.b(_db);
}
}
}

public void c(j0.g_2 _db){List<? extends q_2.b_2> _callbacks = DB_Messenger_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.a(_db);
}
}
}

// The connection is stored on the instance and u() is run before the callbacks, so each callback
// gets a database that is already attached.
public void d(j0.g_2 _db){DB_Messenger_Database_Impl.this.a = _db;
DB_Messenger_Database_Impl.this.u(_db);
final List<? extends q_2.b_2> _callbacks = DB_Messenger_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.c(_db);
}
}
}

public void e(j0.g_2 _db){}

public void f(j0.g_2 _db){h0.b_2.a(_db);
}

@Override
@SuppressWarnings({"cast", "deprecation"})
public s_2.c_2 g(j0.g_2 _db)
{
// Expected shape of MessageStore. The boolean is true only where the CREATE statement says NOT
// NULL, and the 1 in fourth place marks uid as the only primary-key column.
final HashMap<String, h0.d_2.a_2> _columnsMessageStore = new HashMap<String, h0.d_2.a_2>(10);
_columnsMessageStore.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
_columnsMessageStore.put("BesitzerId", new h0.d_2.a_2("BesitzerId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("SenderId", new h0.d_2.a_2("SenderId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("ReceiverId", new h0.d_2.a_2("ReceiverId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("PartnerId", new h0.d_2.a_2("PartnerId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("Erhalten", new h0.d_2.a_2("Erhalten", "INTEGER", false, 0, null, 1));
_columnsMessageStore.put("SenderName", new h0.d_2.a_2("SenderName", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("Text", new h0.d_2.a_2("Text", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("Status", new h0.d_2.a_2("Status", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("FirebaseToken", new h0.d_2.a_2("FirebaseToken", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysMessageStore = new HashSet(0);
final HashSet _indicesMessageStore = new HashSet(0);
final h0.d_2 _infoMessageStore = new h0.d_2("MessageStore", _columnsMessageStore, _foreignKeysMessageStore, _indicesMessageStore);
final h0.d_2 _existingMessageStore = h0.d_2.a(_db, "MessageStore");
// The first table that differs ends the check with a failure text showing expected against found;
// tables after it are not compared.
if (!_infoMessageStore.equals(_existingMessageStore)) {
return new s_2.c_2(false, "MessageStore(de.zendalix.ade.Database.model.DB_Model_Messenger_Message).\n Expected:\n" + _infoMessageStore + "\n Found:\n" + _existingMessageStore);
}
final HashMap<String, h0.d_2.a_2> _columnsUser = new HashMap<String, h0.d_2.a_2>(5);
_columnsUser.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
_columnsUser.put("MitarbeiterId", new h0.d_2.a_2("MitarbeiterId", "TEXT", false, 0, null, 1));
_columnsUser.put("FirebaseToken", new h0.d_2.a_2("FirebaseToken", "TEXT", false, 0, null, 1));
_columnsUser.put("Vorname", new h0.d_2.a_2("Vorname", "TEXT", false, 0, null, 1));
_columnsUser.put("Nachname", new h0.d_2.a_2("Nachname", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysUser = new HashSet(0);
final HashSet _indicesUser = new HashSet(0);
final h0.d_2 _infoUser = new h0.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
final h0.d_2 _existingUser = h0.d_2.a(_db, "User");
if (!_infoUser.equals(_existingUser)) {
return new s_2.c_2(false, "User(de.zendalix.ade.Database.model.DB_Model_Messenger_User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
}
final HashMap<String, h0.d_2.a_2> _columnsChatStore = new HashMap<String, h0.d_2.a_2>(10);
_columnsChatStore.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
_columnsChatStore.put("BesitzerId", new h0.d_2.a_2("BesitzerId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("SenderId", new h0.d_2.a_2("SenderId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("ReceiverId", new h0.d_2.a_2("ReceiverId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("PartnerId", new h0.d_2.a_2("PartnerId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("Erhalten", new h0.d_2.a_2("Erhalten", "INTEGER", false, 0, null, 1));
_columnsChatStore.put("SenderName", new h0.d_2.a_2("SenderName", "TEXT", false, 0, null, 1));
_columnsChatStore.put("Text", new h0.d_2.a_2("Text", "TEXT", false, 0, null, 1));
_columnsChatStore.put("Status", new h0.d_2.a_2("Status", "TEXT", false, 0, null, 1));
_columnsChatStore.put("FirebaseToken", new h0.d_2.a_2("FirebaseToken", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysChatStore = new HashSet(0);
final HashSet _indicesChatStore = new HashSet(0);
final h0.d_2 _infoChatStore = new h0.d_2("ChatStore", _columnsChatStore, _foreignKeysChatStore, _indicesChatStore);
final h0.d_2 _existingChatStore = h0.d_2.a(_db, "ChatStore");
if (!_infoChatStore.equals(_existingChatStore)) {
return new s_2.c_2(false, "ChatStore(de.zendalix.ade.Database.model.DB_Model_Messenger_Chat).\n Expected:\n" + _infoChatStore + "\n Found:\n" + _existingChatStore);
}
// Reached only when all three tables match.
return new s_2.c_2(true, null);
}
}, "1334bb1891ef64adfb377f40fb62413f", "ebc701fa1a4de1f4bb7837d04a3bf055");
final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
final j0.h_2 _helper = configuration.c.a(_sqliteConfig);
return _helper;
}

@Override
public List j(Map autoMigrationSpecs)
{
// No automatic migrations: always an empty list, whatever specs are passed in.
return new ArrayList<>();
}

@Override
public Set o()
{
final Set _autoMigrationSpecsSet = new HashSet<>();
return _autoMigrationSpecsSet;
}

@Override
protected Map<Class<?>, List<Class<?>>> p()
{
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
// One entry per DAO type, keyed by the interface.
_typeConvertersMap.put(MessengerDao.class, MessageDao.emptyList());
return _typeConvertersMap;
}
}
