/*
 * Returns the view-model factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner provides one, and otherwise falls back to the fragment's own factory. Both
 * branches compute the same result.
 */
package translate.result

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: TemplateResultFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val branch: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                // Reading lazyOwner.value resolves the owner on the first call.
                val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
                return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }

            else -> {
                val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
                return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }

    }
}
