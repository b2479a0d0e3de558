// Stand-in for the unserved com.flask.colorpicker library: builds an AlertDialog holding a
// ColorPickerView and hands the selected colour to the positive button's ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder dialog;
    private final ColorPickerView picker;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private boolean alphaSlider = true;

    private ColorPickerDialogBuilder(Context context) {
        dialog = new AlertDialog.Builder(context);
        picker = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // the stand-in lays out every wheel type the same way
        return this;
    }

    /** The stand-in has no slider: false makes all offered colours opaque, true keeps the initial colour's alpha. */
    public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
        alphaSlider = show;
        return this;
    }

    /** Number of hues offered around the wheel. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        dialog.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(d, picker.getSelectedColor(), picker.getAllColors());
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        picker.setColors(initialColor, density, alphaSlider);
        dialog.setView(picker);
        return dialog.create();
    }
}
