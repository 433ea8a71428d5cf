/*
 * Declares the Room operations for work images, which are read and deleted by workId_id, and for
 * remarks, which are keyed by id. Both inserts replace a conflicting row, and insertRemark returns
 * the new row id. Image queries take a String id; remark queries take a long.
 */
package app.work;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public interface WorkRemarkImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertImage(BaseBinding workImages);

    @Query("SELECT * FROM WORK_IMAGES WHERE workId_id =:workId")
    public ArrayList<BaseBinding> getImages(String workId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertRemark(WorkRemark workRemark);

    @Query("SELECT * FROM WorkRemark WHERE id =:id")
    public WorkRemark getRemark(long id);

    @Query("DELETE FROM WORK_IMAGES WHERE workId_id =:workId")
    public void deleteImages(String workId);

    @Query("DELETE FROM WorkRemark WHERE id =:id")
    public void deleteRemark(long id);
}
