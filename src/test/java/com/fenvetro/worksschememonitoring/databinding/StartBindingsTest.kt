package com.fenvetro.worksschememonitoring.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.databinding.DashboardBinding
import app.databinding.LoginBinding
import app.databinding.WelcomeCardBinding
import com.fenvetro.worksschememonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bindings of the start screens (splash, login, module selection) find their views in the
 * layouts: each view by its id or tag, in the slot the binding reads it from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartBindingsTest {
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int): View {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        return LayoutInflater.from(context).inflate(layout, null)
    }

    @Test
    fun startScreenBindingsBindTheirLayoutViews() {
        val splashRoot = inflate(R.layout.activity_splash)
        val splash = WelcomeCardBinding(component, splashRoot)
        assertSame(splash, DataBindingUtil.getBinding<WelcomeCardBinding>(splashRoot))
        assertNull(splashRoot.tag)

        val loginRoot = inflate(R.layout.activity_login)
        val login = LoginBinding(component, loginRoot)
        assertSame(login, DataBindingUtil.getBinding<LoginBinding>(loginRoot))
        assertEquals(R.id.btnSignIn, login.fabSave.id)
        assertEquals(R.id.tietSSOId, login.inputSecond.id)
        assertEquals(R.id.tietPassword, login.inputFirst.id)
        login.inputSecond.setText("user1")
        assertEquals("user1", loginRoot.findViewById<android.widget.EditText>(R.id.tietSSOId)!!.text.toString())

        val modulesRoot = inflate(R.layout.activity_module_selection)
        val modules = DashboardBinding(component, modulesRoot)
        assertSame(modules, DataBindingUtil.getBinding<DashboardBinding>(modulesRoot))
        assertEquals(R.id.recyclerView, modules.itemsRecycler.id)
        assertEquals(R.id.txtUserName, modules.titleText.id)
        assertEquals(R.id.btnLogout, modules.actionButton.id)
        assertEquals(R.id.layCitizen, modules.headerCard.id)
        modules.executePendingBindings()
        assertEquals(false, modules.hasPendingBindings())
    }
}
