package com.fenvetro.worksschememonitoring.start

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.ScrollingView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.R as MaterialR
import java.io.File
import java.net.URLConnection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import stubs.backend.Backend

/**
 * The start command (build/start.sh runs it): starts the app under Robolectric from the manifest's
 * launcher with the backend stand-in up, on a device as a device is (network connected, a camera,
 * GPS on), then does what a user does, one action a line from the file named by -Dstart.actions
 * ("#" starts a comment; an id is a view's id name, or for a view with none the name of its field in its layout's
 * data binding, "<id>#N" the N-th shown view with that id, the topmost window's, a showing dialog's or popup's,
 * first; a showing dialog keeps the finger off the screen under it):
 *   tap <id>[#N]              taps that view (a finger on it: its click, or the clickable view it lies in)
 *   type <id>[#N] <text>      puts the text into that view
 *   press <text>              taps the shown view with that text, hint or content description
 *   row <N> [<id>[#M]]        taps row N (from 1) of the shown list (or the list with that id) at its centre
 *   long tap|press|row ...    the same, the finger held down: a long press (the view's long click, else its click)
 *   spinner <id>[#N] <item>   picks the spinner's item with that text
 *   date <yyyy-mm-dd>         sets the showing date picker to that date and confirms it
 *   file <folder or file>     answers the device's picker or camera that the screen opened with a file
 *                             (the first in the folder of the type asked for)
 *   grant                     allows what the showing permission prompt asks (back denies it)
 *   location <lat> <lng>      gives the device's GPS fix
 *   back                      presses back: the device's screen, the permission prompt, a showing
 *                             dialog or popup closes first
 * When a screen opens, and after each action that opens none, it prints the activity's name and its
 * visible texts (a field as "[id] text", a clickable view as "<id>", either by its binding's name where it has no id), a showing dialog's, the last
 * toast and snackbar, and saves a PNG of the screen to target/start/. An intent that no screen of
 * the app answers (camera, file chooser, settings...) shows as the device's screen, by its action, a
 * print job as the device's print screen; a WebView loads its page and tells its client it has finished.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [DeviceWebView::class, DevicePrintManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    /** A screen of the app, who started it, and with what intent, for a result or not. */
    private class Screen(val controller: ActivityController<out Activity>, val from: Screen?, val intent: Intent, val forResult: Boolean) {
        val activity: Activity get() = controller.get()
        var resumed = true
        var stopped = false

        fun pause() {
            if (resumed) controller.pause()
            resumed = false
        }

        fun leave() {
            pause()
            if (!stopped) controller.stop()
            stopped = true
        }

        fun comeBack() {
            if (stopped) controller.restart()
            if (!resumed) controller.resume()
            resumed = true
            stopped = false
        }
    }

    /** The device's own screen (camera, picker, settings, the permission prompt) that the app's [from] screen opened. */
    private class DeviceScreen(val from: Screen, val intent: Intent, val forResult: Boolean) {
        val permissionPrompt get() = intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS
    }

    private val app = RuntimeEnvironment.getApplication()
    private val screens = ArrayDeque<Screen>()
    private var deviceScreen: DeviceScreen? = null
    private val outDir = File("target/start").apply { mkdirs() }
    private var step = 0
    private var toastsReported = 0
    private val snackbarsSeen = mutableSetOf<View>()
    private val snackbars = mutableListOf<String>()
    private val startedForResult = mutableListOf<Intent>()

    @Test
    fun run() {
        DeviceStandIns.install()
        device()
        val backend = Backend.start()
        try {
            open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, false)
            val actions = System.getProperty("start.actions")?.let { File(it).readLines() }.orEmpty()
            for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val before = step
                runCatching { act(line) }.onFailure { println("== $line: ${failure(it)}") }
                if (step == before) report(line)
            }
        } finally {
            backend.stop()
        }
    }

    /** What went wrong: the message, and for a fault of the app the line of the app's code where it arose. */
    private fun failure(error: Throwable): String {
        if (error.stackTrace.firstOrNull()?.className == StartCommand::class.java.name) return error.message.toString()
        val at = error.stackTrace.firstOrNull { !it.className.startsWith("android") && !it.className.startsWith("java") && !it.className.startsWith("kotlin") && !it.className.startsWith("org.robolectric") }
        return "${error.javaClass.simpleName}: ${error.message} (at ${at?.fileName}:${at?.lineNumber})"
    }

    /**
     * The device as a device is: its network connected and validated (WorkManager's CONNECTED
     * constraint reads it), a camera app, the system file picker's documents (a file of this machine
     * by its path) and the GPS on.
     */
    private fun device() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val camera = ComponentName("device.camera", "device.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Robolectric.setupContentProvider(DeviceFiles::class.java, DeviceFiles.AUTHORITY)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private val current: Screen? get() = screens.lastOrNull()

    /** Opens the app's screen that [intent] names, or shows the device's screen for it. */
    private fun open(intent: Intent, from: Screen?, forResult: Boolean) {
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val type = target?.takeIf { it.packageName == app.packageName }
            ?.let { runCatching { Class.forName(it.className) }.getOrNull() } as Class<Activity>?
        if (type == null) {
            val shown = DeviceScreen(from ?: error("no screen opened ${intent.action}"), intent, forResult)
            // the permission prompt is a dialog over the screen; any other covers it
            if (shown.permissionPrompt) from.pause() else from.leave()
            deviceScreen = shown
            report(describe(intent))
            settle()
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.forEach { it.activity.finish() }
        from?.takeIf { !it.activity.isFinishing }?.let { it.controller.pause(); it.resumed = false }
        screens.addLast(Screen(Robolectric.buildActivity(type, intent).setup(), from, intent, forResult))
        from?.takeIf { !it.activity.isFinishing }?.leave()
        idle()
        report("opened ${type.simpleName}")
        settle()
    }

    private fun describe(intent: Intent): String {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            return "the permission prompt: " + intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty().joinToString()
        }
        val inner = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent else intent
        return "the device's screen for " + listOfNotNull(inner.action, inner.type, inner.dataString, inner.getStringExtra(Intent.EXTRA_TITLE)?.let { "\"$it\"" }).joinToString(" ")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper (timers included) while background calls finish, following started and finished activities:
     * 40 rounds, then on while the app's background work is not done (for a minute at most).
     */
    private fun settle() {
        val deadline = System.currentTimeMillis() + 60_000
        var quiet = 0
        var round = 0
        while (round++ < 40 || (quiet < 3 && System.currentTimeMillis() < deadline)) {
            quiet = if (backgroundBusy()) 0 else quiet + 1
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            current?.let { frame(it.activity) }
            // every start is logged here, a start for no result with request code -1
            generateSequence { shadowOf(app).nextStartedActivityForResult }.filter { it.requestCode >= 0 }.forEach { startedForResult += it.intent }
            shadowOf(app).nextStartedActivity?.let { next ->
                val forResult = startedForResult.removeIf { it === next || it.filterEquals(next) }
                open(next, current, forResult)
                return
            }
            val finished = screens.filter { it.activity.isFinishing }
            if (finished.isNotEmpty()) {
                screens.removeAll(finished)
                finished.forEach { screen ->
                    screen.leave()
                    screen.controller.destroy()
                    val from = screen.from
                    if (screen.forResult && from != null && from in screens) {
                        val shadow = shadowOf(screen.activity)
                        shadowOf(from.activity).receiveResult(screen.intent, shadow.resultCode, shadow.resultIntent)
                    }
                }
                current?.comeBack()
            }
        }
    }

    /**
     * Whether the app's background work is under way: a work of WorkManager running or waiting to run (the app's works
     * ask for no more than a network, which is up), a call on its way (OkHttp names the thread that runs a call by its
     * URL) or a task running on a background pool (coroutines, WorkManager's, Room's and Glide's; their idle threads wait).
     */
    private fun backgroundBusy(): Boolean {
        val works = WorkManagerImpl.getInstance()?.let { it.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED)).get() }
        return !works.isNullOrEmpty() || Thread.getAllStackTraces().keys.any { thread ->
            thread.name.startsWith("OkHttp http") || (thread.state == Thread.State.RUNNABLE && BACKGROUND_POOLS.any { thread.name.startsWith(it) })
        }
    }

    private fun act(line: String) {
        val screen = current ?: error("no activity is open")
        val activity = screen.activity
        // "long" before tap, press or row holds the finger down: a long press
        val long = line.startsWith("long ")
        val action = line.removePrefix("long ").trim()
        val parts = action.split(" ", limit = 3)
        val verb = parts[0]
        deviceScreen?.let { shown ->
            if (verb == "back") {
                if (shown.permissionPrompt) permissions(shown, PackageManager.PERMISSION_DENIED) else answer(shown, Activity.RESULT_CANCELED, null)
                return settle()
            }
            if (verb !in listOf(if (shown.permissionPrompt) "grant" else "file", "location")) error("${describe(shown.intent)} is showing: ${awaits(shown)}")
        }
        when (verb) {
            "tap" -> touch(find(activity, parts[1]), long)
            "type" -> (find(activity, parts[1]) as TextView).text = parts.getOrElse(2) { "" }
            "press" -> touch(byText(activity, action.substringAfter(" ").trim()), long)
            "row" -> row(activity, parts[1].toInt(), parts.getOrNull(2), long)
            "spinner" -> pick(find(activity, parts[1]) as Spinner, parts.getOrElse(2) { "" })
            "date" -> date(activity, LocalDate.parse(parts[1]))
            "file" -> file(File(action.substringAfter(" ").trim()))
            "grant" -> permissions(deviceScreen?.takeIf { it.permissionPrompt } ?: error("no permission prompt is showing"), PackageManager.PERMISSION_GRANTED)
            "location" -> location(parts[1].toDouble(), parts[2].toDouble())
            "back" -> back(activity)
            else -> println("unknown action: $line")
        }
        settle()
    }

    /** The current screen's shown windows (its own, its dialogs', its popups'), topmost first. */
    private fun windows(activity: Activity): List<View> {
        val roots: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
        return roots.filter { it.isShown && (it === activity.window.decorView || activityOf(it.context) === activity) }.reversed()
    }

    /** The windows a finger reaches: the topmost down to the first that holds every touch (a showing dialog keeps them from the screen under it). */
    private fun reachable(activity: Activity): List<View> {
        val all = windows(activity)
        val modal = all.indexOfFirst { window ->
            val flags = (window.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
        }
        return if (modal < 0) all else all.take(modal + 1)
    }

    private fun covered(activity: Activity) = if (reachable(activity).size < windows(activity).size) " (a showing dialog covers what is under it)" else ""

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun shown(view: View): Sequence<View> = sequence {
        if (view.isShown) {
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(shown(view.getChildAt(i)))
        }
    }

    private fun id(activity: Activity, name: String) =
        activity.resources.getIdentifier(name, "id", activity.packageName).takeIf { it != 0 }
            ?: activity.resources.getIdentifier(name, "id", "android").takeIf { it != 0 }

    /**
     * The N-th shown view of "name#N" (the first for "name"), the topmost window's first: the views with that id, else
     * (for views with no id) those that a shown layout's data binding holds in its field of that name.
     */
    private fun find(activity: Activity, spec: String): View {
        val name = spec.substringBefore('#')
        val n = spec.substringAfter('#', "1").toInt()
        val views = reachable(activity).asSequence().flatMap { shown(it) }
        val id = id(activity, name)
        val byId = views.filter { it.id == id }.takeIf { id != null && it.any() }
        val bound = views.mapNotNull { root -> binding(root)?.let { field(it, name) } }
        return (byId ?: bound.filter { it.isShown }).elementAtOrNull(n - 1)
            ?: error(if (id == null && bound.none()) "no id named $name" else "no shown view $spec on ${activity.javaClass.simpleName}${covered(activity)}")
    }

    /** The data binding whose layout [root] is the root of, if any. */
    private fun binding(root: View): ViewDataBinding? = DataBindingUtil.getBinding(root)

    /** The view that [binding] holds in its public field [name], if it is one. */
    private fun field(binding: ViewDataBinding, name: String) = runCatching { binding.javaClass.getField(name).get(binding) as? View }.getOrNull()

    /** The name of [view]'s field in the nearest data binding that holds it (for a view with no id). */
    private fun bindingName(view: View): String? = generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { root ->
        binding(root)?.let { binding -> binding.javaClass.fields.firstOrNull { runCatching { it.get(binding) === view }.getOrDefault(false) }?.name }
    }

    private fun byText(activity: Activity, text: String): View {
        fun matches(value: CharSequence?) = value?.toString()?.trim()?.equals(text, ignoreCase = true) == true
        return reachable(activity).asSequence().flatMap { shown(it) }
            .firstOrNull { (it is TextView && matches(it.text.ifEmpty { it.hint })) || matches(it.contentDescription) }
            ?: error("no shown view reads \"$text\" on ${activity.javaClass.simpleName}${covered(activity)}")
    }

    /**
     * A finger on [view]: the view's click, else the clickable view it lies in, or the row's click of the list it is a row of.
     * Held down ([long]), the first of them that takes a long press, or is clickable, takes it: its long click, else its click.
     */
    private fun touch(view: View, long: Boolean = false) {
        var touched: View? = view
        while (touched != null) {
            if (touched.isClickable || (long && touched.isLongClickable)) {
                if (!touched.isEnabled) error("${label(touched)} is disabled")
                if (!(long && touched.isLongClickable && touched.performLongClick())) touched.performClick()
                return
            }
            val parent = touched.parent
            if (parent is AdapterView<*> && parent !is Spinner) {
                val position = parent.getPositionForView(touched)
                val held = long && parent.onItemLongClickListener?.onItemLongClick(parent, touched, position, parent.getItemIdAtPosition(position)) == true
                if (!held) parent.performItemClick(touched, position, parent.getItemIdAtPosition(position))
                return
            }
            // a list or scroll view takes the touch of what in it takes none
            if (parent is ScrollingView || parent is ScrollView || parent is HorizontalScrollView) break
            touched = parent as? View
        }
        error("nothing clickable is under ${label(view)}")
    }

    private fun label(view: View) = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" } ?: name(view)

    /** Row [n] of the shown list (the one with id [spec], else the topmost window's first), touched (or held, [long]) at its centre. */
    private fun row(activity: Activity, n: Int, spec: String?, long: Boolean) {
        val list = spec?.let { find(activity, it) } ?: reachable(activity).asSequence().flatMap { shown(it) }
            .firstOrNull { it is RecyclerView || (it is AdapterView<*> && it !is Spinner) } ?: error("no list is shown")
        val position = n - 1
        val row: View = when (list) {
            is RecyclerView -> {
                val count = list.adapter?.itemCount ?: 0
                require(position in 0 until count) { "the list ${name(list)} has $count rows" }
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                list.findViewHolderForAdapterPosition(position)?.itemView ?: error("row $n of ${name(list)} is not laid out")
            }
            is AdapterView<*> -> {
                require(position in 0 until list.count) { "the list ${name(list)} has ${list.count} rows" }
                if (position !in list.firstVisiblePosition..list.lastVisiblePosition) list.setSelection(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                list.getChildAt(position - list.firstVisiblePosition) ?: error("row $n of ${name(list)} is not laid out")
            }
            else -> error("${name(list)} is not a list")
        }
        val at = IntArray(2).also { row.getLocationOnScreen(it) }
        val hit = hit(row, at[0] + row.width / 2, at[1] + row.height / 2, long)
        when {
            hit != null -> touch(hit, long)
            list is AdapterView<*> -> touch(row, long)
            else -> error("nothing ${if (long) "long-clickable" else "clickable"} is at the centre of row $n")
        }
    }

    /** The view that takes a touch (or a long press, [long]) at screen point (x, y) within [view], as touch dispatch finds it. */
    private fun hit(view: View, x: Int, y: Int, long: Boolean): View? {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y, long)?.let { return it }
        return view.takeIf { it.isClickable || (long && it.isLongClickable) }
    }

    /** Picks the spinner's item reading [text], as its drop-down list does. */
    private fun pick(spinner: Spinner, text: String) {
        val adapter = spinner.adapter ?: error("${name(spinner)} has no items")
        val items = (0 until adapter.count).map { i ->
            (allTexts(adapter.getDropDownView(i, null, spinner)) + adapter.getItem(i)?.toString()).filterNotNull()
        }
        val position = items.indexOfFirst { item -> item.any { it.trim().equals(text.trim(), ignoreCase = true) } }
        require(position >= 0) { "${name(spinner)} has no item \"$text\"; it has ${items.map { it.firstOrNull() }}" }
        if (!spinner.isEnabled) error("${name(spinner)} is disabled")
        spinner.setSelection(position)
    }

    /** Sets the showing date picker (the framework's or the material one) to [date] and confirms it. */
    private fun date(activity: Activity, date: LocalDate) {
        val window = windows(activity).firstOrNull() ?: error("no window is shown")
        val picker = shown(window).filterIsInstance<DatePicker>().firstOrNull()
        if (picker != null) {
            picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            touch(shown(window).first { it.id == android.R.id.button1 })
            return
        }
        // The material picker: its keyboard toggle, then the date typed in the format its field asks for, then OK.
        touch(shown(window).firstOrNull { it.id == MaterialR.id.mtrl_picker_header_toggle } ?: error("no date picker is showing"))
        idle()
        val field = shown(window).filterIsInstance<EditText>().firstOrNull() ?: error("no date picker is showing")
        val pattern = (DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat).toPattern()
            .replace(Regex("[^dMy/\\-.]"), "").replace(Regex("d{1,2}"), "dd").replace(Regex("M{1,2}"), "MM")
            .replace(Regex("y{1,4}"), "yyyy").replace(Regex("\\.$"), "")
        field.setText(java.time.format.DateTimeFormatter.ofPattern(pattern).format(date))
        idle()
        touch(shown(window).first { it.id == MaterialR.id.confirm_button })
    }

    /** The device's picker or camera answers with [given] (a file, or the first file in a folder of the type asked for). */
    private fun file(given: File) {
        val shown = deviceScreen?.takeIf { it.forResult } ?: error("no picker or camera is waiting for a file")
        val asked = shown.intent.let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else it }
        val camera = asked.action == MediaStore.ACTION_IMAGE_CAPTURE
        val types = if (camera) listOf("image/*") else (asked.type ?: "*/*").split(",") + asked.getStringArrayExtra(Intent.EXTRA_MIME_TYPES).orEmpty()
        fun fits(file: File): Boolean {
            val fileType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            return file.isFile && types.map { it.trim() }.any { it == "*/*" || it == fileType || it == file.extension || (it.endsWith("/*") && fileType.startsWith(it.dropLast(1))) }
        }
        val file = if (given.isDirectory) given.listFiles()!!.sortedBy { it.name }.firstOrNull(::fits) else given.takeIf(::fits)
        file ?: error("no file of type ${types.joinToString(",")} in ${given.absolutePath}")
        val output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        val data = when {
            camera && output != null -> {
                app.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
                null
            }
            camera -> Intent().putExtra("data", BitmapFactory.decodeFile(file.path))
            else -> Intent().setData(DeviceFiles.uri(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        answer(shown, Activity.RESULT_OK, data)
    }

    /** The device's screen closes with [resultCode] and [data], handed to the screen that asked for them. */
    private fun answer(shown: DeviceScreen, resultCode: Int, data: Intent?) {
        deviceScreen = null
        if (shown.forResult) shadowOf(shown.from.activity).receiveResult(shown.intent, resultCode, data)
        shown.from.comeBack()
    }

    /** The permission prompt's Allow ([PackageManager.PERMISSION_GRANTED]) or back (denied), handed to the screen that asked. */
    private fun permissions(shown: DeviceScreen, result: Int) {
        val activity = shown.from.activity
        val request = shadowOf(activity).lastRequestedPermission ?: error("the screen asked for no permission")
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        deviceScreen = null
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        shown.from.comeBack()
    }

    private fun awaits(shown: DeviceScreen) = if (shown.permissionPrompt) "grant or back" else if (shown.forResult) "file or back" else "back"


    private fun location(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    /** Back goes to the topmost window: a dialog or popup first, else the activity. */
    private fun back(activity: Activity) {
        val top = windows(activity).firstOrNull()
        if (top == null || top === activity.window.decorView) {
            @Suppress("DEPRECATION") activity.onBackPressed()
            return
        }
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * A frame of the device: draws the screen's windows, as the device draws a frame (views animate
     * in their drawing: a drawer slides, a list scrolls), and keeps the text of each snackbar the
     * screen shows as it shows (a short one is gone before the report).
     */
    private fun frame(activity: Activity) {
        windows(activity).forEach { window ->
            val picture = android.graphics.Picture()
            window.draw(picture.beginRecording(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1)))
            picture.endRecording()
        }
        watchSnackbars(activity)
    }

    /** Keeps the text of each snackbar the screen shows, as it shows (a short one is gone before the report). */
    private fun watchSnackbars(activity: Activity) {
        windows(activity).flatMap { shown(it) }.filter { it.id == MaterialR.id.snackbar_text && it is TextView && snackbarsSeen.add(it) }
            .forEach { snackbars += (it as TextView).text.toString() }
    }

    private fun report(label: String) {
        step++
        println("== $step. $label")
        val screen = current
        if (screen == null) {
            println("(no activity: the app has closed)")
            return
        }
        val activity = screen.activity
        println("activity: ${activity.javaClass.name}")
        deviceScreen?.let { println("  (${describe(it.intent)} is on top: ${awaits(it)})") }
        watchSnackbars(activity)
        val windows = windows(activity).reversed()
        for (window in windows) {
            if (window !== activity.window.decorView) println("  -- ${if (window.layoutParams.let { it is WindowManager.LayoutParams && it.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL }) "popup" else "dialog"}:")
            texts(window).forEach { println("  $it") }
        }
        if (ShadowToast.shownToastCount() > toastsReported) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toastsReported = ShadowToast.shownToastCount()
        snackbars.forEach { println("  snackbar: $it") }
        snackbars.clear()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (window !== root && params != null) {
                if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                val place = Rect()
                Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, place)
                canvas.save()
                canvas.translate(place.left.toFloat(), place.top.toFloat())
                window.draw(canvas)
                canvas.restore()
            } else {
                window.draw(canvas)
            }
        }
        val file = File(outDir, "%02d-%s.png".format(step, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }

    /** The texts a user sees, each clickable view's id name as <id> and content description in parentheses. */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val shownText = (view as? TextView)?.text?.ifEmpty { view.hint }
        val label = listOfNotNull(
            shownText?.takeIf { view !is EditText && it.isNotEmpty() },
            if (view.isClickable && view !is EditText) name(view).takeIf { it != "?" }?.let { "<$it>" } else null,
            view.contentDescription?.takeIf { view.isClickable && it.isNotEmpty() }?.let { "($it)" },
        ).joinToString(" ")
        return when {
            view is EditText -> listOf("[${name(view)}] ${shownText ?: ""}")
            view is ViewGroup -> listOfNotNull(label.ifEmpty { null }) + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOfNotNull(label.ifEmpty { null })
        }
    }

    /** The texts a view not on screen holds (a spinner's drop-down item). */
    private fun allTexts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Whether the view's id is a resource's (not none, nor a number the code set). */
    private fun named(view: View) = view.id != View.NO_ID && view.id ushr 24 != 0

    /** The view's id name, else the name its data binding gives it, else "?". */
    private fun name(view: View) =
        if (!named(view)) bindingName(view) ?: "?" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?")

    private companion object {
        /** The names of the background pools' threads. */
        val BACKGROUND_POOLS = listOf("DefaultDispatcher-worker", "WM.task-", "androidx.work-", "arch_disk_io", "glide-")
    }
}

/** The device's WebView: a page given to it (loadUrl, loadData, loadDataWithBaseURL) loads, and its client hears onPageStarted and onPageFinished. */
@Implements(WebView::class)
class DeviceWebView : ShadowWebView() {
    init {
        performSuccessfulPageLoadClientCallbacks()
    }

    /** The page's print adapter, which the device's print screen would ask for the page's pages (here it asks for none). */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) {}
        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) {}
    }
}

/** The device's print service: a print job opens the device's print screen over the app. */
@Implements(PrintManager::class)
class DevicePrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        RuntimeEnvironment.getApplication().startActivity(
            Intent("android.print.PRINT_DIALOG").putExtra(Intent.EXTRA_TITLE, printJobName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return null
    }
}
