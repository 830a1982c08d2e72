/*
 * Measures a dot row just wide enough for mCount dots and draws it centred, colouring the dot at
 * mCurrent with R.color.brown and the others with R.color.grey13.
 */
package com.lorverex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorverex.R;

/**
 * A row of dots under a pager, one per page, the current one in the accent colour.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
    }

    public void setIndicatorCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    /**
     * A position outside 0 to count - 1 matches no dot, so all dots are drawn grey.
     */
    public void setCurrentIndicator(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 5 dots at density 2 (radius 6, spacing 16): 5 * 12 + 4 * 16 = 124 px plus padding;
        // with 0 dots only the padding is left.
        int width = (int) Math.ceil(mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing;
        // Centres the row in the whole view width and starts at the first dot's centre, one radius
        // in from the row's left edge.
        float x = (getWidth() - rowWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(getResources().getColor(i == mCurrent ? R.color.brown : R.color.grey13));
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
