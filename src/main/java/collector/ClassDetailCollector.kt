package collector

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.model.ClassDetail
import com.fenvetro.worksschememonitoring.worker.StudentListWorker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the hostel's classes as MasterDataWorker reads them and enqueues StudentListWorker for
 * each, with the hostel and class ids it reads (args_hostel_id, args_class_id).
 */
class ClassDetailCollector(private val owner: ListenableWorker) : FlowCollector<ClassDetail> {
    override suspend fun emit(value: ClassDetail) {
        val request = OneTimeWorkRequest.Builder(StudentListWorker::class.java)
            .setInputData(workDataOf("args_hostel_id" to value.getHostelId(), "args_class_id" to value.getClassId().toInt()))
            .build()
        WorkManager.getInstance(owner.applicationContext).enqueue(request)
    }
}
