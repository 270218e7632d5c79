package app.di2;

import inject.Provider2;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider
    implements Provider2 {
  public volatile Set<Provider2> providers;
  public volatile Set value;

  @Override
  public final Object get() {
    // The set is built once under the lock. Providers is cleared afterwards.
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (Provider2 provider : providers) {
              set.add(provider.get());
            }
            providers = null;
          }
          // Published only once filled, so a caller that skips the lock never sees a partial set.
          value = set;
        }
      }
    }
    // Callers get a read-only view and cannot change the shared set.
    return Collections.unmodifiableSet(value);
  }
}
