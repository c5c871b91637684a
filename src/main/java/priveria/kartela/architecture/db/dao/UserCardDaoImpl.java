/*
 * Stores UserCard objects, each with an optional nested Card flattened into the same row, in the
 * Room table user_card_table. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared clear-all statement, all bound to the same RoomDatabase. Each
 * write method wraps its adapter call in begin, mark-successful and end steps, so a batch either
 * commits whole or rolls back. The read methods run SELECT queries, find columns by name and
 * rebuild UserCard objects, creating a nested Card only when at least one of its eight columns
 * holds a value. getAllUserCardsLive runs the same row mapping again each time the database's
 * invalidation tracker reports a change to the table.
 */
package priveria.kartela.architecture.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.UserCard;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCardDaoImpl implements UserCardDao {
  // The database that every adapter, shared statement and query runs against; its transaction
  // calls frame each write method.
  private final RoomDatabase __db;

  // Writes whole UserCard rows with INSERT OR REPLACE, so a row whose user_card_id already exists
  // is replaced instead of raising a conflict.
  private final EntityInsertionAdapter<UserCard> __insertionAdapterOfUserCard;

  // Deletes rows keyed only by user_card_id; the other fields of the passed object play no part in
  // the match.
  private final EntityDeletionOrUpdateAdapter<UserCard> __deletionAdapterOfUserCard;

  // Rewrites all fifteen columns of the row whose user_card_id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<UserCard> __updateAdapterOfUserCard;

  // One reusable DELETE statement for deleteAllUserCards; each acquire must be paired with a
  // release, or the shared slot stays taken.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public UserCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCard = new EntityInsertionAdapter<UserCard>(__db) {
      @Override
      public String createQuery() {
        // The order of the fifteen columns must match bind indexes 1 to 15 below; columns 8 to 15
        // hold the nested Card, and card_id and card_created_at stay apart from the user card's
        // own user_card_id and user_card_created_at.
        return "INSERT OR REPLACE INTO `user_card_table` (`user_card_id`,`points`,`userId`,`cardId`,`ownerName`,`userCardId`,`user_card_created_at`,`card_id`,`name`,`frontImage`,`backImage`,`card_created_at`,`barcodeType`,`supportPoints`,`pointsType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCard value) {
        // The id is bound with no null check, unlike every other column, so each stored row always
        // has a value here.
        stmt.bindLong(1, value.getId());
        // Points are stored as a floating-point value; a null Double becomes SQL NULL rather than
        // 0.
        if (value.getPoints() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getPoints());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCardId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerName());
        }
        if (value.getUserCardId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserCardId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        // The Card is read once into a local variable, so all eight of its columns come from the
        // same object even if getCard would return a different one later.
        final Card _card = value.getCard();
        if (_card != null) {
          stmt.bindLong(8, _card.getId());
          if (_card.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _card.getName());
          }
          if (_card.getFrontImage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _card.getFrontImage());
          }
          if (_card.getBackImage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _card.getBackImage());
          }
          if (_card.getCreatedAt() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _card.getCreatedAt());
          }
          if (_card.getBarcodeType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _card.getBarcodeType());
          }
          // The Boolean supportPoints is stored as an integer: true becomes 1, false becomes 0,
          // and null stays NULL, so the three states stay distinct in the column.
          final Integer _tmp;
          if (_card.getSupportPoints() == null) {
            _tmp = null;
          } else {
            _tmp = _card.getSupportPoints() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp);
          }
          if (_card.getPointsType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _card.getPointsType());
          }
        } else {
          // A missing Card writes NULL into all eight card columns, and the read methods turn
          // exactly that all-NULL pattern back into a null Card.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfUserCard = new EntityDeletionOrUpdateAdapter<UserCard>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so two objects with the same id delete the same row.
        return "DELETE FROM `user_card_table` WHERE `user_card_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCard value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserCard = new EntityDeletionOrUpdateAdapter<UserCard>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen SET values, then the WHERE key at index 16; OR ABORT makes
        // a constraint conflict abort this statement.
        return "UPDATE OR ABORT `user_card_table` SET `user_card_id` = ?,`points` = ?,`userId` = ?,`cardId` = ?,`ownerName` = ?,`userCardId` = ?,`user_card_created_at` = ?,`card_id` = ?,`name` = ?,`frontImage` = ?,`backImage` = ?,`card_created_at` = ?,`barcodeType` = ?,`supportPoints` = ?,`pointsType` = ? WHERE `user_card_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCard value) {
        // Bind indexes 1 to 15 here follow the same column order as the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getPoints() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getPoints());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCardId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerName());
        }
        if (value.getUserCardId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserCardId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        final Card _card = value.getCard();
        if (_card != null) {
          stmt.bindLong(8, _card.getId());
          if (_card.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _card.getName());
          }
          if (_card.getFrontImage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _card.getFrontImage());
          }
          if (_card.getBackImage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _card.getBackImage());
          }
          if (_card.getCreatedAt() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _card.getCreatedAt());
          }
          if (_card.getBarcodeType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _card.getBarcodeType());
          }
          final Integer _tmp;
          if (_card.getSupportPoints() == null) {
            _tmp = null;
          } else {
            _tmp = _card.getSupportPoints() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp);
          }
          if (_card.getPointsType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _card.getPointsType());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The WHERE key uses the same id as column 1, so an update can't move a row to a new id; a
        // UserCard with id 7 sets user_card_id = 7 where user_card_id = 7.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "Delete  from user_card_table";
        return _query;
      }
    };
  }

  // No type converters are listed, because every field is stored as a plain SQLite value and the
  // Boolean is mapped to an integer inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUserCards(ArrayList<UserCard> userCards) {
    // Checks the database's transaction state before this method opens a blocking transaction on
    // the caller's thread.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction; if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the batch back. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCard.insert(userCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserCard getUserCardById(int id) {
    // LIKE with an integer bound and no wildcards matches only the same text, so id 5 finds the
    // row with id 5 and not 15 or 50.
    final String _sql = "SELECT * from user_card_table WHERE user_card_id LIKE ?";
    // Takes a pooled query object sized for one argument; the finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread and reads the cursor directly, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order of SELECT * doesn't matter; a
      // missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_card_id");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfUserCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "userCardId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_card_created_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrontImage = CursorUtil.getColumnIndexOrThrow(_cursor, "frontImage");
      final int _cursorIndexOfBackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backImage");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "card_created_at");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
      final int _cursorIndexOfSupportPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPoints");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsType");
      final UserCard _result;
      // Only the first matching row is mapped; when no row matches, the method returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final Card _tmpCard;
        // The Card is built unless all eight card columns are NULL, so a row whose only card value
        // is a name still gets a Card with that name and the other fields null.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFrontImage) && _cursor.isNull(_cursorIndexOfBackImage) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfBarcodeType) && _cursor.isNull(_cursorIndexOfSupportPoints) && _cursor.isNull(_cursorIndexOfPointsType))) {
          _tmpCard = new Card();
          // The card id is read with getInt and no null check, unlike the optional card fields
          // that follow.
          _tmpCard.setId(_cursor.getInt(_cursorIndexOfId_1));
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCard.setName(null);
          } else {
            _tmpCard.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfFrontImage)) {
            _tmpCard.setFrontImage(null);
          } else {
            _tmpCard.setFrontImage(_cursor.getString(_cursorIndexOfFrontImage));
          }
          if (_cursor.isNull(_cursorIndexOfBackImage)) {
            _tmpCard.setBackImage(null);
          } else {
            _tmpCard.setBackImage(_cursor.getString(_cursorIndexOfBackImage));
          }
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCard.setCreatedAt(null);
          } else {
            _tmpCard.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt_1));
          }
          if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
            _tmpCard.setBarcodeType(null);
          } else {
            _tmpCard.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSupportPoints)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSupportPoints);
          }
          // Stored integers map back to Boolean: 0 gives false, any other value such as 1 or 2
          // gives true, and NULL gives null.
          _tmpCard.setSupportPoints(_tmp == null ? null : _tmp != 0);
          if (_cursor.isNull(_cursorIndexOfPointsType)) {
            _tmpCard.setPointsType(null);
          } else {
            _tmpCard.setPointsType(_cursor.getString(_cursorIndexOfPointsType));
          }
        }  else  {
          _tmpCard = null;
        }
        _result = new UserCard();
        // The id is read without a null check, matching how the insert and update adapters always
        // bind it.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final Double _tmpPoints;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = _cursor.getDouble(_cursorIndexOfPoints);
        }
        _result.setPoints(_tmpPoints);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Integer _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _result.setOwnerName(null);
        } else {
          _result.setOwnerName(_cursor.getString(_cursorIndexOfOwnerName));
        }
        if (_cursor.isNull(_cursorIndexOfUserCardId)) {
          _result.setUserCardId(null);
        } else {
          _result.setUserCardId(_cursor.getString(_cursorIndexOfUserCardId));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.setCreatedAt(null);
        } else {
          _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        }
        // The Card, or null when all its columns were empty, is attached after the user card's own
        // fields have been filled.
        _result.setCard(_tmpCard);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserCard>> getAllUserCardsLive() {
    final String _sql = "SELECT * from user_card_table";
    // The statement is taken once for the life of this LiveData and reused on each refresh, so it
    // is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again each time the tracker reports a
    // write to user_card_table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_card_table"}, false, new Callable<List<UserCard>>() {
      @Override
      public List<UserCard> call() throws Exception {
        // Each refresh opens a new cursor on the shared statement; with no arguments, nothing has
        // to be bound again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_card_id");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfUserCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "userCardId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_card_created_at");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFrontImage = CursorUtil.getColumnIndexOrThrow(_cursor, "frontImage");
          final int _cursorIndexOfBackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backImage");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "card_created_at");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfSupportPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPoints");
          final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsType");
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // null.
          final List<UserCard> _result = new ArrayList<UserCard>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once, in cursor
          // order.
          while(_cursor.moveToNext()) {
            final Card _tmpCard;
            // The same all-NULL rule as the single-row read: only when all eight card columns are
            // NULL is the Card left null.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFrontImage) && _cursor.isNull(_cursorIndexOfBackImage) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfBarcodeType) && _cursor.isNull(_cursorIndexOfSupportPoints) && _cursor.isNull(_cursorIndexOfPointsType)) {
              _tmpCard = null;
            } else {
              _tmpCard = new Card();
              _tmpCard.setId(_cursor.getInt(_cursorIndexOfId_1));
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCard.setName(null);
              } else {
                _tmpCard.setName(_cursor.getString(_cursorIndexOfName));
              }
              if (_cursor.isNull(_cursorIndexOfFrontImage)) {
                _tmpCard.setFrontImage(null);
              } else {
                _tmpCard.setFrontImage(_cursor.getString(_cursorIndexOfFrontImage));
              }
              if (_cursor.isNull(_cursorIndexOfBackImage)) {
                _tmpCard.setBackImage(null);
              } else {
                _tmpCard.setBackImage(_cursor.getString(_cursorIndexOfBackImage));
              }
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmpCard.setCreatedAt(null);
              } else {
                _tmpCard.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt_1));
              }
              if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
                _tmpCard.setBarcodeType(null);
              } else {
                _tmpCard.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
              }
              // An integer 0 or 1 from the table becomes false or true here; a NULL stays null.
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSupportPoints)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSupportPoints);
              }
              _tmpCard.setSupportPoints(_tmp == null ? null : _tmp != 0);
              if (_cursor.isNull(_cursorIndexOfPointsType)) {
                _tmpCard.setPointsType(null);
              } else {
                _tmpCard.setPointsType(_cursor.getString(_cursorIndexOfPointsType));
              }
            }
            final UserCard _item;
            _item = new UserCard();
            // Each row's id is read as an int without a null check, as in the single-row read.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final Double _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getDouble(_cursorIndexOfPoints);
            }
            _item.setPoints(_tmpPoints);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final Integer _tmpCardId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpCardId = null;
            } else {
              _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            }
            _item.setCardId(_tmpCardId);
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _item.setOwnerName(null);
            } else {
              _item.setOwnerName(_cursor.getString(_cursorIndexOfOwnerName));
            }
            if (_cursor.isNull(_cursorIndexOfUserCardId)) {
              _item.setUserCardId(null);
            } else {
              _item.setUserCardId(_cursor.getString(_cursorIndexOfUserCardId));
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.setCreatedAt(null);
            } else {
              _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            }
            // The Card built above, or null, is set before the item is added, so every element in
            // the list is fully filled.
            _item.setCard(_tmpCard);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open because later refreshes reuse
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is finalized by the
        // garbage collector, so the release time depends on collection.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteUserCards(UserCard... userCards) {
    // The call is checked before the blocking delete transaction opens, as in the other write
    // methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id inside the one transaction; elements whose id matches no
      // row change nothing and don't stop the rest.
      __deletionAdapterOfUserCard.handleMultiple(userCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserCard> getAllUserCards() {
    // The synchronous form of the live query: it runs once on the caller's thread and releases its
    // statement in the finally block.
    final String _sql = "SELECT * from user_card_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_card_id");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfUserCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "userCardId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "user_card_created_at");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrontImage = CursorUtil.getColumnIndexOrThrow(_cursor, "frontImage");
      final int _cursorIndexOfBackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backImage");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "card_created_at");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
      final int _cursorIndexOfSupportPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPoints");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsType");
      // Presized to the row count; an empty table returns an empty list.
      final List<UserCard> _result = new ArrayList<UserCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Card _tmpCard;
        // A Card is built unless all eight card columns are NULL, the reverse of how the insert
        // adapter writes a null Card.
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFrontImage) && _cursor.isNull(_cursorIndexOfBackImage) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfBarcodeType) && _cursor.isNull(_cursorIndexOfSupportPoints) && _cursor.isNull(_cursorIndexOfPointsType)) {
          _tmpCard = null;
        } else {
          _tmpCard = new Card();
          _tmpCard.setId(_cursor.getInt(_cursorIndexOfId_1));
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCard.setName(null);
          } else {
            _tmpCard.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfFrontImage)) {
            _tmpCard.setFrontImage(null);
          } else {
            _tmpCard.setFrontImage(_cursor.getString(_cursorIndexOfFrontImage));
          }
          if (_cursor.isNull(_cursorIndexOfBackImage)) {
            _tmpCard.setBackImage(null);
          } else {
            _tmpCard.setBackImage(_cursor.getString(_cursorIndexOfBackImage));
          }
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCard.setCreatedAt(null);
          } else {
            _tmpCard.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt_1));
          }
          if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
            _tmpCard.setBarcodeType(null);
          } else {
            _tmpCard.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSupportPoints)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSupportPoints);
          }
          // 0 maps to false, any other integer to true, and NULL to null.
          _tmpCard.setSupportPoints(_tmp == null ? null : _tmp != 0);
          if (_cursor.isNull(_cursorIndexOfPointsType)) {
            _tmpCard.setPointsType(null);
          } else {
            _tmpCard.setPointsType(_cursor.getString(_cursorIndexOfPointsType));
          }
        }
        final UserCard _item;
        _item = new UserCard();
        // The id is read with getInt and no null check, like the other read methods.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final Double _tmpPoints;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = _cursor.getDouble(_cursorIndexOfPoints);
        }
        _item.setPoints(_tmpPoints);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _item.setOwnerName(null);
        } else {
          _item.setOwnerName(_cursor.getString(_cursorIndexOfOwnerName));
        }
        if (_cursor.isNull(_cursorIndexOfUserCardId)) {
          _item.setUserCardId(null);
        } else {
          _item.setUserCardId(_cursor.getString(_cursorIndexOfUserCardId));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.setCreatedAt(null);
        } else {
          _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        }
        // The nested Card, or null, is attached before the item joins the result list.
        _item.setCard(_tmpCard);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUserCard(UserCard userCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert under its own transaction; an existing row with the same user_card_id is
      // replaced, not duplicated.
      __insertionAdapterOfUserCard.insert(userCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUserCards() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released after it ends, in
    // the finally block, so the slot frees up even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is not used, and clearing an empty table succeeds
      // with zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void updateUserCards(UserCard... userCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element rewrites the row whose user_card_id equals its id, all under one transaction;
      // an element with no matching row updates nothing.
      __updateAdapterOfUserCard.handleMultiple(userCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
