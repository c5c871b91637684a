/*
 * Declares an empty Room entity mapped to the table named test_table.
 */
package priveria.kartela.architecture.db.entities;

import androidx.room.Entity;

@Entity(tableName = "test_table")
public final class TestTable {
}
