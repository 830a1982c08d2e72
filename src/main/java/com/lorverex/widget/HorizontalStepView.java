/*
 * Draws a progress row from a list of step labels. The width is split into one equal cell per
 * label, a marker is centred at the top of each cell with its label below, and lines join
 * neighbouring markers. currentStep, counted from 1, picks for each step the reached, current or
 * unreached drawable and text colour, and for each line the reached or unreached colour. Each
 * setter stores its value and redraws; setStepText and setVerticalSpace also ask for a new layout.
 */
package com.lorverex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of steps: a marker per step joined by lines, with the step text under each marker. Steps
 * before the current one are reached, the current one is drawn with its own marker and text
 * colour, and the rest are unreached. Steps are counted from 1.
 */
public class HorizontalStepView extends View {

    /**
     * Never null: setStepText swaps null for an empty list, and an empty list draws nothing.
     */
    private List<String> stepText = new ArrayList<>();
    /**
     * A value below 1 leaves every step unreached; a value above the step count marks every step
     * reached and none current.
     */
    private int currentStep = 1;

    private Drawable reachedDrawable;
    private Drawable currentDrawable;
    private Drawable unreachedDrawable;
    private int reachedTextColor = Color.BLACK;
    private int currentTextColor = Color.BLACK;
    private int unreachedTextColor = Color.GRAY;
    private int reachedLineColor = Color.BLACK;
    private int unreachedLineColor = Color.GRAY;
    private int drawableMargin;
    private int verticalSpace;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Side of the square each marker drawable is fitted to: 12 dp, e.g. 36 px at density 3.
     */
    private final int markerSize;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        markerSize = (int) (12 * density);
        linePaint.setStrokeWidth(2 * density);
        // The text size uses scaledDensity so it follows the user's font scale; centred alignment
        // lets drawText take the cell centre as x.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepText(List<String> stepText) {
        this.stepText = stepText == null ? new ArrayList<>() : stepText;
        requestLayout();
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public void setReachedDrawable(Drawable reachedDrawable) {
        this.reachedDrawable = reachedDrawable;
        invalidate();
    }

    public void setCurrentDrawable(Drawable currentDrawable) {
        this.currentDrawable = currentDrawable;
        invalidate();
    }

    public void setUnreachedDrawable(Drawable unreachedDrawable) {
        this.unreachedDrawable = unreachedDrawable;
        invalidate();
    }

    public void setReachedTextColor(int reachedTextColor) {
        this.reachedTextColor = reachedTextColor;
        invalidate();
    }

    public void setCurrentTextColor(int currentTextColor) {
        this.currentTextColor = currentTextColor;
        invalidate();
    }

    public void setUnreachedTextColor(int unreachedTextColor) {
        this.unreachedTextColor = unreachedTextColor;
        invalidate();
    }

    public void setReachedLineColor(int reachedLineColor) {
        this.reachedLineColor = reachedLineColor;
        invalidate();
    }

    public void setUnreachedLineColor(int unreachedLineColor) {
        this.unreachedLineColor = unreachedLineColor;
        invalidate();
    }

    public void setDrawableMargin(int drawableMargin) {
        this.drawableMargin = drawableMargin;
        invalidate();
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is marker plus verticalSpace plus one text line plus padding, e.g. 36 + 24 + 42 +
        // 0 = 102 px; the width simply takes what the parent offers.
        int height = getPaddingTop() + markerSize + verticalSpace + (int) Math.ceil(fm.descent - fm.ascent) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = stepText.size();
        if (count == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // E.g. 300 px of content and 3 steps give cells of 100 px, with centres at 50, 150 and 250
        // from the left padding.
        float cell = width / (float) count;
        float centerY = getPaddingTop() + markerSize / 2f;
        float half = markerSize / 2f;

        // Lines run between neighbouring markers, leaving drawableMargin free on each side.
        for (int i = 0; i < count - 1; i++) {
            // With the cells above, a 36 px marker and a margin of 6, the first line runs from 50
            // + 18 + 6 = 74 to 150 - 18 - 6 = 126.
            float startX = getPaddingLeft() + cell * i + cell / 2 + half + drawableMargin;
            float endX = getPaddingLeft() + cell * (i + 1) + cell / 2 - half - drawableMargin;
            // Line i joins steps i + 1 and i + 2, and counts as reached when its left step is;
            // with currentStep 2 the first line is reached and the second is not.
            linePaint.setColor(i + 1 < currentStep ? reachedLineColor : unreachedLineColor);
            canvas.drawLine(startX, centerY, endX, centerY, linePaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting it puts the baseline far enough down that the tallest
        // glyphs start right under verticalSpace.
        float textBaseline = getPaddingTop() + markerSize + verticalSpace - fm.ascent;
        for (int i = 0; i < count; i++) {
            int step = i + 1;
            float centerX = getPaddingLeft() + cell * i + cell / 2;
            Drawable marker;
            int textColor;
            if (step < currentStep) {
                marker = reachedDrawable;
                textColor = reachedTextColor;
            } else if (step == currentStep) {
                marker = currentDrawable;
                textColor = currentTextColor;
            } else {
                marker = unreachedDrawable;
                textColor = unreachedTextColor;
            }
            // A missing drawable skips only the marker; the label is still drawn.
            if (marker != null) {
                marker.setBounds((int) (centerX - half), (int) (centerY - half), (int) (centerX + half), (int) (centerY + half));
                marker.draw(canvas);
            }
            textPaint.setColor(textColor);
            canvas.drawText(stepText.get(i), centerX, textBaseline, textPaint);
        }
    }
}
