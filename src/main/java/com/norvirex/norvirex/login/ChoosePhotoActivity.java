/*
 * Lets the user pick a profile photo and then moves on to the profile screen. onCreate binds the
 * image view and creates one PhotoPicker tied to this activity. The pick handler gives the picker
 * a listener that shows the chosen file in that view. The activity's result and permission
 * callbacks go to the same picker so it can finish the flow.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.PhotoPicker;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;

public class ChoosePhotoActivity extends ScreenCaptureActivity {

    @BindView(R.id.imgVProfilePicture)
    ImageView imgProfilePhoto;
    public PhotoPicker photoPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        ButterKnife.bind(this);

        photoPicker = new PhotoPicker(this);
    }

    public void btnDoneClick(View view) {

        Intent intent = new Intent(this, ProfileActivity.class);
        // The phone number extra is copied from the intent that opened this screen, so it passes
        // through unchanged, or as null if it was never set.
        intent.putExtra("phone_no", getIntent().getStringExtra("phone_no"));

        startActivity(intent);
    }

    public void btnChoosePhotoFromCameraorGallery(View view) {

        photoPicker.pickPhoto(new PhotoPicker.PhotoPickerListener() {
            @Override
            public void onPhoto(Uri imageuri, String imageFilePath) {
                Utils.setResizedImage(imageFilePath, imgProfilePhoto);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        photoPicker.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        photoPicker.handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
