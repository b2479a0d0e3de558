/*
 * Binds a list of stored feed entries to swipeable list rows. The init block loads entries from
 * the data store and reloads them whenever the store reports a change, and each reload triggers
 * notifyDataSetChanged. For each row, generateView inflates the layout and fillValues fills it
 * with the title, feed name, topic label, preview image and feed colour, and wires the tap,
 * open-in-browser, settings and share actions. The swipe adapter recycles rows, so fillValues sets
 * every view state it touches, including hiding the date header when a row does not need one.
 */
package at.solrabex.gamestarnewsreader.activity.newsreader.adapter

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat

import at.solrabex.gamestarnewsreader.R
import at.solrabex.gamestarnewsreader.ViewIds
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity
import at.solrabex.gamestarnewsreader.activity.settings.SettingsActivity
import at.solrabex.gamestarnewsreader.shared.database.DataStore
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger
import at.solrabex.gamestarnewsreader.util.BitmapLoader

import com.daimajia.swipe.adapters.BaseSwipeAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

import kotlin.math.max

class NewsEntryAdapter(private val activity: NewsReaderActivity, private val dataStore: DataStore) :
    BaseSwipeAdapter() {
    private val logger: AnalyticsLogger = activity.logger
    /**
     * Renders the weekday, day, month name and year in the default locale. It is used both for the
     * header text and to decide whether two entries fall on the same day, so this pattern sets how
     * entries are grouped.
     */
    private val dateFormat: SimpleDateFormat
    /**
     * Starts empty and is only ever replaced as a whole by setEntries, never changed in place.
     */
    private var entries: List<FeedEntry> = ArrayList()


    private fun inflateView(parent: ViewGroup?): View {
        val inflater = activity.layoutInflater
        return inflater.inflate(R.layout.listitem_news_entry, parent, false)!!
    }

    /**
     * Swaps in the new list and tells the list view to re-query the count and rows.
     */
    private fun setEntries(entryList: List<FeedEntry>) {
        entries = entryList
        notifyDataSetChanged()
    }

    /**
     * Passes both the corrected and the fallback preview URL to the shared BitmapLoader, which
     * decides which one is shown in the row's image view.
     */
    private fun loadPreview(feedEntry: FeedEntry, convertView: View) {
        val previewView = convertView.findViewById<AppCompatImageView>(ViewIds.article_image)!!
        BitmapLoader.instance.loadImageInto(
            activity,
            previewView,
            feedEntry.correctedPreviewPictureUrl,
            feedEntry.fallbackPreviewPictureUrl
        )
    }

    // A date header is shown unless one of the previous 25 entries falls on the same day
    private fun needsDateHeader(position: Int): Boolean {
        val entry = getItem(position)
        // Every entry must have dateToSortBy set, because the non-null assertion throws otherwise.
        val entryDate = dateFormat.format(entry.dateToSortBy!!)

        // The scan window is clamped at 0. For example, position 3 checks positions 0 to 2, and
        // position 40 checks 15 to 39. A same-day entry further back than 25 positions does not
        // suppress the header.
        for (i in max(0, position - 25) until position) {
            val currentEntry = getItem(i)
            val currentEntryDate = dateFormat.format(currentEntry.dateToSortBy!!)
            if (entryDate.equals(currentEntryDate)) {
                return false
            }
        }
        return true
    }

    /**
     * Every row uses the same swipe layout id, which the base adapter looks up inside the inflated
     * row.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.listItemSettingsSwiper
    }

    override fun generateView(position: Int, parent: ViewGroup?): View {
        return inflateView(parent)
    }

    override fun getCount(): Int {
        return entries.size
    }

    /**
     * Derives the id from the article link by building a name-based UUID from the link bytes and
     * keeping its upper 64 bits. The same link therefore yields the same id across reloads.
     */
    override fun getItemId(position: Int): Long {
        val feedEntry = entries[position]!!
        return UUID.nameUUIDFromBytes(feedEntry.link.toByteArray()).mostSignificantBits
    }

    override fun getItem(position: Int): FeedEntry {
        return entries[position]
    }

    override fun fillValues(position: Int, convertView: View) {
        val feedEntry = getItem(position)
        // Both branches set the visibility, because a recycled row may still show the previous
        // row's header.
        if (needsDateHeader(position)) {
            val listDateSeparator = convertView.findViewById<ConstraintLayout>(ViewIds.listItemDateContainer)
            listDateSeparator.visibility = View.VISIBLE

            val textView = convertView.findViewById<TextView>(ViewIds.listItemDate)!!
            textView.text = dateFormat.format(feedEntry.dateToSortBy!!)
        } else {
            val listDateSeparator = convertView.findViewById<ConstraintLayout>(ViewIds.listItemDateContainer)
            listDateSeparator.visibility = View.GONE
        }

        val titleView = convertView.findViewById<TextView>(ViewIds.title_text)!!
        titleView.text = feedEntry.title

        val extraInfoView = convertView.findViewById<TextView>(ViewIds.extra_info)!!
        extraInfoView.text = feedEntry.feed.target.name

        loadPreview(feedEntry, convertView)

        // set the click listener
        val listItemClickLayout = convertView.findViewById<ConstraintLayout>(ViewIds.listItemContent)!!
        // Each bind replaces the listeners and captures this row's feedEntry, so a recycled view
        // acts on the entry it currently shows.
        listItemClickLayout.setOnClickListener {
            activity.openArticle(feedEntry.title, feedEntry.link)
        }

        // Set the button click listener
        val readButton = convertView.findViewById<AppCompatImageButton>(ViewIds.openInBrowserButton)!!
        // Logs a read event and an open-in-browser event, then hands the link to whichever app
        // handles ACTION_VIEW for that URI.
        readButton.setOnClickListener {
            logger.logEvent(
                "read_article",
                "title" to feedEntry.title,
                "url" to feedEntry.link
            )
            logger.logEvent("open_in_browser", "url" to feedEntry.link)
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(feedEntry.link))
            activity.startActivity(browserIntent)
        }

        // Set the settings click listener
        val settingsButton = convertView.findViewById<AppCompatImageButton>(ViewIds.feedSettingsButton)!!
        settingsButton.setOnClickListener {
            SettingsActivity.openFeedSettings(activity, feedEntry.feed.target.id)
        }

        // Set the share button click listener
        val shareButton = convertView.findViewById<AppCompatImageButton>(ViewIds.shareButton)!!
        // Logs the share with its source as the list item, then opens the system chooser with the
        // link as plain text.
        shareButton.setOnClickListener {
            val articleLink = feedEntry.link
            logger.logEvent(
                "share_link",
                "shared" to articleLink,
                "share_location" to "listItem"
            )
            val shareBuilder = ShareCompat.IntentBuilder.from(activity)
            shareBuilder.setText(articleLink)
                .setType("text/plain")
                .setChooserTitle(activity.getString(R.string.share_news_entry))
                .startChooser()
        }

        // Set the colors correctly
        val feedColor = feedEntry.feed.target.displayColor
        // The same feed colour is drawn as a foreground overlay on three separate strips in the
        // row.
        val listItemColorStripLayout1 = convertView.findViewById<FrameLayout>(ViewIds.colorIndicator)!!
        listItemColorStripLayout1.foreground = ColorDrawable(feedColor)
        val listItemColorStripLayout2 = convertView.findViewById<FrameLayout>(ViewIds.colorIndicatorBackground)!!
        listItemColorStripLayout2.foreground = ColorDrawable(feedColor)
        val listItemColorStripLayout3 = convertView.findViewById<FrameLayout>(ViewIds.colorIndicatorBackground2)!!
        listItemColorStripLayout3.foreground = ColorDrawable(feedColor)

        // Setup the text
        val feedNameView = convertView.findViewById<TextView>(ViewIds.listItemfeedName)!!
        // This is null when the feed has no typed topic or that topic has no label resource.
        val topicString: String? =
            feedEntry.feed.target.topicTyped?.labelRes?.let { activity.getString(it) }
        // A feed without a topic shows its name alone.
        feedNameView.text = feedEntry.feed.target.name + (topicString?.let { " - $it" } ?: "")
    }

    companion object {}

    /**
     * dateFormat is a val with no initializer, so it has to be assigned here.
     */
    init {
        DateFormat.getDateFormat(activity.applicationContext)
        dateFormat = SimpleDateFormat("EEEE, dd. MMMM yyyy", Locale.getDefault())
        // The same 250 is passed here and in the change listener, so the first load and every
        // refresh ask the store for the same amount.
        setEntries(dataStore.feeds.getFeedEntries(250))
        // The listener ignores what changed and always reloads the whole list.
        dataStore.feeds.setFeedEntryChangeListener { _ -> setEntries(dataStore.feeds.getFeedEntries(250)) }
    }
}
