/*
 * Implements TenderDao's reference-table writes on top of Room: each of ten entity types has one
 * insert method and one clear method. Insert methods hand a whole list to a prebuilt insertion
 * adapter inside a single transaction, so a list is stored entirely or not at all. Clear methods
 * borrow a shared DELETE statement, run it inside a transaction and hand it back afterwards. All
 * adapters and statements are built once in the constructor against the one database held in __db.
 */
package app.tender;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.model.District;
import app.model.Agency;
import app.model.Agency2;
import app.model.ProposalStatus;
import app.model.Department;
import app.model.WorkStatus;
import app.model.TenderStatus;
import app.model.FinancialYear2;
import app.model.MonthItem;
import app.model.YearData;

import androidx.room.RoomDatabase;

public final class TenderDaoImpl implements TenderDao {
  /**
   * The database every adapter and statement below was built against; each method opens and ends
   * its transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Insertion adapters, one per entity type; each pairs an INSERT OR REPLACE with a bind method
   * and reuses its compiled statement across calls.
   */
  public final AgencyInserter __insertAdapterOfAgency2;

  public final DistrictInserter __insertAdapterOfDistrict;

  public final SectorInserter __insertAdapterOfDepartment;

  public final YearInserter __insertAdapterOfFinancialYear2;

  public final ApprovalStatusInserter __insertAdapterOfProposalStatus;

  public final WorkStatusInserter __insertAdapterOfWorkStatus;

  public final SimpleYearInserter __insertAdapterOfYearData;

  public final SimpleMonthInserter __insertAdapterOfMonthItem;

  public final AgencyLevelOneInserter __insertAdapterOfAgency;

  public final TenderStatusInserter __insertAdapterOfTenderStatus;

  /**
   * Shared DELETE statements, one per table; acquire lends out a cached compiled statement and
   * release returns it for the next caller.
   */
  public final AgencyClearer __preparedStmtOfClearAgencies;

  public final DistrictClearer __preparedStmtOfClearDistricts;

  public final SectorClearer __preparedStmtOfClearSectors;

  public final YearClearer __preparedStmtOfClearYears;

  public final ApprovalStatusClearer __preparedStmtOfClearApprovalStatuses;

  public final WorkStatusClearer __preparedStmtOfClearWorkStatuses;

  public final SimpleYearClearer __preparedStmtOfClearSimpleYears;

  public final SimpleMonthClearer __preparedStmtOfClearSimpleMonths;

  public final AgencyLevelOneClearer __preparedStmtOfClearAgencyLevelOnes;

  public final TenderStatusClearer __preparedStmtOfClearTenderStatuses;

  /**
   * Builds every adapter and statement eagerly against the same database, so each method only uses
   * objects already built here.
   */
  public TenderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The 1 goes to each inserter's currentVersion parameter; those constructors pass only the
    // database on to their superclass.
    this.__insertAdapterOfAgency2 = new AgencyInserter(__db, 1);
    this.__insertAdapterOfDistrict = new DistrictInserter(__db, 1);
    this.__insertAdapterOfDepartment = new SectorInserter(__db, 1);
    this.__insertAdapterOfFinancialYear2 = new YearInserter(__db, 1);
    this.__insertAdapterOfProposalStatus = new ApprovalStatusInserter(__db, 1);
    this.__insertAdapterOfWorkStatus = new WorkStatusInserter(__db, 1);
    this.__insertAdapterOfYearData = new SimpleYearInserter(__db, 1);
    this.__insertAdapterOfMonthItem = new SimpleMonthInserter(__db, 1);
    this.__insertAdapterOfAgency = new AgencyLevelOneInserter(__db, 1);
    this.__insertAdapterOfTenderStatus = new TenderStatusInserter(__db, 1);
    this.__preparedStmtOfClearAgencies = new AgencyClearer(__db);
    this.__preparedStmtOfClearDistricts = new DistrictClearer(__db);
    this.__preparedStmtOfClearSectors = new SectorClearer(__db);
    this.__preparedStmtOfClearYears = new YearClearer(__db);
    this.__preparedStmtOfClearApprovalStatuses = new ApprovalStatusClearer(__db);
    this.__preparedStmtOfClearWorkStatuses = new WorkStatusClearer(__db);
    this.__preparedStmtOfClearSimpleYears = new SimpleYearClearer(__db);
    this.__preparedStmtOfClearSimpleMonths = new SimpleMonthClearer(__db);
    this.__preparedStmtOfClearAgencyLevelOnes = new AgencyLevelOneClearer(__db);
    this.__preparedStmtOfClearTenderStatuses = new TenderStatusClearer(__db);
  }

  /**
   * Stores each agency with INSERT OR REPLACE inside one transaction, so a row clashing with an
   * existing key overwrites it instead of raising an error.
   */
  @Override
  public final void insertAgencies(final ArrayList<Agency2> items) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element; an empty list executes nothing and the
      // empty transaction still commits.
      __insertAdapterOfAgency2.insert(items);
      // Reached only if every row was inserted; if the third of five items throws, this is skipped
      // and endTransaction rolls back the first two.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when marked successful and rolling back otherwise, while
      // any exception from insert still propagates.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern as insertAgencies, writing to Districts.
   */
  @Override
  public final void insertDistricts(final ArrayList<District> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfDistrict.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing Department items to Sectors.
   */
  @Override
  public final void insertSectors(final ArrayList<Department> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfDepartment.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing FinancialYear2 items to the Year table.
   */
  @Override
  public final void insertYears(final ArrayList<FinancialYear2> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfFinancialYear2.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing ProposalStatus items to MasterApprovalStatus.
   */
  @Override
  public final void insertApprovalStatuses(final ArrayList<ProposalStatus> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfProposalStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing WorkStatus items to MasterWorkStatus.
   */
  @Override
  public final void insertWorkStatuses(final ArrayList<WorkStatus> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfWorkStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing YearData items to SimpleYearModel.
   */
  @Override
  public final void insertSimpleYears(final ArrayList<YearData> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfYearData.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing MonthItem items to SimpleMonthModel.
   */
  @Override
  public final void insertSimpleMonths(final ArrayList<MonthItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMonthItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing Agency items to MasterAgencyLevelOne.
   */
  @Override
  public final void insertAgencyLevelOnes(final ArrayList<Agency> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfAgency.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern, writing TenderStatus items to the TenderStatus table.
   */
  @Override
  public final void insertTenderStatuses(final ArrayList<TenderStatus> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTenderStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row of Agencies in its own transaction; an already empty table is not an error.
   */
  @Override
  public final void clearAgencies() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, so the outer finally hands it back on every path,
    // including when beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAgencies.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next clear call reuse the same compiled DELETE instead of
      // finding it still marked in use.
      __preparedStmtOfClearAgencies.release(_stmt);
    }
  }

  /**
   * Same acquire, transaction, release sequence as clearAgencies, emptying Districts.
   */
  @Override
  public final void clearDistricts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDistricts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDistricts.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying Sectors.
   */
  @Override
  public final void clearSectors() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSectors.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSectors.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying the Year table.
   */
  @Override
  public final void clearYears() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearYears.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearYears.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying MasterApprovalStatus.
   */
  @Override
  public final void clearApprovalStatuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearApprovalStatuses.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearApprovalStatuses.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying MasterWorkStatus.
   */
  @Override
  public final void clearWorkStatuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWorkStatuses.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearWorkStatuses.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying SimpleYearModel.
   */
  @Override
  public final void clearSimpleYears() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSimpleYears.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSimpleYears.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying SimpleMonthModel.
   */
  @Override
  public final void clearSimpleMonths() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSimpleMonths.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSimpleMonths.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying MasterAgencyLevelOne.
   */
  @Override
  public final void clearAgencyLevelOnes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAgencyLevelOnes.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAgencyLevelOnes.release(_stmt);
    }
  }

  /**
   * Same sequence, emptying the TenderStatus table.
   */
  @Override
  public final void clearTenderStatuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTenderStatuses.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTenderStatuses.release(_stmt);
    }
  }
}
