// Stand-in for the TensorFlow Lite Task Audio initializer of Google Play services
// (tensorflow-lite-task-audio-play-services), which the registry does not serve. The runtime
// module is a device-side download; here it is taken as present, so loading it completes.
package org.tensorflow.lite.task.gms.audio;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import cache.TaskCache;

public class TfLiteTaskAudioInitializer extends TaskCache {
    public TfLiteTaskAudioInitializer(Context context, Executor executor) {
        super(TfLiteTaskAudioInitializer.class.getName(), options -> Tasks.forResult(context.getApplicationContext()), executor);
    }

    /** Runs after the runtime loaded: the audio tasks become usable. */
    @Override
    public Task<Void> initialize(Object runtime) {
        return Tasks.forResult(null);
    }
}
