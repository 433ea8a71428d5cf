package app.tender;

import e2.f_2;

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

import z1.i_2;

/**
 * Writes and wipes the lookup tables. Each table has one inserter and one clearer, and the
 * constructor builds all of them over the same __db.
 */
public final class TenderDaoImpl implements TenderDao {
  public final i_2 __db;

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
   * Every inserter and clearer shares this one __db, so all writes in this class go through a
   * single object.
   */
  public TenderDaoImpl(final i_2 __db) {
    this.__db = __db;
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

  @Override
  public final void insertAgencies(final ArrayList<Agency2> items) {
    __db.b();
    __db.c();
    try {
      // The whole list goes in one call, so every row passes through a single c/o/k bracket rather
      // than one per item.
      __insertAdapterOfAgency2.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertDistricts(final ArrayList<District> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfDistrict.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertSectors(final ArrayList<Department> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfDepartment.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertYears(final ArrayList<FinancialYear2> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfFinancialYear2.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertApprovalStatuses(final ArrayList<ProposalStatus> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfProposalStatus.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertWorkStatuses(final ArrayList<WorkStatus> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfWorkStatus.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertSimpleYears(final ArrayList<YearData> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfYearData.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertSimpleMonths(final ArrayList<MonthItem> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfMonthItem.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertAgencyLevelOnes(final ArrayList<Agency> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfAgency.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void insertTenderStatuses(final ArrayList<TenderStatus> items) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfTenderStatus.f(items);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void clearAgencies() {
    __db.b();
    // This is taken before the outer try, so d runs only once a statement was actually obtained.
    final f_2 _stmt = __preparedStmtOfClearAgencies.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearAgencies.d(_stmt);
    }
  }

  @Override
  public final void clearDistricts() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearDistricts.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearDistricts.d(_stmt);
    }
  }

  @Override
  public final void clearSectors() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearSectors.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearSectors.d(_stmt);
    }
  }

  @Override
  public final void clearYears() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearYears.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearYears.d(_stmt);
    }
  }

  @Override
  public final void clearApprovalStatuses() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearApprovalStatuses.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearApprovalStatuses.d(_stmt);
    }
  }

  @Override
  public final void clearWorkStatuses() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearWorkStatuses.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearWorkStatuses.d(_stmt);
    }
  }

  @Override
  public final void clearSimpleYears() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearSimpleYears.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearSimpleYears.d(_stmt);
    }
  }

  @Override
  public final void clearSimpleMonths() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearSimpleMonths.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearSimpleMonths.d(_stmt);
    }
  }

  @Override
  public final void clearAgencyLevelOnes() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearAgencyLevelOnes.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearAgencyLevelOnes.d(_stmt);
    }
  }

  @Override
  public final void clearTenderStatuses() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearTenderStatuses.a();
    try {
      __db.c();
      try {
        _stmt.z();
        __db.o();
      } finally {
        __db.k();
      }
    } finally {
      __preparedStmtOfClearTenderStatuses.d(_stmt);
    }
  }
}
