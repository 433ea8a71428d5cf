/*
 * Supplies the SQL that empties SimpleYearModel, shared and reused by Room as a single compiled
 * DELETE statement.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SimpleYearClearer extends SharedSQLiteStatement {
  public SimpleYearClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM SimpleYearModel";
    return query;
  }
}
