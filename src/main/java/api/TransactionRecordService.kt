package api

import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.AnimeTransformResponse
import ixvelio.app.remove.network.model.AnimeVideoResponse
import ixvelio.app.remove.network.model.CdnImage
import ixvelio.app.remove.network.model.EnhanceResponse
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import ixvelio.app.remove.network.model.RestoreImageResponse
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.SkyMaskResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend API (built by RestApiDefinition from the Retrofit of NetworkModule). Image parts
 * are multipart files; text parts go as JSON values. Image fields in answers are URLs on the
 * same server, masks of detected objects are base64 PNGs.
 */
interface TransactionRecordService {

    // Remove object: finds the objects of the preview; a later scan sends only the session id.
    @Multipart
    @POST("object/scan")
    suspend fun scanObject(
        @Query("lang") lang: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?,
    ): ScanObjectResponse

    // One-touch suggestions: the objects worth removing in one go.
    @Multipart
    @POST("object/suggest")
    suspend fun scanOneTouch(
        @Query("lang") lang: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?,
    ): ScanObjectResponse

    // Erases mask_base, the brushed mask and the listed objects from the session's original.
    @Multipart
    @POST("object/erase")
    suspend fun eraseObject(
        @Part("session_id") sessionId: String?,
        @Part originalImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
        @Part maskBrush: MultipartBody.Part?,
        @Part("mask_objects") maskObjects: List<MaskObject>?,
    ): EraseObjectResponseV5

    // Applies the edited preview to the full-size original inside the erased mask.
    @Multipart
    @POST("object/save-large")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun saveLargeImage(
        @Part("session_id") sessionId: String?,
        @Part originalImage: MultipartBody.Part?,
        @Part previewImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
    ): CdnImage

    @Multipart
    @POST("background/remove")
    suspend fun removeBackground(@Part image: MultipartBody.Part): RemoveBackgroundResponse

    // Cut-out of the subject, cropped around it, for the passport photo.
    @Multipart
    @POST("passport/cutout")
    suspend fun cutoutPassportPhoto(@Part image: MultipartBody.Part): RemoveBackgroundResponse

    // Background photos for the edit background and sky wizard lists.
    @GET("backgrounds")
    suspend fun getBackgrounds(): BackgroundResponse

    @Multipart
    @POST("sky/mask")
    suspend fun skyMask(@Part image: MultipartBody.Part): SkyMaskResponse

    // Enhance: the image goes up (wrap its body in ProgressRequestBody to follow the upload).
    @Multipart
    @POST("enhance")
    @Headers("READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000")
    suspend fun enhanceImage(
        @Part image: MultipartBody.Part,
        @Part("scale") scale: Int,
    ): EnhanceResponse

    // The same upload again at another zoom factor (2 or 4).
    @FormUrlEncoded
    @POST("enhance/zoom")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun zoomImage(
        @Field("request_id") requestId: String,
        @Field("scale") scale: Int,
    ): EnhanceResponse

    // The results again with the chosen faces enhanced.
    @FormUrlEncoded
    @POST("enhance/faces")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun enhanceFaces(
        @Field("request_id") requestId: String,
        @Field("face_ids") faceIds: List<Int>,
    ): EnhanceResponse

    // Full-size download of one result variant (0..2).
    @Streaming
    @GET("enhance/download")
    suspend fun downloadEnhancedImage(
        @Query("request_id") requestId: String,
        @Query("model") model: Int,
    ): Response<ResponseBody>

    @Multipart
    @POST("restoration")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun restoreImage(@Part image: MultipartBody.Part): RestoreImageResponse

    @FormUrlEncoded
    @POST("anime/video")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun createAnimeVideo(
        @Field("input_id") inputId: String,
        @Field("output_image_id") outputImageId: String,
        @Field("style") style: String?,
    ): AnimeVideoResponse

    @Streaming
    @GET
    suspend fun fetchVideo(@Url url: String): Response<ResponseBody>

    @Multipart
    @POST("anime/transform")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun animeTransform(
        @Part image: MultipartBody.Part,
        @Part("effect") effect: String,
    ): AnimeTransformResponse

    @Multipart
    @POST("restyle")
    @Headers("READ_TIMEOUT: 60000")
    suspend fun restyleImage(
        @Part image: MultipartBody.Part,
        @Part("style") style: String,
    ): CdnImage

    // Purchase record; sign is the MD5 of the other fields joined with '|'.
    @FormUrlEncoded
    @POST("transaction/record")
    suspend fun sendTransactionRecord(
        @Field("android_id") androidId: String,
        @Field("platform") platform: String,
        @Field("order_id") orderId: String,
        @Field("country") country: String,
        @Field("time") epochSecond: Long,
        @Field("phone_name") phoneName: String,
        @Field("os") os: String,
        @Field("app_version") appVersion: String,
        @Field("flag") flag: Int,
        @Field("sign") sign: String,
    )
}
