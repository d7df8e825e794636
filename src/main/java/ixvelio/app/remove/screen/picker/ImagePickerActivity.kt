package ixvelio.app.remove.screen.picker

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.click.ActionClickListener
import app.click.ConfirmClickListener
import app.databinding.ImagePickerBinding
import app.dialog.ActionSelectDialog
import app.dialog.NavClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.ProUserState
import timber.log.Timber

/**
 * Picks the image a service works on: the service's sample images, the gallery by album (paged)
 * and the camera. The picked image is prepared for the service by the view model; then it goes
 * back to the caller (EXTRA_NEW_SERVICE, the uri as data), or, when nobody waits for a result
 * (a photoapp://image-picker link), the service screen opens from here.
 */
class ImagePickerActivity : BaseActivity() {

    override val viewModel: ImagePickerViewModel by viewModel()

    lateinit var binding: ImagePickerBinding

    /** The service key the image is picked for. */
    lateinit var type: String

    private lateinit var imageController: ImagePickerController
    private val albumController = AlbumPickerController()

    /** The image being prepared for the service. */
    private var pickedUri: Uri? = null

    /** The image waiting in ActionSelectDialog while the premium screen is open. */
    private var pendingEnhanceUri: Uri? = null

    /** Back from the premium screen: a user who is pro now goes on with the waiting image. */
    @JvmField
    val premiumLauncher = registerForActivityResult(StartActivityForResult()) {
        val uri = pendingEnhanceUri
        if (uri != null && runBlocking { ProUserState.isProUser() }) {
            sendImageResult(uri)
        }
    }

    /** The camera wrote its photo to viewModel.imageUri. */
    private val cameraLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = viewModel.imageUri
            if (uri != null) {
                isSampleImage = false
                sendImageResult(uri)
            }
        }
    }

    private val cameraPermission = registerForActivityResult(RequestPermission()) { granted ->
        if (granted) {
            openCamera()
        }
    }

    private val pickerListener = object : ImagePickerController.ImagePickerListener {
        override fun onCameraRequested() {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }

        override fun onImageSelected(isSuggested: Boolean, imageUri: Uri) {
            isSampleImage = isSuggested
            // Enhance first asks for the free or the pro mode.
            if (type == "enhance_image") {
                pendingEnhanceUri = imageUri
                ActionSelectDialog().apply {
                    arguments = bundleOf("IMAGE_URI" to imageUri, "IS_SAMPLE" to isSuggested)
                }.show(supportFragmentManager, "ActionSelectDialog")
            } else {
                sendImageResult(imageUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getStringExtra(EXTRA_TYPE)
            ?: intent.data?.getQueryParameter("feature")
            ?: "editor"
        // Opened by a link: no caller waits for the result, so the service opens from here.
        if (callingActivity == null) {
            intent.putExtra("ARG_PICKER_IS_CLOSED", true)
        }

        imageController = ImagePickerController(type, this, pickerListener)
        imageController.spanCount = SPAN_COUNT
        binding.rvImages.layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            spanSizeLookup = imageController.spanSizeLookup
        }
        binding.rvImages.setController(imageController)

        albumController.listener = AlbumPickerController.OnAlbumSelectedListener { album ->
            setAlbumLayoutVisible(false)
            viewModel.selectAlbum(album)
        }
        binding.rvAlbums.setController(albumController)

        binding.ibBack.setOnClickListener(NavClickListener(this, 5))
        binding.layoutAlbumTitle.setOnClickListener(ActionClickListener(this, 7))
        binding.layoutAlbum.setOnClickListener(ConfirmClickListener(this, 8))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.albums.collect {
                        albumController.setAlbum(it)
                        albumController.requestModelBuild()
                    }
                }
                launch {
                    viewModel.selectedAlbum.collect { album ->
                        binding.tvAlbumName.text =
                            album?.name ?: getString(R.string.image_picker_section_all_photos)
                        imageController.setAlbum(album)
                        imageController.requestModelBuild()
                    }
                }
                launch {
                    viewModel.images.collectLatest { imageController.submitData(it) }
                }
            }
        }
        viewModel.loadAlbums()
    }

    fun setAlbumLayoutVisible(visible: Boolean) {
        binding.layoutAlbum.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open album list closes first.
        if (binding.layoutAlbum.visibility == View.VISIBLE) {
            setAlbumLayoutVisible(false)
            return
        }
        super.onBackPressed()
    }

    /** Prepares the picked image for the service; onImagePicked hands it on when it is ready. */
    fun sendImageResult(uri: Uri) {
        pickedUri = uri
        // A caller that wants the photo itself (edit background's upload tab) gets it as picked;
        // the service's working image stays as it is.
        if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) {
            setResult(RESULT_OK, Intent().setData(uri))
            finish()
            return
        }
        viewModel.handleImageFor(type, uri)
    }

    /** BaseActivity's pick events (mainTask): the prepared image goes to the service. */
    override fun onImagePicked() = returnPickedImage()

    /** The pick-failed dialog's Retry prepares the picked photo again. */
    override fun retryPick() {
        pickedUri?.let { sendImageResult(it) }
    }

    private fun returnPickedImage() {
        val oneTouch = intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false) ||
            intent.data?.getQueryParameter("tab") == "1_touch"
        if (intent.getBooleanExtra("ARG_PICKER_IS_CLOSED", false)) {
            if (oneTouch) {
                val service = Intent(this, RemoveObjectActivity::class.java)
                service.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                service.putExtra("ARG_PICKER_IS_CLOSED", true)
                service.putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true)
                startActivity(service)
            } else {
                launchServiceActivity(type)
            }
        } else {
            val result = Intent()
            result.data = pickedUri
            result.putExtra("EXTRA_NEW_SERVICE", type)
            result.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            result.putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", oneTouch)
            setResult(RESULT_OK, result)
        }
        finish()
    }

    private fun openCamera() {
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        capture.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.createCameraImageUri())
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            cameraLauncher.launch(capture)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No camera app")
        }
    }

    companion object Launcher {
        const val DEFAULT_INDEX = 0
        const val SPAN_COUNT = 3
        const val EXTRA_TYPE = "EXTRA_IMAGE_PICKER_TYPE"

        /** The picker for the service key type, to be launched for a result. */
        @JvmStatic
        fun createIntent(ctx: Context, type: String): Intent =
            Intent(ctx, ImagePickerActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
