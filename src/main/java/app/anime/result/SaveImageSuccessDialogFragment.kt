package app.anime.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.R
import kotlinx.coroutines.launch

/**
 * "Saved to gallery" popup shown after an anime result is saved; it closes itself after 3 s.
 */
class SaveImageSuccessDialogFragment : DialogFragment(R.layout.dialog_anime_save_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { dismissDialog() }
        viewLifecycleOwner.lifecycleScope.launch { saveSuccessDelayCoroutine() }
    }

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
