/*
 * Serializable UI settings, where dark mode stays off unless stored otherwise.
 */
package at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration

import kotlinx.serialization.Serializable

@Serializable
data class Ui(
    var enableDarkMode: Boolean = false
)
