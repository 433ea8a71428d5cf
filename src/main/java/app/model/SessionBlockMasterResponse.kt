package app.model

import com.google.gson.annotations.SerializedName

/** getSessionMaster's answer for Flag 2: the blocks of one district. */
data class SessionBlockMasterResponse(
    @SerializedName("SessionMaster") val sessionBlockData: ArrayList<BlockInfo>? = null
)
