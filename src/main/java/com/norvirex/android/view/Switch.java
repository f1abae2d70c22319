package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.norvirex.R;

import java.io.FileNotFoundException;

/**
 * Switch with custom font support.<br>
 * <p>
 * This will not parse html for formatting text.
 * </p>
 * <p>
 * Font file should be store  in asset directory.
 * </p>
 */
public class Switch extends SwitchCompat
{
    public Switch(Context context) throws FileNotFoundException
    {
        super(context);
        init(context, null, 0);
    }

    public Switch(Context context, AttributeSet attrs) throws FileNotFoundException
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) throws FileNotFoundException
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Method for init.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) throws FileNotFoundException
    {
        // Skipped in the layout editor preview, so the font is applied only at runtime.
        if (isInEditMode())
            return;

        //getting font path from attribute
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Digicorp_Components, defStyle, 0);

        if (a != null)
        {
            // The attribute at index 0 of Digicorp_Components is read as a font path in the asset
            // directory.
            if (a.hasValue(0))
            {
                String fontPath = a.getString(0);
                Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
                // A null typeface is thrown as FileNotFoundException, which escapes the
                // constructor and fails inflation.
                if (tf == null)
                    throw new FileNotFoundException("Font file not found in asset : " + fontPath);
                else
                    setTypeface(tf);
            }

            // The TypedArray is recycled after all reads and is not touched afterwards.
            a.recycle();
        }
    }
}
