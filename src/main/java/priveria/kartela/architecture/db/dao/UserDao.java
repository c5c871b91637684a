// Stand-in: Room DAO interface for user_table, implemented by hand in UserDaoImpl.
package priveria.kartela.architecture.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import priveria.kartela.architecture.models.User;

@Dao
public interface UserDao {
  /**
   * REPLACE overwrites the row with the same user_id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUser(User user);

  @Query("DELETE from user_table")
  void deleteAllUsers();

  /**
   * Rows are matched by user_id; a user with no row changes nothing.
   */
  @Update
  void updateUsers(User... users);

  /**
   * Returns null when no row has that id.
   */
  @Query("SELECT * from user_table WHERE user_id = :id")
  User getUserById(int id);
}
