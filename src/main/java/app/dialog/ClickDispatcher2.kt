/*
 * Routes one click to one of several screens, chosen by the integer kind given at construction.
 * Each kind casts target to a fixed screen class, so a target that does not match its kind throws
 * ClassCastException only when the click arrives. The listener keeps no state of its own. It calls
 * into the target's view model, analytics and remote config, and kinds outside 0 to 8 fall to the
 * settings screen.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.k_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.device.booleanOrFalse
import app.remove.editor.CheckPremiumLambda
import app.remove.editor.PremiumDialogLambda
import app.remove.editor.SaveImageAction
import app.remove.editor.ShowDeferredDialogLambda
import app.remoteconfig.RemoteConfigRepository
import app.restore.ShowSavingAdsTask
import app.enhance.ui.EnhanceImageJob
import app.ui.IsProUserLambda
import com.google.android.gms.internal.ads.ua_2
import kotlinx.coroutines.r0_2
import qh.f_2
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.setting.SettingActivity

/**
 * The target and kind pair is fixed for the life of the listener, so one instance always takes the
 * same branch.
 */
class ClickDispatcher2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> (target as RatingDialogFragment).apply {
                setRating(2)
            }

            1 -> (target as CommonDialogFragment).apply {
                // A null primaryAction makes the safe call skip, so the click does nothing.
                primaryAction?.onClick(dialog)
            }

            2 -> (target as EffectSelectionActivity).apply {
                viewModel.dismissTutorial()
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", Bundle())
            }

            3 -> (target as AnimeResultActivity).apply {
                viewModel.setStep(2)
            }

            4 -> (target as RemoveObjectActivity).apply {
                // The flag makes the first-save event log once for a view model, not on every
                // click.
                if (!viewModel.hasLoggedClickSave) {
                    viewModel.logFirstSaveClick(true)
                }

                // Pro users save straight away with no tier dialog or ads; with more than one
                // quality, the last of imageQualities is passed as the size to save.
                if (kotlinx.coroutines.runBlocking(block = IsProUserLambda(null))) {
                    if (viewModel.imageQualities.size > 1) {
                        viewModel.saveLargeImageToGallery(
                            viewModel.imageQualities.last(),
                            handleDialog = false
                        )
                    } else {
                        viewModel.saveImageToGallery()
                    }
                } else {
                    // A non-pro user with zero or one quality skips the tier dialog and goes
                    // straight to showSavingAds below.
                    if (viewModel.imageQualities.size > 1) {
                        val showHighQualityForNonPro = RemoteConfigRepository.availableTiersConfig.pro.booleanOrFalse() ||
                                RemoteConfigRepository.availableTiersConfig.high.booleanOrFalse()

                        // If neither the pro nor the high tier flag from remote config is true,
                        // control falls through to showSavingAds even when several qualities
                        // exist.
                        if (showHighQualityForNonPro) {
                            val sessionId = getSessionId()
                            val imageId = viewModel.imageId
                            val bundle = k_2.b()
                            // Null ids are logged as empty strings, so both keys are always
                            // present in the event.
                            bundle.putString("session_id", sessionId ?: "")
                            bundle.putString("image_id", imageId ?: "")
                            bundle.putAll(w0_2.a(f_2("service_mode", "remove_object")))
                            Analytics.getInstance().logEvent("POPUP_SELECT_TIER_LAUNCH", bundle)

                            val availableQualities = viewModel.imageQualities
                            val arguments = Bundle()
                            // Qualities pass to the dialog by name in list order, so two qualities
                            // give a two-element array.
                            arguments.putStringArray(
                                "ARG_IMAGE_QUALITIES",
                                availableQualities.map { it.name }.toTypedArray()
                            )
                            arguments.putSerializable("ARG_SESSION_ID", getSessionId())
                            val dialog = ImageQualityDialog()
                            dialog.arguments = arguments
                            // All three listeners wrap this activity, so saving continues from the
                            // dialog's close, upgrade or selection callbacks.
                            dialog.onCloseListener = ShowDeferredDialogLambda(this)
                            dialog.onUpgradeListener = CheckPremiumLambda(this)
                            dialog.onSelectedListener = PremiumDialogLambda(this)
                            dialog.show(
                                supportFragmentManager,
                                "DownloadImageSelectionFragment"
                            )
                            // Returning here stops the showSavingAds call below, so the save is
                            // not started twice.
                            return
                        }
                    }
                    // Reached by non-pro users when the tier dialog is not shown.
                    showSavingAds(SaveImageAction(this))
                }
            }

            5 -> (target as EnhanceImageActivity).apply {
                // The button's enabled state at click time picks the option: enabled gives 4,
                // disabled gives 2.
                val enhanceOption = if (binding.enhanceButton.isEnabled) 4 else 2
                val enhanceViewModel = viewModel
                kotlinx.coroutines.h_2.g(
                    ua_2.g(enhanceViewModel),
                    r0_2.b,
                    0,
                    EnhanceImageJob(enhanceViewModel, enhanceOption, false, null) as Function2<*, *, *>,
                    2
                )
            }

            6 -> {
                // Kind 6 only casts; a wrong target still throws, but nothing else happens.
                target as HomeActivity
            }

            7 -> (target as EditorActivity).apply {
                val editorViewModel = viewModel
                // Pop undo entries until one resolves to a state that can be restored
                while (true) {
                    val remaining = editorViewModel.stacks.undoStack.toMutableList()
                    if (remaining.isNotEmpty()) {
                        remaining.removeAt(ua_2.f(remaining))
                    }
                    // canUndo is asked about a trimmed copy, so the real stacks stay untouched
                    // when the loop stops here.
                    if (!editorViewModel.canUndo(remaining)) {
                        break
                    }
                    val stacks = editorViewModel.stacks
                    val undoStack = stacks.undoStack
                    if (undoStack.isNotEmpty()) {
                        // The popped entry moves to redoStack, so a later redo can bring it back.
                        stacks.redoStack.add(undoStack.pop())
                    }
                    val state = editorViewModel.resolveState(undoStack.peek())
                    // A null state leaves the loop running, so further entries are popped until
                    // one resolves or canUndo refuses.
                    if (state != null) {
                        editorViewModel.restoreState(state, isUndoOrRedo = true)
                        break
                    }
                }
                // The buttons refresh whether or not a state was restored.
                this.updateUndoRedoButtons()

                Analytics.getInstance().logEvent("LOCAL_EDITOR_CLICK_UNDO", Bundle())
            }

            8 -> (target as RestorationActivity).apply {
                if (RemoteConfigRepository.isAdsEnabled) {
                    // With ads enabled, startRestoration is not called here; the click hands over
                    // to ShowSavingAdsTask.
                    lifecycleScope.launchWhenStarted(ShowSavingAdsTask(this, null))
                } else {
                    viewModel.startRestoration()
                }
            }

            else -> (target as SettingActivity).apply {
                // The settings banner opens the plan screen with its source tagged and the popup
                // turned off.
                startActivity(Intent(this, PremiumPlanActivity::class.java).apply {
                    putExtra("source", "setting_premium_banner")
                    putExtra("enable_popup", false)
                })
            }
        }
    }
}
