package app.attendance2;

import app.model.StudentInfo;

import e2.f_2;

import z1.d_2;
import z1.i_2;

/**
 * Binds a StudentInfo into the seven placeholders of the SQL from c(). Index n in e() must match
 * the nth column listed there.
 */
public final class StudentListInsertionAdapter extends d_2 {
    
    public StudentListInsertionAdapter(i_2 __db, final int strategy) {
        super(__db, strategy);

    }
    
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `StudentList` (`fatherName`,`hostelId`,`studentId`,`studentName`,`classId`,`isPresent`,`isAttend`) VALUES (?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void e(f_2 stmt, Object item) {
        StudentInfo value = (StudentInfo) item;
        if (value.getFatherName() == null) {
            stmt.D(1);
        }
        else {
            stmt.n0(value.getFatherName(), 1);
        }
        // hostelId and isPresent are the only values bound without a null check.
        stmt.c0(2, value.getHostelId());
        if (value.getStudentId() == null) {
            stmt.D(3);
        }
        else {
            stmt.n0(value.getStudentId(), 3);
        }
        if (value.getStudentName() == null) {
            stmt.D(4);
        }
        else {
            stmt.n0(value.getStudentName(), 4);
        }
        if (value.getClassId() == null) {
            stmt.D(5);
        }
        else {
            stmt.c0(5, value.getClassId().intValue());
        }
        // Stored as 1 or 0; readers treat any non-zero value as true.
        stmt.c0(6, value.isPresent ? 1L : 0L);
        if (value.getIsAttend() == null) {
            stmt.D(7);
        }
        else {
            stmt.c0(7, value.getIsAttend().intValue());
        }
    }
}
