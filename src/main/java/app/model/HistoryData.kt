package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * One SQMF history row (SQMFHistory): the fields of the submitted SQMFRequest under the same keys,
 * kept as the JSON the backend sent.
 */
@JsonAdapter(HistoryData.Adapter::class)
class HistoryData(private val fields: JsonObject = JsonObject()) : Parcelable {

    fun text(key: String): String? = fields[key]?.takeUnless { it.isJsonNull }?.asString

    // The six texts of a history row (the binding of sqmfhistory_list).
    fun getTitle() = text("session")
    fun getId() = text("sessionCode")
    fun getName() = text("sessionLocation")
    fun getAmount() = text("totalStudentsAttended")
    fun getDate() = text("sessionDate")
    fun getStatus() = text("sessionConducted")

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(fields.toString())

    override fun describeContents(): Int = 0

    class Adapter : TypeAdapter<HistoryData>() {
        override fun write(out: JsonWriter, value: HistoryData) = Streams.write(value.fields, out)
        override fun read(reader: JsonReader) = HistoryData(Streams.parse(reader).asJsonObject)
    }

    companion object CREATOR : Parcelable.Creator<HistoryData> {
        override fun createFromParcel(parcel: Parcel) = HistoryData(Gson().fromJson(parcel.readString(), JsonObject::class.java))

        override fun newArray(size: Int): Array<HistoryData?> = arrayOfNulls(size)
    }
}
