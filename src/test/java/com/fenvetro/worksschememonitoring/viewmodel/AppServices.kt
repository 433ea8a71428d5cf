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
