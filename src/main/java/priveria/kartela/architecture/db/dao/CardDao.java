// Stand-in: Room DAO interface for card_table, implemented by hand in CardDaoImpl.
package priveria.kartela.architecture.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

import priveria.kartela.architecture.models.Card;

@Dao
public interface CardDao {
  /**
   * Returns LiveData that re-queries whenever card_table changes.
   */
  @Query("SELECT * from card_table")
  LiveData<List<Card>> getAllCards();

  /**
   * A card whose card_id already exists overwrites that row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertCards(ArrayList<Card> cards);
}
