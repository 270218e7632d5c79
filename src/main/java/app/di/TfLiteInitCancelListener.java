/*
 * Play services task cancel callback that writes one debug log entry under the TfLiteAudio tag.
 */
package app.di;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.elnetra.android.App;

public final class TfLiteInitCancelListener implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        int flags = App.initialFlags;
        Log.d("TfLiteAudio", " initialize cancel");
    }
}
