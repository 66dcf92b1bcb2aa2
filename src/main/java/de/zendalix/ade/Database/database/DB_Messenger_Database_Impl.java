/*
 * Defines, checks and opens the messenger database's SQLite schema, and lazily hands out its one
 * DAO. createOpenHelper gives the configured helper factory a RoomOpenHelper whose delegate works
 * at schema version 9. On a new file, createAllTables builds MessageStore, User and ChatStore plus
 * the identity row. After creation or migration, onValidateSchema compares the live tables with
 * the expected columns, and onOpen stores the connection before callbacks run. The same three
 * table names recur in the create, drop, invalidation, validation and clear code, so a table
 * change has to be made in each place.
 */
package de.zendalix.ade.Database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"deprecation", "resource"})
public final class DB_Messenger_Database_Impl extends DB_Messenger_Database {
  // Volatile, so a DAO assigned inside the lock is seen fully built by threads that read it on the
  // unlocked fast path.
  private volatile MessengerDao _dao;

  @Override
  public MessengerDao getMessengerDao()
  {
    // Unlocked fast path once the DAO exists. The second null check under the lock stops two first
    // callers from each building one, so every caller gets the same instance.
    if (this._dao != null) {
      return this._dao;
    }
    MessengerDao tmp;
    synchronized (this) {
      if (this._dao == null) {
        this._dao = new MessageDao(this);
      }
      tmp = this._dao;
    }
    return tmp;
  }


  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    // No shadow tables or views are registered, so the tracker watches exactly the three named
    // tables and reports writes to each of them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageStore","User","ChatStore");
  }

  // RoomOpenHelper compares the version 9 and the first hash passed with the delegate against the
  // file. The version decides whether migrations run, and the hash must equal the one
  // createAllTables writes into room_master_table, or an existing file is refused.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9){public void createAllTables(SupportSQLiteDatabase _db){_db.execSQL("CREATE TABLE IF NOT EXISTS `MessageStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BesitzerId` TEXT, `SenderId` TEXT, `ReceiverId` TEXT, `PartnerId` TEXT, `Erhalten` INTEGER, `SenderName` TEXT, `Text` TEXT, `Status` TEXT, `FirebaseToken` TEXT)");
_db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MitarbeiterId` TEXT, `FirebaseToken` TEXT, `Vorname` TEXT, `Nachname` TEXT)");
_db.execSQL("CREATE TABLE IF NOT EXISTS `ChatStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BesitzerId` TEXT, `SenderId` TEXT, `ReceiverId` TEXT, `PartnerId` TEXT, `Erhalten` INTEGER, `SenderName` TEXT, `Text` TEXT, `Status` TEXT, `FirebaseToken` TEXT)");
_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// room_master_table keeps the identity hash in a single row with id 42, and INSERT OR REPLACE
// overwrites that row instead of adding a second one.
_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1334bb1891ef64adfb377f40fb62413f')");
}
// Drops only the three app tables and keeps room_master_table. It then tells each registered
// callback, if any were added to the builder, that a destructive migration happened.
public void dropAllTables(SupportSQLiteDatabase _db){_db.execSQL("DROP TABLE IF EXISTS `MessageStore`");
_db.execSQL("DROP TABLE IF EXISTS `User`");
_db.execSQL("DROP TABLE IF EXISTS `ChatStore`");
List<? extends RoomDatabase.Callback> _callbacks = DB_Messenger_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onDestructiveMigration(_db);
}
}
}

// Runs on a brand-new file after the tables and identity row exist, so callbacks can already write
// into them.
public void onCreate(SupportSQLiteDatabase _db){List<? extends RoomDatabase.Callback> _callbacks = DB_Messenger_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onCreate(_db);
}
}
}

// The connection is stored on the instance and internalInitInvalidationTracker() is run before the callbacks, so each callback
// gets a database that is already attached.
public void onOpen(SupportSQLiteDatabase _db){DB_Messenger_Database_Impl.this.mDatabase = _db;
DB_Messenger_Database_Impl.this.internalInitInvalidationTracker(_db);
final List<? extends RoomDatabase.Callback> _callbacks = DB_Messenger_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onOpen(_db);
}
}
}

public void onPostMigrate(SupportSQLiteDatabase _db){}

// Called before migrations run to remove FTS sync triggers. The empty onPostMigrate recreates none
// afterwards.
public void onPreMigrate(SupportSQLiteDatabase _db){DBUtil.dropFtsSyncTriggers(_db);
}

@Override
@SuppressWarnings({"cast", "deprecation"})
public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
{
// Column arguments are name, declared type, NOT NULL flag, primary-key position, default value and
// a last flag that is 1 throughout. uid is the only NOT NULL column and the only key, at position
// 1.
final HashMap<String, TableInfo.Column> _columnsMessageStore = new HashMap<String, TableInfo.Column>(10);
_columnsMessageStore.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
_columnsMessageStore.put("BesitzerId", new TableInfo.Column("BesitzerId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("SenderId", new TableInfo.Column("SenderId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("ReceiverId", new TableInfo.Column("ReceiverId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("Erhalten", new TableInfo.Column("Erhalten", "INTEGER", false, 0, null, 1));
_columnsMessageStore.put("SenderName", new TableInfo.Column("SenderName", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, 1));
_columnsMessageStore.put("FirebaseToken", new TableInfo.Column("FirebaseToken", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysMessageStore = new HashSet(0);
final HashSet _indicesMessageStore = new HashSet(0);
final TableInfo _infoMessageStore = new TableInfo("MessageStore", _columnsMessageStore, _foreignKeysMessageStore, _indicesMessageStore);
// TableInfo.read loads the table's real columns, foreign keys and indices. Any added, missing or
// retyped column, or a changed nullability, makes equals fail.
final TableInfo _existingMessageStore = TableInfo.read(_db, "MessageStore");
if (!_infoMessageStore.equals(_existingMessageStore)) {
// The first mismatching table ends validation. Room then refuses the open, and the message shows
// both layouts and names the model class the table must match.
return new RoomOpenHelper.ValidationResult(false, "MessageStore(de.zendalix.ade.Database.model.DB_Model_Messenger_Message).\n Expected:\n" + _infoMessageStore + "\n Found:\n" + _existingMessageStore);
}
final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
_columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
_columnsUser.put("MitarbeiterId", new TableInfo.Column("MitarbeiterId", "TEXT", false, 0, null, 1));
_columnsUser.put("FirebaseToken", new TableInfo.Column("FirebaseToken", "TEXT", false, 0, null, 1));
_columnsUser.put("Vorname", new TableInfo.Column("Vorname", "TEXT", false, 0, null, 1));
_columnsUser.put("Nachname", new TableInfo.Column("Nachname", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysUser = new HashSet(0);
final HashSet _indicesUser = new HashSet(0);
final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
final TableInfo _existingUser = TableInfo.read(_db, "User");
if (!_infoUser.equals(_existingUser)) {
return new RoomOpenHelper.ValidationResult(false, "User(de.zendalix.ade.Database.model.DB_Model_Messenger_User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
}
// ChatStore expects the same ten columns as MessageStore, but each table is checked on its own, so
// changing one set leaves the other unchanged.
final HashMap<String, TableInfo.Column> _columnsChatStore = new HashMap<String, TableInfo.Column>(10);
_columnsChatStore.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
_columnsChatStore.put("BesitzerId", new TableInfo.Column("BesitzerId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("SenderId", new TableInfo.Column("SenderId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("ReceiverId", new TableInfo.Column("ReceiverId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, 1));
_columnsChatStore.put("Erhalten", new TableInfo.Column("Erhalten", "INTEGER", false, 0, null, 1));
_columnsChatStore.put("SenderName", new TableInfo.Column("SenderName", "TEXT", false, 0, null, 1));
_columnsChatStore.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, 1));
_columnsChatStore.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, 1));
_columnsChatStore.put("FirebaseToken", new TableInfo.Column("FirebaseToken", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysChatStore = new HashSet(0);
final HashSet _indicesChatStore = new HashSet(0);
final TableInfo _infoChatStore = new TableInfo("ChatStore", _columnsChatStore, _foreignKeysChatStore, _indicesChatStore);
final TableInfo _existingChatStore = TableInfo.read(_db, "ChatStore");
if (!_infoChatStore.equals(_existingChatStore)) {
return new RoomOpenHelper.ValidationResult(false, "ChatStore(de.zendalix.ade.Database.model.DB_Model_Messenger_Chat).\n Expected:\n" + _infoChatStore + "\n Found:\n" + _existingChatStore);
}
return new RoomOpenHelper.ValidationResult(true, null);
}
}, "1334bb1891ef64adfb377f40fb62413f", "ebc701fa1a4de1f4bb7837d04a3bf055");
// The RoomOpenHelper becomes the callback of a helper built by the configured factory. The name
// comes from the configuration, and a null name gives an in-memory database.
final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
return _helper;
}

@Override
public List getAutoMigrations(Map autoMigrationSpecs)
{
return new ArrayList<>();
}

@Override
public Set getRequiredAutoMigrationSpecs()
{
final Set _autoMigrationSpecsSet = new HashSet<>();
return _autoMigrationSpecsSet;
}

@Override
protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
{
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
_typeConvertersMap.put(MessengerDao.class, MessageDao.emptyList());
return _typeConvertersMap;
}

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, since the deletes, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if one
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageStore`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `ChatStore`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. The FULL checkpoint moves write-ahead-log pages into the
      // main file before VACUUM rebuilds it smaller.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller still holds an outer transaction,
      // endTransaction above leaves it open and this check skips the VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
