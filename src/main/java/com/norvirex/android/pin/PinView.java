/*
 * Extends an EditText but draws its own face: onMeasure sizes the view for itemCount square boxes
 * of side itemWidth with itemSpacing between them, and onDraw paints each box and the character in
 * it. The text itself stays in the EditText, which accepts numeric input and is capped at
 * itemCount characters by a length filter that setItemCount rebuilds. When passwordHidden is set,
 * each character is drawn as a bullet. When animationEnable is set, each insertion starts a short
 * animator that writes popScale and redraws, so the newest character grows from half size to full
 * size.
 */
package com.norvirex.android.pin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a PIN or a one-time code: one box per digit, itemCount boxes of itemWidth each.
 * The digits can be hidden as dots; a new digit can pop in.
 */
public class PinView extends AppCompatEditText {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int itemCount = 4;
    private int itemWidth;
    /**
     * Gap between boxes, 8 dp; it is fixed at construction, unlike the box width.
     */
    private final int itemSpacing;
    private boolean animationEnable;
    private boolean passwordHidden;
    /**
     * Size factor for the newest character, 1 when no animation is running and moving from 0.5 to
     * 1 while one is.
     */
    private float popScale = 1f;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Boxes are square, so this 48 dp value is both the width of a box and the height
        // onMeasure asks for.
        itemWidth = (int) (48 * density);
        itemSpacing = (int) (8 * density);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1.5f * density);
        boxPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // onDraw never calls the TextView drawing, so the stock text and cursor are not drawn; the
        // background, however, is drawn outside onDraw, so it is cleared here to leave only the
        // boxes.
        setBackground(null);
        // Limits typing to as many characters as there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        // The filter is rebuilt so the length limit follows the new box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        requestLayout();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        requestLayout();
    }

    public boolean isAnimationEnable() {
        return animationEnable;
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    public boolean isPasswordHidden() {
        return passwordHidden;
    }

    public void setPasswordHidden(boolean passwordHidden) {
        this.passwordHidden = passwordHidden;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only insertions animate; deleting a character leaves popScale as it is.
        if (animationEnable && lengthAfter > lengthBefore) {
            android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0.5f, 1f);
            animator.setDuration(150);
            animator.addUpdateListener(a -> {
                popScale = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 4 boxes of 96 px, 16 px spacing and no padding, the width is 4*96 + 3*16 = 432 px.
        int width = itemCount * itemWidth + (itemCount - 1) * itemSpacing + getPaddingLeft() + getPaddingRight();
        int height = itemWidth + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec caps it or fixes it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        float top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            float left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            box.set(left, top, left + itemWidth, top + itemWidth);
            // The box at index text.length() is the next one to be filled and takes the text
            // colour while the view has focus; with 2 digits typed, box 2 is lit, and once every
            // box is full none is.
            boxPaint.setColor(i == text.length() && hasFocus() ? getCurrentTextColor() : Color.GRAY);
            canvas.drawRoundRect(box, itemWidth / 8f, itemWidth / 8f, boxPaint);
            if (i < text.length()) {
                // Only the last typed character uses popScale; all earlier ones are drawn at full
                // size.
                float scale = i == text.length() - 1 ? popScale : 1f;
                textPaint.setTextSize(getTextSize() * scale);
                // Shifting the baseline by half of ascent plus descent puts the middle of the
                // glyphs on the box's centre line.
                float y = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(passwordHidden ? "\u2022" : String.valueOf(text.charAt(i)), box.centerX(), y, textPaint);
            }
        }
    }
}
