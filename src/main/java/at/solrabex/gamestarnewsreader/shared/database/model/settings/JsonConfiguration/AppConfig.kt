/*
 * Root of the serialized settings, grouping UI options and interests, each defaulting to a fresh
 * instance.
 */
package at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration

import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    var ui: Ui = Ui(),
    var interests: Interests = Interests()
)
