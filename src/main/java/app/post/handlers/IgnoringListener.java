package app.post.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared stateless instance; the initialisation status passed in is discarded.
 */
public final class IgnoringListener implements OnInitializationCompleteListener {

    public static final IgnoringListener INSTANCE = new IgnoringListener();

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
        // nothing
    }
}
