/*
 * Sends one action point's new comment and status, with the updater, SSO ID and inspection ID, as
 * a single update request through the repository's API service, wrapped in safeApiCall with
 * UpdateActionResponse as the expected type.
 */
package app.repo

import api.safeApiCall
import app.model.UpdateActionResponse
import util.asInput

class ActionPointUpdate(
    private val repository: ActionPointRepository,
    private val actionId: Int,
    private val comment: String,
    private val statusId: Int,
    private val status: String,
    private val updatedBy: String,
    private val ssoId: String,
    private val inspectionId: Int
) {
    suspend fun update() = safeApiCall(repository.context, UpdateActionResponse::class.java) {
        // Each constructor value passes through asInput before going into the map under its key.
        repository.apiService.updateActionPoint(hashMapOf(
            "actionID" to actionId.asInput(),
            "comment" to comment.asInput(),
            "statusID" to statusId.asInput(),
            "status" to status.asInput(),
            "updatedBy" to updatedBy.asInput(),
            "ssoID" to ssoId.asInput(),
            "InspectionID" to inspectionId.asInput(),
        ))
    }
}
