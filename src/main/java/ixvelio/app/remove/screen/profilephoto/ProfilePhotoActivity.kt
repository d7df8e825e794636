/*
 * Drives a profile-photo editor screen. It takes the source Uri from the intent, or else a new
 * temp file, measures its aspect ratio, stores it in the view model and starts the load. Two Epoxy
 * controllers fed by remote config offer background colours and frame ratios. applyRatio and
 * getOrientation turn the selected ratio into constraints on imBackground and imProfile, and
 * buildResult packs the selections for saving. View-model flows are collected into listener
 * objects, and ensureDownloaded decides whether an action runs at once or goes through a tier
 * dialog.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.internal.ads.oi0
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ActivityContract
import databinding.ProfilePhotoBinding
import app.dialog.TierSelectionDialogFragment
import app.state.UiEvent
import app.state.LoadingState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import extensions.collectWhenCreated
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remoteconfig.RemoteConfigRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel.PhotoLoadResult
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel.SelectionState
import utils.setClickAction

class ProfilePhotoActivity : BaseActivity() {
	override val viewModel: ProfilePhotoViewModel by viewModel()
	/**
	 * Inflated on first access. colorController's initializer also reads this binding.
	 */
	val binding: ProfilePhotoBinding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding(layoutInflater) }

	/**
	 * Registered as a property, so it exists before onCreate. The result itself is ignored, and
	 * whatever pendingAction holds runs when the launched activity returns.
	 */
	val resultLauncher = registerForActivityResult(ActivityContract()) {
		pendingAction?.invoke()
	}

	/**
	 * Created lazily at setController. It preselects the first configured colour and paints the
	 * background with it, and Color.parseColor throws on a malformed colour string. An empty
	 * colour list leaves nothing selected.
	 */
	private val colorController by lazy {
		ProfilePhotoColorEpoxyController().apply {
			val profilePhotoConfig = RemoteConfigRepository.profilePhotoConfig
			colors = profilePhotoConfig.colors ?: emptyList()
			callbacks = ColorPickedListener(this@ProfilePhotoActivity)
			colors.firstOrNull()?.also {
				selectedItem = it
				binding.imBackground.setCardBackgroundColor(Color.parseColor(it))
			}
		}
	}
	/**
	 * Nothing is preselected here, so selectedItem stays null until the user picks a ratio.
	 */
	val ratioController by lazy {
		ProfilePhotoRatioEpoxyController().apply {
			val profilePhotoConfig = RemoteConfigRepository.profilePhotoConfig
			items = profilePhotoConfig.ratios ?: emptyList()
			callbacks = RatioSelectedListener(this@ProfilePhotoActivity)
		}
	}

	var pendingAction: (() -> Unit)? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		viewModel.apply {
			originUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
				?: Uri.fromFile(photoFileUtils.createTempOutputFile())
			val imageSize = photoFileUtils.readImageSize(originUri)
			// Width divided by height, e.g. 1200×800 gives 1.5. The ratio is null when the size
			// can't be read.
			val ratio = imageSize?.let { (originWidth, originHeight) ->
				originWidth / originHeight.toFloat()
			}
			// The photo state is set before loadPhoto is called.
			photoState.update { PhotoLoadResult(originUri, ratio) }
			loadPhoto()
		}
		with(binding) {
			rvColor.setController(colorController)
			rvColor.setItemSpacingDp(8)

			rvSize.setController(ratioController)
			rvSize.setItemSpacingDp(8)

			back.setClickAction(BackClickAction(this@ProfilePhotoActivity))
			btnSave.setClickAction(SaveClickListener(this@ProfilePhotoActivity))
			btnRetry.setClickAction(RetryClickAction(this@ProfilePhotoActivity))
			btnShare.setClickAction(ShareClickListener(this@ProfilePhotoActivity))
		}
		viewModel.loadResult.collectWhenCreated(this, PhotoResultListener(this))
		viewModel.latestSavedResult.filterNotNull().collectWhenCreated(this, SelectionResultListener(this))
		viewModel.events.collectWhenCreated(this, RetryVisibilityListener(this))
		// The cut-out and the save show the loading dialog while they run, so a size chosen
		// meanwhile is not reset by the arriving cut-out.
		lifecycleScope.launch {
			// Collection stops below STARTED and resumes on the next start, showing or hiding the
			// progress dialog for the current state.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.loadingState.collect { if (it is LoadingState.Loading) showLoading() else dismissProgress() }
			}
		}
		val bundle = Bundle()
		// The event is logged with an empty bundle, so it carries no parameters.
		Firebase.analytics.logEvent("PROFILE_PHOTO", bundle)
	}

	override fun onUiEvent(event: UiEvent) {
		// Any other UiEvent is ignored.
		when (event) {
			is ProfilePhotoViewModel.Event.Retry -> viewModel.loadPhoto()
			is ProfilePhotoViewModel.Event.Close -> finish()
		}
	}

	// Returns 1 when the photo is narrower than the selected ratio, otherwise 2
	fun getOrientation(): Int {
		// Example: a 3:4 photo (0.75) with a 1:1 ratio selected gives 0.75 < 1.0, so 1. A 1.5
		// photo gives 2. A missing photo ratio or no selection also gives 2.
		val ratio = viewModel.loadResult.value?.ratio
		val currentRatio = ratioController.selectedItem

		return if (ratio != null && currentRatio != null &&
			!(ratio >= (currentRatio.width.toFloat() / currentRatio.height.toFloat()))
		) {
			1
		} else {
			2
		}
	}

	private fun inflateBinding(layoutInflater: LayoutInflater): ProfilePhotoBinding {
		// Inflated with no parent, and then each required child is checked in turn.
		val view = layoutInflater.inflate(R.layout.activity_profile_photo, null, false)
		// Tracks the id being looked up so a missing view can be reported by name
		var id = R.id.back
		val back = oi0.d(R.id.back, view) as ImageView?
		if (back != null) {
			id = R.id.bottomLayout
			// Some views are only checked for presence and are not passed into the binding.
			if (oi0.d(R.id.bottomLayout, view) as LinearLayout? != null) {
				id = R.id.btnRetry
				val btnRetry = oi0.d(R.id.btnRetry, view) as TextView?
				if (btnRetry != null) {
					id = R.id.btnSave
					val btnSave = oi0.d(R.id.btnSave, view) as LinearLayout?
					if (btnSave != null) {
						id = R.id.btn_share
						val btnShare = oi0.d(R.id.btn_share, view) as LinearLayout?
						if (btnShare != null) {
							id = R.id.im_background
							val imBackground = oi0.d(R.id.im_background, view) as CardView?
							if (imBackground != null) {
								id = R.id.im_profile
								val imProfile = oi0.d(R.id.im_profile, view) as ImageView?
								if (imProfile != null) {
									id = R.id.imgReload
									if (oi0.d(R.id.imgReload, view) as TextView? != null) {
										id = R.id.retryLayout
										val retryLayout = oi0.d(R.id.retryLayout, view) as FrameLayout?
										if (retryLayout != null) {
											id = R.id.rv_color
											val rvColor = oi0.d(R.id.rv_color, view) as EpoxyRecyclerView?
											if (rvColor != null) {
												id = R.id.rv_size
												val rvSize = oi0.d(R.id.rv_size, view) as EpoxyRecyclerView?
												if (rvSize != null) {
													id = R.id.toolbar
													if (oi0.d(R.id.toolbar, view) as Toolbar? != null) {
														id = R.id.tvGuide
														if (oi0.d(R.id.tvGuide, view) as TextView? != null) {
															id = R.id.vHeader
															if (oi0.d(R.id.vHeader, view) as ConstraintLayout? != null) {
																// The root view is cast to ConstraintLayout, so the
																// layout root must be one.
																return ProfilePhotoBinding(
																	view as ConstraintLayout, back, btnRetry,
																	btnSave, btnShare, imBackground, imProfile,
																	retryLayout, rvColor, rvSize
																)
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	companion object {
		const val DEFAULT_INDEX = 0

		@JvmStatic
		fun buildResult(activity: ProfilePhotoActivity): SelectionState? {
			val color = activity.colorController.selectedItem
			val ratio = activity.ratioController.selectedItem
			// Returns null until both a colour and a ratio are selected. Orientation is computed
			// at call time.
			return if (color != null && ratio != null) {
				SelectionState(color, ratio, activity.getOrientation())
			} else {
				null
			}
		}

		@JvmStatic
		fun applyRatio(activity: ProfilePhotoActivity, item: ProfilePhotoConfig.ProfilePhotoRatio) {
			with(activity.binding.imBackground) {
				val layoutParams = layoutParams as ConstraintLayout.LayoutParams
				// Builds a "W:H" string such as "4:5" for ConstraintLayout's dimensionRatio.
				layoutParams.dimensionRatio = "${item.width}:${item.height}"
				setLayoutParams(layoutParams)
			}
			// When there is no load result or no ratio, only the background frame is resized.
			activity.viewModel.loadResult.value?.ratio
				?.also { ratio ->
					with(activity.binding.imProfile) {
						val layoutParams = layoutParams as ConstraintLayout.LayoutParams
						// A bare float such as "1.5" is read by ConstraintLayout as width over
						// height.
						layoutParams.dimensionRatio = "$ratio"
						// 0 is ConstraintLayout's parent id and -1 is unset. Orientation 2 anchors
						// the photo's left edge to the parent; otherwise its right edge is
						// anchored.
						if (activity.getOrientation() == 2) {
							layoutParams.leftToLeft = 0
							layoutParams.rightToRight = -1
						} else {
							layoutParams.rightToRight = 0
							layoutParams.leftToLeft = -1
						}
						setLayoutParams(layoutParams)
					}
				}
		}

		@JvmStatic
		fun ensureDownloaded(activity: ProfilePhotoActivity, action: () -> Unit) {
			val isAdsEnabled = RemoteConfigRepository.isAdsEnabled
			// With ads disabled, the action runs immediately. Otherwise the action is handed to
			// PremiumPromptCallback on a tier dialog rather than run here.
			if (isAdsEnabled) {
				val fragmentManager = activity.supportFragmentManager
				val downloadCallback = PremiumPromptCallback(activity, action)
				TierSelectionDialogFragment.Factory.newInstance("passport_maker").apply {
					listener = downloadCallback
				}.show(fragmentManager, "DownloadEnhanceImageFragment")
			} else {
				action()
			}
		}
	}
}
