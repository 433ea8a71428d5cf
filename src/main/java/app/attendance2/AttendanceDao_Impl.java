/*
 * Implements AttendanceDao on a RoomDatabase for the StudentList and StudentAttendanceData tables.
 * Writes go through the two insertion adapters and two shared update statements created in the
 * constructor, each run inside a transaction that commits only when the work finishes without
 * throwing. One-shot reads acquire a RoomSQLiteQuery, bind any argument, map the cursor and then
 * close the cursor and release the query in finally. The load methods instead hand their query to
 * a separate Callable class and return a Flow that re-runs it whenever StudentAttendanceData
 * changes; those classes reach the database through this object's __db.
 */
package app.attendance2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import app.model.StudentAttendanceData;
import app.model.StudentInfo;

import androidx.room.RoomDatabase;

public final class AttendanceDao_Impl implements AttendanceDao {
    /**
     * Shared by every method here and read directly by the flow callables.
     */
    public final RoomDatabase __db;
    /**
     * Writes StudentList rows for saveSummaries.
     */
    public final StudentListInsertionAdapter __insertionAdapterOfStudentInfo;
    /**
     * Writes StudentAttendanceData rows for both insertRecords and updateRecords.
     */
    public final AttendanceInsertionAdapter __insertionAdapterOfStudentAttendanceData;
    /**
     * Used by deleteByClass; acquire and release must always be paired.
     */
    public final UpdateUploadedStatement __preparedStmtOfUpdateUploadedStatus;
    /**
     * Used by deleteByDate, with the same acquire and release pairing.
     */
    public final UpdateAttendanceDateStatement __preparedStmtOfUpdateAttendanceDate;
    
    public AttendanceDao_Impl(final RoomDatabase _db) {
        super();
        this.__db = _db;
        this.__insertionAdapterOfStudentInfo = new StudentListInsertionAdapter(_db, 1);
        this.__insertionAdapterOfStudentAttendanceData = new AttendanceInsertionAdapter(_db, 1);
        // The StudentList presence statements are built but not kept
        new UpdateStudentPresenceByClassStatement(_db);
        new UpdateStudentPresenceStatement(_db);
        // Only these two update statements are kept in fields, one for each of deleteByClass and
        // deleteByDate.
        this.__preparedStmtOfUpdateUploadedStatus = new UpdateUploadedStatement(_db);
        this.__preparedStmtOfUpdateAttendanceDate = new UpdateAttendanceDateStatement(_db);
    }
    
    /**
     * beginTransaction is called outside the try, so endTransaction in the finally runs only after
     * it has returned. If insert throws, setTransactionSuccessful is skipped but endTransaction
     * still runs.
     */
    @Override
    public final void saveSummaries(final ArrayList<StudentInfo> summaries) {
        // Room's guard runs before anything is opened, so if it throws there is no transaction to
        // end.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go into one transaction; with INSERT OR REPLACE a row that conflicts on a
            // key overwrites the stored one, and if any row throws, none of the batch is
            // committed.
            this.__insertionAdapterOfStudentInfo.insert(summaries);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    /**
     * Same call order as saveSummaries, with endTransaction
     * always last.
     */
    @Override
    public final void insertRecords(final ArrayList<StudentAttendanceData> records) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An empty list still opens and commits an empty transaction.
            this.__insertionAdapterOfStudentAttendanceData.insert(records);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    /**
     * Goes through the same insertion adapter as insertRecords, so a record whose key matches a
     * stored row replaces that row and any other record is added.
     */
    @Override
    public final void updateRecords(final List<StudentAttendanceData> records) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStudentAttendanceData.insert(records);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    /**
     * The statement is taken before the outer try. The outer finally passes it back through release
     * even if the update or the transaction calls throw.
     */
    @Override
    public final void deleteByClass(final int classId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateUploadedStatus.acquire();
        // SQLite placeholders are numbered from 1.
        final int _argIndex = 1;
        _stmt.bindLong(_argIndex, classId);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            }
            finally {
                this.__db.endTransaction();
            }
        }
        finally {
            // Releasing lets the next acquire reuse the same compiled statement instead of
            // preparing another.
            this.__preparedStmtOfUpdateUploadedStatus.release(_stmt);
        }
    }
    
    /**
     * Writes attendanceDate into every StudentAttendanceData row, because the SQL has no WHERE
     * clause; a null date makes bindString throw before any transaction starts.
     */
    @Override
    public final void deleteByDate(final String attendanceDate) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateAttendanceDate.acquire();
        final int _argIndex = 1;
        // The same statement also resets isUploadedOnServer to 0 on every row.
        _stmt.bindString(_argIndex, attendanceDate);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            }
            finally {
                this.__db.endTransaction();
            }
        }
        finally {
            this.__preparedStmtOfUpdateAttendanceDate.release(_stmt);
        }
    }
    
    /**
     * Reads StudentList rather than StudentAttendanceData, sorted by studentName; an unknown
     * classId gives an empty list.
     */
    @Override
    public final ArrayList<StudentInfo> getRecordsByClass(final int classId) {
        // LOWER makes the sort case-insensitive; without it "Zeta" would sort before "alpha". The
        // second argument to acquire matches the number of placeholders in the SQL throughout this
        // class: 1 here and 0 elsewhere.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentList WHERE classId = ? ORDER BY LOWER(studentName) ASC", 1);
        final int _argIndex = 1;
        // The int is widened to a long for binding and compared with the integer classId column.
        _statement.bindLong(_argIndex, classId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each index is looked up by name once; a missing column throws before any row is
            // built.
            final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
            final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostelId");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
            final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
            final int _cursorIndexOfIsAttend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttend");
            // Capacity is the row count, so the list never grows during the loop.
            final ArrayList<StudentInfo> _result = new ArrayList<StudentInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StudentInfo _item;
                final String _tmpFatherName = _cursor.isNull(_cursorIndexOfFatherName) ? null : _cursor.getString(_cursorIndexOfFatherName);
                final int _tmpHostelId;
                _tmpHostelId = _cursor.getInt(_cursorIndexOfHostelId);
                final String _tmpStudentId = _cursor.isNull(_cursorIndexOfStudentId) ? null : _cursor.getString(_cursorIndexOfStudentId);
                final String _tmpStudentName = _cursor.isNull(_cursorIndexOfStudentName) ? null : _cursor.getString(_cursorIndexOfStudentName);
                final Integer _tmpClassId = _cursor.isNull(_cursorIndexOfClassId) ? null : _cursor.getInt(_cursorIndexOfClassId);
                final boolean _tmpIsPresent;
                // Any non-zero isPresent reads as true.
                _tmpIsPresent = (_cursor.getInt(_cursorIndexOfIsPresent) != 0);
                final Integer _tmpIsAttend = _cursor.isNull(_cursorIndexOfIsAttend) ? null : _cursor.getInt(_cursorIndexOfIsAttend);
                // Values are passed in the StudentInfo constructor order, which matches the column
                // list in StudentListInsertionAdapter.
                _item = new StudentInfo(_tmpFatherName, _tmpHostelId, _tmpStudentId, _tmpStudentName, _tmpClassId, _tmpIsPresent, _tmpIsAttend);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The cursor is closed before the statement is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Returns every StudentAttendanceData row; with no ORDER BY the order is whatever SQLite
     * returns, and an empty table gives an empty list.
     */
    @Override
    public final ArrayList<StudentAttendanceData> getAllRecords() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostelId");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
            final int _cursorIndexOfIsAttend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttend");
            final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
            final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
            final int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
            final int _cursorIndexOfIsMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "isMorning");
            final int _cursorIndexOfIsUploadedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedOnServer");
            final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
            final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
            final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceDate");
            final int _cursorIndexOfIsAttendanceMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttendanceMarked");
            final ArrayList<StudentAttendanceData> _result = new ArrayList<StudentAttendanceData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StudentAttendanceData _item;
                final String _tmpStudentId = _cursor.isNull(_cursorIndexOfStudentId) ? null : _cursor.getString(_cursorIndexOfStudentId);
                final int _tmpHostelId;
                _tmpHostelId = _cursor.getInt(_cursorIndexOfHostelId);
                final Integer _tmpClassId = _cursor.isNull(_cursorIndexOfClassId) ? null : _cursor.getInt(_cursorIndexOfClassId);
                final Integer _tmpIsAttend = _cursor.isNull(_cursorIndexOfIsAttend) ? null : _cursor.getInt(_cursorIndexOfIsAttend);
                final String _tmpFatherName = _cursor.isNull(_cursorIndexOfFatherName) ? null : _cursor.getString(_cursorIndexOfFatherName);
                final String _tmpStudentName = _cursor.isNull(_cursorIndexOfStudentName) ? null : _cursor.getString(_cursorIndexOfStudentName);
                final long _tmpDateTimeStamp;
                _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp);
                final boolean _tmpIsMorning;
                _tmpIsMorning = (_cursor.getInt(_cursorIndexOfIsMorning) != 0);
                final boolean _tmpIsUploadedOnServer;
                _tmpIsUploadedOnServer = (_cursor.getInt(_cursorIndexOfIsUploadedOnServer) != 0);
                final String _tmpSubmittedBy = _cursor.isNull(_cursorIndexOfSubmittedBy) ? null : _cursor.getString(_cursorIndexOfSubmittedBy);
                final boolean _tmpIsPresent;
                _tmpIsPresent = (_cursor.getInt(_cursorIndexOfIsPresent) != 0);
                final String _tmpAttendanceDate = _cursor.isNull(_cursorIndexOfAttendanceDate) ? null : _cursor.getString(_cursorIndexOfAttendanceDate);
                final boolean _tmpIsAttendanceMarked;
                _tmpIsAttendanceMarked = (_cursor.getInt(_cursorIndexOfIsAttendanceMarked) != 0);
                // Same thirteen-value order as in the query callables, so a change to
                // StudentAttendanceData has to be made in each of them.
                _item = new StudentAttendanceData(_tmpStudentId, _tmpHostelId, _tmpClassId, _tmpIsAttend, _tmpFatherName, _tmpStudentName, _tmpDateTimeStamp, _tmpIsMorning, _tmpIsUploadedOnServer, _tmpSubmittedBy, _tmpIsPresent, _tmpAttendanceDate, _tmpIsAttendanceMarked);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Returns the attendanceDate of whichever row SQLite returns first under LIMIT 1 with no ORDER
     * BY; the result is null both for an empty table and for a NULL value in that row.
     */
    @Override
    public final String getSubmitter() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT attendanceDate from StudentAttendanceData LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is the only selected column.
                if (_cursor.isNull(0)) {
                    _result = null;
                }
                else {
                    _result = _cursor.getString(0);
                }
            }
            else {
                _result = null;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * COUNT(*) yields exactly one row even for an empty table, where it is 0, so the else branch
     * only guards an unexpected empty cursor.
     */
    @Override
    public final int getTotalCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from StudentAttendanceData", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            else {
                _result = 0;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Reads the isUploadedOnServer flag of the first row returned and nothing else; with rows
     * flagged 1 then 0 the result depends on which comes first, and an empty table gives false.
     */
    @Override
    public final boolean isAllUploaded() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isUploadedOnServer from StudentAttendanceData LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = (_tmp != 0);
            }
            else {
                _result = false;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * EXISTS yields 1 when the table holds at least one row and 0 otherwise, so three rows give
     * true and an empty table gives false.
     */
    @Override
    public final boolean isAttendanceMarked() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM StudentAttendanceData)", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = (_tmp != 0);
            }
            else {
                _result = false;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Counts rows whose isPresent equals exactly 1; a row holding 2 is not counted here even
     * though the row mappers read it as true.
     */
    @Override
    public final int countUnuploaded() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from StudentAttendanceData where isPresent = 1", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            else {
                _result = 0;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Counts rows with isPresent = 0; with countUnuploaded it covers every row only when isPresent
     * holds just 0 or 1, since NULL matches neither.
     */
    @Override
    public final int getPendingUploadCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from StudentAttendanceData where isPresent = 0", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            else {
                _result = 0;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * GROUP BY returns one entry per distinct classId, so rows with classIds 3, 3 and 7 give two
     * entries; NULL classIds form a single group and come back as one null.
     */
    @Override
    public final ArrayList<Integer> getUnuploadedRecords() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT classId from StudentAttendanceData group by classId", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final ArrayList<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                }
                else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * The statement is acquired once here and kept by the callable across every re-run of the
     * flow; the class filter is written into the SQL, so there is nothing to bind.
     */
    @Override
    public final Flow loadPendingSync() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 18 ORDER BY LOWER(studentName) ASC", 0);
        // Only StudentAttendanceData is observed, so changes to StudentList do not trigger a new
        // emission; false means each query does not run inside a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new AttendanceByClass18Query(this, _statement));
    }
    
    @Override
    public final Flow loadAllForDate() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 21 ORDER BY LOWER(studentName) ASC", 0);
        // Same pattern as loadPendingSync, but the query goes to ClassAttendanceLoader.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new ClassAttendanceLoader(this, _statement));
    }
    
    @Override
    public final Flow loadMarked() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 20 ORDER BY LOWER(studentName) ASC", 0);
        // Same pattern, with StudentAttendanceLoader running the query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new StudentAttendanceLoader(this, _statement));
    }
    
    @Override
    public final Flow loadPresent() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 22 ORDER BY LOWER(studentName) ASC", 0);
        // Same pattern, with HostelAttendanceLoader running the query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new HostelAttendanceLoader(this, _statement));
    }
    
    @Override
    public final Flow loadToday() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 23 ORDER BY LOWER(studentName) ASC", 0);
        // Same pattern, with AbsenteeLoader running the query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new AbsenteeLoader(this, _statement));
    }
    
    @Override
    public final Flow loadAbsent() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 19 ORDER BY LOWER(studentName) ASC", 0);
        // Reuses AttendanceByClass18Query because that class maps whatever statement it receives;
        // only the SQL here selects a different classId.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new AttendanceByClass18Query(this, _statement));
    }
    
    @Override
    public final Flow loadAbsentees() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StudentAttendanceData WHERE classId = 17 ORDER BY LOWER(studentName) ASC", 0);
        // The flow keeps the statement alive through AttendanceByClass17Query until that object is
        // collected.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "StudentAttendanceData" }, new AttendanceByClass17Query(this, _statement));
    }
}
