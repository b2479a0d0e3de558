/*
 * Hosts the feed list inside the settings activity and sends taps on a feed to that activity's
 * edit screen. onCreate builds the analytics logger and a DataStore, which the later lifecycle
 * steps read. Both onViewCreated and onStart build a fresh adapter and attach it to the list, so
 * each start re-reads the feeds. onStart also sets which toolbar actions the activity shows and
 * stores the activity for the edit callback.
 */
package at.solrabex.gamestarnewsreader.activity.settings.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

import at.solrabex.gamestarnewsreader.R
import at.solrabex.gamestarnewsreader.ViewIds
import at.solrabex.gamestarnewsreader.activity.settings.SettingsActivity
import at.solrabex.gamestarnewsreader.shared.database.DataStore
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger
import at.solrabex.gamestarnewsreader.util.FirebaseAnalyticsProvider

import com.google.firebase.analytics.FirebaseAnalytics

class FeedSettingsFragment : Fragment() {
    companion object {
        fun create(): FeedSettingsFragment = FeedSettingsFragment()
    }

    lateinit var logger: AnalyticsLogger
    lateinit var firebase: FirebaseAnalytics
    lateinit var dataStore: DataStore
    lateinit var feedSettingsSourcesListAdapter: FeedSettingsAdapter
    lateinit var settingsActivity: SettingsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebase = FirebaseAnalyticsProvider.getAnalytics(requireContext())
        logger = AnalyticsLogger(firebase)
        dataStore = DataStore(requireContext(), logger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.settings_feed_settings_list, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The fragment must be hosted by SettingsActivity, because this cast throws for any other
        // host.
        settingsActivity = context as SettingsActivity
        settingsActivity.setAddEntryVisible(true)
        settingsActivity.setBackVisible(false)
        settingsActivity.setDeleteVisible(false)
        // Rebuilds the options menu so that the three visibility flags just set take effect.
        settingsActivity.invalidateOptionsMenu()

        // Building a new adapter on each start shows changes made on the edit screen, with current
        // values and name order.
        feedSettingsSourcesListAdapter =
            FeedSettingsAdapter(dataStore, context!!, logger) { settingsActivity.openEditFeed(it) }
        val itemList: ListView = view!!.findViewById(ViewIds.settings_sources_list)
        itemList.setAdapter(feedSettingsSourcesListAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback reads settingsActivity only when a row is tapped, and by then onStart has
        // set it.
        feedSettingsSourcesListAdapter =
            FeedSettingsAdapter(dataStore, context!!, logger) { settingsActivity.openEditFeed(it) }
        val itemList: ListView = view.findViewById(ViewIds.settings_sources_list)
        itemList.setAdapter(feedSettingsSourcesListAdapter)
    }
}
