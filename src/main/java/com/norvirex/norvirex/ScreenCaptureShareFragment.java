/*
 * Shows a bottom sheet that previews a captured screen image and shares it, either to WhatsApp or
 * through Utils.shareWithFile. The image path is set by newInstance before the sheet is shown. The
 * title, share text, content type and name, and the share flag are read from the fragment
 * arguments in onCreateView. Both click handlers dismiss the sheet, log an event through
 * FirebaseHelper and pass these values to Utils. The show override adds the fragment with
 * commitAllowingStateLoss, so showing it after the host has saved its state does not throw.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

public class ScreenCaptureShareFragment extends BottomSheetDialogFragment {
    /**
     * Filled from the arguments in onCreateView. They stay null, and isShare stays false, when no
     * arguments bundle was set.
     */
    public String shareType, title, shareText, contetnType, contetnName;
    public boolean isShare;
    @BindView(R.id.layMain)
    LinearLayout layMain;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Set only by newInstance, not read from the arguments. When it is null, no preview image is
     * loaded.
     */
    public String path;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, so the BottomSheetDialog theme
        // applies with the normal dialog style.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.BottomSheetDialog;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_screen_capture_dialog, container, false);
        // Binding runs through ScreenCaptureShareFragment_ViewBinding. It must come before the
        // image load below, because ivImage is null until then.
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

        // The same path is passed both as a string and as a File.
        if (path != null)
            Utils.setImageFromUrl(getActivity(), path, ivImage, true, false, -1, true, new File(path), "", "");

        return view;
    }

    @OnClick(R.id.cardWhatsApp)
    public void onWhatsAppClick() {
        // The sheet closes before the log and the share, so it is already gone when the share is
        // started.
        dismiss();

        // A failure while logging is only printed, so the share below still runs.
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
            firebaseHelper.logEvent("screenshot_whatsapp_share", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fall back to WhatsApp Business when regular WhatsApp is not installed
        String key = "com.whatsapp";
        // If neither app is installed, the key stays com.whatsapp.w4b and is still passed on.
        if (!Utils.appInstalledOrNot("com.whatsapp", getActivity())) {
            key = "com.whatsapp.w4b";
        }

        Utils.startShareOnsocialMedia(getActivity(), path, shareType, title, shareText, isShare, contetnType, contetnType, key);

    }

    @OnClick(R.id.cardMore)
    public void onMoreClick() {
        // The share and the log share one try block. If shareWithFile throws, the event is not
        // logged and the exception is only printed.
        try {
            dismiss();

            Utils.shareWithFile(getActivity(), shareType, path, title, shareText, isShare, contetnType, contetnName);

            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
            firebaseHelper.logEvent("screenshot_more_options", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Get the instance of ScreenCaptureShareFragment
     *
     * @param path path of the captured screen image
     * @return ScreenCaptureShareFragment instance
     */
    public static ScreenCaptureShareFragment newInstance(String path) {
        // The path goes into a field, not the arguments bundle, so it must be given here before
        // show is called.
        ScreenCaptureShareFragment bottomSheetFragment = new ScreenCaptureShareFragment();
        bottomSheetFragment.path = path;
        return bottomSheetFragment;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // The fragment is added without a container, so it appears only as its dialog.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
