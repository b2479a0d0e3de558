/*
 * Turns a list of release notes into list rows, each showing a version badge followed by one entry
 * per change. getView reuses the recycled row it is given or inflates a new one, then bindView
 * rebuilds that row's content. For each change, bindView inflates an entry, styles its type badge
 * through ChangelogStyler, fills in its text and appends it to the row's container.
 */
package at.solrabex.gamestarnewsreader.shared.changelog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import at.solrabex.gamestarnewsreader.R
import at.solrabex.gamestarnewsreader.ReleaseNote
import at.solrabex.gamestarnewsreader.ViewIds
import at.solrabex.gamestarnewsreader.util.DimensionUtils
import at.solrabex.gamestarnewsreader.util.getColorCompat
import cn.nekocode.badge.BadgeDrawable
import java.util.ArrayList
import java.util.UUID

class ChangeLogAdapter(private val context: Context, private val changeLogs: ArrayList<ReleaseNote>) : BaseAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return changeLogs.size
    }

    override fun getItem(position: Int): ReleaseNote {
        return changeLogs[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the upper 64 bits of a name-based UUID of the version string, so the same
        // version always yields the same id across bindings. Two versions share an id only if
        // those bits happen to match.
        return UUID.nameUUIDFromBytes(changeLogs[position].getVersion().toByteArray()).mostSignificantBits
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = (convertView ?: createVersionView(parent)).also { bindView(position, it) }

    private fun createVersionView(parent: ViewGroup?): View = layoutInflater.inflate(R.layout.changelog_version, parent, false)

    fun bindView(position: Int, view: View) {
        val changeLog: ReleaseNote = getItem(position)
        val spannable = BadgeDrawable.Builder()
            .type(BadgeDrawable.TYPE_WITH_TWO_TEXT_COMPLEMENTARY)
            .text1("Version")
            .text2(changeLog.getVersion())
            .textSize(DimensionUtils.spToPx(20f, context))
            .badgeColor(context.getColorCompat(R.color.primaryDarkColor))
            .build().toSpannable()
        view.findViewById<AppCompatTextView>(ViewIds.changeLogVersion).text = spannable

        val changeLogContainerView = view.findViewById<LinearLayout>(ViewIds.changeLogContainer)
        // Recycled rows still hold the entries of whichever note they showed before, so without
        // this clear the old changes would pile up under the new version.
        changeLogContainerView.removeAllViews()
        changeLog.getChanges().forEach {
            // Passing the container with attachToRoot false gives the entry proper layout params
            // without adding it yet; it is added explicitly further down.
            val viewEntry = layoutInflater.inflate(R.layout.changelog_entry, view.findViewById<LinearLayout>(ViewIds.changeLogContainer), false)

            val badgeSpannable = BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .also { builder -> ChangelogStyler.applyStyle(builder, it.getChangeType(), context) }
                .build().toSpannable()
            viewEntry.findViewById<AppCompatTextView>(ViewIds.changeEntryBadge).text = badgeSpannable

            viewEntry.findViewById<AppCompatTextView>(ViewIds.changeEntryText).text = it.getChangeText()

            view.findViewById<LinearLayout>(ViewIds.changeLogContainer).addView(viewEntry)
        }
    }
}
