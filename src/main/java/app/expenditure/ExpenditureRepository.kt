package app.expenditure

import android.content.Context
import api.ApiService

/**
 * The expenditure view model's repository: the context and the API service its calls would use.
 * The view model reads nothing from it yet.
 */
class ExpenditureRepository(val context: Context, val apiService: ApiService)
