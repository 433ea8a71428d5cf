/*
 * Writes StudentAttendanceData rows: Room's EntityInsertionAdapter prepares the SQL from
 * createQuery() and calls bind() for each item before running it, as AttendanceDao_Impl does in
 * insertRecords and updateRecords.
 */
package app.attendance2;

import app.model.StudentAttendanceData;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds a StudentAttendanceData into the thirteen placeholders of createQuery(). Indices 1 to 13 follow the
 * column list and must move with it if a column is added or reordered.
 */
public final class AttendanceInsertionAdapter extends EntityInsertionAdapter {
    
    /**
     * The strategy argument is accepted but the adapter is built only from the database.
     */
    public AttendanceInsertionAdapter(RoomDatabase __db, final int strategy) {
        super(__db);

    }
    
    @Override
    public final String createQuery() {
        // OR REPLACE removes a stored row that conflicts on a unique or primary key and writes
        // this one, so saving a record again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `StudentAttendanceData` (`studentId`,`hostelId`,`classId`,`isAttend`,`fatherName`,`studentName`,`dateTimeStamp`,`isMorning`,`isUploadedOnServer`,`submittedBy`,`isPresent`,`attendanceDate`,`isAttendanceMarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        // Any item that is not a StudentAttendanceData makes this cast throw ClassCastException.
        StudentAttendanceData value = (StudentAttendanceData) item;
        // Nullable fields bind SQL NULL explicitly, so a null getter value is stored as NULL
        // rather than rejected.
        if (value.getStudentId() == null) {
            stmt.bindNull(1);
        }
        else {
            stmt.bindString(1, value.getStudentId());
        }
        // Primitive fields are bound directly and need no null check.
        stmt.bindLong(2, value.getHostelId());
        if (value.getClassId() == null) {
            stmt.bindNull(3);
        }
        else {
            stmt.bindLong(3, value.getClassId().intValue());
        }
        if (value.isAttend() == null) {
            stmt.bindNull(4);
        }
        else {
            stmt.bindLong(4, value.isAttend().intValue());
        }
        if (value.getFatherName() == null) {
            stmt.bindNull(5);
        }
        else {
            stmt.bindString(5, value.getFatherName());
        }
        if (value.getStudentName() == null) {
            stmt.bindNull(6);
        }
        else {
            stmt.bindString(6, value.getStudentName());
        }
        stmt.bindLong(7, value.getDateTimeStamp());
        // Booleans are stored as 1 or 0, which the row mappers read back through a != 0 test.
        stmt.bindLong(8, value.isMorning() ? 1L : 0L);
        stmt.bindLong(9, value.isUploadedOnServer() ? 1L : 0L);
        String submittedBy = value.getSubmittedBy();
        if (submittedBy == null) {
            stmt.bindNull(10);
        }
        else {
            stmt.bindString(10, submittedBy);
        }
        stmt.bindLong(11, value.isPresent() ? 1L : 0L);
        // Each getter is read once into a local, so the null test and the bind see the same value.
        String attendanceDate = value.getAttendanceDate();
        if (attendanceDate == null) {
            stmt.bindNull(12);
        }
        else {
            stmt.bindString(12, attendanceDate);
        }
        stmt.bindLong(13, value.isAttendanceMarked() ? 1L : 0L);
    }
}
