package app.provider;

import javax.inject.Provider;

/** A provider of one binding of the app's component. */
public interface ValueProvider extends Provider<Object> {
}
