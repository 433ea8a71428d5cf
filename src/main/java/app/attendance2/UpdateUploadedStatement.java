package app.attendance2;

import z1.i_2;
import z1.m_2;

/**
 * With no WHERE clause, the single placeholder sets isUploadedOnServer on every row.
 */
public final class UpdateUploadedStatement extends m_2 {
    
    public UpdateUploadedStatement(i_2 db) {
        super(db);
    }
    
    @Override
    public final String c() {
        return "UPDATE StudentAttendanceData SET isUploadedOnServer = ?";
    }
}
