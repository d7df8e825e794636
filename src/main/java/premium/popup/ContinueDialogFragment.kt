/*
 * Shows a full-screen, non-cancellable popup that offers one Product plan, with a looping backdrop
 * pager above its price and guideline texts. The plan comes either from the constructor or, after
 * recreation, from onCreate, which looks it up among the plans of the activity-scoped view model.
 * onViewCreated reads the plan to fill the texts and wire the click listeners, then observes plan
 * changes for as long as the view lives. The backdrop adapter is built lazily from a JSON config
 * string. Pressing back finishes the host activity instead of only closing the popup.
 */
package premium.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.y_2

import app.dialog.ActionClickListener4
import app.dialog.NavClickListener
import analytics.Analytics
import app.click.ActionClickListener
import app.click.ConfirmClickListener
import databinding.ShareDialogFragment
import com.google.gson.Gson
import app.ui.listeners.ActionClickListener2
import model.PremiumPopupConfig
import model.Product
import app.premium.periodCountText
import app.premium.periodText
import app.premium.stringByName
import utils.dpToPx
import ixvelio.app.remove.screen.premium.PremiumPlanViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import kotlinx.coroutines.launch

import ixvelio.app.remove.R

import java.util.Locale

class ContinueDialogFragment() : DialogFragment() {
    /**
     * Besides keeping the object, this saves the product id in arguments, because arguments are
     * all that onCreate has after the no-arg constructor runs.
     */
    constructor(plan: Product) : this() {
        this.plan = plan
        arguments = Bundle().apply { putString(ARG_PRODUCT_ID, plan.productId()) }
    }

    /** The plan the popup offers; kept by its product id when the system recreates the popup. */
    lateinit var plan: Product

    companion object {
        private const val ARG_PRODUCT_ID = "product_id"

        const val DEFAULT_PAGE: Int = 0
        // DEFAULT_PAGE under the name the decompiled observer callback reads
        const val DEFAULT_STATE: Int = DEFAULT_PAGE
    }

    private lateinit var binding: ShareDialogFragment
    
    val viewModel: PremiumPlanViewModel by activityViewModel()
    /**
     * The adapter is built lazily, on its first use in onViewCreated, because createBackdropItems
     * calls requireContext and must not run before the fragment is attached.
     */
    private val backdropItems: BackdropPagerAdapter by lazy { createBackdropItems() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (no-arg constructor): the plan is found again among the host's
        // plans; without it there is nothing to offer.
        if (!::plan.isInitialized) {
            val productId = arguments?.getString(ARG_PRODUCT_ID)
            // If plans.value is still null here, the lookup gives null too, and the popup is
            // dismissed just as it is when no id matches.
            viewModel.plans.value?.find { it.productId() == productId }?.let { plan = it }
                ?: dismissAllowingStateLoss()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_IxveLio_TransparentStatusBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog reuses getTheme, so it gets the transparent-status-bar style.
        return object : Dialog(requireContext(), theme) {
            /**
             * Because back is overridden, it ignores cancelability and always closes the whole
             * activity.
             */
            override fun onBackPressed() {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareDialogFragment.inflate(inflater, container, false)

        // Making the dialog non-cancellable stops a touch outside the popup from dismissing it.
        dialog?.setCancelable(false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val currentDialog = dialog ?: return
        val window = currentDialog.window!!
        // Filling the screen and clearing the background removes the default dialog frame and
        // margins.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Clearing the translucent flag and adding system-bar drawing lets statusBarColor take
        // effect; LAYOUT_FULLSCREEN lets the content extend behind the transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreate may have dismissed the popup for lack of a plan while the view is still
        // created, so this returns before any access to the plan.
        if (!::plan.isInitialized) return
        val bundle = Bundle()
        Analytics.get().logEvent("PREMIUM_PLAN_POPUP_SHOW", bundle)

        binding.backdropPager.apply {
            // Only one page on each side of the current page is kept built.
            offscreenPageLimit = 1
            adapter = backdropItems

            // Example: with widthPixels 1080 and 12dp as 36 px, width is 1008, currentWidth is
            // 1008 / 1.76 = 572, nextWidth is 572 × 0.76 = 434, and the transformer receives 470
            // and 572.
            val width = this@ContinueDialogFragment.resources.displayMetrics.widthPixels - 12f.dpToPx() * 2
            val currentWidth = (width / (1.76)).toInt()
            val nextWidth = (currentWidth * 0.76).toInt()
            setPageTransformer(
                BackdropPageTransformer(
                    nextWidth + 12f.dpToPx(),
                    currentWidth,
                )
            )
        }

        // The loop runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not merely when its view is.
        lifecycleScope.launch {
            backdropItems.startLoop(binding.backdropPager, 2_000L)
        }

        binding.run {
            // The first matching case wins, so a free trial outranks every other case. A recurring
            // plan with periodCount 3 gets the pay-as-you-go text, with its count text and base
            // price per recurring period; with periodCount 1 it gets the pay-upfront text with a
            // single period.
            val purchaseGuideline : String = when {
                plan.hasFreeTrial() -> getString(
                    R.string.premium_plan_prompt_free_trial,
                    periodText(plan.freeTrialPeriod(), resources),
                    "${plan.basePrice()} ${plan.name().replaceFirstChar { it.lowercase(Locale.getDefault()) }}"
                )

                plan.isRecurring() && !plan.isLifetime() -> {
                    getString(
                        if (plan.periodCount() > 1) R.string.premium_plan_prompt_pay_as_you_go
                        else R.string.premium_plan_prompt_pay_upfront,
                        plan.totalPrice(),
                        if (plan.periodCount() > 1) periodCountText(resources, plan.periodUnit(), plan.periodCount())
                        else periodText(plan.periodUnit(), resources),
                        "${plan.basePrice()}/${periodText(plan.recurringPeriod(), resources)}"
                    )
                }

                plan.isLifetime() -> getString(
                    R.string.premium_plan_prompt_lifetime,
                    plan.totalPrice()
                )

                else -> getString(R.string.premium_plan_prompt_cancel_anytime)
            }

            tvPurchaseGuideline.text = purchaseGuideline

            tvOriginalPrice.apply {
                // OR-ing keeps the flags already set while it adds strikethrough, so the base
                // price shows crossed out beside totalPrice.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = plan.basePrice()
            }

            tvDiscountPercent.run {
                text = resources.getString(
                    R.string.popup_premium_plan_save_label,
                    plan.discountPercent()
                )
            }

            tvDiscountPrice.text = plan.totalPrice()

            tvSubscriptionName.text = plan.name()

            // The subscribe button names the trial length only when the plan has a trial.
            val subscriptionText = if (plan.hasFreeTrial()) {
                getString(
                    R.string.popup_premium_plan_subscribe_button,
                    periodText(plan.freeTrialPeriod(), resources)
                )
            } else {
                getString(R.string.premium_plan_subscribe_button)
            }

            btnSubscribe.text = subscriptionText

            val closeListener = ActionClickListener(this@ContinueDialogFragment, 8)
            this.btnSubscribe.setOnClickListener(closeListener)
            val confirmClickListener = ConfirmClickListener(this@ContinueDialogFragment, 9)
            this.ibClose.setOnClickListener(confirmClickListener)
            val policyClickListener = NavClickListener(this@ContinueDialogFragment, 6)
            this.tvSeeAllPlans.setOnClickListener(policyClickListener)
            val subscriptionClickListener = ActionClickListener4(this@ContinueDialogFragment, 7)
            this.tvTermAndPolicy.setOnClickListener(subscriptionClickListener)
            val actionClickListener = ActionClickListener2(this@ContinueDialogFragment, 8)
            this.tvSubscriptionAction.setOnClickListener(actionClickListener)
        }

        // The observer is bound to viewLifecycleOwner, so it stops receiving changes when the view
        // is destroyed, even if the fragment lives on.
        viewModel.planChanges.observe(
            viewLifecycleOwner,
            PlanChangeObserver(this)
        )
    }

    /**
     * =============== Backdrop Pager ===============
     */
    private fun createBackdropItems(): BackdropPagerAdapter {
        val resolvedContext = requireContext()
        // If fromJson returns null, an empty config is used instead, and the pager ends up with no
        // items.
        val config = Gson().fromJson(
            y_2.f().getString("PREMIUM_POPUP_CONFIG"),
            PremiumPopupConfig::class.java
        ) ?: PremiumPopupConfig(
            items = null
        )

        // Each item's text comes from the string resource named by textResName; when stringByName
        // returns null, it falls back to fallbackText, and to an empty string if that is null too.
        return BackdropPagerAdapter((config.items ?: emptyList()).map { item ->
            PremiumItem(
                item.key,
                stringByName(resolvedContext, item.textResName) ?: item.fallbackText.orEmpty()
            )
        })
    }
}
