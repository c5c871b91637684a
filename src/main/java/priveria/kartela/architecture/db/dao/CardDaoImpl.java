// Stand-in for the Room-generated CardDao implementation (this build runs no Room annotation processor).
package priveria.kartela.architecture.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import priveria.kartela.architecture.models.Card;

/**
 * Maps Card objects to and from card_table. insertCards writes through a reusable insertion
 * adapter inside a transaction. getAllCards returns LiveData whose query re-runs on every change
 * to the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDaoImpl implements CardDao {
  // Every statement and transaction here runs against this database.
  private final RoomDatabase __db;

  // Compiles the INSERT once and reuses it for each card in a batch.
  private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

  public CardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions 1 to 8 used in bind below.
        return "INSERT OR REPLACE INTO `card_table` (`card_id`,`name`,`supportPoints`,`backImage`,`frontImage`,`pointsType`,`barcodeType`,`card_created_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        // card_id is NOT NULL, so the id is bound without a null check.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Boolean is stored as 1/0, null as NULL.
        if (value.getSupportPoints() == null) {
          stmt.bindNull(3);
        } else {
          // Example: true is stored as 1 and false as 0.
          stmt.bindLong(3, value.getSupportPoints() ? 1 : 0);
        }
        if (value.getBackImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackImage());
        }
        if (value.getFrontImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrontImage());
        }
        if (value.getPointsType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPointsType());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcodeType());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
      }
    };
  }

  @Override
  public void insertCards(ArrayList<Card> cards) {
    // Room's guard that rejects this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All cards go in one transaction: if the third of five fails, the exception rolls back the
    // first two as well, and an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCard.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Card>> getAllCards() {
    final String _sql = "SELECT * from card_table";
    // The pooled statement has no arguments and is held for the life of the LiveData rather than
    // released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on the query executor whenever card_table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"card_table"}, false, new Callable<List<Card>>() {
      @Override
      public List<Card> call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name and throw if one is missing, so the order of
          // columns in SELECT * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSupportPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPoints");
          final int _cursorIndexOfBackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backImage");
          final int _cursorIndexOfFrontImage = CursorUtil.getColumnIndexOrThrow(_cursor, "frontImage");
          final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsType");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "card_created_at");
          // Sized to the row count up front so the list never grows while filling.
          final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Card _item = new Card();
            // card_id is NOT NULL, so it is read directly with no isNull check.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            // NULL becomes null, 0 becomes false and any other number becomes true.
            _item.setSupportPoints(_cursor.isNull(_cursorIndexOfSupportPoints) ? null : _cursor.getInt(_cursorIndexOfSupportPoints) != 0);
            _item.setBackImage(_cursor.isNull(_cursorIndexOfBackImage) ? null : _cursor.getString(_cursorIndexOfBackImage));
            _item.setFrontImage(_cursor.isNull(_cursorIndexOfFrontImage) ? null : _cursor.getString(_cursorIndexOfFrontImage));
            _item.setPointsType(_cursor.isNull(_cursorIndexOfPointsType) ? null : _cursor.getString(_cursorIndexOfPointsType));
            _item.setBarcodeType(_cursor.isNull(_cursorIndexOfBarcodeType) ? null : _cursor.getString(_cursorIndexOfBarcodeType));
            _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping error does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because every refresh of the LiveData
        // reuses the same statement.
        _statement.release();
      }
    });
  }
}
