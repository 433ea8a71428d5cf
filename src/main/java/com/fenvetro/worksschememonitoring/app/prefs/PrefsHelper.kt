/*
 * Wraps one SharedPreferences file that is opened once and then reused. Objects go through Gson as
 * JSON strings and are read back by the class the caller names. Every write uses commit.
 */
package com.fenvetro.worksschememonitoring.app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.fenvetro.worksschememonitoring.R
import com.google.gson.Gson

/**
 * The app's one preferences file (named after app_name, as the screens open it). Objects are kept
 * as JSON; saving null removes the key.
 */
object PrefsHelper {

    /**
     * Public and writable; whatever value is set here is the file that every later call uses.
     */
    var prefs: SharedPreferences? = null

    private val gson = Gson()

    /**
     * The first call opens the file named by app_name in private mode and caches it; later calls
     * ignore their context.
     */
    fun prefs(context: Context): SharedPreferences =
        prefs ?: context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
            .also { prefs = it }

    fun saveObject(context: Context, key: String, value: Any?) {
        val editor = prefs(context).edit()
        if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
        // commit blocks the calling thread until the change is written to the file.
        editor.commit()
    }

    fun save(context: Context, key: String, value: Any?) = saveObject(context, key, value)

    /**
     * A missing key gives null without calling Gson; otherwise Gson builds an instance of the
     * given class from the stored JSON.
     */
    fun <T> get(context: Context, type: Class<T>, key: String): T? =
        prefs(context).getString(key, null)?.let { gson.fromJson(it, type) }

    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).commit()
    }

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).commit()
    }
}
