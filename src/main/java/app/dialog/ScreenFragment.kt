package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.click.HomeFlowHolder
import app.click.NavigationClickListener
import app.epoxy.ServiceViewModel_
import model.HomeServiceModel
import app.remoteconfig.RemoteConfigRepository
import app.ui.listeners.ActionClickListener
import coil.load
import com.airbnb.epoxy.EpoxyController
import databinding.DialogSavedImageBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * Full-screen popup shown after an image is saved: the saved image, new image / share / home
 * buttons and a grid of the other services. The host sets the fields and callbacks after show(),
 * before the user can tap.
 */
class ScreenFragment : DialogFragment() {

    lateinit var binding: DialogSavedImageBinding

    @JvmField
    var uri: Uri? = null

    @JvmField
    var showShare: Boolean = true

    /** Services of the screen that saved; the grid leaves them out. */
    @JvmField
    var serviceTypes: List<String> = emptyList()

    @JvmField
    var selectedIds: Set<String>? = null

    @JvmField
    var onCleared: (() -> Unit)? = null

    @JvmField
    var onNewImage: (() -> Unit)? = null

    @JvmField
    var onShare: (() -> Unit)? = null

    /** onShare, for the Java share listener that reads it through a getter. */
    fun getOnShare(): (() -> Unit)? = onShare

    @JvmField
    var onGoHome: (() -> Unit)? = null

    @JvmField
    var onClose: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_IxveLio_TransparentStatusBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSavedImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsHandler(this))
        binding.ivSavedImage.load(uri)

        binding.btnShare.visibility = if (showShare) View.VISIBLE else View.GONE
        binding.btnClose.setOnClickListener(NavigationClickListener(this, 1))
        binding.btnNewImage.setOnClickListener(ClickDispatcher(this, 1))
        binding.btnShare.setOnClickListener(ActionClickListener(this, 2))
        binding.btnGoHome.setOnClickListener(NavigationClickListener(HomeFlowHolder { onGoHome?.invoke() }, 0))

        // The other services: each id once, without the ones of the screen that saved.
        selectedIds = serviceTypes.toSet()
        val models = RemoteConfigRepository.servicesSelection.savedSuccessPopupServices
            .filter { NotSelectedFilter(this).invoke(it) as Boolean }
            .distinctBy { ModelIdExtractor.INSTANCE.invoke(it) }
        binding.rvServices.layoutManager = GridLayoutManager(requireContext(), 12)
        binding.rvServices.withModels { ModelSpanLambda(models, this@ScreenFragment).invoke(this) }
    }

    /**
     * Anime starts at its effect picker; 1-Touch at the remove-object picker on its 1_touch tab, by
     * the link the all-services screen opens; every other service starts at the image picker.
     */
    private fun openService(service: HomeServiceModel) {
        val context = requireContext()
        if (service.id == "anime") {
            startActivity(Intent(context, EffectSelectionActivity::class.java).putExtra("extra_is_photo_selected", false))
        } else if (service.id == "one_touch") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("photoapp://image-picker?feature=remove_object&tab=1_touch")))
        } else {
            startActivity(ImagePickerActivity.createIntent(context, service.id))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCleared?.invoke()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        const val CLASS_INIT: Int = 0

        /**
         * Adds one service tile to the grid; a tap opens that service with the saved image.
         */
        @JvmStatic
        fun addServiceModel(
            fragment: ScreenFragment,
            controller: EpoxyController,
            service: HomeServiceModel,
            spanSize: Int,
            layoutType: Int
        ) {
            ServiceViewModel_()
                .service(service)
                .type(layoutType)
                .clickListener { _, _, _, _ -> fragment.openService(service) }
                .id("ServiceView", service.id)
                .spanSizeOverride(SpanSizeProvider(spanSize))
                .addTo(controller)
        }
    }
}
