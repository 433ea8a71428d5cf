/*
 * Abstract Room database whose four abstract accessors return the data access objects for
 * attendance, works, work remark images and tenders.
 */
package com.fenvetro.worksschememonitoring.database

import androidx.room.RoomDatabase
import app.attendance2.AttendanceDao
import app.tender.TenderDao
import app.work.WorkDao
import app.work.WorkRemarkImageDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun attendanceDao(): AttendanceDao
    abstract fun workDao(): WorkDao
    abstract fun workRemarkImageDao(): WorkRemarkImageDao
    abstract fun tenderDao(): TenderDao
}
