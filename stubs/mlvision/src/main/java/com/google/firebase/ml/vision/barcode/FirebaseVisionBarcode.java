/* Stand-in for Firebase ML Vision's barcode result (com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode): a detected code's raw value; no ML detector is rebuilt. */
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    private final String rawValue;

    public FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
