/*
 * Shared UPDATE whose single placeholder becomes isUploadedOnServer on every StudentAttendanceData
 * row; deleteByClass binds and runs it.
 */
package app.attendance2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUploadedStatement extends SharedSQLiteStatement {
    
    public UpdateUploadedStatement(RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE StudentAttendanceData SET isUploadedOnServer = ?";
    }
}
