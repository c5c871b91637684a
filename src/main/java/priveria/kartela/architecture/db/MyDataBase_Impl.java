// Stand-in for the Room-generated MyDataBase_Impl (this build runs no Room annotation processor).
package priveria.kartela.architecture.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import priveria.kartela.architecture.db.dao.CardDao;
import priveria.kartela.architecture.db.dao.CardDaoImpl;
import priveria.kartela.architecture.db.dao.UserCardDao;
import priveria.kartela.architecture.db.dao.UserCardDaoImpl;
import priveria.kartela.architecture.db.dao.UserDao;
import priveria.kartela.architecture.db.dao.UserDaoImpl;

/**
 * Implements MyDataBase on SupportSQLite. createOpenHelper defines the four tables and the
 * open-time callbacks. createInvalidationTracker lists the tables that LiveData queries may
 * observe. Each DAO accessor lazily builds one DAO bound to this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  // Stored in room_master_table on create and checked on every open; change it with the schema.
  private static final String IDENTITY_HASH = "d7b8d96beb914ac63635065584bf999b";

  // volatile fields back the double-checked accessors below, so a DAO built under the lock is seen
  // whole by unlocked readers.
  private volatile UserCardDao _userCardDao;

  private volatile UserDao _userDao;

  private volatile CardDao _cardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // IDENTITY_HASH is passed as both the current and the legacy hash, so an existing file whose
    // stored hash matches neither is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // card_id and the other embedded Card columns stay nullable: a UserCard without a Card
        // writes NULL into all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_card_table` (`user_card_id` INTEGER NOT NULL, `points` REAL, `userId` INTEGER, `cardId` INTEGER, `ownerName` TEXT, `userCardId` TEXT, `user_card_created_at` TEXT, `card_id` INTEGER, `name` TEXT, `frontImage` TEXT, `backImage` TEXT, `card_created_at` TEXT, `barcodeType` TEXT, `supportPoints` INTEGER, `pointsType` TEXT, PRIMARY KEY(`user_card_id`))");
        // The column names here must match CardDaoImpl's insert statement and its cursor lookups
        // by name; renaming one side breaks the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_table` (`card_id` INTEGER NOT NULL, `name` TEXT, `supportPoints` INTEGER, `backImage` TEXT, `frontImage` TEXT, `pointsType` TEXT, `barcodeType` TEXT, `card_created_at` TEXT, PRIMARY KEY(`card_id`))");
        // The column order matches the bind positions 1 to 11 in UserDaoImpl.bindUser, and user_id
        // is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`city` TEXT, `email` TEXT, `user_full_name` TEXT, `hasPassword` TEXT, `user_id` INTEGER NOT NULL, `mediaId` TEXT, `password` TEXT, `personalId` TEXT, `phoneNumber` TEXT, `registerSource` TEXT, `type` TEXT, PRIMARY KEY(`user_id`))");
        // TestTable declares no fields, but SQLite needs at least one column, so it gets a rowid key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test_table` (`id` INTEGER PRIMARY KEY)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops exactly the four tables that createAllTables creates; keep the two lists in step.
        _db.execSQL("DROP TABLE IF EXISTS `user_card_table`");
        _db.execSQL("DROP TABLE IF EXISTS `card_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `test_table`");
      }

      // Nothing has to run after the tables are created, so this hook is left empty.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection on RoomDatabase and sets up change tracking on it; the DAOs'
        // LiveData queries depend on this to refresh.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // There is only version 1, so no migration ever runs against an older schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts any existing schema without comparing it with the CREATE statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration, which MyDataBase's builder sets to
    // "kartela_database"; the builder's factory then creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these table names can be observed; CardDaoImpl's LiveData registers for "card_table" by
    // this exact name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_card_table","card_table","user_table","test_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because MyDataBase's builder does not allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The four deletes share one transaction, so a failure part-way rolls back and leaves every
    // table as it was.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_card_table`");
      _db.execSQL("DELETE FROM `card_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `test_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserCardDao getUserDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from both building one.
    if (_userCardDao != null) {
      return _userCardDao;
    } else {
      synchronized(this) {
        if(_userCardDao == null) {
          _userCardDao = new UserCardDaoImpl(this);
        }
        return _userCardDao;
      }
    }
  }

  @Override
  public UserDao getUserCardDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CardDao getTestDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new CardDaoImpl(this);
        }
        return _cardDao;
      }
    }
  }
}
