/*
 * Gson-mapped scan reply; fields missing from the JSON fall back to empty strings and an empty
 * list.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(
    @SerializedName("event_id") val eventId:String = "",
    @SerializedName("session_id") val sessionId:String = "",
    @SerializedName("detected_objects") val objects:List<DetectObjectModel> = emptyList(),
)
