package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.base.BaseActivity
import app.callbacks.DeferredRunnable
import app.click.NavigationClickListener
import app.ui.listeners.ButtonClickListener
import databinding.PremiumPlanBinding
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.popup.ContinueDialogFragment

/**
 * The premium plan screen: the plans from PREMIUM_PLANS with their store prices, subscribe,
 * restore purchase and terms. Opened with extras source (who asked) and enable_popup (show the
 * continue popup for the first plan over it).
 */
class PremiumPlanActivity : BaseActivity() {

    override val viewModel: PremiumPlanViewModel by viewModel()

    lateinit var binding: PremiumPlanBinding

    @JvmField
    val adapter = PremiumPlanAdapter()

    /** The plan list's adapter, for the Java click listeners. */
    fun getAdapter(): PremiumPlanAdapter = adapter

    private var popupShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = Bundle()
        bundle.putString("source", intent.getStringExtra("source").orEmpty())
        Analytics.getInstance().logEvent("PREMIUM_PLAN_LAUNCH", bundle)

        binding.rvPlans.layoutManager = LinearLayoutManager(this)
        binding.rvPlans.adapter = adapter
        binding.ibClose.setOnClickListener(NavigationClickListener(this, 4))
        binding.btnSubscribe.setOnClickListener(ButtonClickListener(this, 6))
        binding.tvRestore.setOnClickListener { viewModel.restorePurchase() }
        binding.tvTerms.setOnClickListener {
            runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_policy_url))))
            }
        }

        popupShown = savedInstanceState?.getBoolean("popup_shown") ?: false
        viewModel.plans.observe(this) { plans ->
            adapter.submit(plans)
            // Once the plans show, the screen scrolls down to them and the subscribe button
            binding.scrollView.post(DeferredRunnable(this, 4))
            if (!popupShown && intent.getBooleanExtra("enable_popup", false) && plans.isNotEmpty()) {
                popupShown = true
                ContinueDialogFragment(plans.first()).show(supportFragmentManager, "ContinueDialogFragment")
            }
        }
        // A completed purchase ends the screen: the user is pro now, and the caller hears it with the source.
        viewModel.planChanges.observe(this) { purchased ->
            if (purchased) {
                setResult(RESULT_OK, Intent().putExtra("source", intent.getStringExtra("source")))
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("popup_shown", popupShown)
    }

    companion object {
        // The screen's default-state constant, read by the edit-background download listener
        const val DEFAULT = 0

        @JvmStatic
        fun createIntent(source: String, enablePopup: Boolean, context: Context): Intent =
            Intent(context, PremiumPlanActivity::class.java)
                .putExtra("source", source)
                .putExtra("enable_popup", enablePopup)

        // createIntent under the name the profile photo prompt uses
        @JvmStatic
        fun newIntent(source: String, enablePopup: Boolean, context: Context): Intent =
            createIntent(source, enablePopup, context)
    }
}
