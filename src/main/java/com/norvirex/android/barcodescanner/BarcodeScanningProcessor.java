/*
 * Reads every barcode format in one bitmap with a Mobile Vision detector, synchronously on the
 * caller's thread. The raw values go to the listener's onSuccess as FirebaseVisionBarcode objects;
 * any cause of failure goes to onFailure. A new detector is built and released for each call.
 */
package com.norvirex.android.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the barcodes and QR codes in a picture (such as one picked from the gallery) with the
 * Mobile Vision barcode detector, and hands their values to the listener.
 */
public class BarcodeScanningProcessor {

    private final BarcodeScannerListener<FirebaseVisionBarcode> listener;
    private final Context context;

    public BarcodeScanningProcessor(BarcodeScannerListener<FirebaseVisionBarcode> listener) {
        this.listener = listener;
        // The detector needs a context, taken from the listener only when the listener is itself a
        // Context, such as an activity. Otherwise it stays null, and every detection fails at
        // once.
        this.context = listener instanceof Context ? (Context) listener : null;
    }

    public void detectInVisionImage(Bitmap bitmap) {
        if (context == null || bitmap == null) {
            listener.onFailure(new IllegalStateException("No picture to read"));
            return;
        }
        BarcodeDetector detector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        try {
            if (!detector.isOperational()) {
                listener.onFailure(new IllegalStateException("The barcode detector is not available"));
                return;
            }
            SparseArray<Barcode> found = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
            List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
            for (int i = 0; i < found.size(); i++) {
                barcodes.add(new FirebaseVisionBarcode(found.valueAt(i).rawValue));
            }
            // A picture with no codes still ends in onSuccess, with an empty list.
            listener.onSuccess(bitmap, barcodes);
        } catch (RuntimeException e) {
            listener.onFailure(e);
        } finally {
            // Runs on every exit, including the early return for a detector that can't run and the
            // failure path.
            detector.release();
        }
    }
}
