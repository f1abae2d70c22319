/*
 * Draws up to three concentric circles: an optional fill, the picture through a BitmapShader, and
 * an optional border stroke. setup computes a square centred in the padded area, the border and
 * picture radii, and a shader matrix that scales the bitmap to cover the inner circle and crops
 * the overflow. setup runs again on size changes, new images and border width changes. The bitmap
 * comes straight from a BitmapDrawable, or other drawables are rendered into a new one. onDraw
 * does not call super, so the circles drawn from setup's fields are all the view shows.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * ImageView that shows its picture cropped to a circle, on an optional fill colour and inside
 * an optional border.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * The picture's square: the border square inset by the border width on each side.
     */
    private final RectF mDrawableRect = new RectF();
    /**
     * Largest square centred in the padded area.
     */
    private final RectF mBorderRect = new RectF();
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * Carries the picture as a shader; the colour filter is applied here.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCircleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mBorderColor = Color.BLACK;
    /**
     * At 0 the border is not drawn.
     */
    private int mBorderWidth = 0;
    private int mCircleBackgroundColor = Color.TRANSPARENT;
    /**
     * Picture being shown; null when there is no drawable or it could not be rendered.
     */
    private Bitmap mBitmap;
    private ColorFilter mColorFilter;

    /** The radius of the circle the picture is drawn in, in pixels. */
    public float mDrawableRadius;
    /**
     * Radius of the border stroke's centre line: half the square minus half the stroke, so the
     * stroke stays inside the square.
     */
    private float mBorderRadius;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Builds the bitmap on first draw when a drawable is present but none was made yet.
        if (mBitmap == null && getDrawable() != null) {
            mBitmap = getBitmapFromDrawable(getDrawable());
            setup();
        }
        // The fill is skipped for a transparent colour, which is the default.
        if (mCircleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mCircleBackgroundPaint);
        }
        if (mBitmap != null) {
            canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mBitmapPaint);
        }
        if (mBorderWidth > 0) {
            canvas.drawCircle(mBorderRect.centerX(), mBorderRect.centerY(), mBorderRadius, mBorderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setup depends on the view's size, so it is redone whenever the size changes.
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable is converted again and the shader rebuilt, so the old bitmap is no
        // longer drawn.
        mBitmap = getBitmapFromDrawable(drawable);
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        setup();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (mBitmapPaint == null) {
            // Called while the ImageView is being constructed, before this class is set up.
            super.setColorFilter(cf);
            return;
        }
        // The same filter again does nothing and avoids a redraw.
        if (cf == mColorFilter) {
            return;
        }
        mColorFilter = cf;
        mBitmapPaint.setColorFilter(cf);
        invalidate();
    }

    @Override
    public ColorFilter getColorFilter() {
        // Returns the filter kept here, which is applied through the bitmap paint.
        return mColorFilter;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        mBorderColor = borderColor;
        // Only the paint changes; the geometry does not depend on the colour.
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderColorResource(@ColorRes int borderColorRes) {
        setBorderColor(ContextCompat.getColor(getContext(), borderColorRes));
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        // Width changes the radii and the inset, so the whole geometry is recomputed.
        setup();
    }

    public int getCircleBackgroundColor() {
        return mCircleBackgroundColor;
    }

    public void setCircleBackgroundColor(@ColorInt int circleBackgroundColor) {
        mCircleBackgroundColor = circleBackgroundColor;
        // Only the paint changes, then a redraw.
        mCircleBackgroundPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    /** The colour the circle is filled with behind the picture. */
    public void setFillColorResource(@ColorRes int fillColorRes) {
        setCircleBackgroundColor(ContextCompat.getColor(getContext(), fillColorRes));
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // A ColorDrawable has no intrinsic size, so a 2 by 2 bitmap of its colour is enough
            // once the shader stretches it. Other drawables that report no size (-1) get at least
            // 1 pixel.
            int width = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicWidth(), 1);
            int height = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void setup() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing to compute before layout; onSizeChanged runs setup again then.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: a 200 by 100 padded area gives a 100 px square that starts 50 px in from the
        // left padding.
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        mBorderRect.set(left, top, left + size, top + size);
        // Example: size 100 with border 4 puts the stroke's centre 48 px from the middle, so the
        // stroke spans 46 to 50.
        mBorderRadius = (size - mBorderWidth) / 2f;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
        mDrawableRect.set(mBorderRect);
        // Insetting by the full border width keeps the picture inside the stroke: 100 with border
        // 4 leaves a 92 px square and a radius of 46.
        mDrawableRect.inset(mBorderWidth, mBorderWidth);
        mDrawableRadius = Math.min(mDrawableRect.height() / 2f, mDrawableRect.width() / 2f);
        if (mBitmap != null) {
            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The larger ratio makes the bitmap cover the whole square, and the overflow is
            // cropped. A 400 by 200 bitmap in a 92 px square is scaled by 0.46 to 184 by 92, then
            // shifted left by 46 to centre it.
            float scale = Math.max(mDrawableRect.width() / mBitmap.getWidth(), mDrawableRect.height() / mBitmap.getHeight());
            float dx = (mDrawableRect.width() - mBitmap.getWidth() * scale) / 2f;
            float dy = (mDrawableRect.height() - mBitmap.getHeight() * scale) / 2f;
            mShaderMatrix.setScale(scale, scale);
            // The shader works in view coordinates, so the shift also moves the bitmap to the
            // square's top-left corner.
            mShaderMatrix.postTranslate(dx + mDrawableRect.left, dy + mDrawableRect.top);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
        }
        invalidate();
    }
}
