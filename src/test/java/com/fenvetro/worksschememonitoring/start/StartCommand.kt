package com.fenvetro.worksschememonitoring.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * The start command (build/start.sh runs it): starts the app under Robolectric from the manifest's
 * launcher with the backend stand-in up, then takes one action a line from the file named by
 * -Dstart.actions: "tap <id name>", "type <id name> <text>", "back". When a screen opens, and after
 * each action that opens none, it prints the activity's name and its visible texts and saves a PNG of the screen to
 * target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    private val screens = ArrayDeque<ActivityController<out Activity>>()
    private val outDir = File("target/start").apply { mkdirs() }
    private var step = 0

    @Test
    fun run() {
        DeviceStandIns.install()
        val backend = Backend.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            open(launch)
            val actions = System.getProperty("start.actions")?.let { File(it).readLines() }.orEmpty()
            for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val before = step
                runCatching { act(line) }.onFailure { println("== $line: ${it.message}") }
                if (step == before) report(line)
            }
        } finally {
            backend.stop()
        }
    }

    private val current: Activity? get() = screens.lastOrNull()?.get()

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        screens.addLast(Robolectric.buildActivity(type, intent).setup())
        shadowOf(Looper.getMainLooper()).idle()
        report("opened ${type.simpleName}")
        settle()
    }

    /** Runs the main looper (timers included) while background calls finish, following started activities. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        repeat(40) {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { next ->
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.forEach { it.get().finish() }
                open(next)
                return
            }
            val finished = screens.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                screens.removeAll(finished)
                finished.forEach { it.pause().stop().destroy() }
                screens.lastOrNull()?.restart()?.resume()
            }
        }
    }

    private fun act(line: String) {
        val activity = current ?: error("no activity is open")
        val parts = line.split(" ", limit = 3)
        when (parts[0]) {
            "tap" -> find(activity, parts[1]).performClick()
            "type" -> (find(activity, parts[1]) as TextView).text = parts.getOrElse(2) { "" }
            "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
            else -> println("unknown action: $line")
        }
        settle()
    }

    private fun find(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            .takeIf { it != 0 } ?: activity.resources.getIdentifier(idName, "id", "android")
        return activity.findViewById(id) ?: error("no view with id $idName on ${activity.javaClass.simpleName}")
    }

    private fun report(label: String) {
        val activity = current
        step++
        println("== $step. $label")
        if (activity == null) {
            println("(no activity: the app has closed)")
            return
        }
        println("activity: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(outDir, "%02d-%s.png".format(step, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf("[${name(view)}] ${view.text.ifEmpty { view.hint ?: "" }}")
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) "?" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?")
}
