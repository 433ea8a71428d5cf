/*
 * Bundles the context and API service used by WardenAttendanceSubmit.
 */
package app.repo

import android.content.Context
import api.ApiService

class HsmsRepository(
    val applicationContext: Context,
    val apiService: ApiService
)
