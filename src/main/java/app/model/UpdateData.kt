/*
 * Parcelable Gson payload with an app version string, a nullable update flag and nRadius kept as a
 * String.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateData(
    @SerializedName("AppVersion")
    val appVersion: String,
    @SerializedName("IsUpdate")
    val isForceUpdate: Boolean?,
    @SerializedName("nRadius")
    val nRadius: String,
): Parcelable
