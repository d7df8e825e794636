package app.restore

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.launchAndRepeatOnLifecycleStarted
import coil.load
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentRestorationBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Image tab of the restoration screen: the input while the request runs, then the restored
 * image; progress and the report line follow the state.
 */
class RestorationFragment : Fragment(R.layout.fragment_restoration) {

    val viewModel: RestorationViewModel by activityViewModel()

    private var binding: FragmentRestorationBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRestorationBinding.bind(view)
        launchAndRepeatOnLifecycleStarted(viewLifecycleOwner) {
            collectRestorationState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun updateUi(model: RestorationUiModel) {
        val binding = binding ?: return
        val result = model.resultUrl
        if (!result.isNullOrEmpty()) {
            binding.imgResult.load(java.io.File(result))
        } else {
            binding.imgResult.setImageBitmap(model.bitmap)
        }
        val progress = model.showProgress
        binding.progress.isVisible = progress != null
        // A progress without a message (resource 0) shows the spinner only.
        binding.tvProgress.isVisible = progress != null && progress.messageRes != 0
        if (progress != null && progress.messageRes != 0) {
            binding.tvProgress.setText(progress.messageRes)
        }
        binding.tvReport.isVisible = model.isShowReport
    }
}
