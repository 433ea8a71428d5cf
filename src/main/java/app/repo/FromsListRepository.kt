/*
 * Pairs a Context with the ApiService that FromsListFetch calls.
 */
package app.repo

import android.content.Context
import api.ApiService

class FromsListRepository(
    val context: Context,
    val apiService: ApiService
)
