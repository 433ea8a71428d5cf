package app.attendance2;

import java.util.ArrayList;
import java.util.List;

import tf.z_2;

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

    z_2 loadAbsentees();

    z_2 loadAllForDate();

    z_2 loadMarked();

    z_2 loadPendingSync();

    z_2 loadToday();

    int countUnuploaded();

    int getTotalCount();

    ArrayList<StudentAttendanceData> getAllRecords();

    ArrayList getRecordsByClass(int i);

    String getSubmitter();

    ArrayList<Integer> getUnuploadedRecords();

    z_2 loadAbsent();

    z_2 loadPresent();

    void saveSummaries(ArrayList<StudentInfo> arrayList);

    void updateRecords(List<StudentAttendanceData> list);
}
