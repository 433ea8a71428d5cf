/*
 * Implements the image and remark operations directly on one RoomDatabase. Both inserts use
 * EntityInsertionAdapter subclasses whose SQL turns an id of 0 into NULL. Both deletes reuse a
 * SharedSQLiteStatement that each call acquires, binds and releases. Every write runs in a
 * transaction that is marked successful only after its statement finishes. Reads map cursor rows
 * back into BaseBinding and WorkRemark objects, with NULL text columns becoming null. The image
 * table is written as work_images but queried as WORK_IMAGES, which SQLite treats as the same
 * table.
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

public final class WorkRemarkImageDaoImpl implements WorkRemarkImageDao {
  private final RoomDatabase __db;

  private final WorkImageInsertionAdapter __insertionAdapterOfBaseBinding;

  /**
   * Deletes by workId_id rather than clearing the table; the work id is bound fresh on each call.
   */
  private final WorkImageDeleteAll __preparedStmtOfDeleteImages;

  private final WorkRemarkInsertionAdapter __insertionAdapterOfWorkRemark;

  private final WorkRemarkDeleteQuery __preparedStmtOfDeleteRemark;

  /**
   * Builds all four statement holders once; their SQL is compiled only when each is first
   * acquired.
   */
  public WorkRemarkImageDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseBinding = new WorkImageInsertionAdapter(__db);
    this.__insertionAdapterOfWorkRemark = new WorkRemarkInsertionAdapter(__db);
    this.__preparedStmtOfDeleteImages = new WorkImageDeleteAll(__db);
    this.__preparedStmtOfDeleteRemark = new WorkRemarkDeleteQuery(__db);
  }

  @Override
  public void insertImage(final BaseBinding workImages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaseBinding.insert(workImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRemark(final WorkRemark workRemark) {
    long _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Bind and execute the insert to obtain the new row id
      final SupportSQLiteStatement _stmt = __insertionAdapterOfWorkRemark.acquire();
      try {
        __insertionAdapterOfWorkRemark.bind(_stmt, workRemark);
        _result = _stmt.executeInsert();
      } finally {
        // Released inside the transaction and before the success mark, so the statement is freed
        // even when bind or executeInsert throws.
        __insertionAdapterOfWorkRemark.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Reached only after a committed insert; a throw above skips this return and reaches the
    // caller.
    return _result;
  }

  @Override
  public void deleteImages(final String workId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages.acquire();
    int _argIndex = 1;
    if (workId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released on both paths, so the next delete can acquire the shared statement.
      __preparedStmtOfDeleteImages.release(_stmt);
    }
  }

  @Override
  public void deleteRemark(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemark.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRemark.release(_stmt);
    }
  }

  @Override
  public ArrayList<BaseBinding> getImages(final String workId) {
    final String _sql = "SELECT * FROM WORK_IMAGES WHERE workId_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final ArrayList<BaseBinding> _result = new ArrayList<BaseBinding>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseBinding _item;
        final int _tmpId;
        // id is read as a primitive int with no isNull check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWorkId;
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _tmpWorkId = null;
        } else {
          _tmpWorkId = _cursor.getString(_cursorIndexOfWorkId);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        // Constructor order is workId, imagePath, fileName, id, so id comes last here, unlike the
        // column order in the insert.
        _item = new BaseBinding(_tmpWorkId,_tmpImagePath,_tmpFileName,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkRemark getRemark(final long id) {
    final String _sql = "SELECT * FROM WorkRemark WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final WorkRemark _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWorkId;
        // workId is read as an int here, whereas image rows key on a String workId_id.
        _tmpWorkId = _cursor.getInt(_cursorIndexOfWorkId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpSsoId;
        if (_cursor.isNull(_cursorIndexOfSsoId)) {
          _tmpSsoId = null;
        } else {
          _tmpSsoId = _cursor.getString(_cursorIndexOfSsoId);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        // Positional arguments: id, workId, remark, ssoId, date.
        _result = new WorkRemark(_tmpId,_tmpWorkId,_tmpRemark,_tmpSsoId,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes image rows; EntityInsertionAdapter.insert calls bind and executes once per entity.
   */
  private static final class WorkImageInsertionAdapter extends EntityInsertionAdapter<BaseBinding> {
    WorkImageInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    protected String createQuery() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so a new object with id 0 does not claim key
      // 0. Any other id, for example 5, is written as given, and OR REPLACE then overwrites a row
      // that conflicts on it.
      return "INSERT OR REPLACE INTO `work_images` (`id`,`workId_id`,`imagePath`,`fileName`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement stmt,
        @NonNull final BaseBinding value) {
      // id is always bound as given; the 0-to-NULL step happens only in the SQL.
      stmt.bindLong(1, value.id);
      if (value.workId == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.workId);
      }
      if (value.imagePath == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.imagePath);
      }
      if (value.fileName == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, value.fileName);
      }
    }
  }

  private static final class WorkRemarkInsertionAdapter extends EntityInsertionAdapter<WorkRemark> {
    WorkRemarkInsertionAdapter(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    protected String createQuery() {
      // Same nullif rule as for images: an id of 0 becomes NULL, and any other id is written as
      // given and may replace an existing remark.
      return "INSERT OR REPLACE INTO `WorkRemark` (`id`,`workId`,`remark`,`ssoId`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement stmt,
        @NonNull final WorkRemark value) {
      // Both integer fields are bound unconditionally; only the three text fields can be stored as
      // NULL.
      stmt.bindLong(1, value.id);
      stmt.bindLong(2, value.workId);
      if (value.remark == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.remark);
      }
      if (value.ssoId == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, value.ssoId);
      }
      if (value.date == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.date);
      }
    }
  }

  /**
   * Removes only rows whose workId_id equals the single bound value; deleteImages binds that value
   * after acquire.
   */
  private static final class WorkImageDeleteAll extends SharedSQLiteStatement {
    WorkImageDeleteAll(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM WORK_IMAGES WHERE workId_id =?";
      return _query;
    }
  }

  /**
   * Removes by id; deleteRemark binds the long id after acquire.
   */
  private static final class WorkRemarkDeleteQuery extends SharedSQLiteStatement {
    WorkRemarkDeleteQuery(@NonNull final RoomDatabase db) {
      super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM WorkRemark WHERE id =?";
      return _query;
    }
  }
}
