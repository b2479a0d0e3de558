/*
 * Holds the user's chosen topics and feed languages for serialization. Both lists default to
 * empty, so a field absent from stored JSON decodes as no selection.
 */
package at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration

import at.solrabex.gamestarnewsreader.activity.setup.feeds.FeedLanguage
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic
import kotlinx.serialization.Serializable

@Serializable
data class Interests(
    var topics: List<PreferenceTopic> = emptyList(),
    var languages: List<FeedLanguage> = emptyList()
)
