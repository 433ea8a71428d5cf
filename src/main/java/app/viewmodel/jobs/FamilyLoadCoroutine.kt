/*
 * Fetches family records for an Aadhaar number. isVerifiedMutable is true for the whole call and
 * is reset in finally, so it returns to false after success, an error response, the early return
 * or an exception.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.JanaadhaarViewModel

suspend fun JanaadhaarViewModel.familyLoadCoroutine(
    aadhaarNumber:String
){
    isVerifiedMutable.value = true


    try {
        val response = repository.jsonApiService.fetchFamily(aadhaarNumber, "YOUR_CLIENT_ID")

        if (!response.isSuccessful) {
            // Handle the error.
            aadhaarNumberMutable.value = "Error: ${response.message()}"
            return // Exit the function on error.
        }


        // This is reached only on a successful response, but body() can still be null.
        aadhaarRecordsMutable.value = response.body()

    } catch (e: Exception) {
        aadhaarNumberMutable.value = "Exception: ${e.message}"
    }
    finally {
        isVerifiedMutable.value = false
    }
}
