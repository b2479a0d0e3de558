/*
 * Fragment inside the settings activity that edits one feed's settings or creates a new feed. The
 * two factory functions put either a feed id or a create flag into the arguments. onViewCreated
 * reads these to build a blank user-created feed or load the stored one, then fills the inputs;
 * system feeds get their name and URL locked and their publisher link shown. onStart then
 * configures the activity's toolbar and reads the feed field, which onViewCreated has already set
 * by that point in the lifecycle. Save, cancel and a confirmed delete all leave by popping the
 * back stack, and view lookups go through a cache that is cleared when the view is destroyed.
 */
package at.solrabex.gamestarnewsreader.activity.settings.feeds

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import at.solrabex.gamestarnewsreader.R
import at.solrabex.gamestarnewsreader.ViewIds
import at.solrabex.gamestarnewsreader.activity.settings.SettingsActivity
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic
import at.solrabex.gamestarnewsreader.shared.database.DataStore
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger
import at.solrabex.gamestarnewsreader.util.FirebaseAnalyticsProvider

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics

class FeedEditFragment : Fragment() {

    lateinit var logger: AnalyticsLogger
    lateinit var firebase: FirebaseAnalytics
    lateinit var dataStore: DataStore
    lateinit var urlValidator: FeedUrlTextWatcher
    /**
     * Set in onViewCreated and then changed in place by the save button and the colour picker.
     * Reading it before onViewCreated throws.
     */
    lateinit var feed: AioFeed
    lateinit var settingsActivity: SettingsActivity
    /**
     * Maps view ids to the views found for them, and is created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebase = FirebaseAnalyticsProvider.getAnalytics(requireContext())
        logger = AnalyticsLogger(firebase)
        // Each fragment instance builds its own DataStore with the fragment's logger.
        dataStore = DataStore(requireContext(), logger)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.settings_edit_feed_entry, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps views of a destroyed hierarchy from being returned after
        // the view is recreated.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns the cached view, or searches the current root view and caches what it finds. With no
     * root view it returns null without caching anything. A lookup that finds nothing stores null,
     * and since null counts as a miss, that id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // The host must be a SettingsActivity, or this cast throws ClassCastException.
        settingsActivity = context as SettingsActivity
        settingsActivity.setAddEntryVisible(false)
        settingsActivity.setBackVisible(true)
        // The delete action is offered only for feeds that are not system feeds.
        settingsActivity.setDeleteVisible(!feed.isSystemFeed)

        // Setup a delete action
        settingsActivity.setDeleteAction {
            logger.logEvent("delete_source_question")
            AlertDialog.Builder(context)
                    .setTitle(R.string.confirm)
                    .setMessage(R.string.delete_feed_confirm)
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        logger.logEvent("delete_source")
                        dataStore.settings.deleteFeed(feed.id)
                        finishEditor()
                    }
                    .setNegativeButton(android.R.string.no, null).show()
        }
        // Forces the options menu to be rebuilt so the visibility flags set above take effect.
        settingsActivity.invalidateOptionsMenu()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feed : AioFeed?
        val newEntry = arguments!!.getBoolean("create_new_entry", false)

        // A new entry starts as a blank user-created feed. Otherwise the stored feed is loaded
        // using the feed_id argument.
        if (newEntry) {
            feed = AioFeed("", "", PreferenceTopic.USER_CREATED, null, null, false, true, false, null)
        } else {
            feed = dataStore.settings.getFeed(arguments!!.getLong("feed_id"))
        }
        // Throws if the store returns no feed for the given id.
        this.feed = feed!!

        val nameInput = findCachedView(ViewIds.settings_edit_feed_name) as TextInputEditText
        nameInput.setText(feed.name)
        val topicTyped = feed.topicTyped
        // A feed without a typed topic keeps the topic text from the layout.
        if (topicTyped != null) {
            (findCachedView(ViewIds.feedTopicText) as AppCompatTextView).setText(topicTyped.labelRes)
        }

        val colorSelector = findCachedView(ViewIds.colorSelector)!!
        colorSelector.setBackgroundColor(feed.displayColor)

        val urlInputLayout = findCachedView(ViewIds.feedInputUriLayout) as TextInputLayout
        val urlEditImage = findCachedView(ViewIds.validationCheckMark) as AppCompatImageView
        // The callback is empty, so URL edits cause nothing in this fragment beyond what the
        // watcher does to the layout and the check mark.
        urlValidator = FeedUrlTextWatcher(urlInputLayout, urlEditImage, requireContext()) {
            // Do nothing
        }

        colorSelector.setOnClickListener {
            showColorPicker()
        }
        (findCachedView(ViewIds.colorPickerButton) as AppCompatImageButton).setOnClickListener {
            showColorPicker()
        }

        (findCachedView(ViewIds.activate_toggle) as AppCompatCheckBox).isChecked = feed.isEnabled
        // System feeds cannot be renamed or re-pointed, and they show their publisher's about
        // link.
        if (feed.isSystemFeed) {
            (findCachedView(ViewIds.settings_edit_feed_name) as TextInputEditText).isEnabled = false
            (findCachedView(ViewIds.feedInputUri) as TextInputEditText).isEnabled = false
            (findCachedView(ViewIds.aboutFeed) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(ViewIds.aboutFeedLink) as TextView).text = feed.aboutThePublisherUrl
        } else {
            (findCachedView(ViewIds.aboutFeed) as LinearLayout).visibility = View.GONE
        }
        (findCachedView(ViewIds.system_managed_text) as AppCompatTextView).visibility =
                if (feed.isSystemFeed) View.VISIBLE else View.GONE

        // Set URL and attach to the url update listener to enable the user to update the RSS feed URL
        (findCachedView(ViewIds.feedInputUri) as TextInputEditText).setText(feed.url)
        (findCachedView(ViewIds.feedInputUri) as TextInputEditText).addTextChangedListener(urlValidator)

        // Setup the save & cancel buttons
        (findCachedView(ViewIds.saveButton) as AppCompatButton).setOnClickListener {
            // Copies the URL, enabled state and name into the in-memory feed before deciding
            // whether to store it. Any colour chosen earlier is already on the feed.
            feed.url = (findCachedView(ViewIds.feedInputUri) as TextInputEditText).text.toString()
            feed.isEnabled = (findCachedView(ViewIds.activate_toggle) as AppCompatCheckBox).isChecked
            feed.name = (findCachedView(ViewIds.settings_edit_feed_name) as TextInputEditText).text.toString()
            // With an empty URL nothing is written, but the editor still closes and the edits are
            // lost.
            if (feed.url.isNotEmpty()) {
                dataStore.settings.updateFeed(feed)
                logger.logEvent("source_saved_feed", "feed_name" to feed.name, "feed_url" to feed.url)
            }
            finishEditor()
        }
        (findCachedView(ViewIds.cancelButton) as AppCompatButton).setOnClickListener { finishEditor() }

    }

    /**
     * Serves as the cancel handler of the colour picker, so cancelling leaves the feed colour
     * unchanged.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Do nothing
        }
    }

    /**
     * Returns to whatever the activity showed before this fragment was pushed onto the back stack.
     */
    private fun finishEditor() {
        activity!!.supportFragmentManager.popBackStack()
    }

    /**
     * Choosing a colour only updates the in-memory feed and the swatch. The colour is stored only
     * if the save button is pressed afterwards.
     */
    private fun showColorPicker() {
        val colorPickerBuilder =
                ColorPickerDialogBuilder.with(context)
                        .initialColor(feed.displayColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .showAlphaSlider(false)
                        .density(12)
                        .setPositiveButton(
                                requireContext().getText(R.string.ok),
                                ColorPickerClickListener { _, color, _ ->
                                    feed.colorIndicator = color
                                    findCachedView(ViewIds.colorSelector)!!.setBackgroundColor(color)
                                    logger.logEvent("source_color_changed", "feed_name" to feed.name)
                                })
                        .setNegativeButton(requireContext().getText(R.string.cancel),
                                NoOpClickListener)
        val colorPickerDialog = colorPickerBuilder.build()
        colorPickerDialog.show()
    }

    companion object {
        /**
         * Create a new instance of FeedEditFragment.
         */
        fun forEntry(feedId: Long) =
                FeedEditFragment().apply {
                    // onViewCreated reads feed_id only when create_new_entry is absent or false.
                    arguments = Bundle().apply {
                        putLong("feed_id", feedId)
                    }
                }

        /**
         * Create a new instance of FeedEditFragment.
         */
        fun createNew() =
                FeedEditFragment().apply {
                    // Sets only the create flag and no id, because a new feed is built from
                    // scratch in onViewCreated.
                    arguments = Bundle().apply {
                        putBoolean("create_new_entry", true)
                    }
                }
    }
}
