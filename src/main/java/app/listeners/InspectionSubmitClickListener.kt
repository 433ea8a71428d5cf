/*
 * Checks and acts on the inspection form's buttons, reading the note field, selectedImages and
 * reports from the host activity. Reports accumulate through host.addReport. The submit branch
 * compares which of note, photos and reports are empty and then shows a blocking alert, a toast,
 * or a discard warning, or runs submitInspection on the IO dispatcher. The map branch builds a
 * single-use dialog whose map view observes the activity lifecycle and is handed to MapViewHelper
 * together with the dialog.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.StringUtils
import app.databinding.LayoutShowMapBinding
import app.datepicker.NetworkUtils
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
import com.fenvetro.worksschememonitoring.ui.activity.MapViewHelper
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * caseIndex 0 adds the note and its photos as a report, 1 shows the work location on a map, and
 * any other value submits the inspection.
 */
class InspectionSubmitClickListener(val host: SubmitInspectionActivity, val caseIndex: Int):View.OnClickListener
{
    override fun onClick(v: View?) {
        when(caseIndex)
        {
            0->
            {
                // toSafeString is applied before trimming, so the field text is trimmed as a
                // String and a note of only spaces becomes empty.
                val note = StringUtils.toSafeString(host.binding.layoutFundingSource.inputField.text).trim()

                when {
                    // Photos are checked before the note, so when both are missing only the photos
                    // message appears.
                    host.selectedImages.isEmpty() -> {
                        host.showToast(host.getString(R.string.msg_empty_inspection_photos))
                    }

                    note.isEmpty() -> {
                        host.showToast(host.getString(R.string.msg_empty_inspection_note))
                    }

                    else -> {
                        host.addReport(note)
                    }
                }
            }

            1->
            {
                // With no connection no dialog or map is built at all; only the toast is shown.
                if (NetworkUtils.isNetworkAvailable(host)) {
                    val binding = LayoutShowMapBinding.inflate(host.layoutInflater)
                    val dialog = AlertDialog.Builder(host)
                        .setView(binding.root)
                        .setCancelable(true)
                        .create()

                    val mapView = binding.mapView

                    // Both coordinates come from the host's workDetail and are used for the
                    // viewpoint as well as the marker.
                    val lat = StringUtils.parseDouble(host.workDetail.workLatitude)
                    val lon = StringUtils.parseDouble(host.workDetail.workLongitude)

                    binding.btnAction.setOnClickListener { dialog.dismiss() }

                    // fabAdd and fabSave get listeners bound to this dialog's mapView. fabSave
                    // also receives the work coordinates and uses case 0 of MapClickListener.
                    binding.fabAdd.setOnClickListener(MultiActionClickListener(host, 2, mapView))

                    binding.fabSave.setOnClickListener(MapClickListener(host, mapView, lat, lon, 0))

                    // The map view observes the activity lifecycle. releaseOnDismiss is given the
                    // dialog, the view and the host together, so the view's release is linked to
                    // the dialog closing.
                    host.lifecycle.addObserver(mapView)
                    MapViewHelper.releaseOnDismiss(dialog, mapView, host)

                    // These environment settings are global. They are set again each time the
                    // dialog opens, always before the map is created.
                    ArcGISEnvironment.apiKey = ApiKey.create("YOUR_ARCGIS_API_KEY")
                    ArcGISEnvironment.applicationContext = host.applicationContext

                    // Load map
                    val map = ArcGISMap(BasemapStyle.OsmStandard)
                    mapView.map = map

                    val locationDisplay = mapView.locationDisplay
                    // Starting location display is a suspending job, so it runs in the activity's
                    // lifecycleScope and does not hold up building the dialog.
                    host.lifecycleScope.launch { LocationDisplayStartJob(locationDisplay)() }

                    // Viewpoint takes latitude before longitude, which is the opposite order from
                    // the Point built below.
                    mapView.setViewpoint(Viewpoint(lat, lon, 2000.0))

                    // The overlay is attached to the view first and then holds the single marker
                    // graphic.
                    val graphicsOverlay = GraphicsOverlay()
                    mapView.graphicsOverlays.add(graphicsOverlay)

                    // Point takes x (longitude) first, then y (latitude)
                    val point = Point(lon, lat, SpatialReference.wgs84())
                    val markerSymbol = SimpleMarkerSymbol(
                        style = SimpleMarkerSymbolStyle.X,
                        color = Color.red,
                        size = 20f
                    )

                    val pointGraphic = Graphic(point, markerSymbol)
                    graphicsOverlay.graphics.add(pointGraphic)

                    // The dialog is shown only after the map, the overlay and the marker are all
                    // in place.
                    dialog.show()
                } else {
                    host.showToast("Please check internet connectivity")
                }
            }

            else->
            {
                // Unlike case 0, the text is trimmed without toSafeString here, and note stays a
                // CharSequence, which is why note.toString() is used below.
                val note = host.binding.layoutFundingSource.inputField.text.trim()
                val reports = host.reports
                val images = host.selectedImages

                // The checks run in order and the first match wins. With no reports: neither note
                // nor photos gives the blocking alert, photos without a note gives the note toast,
                // and a note without photos gives the photos toast.
                when {
                    reports.isEmpty() && note.length == 0 && images.isEmpty() -> {
                        host.showAlertDialog(
                            title = host.getString(R.string.alert),
                            message = "Please capture work inspection photos and add inspection note first",
                            isNegativeEnabled = false,
                            positiveButtonClickListener = SubmitInspectionActivity.MissingDataAlertAction
                        )
                    }

                    reports.isEmpty() && note.length == 0 -> {
                        host.showToast(host.getString(R.string.msg_empty_inspection_note))
                    }

                    reports.isEmpty() && images.isEmpty() -> {
                        host.showToast(host.getString(R.string.msg_empty_inspection_photos))
                    }

                    // Reports already exist, and a pending note or photos would be left out of the
                    // submission. The user must confirm, and SubmitInspectionAction handles the
                    // confirmed path.
                    reports.isNotEmpty() && (note.length > 0 || !images.isEmpty()) -> {
                        host.showAlertDialog(
                            title = host.getString(R.string.warrning),
                            message = host.getString(R.string.msg_inspection_data_discard),
                            positiveButtonTitle = host.getString(R.string.discard_and_submit),
                            isCancelable = true,
                            isNegativeEnabled = true,
                            positiveButtonClickListener = SubmitInspectionAction(host)
                        )
                    }

                    else -> {
                        // Reached when reports exist with no note and no photos pending, or when
                        // there are no reports but both a note and photos are present.
                        // A note with photos and no report yet is submitted as the one report.
                        if (reports.isEmpty()) host.addReport(note.toString())
                        // submitInspection runs on Dispatchers.IO, off the main thread. The
                        // addReport call above has already finished on the click thread before
                        // this launch.
                        host.lifecycleScope.launch(Dispatchers.IO) { host.submitInspection() }
                    }
                }
            }
        }
    }

}
