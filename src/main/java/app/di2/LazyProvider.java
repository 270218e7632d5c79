/*
 * Memoizing provider: the first get calls the wrapped provider under a lock, caches the result and
 * drops the provider reference. Later calls return the cached value without locking.
 */
package app.di2;

import inject.Provider2;

public final class LazyProvider implements Provider2 {
  // Sentinel for a value that has not been computed yet.
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value = LazyProvider.UNINITIALIZED;
  public volatile Provider2 provider;

  public LazyProvider(Provider2 provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Object local = value;
    Object uninitialized = UNINITIALIZED;
    if (local == uninitialized) {
      synchronized (this) {
        local = value;
        // Rechecked inside the lock so concurrent first calls compute the value only once.
        if (local == uninitialized) {
          local = provider.get();
          value = local;
          provider = null;
        }
      }
    }
    return local;
  }
}
