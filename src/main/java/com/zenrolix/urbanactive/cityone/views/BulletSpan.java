package com.zenrolix.urbanactive.cityone.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A filled round bullet of the given radius and colour in front of the first line of a paragraph,
 * with gapWidth pixels between the bullet and the text. Sizes are in pixels.
 */
public class BulletSpan implements LeadingMarginSpan {

    private final int gapWidth;
    private final int color;
    private final int bulletRadius;

    public BulletSpan(int gapWidth, int color, int bulletRadius) {
        this.gapWidth = gapWidth;
        this.color = color;
        this.bulletRadius = bulletRadius;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 2 * bulletRadius + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the line where the span starts gets the bullet.
        if (((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        Paint.Style oldStyle = paint.getStyle();
        int oldColor = paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        float cy = (top + bottom) / 2f;
        float cx = x + dir * bulletRadius;
        canvas.drawCircle(cx, cy, bulletRadius, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
