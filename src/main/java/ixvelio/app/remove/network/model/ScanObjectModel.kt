/*
 * Builds the multipart parts of a scan upload: each setter wraps its input in a named form-data
 * part and stores it, and both properties stay null until their setter runs.
 */
package ixvelio.app.remove.network.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage:MultipartBody.Part? = null
) {
    fun setOriginalPreviewImage(processingImageFile: File){
        val workingFileName: String = processingImageFile.name
        val imageBody =
            processingImageFile.asRequestBody(("image/*").toMediaTypeOrNull())
        val fileToUpload =
            MultipartBody.Part.createFormData("original_preview_image", workingFileName, imageBody)
        originalPreviewImage = fileToUpload
    }

    fun setSessionId(sessionId:String){
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

}
