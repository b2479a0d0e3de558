package at.solrabex.gamestarnewsreader;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;

import io.objectbox.BoxStore;

import java.util.Arrays;

/**
 * The host's part that Robolectric skips: Android creates the manifest's content providers
 * (FirebaseInitProvider, Flurry's) before Application.onCreate. Robolectric also keeps static
 * state between tests, so the previous test's default store and FirebaseApp are let go first.
 */
public class TestMainApplication extends MainApplication {
    /** Closes the default store, if one is open, and forgets it, so buildDefault can run again. */
    public static void closeDefaultStore() {
        try {
            // getDefault throws IllegalStateException when no default store has been built.
            BoxStore.getDefault().close();
        } catch (IllegalStateException noDefaultStore) {
            // nothing was built yet
        }
        // Runs even when close threw, so the default is always forgotten here.
        BoxStore.clearDefaultStore();
    }

    @Override
    public void onCreate() {
        // The previous test's store and FirebaseApp go before the providers set Firebase up again.
        closeDefaultStore();
        FirebaseApp.clearInstancesForTest();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // Higher initOrder first, e.g. 100 before 0, as Android orders a package's providers.
            Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
            // Each provider is attached before super.onCreate, the order Android uses.
            for (ProviderInfo info : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                        .attachInfo(this, info);
            }
        } catch (Exception e) {
            // A provider that cannot be created fails the app start, and with it the test.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
