/*
 * Builds and checks the local SQLite schema behind AppDatabase and hands out its four DAOs.
 * Opening the database goes through createOpenHelper. Its RoomOpenHelper delegate creates fifteen
 * tables plus Room's master table on a new file, drops them on a destructive migration, and on
 * open compares each table with the layout rebuilt in onValidateSchema, stopping at the first
 * mismatch. The same fifteen table names are repeated in the create, drop, validate,
 * invalidation-tracking and clearAllTables lists. A table added, renamed or reshaped therefore has
 * to change in each list, along with the identity string stored in room_master_table. Each DAO
 * accessor returns one lazily built instance that is tied to this database.
 */
package com.fenvetro.worksschememonitoring.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.attendance2.AttendanceDao
import app.attendance2.AttendanceDao_Impl
import app.tender.TenderDao
import app.tender.TenderDaoImpl
import app.work.WorkDao
import app.work.WorkDaoImpl
import app.work.WorkRemarkImageDao
import app.work.WorkRemarkImageDaoImpl

/**
 * Concrete AppDatabase that owns the schema SQL, the schema check and the DAO instances. The
 * suppression covers the deprecated RoomDatabase members used below, such as mCallbacks and
 * mDatabase.
 */
@Suppress("Deprecation")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first call to workDao() and reused afterwards. Kotlin's default lazy is synchronized,
   * so two threads asking at once still share a single WorkDaoImpl.
   */
  private val _workDao: Lazy<WorkDao> = lazy {
    WorkDaoImpl(this)
  }

  /**
   * Same lazy rule as _workDao: one WorkRemarkImageDaoImpl per database object, created on the
   * first workRemarkImageDao() call.
   */
  private val _workRemarkImageDao: Lazy<WorkRemarkImageDao> = lazy {
    WorkRemarkImageDaoImpl(this)
  }

  /**
   * One AttendanceDao_Impl per database object, created when attendanceDao() is first called.
   */
  private val _attendanceDao: Lazy<AttendanceDao> = lazy {
    AttendanceDao_Impl(this)
  }

  /**
   * One TenderDaoImpl per database object, created when tenderDao() is first called.
   */
  private val _tenderDao: Lazy<TenderDao> = lazy {
    TenderDaoImpl(this)
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper, then asks the configured factory for the real
   * helper. Nothing is opened here: the callbacks below run only when the helper first hands out a
   * database.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 17 passed to Delegate is the schema version. When an existing file has a different
    // version, RoomOpenHelper runs migrations or falls back to dropAllTables followed by
    // createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(17) {
      // Runs only for a database that has no schema yet, and before onValidateSchema. IF NOT
      // EXISTS means a table already present with other columns is left as it is, and the mismatch
      // surfaces in validation rather than here.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // proposalWorkID is the only key and is declared as plain nullable INTEGER. In SQLite that
        // makes it the rowid, so inserting null gives the row a fresh id instead of failing.
        // Amounts are mixed: work_order_amount is REAL NOT NULL, workAmount is nullable REAL, and
        // the other amount columns are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `work` (`as_number` TEXT, `fs_amount` TEXT, `fs_number` TEXT, `proposalWorkID` INTEGER, `ts_number` TEXT, `work_status` TEXT, `agency_name` TEXT, `district_name` TEXT, `work_name` TEXT, `as_date` TEXT, `ts_date` TEXT, `fs_date` TEXT, `work_order_amount` REAL NOT NULL, `workLongitude` TEXT, `workLatitude` TEXT, `tsAmount` TEXT, `asAmount` TEXT, `workAmount` REAL, `statusMPR` TEXT, PRIMARY KEY(`proposalWorkID`))")
        // AUTOINCREMENT keeps remark ids from being reused after deletes. workId is a plain
        // INTEGER with no foreign key, so deleting a work row leaves its remarks in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkRemark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId` INTEGER NOT NULL, `remark` TEXT NOT NULL, `ssoId` TEXT NOT NULL, `date` TEXT NOT NULL)")
        // workId_id is TEXT here, while WorkRemark.workId is INTEGER. Any query joining these two
        // tables to the same work has to deal with the differing types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `work_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId_id` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `fileName` TEXT NOT NULL)")
        // studentId is a TEXT key, so the table holds at most one row per student id across all
        // hostels. Booleans such as isPresent are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StudentList` (`fatherName` TEXT NOT NULL, `hostelId` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `studentName` TEXT NOT NULL, `classId` INTEGER, `isPresent` INTEGER NOT NULL, `isAttend` INTEGER, PRIMARY KEY(`studentId`))")
        // Keyed on studentId alone, so the table keeps one attendance row per student. A second
        // row for the same student, for example morning and evening of the same day, conflicts
        // with the first unless the DAO replaces it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StudentAttendanceData` (`studentId` TEXT NOT NULL, `hostelId` INTEGER NOT NULL, `classId` INTEGER, `isAttend` INTEGER, `fatherName` TEXT NOT NULL, `studentName` TEXT NOT NULL, `dateTimeStamp` INTEGER NOT NULL, `isMorning` INTEGER NOT NULL, `isUploadedOnServer` INTEGER NOT NULL, `submittedBy` TEXT, `isPresent` INTEGER NOT NULL, `attendanceDate` TEXT, `isAttendanceMarked` INTEGER NOT NULL, PRIMARY KEY(`studentId`))")
        // agencyId is a nullable INTEGER key and so also acts as the rowid, like proposalWorkID in
        // the work table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Agencies` (`agencyId` INTEGER, `agencyName` TEXT, PRIMARY KEY(`agencyId`))")
        // A TEXT key that is NOT NULL. Unlike INTEGER keys it is not a rowid, so ids are never
        // generated and each insert must supply one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Districts` (`districtId` TEXT NOT NULL, `districtName` TEXT, PRIMARY KEY(`districtId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Sectors` (`departmentId` INTEGER NOT NULL, `departmentName` TEXT, PRIMARY KEY(`departmentId`))")
        // The key is yearId, not financialYear. financialYear may be null and may repeat across
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Year` (`financialYear` TEXT, `yearId` TEXT NOT NULL, PRIMARY KEY(`yearId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MasterApprovalStatus` (`proposalStatusId` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`proposalStatusId`))")
        // The column order here differs from MasterApprovalStatus, but only the column set is
        // compared during validation, not the order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MasterWorkStatus` (`workStatus` TEXT NOT NULL, `workStatusID` INTEGER NOT NULL, PRIMARY KEY(`workStatusID`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleYearModel` (`yearId` TEXT NOT NULL, `yearName` TEXT NOT NULL, PRIMARY KEY(`yearId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleMonthModel` (`monthId` INTEGER NOT NULL, `monthName` TEXT NOT NULL, PRIMARY KEY(`monthId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MasterAgencyLevelOne` (`AgencyMasterId` INTEGER NOT NULL, `AgencyMasterName` TEXT, PRIMARY KEY(`AgencyMasterId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TenderStatus` (`tenderStatus` TEXT, `tenderStatusId` INTEGER NOT NULL, PRIMARY KEY(`tenderStatusId`))")
        // Room's bookkeeping table. It is created by createAllTables but is not removed by
        // dropAllTables or cleared by clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. RoomOpenHelper compares this
        // stored string with the identity string it was given, so changing the schema SQL without
        // updating both copies makes opening an existing file fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5dd8b48068c57d9f9a39eadc1d08b5e7')")
      }

      // Called by RoomOpenHelper on a destructive migration, followed by createAllTables. Every
      // row of the fifteen tables is lost. room_master_table survives and is overwritten by the
      // insert in createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `work`")
        db.execSQL("DROP TABLE IF EXISTS `WorkRemark`")
        db.execSQL("DROP TABLE IF EXISTS `work_images`")
        db.execSQL("DROP TABLE IF EXISTS `StudentList`")
        db.execSQL("DROP TABLE IF EXISTS `StudentAttendanceData`")
        db.execSQL("DROP TABLE IF EXISTS `Agencies`")
        db.execSQL("DROP TABLE IF EXISTS `Districts`")
        db.execSQL("DROP TABLE IF EXISTS `Sectors`")
        db.execSQL("DROP TABLE IF EXISTS `Year`")
        db.execSQL("DROP TABLE IF EXISTS `MasterApprovalStatus`")
        db.execSQL("DROP TABLE IF EXISTS `MasterWorkStatus`")
        db.execSQL("DROP TABLE IF EXISTS `SimpleYearModel`")
        db.execSQL("DROP TABLE IF EXISTS `SimpleMonthModel`")
        db.execSQL("DROP TABLE IF EXISTS `MasterAgencyLevelOne`")
        db.execSQL("DROP TABLE IF EXISTS `TenderStatus`")
        // Listeners registered on the builder hear about the wipe only after every DROP has run,
        // so they see empty tables.
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new database. It only forwards to builder callbacks, which
      // can seed rows into the newly made tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stored before anything else, so the invalidation tracker and the callbacks below can
        // already reach the open database through this object.
        mDatabase = db
        // Sets up change tracking on this connection. Without it, observers of the fifteen tables
        // listed in createInvalidationTracker would not be notified of writes.
        internalInitInvalidationTracker(db)
        // User onOpen callbacks run last, after tracking is ready. Writes they make are therefore
        // seen by observers.
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migrations. It removes Room's full-text-search sync triggers so that
      // migrations can alter tables freely. None of the tables here is full-text, which is why the
      // shadow table map in createInvalidationTracker is empty.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // No work is needed after migrating: validation follows and recreates nothing.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Rebuilds the expected layout of each table and compares it with what the file actually
      // holds. The first table that differs returns false, with both layouts in the message, and
      // the remaining tables are not checked. Only when all fifteen match does it return true.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity argument equals the column count, 19 here. The map is keyed by column name,
        // so the order of the put calls does not matter.
        val _columnsWork: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
        // Column arguments are the name, the SQLite type, whether it is NOT NULL, its position in
        // the primary key (0 means not part of it), the default value, and where the definition
        // came from.
        _columnsWork.put("as_number", TableInfo.Column("as_number", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("fs_amount", TableInfo.Column("fs_amount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("fs_number", TableInfo.Column("fs_number", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("proposalWorkID", TableInfo.Column("proposalWorkID", "INTEGER", false, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("ts_number", TableInfo.Column("ts_number", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("work_status", TableInfo.Column("work_status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("agency_name", TableInfo.Column("agency_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("district_name", TableInfo.Column("district_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("work_name", TableInfo.Column("work_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("as_date", TableInfo.Column("as_date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("ts_date", TableInfo.Column("ts_date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("fs_date", TableInfo.Column("fs_date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("work_order_amount", TableInfo.Column("work_order_amount", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("workLongitude", TableInfo.Column("workLongitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("workLatitude", TableInfo.Column("workLatitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("tsAmount", TableInfo.Column("tsAmount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("asAmount", TableInfo.Column("asAmount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("workAmount", TableInfo.Column("workAmount", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("statusMPR", TableInfo.Column("statusMPR", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indices are expected. An index added to the file outside these
        // definitions would make the comparison below fail.
        val _foreignKeysWork: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWork: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWork: TableInfo = TableInfo("work", _columnsWork, _foreignKeysWork, _indicesWork)
        // Reads the live column, foreign key and index layout of the work table from the open
        // database.
        val _existingWork: TableInfo = read(db, "work")
        // TableInfo equality compares the table name, the columns, the foreign keys and the
        // indices. A mismatch in any one of them fails validation.
        if (!_infoWork.equals(_existingWork)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts. When the open fails, this text is what shows which side differs.
          return RoomOpenHelper.ValidationResult(false, "work(com.fenvetro.worksschememonitoring.model.WorkMonitoringModel).\n"
                  + " Expected:\n" + _infoWork + "\n"
                  + " Found:\n" + _existingWork)
        }
        val _columnsWorkRemark: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // id is the key at position 1 and NOT NULL, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL. AUTOINCREMENT itself is not part of the comparison.
        _columnsWorkRemark.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkRemark.put("workId", TableInfo.Column("workId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkRemark.put("remark", TableInfo.Column("remark", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkRemark.put("ssoId", TableInfo.Column("ssoId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkRemark.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWorkRemark: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWorkRemark: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWorkRemark: TableInfo = TableInfo("WorkRemark", _columnsWorkRemark,
            _foreignKeysWorkRemark, _indicesWorkRemark)
        val _existingWorkRemark: TableInfo = read(db, "WorkRemark")
        if (!_infoWorkRemark.equals(_existingWorkRemark)) {
          return RoomOpenHelper.ValidationResult(false, "WorkRemark(com.fenvetro.worksschememonitoring.database.WorkRemarkTable).\n"
                  + " Expected:\n" + _infoWorkRemark + "\n"
                  + " Found:\n" + _existingWorkRemark)
        }
        val _columnsWorkPhoto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsWorkPhoto.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkPhoto.put("workId_id", TableInfo.Column("workId_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkPhoto.put("imagePath", TableInfo.Column("imagePath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkPhoto.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWorkPhoto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWorkPhoto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWorkPhoto: TableInfo = TableInfo("work_images", _columnsWorkPhoto,
            _foreignKeysWorkPhoto, _indicesWorkPhoto)
        val _existingWorkPhoto: TableInfo = read(db, "work_images")
        if (!_infoWorkPhoto.equals(_existingWorkPhoto)) {
          return RoomOpenHelper.ValidationResult(false, "work_images(com.fenvetro.worksschememonitoring.database.WorkPhotoTable).\n"
                  + " Expected:\n" + _infoWorkPhoto + "\n"
                  + " Found:\n" + _existingWorkPhoto)
        }
        val _columnsStudentInfo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsStudentInfo.put("fatherName", TableInfo.Column("fatherName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentInfo.put("hostelId", TableInfo.Column("hostelId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // studentId is key position 1 even though it is the third entry, since only the position
        // number decides the key.
        _columnsStudentInfo.put("studentId", TableInfo.Column("studentId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentInfo.put("studentName", TableInfo.Column("studentName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentInfo.put("classId", TableInfo.Column("classId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentInfo.put("isPresent", TableInfo.Column("isPresent", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // isAttend is nullable, unlike isPresent, so the entity field behind it must also accept
        // null.
        _columnsStudentInfo.put("isAttend", TableInfo.Column("isAttend", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStudentInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStudentInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStudentInfo: TableInfo = TableInfo("StudentList", _columnsStudentInfo,
            _foreignKeysStudentInfo, _indicesStudentInfo)
        val _existingStudentInfo: TableInfo = read(db, "StudentList")
        if (!_infoStudentInfo.equals(_existingStudentInfo)) {
          return RoomOpenHelper.ValidationResult(false, "StudentList(com.fenvetro.worksschememonitoring.model.StudentInfo).\n"
                  + " Expected:\n" + _infoStudentInfo + "\n"
                  + " Found:\n" + _existingStudentInfo)
        }
        val _columnsStudentAttendance: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsStudentAttendance.put("studentId", TableInfo.Column("studentId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("hostelId", TableInfo.Column("hostelId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("classId", TableInfo.Column("classId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("isAttend", TableInfo.Column("isAttend", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("fatherName", TableInfo.Column("fatherName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("studentName", TableInfo.Column("studentName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // dateTimeStamp is stored as INTEGER NOT NULL. It is the only time value in this table
        // besides attendanceDate, which is nullable TEXT.
        _columnsStudentAttendance.put("dateTimeStamp", TableInfo.Column("dateTimeStamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("isMorning", TableInfo.Column("isMorning", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("isUploadedOnServer", TableInfo.Column("isUploadedOnServer",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("submittedBy", TableInfo.Column("submittedBy", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("isPresent", TableInfo.Column("isPresent", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("attendanceDate", TableInfo.Column("attendanceDate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStudentAttendance.put("isAttendanceMarked", TableInfo.Column("isAttendanceMarked",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStudentAttendance: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStudentAttendance: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStudentAttendance: TableInfo = TableInfo("StudentAttendanceData",
            _columnsStudentAttendance, _foreignKeysStudentAttendance, _indicesStudentAttendance)
        val _existingStudentAttendance: TableInfo = read(db, "StudentAttendanceData")
        if (!_infoStudentAttendance.equals(_existingStudentAttendance)) {
          return RoomOpenHelper.ValidationResult(false, "StudentAttendanceData(com.fenvetro.worksschememonitoring.model.StudentAttendanceData).\n"
                  + " Expected:\n" + _infoStudentAttendance + "\n"
                  + " Found:\n" + _existingStudentAttendance)
        }
        val _columnsAgency: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsAgency.put("agencyId", TableInfo.Column("agencyId", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgency.put("agencyName", TableInfo.Column("agencyName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAgency: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAgency: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAgency: TableInfo = TableInfo("Agencies", _columnsAgency, _foreignKeysAgency,
            _indicesAgency)
        val _existingAgency: TableInfo = read(db, "Agencies")
        if (!_infoAgency.equals(_existingAgency)) {
          return RoomOpenHelper.ValidationResult(false, "Agencies(com.fenvetro.worksschememonitoring.model.Agency).\n"
                  + " Expected:\n" + _infoAgency + "\n"
                  + " Found:\n" + _existingAgency)
        }
        val _columnsDistrict: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // The key is TEXT and NOT NULL, so null ids are rejected and not generated.
        _columnsDistrict.put("districtId", TableInfo.Column("districtId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistrict.put("districtName", TableInfo.Column("districtName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDistrict: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDistrict: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDistrict: TableInfo = TableInfo("Districts", _columnsDistrict, _foreignKeysDistrict,
            _indicesDistrict)
        val _existingDistrict: TableInfo = read(db, "Districts")
        if (!_infoDistrict.equals(_existingDistrict)) {
          return RoomOpenHelper.ValidationResult(false, "Districts(com.fenvetro.worksschememonitoring.model.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict)
        }
        val _columnsSector: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsSector.put("departmentId", TableInfo.Column("departmentId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSector.put("departmentName", TableInfo.Column("departmentName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSector: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSector: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSector: TableInfo = TableInfo("Sectors", _columnsSector, _foreignKeysSector,
            _indicesSector)
        val _existingSector: TableInfo = read(db, "Sectors")
        if (!_infoSector.equals(_existingSector)) {
          return RoomOpenHelper.ValidationResult(false, "Sectors(com.fenvetro.worksschememonitoring.model.Sector).\n"
                  + " Expected:\n" + _infoSector + "\n"
                  + " Found:\n" + _existingSector)
        }
        val _columnsYear: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsYear.put("financialYear", TableInfo.Column("financialYear", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // yearId is the key even though financialYear is put first.
        _columnsYear.put("yearId", TableInfo.Column("yearId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysYear: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesYear: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoYear: TableInfo = TableInfo("Year", _columnsYear, _foreignKeysYear, _indicesYear)
        val _existingYear: TableInfo = read(db, "Year")
        if (!_infoYear.equals(_existingYear)) {
          return RoomOpenHelper.ValidationResult(false, "Year(com.fenvetro.worksschememonitoring.model.Year).\n"
                  + " Expected:\n" + _infoYear + "\n"
                  + " Found:\n" + _existingYear)
        }
        val _columnsMasterApprovalStatus: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsMasterApprovalStatus.put("proposalStatusId", TableInfo.Column("proposalStatusId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMasterApprovalStatus.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMasterApprovalStatus: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMasterApprovalStatus: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMasterApprovalStatus: TableInfo = TableInfo("MasterApprovalStatus",
            _columnsMasterApprovalStatus, _foreignKeysMasterApprovalStatus,
            _indicesMasterApprovalStatus)
        val _existingMasterApprovalStatus: TableInfo = read(db, "MasterApprovalStatus")
        if (!_infoMasterApprovalStatus.equals(_existingMasterApprovalStatus)) {
          return RoomOpenHelper.ValidationResult(false, "MasterApprovalStatus(com.fenvetro.worksschememonitoring.model.MasterApprovalStatus).\n"
                  + " Expected:\n" + _infoMasterApprovalStatus + "\n"
                  + " Found:\n" + _existingMasterApprovalStatus)
        }
        val _columnsMasterWorkStatus: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsMasterWorkStatus.put("workStatus", TableInfo.Column("workStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMasterWorkStatus.put("workStatusID", TableInfo.Column("workStatusID", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMasterWorkStatus: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMasterWorkStatus: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMasterWorkStatus: TableInfo = TableInfo("MasterWorkStatus", _columnsMasterWorkStatus,
            _foreignKeysMasterWorkStatus, _indicesMasterWorkStatus)
        val _existingMasterWorkStatus: TableInfo = read(db, "MasterWorkStatus")
        if (!_infoMasterWorkStatus.equals(_existingMasterWorkStatus)) {
          return RoomOpenHelper.ValidationResult(false, "MasterWorkStatus(com.fenvetro.worksschememonitoring.model.MasterWorkStatus).\n"
                  + " Expected:\n" + _infoMasterWorkStatus + "\n"
                  + " Found:\n" + _existingMasterWorkStatus)
        }
        val _columnsSimpleYearModel: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsSimpleYearModel.put("yearId", TableInfo.Column("yearId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleYearModel.put("yearName", TableInfo.Column("yearName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSimpleYearModel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSimpleYearModel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSimpleYearModel: TableInfo = TableInfo("SimpleYearModel", _columnsSimpleYearModel,
            _foreignKeysSimpleYearModel, _indicesSimpleYearModel)
        val _existingSimpleYearModel: TableInfo = read(db, "SimpleYearModel")
        if (!_infoSimpleYearModel.equals(_existingSimpleYearModel)) {
          return RoomOpenHelper.ValidationResult(false, "SimpleYearModel(com.fenvetro.worksschememonitoring.model.SimpleYearModel).\n"
                  + " Expected:\n" + _infoSimpleYearModel + "\n"
                  + " Found:\n" + _existingSimpleYearModel)
        }
        val _columnsSimpleMonthModel: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsSimpleMonthModel.put("monthId", TableInfo.Column("monthId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleMonthModel.put("monthName", TableInfo.Column("monthName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSimpleMonthModel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSimpleMonthModel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSimpleMonthModel: TableInfo = TableInfo("SimpleMonthModel",
            _columnsSimpleMonthModel, _foreignKeysSimpleMonthModel, _indicesSimpleMonthModel)
        val _existingSimpleMonthModel: TableInfo = read(db, "SimpleMonthModel")
        if (!_infoSimpleMonthModel.equals(_existingSimpleMonthModel)) {
          return RoomOpenHelper.ValidationResult(false, "SimpleMonthModel(com.fenvetro.worksschememonitoring.model.SimpleMonthModel).\n"
                  + " Expected:\n" + _infoSimpleMonthModel + "\n"
                  + " Found:\n" + _existingSimpleMonthModel)
        }
        val _columnsMasterAgencyLevelOne: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsMasterAgencyLevelOne.put("AgencyMasterId", TableInfo.Column("AgencyMasterId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMasterAgencyLevelOne.put("AgencyMasterName", TableInfo.Column("AgencyMasterName",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMasterAgencyLevelOne: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMasterAgencyLevelOne: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMasterAgencyLevelOne: TableInfo = TableInfo("MasterAgencyLevelOne",
            _columnsMasterAgencyLevelOne, _foreignKeysMasterAgencyLevelOne,
            _indicesMasterAgencyLevelOne)
        val _existingMasterAgencyLevelOne: TableInfo = read(db, "MasterAgencyLevelOne")
        if (!_infoMasterAgencyLevelOne.equals(_existingMasterAgencyLevelOne)) {
          return RoomOpenHelper.ValidationResult(false, "MasterAgencyLevelOne(com.fenvetro.worksschememonitoring.model.MasterAgencyLevelOne).\n"
                  + " Expected:\n" + _infoMasterAgencyLevelOne + "\n"
                  + " Found:\n" + _existingMasterAgencyLevelOne)
        }
        val _columnsTenderStatus: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsTenderStatus.put("tenderStatus", TableInfo.Column("tenderStatus", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // tenderStatusId is the NOT NULL key, while the tenderStatus label itself may be null.
        _columnsTenderStatus.put("tenderStatusId", TableInfo.Column("tenderStatusId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTenderStatus: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTenderStatus: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTenderStatus: TableInfo = TableInfo("TenderStatus", _columnsTenderStatus,
            _foreignKeysTenderStatus, _indicesTenderStatus)
        val _existingTenderStatus: TableInfo = read(db, "TenderStatus")
        if (!_infoTenderStatus.equals(_existingTenderStatus)) {
          return RoomOpenHelper.ValidationResult(false, "TenderStatus(com.fenvetro.worksschememonitoring.model.TenderStatus).\n"
                  + " Expected:\n" + _infoTenderStatus + "\n"
                  + " Found:\n" + _existingTenderStatus)
        }
        // Reached only after all fifteen comparisons pass, so a null message means success.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5dd8b48068c57d9f9a39eadc1d08b5e7", "1a1037899977c69ee21c1db20e9dfa66")
    // The database file name and the context come from the builder configuration. The callback
    // ties the open, create and migrate events back to the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory is whatever the builder configured. The helper it returns is what Room later
    // reads as openHelper, for example in clearAllTables.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tells Room which tables its observers can watch. Each name must match a created table exactly,
   * or setting up tracking fails on open.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no full-text tables exist. Each entry would map a content table to its
    // full-text table.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    // Empty because the schema defines no views.
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The same fifteen names as createAllTables. room_master_table is left out because nothing
    // observes it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "work", "WorkRemark",
        "work_images", "StudentList", "StudentAttendanceData", "Agencies", "Districts", "Sectors",
        "Year", "MasterApprovalStatus", "MasterWorkStatus", "SimpleYearModel", "SimpleMonthModel",
        "MasterAgencyLevelOne", "TenderStatus")
  }

  /**
   * Empties all fifteen tables in one transaction, then reclaims disk space. The schema and
   * room_master_table are kept.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take long.
    super.assertNotMainThread()
    // Opening the writable database here may itself run the create, migrate and validate steps of
    // the delegate if it is not yet open.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The deletes either all commit or, if any fails, none of them do.
      super.beginTransaction()
      // The order of the deletes does not matter because there are no foreign keys between the
      // tables.
      _db.execSQL("DELETE FROM `work`")
      _db.execSQL("DELETE FROM `WorkRemark`")
      _db.execSQL("DELETE FROM `work_images`")
      _db.execSQL("DELETE FROM `StudentList`")
      _db.execSQL("DELETE FROM `StudentAttendanceData`")
      _db.execSQL("DELETE FROM `Agencies`")
      _db.execSQL("DELETE FROM `Districts`")
      _db.execSQL("DELETE FROM `Sectors`")
      _db.execSQL("DELETE FROM `Year`")
      _db.execSQL("DELETE FROM `MasterApprovalStatus`")
      _db.execSQL("DELETE FROM `MasterWorkStatus`")
      _db.execSQL("DELETE FROM `SimpleYearModel`")
      _db.execSQL("DELETE FROM `SimpleMonthModel`")
      _db.execSQL("DELETE FROM `MasterAgencyLevelOne`")
      _db.execSQL("DELETE FROM `TenderStatus`")
      // Only marks success. The commit happens in endTransaction, so an exception before this line
      // rolls every delete back.
      super.setTransactionSuccessful()
    } finally {
      // Always runs, even after an exception. When the deletes failed, the checkpoint and VACUUM
      // below still run on the unchanged tables before the exception propagates.
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log back into the main file, so VACUUM works on
      // current pages. The query cursor is closed right away because its result is not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. When this method was called inside a caller's
      // outer transaction, endTransaction only closes the inner one, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Returns an empty set, so the builder does not need to supply any auto-migration spec objects.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations exist. Moving an older file to version 17 depends on migrations added
   * through the builder or on destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Maps each DAO class to the converter classes it needs. Every list is empty, so the builder
   * does not need to register any type converter for these DAOs.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(WorkDao::class.java, emptyList())
    _typeConvertersMap.put(WorkRemarkImageDao::class.java, emptyList())
    _typeConvertersMap.put(AttendanceDao::class.java, emptyList())
    _typeConvertersMap.put(TenderDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns the shared lazy instance. Every call on one database object gives back the same
   * AttendanceDao.
   */
  public override fun attendanceDao(): AttendanceDao {
    return _attendanceDao.value
  }

  /**
   * Returns the shared lazy instance, creating WorkDaoImpl on the first call.
   */
  public override fun workDao(): WorkDao {
    return _workDao.value
  }

  /**
   * Returns the shared lazy instance, creating WorkRemarkImageDaoImpl on the first call.
   */
  public override fun workRemarkImageDao(): WorkRemarkImageDao {
    return _workRemarkImageDao.value
  }

  /**
   * Returns the shared lazy instance, creating TenderDaoImpl on the first call.
   */
  public override fun tenderDao(): TenderDao {
    return _tenderDao.value
  }
}
