// Stand-in for the Castled Android SDK (io.castled.android.notifications.inapp.views.InAppBaseViewLayout):
// the base of the in-app message layouts: each names its parts and fills them from a campaign.
package io.castled.android.notifications.inapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import io.castled.android.notifications.store.models.Campaign;

public abstract class InAppBaseViewLayout extends FrameLayout {
    public InAppBaseViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View getViewContainer();

    public abstract TextView getHeaderView();

    public abstract TextView getMessageView();

    public abstract ImageView getImageView();

    public abstract View getButtonViewContainer();

    public abstract TextView getPrimaryButton();

    public abstract TextView getSecondaryButton();

    public abstract ImageButton getCloseButton();

    public abstract void updateViewParams(Campaign inAppMessage);
}
