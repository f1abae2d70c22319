/*
 * Draws its text turned a quarter turn counterclockwise, reading bottom to top. onMeasure swaps
 * the measured width and height into _width and _height, which onDraw needs, so measuring must
 * come first.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.io.FileNotFoundException;

public class VerticalTextView extends TextView {

  public VerticalTextView(Context context) throws FileNotFoundException {
    super(context);
  }

  public VerticalTextView(Context context, AttributeSet attrs) throws FileNotFoundException {
    super(context, attrs);
  }

  public VerticalTextView(Context context, AttributeSet attrs, int defStyle) throws FileNotFoundException {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // swap measured dimensions so the view takes the rotated size
    _height = getMeasuredWidth();
    setMeasuredDimension(_width = getMeasuredHeight(), _height);
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.save();

    // Moving the origin to the bottom-right corner and then rotating -90 degrees makes canvas x
    // run up the view and canvas y run right.
    canvas.translate(_width, _height);
    canvas.rotate(-90);

    final Paint textPaint = getPaint();
    textPaint.setColor(getTextColors().getDefaultColor());
    final String text = text();
    textPaint.getTextBounds(text, 0, text.length(), _bounds);
    // A baseline of (textHeight − _width)/2 centres the glyphs across the view: with _width 40 and
    // text height 20 it is −10, so they span screen x 10 to 30.
    canvas.drawText(text, getCompoundPaddingLeft(), (_bounds.height() - _width) / 2, textPaint);
    canvas.restore();
  }
  private int _height;

  private int _width;

  private String text() {
    return super.getText().toString();
  }
  private final Rect _bounds = new Rect();

}
