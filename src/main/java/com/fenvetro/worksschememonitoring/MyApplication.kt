/*
 * Application class that gets an injected worker factory from Hilt and gives it to WorkManager's
 * configuration.
 */
package com.fenvetro.worksschememonitoring

import androidx.work.Configuration
import app.inject.HiltBaseApplication
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import androidx.hilt.work.HiltWorkerFactory

@HiltAndroidApp
class MyApplication : HiltBaseApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Reading workerFactory before Hilt injects it throws, because it is lateinit.
     */
    override fun getWorkManagerConfiguration() =  Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .build()

}
