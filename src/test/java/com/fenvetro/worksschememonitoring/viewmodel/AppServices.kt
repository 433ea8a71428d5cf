package com.fenvetro.worksschememonitoring.viewmodel

import android.content.Context
import api.ApiService
import app.interceptor.NetworkInterceptor
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.enums.ModuleType
import app.model.SsoLoginData
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker
import com.google.gson.Gson
import kotlinx.coroutines.job
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

/** Runs the main looper (background calls answer through it) until [value] gives one, for 30 s at most (a busy machine is slow); null if it never does. */
fun <T : Any> awaitValue(value: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** Runs the main looper until [done] holds, for 30 s at most. */
fun await(done: () -> Boolean) {
    awaitValue { Unit.takeIf { done() } }
}

/** Whether none of the view model's requests is under way: each answer it was given has been handed on. */
fun androidx.lifecycle.ViewModel.loaded() = viewModelScope.coroutineContext.job.children.none()

/** The device's network is up and validated, as the workers' network constraint asks. */
fun networkUp(context: Context) {
    val network = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    })
}

/** Runs [request] under the WorkManager set up last and waits for it to finish; gives its last state. */
fun runWork(context: Context, request: androidx.work.WorkRequest): androidx.work.WorkInfo.State {
    val manager = androidx.work.WorkManager.getInstance(context)
    manager.enqueue(request)
    var state = androidx.work.WorkInfo.State.ENQUEUED
    await { manager.getWorkInfoById(request.id).get()!!.state.also { state = it }.isFinished }
    return state
}

/** A finger's tap on the middle of [view], as the window hands it to the views under it. */
fun tap(view: android.view.View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The app keeps its preferences in a static (PrefsHelper.prefs) that outlives a test's app: the next test would read the last
 * one's (its hostel, its user). Each test starts with its own app's, as a device's app starts with its own.
 */
fun freshPrefs() {
    PrefsHelper.prefs = null
}

/** A test against the backend stand-in, which runs for each test; [api] is the service as the app builds it. */
abstract class BackendTest {
    protected lateinit var backend: stubs.backend.Backend
    protected lateinit var api: ApiService
    protected val context: android.app.Application = org.robolectric.RuntimeEnvironment.getApplication()

    @org.junit.Before
    fun startBackend() {
        freshPrefs()
        backend = stubs.backend.Backend.start()
        api = appApiService(context)
        // A snackbar of the previous test, whose dismissal never ran, would hold the device's one snackbar slot: a new one would not show
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    }

    @org.junit.After
    fun stopBackend() {
        // a work still under way (a module's masters) would write into the next test's preferences: it is stopped
        androidx.work.impl.WorkManagerImpl.getInstance()?.cancelAllWork()?.result?.get()
        backend.stop()
    }

    /**
     * The works home, as module selection opens it for [ssoId] signed in to the SSO (whose id the lists ask by) and to works,
     * showing its drawer's [destination]: gives the destination's screen.
     */
    protected fun <T> worksHome(ssoId: String, destination: Int): Pair<HomeActivity, T> {
        PrefsHelper.saveObject(context, "logged_user_sso_data",
            Gson().fromJson("{\"ssoId\": \"$ssoId\", \"userType\": \"GOVT\"}", SsoLoginData::class.java))
        signInToWorks(ssoId)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Navigation.findNavController(home, R.id.navHostFragmentContainer).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return home to home.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)!!
            .childFragmentManager.fragments[0] as T
    }

    /** Signs [ssoId] in to works, with the filter masters that the master data worker keeps as module selection starts it. */
    protected fun signInToWorks(ssoId: String) {
        signIn(ssoId, 0)
        startWorkManager(context, (context as MyApplication).workManagerConfiguration)
        runWork(context, OneTimeWorkRequest.Builder(MasterDataWorker::class.java)
            .setInputData(workDataOf("args_selected_app_module_id" to ModuleType.WORK_SCHEME_MONITORING.ordinal)).build())
    }

    /** Signs [ssoId] in to [module] as module selection does: its AppLogin, then the user's row and app token kept. */
    protected fun signIn(ssoId: String, module: Int): app.model.UserModel {
        val auth = AuthViewModel(app.repo.AuthRepository(context, api))
        auth.generateAppToken(ssoId, module)
        val user = awaitValue { auth.auth.value?.takeIf { it.status != com.fenvetro.worksschememonitoring.app.common.Resource.Status.LOADING } }!!.data!!.loginData!!.first()
        PrefsHelper.saveObject(context, "logged_user_data", user)
        com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper.putString(context, "login_token", user.appToken)
        return user
    }
}

/**
 * A file named [name] holding [text] as the device's document picker hands it back: a content Uri, here one of the app's own
 * provider. The provider keeps its roots for the process, and each test has a data folder of its own: they are read afresh.
 */
fun pickedFile(context: Context, name: String, text: String): android.net.Uri {
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    val file = java.io.File(context.cacheDir, "image_picker/$name").apply { parentFile!!.mkdirs(); writeText(text) }
    return androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.imagepicker.provider", file)
}
