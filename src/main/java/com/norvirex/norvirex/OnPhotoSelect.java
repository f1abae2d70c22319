package com.norvirex.norvirex;

/**
 * Receives the source chosen in a photo or video picker.
 */
public interface OnPhotoSelect {
    void onCameraClick();

    void onGalleryClick();

    void onVideoClick();

    void onMultiPhotoClick();
}
