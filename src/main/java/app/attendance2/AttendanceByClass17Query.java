/*
 * Runs one prepared Room query against the database held by an AttendanceDao_Impl and turns every
 * cursor row into a StudentAttendanceData, returning them as an ArrayList.
 * AttendanceDao_Impl.loadAbsentees acquires the statement and passes this object to
 * CoroutinesRoom.createFlow, which calls call() again each time the StudentAttendanceData table
 * changes. The statement is therefore reused across calls and is not released after each query,
 * while the cursor is opened and closed inside every call.
 */
package app.attendance2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.StudentAttendanceData;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AttendanceByClass17Query implements Callable {
    
    /**
     * Bound query that every call() runs; it must stay unreleased while the flow can still re-run
     * it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only used to reach the database through its __db field.
     */
    public final AttendanceDao_Impl dao;
    
    public AttendanceByClass17Query(AttendanceDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    // The query is released only once this callable is collected
    @Override
    public final void finalize() {
        statement.release();
    }
    
    @Override
    public final Object call() {
        // The false and null arguments ask for no in-memory copy of the cursor and no cancellation
        // signal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Each index is looked up by name once, before the loop; a column missing from the
            // result makes getColumnIndexOrThrow throw here, before any row is read.
            int cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(cursor, "hostelId");
            int cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
            int cursorIndexOfIsAttend = CursorUtil.getColumnIndexOrThrow(cursor, "isAttend");
            int cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(cursor, "fatherName");
            int cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(cursor, "studentName");
            int cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "dateTimeStamp");
            int cursorIndexOfIsMorning = CursorUtil.getColumnIndexOrThrow(cursor, "isMorning");
            int cursorIndexOfIsUploadedOnServer = CursorUtil.getColumnIndexOrThrow(cursor, "isUploadedOnServer");
            int cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(cursor, "submittedBy");
            int cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(cursor, "isPresent");
            int cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceDate");
            int cursorIndexOfIsAttendanceMarked = CursorUtil.getColumnIndexOrThrow(cursor, "isAttendanceMarked");
            // getCount sizes the list up front; a query with no rows returns an empty list, never
            // null.
            ArrayList<StudentAttendanceData> result = new ArrayList<StudentAttendanceData>(cursor.getCount());
            while (cursor.moveToNext()) {
                StudentAttendanceData item;
                // Nullable columns are checked with isNull first so SQL NULL becomes a Java null;
                // hostelId, dateTimeStamp and the flags are read without that check.
                String tmpStudentId = cursor.isNull(cursorIndexOfStudentId) ? null : cursor.getString(cursorIndexOfStudentId);
                int tmpHostelId = cursor.getInt(cursorIndexOfHostelId);
                Integer tmpClassId = cursor.isNull(cursorIndexOfClassId) ? null : cursor.getInt(cursorIndexOfClassId);
                Integer tmpIsAttend = cursor.isNull(cursorIndexOfIsAttend) ? null : cursor.getInt(cursorIndexOfIsAttend);
                String tmpFatherName = cursor.isNull(cursorIndexOfFatherName) ? null : cursor.getString(cursorIndexOfFatherName);
                String tmpStudentName = cursor.isNull(cursorIndexOfStudentName) ? null : cursor.getString(cursorIndexOfStudentName);
                long tmpDateTimeStamp = cursor.getLong(cursorIndexOfDateTimeStamp);
                // Flags become booleans by comparing with zero, so a stored 1 or 2 gives true and
                // 0 gives false.
                boolean tmpIsMorning = cursor.getInt(cursorIndexOfIsMorning) != 0;
                boolean tmpIsUploadedOnServer = cursor.getInt(cursorIndexOfIsUploadedOnServer) != 0;
                String tmpSubmittedBy = cursor.isNull(cursorIndexOfSubmittedBy) ? null : cursor.getString(cursorIndexOfSubmittedBy);
                boolean tmpIsPresent = cursor.getInt(cursorIndexOfIsPresent) != 0;
                String tmpAttendanceDate = cursor.isNull(cursorIndexOfAttendanceDate) ? null : cursor.getString(cursorIndexOfAttendanceDate);
                boolean tmpIsAttendanceMarked = cursor.getInt(cursorIndexOfIsAttendanceMarked) != 0;
                // The thirteen values are passed in the order the StudentAttendanceData
                // constructor expects, which is also the order of the index lookups above.
                item = new StudentAttendanceData(tmpStudentId, tmpHostelId, tmpClassId, tmpIsAttend, tmpFatherName, tmpStudentName, tmpDateTimeStamp, tmpIsMorning, tmpIsUploadedOnServer, tmpSubmittedBy, tmpIsPresent, tmpAttendanceDate, tmpIsAttendanceMarked);
                result.add(item);
            }
            return result;
        } finally {
            // Runs on the normal and the exception path; the statement itself stays open for the
            // next call.
            cursor.close();
        }
    }
}
