package com.norvirex.squarecamera.stickercamera.app.model;

/**
 * A photo to process: the path of its file and when it was taken.
 */
public class PhotoItem {

    private final String imageUri;
    private final long date;

    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public long getDate() {
        return date;
    }
}
