/*
 * Shows the stored feeds as list rows sorted by name, each with its name, colour, topic label, an
 * enable checkbox and edit actions. The adapter keeps its own sorted list, built once from the
 * store's feeds. Ticking the checkbox changes that feed object, logs an analytics event and saves
 * the feed through the store's settings. Tapping the row or its edit button passes the feed to the
 * callback.
 */
package at.solrabex.gamestarnewsreader.activity.settings.feeds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import at.solrabex.gamestarnewsreader.R
import at.solrabex.gamestarnewsreader.ViewIds
import at.solrabex.gamestarnewsreader.shared.database.DataStore
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger

class FeedSettingsAdapter(
    val dataStore: DataStore,
    private val context: Context,
    val logger: AnalyticsLogger,
    private val configureFeedCallback: (AioFeed) -> Unit
) : BaseAdapter() {
    /**
     * This list is built only once, so feeds added to or removed from the store appear only in a
     * new adapter. Positions and ids below index this sorted list, not the store's order.
     */
    private val feeds = dataStore.settings.appData.feeds.sortedWith(NameComparator())

    override fun getItem(pos: Int): AioFeed {
        return feeds[pos]
    }

    override fun getCount(): Int {
        return feeds.size
    }

    override fun getItemId(pos: Int): Long {
        return feeds[pos].id
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        // Rows can be recycled, so every text, colour and listener below is set again on each
        // call. Skipping one would leave an earlier feed's value on the row.
        val rowView: View = convertView ?: inflateRow(parent)

        val feed = getItem(pos)
        rowView.findViewById<TextView>(ViewIds.settings_feed_name).text = feed.name
        rowView.findViewById<View>(ViewIds.feed_color).setBackgroundColor(feed.displayColor)
        // When topicTyped is null, the text becomes null, which clears any label left on a
        // recycled row.
        rowView.findViewById<TextView>(ViewIds.feedCategory).text = feed.topicTyped?.let {
            rowView.context.getString(
                it.labelRes
            )
        }
        val checkBox = rowView.findViewById<AppCompatCheckBox>(ViewIds.activate_toggle)
        checkBox.isChecked = feed.isEnabled
        checkBox.setOnClickListener {
            // By the time the click arrives the box has already toggled, so its new state is
            // copied to the feed before logging and saving.
            feed.isEnabled = checkBox.isChecked

            // logging
            if (feed.isEnabled)
                logger.logEvent("settings_enable_feed", "feed_name" to feed.name)
            else
                logger.logEvent("settings_disable_feed", "feed_name" to feed.name)

            dataStore.settings.updateFeed(feed)
        }

        rowView.setOnClickListener { configureFeedCallback(feed) }
        rowView.findViewById<AppCompatImageButton>(ViewIds.feed_edit)
            .setOnClickListener { configureFeedCallback(feed) }

        return rowView
    }

    private fun inflateRow(parent: ViewGroup?): ConstraintLayout {
        return LayoutInflater.from(context).inflate(
            R.layout.settings_feed_settings_list_item, parent, false
        ) as ConstraintLayout
    }

    internal class NameComparator : Comparator<AioFeed> {
        override fun compare(feed1: AioFeed, feed2: AioFeed): Int {
            // compareValues puts a null name before any other. sortedWith is stable, so feeds with
            // equal names keep their order from the store.
            return compareValues(feed1.name, feed2.name)
        }
    }
}
