/*
 * Supplies the SQL that empties the TenderStatus table, shared and reused by Room as one compiled
 * DELETE.
 */
package app.tender;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TenderStatusClearer extends SharedSQLiteStatement {
  public TenderStatusClearer(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM TenderStatus";
    return query;
  }
}
