/*
 * Supplies the pieces a ViewModelLazy needs, read from an owner that is resolved lazily on each
 * call. The kind number picks which piece to supply: the owner's ViewModelStore or its default
 * creation extras. Because invoke returns Any, callers cast the supplier to the function type they
 * need, as MainHostFragment does with kinds 0 and 1. The owner is only resolved when invoke runs,
 * so a supplier can be built before its owner is ready.
 */
package mainhost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds supply the owner's ViewModelStore, odd kinds its default creation extras.
class ViewModelSupplier(val lazyOwner: Lazy<*>, val kind: Int) : () -> Any {
    /**
     * Only 0 through 28 are matched explicitly. Within that range even kinds give the store and
     * odd kinds give the extras. Every other value falls to else and gives extras, so 30 or -2
     * return creation extras, not a store.
     */
    override fun invoke(): Any = when (kind) {
        // Each branch casts the resolved owner to ViewModelStoreOwner. An owner that is not one
        // throws ClassCastException here instead of returning a value.
        0 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        // An owner without a default factory yields CreationExtras.Empty, so the caller still
        // receives extras to pass on.
        1 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        2 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        3 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        4 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        5 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        6 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        7 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        8 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        9 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        10 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        11 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        12 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        13 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        14 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        15 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        16 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        17 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        18 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        19 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        20 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        21 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        22 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        23 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        24 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        25 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        26 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        27 -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        // Kind 28 is the last explicit store branch; any larger even kind reaches else.
        28 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        else -> (lazyOwner.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
    }
}
