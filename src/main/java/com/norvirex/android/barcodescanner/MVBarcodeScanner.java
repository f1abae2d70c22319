package com.norvirex.android.barcodescanner;

/**
 * The ways the barcode scanner can scan.
 */
public class MVBarcodeScanner {

    public enum ScanningMode {
        /** Reports the first code it sees and stops. */
        SINGLE_AUTO
    }

    private MVBarcodeScanner() {
    }
}
