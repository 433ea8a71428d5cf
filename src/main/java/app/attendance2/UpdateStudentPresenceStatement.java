/*
 * Shared UPDATE keyed on studentId: placeholder 1 is the isPresent value and placeholder 2 the
 * studentId of the StudentList rows to change.
 */
package app.attendance2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStudentPresenceStatement extends SharedSQLiteStatement {
    
    public UpdateStudentPresenceStatement(RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE StudentList SET isPresent = ? WHERE studentId = ?";
    }
}
