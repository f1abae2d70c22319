/*
 * A PopupWindow holding a row of six icons, which is also set as the touch listener of the view it
 * serves. The first event that reaches onTouch opens the popup just above that view. Every event
 * is then turned from screen coordinates into an icon index: down and move enlarge the icon under
 * the finger through highlight(), up picks it through select(), and cancel picks none. select()
 * resets every icon, dismisses the popup, and then calls the position listener with the index
 * (including -1) and the type listener with the matching name from TYPES.
 */
package com.norvirex.android.reaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norvirex.android.R;

import kotlin.jvm.functions.Function1;

/**
 * The row of reactions that opens over a like button on a long press. It is the button's
 * touch listener: the finger slides over the reactions and lifting it picks the one under it
 * (lifting elsewhere picks none). The listener gets the reaction's position (-1 for none) or
 * its type.
 */
public class ReactionPopup extends PopupWindow implements View.OnTouchListener {

    public interface ReactionSelectedListener {
        void selected(String reactionType);
    }

    /**
     * Kept in the same order as ICONS and as the row's children, so one index serves all three.
     */
    private static final String[] TYPES = {"like", "love", "respect", "wellplay", "wow", "sad"};
    private static final int[] ICONS = {R.drawable.like_reaction_small, R.drawable.love_reaction_small,
            R.drawable.respect_reaction_small, R.drawable.wellplayed_reaction_small, R.drawable.wow_reaction_small,
            R.drawable.sad_reaction_small};

    private final LinearLayout row;
    private final int iconSize;
    private Function1<? super Integer, ?> positionListener;
    private ReactionSelectedListener typeListener;
    /**
     * Index of the icon currently enlarged, or -1 for none.
     */
    private int hovered = -1;

    public ReactionPopup(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        iconSize = (int) (40 * density);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (6 * density);
        row.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(iconSize);
        row.setBackground(background);
        for (int icon : ICONS) {
            ImageView image = new ImageView(context);
            image.setImageResource(icon);
            row.addView(image, new LinearLayout.LayoutParams(iconSize, iconSize));
        }
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
    }

    public void setReactionSelectedListener(Function1<? super Integer, ?> listener) {
        this.positionListener = listener;
    }

    public void setReactionSelectedListener(ReactionSelectedListener listener) {
        this.typeListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isShowing()) {
            // The row has not been laid out before the first showing, so it is measured here to
            // get the height used in the offset below.
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // A dropdown sits below its anchor, so moving it up by the anchor's height plus the
            // row's height puts the row's bottom edge at the anchor's top.
            showAsDropDown(v, 0, -v.getHeight() - row.getMeasuredHeight(), Gravity.START);
        }
        int[] location = new int[2];
        row.getLocationOnScreen(location);
        // Raw coordinates are screen coordinates; subtracting the row's screen position and its
        // left padding makes x = 0 the left edge of the first icon.
        float x = event.getRawX() - location[0] - row.getPaddingLeft();
        float y = event.getRawY() - location[1];
        // With 40 dp icons at density 2 (80 px each), x = 170 gives index 2, the third icon.
        int index = (int) (x / iconSize);
        // x below 0 counts as outside even though the int cast would turn values between -80 and 0
        // into index 0; one icon height of slack above and below the row still counts as inside.
        boolean inside = x >= 0 && index < ICONS.length && y >= -iconSize && y <= row.getHeight() + iconSize;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                highlight(inside ? index : -1);
                // Returning true from a touch listener keeps the anchor view's own onTouchEvent
                // from running, for this event and for every other case below.
                return true;
            case MotionEvent.ACTION_UP:
                select(inside ? index : -1);
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(-1);
                return true;
            default:
                return true;
        }
    }

    private void highlight(int index) {
        // Moves arrive many times per icon, so an unchanged index returns here and running
        // animations are not restarted.
        if (index == hovered) {
            return;
        }
        hovered = index;
        for (int i = 0; i < row.getChildCount(); i++) {
            float scale = i == index ? 1.4f : 1f;
            // Only the hovered icon grows to 1.4; the others go back to 1, so sliding from icon 1
            // to icon 2 shrinks 1 while 2 grows.
            row.getChildAt(i).animate().scaleX(scale).scaleY(scale).setDuration(100).start();
        }
    }

    private void select(int index) {
        // Reset so the first highlight of the next gesture is never skipped as a repeat.
        hovered = -1;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // A running scale animation is cancelled before the scale is set, otherwise it would
            // keep changing the scale afterwards.
            child.animate().cancel();
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        dismiss();
        if (positionListener != null) {
            positionListener.invoke(index);
        }
        // The type listener is skipped for -1, which has no entry in TYPES.
        if (typeListener != null && index >= 0) {
            typeListener.selected(TYPES[index]);
        }
    }
}
