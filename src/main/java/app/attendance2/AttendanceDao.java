/*
 * Declares the attendance operations: deleting records by class or date, inserting and updating
 * lists of StudentAttendanceData, counting and checking upload state, saving StudentInfo
 * summaries, and opening Flow streams of records.
 */
package app.attendance2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.model.StudentAttendanceData;
import app.model.StudentInfo;

/**
 * Attendance record access. getRecordsByClass returns a raw ArrayList, so its element type is not
 * checked at compile time.
 */
public interface AttendanceDao {
    void deleteByClass(int i);

    void deleteByDate(String str);

    int getPendingUploadCount();

    void insertRecords(ArrayList<StudentAttendanceData> arrayList);

    boolean isAllUploaded();

    boolean isAttendanceMarked();

    /**
     * These Flow return types are raw, so callers get no compile-time element type for what the
     * streams emit.
     */
    Flow loadAbsentees();

    Flow loadAllForDate();

    Flow loadMarked();

    Flow loadPendingSync();

    Flow loadToday();

    int countUnuploaded();

    int getTotalCount();

    ArrayList<StudentAttendanceData> getAllRecords();

    ArrayList<StudentInfo> getRecordsByClass(int i);

    String getSubmitter();

    ArrayList<Integer> getUnuploadedRecords();

    Flow loadAbsent();

    Flow loadPresent();

    void saveSummaries(ArrayList<StudentInfo> arrayList);

    void updateRecords(List<StudentAttendanceData> list);
}
