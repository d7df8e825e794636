package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import app.ui.listeners.ClipDrawableProcessorTask
import com.google.android.gms.internal.ads.k42
import com.google.android.gms.internal.ads.oi0
import databinding.SliderBinding
import e.f_2
import jm.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig
import ixvelio.app.remove.R
import viewext.runAfterDelay
import w4.g_2
import zf.e_2
import java.io.File
import kotlin.math.abs

class BeforeAfterImageSlider(context: Context, attrs: AttributeSet) :
  RelativeLayout(context, attrs),
  ClipDrawableProcessorTask.Callback,
  com.otaliastudios.zoom.ZoomEngine.Listener {

  /**
   * The layout is inflated without attaching and then added by hand, so the child lookups below
   * search the inflated view rather than this layout.
   */
  private val binding: SliderBinding = run init@{
    val view = LayoutInflater.from(context).inflate(R.layout.image_slider_layout, this, false)
    addView(view)
    // Each lookup updates the id reported if a required child view is missing.
    var missingId = R.id.after_image_view_id
    run bind@{
      val afterImageViewId = oi0.d(R.id.after_image_view_id, view) as ImageView? ?: return@bind
      missingId = R.id.after_placeholder
      val afterPlaceholder = oi0.d(R.id.after_placeholder, view) as ImageView? ?: return@bind
      missingId = R.id.before_image_view_id
      val beforeImageViewId = oi0.d(R.id.before_image_view_id, view) as ImageView? ?: return@bind
      missingId = R.id.flAfter
      val flAfter = oi0.d(R.id.flAfter, view) as FrameLayout? ?: return@bind
      missingId = R.id.flBefore
      val flBefore = oi0.d(R.id.flBefore, view) as FrameLayout? ?: return@bind
      missingId = R.id.groupSlider
      val groupSlider = oi0.d(R.id.groupSlider, view) as Group? ?: return@bind
      missingId = R.id.seekbar
      val seekbar = oi0.d(R.id.seekbar, view) as UnSeekableSeekBar? ?: return@bind
      missingId = R.id.seekbarDivider
      val seekbarDivider = oi0.d(R.id.seekbarDivider, view) as View? ?: return@bind
      missingId = R.id.sliderTutorialAnchor
      val sliderTutorialAnchor = oi0.d(R.id.sliderTutorialAnchor, view) as View? ?: return@bind
      missingId = R.id.viewThumb
      val viewThumb = oi0.d(R.id.viewThumb, view) as ImageView? ?: return@bind
      missingId = R.id.zoomLayout
      val zoomLayout = oi0.d(R.id.zoomLayout, view) as SnapZoomLayout? ?: return@bind
      with(
        SliderBinding(
          afterImageViewId,
          afterPlaceholder,
          beforeImageViewId,
          flAfter,
          flBefore,
          groupSlider,
          seekbar,
          seekbarDivider,
          sliderTutorialAnchor,
          viewThumb,
          zoomLayout,
        ),
      ) {
        // Min and max zoom are both 1, so pinching never changes the scale; the content can only
        // be moved.
        zoomLayout.setMinZoom(1f)
        zoomLayout.setMaxZoom(1f)
        zoomLayout.setOverScrollHorizontal(false)
        zoomLayout.setOverScrollVertical(true)
        zoomLayout.setOverPinchable(true)
        zoomLayout.setAllowFlingInOverscroll(false)
        zoomLayout.setOverPinchable(false)
        zoomLayout.setOneFingerScrollEnabled(true)
        zoomLayout.engine.addListener(this@BeforeAfterImageSlider)
        zoomLayout.engine.setZoomEnabled(true)
        return@init this
      }
    }
    // Reached only when a lookup above came back null, because a full set of views leaves through
    // return@init.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  private var tutorialShown = false
  private var afterImagePath: String? = null
  private var pendingJob: Job? = null
  private var beforeImagePath: String? = null
  var listener: SliderListener? = null
  private var imageSize: Pair<Int, Int> = Pair(0, 0)
  private var sizeCache: RemoteConfig? = RemoteConfig()
  var resetZoom: Boolean = true

  interface SliderListener {
    fun onImageUnavailable()
  }

  /**
   * The thumb is placed at the seekbar's own left edge plus its share of the seekbar width. For
   * example, a width of 1080, a seekbar of 1000, max 100 and progress 50 put the thumb at 40 + 500
   * = 540. Multiplying before dividing keeps the integer result exact.
   */
  fun onProgress(progress: Int) {
    val extra = (measuredWidth - binding.seekbar.measuredWidth) / 2
    binding.viewThumb.translationX =
      extra.toFloat() + (binding.seekbar.measuredWidth * progress / binding.seekbar.max).toFloat()
    binding.seekbarDivider.translationX = binding.viewThumb.translationX
    val originalAfterRect = Rect()
    binding.flAfter.getDrawingRect(originalAfterRect)
    val afterRect = Rect(originalAfterRect)
    afterRect.left = originalAfterRect.width() * progress / binding.seekbar.max
    binding.flAfter.clipBounds = afterRect
    val originalBeforeRect = Rect()
    binding.flBefore.getDrawingRect(originalBeforeRect)
    val beforeRect = Rect(originalBeforeRect)
    // This uses the after frame's width, so the before frame's right edge and the after frame's
    // left edge meet at the same x.
    beforeRect.right = originalAfterRect.width() * progress / binding.seekbar.max
    binding.flBefore.clipBounds = beforeRect
  }

  fun onComplete() {
    binding.seekbar.visibility = View.VISIBLE
    binding.groupSlider.visibility = View.VISIBLE
    // This runs once per before image, because setBeforeImage clears the flag.
    if (tutorialShown.not()) {
      tutorialShown = true
      binding.zoomLayout.engine.addListener(this)
      if (binding.zoomLayout.engine.getMaxZoom() != 4f) {
        updateAfterLayout(binding.zoomLayout.engine)
        updateSeekbarWidth(binding.zoomLayout.engine)
      }
      // Layout param changes only apply on the next layout pass, so the clip is worked out again
      // once the new widths are measured.
      binding.zoomLayout.runAfterDelay(200L) {
        onProgress(binding.seekbar.progress)
      }
    }
  }

  // The clip task's callback under its own names: the seekbar moved, the first clip was applied.
  override fun onClipChanged(value: Int) = onProgress(value)

  override fun onClipApplied() = onComplete()

  override fun onUpdate(
    engine: e_2,
    matrix: Matrix,
  ) {
    // Both paths must be set. setBeforeImage clears afterImagePath, which stops this until a new
    // after image arrives.
    if (afterImagePath == null) {
      return
    }
    if (this.beforeImagePath == null) {
      return
    }
    val left = engine.computeHorizontalScrollOffset()
    val scaledWidth = engine.computeHorizontalScrollRange()
    // This is the left offset at which narrower content sits centred. For example, 1080 and 900
    // give -90.
    val cameraLeft = (measuredWidth - scaledWidth) * -1 / 2

    if (cameraLeft != left && scaledWidth <= measuredWidth) {
      val message = "overfling to the ${
        if (cameraLeft < left) {
          "left"
        } else {
          "right"
        }
      } $left $cameraLeft "
      val logger = a_2.a
      logger.j("LogService")
      logger.a(message)

      // Both branches shift by cameraLeft - left. A left of -60 against -90 gives -30, and -120
      // gives +30.
      if (cameraLeft < left) {
        val xBounds = (cameraLeft - left).toFloat()
        binding.flAfter.translationX = xBounds
        binding.flBefore.translationX = xBounds
        // This adds to the thumb's current translation; the next onProgress sets it absolutely
        // again.
        binding.viewThumb.translationX += xBounds
      } else {
        val xBounds = left - cameraLeft
        binding.flAfter.translationX = abs(xBounds).toFloat()
        binding.flBefore.translationX = abs(xBounds).toFloat()
        binding.viewThumb.translationX += abs(xBounds).toFloat()
      }
    } else {
      binding.flAfter.translationX = 0f
      binding.flBefore.translationX = 0f
    }

    updateSeekbarWidth(engine)
    // Only the newest clip task may run, so an older one still in progress is cancelled.
    pendingJob?.cancel()
    val clipTask =
      ClipDrawableProcessorTask(
        binding.afterImageViewId,
        binding.seekbar,
        engine.computeHorizontalScrollOffset(),
        computeHorizontalScrollRange(),
        engine.computeHorizontalScrollRange(),
        this@BeforeAfterImageSlider,
      )
    // The path is read before launch, so the job keeps it even if the field is cleared later. The
    // check above makes it non-null here.
    val afterPath = afterImagePath!!
    pendingJob =
      clipTask.launch {
        clipTask.process(afterPath)
      }
    updateAfterLayout(engine)
  }

  fun updateAfterLayout(engine: e_2) {
    // The frames move down by the top edge only while it is positive. A top of 50 gives 50, and a
    // top of -30 gives 0.
    val offsetAfter = (-engine.scaledPanY).toInt()
    val offset = if (offsetAfter > 0) 0 else abs(offsetAfter)
    binding.flAfter.translationY = offset.toFloat()
    binding.flBefore.translationY = offset.toFloat()
    // The after frame, the before frame and the seekbar all follow the same engine.d() rule, so
    // their widths stay equal.
    binding.flAfter.updateLayoutParams<ConstraintLayout.LayoutParams> {
      width = if (engine.computeHorizontalScrollOffset() >= 0) {
        ConstraintLayout.LayoutParams.MATCH_PARENT
      } else {
        engine.computeHorizontalScrollRange()
      }
    }
    binding.flBefore.updateLayoutParams<ConstraintLayout.LayoutParams> {
      width = if (engine.computeHorizontalScrollOffset() < 0) {
        engine.computeHorizontalScrollRange()
      } else {
        ConstraintLayout.LayoutParams.MATCH_PARENT
      }
    }
  }

  fun updateSeekbarWidth(engine: e_2) {
    val seekbar = binding.seekbar
    seekbar.updateLayoutParams<ConstraintLayout.LayoutParams> {
      width = if (engine.computeHorizontalScrollOffset() < 0) {
        engine.computeHorizontalScrollRange()
      } else {
        ConstraintLayout.LayoutParams.MATCH_PARENT
      }
    }
    postDelayed({ onProgress(binding.seekbar.progress) }, 200)
  }

  override fun onIdle(engine: e_2) {
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Nothing sets this again, so setBeforeImage stops reading sizes after the view has been
    // detached once.
    sizeCache = null
  }

  fun setAfterImage(imageFile: String, afterResetZoom: Boolean) {
    this.afterImagePath = imageFile
    // A scroll range of 0 means nothing can be clipped yet.
    if (computeHorizontalScrollRange() == 0) {
      // This reloads the before image and retries once after 1 s. Passing false on the retry means
      // a second failure reports unavailable instead of looping.
      if (afterResetZoom && beforeImagePath.isNullOrEmpty().not()) {
        this.setBeforeImage(beforeImagePath.orEmpty())
        this@BeforeAfterImageSlider.runAfterDelay(1000L) {
          setAfterImage(imageFile, false)
        }
        return
      }
      a_2.a.g(k42())
      listener?.onImageUnavailable()
      return
    }
    binding.afterImageViewId.visibility = View.VISIBLE
    binding.groupSlider.visibility = View.VISIBLE
    val k = RemoteConfig()
    // With no known size, the views stay visible but no clip task starts.
    val size = k.imageSizeOf(imageFile) ?: return
    with(binding) {
      zoomLayout.engine.computeHorizontalScrollOffset()
      pendingJob?.cancel()
      val clipTask =
        ClipDrawableProcessorTask(
          afterImageViewId,
          seekbar,
          zoomLayout.engine.computeHorizontalScrollOffset(),
          computeHorizontalScrollRange(),
          zoomLayout.engine.computeHorizontalScrollRange(),
          this@BeforeAfterImageSlider,
        )
      pendingJob =
        clipTask.launch {
          clipTask.process(imageFile)
        }
    }
  }

  fun setBeforeImage(file: String) {
    this.beforeImagePath = file
    // Clearing this lets onComplete run its first-time setup again for the new image.
    this.tutorialShown = false
    with(binding) {
      zoomLayout.engine.removeListener(this@BeforeAfterImageSlider)
      afterImagePath = null
      pendingJob?.cancel()
      if (resetZoom) {
        val zoomEngine = zoomLayout.engine
        zoomEngine.zoomTo(1f, false)
        zoomLayout.engine.setMaxZoom(1f, 0)
      }
      afterPlaceholder.visibility = View.GONE
      afterImageViewId.visibility = View.INVISIBLE
      groupSlider.visibility = View.GONE
      val imageLoader = f_2.d(beforeImageViewId.context)
      val request = g_2.a_2(beforeImageViewId.context)
      request.c = File(file)
      request.b(beforeImageViewId)
      imageLoader.c(request.a())

      // sizeCache is null after detach, so no size is looked up then. If the lookup gives nothing,
      // the previous imageSize stays.
      if (sizeCache != null) {
        val imagePathOpt = sizeCache?.imageSizeOf(file)
        imagePathOpt?.let { (first, second) ->
          imageSize = Pair(first, second)
        }
      }
    }
  }

  fun setPlaceholder(file: String) {
    val placeholder = binding.afterPlaceholder
    val imageLoader = f_2.d(placeholder.context)
    val request = g_2.a_2(placeholder.context)
    request.c = File(file)
    request.b(placeholder)
    imageLoader.c(request.a())
  }
}
