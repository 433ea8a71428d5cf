package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf

/** WorkManager with [create] as its worker factory, as the app's configuration hands it the workers, in place of any an earlier test in the same sandbox set up. */
fun initWorkManager(context: Context, create: (Context, WorkerParameters) -> ListenableWorker) {
    val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            create(appContext, workerParameters)
    }
    val configuration = Configuration.Builder().setWorkerFactory(factory)
        .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
}

/** Enqueues [request] (as unique work under [name] when given) and waits, running the main looper, until it ends. */
fun runWork(context: Context, request: OneTimeWorkRequest, name: String? = null): WorkInfo.State {
    val manager = WorkManager.getInstance(context)
    if (name != null) manager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request) else manager.enqueue(request)
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        val state = manager.getWorkInfoById(request.id).get()!!.state
        if (state.isFinished) return state
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return manager.getWorkInfoById(request.id).get()!!.state
}
