/*
 * Persisted feed record that ObjectBox stores. It holds a feed's url and name, its topic and
 * language as enum-name strings, an optional own color, and selection, enabled and system flags.
 * The typed constructor turns PreferenceTopic and FeedLanguage into their name(), and
 * getTopicTyped and getLanguageTyped turn them back with valueOf. The mask constructor swaps
 * masked arguments for the field defaults and then delegates to the typed constructor.
 * getDisplayColor builds on getTopicTyped, and the id stays 0 until AioFeedCursor.put writes back
 * the id the store assigned.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import at.solrabex.gamestarnewsreader.activity.setup.feeds.FeedLanguage;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.util.ContextColors;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class AioFeed {
    /**
     * Starts at 0; AioFeedCursor.put writes the assigned id back through setId.
     */
    private long id;

    private String url = "";
    private String name = "";
    /**
     * Holds a PreferenceTopic name; setTopic accepts any string, but getTopicTyped then throws
     * IllegalArgumentException unless it matches a constant name.
     */
    private String topic;
    private String language;
    /**
     * Null means the feed has no own color, so getDisplayColor falls back to the topic's color and
     * then to ContextColors.
     */
    private Integer colorIndicator;

    private boolean isSelected;
    /**
     * The no-arg constructor keeps these defaults: not selected, enabled, not a system feed.
     */
    private boolean isEnabled = true;
    private boolean isSystemFeed = false;
    private String previewImageUrl;
    /**
     * No constructor fills this field; only setAboutThePublisherUrl does.
     */
    private String aboutThePublisherUrl;

    public AioFeed() {
    }

    public AioFeed(final String url, final String name, final PreferenceTopic topic, final FeedLanguage language,
            final Integer colorIndicator, final boolean isSelected, final boolean isEnabled,
            final boolean isSystemFeed, final String previewImageUrl) {
        this();
        this.isSystemFeed = isSystemFeed;
        this.url = url;
        this.name = name;
        this.colorIndicator = colorIndicator;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.previewImageUrl = previewImageUrl;
        // Storing name() lets getTopicTyped rebuild the constant with valueOf, and a null topic
        // stays null rather than failing.
        this.topic = topic != null ? topic.name() : null;
        this.language = language != null ? language.name() : null;
    }

    /**
     * Kotlin's default-argument form: each bit set in mask takes that argument's field default.
     */
    public AioFeed(final String url, final String name, final PreferenceTopic topic, final FeedLanguage language,
            final Integer colorIndicator, final boolean isSelected, final boolean isEnabled,
            final boolean isSystemFeed, final String previewImageUrl, int mask, DefaultConstructorMarker marker) {
        // Each replacement equals the field initializer. For example, mask 3 (bits 1 and 2) forces
        // url and name to "", and mask 64 forces isEnabled to true whatever argument was passed.
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? null : topic,
                (mask & 8) != 0 ? null : language, (mask & 16) != 0 ? null : colorIndicator,
                (mask & 32) != 0 ? false : isSelected, (mask & 64) != 0 ? true : isEnabled,
                (mask & 128) != 0 ? false : isSystemFeed, (mask & 256) != 0 ? null : previewImageUrl);
    }

    public final PreferenceTopic getTopicTyped() {
        // Enum.valueOf throws IllegalArgumentException when the stored string names no
        // PreferenceTopic constant.
        return topic != null ? PreferenceTopic.valueOf(topic) : null;
    }

    public final FeedLanguage getLanguageTyped() {
        return language != null ? FeedLanguage.valueOf(language) : null;
    }

    // Own color first, then the topic's color, then a color derived from the feed itself.
    public final int getDisplayColor() {
        // Trace: colorIndicator null and topic set gives the topic's getColor(); topic null too
        // gives ContextColors.defaultColorFor(this). Whenever colorIndicator is non-null, the
        // topic is never read.
        Integer color = colorIndicator;

        if (color == null) {
            PreferenceTopic topic = getTopicTyped();
            color = topic != null ? topic.getColor() : null;
        }

        // Unboxing happens only after the null check, so a missing color cannot cause a
        // NullPointerException here.
        return color != null ? color : ContextColors.defaultColorFor(this);
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getTopic() {
        return topic;
    }

    public final void setTopic(final String topic) {
        this.topic = topic;
    }

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(final String language) {
        this.language = language;
    }

    public final Integer getColorIndicator() {
        return colorIndicator;
    }

    public final void setColorIndicator(Integer colorIndicator) {
        this.colorIndicator = colorIndicator;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(final boolean selected) {
        isSelected = selected;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final void setEnabled(final boolean enabled) {
        isEnabled = enabled;
    }

    public final boolean isSystemFeed() {
        return isSystemFeed;
    }

    public final void setSystemFeed(final boolean systemFeed) {
        isSystemFeed = systemFeed;
    }

    public final String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public final void setPreviewImageUrl(final String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public final String getAboutThePublisherUrl() {
        return aboutThePublisherUrl;
    }

    public final void setAboutThePublisherUrl(final String aboutThePublisherUrl) {
        this.aboutThePublisherUrl = aboutThePublisherUrl;
    }
}
