/*
 * Shows a full-screen, swipeable gallery of Media items read from the "images", "position" and
 * "isShare" arguments. A share button appears only on photo items and only when isShare is false,
 * and the page-change listener re-checks this on every swipe. Tapping share downloads the current
 * item's bitmap on a background AsyncTask, and shareImage then opens ShareBottomSheetFragment with
 * a caption built from the host ScoreBoardActivity's title and ground name. updateData can add
 * items later through the pager adapter. The back key closes the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.HackyViewPager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Swipe images Fragment
 */
public class SlideshowDialogFragment extends DialogFragment  {
    /**
     * Set from the "images" argument in onCreateView and also handed to ImageSlideAdapter, so both
     * hold the same list.
     */
    public ArrayList<Media> images;
    public HackyViewPager viewPager;
    public ImageSlideAdapter myViewPagerAdapter;
    public int selectedPosition = 0;
    public ImageView imgShare;
    /**
     * When true, the share button stays hidden on every page.
     */
    public boolean isShare = false;

    public static SlideshowDialogFragment newInstance() {
        SlideshowDialogFragment f = new SlideshowDialogFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        // An unspecified orientation lets the activity rotate with the device while the gallery is
        // shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        viewPager = v.findViewById(R.id.viewpager);

        if (getArguments() != null) {
            isShare = getArguments().getBoolean("isShare");
        }
        imgShare = v.findViewById(R.id.img_share);
        // The arguments must include "images" and "position" whenever this view is created.
        images = getArguments().getParcelableArrayList("images");
        selectedPosition = getArguments().getInt("position");

        myViewPagerAdapter = new ImageSlideAdapter(getActivity(), images);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Turns a page around its vertical axis in proportion to its offset; a page half a
                // screen to the right (position 0.5) is turned by -15 degrees.
                page.setRotationY(-30 * position);
            }
        });
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        // The listener is attached first, but an immediate jump can still skip onPageSelected, so
        // the share button for the first item is set a few lines below.
        setCurrentItem(selectedPosition);
        myViewPagerAdapter.notifyDataSetChanged();
        // The size check keeps an empty list from being indexed.
        if (images.size() > 0) {
            if (images.get(selectedPosition).getIsPhoto()!=0 && !isShare) {
                imgShare.setVisibility(View.VISIBLE);
            } else {
                imgShare.setVisibility(View.GONE);
            }
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached here, after onCreateView has found imgShare; items with an
        // empty media URL are ignored.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isEmptyString(images.get(viewPager.getCurrentItem()).getMediaUrl()))
                    new DownloadImage().execute(images.get(viewPager.getCurrentItem()).getMediaUrl());
            }
        });
    }

    /**
     *   viewpager change listener
     */

    public ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // share is offered only for photos and when sharing is not disabled
            if (images.get(position).getIsPhoto()!=0 && !isShare) {
                imgShare.setVisibility(View.VISIBLE);
            } else {
                imgShare.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    public final void setCurrentItem(int position) {
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setting style to fullscreen
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Returns the framework's default dialog unchanged; the full-screen style comes from
        // onCreate.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Set in onResume, when getDialog() has a dialog to attach to; the catch block only
            // logs a failure.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        // Returning true consumes the back key, and returning false lets any other
                        // key go to its normal handler.
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the bitmap off the main thread and keeps it in a field, because doInBackground
     * always returns null.
     */
    public class DownloadImage extends AsyncTask<String, String, String> {

        public Bitmap bitmap;

        @Override
        public String doInBackground(String... strings) {
            String URL = strings[0];

            bitmap = Utils.getBitmapfromUrl(URL);

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // A failed download leaves bitmap null, and then no share sheet appears.
            if (bitmap != null) {
                shareImage(bitmap);

            }
        }
    }

    /**
     * Builds the caption from the title and ground name, which stay empty unless the host is a
     * ScoreBoardActivity. Each of the four present-or-empty combinations picks its own string
     * resource; for example, a title with an empty ground name uses share_match_media_match.
     * Always returns null, and any exception is printed without being thrown.
     */
    public final String shareImage(Bitmap bitmap) {
        try {
            String title = "";
            String groundName = "";
            String shareText = "";
            if (getActivity()!=null && getActivity() instanceof ScoreBoardActivity) {
                title = ((ScoreBoardActivity) getActivity()).title;
                groundName = ((ScoreBoardActivity) getActivity()).groundName;
            }
            if (!title.equalsIgnoreCase("") && !groundName.equalsIgnoreCase("")) {
                shareText = getString(R.string.share_match_media, title, groundName);
            } else if (title.equalsIgnoreCase("") && groundName.equalsIgnoreCase("")) {
                shareText = getString(R.string.share_match_media_no_para);
            } else if (title.equalsIgnoreCase("") && !groundName.equalsIgnoreCase("")) {
                shareText = getString(R.string.share_match_media_ground, groundName);
            } else if (!title.equalsIgnoreCase("") && groundName.equalsIgnoreCase("")) {
                shareText = getString(R.string.share_match_media_match, title);
            }

            ShareBottomSheetFragment bottomSheetDialog = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Media share");
            args.putString("extra_share_content_name", "");
            bottomSheetDialog.setArguments(args);
            // Uses the activity's fragment manager, so the sheet can stay open after this dialog
            // closes.
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), bottomSheetDialog.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void updateData(ArrayList<Media> images) {
        if (myViewPagerAdapter != null) {
            try {
                Logger.d("images " + this.images.size());
                // Only the pager adapter receives the new items; it appends them to the list it shares
                // with this.images. Exceptions here are ignored.
                myViewPagerAdapter.updateData(images);
                myViewPagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // here we check the request code and result to make a call
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new DownloadImage().execute(images.get(viewPager.getCurrentItem()).getMediaUrl());
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be shown after the host's state has been saved
        // without throwing, but the add may then be lost if the activity is recreated.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
