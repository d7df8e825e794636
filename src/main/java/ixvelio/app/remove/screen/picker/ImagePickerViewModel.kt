package ixvelio.app.remove.screen.picker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import api.TransactionRecordService
import app.base.BaseViewModel
import gallery.Album
import gallery.GalleryImage
import gallery.TimeUnitHolder
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagedData
import util.BitmapHandler

/**
 * The picker's state: the gallery albums, the selected one (null = all photos) and its images a
 * page at a time, and the uri the camera writes a new photo to. The picked image is prepared for
 * its service by the handleImageFor* calls of BaseViewModel.
 */
class ImagePickerViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    private val gallery: TimeUnitHolder
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /** Where the camera writes the photo being taken; read back when the camera returns. */
    @JvmField
    var imageUri: Uri? = null

    private val albumList = MutableStateFlow<List<Album>>(emptyList())
    val albums: StateFlow<List<Album>> = albumList.asStateFlow()

    private val album = MutableStateFlow<Album?>(null)
    val selectedAlbum: StateFlow<Album?> = album.asStateFlow()

    /** The images of the selected album, newest first, read PAGE_SIZE at a time. */
    val images: Flow<PagedData<GalleryImage>> = album.map { selected ->
        PagedData(PAGE_SIZE) { offset, limit ->
            withContext(Dispatchers.IO) { gallery.loadImages(selected?.name, offset, limit) }
        }
    }

    fun loadAlbums() {
        viewModelScope.launch {
            albumList.value = withContext(Dispatchers.IO) { gallery.loadAlbums() }
        }
    }

    fun selectAlbum(selected: Album) {
        album.value = selected
    }

    /** Makes a new file in the cache for the camera photo and keeps its content uri in imageUri. */
    fun createCameraImageUri(): Uri {
        val folder = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(folder, "camera_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        imageUri = uri
        return uri
    }

    /** Prepares the picked image for the service; unknown keys fall back to the editor. */
    fun handleImageFor(service: String, uri: Uri) {
        when (service) {
            "anime" -> handleImageForAnime(uri)
            "enhance_image" -> handleImageForEnhance(uri)
            "passport_maker" -> handleImageForProfilePhoto(uri)
            "remove_background" -> handleImageForRemoveBackground(uri)
            "remove_object", "one_touch" -> handleImageForRemoveObject(uri)
            "restoration" -> handleImageForRestoration(uri)
            "restyle" -> handleImageForRestyle(uri)
            "sky_wizard" -> handleImageForSkyWizard(uri)
            else -> handleImageForEditor(uri)
        }
    }

    companion object {
        const val PAGE_SIZE = 60
    }
}
