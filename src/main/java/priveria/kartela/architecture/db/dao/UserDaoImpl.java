// Stand-in for the Room-generated UserDao implementation (this build runs no Room annotation processor).
package priveria.kartela.architecture.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import priveria.kartela.architecture.models.User;

/**
 * Maps User objects to and from user_table. Insert and update share bindUser for their first
 * eleven positions. deleteAllUsers reuses a shared prepared statement, and getUserById reads at
 * most one row by primary key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  // Compiled once and reused for each insert.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // The update adapter adds the WHERE key at position 12 after the eleven shared columns.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // A shared statement that acquire and release hand out, so it is compiled only once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_table` (`city`,`email`,`user_full_name`,`hasPassword`,`user_id`,`mediaId`,`password`,`personalId`,`phoneNumber`,`registerSource`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation. user_id is also rewritten, but
        // with the same getId() as the WHERE key, so a row never moves to another id.
        return "UPDATE OR ABORT `user_table` SET `city` = ?,`email` = ?,`user_full_name` = ?,`hasPassword` = ?,`user_id` = ?,`mediaId` = ?,`password` = ?,`personalId` = ?,`phoneNumber` = ?,`registerSource` = ?,`type` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        // Example: a user with id 7 is bound as WHERE user_id = 7.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user_table";
        return _query;
      }
    };
  }

  // Binds positions 1 to 11 in the column order of both queries above.
  private static void bindUser(SupportSQLiteStatement stmt, User value) {
    // _i + 1 gives the positions: city 1, email 2, full name 3, hasPassword 4.
    final String[] _texts = {value.getCity(), value.getEmail(), value.getFullName(), value.getHasPassword()};
    for (int _i = 0; _i < _texts.length; _i++) {
      if (_texts[_i] == null) {
        stmt.bindNull(_i + 1);
      } else {
        stmt.bindString(_i + 1, _texts[_i]);
      }
    }
    // user_id is NOT NULL and sits between the two string groups at position 5.
    stmt.bindLong(5, value.getId());
    // _i + 6 gives the positions: mediaId 6, password 7, personalId 8, phoneNumber 9,
    // registerSource 10, type 11.
    final String[] _rest = {value.getMediaId(), value.getPassword(), value.getPersonalId(), value.getPhoneNumber(), value.getRegisterSource(), value.getType()};
    for (int _i = 0; _i < _rest.length; _i++) {
      if (_rest[_i] == null) {
        stmt.bindNull(_i + 6);
      } else {
        stmt.bindString(_i + 6, _rest[_i]);
      }
    }
  }

  @Override
  public void insertUser(User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single user is written inside its own transaction, so a failure leaves the table
      // unchanged.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsers(User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each user in turn inside one transaction and discards the count of rows changed;
      // an empty array changes nothing.
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement returns to its slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public User getUserById(int id) {
    final String _sql = "SELECT * from user_table WHERE user_id = ?";
    // One bind argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // Read directly, with no copied cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
      final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPassword");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPersonalId = CursorUtil.getColumnIndexOrThrow(_cursor, "personalId");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfRegisterSource = CursorUtil.getColumnIndexOrThrow(_cursor, "registerSource");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final User _result;
      // No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _result.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
        // setFullName and setPassword reject null, so a NULL column keeps the constructor's "".
        if (!_cursor.isNull(_cursorIndexOfFullName)) {
          _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
        }
        _result.setHasPassword(_cursor.isNull(_cursorIndexOfHasPassword) ? null : _cursor.getString(_cursorIndexOfHasPassword));
        // user_id is NOT NULL, so it is read directly with no isNull check.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMediaId(_cursor.isNull(_cursorIndexOfMediaId) ? null : _cursor.getString(_cursorIndexOfMediaId));
        if (!_cursor.isNull(_cursorIndexOfPassword)) {
          _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        }
        _result.setPersonalId(_cursor.isNull(_cursorIndexOfPersonalId) ? null : _cursor.getString(_cursorIndexOfPersonalId));
        _result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setRegisterSource(_cursor.isNull(_cursorIndexOfRegisterSource) ? null : _cursor.getString(_cursorIndexOfRegisterSource));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
