/*
 * Shows the referral gift campaign for the signed-in user and lets them share it. onCreate binds
 * views, fetches the campaign through getInviteeGift and wires the share, copy, photo and login
 * buttons; the response fills the texts, the photos list, the promo code and the invite count.
 * Sharing captures the whole layout into an image with the logo and a website line added, saves
 * it, and hands it to WhatsApp, Facebook or SMS. The invite count appears as a menu badge via
 * updateFilterCount, and the last chosen share target is kept so that a granted permission with
 * request code 1 can repeat the share.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends ScreenCaptureActivity {

    @BindView(R.id.imgPricePhoto)
    ImageView imgPricePhoto;
    @BindView(R.id.rvGift)
    RecyclerView rvGiftView;
    @BindView(R.id.tvText)
    TextView txtText;
    @BindView(R.id.txtCopy)
    TextView txtCopy;
    @BindView(R.id.tvPriceName)
    TextView txtPriceName;
    @BindView(R.id.tvPromoCode)
    TextView txtPromoCode;
    @BindView(R.id.llGiftLayout)
    LinearLayout llGiftLayout;
    @BindView(R.id.llRootLayout)
    LinearLayout llRootLayout;
    @BindView(R.id.llFullLayout)
    LinearLayout llFullLayout;

    @BindView(R.id.imgWhatsApp)
    ImageView imgWhatsApp;
    @BindView(R.id.imgFacebook)
    ImageView imgFacebook;
    @BindView(R.id.imgSms)
    ImageView imgSms;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.layoutGuestUser)
    View llGuestUser;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * Full image URL of the prize photo, built from the base URL and price_photo once the response
     * arrives.
     */
    public String photoUrl = "";
    /**
     * Photos from the response's photos array, passed to the slideshow when the prize image is
     * tapped.
     */
    public ArrayList<Media> itemArrayList = new ArrayList<>();
    /**
     * Last share target chosen: an app package for WhatsApp or Facebook, or the SMS body extra
     * key. value, isSms and isFacebook are stored together so onRequestPermissionsResult can
     * repeat the same share.
     */
    public String value = "";
    public boolean isSms, isFacebook;
    /**
     * Taken from invitee_counter; zero hides the menu badge.
     */
    public int inviteCount = 0;

    /**
     * Badge view inside the count menu item; it stays null until onCreateOptionsMenu has run,
     * which updateFilterCount checks for.
     */
    public TextView txtViewCount;
    public boolean showFilter = false;
    /**
     * Raw campaign_detail string from the response, forwarded to the invite count dialog.
     */
    public String compaignDetail;

    public static final String TAG = InviteFriendsActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_invite_friends);
        // Binding must come before getInviteeGift, which shows or hides bound layouts.
        ButterKnife.bind(this);

        getInviteeGift();
        setTitle(getString(R.string.title_game_is_on));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(InviteFriendsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvGiftView.setLayoutManager(layoutManager);

        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Copies the promo code as plain text labelled Copied and confirms with a
                    // bottom bar; any exception here is dropped.
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied", txtPromoCode.getText());
                    clipboard.setPrimaryClip(clip);
                    CommonUtilsKt.showBottomSuccessBar(InviteFriendsActivity.this, "", "Copied");
                } catch (Exception e) {

                }
            }
        });

        imgWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share button stores its target in the fields before sharing, so the same
                // share can be repeated after a permission grant. llFullLayout, not llGiftLayout,
                // is what gets captured.
                value = "com.whatsapp";
                isSms = false;
                isFacebook = false;
                sharePhoto(llFullLayout, "com.whatsapp", false, false);
            }
        });

        imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = "com.facebook.katana";
                isSms = false;
                isFacebook = true;
                sharePhoto(llFullLayout, "com.facebook.katana", false, true);
            }
        });

        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For SMS, value is the extra key under which the message text is put, not a
                // package.
                value = "sms_body";
                isSms = true;
                isFacebook = false;
                sharePhoto(llFullLayout, "sms_body", true, false);
            }
        });

        imgPricePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the slideshow over all campaign photos, starting at the first, with
                // sharing enabled in its arguments.
                rvGiftView.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("images", itemArrayList);
                bundle.putBoolean("isShare", true);
                bundle.putInt("position", 0);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes after starting login, so pressing back from login does not
                // return to the guest view.
                Intent intent = new Intent(InviteFriendsActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Hides the copy link, then after 200 ms captures the passed layout, so the link stays out of
     * the image, and shows the link again once the share intent has started. The Handler posts to
     * the thread that called this, which is the UI thread for the click and permission callers.
     */
    public final void sharePhoto(final LinearLayout llGiftLayout, final String packageValue, final boolean isSms, final boolean isFacebook) {
        txtCopy.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = shareText(llGiftLayout);

                    // The file lands at the external pictures dir, then the app package, then
                    // photo-picker, as Promocode.jpg; an older copy is deleted first so each share
                    // writes a fresh image.
                    String packageName = getApplicationContext().getPackageName() + File.separator + "photo-picker";
                    File captureDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + packageName + File.separator);


                    captureDir.mkdirs();
                    File screenshot = new File(captureDir, "Promocode.jpg");
                    if (screenshot.exists()) {
                        screenshot.delete();
                    }
                    FileOutputStream outputStream = new FileOutputStream(screenshot);               // Save the screenshot to the file
                    // Written as PNG even though the name ends in .jpg; PNG ignores the quality
                    // value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // Makes the file readable by all, in addition to the FileProvider grant used
                    // below.
                    screenshot.setReadable(true, false);
                    Logger.d("path " + screenshot.getAbsolutePath());

                    // The same text serves WhatsApp and SMS; the Facebook branch sends the image
                    // alone.
                    String shareText = "Hey, Please download The NorviRex App and register using my referral code " + txtPromoCode.getText().toString() + " to help me win this awesome gift. You can also win this if you invite your friends from the app. " + getString(R.string.Url);
                    // With neither flag set the share goes to WhatsApp: image plus text, limited
                    // to packageValue, so the chooser offers only that app.
                    if (!isSms && !isFacebook) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.setPackage(packageValue);
                        share.putExtra(Intent.EXTRA_TEXT, shareText);

                        // Content URI from the app's FileProvider, whose authority is the package
                        // name plus .provider.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(InviteFriendsActivity.this,
                                getApplicationContext().getPackageName() + ".provider", screenshot));


                        startActivity(Intent.createChooser(share, "Share via"));
                    } else if (isFacebook) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.setPackage(packageValue);
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(InviteFriendsActivity.this,
                                getApplicationContext().getPackageName() + ".provider", screenshot));

                        startActivity(Intent.createChooser(share, "Share via"));
                    } else {
                        // SMS opens the messaging app through an sms: URI with the text under the
                        // sms_body key; no image is attached.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setData(Uri.parse("sms:"));
                        smsIntent.putExtra(packageValue, shareText);
                        smsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(smsIntent);
                    }

                    txtCopy.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);

    }

    /**
     * Builds the shared image: the layout drawn into a bitmap of its own size, the app logo above
     * it and an 80 px strip with the website link below. Example: a 1080 x 1500 layout with a 200
     * px logo gives a 1080 x 1780 overlay, with the logo at y 10 and x 540 minus half its width,
     * the layout at y 200 and the strip at y 1720, its text baseline 30 px into the strip. Returns
     * null if anything throws, for example createBitmap on a layout not yet measured to a nonzero
     * size.
     */
    public final Bitmap shareText(LinearLayout view) {
        try {

            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(bitmap);
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            view.draw(c);

            Bitmap bh = Bitmap.createBitmap(c.getWidth(), 80,
                    Bitmap.Config.ARGB_8888);
            Canvas ch = new Canvas(bh);
            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint1 = new Paint();
            paint1.setColor(ContextCompat.getColor(this, R.color.black_text));
            paint1.setTextAlign(Paint.Align.CENTER);
            paint1.setTypeface(typeface);
            paint1.setTextSize(40f);
            // Centre alignment makes x the middle of the text, so drawing at half the width
            // centres the link.
            ch.drawText(getString(R.string.website_link), ch.getWidth() / 2, 30, paint1);

            Bitmap overlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + b.getHeight() + bh.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(overlay);

            // Logo on top, captured layout below it, website link at the bottom
            canvas.drawBitmap(b, bitmap.getWidth() / 2 - b.getWidth() / 2, 10, null);

            canvas.drawBitmap(bitmap, 0.0F, b.getHeight(), null);

            canvas.drawBitmap(bh, 0.0F, b.getHeight() + bitmap.getHeight() + 20, null);
            return overlay;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invite, menu);
        // The count badge lives in the action view of action_count; the click listener is set on
        // that view, since a custom action view takes the item's clicks.
        menu.findItem(R.id.action_count).setVisible(true);
        View view = menu.findItem(R.id.action_count).getActionView();
        txtViewCount = view.findViewById(R.id.txtCount);
        // Applies the current count right away, which covers a response that arrived before the
        // menu existed.
        updateFilterCount(inviteCount);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInviteCountDialog();
            }
        });
        return true;
    }

    public final void openInviteCountDialog() {
        FragmentManager fm = getSupportFragmentManager();
        InviteeCountFragment dialog = InviteeCountFragment.newInstance();
        // Theme 0 keeps the dialog's default theme with the title removed.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        //Send Arguments
        Bundle bundle = new Bundle();
        bundle.putInt("extra_count_invite", inviteCount);
        bundle.putString("campaign_detail", compaignDetail);

        dialog.setArguments(bundle);
        dialog.show(fm, "fragment_alert");
    }

    /**
     * Does nothing until the menu has supplied txtViewCount; it posts through runOnUiThread, so
     * any thread can call it. Zero hides the badge and any other value shows it as text, so 3
     * shows 3.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCount != null)

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        txtViewCount.setVisibility(View.GONE);
                    } else {
                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets the title with the font named by font_roboto_slab_regular spanned over its whole
        // length when an action bar exists, else falls back to the plain platform title.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Guests get the login panel and no request. Others see a progress dialog while the campaign
     * is fetched with the device id and access token; the callback hides it on an error, on a
     * non-object payload, and after filling the screen.
     */
    public final void getInviteeGift() {
        if (NorviRex.getApp().isGuestUser()) {
            llGuestUser.setVisibility(View.VISIBLE);
            llRootLayout.setVisibility(View.GONE);
        } else {
            final Dialog dialog = Utils.showProgress(this, true);
            // Queued under the tag "get_invitee_gift" so that onDestroy can cancel it by the same
            // tag.
            ApiCallManager.enqueue("get_invitee_gift",
                    NorviRex.apiClient.getInviteeData(Utils.udid(this),
                            NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
                        @Override
                        public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                            if (errorResponse != null) {
                                Logger.d("err " + errorResponse);
                                Utils.hideProgress(dialog);
                                CommonUtilsKt.showBottomErrorBar(InviteFriendsActivity.this, errorResponse.getMessage());
                                return;
                            }
                            Logger.d(TAG, "onApiResponse: " + baseResponse.getData());

                            // Only a JSON object payload is handled; anything else, including
                            // null, ends with a retry message.
                            JsonObject job = baseResponse.getData() instanceof JsonObject ? (JsonObject) baseResponse.getData() : null;

                            if (job == null) {
                                Utils.hideProgress(dialog);
                                CommonUtilsKt.showBottomErrorBar(InviteFriendsActivity.this, "Please try again.");
                                return;
                            } else {
                                try {
                                    // The Gson object is reparsed with org.json so optString and
                                    // optInt can supply an empty string or 0 for missing keys.
                                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());

                                    String text = jsonObject.optString("text");
                                    String price = jsonObject.optString("price");
                                    String priceName = jsonObject.optString("price_name");
                                    String pricePhoto = jsonObject.optString("price_photo");
                                    String promoCode = jsonObject.optString("promo_code");
                                    String footerText = jsonObject.optString("footer_text");
                                    compaignDetail = jsonObject.optString("campaign_detail");
                                    inviteCount = jsonObject.optInt("invitee_counter");

                                    tvInfo.setText(footerText);
                                    photoUrl = GlobalConstant.BASE_URL + "/" + pricePhoto;

                                    // Unlike the opt reads, getJSONArray throws JSONException when
                                    // photos is missing or not an array, which skips the rest of
                                    // this block.
                                    JSONArray jsonPhotoArray = jsonObject.getJSONArray("photos");
                                    for (int j = 0; j < jsonPhotoArray.length(); j++) {
                                        Media media = new Media();
                                        JSONObject jsonArray = jsonPhotoArray.getJSONObject(j);
                                        media.setGiftDate(jsonArray);
                                        itemArrayList.add(media);

                                    }

                                    // Only the price is emphasised: getSpanText sets the semibold
                                    // font on its first occurrence in text.
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    arrayList.add(price);
                                    txtText.setText(getSpanText(InviteFriendsActivity.this, text, arrayList));

                                    txtPriceName.setText(priceName);
                                    txtPromoCode.setText(promoCode);

                                    // showFilter and the badge follow the count, and
                                    // invalidateOptionsMenu rebuilds the menu so that
                                    // onCreateOptionsMenu applies the count again.
                                    if (inviteCount > 0) {
                                        showFilter = true;
                                        updateFilterCount(inviteCount);
                                    } else {
                                        showFilter = false;
                                        updateFilterCount(0);
                                    }
                                    invalidateOptionsMenu();

                                    Utils.setImageFromUrl(getApplicationContext(), photoUrl, imgPricePhoto, false, false, -1, false, null, "", "");
                                    Utils.hideProgress(dialog);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sets the semibold font on the first occurrence of each listed string in msg. A string that
     * msg doesn't hold is skipped, as indexOf gives -1 for it.
     */
    public final SpannableString getSpanText(Context context, String msg, ArrayList<String> arrayList) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sourcesans_pro_semibold));
        SpannableString string = new SpannableString(msg);
        for (int i = 0; i < arrayList.size(); i++) {
            // Example: msg Win a watch worth 5000 with the item 5000 gives start 18 and end 22;
            // EXCLUSIVE_INCLUSIVE lets text inserted at the end join the span.
            int start = msg.indexOf(arrayList.get(i));
            if (start < 0) {
                continue;
            }
            string.setSpan(new CustomTypefaceSpan("", font),
                    start, start + arrayList.get(i).length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        return string;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending gift request by the tag it was queued under. Nothing sends it again
        // on return, so a stop lets it finish.
        ApiCallManager.cancelCall("get_invitee_gift");
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Request code 1 with the first result granted repeats the last share using the
                // target stored by the button that started it; a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharePhoto(llFullLayout, value, isSms, isFacebook);
                }
                break;
        }
    }
}
