package app.attendance2;

import app.model.StudentAttendanceData;

import e2.f_2;

import z1.d_2;
import z1.i_2;

/**
 * Binds a StudentAttendanceData into the thirteen placeholders of c(). Indices 1 to 13 follow the
 * column list and must move with it if a column is added or reordered.
 */
public final class AttendanceInsertionAdapter extends d_2 {
    
    public AttendanceInsertionAdapter(i_2 __db, final int strategy) {
        super(__db, strategy);

    }
    
    @Override
    public final String c() {
        // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is deleted and
        // this one is inserted in its place.
        return "INSERT OR REPLACE INTO `StudentAttendanceData` (`studentId`,`hostelId`,`classId`,`isAttend`,`fatherName`,`studentName`,`dateTimeStamp`,`isMorning`,`isUploadedOnServer`,`submittedBy`,`isPresent`,`attendanceDate`,`isAttendanceMarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void e(f_2 stmt, Object item) {
        StudentAttendanceData value = (StudentAttendanceData) item;
        if (value.getStudentId() == null) {
            stmt.D(1);
        }
        else {
            stmt.n0(value.getStudentId(), 1);
        }
        stmt.c0(2, value.getHostelId());
        if (value.getClassId() == null) {
            stmt.D(3);
        }
        else {
            stmt.c0(3, value.getClassId().intValue());
        }
        if (value.getIsAttend() == null) {
            stmt.D(4);
        }
        else {
            stmt.c0(4, value.getIsAttend().intValue());
        }
        if (value.getFatherName() == null) {
            stmt.D(5);
        }
        else {
            stmt.n0(value.getFatherName(), 5);
        }
        if (value.getStudentName() == null) {
            stmt.D(6);
        }
        else {
            stmt.n0(value.getStudentName(), 6);
        }
        // The booleans at 8, 9, 11 and 13 are written as 1 or 0. The isPresent counts in
        // AttendanceDao_Impl test for exactly these two values.
        stmt.c0(7, value.dateTimeStamp);
        stmt.c0(8, value.isMorning ? 1L : 0L);
        stmt.c0(9, value.isUploadedOnServer ? 1L : 0L);
        String submittedBy = value.submittedBy;
        if (submittedBy == null) {
            stmt.D(10);
        }
        else {
            stmt.n0(submittedBy, 10);
        }
        stmt.c0(11, value.isPresent ? 1L : 0L);
        String attendanceDate = value.attendanceDate;
        if (attendanceDate == null) {
            stmt.D(12);
        }
        else {
            stmt.n0(attendanceDate, 12);
        }
        stmt.c0(13, value.isAttendanceMarked ? 1L : 0L);
    }
}
