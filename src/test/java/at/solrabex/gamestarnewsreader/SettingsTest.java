/*
 * Robolectric tests for the setup screen, SystemFeedSync, the about screen and SettingsActivity
 * with its feed list and editor fragments. They click through the screens and then read the stored
 * state back through TestSupport.dataStore() or the files directory, so each test checks both the
 * UI and what was persisted. Fragment changes made with commit() run only when the main looper
 * idles, which shown() does before every lookup.
 */
package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.about.AboutActivity;
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;
import at.solrabex.gamestarnewsreader.activity.settings.SettingsActivity;
import at.solrabex.gamestarnewsreader.activity.settings.feeds.FeedEditFragment;
import at.solrabex.gamestarnewsreader.activity.setup.SetupActivity;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.DefaultFeeds;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.FeedLanguage;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.SystemFeedSync;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration.Interests;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Runs every task queued on the paused main looper, such as pending fragment transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a setup check box by its visible label; a missing label fails the test with that label
     * as the message.
     */
    private static CheckBox box(LinearLayout boxes, String label) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            if (box.getText().toString().equals(label)) {
                return box;
            }
        }
        throw new AssertionError(label);
    }

    private static List<AioFeed> feeds() {
        return TestSupport.dataStore().getSettings().getAppData().getFeeds();
    }

    @Test
    public void setupSavesTheChoiceAndStoresTheMatchingFeeds() throws Exception {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        LinearLayout topics = setup.findViewById(ViewIds.setup_topics);
        // There is one box per topic except USER_CREATED, which SetupActivity leaves out.
        assertEquals(PreferenceTopic.values().length - 1, topics.getChildCount());
        box(topics, setup.getString(R.string.interests_topics_PC)).setChecked(true);
        box(setup.findViewById(ViewIds.setup_languages), setup.getString(R.string.interests_languages_ENGLISH)).setChecked(true);
        setup.findViewById(ViewIds.setup_continue).performClick();

        // The choice is checked in the JSON file the settings are written to, by plain substring
        // search.
        String config = new String(Files.readAllBytes(new File(setup.getFilesDir(), "ui_settings.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("PC") && config.contains("ENGLISH") && !config.contains("GERMAN"));
        assertFalse(feeds().isEmpty());
        // Every stored feed is a system feed in the chosen language; GENERAL_GAMING feeds come
        // along beside the chosen PC topic.
        for (AioFeed feed : feeds()) {
            assertTrue(feed.isSystemFeed() && feed.isEnabled());
            assertEquals(FeedLanguage.ENGLISH, feed.getLanguageTyped());
            assertTrue(Arrays.asList(PreferenceTopic.PC, PreferenceTopic.GENERAL_GAMING).contains(feed.getTopicTyped()));
        }
        assertTrue(setup.isFinishing());
        // Continue hands over to the reader and finishes the setup screen.
        assertEquals(NewsReaderActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());

        // opened again, it shows the stored choice
        SetupActivity again = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertTrue(box(again.findViewById(ViewIds.setup_topics), again.getString(R.string.interests_topics_PC)).isChecked());
        assertFalse(box(again.findViewById(ViewIds.setup_topics), again.getString(R.string.interests_topics_XBOX)).isChecked());
    }

    /**
     * Stores interests with no topic and the given languages, as SetupActivity would after
     * continue.
     */
    private static void chooseInterests(DataStore store, List<FeedLanguage> languages) {
        store.getSettings().modifyAppConfig(config -> {
            config.setInterests(new Interests(Collections.emptyList(), languages));
            return Unit.INSTANCE;
        });
    }

    @Test
    public void systemFeedSyncKeepsUserFeedsAndMatchesLanguageAndTopic() {
        DataStore store = TestSupport.dataStore();
        // A user feed, to show that the sync leaves the user's own feeds alone.
        TestSupport.storeFeed("http://user.example/feed", "Mine", PreferenceTopic.USER_CREATED, true);
        // A feed stored directly under a URL that is not in the default list; after the sync, no
        // feed with that URL is left.
        store.getSettings().updateFeed(new AioFeed("http://stale.example/feed", "Stale", PreferenceTopic.PC, FeedLanguage.GERMAN, null, false, true, true, null));
        // no topic chosen: general gaming is still offered
        chooseInterests(store, Collections.singletonList(FeedLanguage.GERMAN));
        SystemFeedSync.Companion.syncSystemFeeds(store);
        int systemFeeds = 0;
        // Each remaining system feed must match the chosen language, and with no topic chosen only
        // GENERAL_GAMING remains.
        for (AioFeed feed : feeds()) {
            assertFalse(feed.getUrl().contains("stale"));
            if (feed.isSystemFeed()) {
                systemFeeds++;
                assertEquals(FeedLanguage.GERMAN, feed.getLanguageTyped());
                assertEquals(PreferenceTopic.GENERAL_GAMING, feed.getTopicTyped());
            }
        }
        assertTrue(systemFeeds > 0);
        // no language chosen: no system feed is left, the user's own stays
        chooseInterests(store, Collections.emptyList());
        SystemFeedSync.Companion.syncSystemFeeds(store);
        assertEquals(1, feeds().size());
        assertEquals("Mine", feeds().get(0).getName());
    }

    @Test
    public void aboutListsTheSourcesAndUpCloses() {
        // The about screen lists one entry per default feed, in the same order, each with the
        // publisher's about link.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LinearLayout sources = about.findViewById(ViewIds.newsSourceList);
        List<AioFeed> defaults = DefaultFeeds.getDefaultFeeds();
        assertEquals(defaults.size(), sources.getChildCount());
        View first = sources.getChildAt(0);
        assertEquals(defaults.get(0).getName(), ((TextView) first.findViewById(ViewIds.newsProviderName)).getText().toString());
        assertEquals(defaults.get(0).getAboutThePublisherUrl(), ((TextView) first.findViewById(ViewIds.linkToAboutPage)).getText().toString());
        // Up on the about screen finishes it.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /**
     * Idles first, so any transaction committed with commit() has run before the container is
     * asked for its fragment.
     */
    private static Fragment shown(SettingsActivity settings) {
        idle();
        return settings.getSupportFragmentManager().findFragmentById(ViewIds.settings_fragment_container);
    }

    @Test
    public void feedListTogglesOpensTheEditorAndReturnsToTheReader() {
        // b is stored first and A second, yet the list shows A feed in row 0, so the row order is
        // not the storing order.
        TestSupport.storeFeed("http://b.example/feed", "b feed", PreferenceTopic.PC, true);
        TestSupport.storeFeed("http://a.example/feed", "A feed", PreferenceTopic.XBOX, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.findViewById(ViewIds.settings_sources_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("A feed", ((TextView) row.findViewById(ViewIds.settings_feed_name)).getText().toString());
        // The category column shows the topic's label string.
        assertEquals(settings.getString(R.string.interests_topics_XBOX), ((TextView) row.findViewById(ViewIds.feedCategory)).getText().toString());

        row.findViewById(ViewIds.activate_toggle).performClick();
        // Toggling writes through at once: the stored feed with the row's id is disabled without
        // any save step.
        assertFalse(TestSupport.dataStore().getSettings().getFeed(list.getAdapter().getItemId(0)).isEnabled());

        // The edit button pushes the editor; back pops it and shows the list again.
        row.findViewById(ViewIds.feed_edit).performClick();
        Fragment editor = shown(settings);
        assertTrue(editor instanceof FeedEditFragment);
        assertEquals("A feed", ((TextView) editor.getView().findViewById(ViewIds.settings_edit_feed_name)).getText().toString());
        settings.onBackPressed();
        assertFalse(shown(settings) instanceof FeedEditFragment);

        // The add action opens an editor for a new feed, with an empty URL field.
        shadowOf(settings).clickMenuItem(R.id.action_add_feed);
        editor = shown(settings);
        assertTrue(editor instanceof FeedEditFragment);
        assertEquals("", ((TextView) editor.getView().findViewById(ViewIds.feedInputUri)).getText().toString());
        settings.onBackPressed();
        // Idling lets the pop finish, so the next back finds an empty back stack and restarts the
        // reader instead.
        idle();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(NewsReaderActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens SettingsActivity the way the reader's row button does, with the feed id in the feed_id
     * extra, and checks that it lands on the editor.
     */
    private static SettingsActivity editorOf(AioFeed feed) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingsActivity.class).putExtra("feed_id", feed.getId());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(shown(settings) instanceof FeedEditFragment);
        return settings;
    }

    /**
     * setText runs the field's text watchers, so the URL check happens as if the user had typed.
     */
    private static void type(SettingsActivity settings, int id, String text) {
        ((TextView) shown(settings).getView().findViewById(id)).setText(text);
    }

    @Test
    public void editorChecksTheUrlSavesAndSkipsAnEmptyUrl() {
        AioFeed feed = TestSupport.storeFeed("http://old.example/feed", "Old", PreferenceTopic.USER_CREATED, true);
        SettingsActivity settings = editorOf(feed);
        View editor = shown(settings).getView();
        TextInputLayout urlLayout = editor.findViewById(ViewIds.feedInputUriLayout);
        // Text without an http or https scheme fails the URL check: the layout shows an error, and
        // the check mark is hidden but keeps its space.
        type(settings, ViewIds.feedInputUri, "not a url");
        assertNotNull(urlLayout.getError());
        assertEquals(View.INVISIBLE, editor.findViewById(ViewIds.validationCheckMark).getVisibility());
        type(settings, ViewIds.feedInputUri, "https://new.example/feed");
        assertNull(urlLayout.getError());
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.validationCheckMark).getVisibility());
        type(settings, ViewIds.settings_edit_feed_name, "New");
        // Saving writes the name and URL into the same stored feed, found by its id, and closes
        // the editor.
        editor.findViewById(ViewIds.saveButton).performClick();
        AioFeed saved = TestSupport.dataStore().getSettings().getFeed(feed.getId());
        assertEquals("New", saved.getName());
        assertEquals("https://new.example/feed", saved.getUrl());
        assertFalse(shown(settings) instanceof FeedEditFragment);

        settings = editorOf(saved);
        // With the URL emptied, save stores nothing, not even the changed name, yet it still
        // closes the editor.
        type(settings, ViewIds.feedInputUri, "");
        type(settings, ViewIds.settings_edit_feed_name, "Not saved");
        shown(settings).getView().findViewById(ViewIds.saveButton).performClick();
        assertEquals("New", TestSupport.dataStore().getSettings().getFeed(feed.getId()).getName());
        assertFalse(shown(settings) instanceof FeedEditFragment);
    }

    @Test
    public void editorDeletesUserFeedsAfterConfirmingAndKeepsSystemFeedsReadOnly() {
        AioFeed mine = TestSupport.storeFeed("http://mine.example/feed", "Mine", PreferenceTopic.USER_CREATED, true);
        SettingsActivity settings = editorOf(mine);
        // Delete asks first; only the positive button of the confirmation dialog removes the feed.
        shadowOf(settings).clickMenuItem(R.id.action_delete_feed);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the confirmation queued before the store is read.
        idle();
        assertNull(TestSupport.dataStore().getSettings().getFeed(mine.getId()));

        // A default feed is stored as it is, so the editor can be opened on a system feed.
        AioFeed system = DefaultFeeds.getDefaultFeeds().get(0);
        TestSupport.dataStore().getSettings().updateFeed(system);
        View editor = shown(editorOf(system)).getView();
        // System feeds open read-only: the name and URL fields are disabled, and the publisher's
        // about link is shown instead.
        assertFalse(editor.findViewById(ViewIds.settings_edit_feed_name).isEnabled());
        assertFalse(editor.findViewById(ViewIds.feedInputUri).isEnabled());
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.aboutFeed).getVisibility());
        assertEquals(system.getAboutThePublisherUrl(), ((TextView) editor.findViewById(ViewIds.aboutFeedLink)).getText().toString());
    }
}
