/*
 * Ties the TensorFlow Lite audio task initializer to the app instance and an executor, adding
 * nothing of its own.
 */
package app.startup2;

import com.elnetra.android.App;

import java.util.concurrent.ExecutorService;

import org.tensorflow.lite.task.gms.audio.TfLiteTaskAudioInitializer;

public final class AudioInitializer extends TfLiteTaskAudioInitializer {
    public AudioInitializer(App app, ExecutorService appDispatcher) {
        super(app, appDispatcher);
    }
}
