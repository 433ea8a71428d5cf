package com.fenvetro.worksschememonitoring.database

import androidx.room.RoomDatabase
import app.attendance2.AttendanceDao
import app.tender.TenderDao
import app.work.WorkDao
import app.work.WorkRemarkImageDao

/**
 * Room generates the implementation of this class and of each DAO getter.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getAttendanceDao(): AttendanceDao
    abstract fun getWorkDao(): WorkDao
    abstract fun getWorkRemarkImageDao(): WorkRemarkImageDao
    abstract fun getTenderDao(): TenderDao
}
