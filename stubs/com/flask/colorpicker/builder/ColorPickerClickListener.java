// Stand-in for the unserved com.flask.colorpicker library: callback of the colour picker dialog's
// positive button with the selected colour and all offered colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
