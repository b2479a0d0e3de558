/*
 * Sets up process-wide services when the app starts (analytics, the TLS provider, logging and the
 * database), then applies the stored dark-mode choice. onCreate runs initServices before
 * applyThemeSetting because the theme is read through a DataStore that takes the logger.
 * initServices builds the Firebase instance before the AnalyticsLogger that wraps it, then hands
 * that logger to the database setup.
 */
package at.solrabex.gamestarnewsreader;

import android.app.Application;

import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.DataStoreKt;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;
import at.solrabex.gamestarnewsreader.util.DarkModeHelper;
import at.solrabex.gamestarnewsreader.util.FirebaseAnalyticsProvider;
import at.solrabex.gamestarnewsreader.util.ThemeMode;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class MainApplication extends Application {

    public FirebaseAnalytics firebase;
    public AnalyticsLogger logger;

    private void applyThemeSetting() {
        // Maps the stored dark-mode flag to ThemeMode.YES or ThemeMode.NO; only these two modes
        // are chosen on this path.
        ThemeMode darkModeSetting = new DataStore(this, logger).getSettings().getAppConfig().getUi().getEnableDarkMode() ? ThemeMode.YES : ThemeMode.NO;
        DarkModeHelper.applyDarkMode(darkModeSetting);
    }

    private void initFirebase() {
        this.firebase = FirebaseAnalyticsProvider.getAnalytics(this);

        com.flurry.android.FlurryAgent.Builder config = new com.flurry.android.FlurryAgent.Builder();
        config.withLogEnabled(true);
        config.build(this, "FLURRY_API_KEY");
    }

    private void initServices() {
        initFirebase();
        configureNetworking();

        this.logger = new AnalyticsLogger(firebase);

        DataStoreKt.setupDatabase(this, this.logger);
    }

    private void configureNetworking() {
        // probes for TLS 1.2 support
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Lets Google Play services update the security provider; if Play services are missing or
        // need repair, the error is only printed and startup continues.
        try {
            com.google.android.gms.security.ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException | com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initServices();
        this.applyThemeSetting();
    }
}
