/*
 * Provider that forwards get to a delegate that may be supplied later, while ABSENT_DELEGATE marks
 * that none is present yet. addListener notifies a listener immediately once a real delegate
 * exists. Until then it chains the listener onto the stored listeners under the lock.
 */
package app.di2;

import callbacks.PairCallback;
import handlers.IndexedHandler;
import inject.ListenableProvider;
import inject.Provider2;
import inject.ProviderListener;

public final class DelayedProvider implements Provider2, ListenableProvider {
  public static final IndexedHandler INITIAL_LISTENERS = new IndexedHandler(5);
  // Placeholder delegate used until the real provider is available.
  public static final IndexedProvider ABSENT_DELEGATE = new IndexedProvider(1);

  public ProviderListener listeners;
  public volatile Provider2 delegate;

  public DelayedProvider(IndexedHandler listeners, Provider2 delegate) {
    this.listeners = listeners;
    this.delegate = delegate;
  }

  public final void addListener(ProviderListener key) {
    Provider2 delegate = this.delegate;
    if (delegate != ABSENT_DELEGATE) {
      key.onAvailable(delegate);
      return;
    }
    synchronized (this) {
      delegate = this.delegate;
      // Rechecked under the lock so that a delegate set between the unlocked read and here is not
      // missed; the listener is then notified outside the lock.
      if (delegate == ABSENT_DELEGATE) {
        listeners = new PairCallback(1, listeners, key);
        return;
      }
    }
    key.onAvailable(delegate);
  }

  @Override
  public final Object get() {
    return delegate.get();
  }
}
