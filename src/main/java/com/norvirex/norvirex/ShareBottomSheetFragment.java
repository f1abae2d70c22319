/*
 * Shares a Bitmap, given through newInstance, together with text and metadata from the fragment
 * arguments. As soon as onCreateView has read the arguments, it calls onMoreClick. That dismisses
 * the sheet and starts Utils.startShare. The WhatsApp, Facebook, Instagram and Twitter card
 * handlers each dismiss the sheet, log an event named after the app, and call
 * Utils.startShareOnsocialMedia with that app's package name. show adds the fragment with
 * commitAllowingStateLoss, like the screen capture sheet.
 */
package com.norvirex.norvirex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ShareBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set only by newInstance. It is passed unchanged to every Utils share call.
     */
    public Bitmap shareBitmap;
    /**
     * Read from the arguments in onCreateView. They stay null, and isShare stays false, if there
     * is no bundle.
     */
    public String shareType, title, shareText, contetnType, contetnName;
    public boolean isShare;
    @BindView(R.id.layMain)
    LinearLayout layMain;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No setStyle call is made here, so the default bottom sheet style is used.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_bottom_sheet_dialog, container, false);
        // Binding must come before the onMoreClick call below, because that method hides
        // progressBar, which is null until binding.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            //bundle must contain all info required for share
            title = bundle.getString("dialog_title");
            shareText = bundle.getString("extra_share_text");
            contetnType = bundle.getString("extra_share_content_type");
            shareType = bundle.getString("extra_share_type");
            contetnName = bundle.getString("extra_share_content_name");
            isShare = bundle.getBoolean("extra_is_share");
        }
        // Go straight to the system share sheet
        onMoreClick();

        // The view is still returned, even though onMoreClick has already asked for the sheet to
        // be dismissed.
        return view;
    }

    @OnClick(R.id.cardWhatsApp)
    public void onWhatsAppClick() {
        dismiss();
        // A logging failure is only printed, so the WhatsApp share below still runs.
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
            firebaseHelper.logEvent("Share_WhatsApp", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fall back to WhatsApp Business when regular WhatsApp is not installed
        String key = "com.whatsapp";
        if (!Utils.appInstalledOrNot("com.whatsapp", getActivity())) {
            key = "com.whatsapp.w4b";
        }

        Utils.startShareOnsocialMedia(getActivity(), shareBitmap, shareType, title, shareText, isShare, contetnType, contetnType, key);
    }

    @OnClick(R.id.cardFacebook)
    public void onFacebookClick() {
        dismiss();
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
            firebaseHelper.logEvent("Share_Facebook", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The last argument, com.facebook.katana, is the package the share is sent to. Instagram
        // and Twitter follow the same pattern below.
        Utils.startShareOnsocialMedia(getActivity(), shareBitmap, shareType, title, shareText, isShare, contetnType, contetnName, "com.facebook.katana");
    }

    @OnClick(R.id.cardInstagram)
    public void onInstagramClick() {
        dismiss();
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
            firebaseHelper.logEvent("Share_Instagram", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Utils.startShareOnsocialMedia(getActivity(), shareBitmap, shareType, title, shareText, isShare, contetnType, contetnName, "com.instagram.android");
    }

    @OnClick(R.id.cardTwitter)
    public void onTwitterClick() {
        dismiss();
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
            firebaseHelper.logEvent("Share_Twitter", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the WhatsApp handler, the three app handlers pass contetnName as the second
        // content value.
        Utils.startShareOnsocialMedia(getActivity(), shareBitmap, shareType, title, shareText, isShare, contetnType, contetnName, "com.twitter.android");
    }


    @OnClick(R.id.cardMore)
    public void onMoreClick() {
        try {
            // Dismiss runs first. progressBar is hidden only after startShare returns, so if
            // startShare throws, the bar keeps its state and the exception is only printed.
            dismiss();

            Utils.startShare(getActivity(), shareBitmap, shareType, title, shareText, isShare, contetnType, contetnName);
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Get the instance of BottomSheetFragment
     *
     * @param bitmap set share bitmap
     * @return ShareBottomSheetFragment instance
     */
    public static ShareBottomSheetFragment newInstance(Bitmap bitmap) {
        // The bitmap is kept in a field, not in the arguments, and must be set here before show.
        ShareBottomSheetFragment bottomSheetFragment = new ShareBottomSheetFragment();
        bottomSheetFragment.shareBitmap = bitmap;
        return bottomSheetFragment;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Adding without a container and committing with state loss allowed lets show run after
        // the host has saved its state without throwing.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
