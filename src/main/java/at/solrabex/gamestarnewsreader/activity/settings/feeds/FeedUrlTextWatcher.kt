package at.solrabex.gamestarnewsreader.activity.settings.feeds

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import at.solrabex.gamestarnewsreader.R

import com.google.android.material.textfield.TextInputLayout

/**
 * Checks the feed URL as it is typed: an invalid URL shows an error on the input layout, a valid
 * one the check mark. The callback runs after every check.
 */
class FeedUrlTextWatcher(
    private val urlInputLayout: TextInputLayout,
    private val validationCheckMark: AppCompatImageView,
    private val context: Context,
    private val onUrlChecked: () -> Unit
) : TextWatcher {

    /**
     * A null Editable becomes the text "null", which fails the scheme check and shows the error.
     */
    override fun afterTextChanged(text: Editable?) {
        val valid = UrlValidator.isValidUrl(text.toString())
        urlInputLayout.error = if (valid) null else context.getString(R.string.invalid_feed_url)
        // INVISIBLE rather than GONE keeps the mark's space, so the field does not shift as
        // validity changes.
        validationCheckMark.visibility = if (valid) View.VISIBLE else View.INVISIBLE
        // Runs for invalid input too, so the callback can react to both results.
        onUrlChecked()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
