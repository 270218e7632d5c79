/*
 * Shows the breeds list. On view creation it reuses or creates a BreedDetailSource kept on the
 * activity-scoped PagerViewModel, has BreedSummaryViewModel load it, and fills a RecyclerView when
 * a SuccessResult arrives. Each row loads its photo from Firebase Storage by density folder and,
 * on click, sends a navigation action to the pager.
 */
package breed.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.FlowObserver
import app.main.SuccessResult
import app.mainflow.OpenMainFlowAction
import app.mainflow.PagerViewModel
import app.screen.Screen
import app.shortcut.AppSettings
import com.bumptech.glide.Glide
import com.elnetra.android.Hilt_App
import com.elnetra.featuremain.ui.mainflow.BreedDetailData
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import featuremain.R

/** The home's breeds page ([Screen.BREEDS]): a row a breed, which opens the breed's detail. */
class BreedSummaryFragment : Fragment(R.layout.fragment_breeds) {
    private val pagerViewModel: PagerViewModel by activityViewModels()
    /**
     * Scoped to this fragment, but built with the activity's default factory.
     */
    private val viewModel: BreedSummaryViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_breeds)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The pager keeps the store's breeds in the app's language for the pages it builds again.
        val settings = (requireContext().applicationContext as Hilt_App).component.appSettings.get() as AppSettings
        // The source is made once per activity-scoped pager model, so later views reuse it and
        // keep the language chosen first.
        val source = pagerViewModel.dataSource
            ?: BreedDetailSource(BreedDetailSource.languageFor(requireActivity().application, settings)).also { pagerViewModel.dataSource = it }
        // Loading and error results leave the adapter as it was, and each success replaces the
        // whole adapter.
        FlowObserver.observe(viewLifecycleOwner, viewModel.breeds, Lifecycle.State.CREATED) { result ->
            @Suppress("UNCHECKED_CAST")
            if (result is SuccessResult) list.adapter = BreedsAdapter(result.data as List<BreedDetailData>)
        }
        // Runs on every view creation, so each new view starts another load.
        viewModel.load(source)
    }

    private inner class BreedsAdapter(private val breeds: List<BreedDetailData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = breeds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_breed, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders are recycled, so the click listener is set again on each bind and replaces
            // the previous breed.
            val breed = breeds[position]
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = breed.breedName
            val photo = holder.itemView.findViewById<ImageView>(R.id.iv_photo)
            // At 420 dpi, a breed with breedStringId abc loads breed-image/xxhdpi/dog_abc.webp.
            Glide.with(photo).load(Firebase.storage.reference.child("breed-image/${density()}/dog_${breed.breedStringId}.webp")).centerCrop().into(photo)
            holder.itemView.setOnClickListener {
                // The action carries the bound breed itself to the detail screen.
                pagerViewModel.navigate(OpenMainFlowAction(Screen.BREED_DETAIL, breedDetailData = breed))
            }
        }
    }

    /** The pictures' density folder, as the breed detail picks it. */
    private fun density() = when (resources.displayMetrics.densityDpi) {
        in 0..160 -> "mdpi"
        in 161..240 -> "hdpi"
        in 241..320 -> "xhdpi"
        in 321..480 -> "xxhdpi"
        else -> "xxxhdpi"
    }
}
