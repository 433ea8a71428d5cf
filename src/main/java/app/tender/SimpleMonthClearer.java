/*
 * Supplies the SQL that empties SimpleMonthModel, shared and reused by Room as a single compiled
 * DELETE statement.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SimpleMonthClearer extends SharedSQLiteStatement {
  public SimpleMonthClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM SimpleMonthModel";
    return query;
  }
}
