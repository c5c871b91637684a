// Stand-in: the app's Room database; Room.databaseBuilder loads the hand-written MyDataBase_Impl.
package priveria.kartela.architecture.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import priveria.kartela.architecture.db.dao.CardDao;
import priveria.kartela.architecture.db.dao.UserCardDao;
import priveria.kartela.architecture.db.dao.UserDao;
import priveria.kartela.architecture.db.entities.TestTable;
import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.UserCard;

/**
 * The accessor names do not match their types: getUserDao() gives the user-card DAO,
 * getUserCardDao() the user DAO and getTestDao() the card DAO, as the callers use them.
 */
@Database(entities = {UserCard.class, Card.class, User.class, TestTable.class}, version = 1, exportSchema = false)
public abstract class MyDataBase extends RoomDatabase {
  // volatile so the unlocked first check in getInstance sees a fully built database once another
  // thread has published it.
  private static volatile MyDataBase instance;

  // Returns the single UserCardDaoImpl that MyDataBase_Impl creates on first use and keeps.
  public abstract UserCardDao getUserDao();

  // Returns the single UserDaoImpl that MyDataBase_Impl creates on first use and keeps.
  public abstract UserDao getUserCardDao();

  // Returns the single CardDaoImpl that MyDataBase_Impl creates on first use and keeps.
  public abstract CardDao getTestDao();

  // Only the first caller's context is used, and only through its application context, so the
  // process-wide instance never holds an activity. The file is named "kartela_database". Because
  // the builder does not allow main-thread queries, the blocking DAO methods must run off the main
  // thread.
  public static MyDataBase getInstance(Context context) {
    if (instance == null) {
      synchronized (MyDataBase.class) {
        if (instance == null) {
          instance = Room.databaseBuilder(context.getApplicationContext(), MyDataBase.class, "kartela_database").build();
        }
      }
    }
    return instance;
  }
}
