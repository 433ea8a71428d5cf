/*
 * Checks the rows StateAdapter gives through its concatAdapter for each list state: none before
 * any state is set, one loading row, one no-data row for an empty success, and one content row per
 * item. It runs on a plain Application, so none of the app's own startup code takes part.
 */
package com.fenvetro.worksschememonitoring.ui

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.state.Content
import ui.state.Loading
import ui.state.NoData
import ui.state.StateAdapter

/** The list adapter of every list screen: its rows for each state of the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseScreensTest {

    @Test
    fun listShowsItemsALoadingRowOrANoDataRowByState() {
        // The Material theme gives the rows inflated in createViewHolder below a theme to resolve
        // their attributes against.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val adapter = StateAdapter(
            StateAdapter.Builder(
                context,
                Content<String>(R.layout.item_module_selection),
                Loading(R.layout.layout_loading),
                NoData(R.layout.layout_no_data)
            )
        )
        val rows = adapter.concatAdapter
        // The view types are the layout ids themselves, so a list of two strings gives two
        // item_module_selection entries.
        fun layouts() = (0 until rows.itemCount).map(rows::getItemViewType)
        assertEquals(emptyList<Int>(), layouts())

        adapter.setState(Resource.loading())
        assertEquals(listOf(R.layout.layout_loading), layouts())

        // An empty success shows a single no-data row, not zero rows.
        adapter.setState(Resource.success(emptyList()))
        assertEquals(listOf(R.layout.layout_no_data), layouts())

        adapter.setState(Resource.success(listOf("Works", "Hostel")))
        assertEquals(listOf(R.layout.item_module_selection, R.layout.item_module_selection), layouts())
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Creating and binding row 1 with a real RecyclerView parent checks that the content
        // layout inflates and binds, not just that the type is reported.
        val row = rows.createViewHolder(list, R.layout.item_module_selection)
        rows.bindViewHolder(row, 1)
        assertEquals(R.layout.item_module_selection, row.itemViewType)
    }
}
