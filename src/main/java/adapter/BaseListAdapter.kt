/*
 * Gives list screens a RecyclerView adapter whose rows hold a view binding. A subclass makes the
 * binding in createBinding and fills it in bindItem. The list comparison that ListAdapter runs
 * after submitList happens on the worker pool of the given ExecutorProvider, not on the main
 * thread.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.concurrent.ExecutorProvider

/** A row of a [BaseListAdapter], holding its binding. */
class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/** A list adapter over view bindings; the list is compared on the app's worker pool. */
abstract class BaseListAdapter<VB : ViewBinding, T : Any>(
    executorProvider: ExecutorProvider,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(executorProvider.workerPool)
        .build()
) {
    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bindItem(binding: VB, item: Any, holder: BaseViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast is unchecked. It holds because the binding was made by this adapter's own
        // createBinding, so it is of type VB as long as only this adapter's holders are bound
        // here.
        @Suppress("UNCHECKED_CAST")
        bindItem(holder.binding as VB, getItem(position), holder)
    }
}
