// Stand-in for the unserved com.flask.colorpicker library: a view showing `density` colour swatches
// with evenly spaced HSV hues on a ring, and the initial colour in the middle; a tap selects a swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /** Wheel styles; the stand-in draws both the same way. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    // colors[0] is the initial colour (centre), colors[1..] are the hues on the ring
    private int[] colors = { Color.WHITE };
    private float[] xs = new float[1];
    private float[] ys = new float[1];
    private float[] radii = new float[1];
    private int selected = 0;

    public ColorPickerView(Context context) {
        super(context);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Builds the swatches: the initial colour plus `density` hues with its saturation and value. */
    public void setColors(int initialColor, int density, boolean keepAlpha) {
        int count = Math.max(1, density);
        int alpha = keepAlpha ? Color.alpha(initialColor) : 0xFF;
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        // a grey or dark start colour would make every hue look alike
        float saturation = Math.max(hsv[1], 0.5f);
        float value = Math.max(hsv[2], 0.5f);
        colors = new int[count + 1];
        colors[0] = (initialColor & 0x00FFFFFF) | (alpha << 24);
        for (int i = 0; i < count; i++) {
            // Every ring swatch here shares one saturation and value and differs only in hue,
            // whereas the library's wheel also varies saturation from the centre outwards.
            colors[i + 1] = Color.HSVToColor(alpha, new float[] { 360f * i / count, saturation, value });
        }
        xs = new float[colors.length];
        ys = new float[colors.length];
        radii = new float[colors.length];
        selected = 0;
        layoutSwatches(getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    public int getSelectedColor() {
        return colors[selected];
    }

    public Integer[] getAllColors() {
        Integer[] all = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            all[i] = colors[i];
        }
        return all;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int fallback = (int) (240 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthSpec);
        int size = resolveSize(width, heightSpec);
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutSwatches(w, h);
    }

    private void layoutSwatches(int w, int h) {
        float cx = w / 2f;
        float cy = h / 2f;
        float outer = Math.min(w, h) / 2f;
        int ring = colors.length - 1;
        float sin = (float) Math.sin(Math.PI / Math.max(ring, 2));
        float r = outer * sin / (1 + sin) * 0.9f;
        float ringRadius = outer - r;
        for (int i = 0; i < ring; i++) {
            double angle = 2 * Math.PI * i / ring - Math.PI / 2;
            xs[i + 1] = cx + (float) (ringRadius * Math.cos(angle));
            ys[i + 1] = cy + (float) (ringRadius * Math.sin(angle));
            radii[i + 1] = r;
        }
        xs[0] = cx;
        ys[0] = cy;
        radii[0] = Math.min(r * 1.5f, ringRadius - r * 1.2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < colors.length; i++) {
            fill.setColor(colors[i]);
            canvas.drawCircle(xs[i], ys[i], radii[i], fill);
        }
        outline.setColor(Color.DKGRAY);
        canvas.drawCircle(xs[selected], ys[selected], radii[selected], outline);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < colors.length; i++) {
                float dx = event.getX() - xs[i];
                float dy = event.getY() - ys[i];
                if (dx * dx + dy * dy <= radii[i] * radii[i]) {
                    selected = i;
                    invalidate();
                    performClick();
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
