/*
 * Shared UPDATE used by deleteByDate: its one placeholder is the new attendanceDate, applied with
 * no WHERE to every StudentAttendanceData row.
 */
package app.attendance2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAttendanceDateStatement extends SharedSQLiteStatement {
    
    public UpdateAttendanceDateStatement(RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE StudentAttendanceData SET attendanceDate =? , isUploadedOnServer = 0";
    }
}
