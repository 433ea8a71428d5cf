/*
 * Holds the Context and ApiService that each ration request class uses.
 */
package app.ration

import android.content.Context
import api.ApiService

class RationRepository(
    val context: Context,
    val apiService: ApiService
)
