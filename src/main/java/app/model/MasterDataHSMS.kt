/*
 * Carries two master lists decoded by Gson, attendance settings and classes, and moves them
 * through a Parcel. Each list is written as a presence int, then its size and each element's own
 * fields, with attendance settings first and classes second. createFromParcel reads the same
 * sequence back, so both the list order and the per-list layout must stay in step between the two
 * methods. Only the attendance-setting list has a getter.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterDataHSMS(
    @SerializedName("MASTER_ATTENDANCE_SETTING")
    private val masterAttendanceSetting: ArrayList<AttendanceSettingData>? = null,

    @SerializedName("MASTER_CLASS")
    private val masterClasses: ArrayList<ClassesData>? = null

) : Parcelable {
    fun getMasterAttendanceSetting(): ArrayList<AttendanceSettingData>? {
        return masterAttendanceSetting
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list: presence flag, then size and the items without per-item markers
        if (masterAttendanceSetting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(masterAttendanceSetting.size)
            for (item in masterAttendanceSetting) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The second list follows right after the first list's last element. For example, no
        // attendance settings and three classes write 0, 1, 3, then three class records.
        if (masterClasses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(masterClasses.size)
            for (item in masterClasses) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterDataHSMS> {
        override fun createFromParcel(parcel: Parcel): MasterDataHSMS {
            var attendanceSettings: ArrayList<AttendanceSettingData>? = null
            // A 0 here means null was written; a present but empty list reads back as an empty
            // ArrayList, so null and empty stay apart.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<AttendanceSettingData>(size)
                for (index in 0 until size) {
                    list.add(AttendanceSettingData.CREATOR.createFromParcel(parcel))
                }
                attendanceSettings = list
            }
            var classes: ArrayList<ClassesData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ClassesData>(size)
                for (index in 0 until size) {
                    list.add(ClassesData.CREATOR.createFromParcel(parcel))
                }
                classes = list
            }
            return MasterDataHSMS(
                attendanceSettings,
                classes
            )
        }

        override fun newArray(size: Int): Array<MasterDataHSMS?> {
            return arrayOfNulls(size)
        }
    }

}
