// Stand-in: Room DAO interface for user_card_table, implemented by hand in UserCardDaoImpl.
package priveria.kartela.architecture.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

import priveria.kartela.architecture.models.UserCard;

@Dao
public interface UserCardDao {
  /**
   * REPLACE overwrites any row that has the same user_card_id, for a whole list or for one card.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserCards(ArrayList<UserCard> userCards);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserCard(UserCard userCard);

  /**
   * Returns a single row for the given user_card_id.
   */
  @Query("SELECT * from user_card_table WHERE user_card_id LIKE :id")
  UserCard getUserCardById(int id);

  /**
   * The LiveData variant refreshes on table changes; the plain list below is read once and blocks
   * the calling thread.
   */
  @Query("SELECT * from user_card_table")
  LiveData<List<UserCard>> getAllUserCardsLive();

  @Query("SELECT * from user_card_table")
  List<UserCard> getAllUserCards();

  /**
   * Deletes and updates match rows by primary key, so the passed objects need a valid
   * user_card_id.
   */
  @Delete
  void deleteUserCards(UserCard... userCards);

  /**
   * Empties the table in one statement.
   */
  @Query("Delete  from user_card_table")
  void deleteAllUserCards();

  @Update
  void updateUserCards(UserCard... userCards);
}
