package com.fenvetro.worksschememonitoring.viewmodel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.repo.AuthRepository
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** Sign-in and the module's app token, through the view model's jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelTest {

    private lateinit var backend: Backend
    private lateinit var viewModel: AuthViewModel
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        val api = appApiService(context)
        viewModel = AuthViewModel(AuthRepository(context, api))
    }

    @After
    fun tearDown() = backend.stop()

    /** The password as the sign-in screen sends it. */
    private fun encrypt(password: String): String {
        val key = "REPLACE_WITH_KEY".toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return Base64.getEncoder().encodeToString(cipher.doFinal(password.toByteArray()))
    }

    @Test
    fun signInAcceptsSeededUserAndRefusesWrongPasswordWithServerMessage() {
        runBlocking { viewModel.performLogin("officer.jain", encrypt("Works@123")) }
        val ok = viewModel.authStatus.value!!
        assertEquals(Resource.Status.SUCCESS, ok.status)
        assertEquals("GOVT", ok.data?.userType)
        assertEquals("Ravi Jain", ok.data?.displayName)

        runBlocking { viewModel.performLogin("officer.jain", encrypt("wrong")) }
        val refused = viewModel.authStatus.value!!
        assertEquals(Resource.Status.ERROR, refused.status)
        assertEquals("Invalid SSO ID or password", refused.message)
    }

    private fun awaitAuth(): Resource<*> {
        await { viewModel.auth.value?.status != Resource.Status.LOADING }
        return viewModel.auth.value!!
    }

    @Test
    fun appTokenComesFromTheModulesLoginAndIsSentAfterwards() {
        viewModel.generateAppToken("officer.jain", 0)
        val result = awaitAuth()
        assertEquals(Resource.Status.SUCCESS, result.status)
        val token = viewModel.auth.value?.data?.loginData?.first()?.appToken
        assertEquals(backend.tokens["officer.jain"], token)
        assertNotNull(token)

        // a user the hostel login doesn't know is refused with the server's message
        viewModel.generateAppToken("student.meena", 1)
        val refused = awaitAuth()
        assertEquals(Resource.Status.ERROR, refused.status)
        assertEquals("Unauthorised user", refused.message)
    }
}
