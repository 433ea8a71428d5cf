/*
 * Implements the work-table queries directly on one RoomDatabase. Reads run a pooled
 * RoomSQLiteQuery through a cursor and build a WorkMonitoringModel from each row, column by
 * column, turning SQL NULL into Java null for every nullable field. Writes run inside a
 * transaction that is marked successful only after the statement finishes, so a throw rolls the
 * change back. insertAll goes through WorkInsertionAdapter, whose bind order must follow its
 * INSERT OR REPLACE column list. deleteAll reuses one shared DELETE statement, which each call
 * acquires and then releases.
 */
package app.work;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.model.WorkMonitoringModel;

/**
 * All three fields are built once in the constructor and reused by every call, so no per-call
 * state lives on the instance.
 */
public final class WorkDaoImpl implements WorkDao {
  /**
   * Database whose connection and transactions every method here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the per-row binding used by insertAll.
   */
  private final WorkInsertionAdapter __insertionAdapterOfWorkMonitoringModel;

  /**
   * Room shared statement: acquire hands back a cached compiled DELETE when it is free, and each
   * acquire must be followed by release so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL is compiled here; each statement is compiled when it is first acquired.
   */
  public WorkDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkMonitoringModel = new WorkInsertionAdapter(__db);
    // Only the SQL text is supplied; SharedSQLiteStatement calls createQuery when it needs to
    // compile the statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM work";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none is. Example: in a list of three where the third insert fails, the first two are
   * rolled back and the table stays as it was before the call.
   */
  @Override
  public void insertAll(final ArrayList<WorkMonitoringModel> workMonitoringModels) {
    // Room guard that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes one INSERT OR REPLACE per element; an empty list runs no
      // statement and commits an empty transaction.
      __insertionAdapterOfWorkMonitoringModel.insert(workMonitoringModels);
      // Without this mark, endTransaction below rolls back everything inserted above.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; the transaction then ends unmarked and is rolled back, and
      // the exception reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try, so the outer finally only releases a statement that was actually
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is ignored; on an empty table this simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction ends, whether the delete succeeded or threw, so the cached
      // statement is free for the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list in cursor order. An empty table yields an empty list, never
   * null. The query has no ORDER BY, so SQL gives no guaranteed row order.
   */
  @Override
  public ArrayList<WorkMonitoringModel> getAll() {
    final String _sql = "SELECT * FROM work";
    // Pooled query object sized for zero bind arguments; it goes back to the pool in the finally
    // block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips Room's cursor copy and null passes no cancellation signal; the cursor stays open
    // until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per query, and getColumnIndexOrThrow fails with an
      // exception before any row is read if a column is absent. The as_number column feeds the
      // field named DepartmentAsNumber.
      final int _cursorIndexOfDepartmentAsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "as_number");
      final int _cursorIndexOfFsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_amount");
      final int _cursorIndexOfFsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_number");
      final int _cursorIndexOfProposalWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "proposalWorkID");
      final int _cursorIndexOfTsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_number");
      final int _cursorIndexOfWorkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "work_status");
      final int _cursorIndexOfWorkAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agency_name");
      final int _cursorIndexOfWorkDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_name");
      final int _cursorIndexOfAsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "as_date");
      final int _cursorIndexOfTsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_date");
      final int _cursorIndexOfFsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_date");
      final int _cursorIndexOfWorkOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "work_order_amount");
      final int _cursorIndexOfWorkLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workLongitude");
      final int _cursorIndexOfWorkLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workLatitude");
      final int _cursorIndexOfTsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tsAmount");
      final int _cursorIndexOfAsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "asAmount");
      final int _cursorIndexOfWorkAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "workAmount");
      final int _cursorIndexOfStatusMpr = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMPR");
      // Presized to the row count, so adding each row never makes the list grow.
      final ArrayList<WorkMonitoringModel> _result = new ArrayList<WorkMonitoringModel>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all on an empty result.
      while (_cursor.moveToNext()) {
        final WorkMonitoringModel _item;
        final String _tmpDepartmentAsNumber;
        // Each nullable column is tested with isNull first, so SQL NULL reliably becomes Java
        // null.
        if (_cursor.isNull(_cursorIndexOfDepartmentAsNumber)) {
          _tmpDepartmentAsNumber = null;
        } else {
          _tmpDepartmentAsNumber = _cursor.getString(_cursorIndexOfDepartmentAsNumber);
        }
        final String _tmpFsAmount;
        if (_cursor.isNull(_cursorIndexOfFsAmount)) {
          _tmpFsAmount = null;
        } else {
          _tmpFsAmount = _cursor.getString(_cursorIndexOfFsAmount);
        }
        final String _tmpFsNumber;
        if (_cursor.isNull(_cursorIndexOfFsNumber)) {
          _tmpFsNumber = null;
        } else {
          _tmpFsNumber = _cursor.getString(_cursorIndexOfFsNumber);
        }
        // Boxed Integer, so a NULL proposalWorkID stays null instead of becoming 0.
        final Integer _tmpProposalWorkId;
        if (_cursor.isNull(_cursorIndexOfProposalWorkId)) {
          _tmpProposalWorkId = null;
        } else {
          _tmpProposalWorkId = _cursor.getInt(_cursorIndexOfProposalWorkId);
        }
        final String _tmpTsNumber;
        if (_cursor.isNull(_cursorIndexOfTsNumber)) {
          _tmpTsNumber = null;
        } else {
          _tmpTsNumber = _cursor.getString(_cursorIndexOfTsNumber);
        }
        final String _tmpWorkStatus;
        if (_cursor.isNull(_cursorIndexOfWorkStatus)) {
          _tmpWorkStatus = null;
        } else {
          _tmpWorkStatus = _cursor.getString(_cursorIndexOfWorkStatus);
        }
        final String _tmpWorkAgencyName;
        if (_cursor.isNull(_cursorIndexOfWorkAgencyName)) {
          _tmpWorkAgencyName = null;
        } else {
          _tmpWorkAgencyName = _cursor.getString(_cursorIndexOfWorkAgencyName);
        }
        final String _tmpWorkDistrictName;
        if (_cursor.isNull(_cursorIndexOfWorkDistrictName)) {
          _tmpWorkDistrictName = null;
        } else {
          _tmpWorkDistrictName = _cursor.getString(_cursorIndexOfWorkDistrictName);
        }
        final String _tmpWorkName;
        if (_cursor.isNull(_cursorIndexOfWorkName)) {
          _tmpWorkName = null;
        } else {
          _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
        }
        final String _tmpAsDate;
        if (_cursor.isNull(_cursorIndexOfAsDate)) {
          _tmpAsDate = null;
        } else {
          _tmpAsDate = _cursor.getString(_cursorIndexOfAsDate);
        }
        final String _tmpTsDate;
        if (_cursor.isNull(_cursorIndexOfTsDate)) {
          _tmpTsDate = null;
        } else {
          _tmpTsDate = _cursor.getString(_cursorIndexOfTsDate);
        }
        final String _tmpFsDate;
        if (_cursor.isNull(_cursorIndexOfFsDate)) {
          _tmpFsDate = null;
        } else {
          _tmpFsDate = _cursor.getString(_cursorIndexOfFsDate);
        }
        // work_order_amount is the one column read without an isNull check and held as a primitive
        // double, matching the unconditional bindDouble in the adapter.
        final double _tmpWorkOrderAmount;
        _tmpWorkOrderAmount = _cursor.getDouble(_cursorIndexOfWorkOrderAmount);
        final String _tmpWorkLongitude;
        if (_cursor.isNull(_cursorIndexOfWorkLongitude)) {
          _tmpWorkLongitude = null;
        } else {
          _tmpWorkLongitude = _cursor.getString(_cursorIndexOfWorkLongitude);
        }
        final String _tmpWorkLatitude;
        if (_cursor.isNull(_cursorIndexOfWorkLatitude)) {
          _tmpWorkLatitude = null;
        } else {
          _tmpWorkLatitude = _cursor.getString(_cursorIndexOfWorkLatitude);
        }
        final String _tmpTsAmount;
        if (_cursor.isNull(_cursorIndexOfTsAmount)) {
          _tmpTsAmount = null;
        } else {
          _tmpTsAmount = _cursor.getString(_cursorIndexOfTsAmount);
        }
        final String _tmpAsAmount;
        if (_cursor.isNull(_cursorIndexOfAsAmount)) {
          _tmpAsAmount = null;
        } else {
          _tmpAsAmount = _cursor.getString(_cursorIndexOfAsAmount);
        }
        // Boxed Double, so a NULL workAmount stays null, unlike work_order_amount.
        final Double _tmpWorkAmount;
        if (_cursor.isNull(_cursorIndexOfWorkAmount)) {
          _tmpWorkAmount = null;
        } else {
          _tmpWorkAmount = _cursor.getDouble(_cursorIndexOfWorkAmount);
        }
        final String _tmpStatusMpr;
        if (_cursor.isNull(_cursorIndexOfStatusMpr)) {
          _tmpStatusMpr = null;
        } else {
          _tmpStatusMpr = _cursor.getString(_cursorIndexOfStatusMpr);
        }
        // Arguments are positional: 19 values whose order must match WorkMonitoringModel's
        // constructor, not the cursor's column order. Swapping two String arguments would still
        // compile but would put data into the wrong fields.
        _item = new WorkMonitoringModel(_tmpDepartmentAsNumber,_tmpFsAmount,_tmpFsNumber,_tmpProposalWorkId,_tmpTsNumber,_tmpWorkStatus,_tmpWorkAgencyName,_tmpWorkDistrictName,_tmpWorkName,_tmpAsDate,_tmpTsDate,_tmpFsDate,_tmpWorkOrderAmount,_tmpWorkLongitude,_tmpWorkLatitude,_tmpTsAmount,_tmpAsAmount,_tmpWorkAmount,_tmpStatusMpr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run even when
      // mapping throws, for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose proposalWorkID equals the argument, or null when none matches; any
   * further matches are ignored.
   */
  @Override
  public WorkMonitoringModel findByProposalId(final int proposalWorkId) {
    final String _sql = "SELECT * FROM work WHERE proposalWorkID =?";
    // One bind slot for the single ? placeholder; SQLite bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding. For example, 42 is bound as 42L and matches a stored
    // proposalWorkID of 42.
    _statement.bindLong(_argIndex, proposalWorkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartmentAsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "as_number");
      final int _cursorIndexOfFsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_amount");
      final int _cursorIndexOfFsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_number");
      final int _cursorIndexOfProposalWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "proposalWorkID");
      final int _cursorIndexOfTsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_number");
      final int _cursorIndexOfWorkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "work_status");
      final int _cursorIndexOfWorkAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agency_name");
      final int _cursorIndexOfWorkDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "work_name");
      final int _cursorIndexOfAsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "as_date");
      final int _cursorIndexOfTsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_date");
      final int _cursorIndexOfFsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_date");
      final int _cursorIndexOfWorkOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "work_order_amount");
      final int _cursorIndexOfWorkLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workLongitude");
      final int _cursorIndexOfWorkLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workLatitude");
      final int _cursorIndexOfTsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tsAmount");
      final int _cursorIndexOfAsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "asAmount");
      final int _cursorIndexOfWorkAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "workAmount");
      final int _cursorIndexOfStatusMpr = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMPR");
      final WorkMonitoringModel _result;
      // Only the first row is mapped; on an empty cursor moveToFirst returns false and the result
      // is null.
      if (_cursor.moveToFirst()) {
        final String _tmpDepartmentAsNumber;
        if (_cursor.isNull(_cursorIndexOfDepartmentAsNumber)) {
          _tmpDepartmentAsNumber = null;
        } else {
          _tmpDepartmentAsNumber = _cursor.getString(_cursorIndexOfDepartmentAsNumber);
        }
        final String _tmpFsAmount;
        if (_cursor.isNull(_cursorIndexOfFsAmount)) {
          _tmpFsAmount = null;
        } else {
          _tmpFsAmount = _cursor.getString(_cursorIndexOfFsAmount);
        }
        final String _tmpFsNumber;
        if (_cursor.isNull(_cursorIndexOfFsNumber)) {
          _tmpFsNumber = null;
        } else {
          _tmpFsNumber = _cursor.getString(_cursorIndexOfFsNumber);
        }
        final Integer _tmpProposalWorkId;
        if (_cursor.isNull(_cursorIndexOfProposalWorkId)) {
          _tmpProposalWorkId = null;
        } else {
          _tmpProposalWorkId = _cursor.getInt(_cursorIndexOfProposalWorkId);
        }
        final String _tmpTsNumber;
        if (_cursor.isNull(_cursorIndexOfTsNumber)) {
          _tmpTsNumber = null;
        } else {
          _tmpTsNumber = _cursor.getString(_cursorIndexOfTsNumber);
        }
        final String _tmpWorkStatus;
        if (_cursor.isNull(_cursorIndexOfWorkStatus)) {
          _tmpWorkStatus = null;
        } else {
          _tmpWorkStatus = _cursor.getString(_cursorIndexOfWorkStatus);
        }
        final String _tmpWorkAgencyName;
        if (_cursor.isNull(_cursorIndexOfWorkAgencyName)) {
          _tmpWorkAgencyName = null;
        } else {
          _tmpWorkAgencyName = _cursor.getString(_cursorIndexOfWorkAgencyName);
        }
        final String _tmpWorkDistrictName;
        if (_cursor.isNull(_cursorIndexOfWorkDistrictName)) {
          _tmpWorkDistrictName = null;
        } else {
          _tmpWorkDistrictName = _cursor.getString(_cursorIndexOfWorkDistrictName);
        }
        final String _tmpWorkName;
        if (_cursor.isNull(_cursorIndexOfWorkName)) {
          _tmpWorkName = null;
        } else {
          _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
        }
        final String _tmpAsDate;
        if (_cursor.isNull(_cursorIndexOfAsDate)) {
          _tmpAsDate = null;
        } else {
          _tmpAsDate = _cursor.getString(_cursorIndexOfAsDate);
        }
        final String _tmpTsDate;
        if (_cursor.isNull(_cursorIndexOfTsDate)) {
          _tmpTsDate = null;
        } else {
          _tmpTsDate = _cursor.getString(_cursorIndexOfTsDate);
        }
        final String _tmpFsDate;
        if (_cursor.isNull(_cursorIndexOfFsDate)) {
          _tmpFsDate = null;
        } else {
          _tmpFsDate = _cursor.getString(_cursorIndexOfFsDate);
        }
        final double _tmpWorkOrderAmount;
        // Read unconditionally as a primitive double, exactly as in getAll.
        _tmpWorkOrderAmount = _cursor.getDouble(_cursorIndexOfWorkOrderAmount);
        final String _tmpWorkLongitude;
        if (_cursor.isNull(_cursorIndexOfWorkLongitude)) {
          _tmpWorkLongitude = null;
        } else {
          _tmpWorkLongitude = _cursor.getString(_cursorIndexOfWorkLongitude);
        }
        final String _tmpWorkLatitude;
        if (_cursor.isNull(_cursorIndexOfWorkLatitude)) {
          _tmpWorkLatitude = null;
        } else {
          _tmpWorkLatitude = _cursor.getString(_cursorIndexOfWorkLatitude);
        }
        final String _tmpTsAmount;
        if (_cursor.isNull(_cursorIndexOfTsAmount)) {
          _tmpTsAmount = null;
        } else {
          _tmpTsAmount = _cursor.getString(_cursorIndexOfTsAmount);
        }
        final String _tmpAsAmount;
        if (_cursor.isNull(_cursorIndexOfAsAmount)) {
          _tmpAsAmount = null;
        } else {
          _tmpAsAmount = _cursor.getString(_cursorIndexOfAsAmount);
        }
        final Double _tmpWorkAmount;
        if (_cursor.isNull(_cursorIndexOfWorkAmount)) {
          _tmpWorkAmount = null;
        } else {
          _tmpWorkAmount = _cursor.getDouble(_cursorIndexOfWorkAmount);
        }
        final String _tmpStatusMpr;
        if (_cursor.isNull(_cursorIndexOfStatusMpr)) {
          _tmpStatusMpr = null;
        } else {
          _tmpStatusMpr = _cursor.getString(_cursorIndexOfStatusMpr);
        }
        // Same positional order as in getAll; a change to the model's constructor has to be made
        // here, in getAll, and in the adapter's bind.
        _result = new WorkMonitoringModel(_tmpDepartmentAsNumber,_tmpFsAmount,_tmpFsNumber,_tmpProposalWorkId,_tmpTsNumber,_tmpWorkStatus,_tmpWorkAgencyName,_tmpWorkDistrictName,_tmpWorkName,_tmpAsDate,_tmpTsDate,_tmpFsDate,_tmpWorkOrderAmount,_tmpWorkLongitude,_tmpWorkLatitude,_tmpTsAmount,_tmpAsAmount,_tmpWorkAmount,_tmpStatusMpr);
      } else {
        // A missing row is signalled only by null, never by an exception, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the null result.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Supplies the INSERT OR REPLACE text and the binding for each entity;
   * EntityInsertionAdapter.insert acquires the compiled statement, calls bind and executes once
   * for each entity, then releases the statement.
   */
  private static final class WorkInsertionAdapter extends EntityInsertionAdapter<WorkMonitoringModel> {
    WorkInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    protected String createQuery() {
      // With OR REPLACE, an existing row that would violate a uniqueness constraint is deleted and
      // the new row is written in its place. The 19 placeholders map one-to-one, in order, to this
      // column list, and bind must follow it index for index.
      return "INSERT OR REPLACE INTO `work` (`as_number`,`fs_amount`,`fs_number`,`proposalWorkID`,`ts_number`,`work_status`,`agency_name`,`district_name`,`work_name`,`as_date`,`ts_date`,`fs_date`,`work_order_amount`,`workLongitude`,`workLatitude`,`tsAmount`,`asAmount`,`workAmount`,`statusMPR`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes 1 to 19 follow the column order in createQuery; every field read through a null
     * check is bound as SQL NULL when its getter returns null.
     */
    @Override
    protected void bind(@NonNull final SupportSQLiteStatement stmt,
        @NonNull final WorkMonitoringModel value) {
      // Index 1 is as_number, filled from getDepartmentASNumber.
      if (value.getDepartmentASNumber() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getDepartmentASNumber());
      }
      if (value.getFsAmount() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.getFsAmount());
      }
      if (value.getFsNumber() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.getFsNumber());
      }
      if (value.getProposalWorkID() == null) {
        stmt.bindNull(4);
      } else {
        // proposalWorkID is bound as a long, the same way findByProposalId binds its argument.
        stmt.bindLong(4, value.getProposalWorkID());
      }
      if (value.getTsNumber() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getTsNumber());
      }
      if (value.getWorkStatus() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, value.getWorkStatus());
      }
      if (value.getWorkAgencyName() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, value.getWorkAgencyName());
      }
      if (value.getWorkDistrictName() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, value.getWorkDistrictName());
      }
      if (value.getWorkName() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, value.getWorkName());
      }
      if (value.getAsDate() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, value.getAsDate());
      }
      if (value.getTsDate() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, value.getTsDate());
      }
      if (value.getFsDate() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, value.getFsDate());
      }
      // Bound without a null check, mirroring getAll, which reads this column as a primitive
      // double.
      stmt.bindDouble(13, value.getWorkOrderAmount());
      if (value.getWorkLongitude() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, value.getWorkLongitude());
      }
      if (value.getWorkLatitude() == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindString(15, value.getWorkLatitude());
      }
      if (value.getTsAmount() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, value.getTsAmount());
      }
      if (value.getAsAmount() == null) {
        stmt.bindNull(17);
      } else {
        stmt.bindString(17, value.getAsAmount());
      }
      if (value.getWorkAmount() == null) {
        stmt.bindNull(18);
      } else {
        // workAmount is the nullable numeric field: null is stored as SQL NULL and any other value
        // as a REAL.
        stmt.bindDouble(18, value.getWorkAmount());
      }
      if (value.getStatusMPR() == null) {
        stmt.bindNull(19);
      } else {
        // Index 19 is the last placeholder. Adding a column means extending the column list, the
        // placeholder count and this bind sequence together.
        stmt.bindString(19, value.getStatusMPR());
      }
    }
  }
}
