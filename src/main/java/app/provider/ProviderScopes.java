package app.provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

/** Scoping for the component's providers: one instance per binding, made on first use. */
public final class ProviderScopes {
    private ProviderScopes() {
    }

    /** The same provider, creating its value once. */
    public static ValueProvider cached(ValueProvider provider) {
        return DoubleCheck.provider(provider)::get;
    }

    /** A lazy handle on the provider's value. */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(ValueProvider provider) {
        return (Lazy<T>) DoubleCheck.lazy(provider);
    }
}
