/*
 * Turns the result of one prepared Room query, run on the database of an AttendanceDao_Impl, into
 * an ArrayList of StudentAttendanceData with one entry per row. The RoomSQLiteQuery supplied at
 * construction decides the rows; the thirteen columns read and their conversion are the same
 * regardless. call() owns the cursor and closes it, while the query outlives each call and is
 * released only in finalize.
 */
package app.attendance2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.StudentAttendanceData;

import androidx.room.RoomSQLiteQuery;

public final class StudentAttendanceLoader implements Callable {
    public final AttendanceDao_Impl database;
    public final RoomSQLiteQuery query;

    public StudentAttendanceLoader(AttendanceDao_Impl attendanceDao_Impl, RoomSQLiteQuery sqliteQuery) {
        this.database = attendanceDao_Impl;
        this.query = sqliteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean z;
        boolean z2;
        String string;
        int i;
        // Neither a cursor copy nor a cancellation signal is requested for this read.
        Cursor query = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // All thirteen indices are resolved up front; a missing column throws before the loop,
            // and the cursor is still closed by the finally block.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "studentId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "hostelId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "classId");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "isAttend");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "fatherName");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "studentName");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "dateTimeStamp");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "isMorning");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "isUploadedOnServer");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "submittedBy");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "isPresent");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "attendanceDate");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "isAttendanceMarked");
            // Presizing to the cursor count avoids regrowth; with zero rows the returned list is
            // simply empty.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string2 = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                int i2 = query.getInt(columnIndex2);
                // NULL in classId or isAttend becomes a null Integer, so callers must handle both
                // null and a number.
                Integer valueOf2 = query.isNull(columnIndex3) ? null : Integer.valueOf(query.getInt(columnIndex3));
                Integer valueOf3 = query.isNull(columnIndex4) ? null : Integer.valueOf(query.getInt(columnIndex4));
                String string3 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string4 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                long j = query.getLong(columnIndex7);
                // isMorning and isUploadedOnServer decode as nonzero-is-true, so a stored 3 reads
                // as true and 0 as false.
                boolean z3 = query.getInt(columnIndex8) != 0;
                boolean z4 = query.getInt(columnIndex9) != 0;
                String string5 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                // The isPresent branch only sets z2; z receives the isMorning value on both paths.
                if (query.getInt(columnIndex11) != 0) {
                    z = z3;
                    z2 = true;
                } else {
                    z = z3;
                    z2 = false;
                }
                if (query.isNull(columnIndex12)) {
                    i = columnIndex;
                    string = null;
                } else {
                    i = columnIndex;
                    string = query.getString(columnIndex12);
                }
                boolean z5 = query.getInt(columnIndex13) != 0;
                // Values are handed over positionally, matching the lookup order above with
                // isMorning eighth and isPresent eleventh; several adjacent booleans make a
                // misordering easy to miss.
                arrayList.add(new StudentAttendanceData(string2, i2, valueOf2, valueOf3, string3, string4, j, z, z4, string5, z2, string, z5));
                columnIndex = i;
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    // Releases the query once this loader is collected.
    @Override
    public final void finalize() {
        // The query stays bound after call(), so repeated calls on this loader stay valid until it
        // is released here.
        this.query.release();
    }
}
