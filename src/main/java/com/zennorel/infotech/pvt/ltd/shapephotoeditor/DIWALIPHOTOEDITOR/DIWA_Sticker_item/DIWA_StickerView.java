/*
 * Holds an ordered list of stickers, each positioned by its own matrix, and draws them in list
 * order so later ones sit on top. Adding or replacing a sticker makes it current and notifies the
 * listener. Stickers added before the view has a size wait in unplaced and are centred in
 * onSizeChanged. A touch down picks the top-most sticker under the finger and a move drags it,
 * optionally keeping its centre inside the view. While locked, no frame is drawn and touches pass
 * through.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Sticker_item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerDrawable;
import unnamed.StickerViewListener;

/**
 * Draws its stickers over the background, keeps the current one (framed while unlocked), selects and moves
 * a sticker by touch and tells its listener.
 */
public class DIWA_StickerView extends View {
    public final List<StickerDrawable> stickers = new ArrayList<>();
    /**
     * Stickers added while the view had no width yet, waiting for onSizeChanged to give them their
     * first position.
     */
    public final List<StickerDrawable> unplaced = new ArrayList<>();
    public StickerDrawable currentSticker;
    public StickerViewListener stickerListener;
    public boolean locked;
    public boolean constrained;
    public float lastX;
    public float lastY;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DIWA_StickerView(Context context) {
        this(context, null);
    }

    public DIWA_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setStickerListener(StickerViewListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    public StickerDrawable getCurrentSticker() {
        return currentSticker;
    }

    public void addSticker(StickerDrawable sticker) {
        // Renders the drawable once at the sticker's own size so the listener receives a bitmap of
        // it.
        Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.getDrawable().setBounds(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getDrawable().draw(new Canvas(bitmap));
        addSticker(sticker, bitmap);
    }

    public void addSticker(StickerDrawable sticker, Bitmap bitmap) {
        // Before layout the width is 0, and place would compute a scale of 0, so placement is
        // deferred.
        if (getWidth() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        // Appending puts the new sticker on top, both for drawing and for hit testing.
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker, bitmap);
        }
    }

    /** Puts the sticker in the place of the current one, at the same size on screen. */
    public void addSticker(StickerDrawable sticker, Bitmap bitmap, int index) {
        StickerDrawable old = currentSticker;
        if (old == null) {
            addSticker(sticker, bitmap);
            return;
        }
        // Copying the old matrix and pre-scaling by the size ratio makes the new sticker cover the
        // same screen area: an old 200x100 sticker replaced by a 400x400 one gets preScale(0.5,
        // 0.25).
        sticker.getMatrix().set(old.getMatrix());
        sticker.getMatrix().preScale((float) old.getWidth() / sticker.getWidth(), (float) old.getHeight() / sticker.getHeight());
        // A replaced sticker still waiting for placement hands that wait to the new one.
        if (unplaced.remove(old)) {
            unplaced.add(sticker);
        }
        // Replacing at the same index keeps the old sticker's stacking order; index itself is only
        // passed on to the listener.
        stickers.set(stickers.indexOf(old), sticker);
        currentSticker = sticker;
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickerReplaced(old, sticker, bitmap, index);
        }
    }

    public void place(StickerDrawable sticker) {
        // Scales the sticker to fit half the view each way but never enlarges it: a 600x200
        // sticker in a 1000x800 view gets min(1, 0.833, 2) = 0.833.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        // Centres the scaled sticker; in that example it moves by (250, 316.7).
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only deferred stickers are placed here; stickers already shown keep their matrices when
        // the size changes.
        for (StickerDrawable sticker : unplaced) {
            place(sticker);
        }
        unplaced.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerDrawable sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            // The corners of the sticker's own rectangle, mapped through its matrix, so the frame
            // follows its scale and position.
            float[] corners = {0, 0, currentSticker.getWidth(), 0, currentSticker.getWidth(), currentSticker.getHeight(), 0, currentSticker.getHeight()};
            currentSticker.getMatrix().mapPoints(corners);
            Path path = new Path();
            path.moveTo(corners[0], corners[1]);
            for (int i = 2; i < corners.length; i += 2) {
                path.lineTo(corners[i], corners[i + 1]);
            }
            path.close();
            canvas.drawPath(path, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                // Searching from the end finds the sticker drawn on top first.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                invalidate();
                // A miss clears the selection and its frame and declines the gesture, so no move
                // events follow.
                if (currentSticker == null) {
                    return false;
                }
                lastX = x;
                lastY = y;
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(currentSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Moves by the finger's change since the last event, not since the down point.
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        constrain(currentSticker);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /** Keeps the sticker's centre inside the view. */
    public void constrain(StickerDrawable sticker) {
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.getMatrix().mapPoints(center);
        // Clamps the mapped centre to the view and shifts by the difference: a centre at (-30, 50)
        // in a 400-wide view moves by dx = 30, dy = 0.
        float dx = Math.max(0, Math.min(getWidth(), center[0])) - center[0];
        float dy = Math.max(0, Math.min(getHeight(), center[1])) - center[1];
        sticker.getMatrix().postTranslate(dx, dy);
    }
}
