/*
 * Shows the interests screen: one check box per topic and per language, prefilled from the stored
 * interests, and a continue button. On continue, the checked choices replace the stored Interests.
 * SystemFeedSync then rebuilds the default feeds from them, and the reader is started while this
 * screen finishes. The two EnumMaps link each box back to its enum constant, so reading the choice
 * needs no lookup by label.
 */
package at.solrabex.gamestarnewsreader.activity.setup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.ViewIds;
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.FeedLanguage;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.SystemFeedSync;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration.Interests;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;
import at.solrabex.gamestarnewsreader.util.FirebaseAnalyticsProvider;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Lets the user choose topics and languages; the choice decides which default feeds are stored.
 */
public final class SetupActivity extends AppCompatActivity {
    /**
     * EnumMaps iterate in declaration order, so checked() returns the chosen topics and languages
     * in enum order, not in click order.
     */
    private final Map<PreferenceTopic, AppCompatCheckBox> topicBoxes = new EnumMap<>(PreferenceTopic.class);
    private final Map<FeedLanguage, AppCompatCheckBox> languageBoxes = new EnumMap<>(FeedLanguage.class);
    private DataStore dataStore;
    private AnalyticsLogger logger;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The logger is built first because the DataStore is constructed with it.
        logger = new AnalyticsLogger(FirebaseAnalyticsProvider.getAnalytics(this));
        dataStore = new DataStore(this, logger);
        setContentView(R.layout.activity_setup);

        Interests interests = dataStore.getSettings().getAppConfig().getInterests();
        // USER_CREATED is no interest: SystemFeedSync allows it by itself.
        for (PreferenceTopic topic : PreferenceTopic.values()) {
            if (topic != PreferenceTopic.USER_CREATED) {
                // Boxes start checked from the stored interests, so reopening the screen shows the
                // saved choice.
                topicBoxes.put(topic, addCheckBox(ViewIds.setup_topics, topic.getLabelRes(), interests.getTopics().contains(topic)));
            }
        }
        for (FeedLanguage language : FeedLanguage.values()) {
            languageBoxes.put(language, addCheckBox(ViewIds.setup_languages, language.getLabelRes(), interests.getLanguages().contains(language)));
        }
        findViewById(ViewIds.setup_continue).setOnClickListener(view -> saveChoice());
    }

    /**
     * Builds each box in code and appends it to the given LinearLayout in call order, so the box
     * order on screen follows the enum order of the loops above.
     */
    private AppCompatCheckBox addCheckBox(int containerId, int labelRes, boolean checked) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(this);
        checkBox.setText(labelRes);
        checkBox.setChecked(checked);
        ((LinearLayout) findViewById(containerId)).addView(checkBox);
        return checkBox;
    }

    private static <T> List<T> checked(Map<T, AppCompatCheckBox> boxes) {
        List<T> chosen = new ArrayList<>();
        for (Map.Entry<T, AppCompatCheckBox> entry : boxes.entrySet()) {
            if (entry.getValue().isChecked()) {
                chosen.add(entry.getKey());
            }
        }
        return chosen;
    }

    private void saveChoice() {
        Interests interests = new Interests(checked(topicBoxes), checked(languageBoxes));
        // The interests are stored before the sync runs, so syncSystemFeeds works from the new
        // choice; SettingsTest shows that choosing no language leaves no system feed.
        dataStore.getSettings().modifyAppConfig(config -> {
            config.setInterests(interests);
            return Unit.INSTANCE;
        });
        logger.logEvent("setup_done");
        SystemFeedSync.Companion.syncSystemFeeds(dataStore);
        startActivity(new Intent(this, NewsReaderActivity.class));
        finish();
    }
}
