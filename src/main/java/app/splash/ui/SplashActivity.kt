package app.splash.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher. Counts the session, connects billing, fetches remote config, starts the ads SDK
 * and shows the app-open ad, then opens Home with any shared image.
 */
class SplashActivity : AppCompatActivity() {

    private val viewModel: SplashScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        lifecycleScope.launch { loadDataBackgroundCoroutine() }
        lifecycleScope.launch {
            viewModel.startBillingClientConnection()
            viewModel.checkSubscriptionStatus()
        }
        lifecycleScope.launch { loadDataCoroutine(viewModel, this@SplashActivity) }
        lifecycleScope.launch {
            viewModel.screenMode.first { it == SplashScreenViewModel.Mode.MAIN }
            openHome()
        }
    }

    /**
     * An image shared into the app (ACTION_SEND) goes on to Home with the same extras.
     */
    private fun openHome() {
        val home = Intent(this, HomeActivity::class.java)
        val source = intent
        if (source?.action == Intent.ACTION_SEND) {
            home.action = source.action
            home.type = source.type
            source.extras?.let { home.putExtras(it) }
        }
        startActivity(home)
        finish()
    }
}
