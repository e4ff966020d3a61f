// Replaces NiftySlider (com.litao.slider), which no registry here serves: a horizontal slider
// between valueFrom and valueTo; dragging moves the thumb and changes the value.
package com.litao.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The value is clamped into the range on every set, and changing either end of the range clamps it
 * again. A touch maps its x along the track, inset by the thumb radius at both ends, to a value.
 * The track colours and stroke widths are fixed in the constructor, and only the range, value,
 * thumb drawable and touch listener can be set.
 */
public class NiftySlider extends View {

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(NiftySlider slider);

        void onStopTrackingTouch(NiftySlider slider);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value = 0f;
    private float valueFrom = 0f;
    private float valueTo = 1f;
    private Drawable thumbDrawable;
    private OnSliderTouchListener touchListener;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setColor(Color.WHITE);
        activePaint.setStrokeWidth(4 * density);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = clamp(value);
        invalidate();
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        setValue(value);
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        setValue(value);
    }

    public void setThumbCustomDrawable(int drawableResId) {
        thumbDrawable = ContextCompat.getDrawable(getContext(), drawableResId);
        invalidate();
    }

    public void setOnSliderTouchListener(OnSliderTouchListener listener) {
        touchListener = listener;
    }

    private float clamp(float v) {
        float low = Math.min(valueFrom, valueTo);
        float high = Math.max(valueFrom, valueTo);
        return Math.max(low, Math.min(high, v));
    }

    private float thumbRadius() {
        if (thumbDrawable != null && thumbDrawable.getIntrinsicWidth() > 0) {
            return thumbDrawable.getIntrinsicWidth() / 2f;
        }
        return 8 * getResources().getDisplayMetrics().density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float fraction() {
        return valueTo == valueFrom ? 0f : (value - valueFrom) / (valueTo - valueFrom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (thumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        if (thumbDrawable != null) {
            h = Math.max(h, thumbDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float start = trackStart();
        float end = Math.max(start, trackEnd());
        float x = start + (end - start) * fraction();
        canvas.drawLine(start, cy, end, cy, trackPaint);
        canvas.drawLine(start, cy, x, cy, activePaint);
        if (thumbDrawable != null) {
            int hw = thumbDrawable.getIntrinsicWidth() > 0 ? thumbDrawable.getIntrinsicWidth() / 2 : (int) thumbRadius();
            int hh = thumbDrawable.getIntrinsicHeight() > 0 ? thumbDrawable.getIntrinsicHeight() / 2 : (int) thumbRadius();
            thumbDrawable.setBounds((int) x - hw, (int) cy - hh, (int) x + hw, (int) cy + hh);
            thumbDrawable.draw(canvas);
        } else {
            canvas.drawCircle(x, cy, thumbRadius(), activePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (touchListener != null) {
                    touchListener.onStartTrackingTouch(this);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float start = trackStart();
        float end = trackEnd();
        float f = end <= start ? 0f : (x - start) / (end - start);
        setValue(valueFrom + Math.max(0f, Math.min(1f, f)) * (valueTo - valueFrom));
    }
}
