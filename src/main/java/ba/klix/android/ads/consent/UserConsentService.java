package ba.klix.android.ads.consent;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

/**
 * Asks the consent platform (Didomi) whether the reader's consent must still be collected, shows
 * its notice only then, and tells the observer to reload once the consent changes.
 */
public class UserConsentService {

    private static final String TAG = "UserConsentService";

    private final Observer observer;

    public UserConsentService(Observer observer) {
        this.observer = observer;
    }

    public void showConsent(Activity activity) {
        try {
            if (!Didomi.getInstance().shouldUserStatusBeCollected() || !(activity instanceof FragmentActivity)) {
                return;
            }
        } catch (DidomiNotReadyException e) {
            Log.w(TAG, "Consent platform not ready", e);
            return;
        }
        Didomi.getInstance().addEventListener(new EventListener() {
            @Override
            public void consentChanged(ConsentChangedEvent event) {
                observer.reload();
            }
        });
        Didomi.getInstance().setupUI((FragmentActivity) activity);
    }

    public interface Observer {
        void reload();
    }
}
