/*
 * Runs under Robolectric with a plain Application, so layouts are inflated through a
 * Material-themed context. The first two tests build the generated binding classes directly, then
 * check where each field points or what text each view shows after executePendingBindings. The
 * third test finds every layout by reflection and binds each one through DataBindingUtil.
 */
package com.fenvetro.worksschememonitoring.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding.LayoutAsDetailBindingImpl
import app.databinding.ActivityModuleSelectionBindingImpl
import app.databinding.ActivityLoginBindingImpl
import app.databinding.LayoutGoiSanctionDetailBindingImpl
import app.databinding.LayoutFsDetailBindingImpl
import app.databinding.ActivitySplashBindingImpl
import app.model.SanctionDetail
import com.google.gson.Gson
import com.fenvetro.worksschememonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import com.fenvetro.worksschememonitoring.start.DeviceStandIns
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bindings of the start screens (splash, login, module selection) find their views in the
 * layouts: each view by its id or tag, in the slot the binding reads it from. The scheme detail's
 * sanction cards each show their own sanction's figures of the one work detail they are given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartBindingsTest {
    /**
     * Every binding that the tests build directly shares this component, which declares no
     * members.
     */
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int): View {
        // Material widgets in these layouts need a Material theme to inflate, and the plain
        // Application supplies none.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        // With a null parent the view is returned unattached, and no container's layout params are
        // applied to it.
        return LayoutInflater.from(context).inflate(layout, null)
    }

    @Test
    fun startScreenBindingsBindTheirLayoutViews() {
        val splashRoot = inflate(R.layout.activity_splash)
        // Building the binding registers it on its root, so getBinding returns this same instance.
        val splash = ActivitySplashBindingImpl(component, splashRoot)
        assertSame(splash, DataBindingUtil.getBinding<ActivitySplashBindingImpl>(splashRoot))
        assertNull(splashRoot.tag)

        val loginRoot = inflate(R.layout.activity_login)
        val login = ActivityLoginBindingImpl(component, loginRoot)
        assertSame(login, DataBindingUtil.getBinding<ActivityLoginBindingImpl>(loginRoot))
        // Binding field names differ from view ids: fabSave is btnSignIn, inputSecond is tietSSOId
        // and inputFirst is tietPassword.
        assertEquals(R.id.btnSignIn, login.fabSave.id)
        assertEquals(R.id.tietSSOId, login.inputSecond.id)
        assertEquals(R.id.tietPassword, login.inputFirst.id)
        // Text written through the binding field and read back by id shows that both refer to the
        // same EditText.
        login.inputSecond.setText("user1")
        assertEquals("user1", loginRoot.findViewById<android.widget.EditText>(R.id.tietSSOId)!!.text.toString())

        val modulesRoot = inflate(R.layout.activity_module_selection)
        val modules = ActivityModuleSelectionBindingImpl(component, modulesRoot)
        assertSame(modules, DataBindingUtil.getBinding<ActivityModuleSelectionBindingImpl>(modulesRoot))
        assertEquals(R.id.recyclerView, modules.itemsRecycler.id)
        assertEquals(R.id.txtUserName, modules.titleText.id)
        assertEquals(R.id.btnLogout, modules.actionButton.id)
        assertEquals(R.id.layCitizen, modules.headerCard.id)
        modules.executePendingBindings()
        assertEquals(false, modules.hasPendingBindings())
    }

    private fun texts(binding: ViewDataBinding): List<String> {
        // Walks the tree depth-first in child order. EditText is a TextView, so its text counts
        // too, while other views add nothing.
        fun walk(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(binding.root)
    }

    @Test
    fun sanctionCardsShowTheirOwnSanctionOfTheWorkDetail() {
        // GoI_SanctionAmount is a JSON string here, while the AS and FS amounts are numbers.
        val detail = Gson().fromJson(
            """{"DepartmentAS_Number":"AS-7","DepartmentAS_Amount":500000.0,"FS_Number":"FS-3",
               "FS_Amount":250000.0,"GoI_Number":"GOI-1","GoI_SanctionAmount":"90000"}""",
            SanctionDetail::class.java
        )
        val administrative = LayoutAsDetailBindingImpl(component, inflate(R.layout.layout_as_detail))
        val financial = LayoutFsDetailBindingImpl(component, inflate(R.layout.layout_fs_detail))
        val goi = LayoutGoiSanctionDetailBindingImpl(component, inflate(R.layout.layout_goi_sanction_detail))
        // Each binding names its variable differently (viewModel, item, detail), and all three get
        // the same detail.
        administrative.setViewModel(detail)
        financial.setItem(detail)
        goi.setDetail(detail)
        listOf(administrative, financial, goi).forEach { it.executePendingBindings() }

        // Numeric amounts appear with a rupee sign and the Double's text, e.g. 500000.0 as "₹
        // 500000.0"; the GoI amount is expected as plain "90000".
        assertEquals(true, texts(administrative).containsAll(listOf("AS-7", "₹ 500000.0")))
        assertEquals(true, texts(financial).containsAll(listOf("FS-3", "₹ 250000.0")))
        // Seeing the AS amount on the FS card would mean that card read the other sanction's
        // field.
        assertFalse(texts(financial).contains("₹ 500000.0"))
        assertEquals(true, texts(goi).containsAll(listOf("GOI-1", "90000")))
    }

    @Test
    fun everyBindingLayoutBindsThroughDataBindingUtil() {
        // Each layout whose root carries a binding tag gets its binding from the app's table.
        DeviceStandIns.install() // the two map layouts inflate a map view
        // getInt(null) reads each static field of R.layout, which also lists library layouts;
        // those that fail to inflate are skipped.
        val bound = R.layout::class.java.fields.mapNotNull { field ->
            val root = try { inflate(field.getInt(null)) } catch (e: Exception) { return@mapNotNull null } // library layouts with <merge> roots
            // Only roots tagged with a String starting "layout/" count as binding layouts.
            val tag = root.tag as? String ?: return@mapNotNull null
            if (!tag.startsWith("layout/")) return@mapNotNull null
            val binding = DataBindingUtil.bind<ViewDataBinding>(root)
            binding?.executePendingBindings()
            // The pair is false when bind returns null or a binding over a different root.
            field.name to (binding != null && binding.root === root)
        }
        // Comparing with an empty list makes a failure print the names of the layouts that did not
        // bind.
        assertEquals(emptyList<String>(), bound.filterNot { it.second }.map { it.first })
        // The check cannot pass by skipping nearly every layout, since more than 150 must be found
        // and bound.
        assertEquals(true, bound.size > 150)
    }
}
