package app.attendance2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.StudentAttendanceData;

import z1.k_2;

/**
 * Maps the classId 18 rows behind loadPendingSync. Each run opens and closes a fresh cursor over
 * the same statement, so repeated calls are possible.
 */
public final class AttendanceByClass18Query implements Callable {
    
    public final k_2 statement;
    public final AttendanceDao_Impl dao;
    
    public AttendanceByClass18Query(AttendanceDao_Impl dao, k_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    // The query is released only once this callable is collected
    @Override
    public final void finalize() {
        statement.j();
    }
    
    @Override
    public final Object call() {
        Cursor cursor = b2.b_2.b(dao.__db, statement);
        try {
            int cursorIndexOfStudentId = b2.a_2.a(cursor, "studentId");
            int cursorIndexOfHostelId = b2.a_2.a(cursor, "hostelId");
            int cursorIndexOfClassId = b2.a_2.a(cursor, "classId");
            int cursorIndexOfIsAttend = b2.a_2.a(cursor, "isAttend");
            int cursorIndexOfFatherName = b2.a_2.a(cursor, "fatherName");
            int cursorIndexOfStudentName = b2.a_2.a(cursor, "studentName");
            int cursorIndexOfDateTimeStamp = b2.a_2.a(cursor, "dateTimeStamp");
            int cursorIndexOfIsMorning = b2.a_2.a(cursor, "isMorning");
            int cursorIndexOfIsUploadedOnServer = b2.a_2.a(cursor, "isUploadedOnServer");
            int cursorIndexOfSubmittedBy = b2.a_2.a(cursor, "submittedBy");
            int cursorIndexOfIsPresent = b2.a_2.a(cursor, "isPresent");
            int cursorIndexOfAttendanceDate = b2.a_2.a(cursor, "attendanceDate");
            int cursorIndexOfIsAttendanceMarked = b2.a_2.a(cursor, "isAttendanceMarked");
            // The capacity comes from getCount(). No rows yields an empty list, never null.
            ArrayList<StudentAttendanceData> result = new ArrayList<StudentAttendanceData>(cursor.getCount());
            while (cursor.moveToNext()) {
                StudentAttendanceData item;
                String tmpStudentId = cursor.isNull(cursorIndexOfStudentId) ? null : cursor.getString(cursorIndexOfStudentId);
                // Columns passed as primitives are read without isNull: hostelId, dateTimeStamp,
                // isMorning, isUploadedOnServer, isPresent and isAttendanceMarked.
                int tmpHostelId = cursor.getInt(cursorIndexOfHostelId);
                Integer tmpClassId = cursor.isNull(cursorIndexOfClassId) ? null : cursor.getInt(cursorIndexOfClassId);
                Integer tmpIsAttend = cursor.isNull(cursorIndexOfIsAttend) ? null : cursor.getInt(cursorIndexOfIsAttend);
                String tmpFatherName = cursor.isNull(cursorIndexOfFatherName) ? null : cursor.getString(cursorIndexOfFatherName);
                String tmpStudentName = cursor.isNull(cursorIndexOfStudentName) ? null : cursor.getString(cursorIndexOfStudentName);
                long tmpDateTimeStamp = cursor.getLong(cursorIndexOfDateTimeStamp);
                // A stored 1 or any other non-zero value becomes true.
                boolean tmpIsMorning = cursor.getInt(cursorIndexOfIsMorning) != 0;
                boolean tmpIsUploadedOnServer = cursor.getInt(cursorIndexOfIsUploadedOnServer) != 0;
                String tmpSubmittedBy = cursor.isNull(cursorIndexOfSubmittedBy) ? null : cursor.getString(cursorIndexOfSubmittedBy);
                boolean tmpIsPresent = cursor.getInt(cursorIndexOfIsPresent) != 0;
                String tmpAttendanceDate = cursor.isNull(cursorIndexOfAttendanceDate) ? null : cursor.getString(cursorIndexOfAttendanceDate);
                boolean tmpIsAttendanceMarked = cursor.getInt(cursorIndexOfIsAttendanceMarked) != 0;
                // Argument positions must match the StudentAttendanceData constructor. Moving a
                // SELECT column does not change them, because indices are looked up by name.
                item = new StudentAttendanceData(tmpStudentId, tmpHostelId, tmpClassId, tmpIsAttend, tmpFatherName, tmpStudentName, tmpDateTimeStamp, tmpIsMorning, tmpIsUploadedOnServer, tmpSubmittedBy, tmpIsPresent, tmpAttendanceDate, tmpIsAttendanceMarked);
                result.add(item);
            }
            return result;
        } finally {
            // The statement is not released here; the finalize above does that, so later calls can
            // reuse it.
            cursor.close();
        }
    }
}
