/*
 * Holds an Android Context together with an ApiService instance.
 */
package app.repo

import android.content.Context
import api.ApiService

class ApiHolder(
   val context: Context,
   val apiServices: ApiService
)
