package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Media;

/**
 * Told when a photo or video has been uploaded.
 */
public interface MediaUploadListener {
    void onMediaUploaded(Media media);
}
