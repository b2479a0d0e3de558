package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;
import at.solrabex.gamestarnewsreader.activity.setup.SetupActivity;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.DataStoreKt;

import io.objectbox.BoxStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startSetsUpTheStoreAndTheTheme() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        assertEquals(65, DataStoreKt.getAppSharedPreferences(app).getInt(DataStore.KEY_DATABASE_VERSION, -1));
        assertTrue(BoxStore.getDefault() == DataStoreKt.getDatabaseConnection(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstRunOpensSetupAndClosesTheReader() {
        ActivityController<NewsReaderActivity> reader = Robolectric.buildActivity(NewsReaderActivity.class).setup();
        assertTrue(reader.get().isFinishing());
        Intent next = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
    }
}
