/*
 * Room generates this interface's implementation, and it is the only access the master-data
 * refresh has to ten filter tables. Each table has an insert that overwrites rows with the same
 * primary key and a query that deletes all its rows. Clearing a table first and then inserting
 * leaves only the new list. Inserting alone keeps old rows whose keys the new list lacks. No
 * method touches more than one table.
 */
package app.tender;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

import app.model.Agency2;
import app.model.District;
import app.model.Department;
import app.model.FinancialYear2;
import app.model.ProposalStatus;
import app.model.WorkStatus;
import app.model.YearData;
import app.model.MonthItem;
import app.model.Agency;
import app.model.TenderStatus;

/**
 * The filter master tables (MasterDataWorker refills them from the master data); TenderDaoImpl
 * implements it.
 */
@Dao
public interface TenderDao {
    /**
     * With REPLACE, an incoming row whose primary key already exists takes the old row's place, so
     * loading the same list twice does not fail on duplicate keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAgencies(ArrayList<Agency2> items);

    /**
     * Deletes every row; the table stays empty until the next insert.
     */
    @Query("DELETE FROM Agencies")
    void clearAgencies();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDistricts(ArrayList<District> items);

    @Query("DELETE FROM Districts")
    void clearDistricts();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSectors(ArrayList<Department> items);

    @Query("DELETE FROM Sectors")
    void clearSectors();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertYears(ArrayList<FinancialYear2> items);

    /**
     * Room checks each query's table name against the entity classes at compile time. Here the
     * table is Year but the entity is FinancialYear2, so a query must use the table name.
     */
    @Query("DELETE FROM Year")
    void clearYears();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApprovalStatuses(ArrayList<ProposalStatus> items);

    @Query("DELETE FROM MasterApprovalStatus")
    void clearApprovalStatuses();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWorkStatuses(ArrayList<WorkStatus> items);

    @Query("DELETE FROM MasterWorkStatus")
    void clearWorkStatuses();

    /**
     * YearData rows go to SimpleYearModel, a different table from the financial years in Year.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSimpleYears(ArrayList<YearData> items);

    @Query("DELETE FROM SimpleYearModel")
    void clearSimpleYears();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSimpleMonths(ArrayList<MonthItem> items);

    @Query("DELETE FROM SimpleMonthModel")
    void clearSimpleMonths();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAgencyLevelOnes(ArrayList<Agency> items);

    @Query("DELETE FROM MasterAgencyLevelOne")
    void clearAgencyLevelOnes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTenderStatuses(ArrayList<TenderStatus> items);

    @Query("DELETE FROM TenderStatus")
    void clearTenderStatuses();
}
