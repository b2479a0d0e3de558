/*
 * Runs the feed settings screen: a single container shows either the feed list or, pushed onto the
 * fragment back stack, the editor for one feed. The hosted fragments call back into the activity
 * to set which toolbar actions show, whether the up arrow shows and what the delete action does.
 * onPrepareOptionsMenu applies those flags when the menu is next prepared. Back and up pop the
 * editor first; once only the list is left, they start the reader and finish.
 */
package at.solrabex.gamestarnewsreader.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import at.solrabex.gamestarnewsreader.R
import at.solrabex.gamestarnewsreader.ViewIds
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity
import at.solrabex.gamestarnewsreader.activity.settings.feeds.FeedEditFragment
import at.solrabex.gamestarnewsreader.activity.settings.feeds.FeedSettingsFragment
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed

/**
 * Hosts the feed list and, on the back stack above it, the feed editor. The fragments set which
 * toolbar actions show.
 */
class SettingsActivity : AppCompatActivity() {
    /**
     * These are read by onPrepareOptionsMenu; the setters below only store them.
     */
    private var addEntryVisible = false
    private var deleteVisible = false
    /**
     * Starts as a no-op, so the delete action does nothing until a fragment sets one.
     */
    private var deleteAction: () -> Unit = {}

    companion object {
        /**
         * The tests put this key by its literal value, so renaming it breaks them.
         */
        private const val EXTRA_FEED_ID = "feed_id"

        /**
         * Opens the screen on the editor of one feed; leaving the editor shows the feed list.
         */
        fun openFeedSettings(context: Context, feedId: Long) {
            context.startActivity(Intent(context, SettingsActivity::class.java).putExtra(EXTRA_FEED_ID, feedId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // This runs only on a fresh start: after recreation, the fragment manager restores the
        // list and any open editor itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.settings_fragment_container, FeedSettingsFragment.create())
                .commitNow()
            // commitNow puts the list in place synchronously first, so the editor opened next sits
            // above it and back reveals the list. The default of 0 is never used, because the
            // extra is checked first.
            if (intent.hasExtra(EXTRA_FEED_ID)) {
                showEditor(FeedEditFragment.forEntry(intent.getLongExtra(EXTRA_FEED_ID, 0)))
            }
        }
    }

    fun setAddEntryVisible(visible: Boolean) {
        addEntryVisible = visible
    }

    fun setBackVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    fun setDeleteVisible(visible: Boolean) {
        deleteVisible = visible
    }

    fun setDeleteAction(action: () -> Unit) {
        deleteAction = action
    }

    fun openEditFeed(feed: AioFeed) {
        showEditor(FeedEditFragment.forEntry(feed.id))
    }

    private fun showEditor(editor: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.settings_fragment_container, editor)
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_add_feed).isVisible = addEntryVisible
        menu.findItem(R.id.action_delete_feed).isVisible = deleteVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_feed -> showEditor(FeedEditFragment.createNew())
            R.id.action_delete_feed -> deleteAction()
            // Up goes the same way as back.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open editor returns to the list; leaving the list reopens the reader, which finished
        // itself when it opened this screen.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            startActivity(Intent(this, NewsReaderActivity::class.java))
            finish()
        }
    }
}
