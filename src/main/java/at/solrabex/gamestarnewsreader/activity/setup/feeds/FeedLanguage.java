/*
 * Lists the languages a feed can have, each carrying the string resource of its label;
 * serialization goes through FeedLanguageSerializer.
 */
package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import at.solrabex.gamestarnewsreader.R;

import kotlinx.serialization.Serializable;

@Serializable(with = FeedLanguageSerializer.class)
public enum FeedLanguage {
    GERMAN(R.string.interests_languages_GERMAN),
    ENGLISH(R.string.interests_languages_ENGLISH);

    private final int labelRes;

    private FeedLanguage(int labelRes2) {
        this.labelRes = labelRes2;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
