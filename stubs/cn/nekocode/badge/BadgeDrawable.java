// Stand-in for the unserved badge library (cn.nekocode.badge): a Drawable
// drawing a rounded badge in one colour with one text, or with two texts where the second part is
// drawn complementary (white field, text in the badge colour); toSpannable() puts it in an ImageSpan.
package cn.nekocode.badge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_ONLY_ONE_TEXT = 2;
    public static final int TYPE_WITH_TWO_TEXT_COMPLEMENTARY = 8;

    private final int type;
    private final String text1;
    private final String text2;
    private final int badgeColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final float padding;
    private final float firstWidth;
    private int alpha = 255;

    private BadgeDrawable(Builder b) {
        type = b.type;
        text1 = b.text1;
        text2 = b.text2;
        badgeColor = b.badgeColor;
        paint.setTextSize(b.textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fm = paint.getFontMetrics();
        padding = b.textSize * 0.4f;
        firstWidth = paint.measureText(text1) + 2 * padding;
        float total = firstWidth;
        if (type == TYPE_WITH_TWO_TEXT_COMPLEMENTARY) {
            total += paint.measureText(text2) + 2 * padding;
        }
        width = (int) Math.ceil(total);
        height = (int) Math.ceil(fm.descent - fm.ascent + padding);
        setBounds(0, 0, width, height);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float corner = r.height() * 0.25f;
        float baseline = r.exactCenterY() - (paint.ascent() + paint.descent()) / 2;

        paint.setStyle(Paint.Style.FILL);
        setPaintColor(badgeColor);
        canvas.drawRoundRect(new RectF(r), corner, corner, paint);

        if (type == TYPE_WITH_TWO_TEXT_COMPLEMENTARY) {
            // second part: white field inside the badge's border, rounded on the right only
            float border = Math.max(1f, r.height() * 0.08f);
            RectF second = new RectF(r.left + firstWidth, r.top + border, r.right - border, r.bottom - border);
            float c = Math.max(0f, corner - border);
            Path path = new Path();
            path.addRoundRect(second, new float[] { 0, 0, c, c, c, c, 0, 0 }, Path.Direction.CW);
            setPaintColor(Color.WHITE);
            canvas.drawPath(path, paint);
            setPaintColor(badgeColor);
            canvas.drawText(text2, second.left + padding, baseline, paint);
        }

        setPaintColor(Color.WHITE);
        canvas.drawText(text1, r.left + padding, baseline, paint);
    }

    private void setPaintColor(int color) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** One placeholder character covered by an ImageSpan of this badge. */
    public SpannableString toSpannable() {
        SpannableString s = new SpannableString(" ");
        s.setSpan(new ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static class Builder {
        private int type = TYPE_ONLY_ONE_TEXT;
        private String text1 = "";
        private String text2 = "";
        private float textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics());
        private int badgeColor = Color.GRAY;

        public Builder type(int type) {
            // This stub accepts only these two types and throws for any other value, whereas the
            // badge library also offers number and plain two-text badges.
            if (type != TYPE_ONLY_ONE_TEXT && type != TYPE_WITH_TWO_TEXT_COMPLEMENTARY) {
                throw new IllegalArgumentException("Unsupported badge type " + type);
            }
            this.type = type;
            return this;
        }

        public Builder text1(String text) {
            text1 = text;
            return this;
        }

        public Builder text2(String text) {
            text2 = text;
            return this;
        }

        public Builder textSize(float px) {
            textSize = px;
            return this;
        }

        public Builder badgeColor(int color) {
            badgeColor = color;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }
}
