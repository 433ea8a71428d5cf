/*
 * Maps a FinancialYear2 onto a parameterized INSERT OR REPLACE on Year, binding the year label and
 * its id as strings for each row written.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.FinancialYear2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class YearInserter extends EntityInsertionAdapter {
  public YearInserter(RoomDatabase database, int currentVersion) {
      super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Year` (`financialYear`,`yearId`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final FinancialYear2 entity = (FinancialYear2) item;
    if (entity.getFinancialYear() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getFinancialYear());
    }
    // The id getter feeds the yearId column at index 2, after the label; each field is checked
    // separately, so a missing one is stored as NULL.
    if (entity.getFinancialYearId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getFinancialYearId());
    }
  }
}
