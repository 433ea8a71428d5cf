/*
 * Writes StudentInfo rows into StudentList for AttendanceDao_Impl.saveSummaries, where
 * EntityInsertionAdapter prepares createQuery() once and calls bind() for each item.
 */
package app.attendance2;

import app.model.StudentInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds a StudentInfo into the seven placeholders of the SQL from createQuery(). Index n in
 * bind() must match the nth column listed there.
 */
public final class StudentListInsertionAdapter extends EntityInsertionAdapter {
    
    public StudentListInsertionAdapter(RoomDatabase __db, final int strategy) {
        super(__db);

    }
    
    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the stored row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `StudentList` (`fatherName`,`hostelId`,`studentId`,`studentName`,`classId`,`isPresent`,`isAttend`) VALUES (?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        // Passing any other type throws ClassCastException here.
        StudentInfo value = (StudentInfo) item;
        if (value.getFatherName() == null) {
            stmt.bindNull(1);
        }
        else {
            stmt.bindString(1, value.getFatherName());
        }
        // hostelId is primitive, so it is always bound as a number.
        stmt.bindLong(2, value.getHostelId());
        if (value.getStudentId() == null) {
            stmt.bindNull(3);
        }
        else {
            stmt.bindString(3, value.getStudentId());
        }
        if (value.getStudentName() == null) {
            stmt.bindNull(4);
        }
        else {
            stmt.bindString(4, value.getStudentName());
        }
        if (value.getClassId() == null) {
            stmt.bindNull(5);
        }
        else {
            stmt.bindLong(5, value.getClassId().intValue());
        }
        // isPresent is stored as 1 or 0, and getRecordsByClass reads any non-zero value as true.
        stmt.bindLong(6, value.isPresent() ? 1L : 0L);
        if (value.getIsAttend() == null) {
            stmt.bindNull(7);
        }
        else {
            stmt.bindLong(7, value.getIsAttend().intValue());
        }
    }
}
