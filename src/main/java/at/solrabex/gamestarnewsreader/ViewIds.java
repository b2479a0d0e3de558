/*
 * Gathers the layout view ids into one class of int constants, so the activities and the
 * Robolectric tests can refer to them as ViewIds.name. Each constant is read from its R.id field
 * when the class is initialized and keeps that value. Nothing here inflates or finds views:
 * callers pass these values to findViewById, to fragment transactions or to findFragmentById.
 */
package at.solrabex.gamestarnewsreader;

/**
 * The view ids the app's code looks up, one constant per id, each equal to R.id of the same name.
 * The ids are declared in the layouts under src/main/res/layout.
 */
public final class ViewIds {
    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private ViewIds() {}

    /**
     * aboutFeed and aboutFeedLink belong to the feed editor: for a system feed the tests expect
     * aboutFeed to be visible and aboutFeedLink to show the publisher's about URL.
     */
    public static final int aboutFeed = R.id.aboutFeed;
    public static final int aboutFeedLink = R.id.aboutFeedLink;
    public static final int aboutItem = R.id.aboutItem;
    /**
     * activate_toggle is the control on each row of the settings feed list; clicking it turns the
     * feed off in the stored settings.
     */
    public static final int activate_toggle = R.id.activate_toggle;
    public static final int article_image = R.id.article_image;
    public static final int cancelButton = R.id.cancelButton;
    public static final int changeEntryBadge = R.id.changeEntryBadge;
    public static final int changeEntryText = R.id.changeEntryText;
    public static final int changeLogContainer = R.id.changeLogContainer;
    public static final int changeLogVersion = R.id.changeLogVersion;
    public static final int change_log_content = R.id.change_log_content;
    public static final int colorIndicator = R.id.colorIndicator;
    public static final int colorIndicatorBackground = R.id.colorIndicatorBackground;
    public static final int colorIndicatorBackground2 = R.id.colorIndicatorBackground2;
    public static final int colorPickerButton = R.id.colorPickerButton;
    public static final int colorSelector = R.id.colorSelector;
    public static final int darkModeItem = R.id.darkModeItem;
    /**
     * The reader tests click drawerLayout's entries darkModeItem, shareAppItem, aboutItem,
     * feedSettingsItem and preferencesItem to reach the other screens.
     */
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int extra_info = R.id.extra_info;
    public static final int feedCategory = R.id.feedCategory;
    /**
     * feedInputUri is the URL field the FeedUrlTextWatcher checks; feedInputUriLayout carries its
     * error text and validationCheckMark its valid-state icon.
     */
    public static final int feedInputUri = R.id.feedInputUri;
    public static final int feedInputUriLayout = R.id.feedInputUriLayout;
    public static final int feedSettingsButton = R.id.feedSettingsButton;
    public static final int feedSettingsItem = R.id.feedSettingsItem;
    public static final int feedTopicText = R.id.feedTopicText;
    public static final int feed_color = R.id.feed_color;
    public static final int feed_edit = R.id.feed_edit;
    public static final int linkToAboutPage = R.id.linkToAboutPage;
    public static final int listItemContent = R.id.listItemContent;
    public static final int listItemDate = R.id.listItemDate;
    public static final int listItemDateContainer = R.id.listItemDateContainer;
    public static final int listItemfeedName = R.id.listItemfeedName;
    public static final int navigationView = R.id.navigationView;
    /**
     * newsList is the reader's ListView; each row carries title_text, listItemfeedName,
     * listItemDateContainer, colorIndicator and the row buttons.
     */
    public static final int newsList = R.id.newsList;
    public static final int newsListProgress = R.id.newsListProgress;
    public static final int newsProviderName = R.id.newsProviderName;
    public static final int newsSourceList = R.id.newsSourceList;
    public static final int openInBrowserButton = R.id.openInBrowserButton;
    public static final int preferencesItem = R.id.preferencesItem;
    public static final int saveButton = R.id.saveButton;
    public static final int settings_edit_feed_name = R.id.settings_edit_feed_name;
    public static final int settings_feed_name = R.id.settings_feed_name;
    /**
     * settings_fragment_container is the one slot in which SettingsActivity swaps the feed list
     * and the feed editor.
     */
    public static final int settings_fragment_container = R.id.settings_fragment_container;
    public static final int settings_sources_list = R.id.settings_sources_list;
    public static final int setup_continue = R.id.setup_continue;
    /**
     * setup_topics and setup_languages are the containers SetupActivity fills at run time with one
     * check box per choice.
     */
    public static final int setup_languages = R.id.setup_languages;
    public static final int setup_topics = R.id.setup_topics;
    public static final int shareAppItem = R.id.shareAppItem;
    public static final int shareButton = R.id.shareButton;
    public static final int system_managed_text = R.id.system_managed_text;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int validationCheckMark = R.id.validationCheckMark;
    public static final int versionHeader = R.id.versionHeader;
    public static final int viewFlipper = R.id.viewFlipper;
    public static final int webView = R.id.webView;
    public static final int webViewProgress = R.id.webViewProgress;
}
