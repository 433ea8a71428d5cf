/*
 * Handles clicks on WorkDetailActivity according to a case number. Three cases open a system file
 * chooser and route it to one of the activity's document launchers. One case builds a cancelable
 * map dialog that marks the expenditure's stored location, and the rest launch coroutines in the
 * activity's lifecycleScope. The map dialog wires its own buttons back to MultiActionClickListener
 * and MapClickListener, so those listeners work on the MapView created here.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.LayoutShowMapBinding
import app.util.StringUtils
import com.fenvetro.worksschememonitoring.ui.activity.FlagResetCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.MapViewHelper
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailF1
import com.fenvetro.worksschememonitoring.ui.activity.resetFilters
import com.fenvetro.worksschememonitoring.ui.activity.toggleExpenditureFilters
import kotlinx.coroutines.launch
import com.sytenix.ApiKey
import com.sytenix.ArcGISEnvironment
import com.sytenix.Color
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.BasemapStyle
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.symbology.SimpleMarkerSymbol
import com.sytenix.mapping.symbology.SimpleMarkerSymbolStyle
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

class WorkDetailClickListener2(
    val activity: WorkDetailActivity,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseId) {
            0, 1, 3 -> {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "*/*"
                // The first picker uses a fixed title, the others the localized one
                val chooser = Intent.createChooser(
                    i,
                    if (caseId == 0) "Choose a file" else activity.getString(R.string.choose_a_file)
                )
                // Case 3 is handled by this else, so it uses the UC adjusted launcher.
                when (caseId) {
                    0 -> activity.expenditureDocLauncher.launch(chooser)
                    1 -> activity.ucSubmittedDocLauncher.launch(chooser)
                    else -> activity.ucAdjustedDocLauncher.launch(chooser)
                }
            }

            2 -> {
                // FlagResetCoroutine is built with the activity and invoked with the launched
                // coroutine's scope, so it runs inside the lifecycle-bound job.
                activity.lifecycleScope.launch { FlagResetCoroutine(activity)(this) }
            }

            4 -> {
                val dialogBinding = LayoutShowMapBinding.inflate(activity.layoutInflater)
                val builder = AlertDialog.Builder(activity)
                builder.setView(dialogBinding.root)
                builder.setCancelable(true)
                val dialog = builder.create()
                val maps = dialogBinding.mapView

                // Both coordinates come from the activity's expenditureItem, which may be null;
                // the same two values feed the viewpoint, the marker and the save listener below.
                val locationLatitude = StringUtils.parseDouble(activity.expenditureItem?.latitude)
                val locationLongitude = StringUtils.parseDouble(activity.expenditureItem?.longitude)

                dialogBinding.btnAction.setOnClickListener { dialog.dismiss() }
                // fabAdd hands this dialog's MapView to MultiActionClickListener case 7.
                dialogBinding.fabAdd.setOnClickListener(MultiActionClickListener(activity, 7, maps))
                dialogBinding.fabSave.setOnClickListener(
                    MapClickListener(
                        activity,
                        maps,
                        locationLatitude,
                        locationLongitude,
                        1
                    )
                )

                // The MapView is registered as a lifecycle observer of the activity and handed to
                // MapViewHelper with the dialog, which ties its release to dismissal.
                activity.lifecycle.addObserver(maps)
                MapViewHelper.releaseOnDismiss(dialog, maps, activity)

                // The environment's key and application context are set before the map is assigned
                // to the view.
                ArcGISEnvironment.apiKey =
                    ApiKey.create("YOUR_ARCGIS_API_KEY")
                ArcGISEnvironment.applicationContext = activity.applicationContext
                maps.map = ArcGISMap(BasemapStyle.OsmStandard)

                val locationDisplay = maps.locationDisplay
                // Location display starts in a coroutine, so setting the viewpoint below does not
                // wait for it.
                activity.lifecycleScope.launch { LocationDisplayStartJob(locationDisplay)() }
                maps.setViewpoint(
                    Viewpoint(
                        locationLatitude, locationLongitude, 2000.0
                    )
                )


                val graphicsOverlay = GraphicsOverlay()
                maps.graphicsOverlays.add(graphicsOverlay)
                // Point receives longitude first and latitude second, the reverse of the Viewpoint
                // call above, and is tagged WGS84, so the marker is drawn as a red X of size 20 at
                // those coordinates.
                val graphic = Graphic(
                    Point(locationLongitude, locationLatitude, SpatialReference.wgs84()),
                    SimpleMarkerSymbol(SimpleMarkerSymbolStyle.X, Color.red, 20F)
                )
                graphicsOverlay.graphics.add(graphic)
                // The dialog is shown only after the map, its listeners and the marker are in
                // place.
                dialog.show()
            }

            5 -> {
                activity.lifecycleScope.launch { WorkDetailF1(activity) }
            }

            6 -> {
                activity.lifecycleScope.launch { activity.resetFilters() }
            }

            else -> {
                // Every caseId not matched above, including negative ones, toggles the expenditure
                // filters.
                activity.lifecycleScope.launch { activity.toggleExpenditureFilters() }
            }
        }
    }

}
