package app.attendance2;

import z1.i_2;
import z1.m_2;

/**
 * With no WHERE clause, every row gets the bound date and isUploadedOnServer 0.
 */
public final class UpdateAttendanceDateStatement extends m_2 {
    
    public UpdateAttendanceDateStatement(i_2 db) {
        super(db);
    }
    
    @Override
    public final String c() {
        return "UPDATE StudentAttendanceData SET attendanceDate =? , isUploadedOnServer = 0";
    }
}
