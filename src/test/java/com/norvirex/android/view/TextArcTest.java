/*
 * Both tests set a TextArc as an activity's content and idle the main looper so it is laid out
 * before anything changes. They idle again after the change so any relayout or redraw it requested
 * has run.
 */
package com.norvirex.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An arc of text on screen takes a new colour and size when they are set. */
@RunWith(RobolectricTestRunner.class)
public class TextArcTest {

    @Test
    public void colourAndSizeSetOnAShownArcAreDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextArc arc = new TextArc(activity);
        arc.setText("Unlocked on 04 May");
        activity.setContentView(arc);
        shadowOf(Looper.getMainLooper()).idle();

        arc.setTextColor(Color.RED);
        arc.setTextSize(48);
        shadowOf(Looper.getMainLooper()).idle();
        Paint[] drawn = new Paint[1];
        // This Canvas subclass only records the Paint handed to drawTextOnPath, which gives the
        // colour and size actually used to draw the text.
        arc.draw(new Canvas() {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                drawn[0] = paint;
            }
        });
        assertEquals(Color.RED, drawn[0].getColor());
        assertEquals(48f, drawn[0].getTextSize(), 0f);
    }

    /** A larger radius set on a shown arc grows the view with it, so the text is not clipped. */
    @Test
    public void aLargerRadiusSetOnAShownArcGrowsTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextArc arc = new TextArc(activity);
        arc.setText("Unlocked on 04 May");
        activity.setContentView(arc);
        shadowOf(Looper.getMainLooper()).idle();
        int width = arc.getWidth();

        // Grows the radius by 40 pixels from whatever the arc currently has.
        arc.setRadius(arc.getRadius() + 40);
        shadowOf(Looper.getMainLooper()).idle();
        // The radius counts on both sides of the arc, so 40 more radius means 80 more width; for
        // example, a width of 300 must become 380.
        assertEquals(width + 80, arc.getWidth());
    }
}
