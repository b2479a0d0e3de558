/*
 * Lists the topics that feeds are grouped under and that users pick as interests. Each constant
 * carries a string resource for its label and an int colour, and is serialized by its name.
 * DefaultFeeds tags its feeds with these topics, and SystemFeedSync filters on them.
 */
package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import at.solrabex.gamestarnewsreader.R;

@kotlinx.serialization.Serializable(with = PreferenceTopicSerializer.class)
public enum PreferenceTopic {
    GENERAL_GAMING(R.string.interests_topics_GENERAL_GAMING, -12627531),
    PC(R.string.interests_topics_PC, -14575885),
    HARDWARE(R.string.interests_topics_HARDWARE, -16738680),
    XBOX(R.string.interests_topics_XBOX, -11751600),
    NINTENDO(R.string.interests_topics_NINTENDO, -7617718),
    MOBILE(R.string.interests_topics_MOBILE, -5317),
    COPYRIGHT(R.string.interests_topics_COPYRIGHT, -16121),
    PLAYSTATION(R.string.interests_topics_PLAYSTATION, -26624),
    INNOVATION(R.string.interests_topics_INNOVATION, -43230),
    /**
     * SystemFeedSync always allows USER_CREATED and GENERAL_GAMING, whatever topics the user has
     * chosen.
     */
    USER_CREATED(R.string.interests_topics_USER_CREATED, -10011977);
    
    private final int color;
    private final int labelRes;

    /**
     * Takes the label resource first and the colour second, which is the order every constant
     * above uses.
     */
    private PreferenceTopic(int labelRes2, int color2) {
        this.labelRes = labelRes2;
        this.color = color2;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
