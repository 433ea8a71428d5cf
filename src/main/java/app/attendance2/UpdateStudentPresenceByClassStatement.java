package app.attendance2;

import z1.i_2;
import z1.m_2;

/**
 * Placeholder 1 holds the isPresent value, and 2 holds the classId.
 */
public final class UpdateStudentPresenceByClassStatement extends m_2 {
    
    public UpdateStudentPresenceByClassStatement(i_2 db) {
        super(db);
    }
    
    @Override
    public final String c() {
        return "UPDATE StudentList SET isPresent = ? WHERE classId = ?";
    }
}
