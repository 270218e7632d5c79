/*
 * Forwards the Mobile Ads SDK's initialization-complete callback, with its status, to the owning
 * ActionControllerImpl's onInitializationComplete.
 */
package ads.admob;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


public final class AdInitListener implements OnInitializationCompleteListener {
  public final ActionControllerImpl owner;

  public AdInitListener(ActionControllerImpl owner) {
    this.owner = owner;
  }

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    this.owner.onInitializationComplete(initializationStatus);
  }
}
