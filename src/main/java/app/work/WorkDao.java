/*
 * Declares the Room queries for the work table: read every row, clear the table, look one row up
 * by proposalWorkID, and insert a list in which a conflicting row is replaced.
 */
package app.work;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

import app.model.WorkMonitoringModel;

@Dao
public interface WorkDao {
    @Query("SELECT * FROM work")
    public ArrayList<WorkMonitoringModel> getAll();

    @Query("DELETE FROM work")
    public void deleteAll();

    @Query("SELECT * FROM work WHERE proposalWorkID =:proposalWorkId")
    public WorkMonitoringModel findByProposalId(int proposalWorkId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(ArrayList<WorkMonitoringModel> workMonitoringModels);
}
