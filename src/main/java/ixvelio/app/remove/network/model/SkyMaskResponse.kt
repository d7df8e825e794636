/*
 * Gson-mapped sky mask reply; outputImage stays null when the JSON lacks mask.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkyMaskResponse(
    @SerializedName("mask") val outputImage:String?,
)
