package com.norvirex.android.barcodescanner;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Told what a {@link BarcodeScanningProcessor} found in a picture.
 */
public interface BarcodeScannerListener<T> {
    void onSuccess(Bitmap originalCameraImage, List<T> barcodes);

    void onFailure(Exception e);
}
