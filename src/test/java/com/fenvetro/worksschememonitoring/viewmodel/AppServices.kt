package com.fenvetro.worksschememonitoring.viewmodel

import android.content.Context
import api.ApiService
import app.interceptor.NetworkInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The client and service as the app's component builds them. */
fun appApiService(context: Context): ApiService {
    val client = OkHttpClient.Builder().addInterceptor(NetworkInterceptor(context)).build()
    return Retrofit.Builder().baseUrl("https://backend.example/api/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
}

/**
 * WorkManager set up afresh with [config], on a database in memory: the sandbox is shared by the
 * test classes, and WorkManager.initialize would keep the first class's instance.
 */
fun startWorkManager(context: Context, config: androidx.work.Configuration) = androidx.work.impl.WorkManagerImpl.setDelegate(
    androidx.work.impl.WorkManagerImpl(context, config, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.taskExecutor), true))

/** Runs [request] under the WorkManager set up last and waits (up to ten seconds) for it to finish. */
fun runWork(context: Context, request: androidx.work.WorkRequest): androidx.work.WorkInfo.State {
    val manager = androidx.work.WorkManager.getInstance(context)
    manager.enqueue(request)
    val deadline = System.currentTimeMillis() + 10_000
    var state = androidx.work.WorkInfo.State.ENQUEUED
    while (!state.isFinished && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        state = manager.getWorkInfoById(request.id).get()!!.state
        Thread.sleep(20)
    }
    return state
}
