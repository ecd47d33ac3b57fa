/*
 * Draws its children into an offscreen layer, then draws the mask drawable stretched to the view's
 * size over them with DST_IN. Child pixels are kept only in proportion to the mask's alpha.
 * Without a mask it draws normally.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children show only where its mask drawable is opaque.
 */
public class DIWA_MaskableFrameLayout extends FrameLayout {
    /**
     * DST_IN keeps the destination, the children, multiplied by the source mask's alpha.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;

    public DIWA_MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Sets the drawable (by resource id) whose opaque parts let the children show through.
     */
    public void setMask(int drawableId) {
        mask = getContext().getDrawable(drawableId);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The outer layer confines the mask to the children's pixels, so what lies behind the view
        // is not cut away too.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The mask gets its own layer, which is combined with maskPaint's DST_IN when it is
        // restored.
        int maskLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(layer);
    }
}
