// Stand-in for AppCompat's DrawerArrowDrawable: three bars that fold into a back arrow as the
// progress goes from 0 to 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        // Reads only colorControlNormal and fixes the size at 24 dp, where AppCompat reads its
        // drawerArrowStyle attributes.
        TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        paint.setStyle(Paint.Style.STROKE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the progress, 0 (three bars) to 1 (arrow). */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float half = bounds.width() * 0.375F;
        float gap = bounds.height() * 0.25F;
        float head = half * 0.8F;
        float p = progress;
        paint.setStrokeWidth(bounds.height() / 12F);
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        for (int side = -1; side <= 1; side += 2) {
            // The outer bars keep their left end on the arrow tip's line and swing in to form its head.
            float startY = cy + side * gap * (1 - p);
            float endX = cx + half + (head - 2 * half) * p;
            float endY = cy + side * (gap + (head - gap) * p);
            canvas.drawLine(cx - half, startY, endX, endY, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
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
}
