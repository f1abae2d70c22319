/*
 * Fragment that shows a live back-camera preview, reads barcodes from it, reports them once and
 * then stops the preview. onResume starts the camera when the permission is held, and otherwise
 * asks for it once; the permission result either starts the camera or reports a failure.
 * startCamera builds the detector and CameraSource on first use and reuses the source on later
 * resumes, while onPause stops it and onDestroyView releases it. Detections arrive off the main
 * thread and are posted to the main looper before the listener, found again at each report, is
 * told.
 */
package com.norvirex.android.barcodescanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.norvirex.android.barcodescanner.camera.CameraSourcePreview;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera view of the barcode scanner: it reads codes live with the Mobile Vision detector
 * and tells the listener (the one set, else the parent fragment or the activity); in SINGLE_AUTO
 * mode it stops at the first code.
 */
public class BarcodeCaptureFragment extends Fragment {

    /**
     * A successful scan calls onBarcodesScanned with every code in the frame, then
     * onBarcodeScanned with the first one; a failure passes a short reason text.
     */
    public interface BarcodeScanningListener {
        void onBarcodeScanned(Barcode barcode);

        void onBarcodesScanned(List<Barcode> barcodes);

        void onBarcodeScanningFailed(String reason);
    }

    /**
     * Request code matched in onRequestPermissionsResult, so results of other permission requests
     * are ignored.
     */
    private static final int REQUEST_CAMERA = 4201;
    private static final String ARG_MODE = "scanning_mode";
    private static final String ARG_FORMATS = "barcode_formats";

    /**
     * Main-thread handler. The detector's processor runs on another thread, so listener calls and
     * preview changes are posted through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraSourcePreview preview;
    private CameraSource cameraSource;
    /**
     * Set by the first frame that holds any code. Nothing resets it, so once it is true, later
     * frames are ignored for the rest of this fragment's life.
     */
    private boolean delivered;
    /**
     * Keeps onResume from asking for the permission again, so that after a refusal each later
     * resume doesn't bring the request back.
     */
    private boolean permissionRequested;
    private BarcodeScanningListener listener;

    public static BarcodeCaptureFragment instantiate(MVBarcodeScanner.ScanningMode mode,
                                                     CameraSourcePreview.PreviewScaleType scaleType, int formats) {
        BarcodeCaptureFragment fragment = new BarcodeCaptureFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODE, mode);
        args.putInt(ARG_FORMATS, formats);
        fragment.setArguments(args);
        return fragment;
    }

    /** The listener to tell; without one, the parent fragment or the activity when it listens. */
    public void setListener(BarcodeScanningListener listener) {
        this.listener = listener;
    }

    /**
     * Resolved at each use rather than cached, so a listener, parent or activity attached later is
     * still found. Returns null when none listens, and every caller checks for that.
     */
    private BarcodeScanningListener listener() {
        if (listener != null) {
            return listener;
        }
        if (getParentFragment() instanceof BarcodeScanningListener) {
            return (BarcodeScanningListener) getParentFragment();
        }
        return getActivity() instanceof BarcodeScanningListener ? (BarcodeScanningListener) getActivity() : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new CameraSourcePreview(requireContext());
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (!permissionRequested) {
            permissionRequested = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as when the request is cancelled, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (listener() != null) {
            listener().onBarcodeScanningFailed("Camera permission denied");
        }
    }

    private void startCamera() {
        // A source kept from an earlier resume is restarted as is; a new detector and source are
        // built only after onDestroyView clears this field.
        if (cameraSource != null) {
            preview.start(cameraSource);
            return;
        }
        // formats is a bit mask of Barcode format constants; Barcode.ALL_FORMATS is used when
        // there are no arguments or no value was stored.
        int formats = getArguments() == null ? Barcode.ALL_FORMATS : getArguments().getInt(ARG_FORMATS, Barcode.ALL_FORMATS);
        BarcodeDetector detector = new BarcodeDetector.Builder(requireContext()).setBarcodeFormats(formats).build();
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> items = detections.getDetectedItems();
                // Frames with no codes keep the scan going. After one delivery, frames still
                // arrive until the posted stop runs, and they are dropped here.
                if (items.size() == 0 || delivered) {
                    return;
                }
                delivered = true;
                List<Barcode> barcodes = new ArrayList<>();
                // Copied in SparseArray order, ascending by key; the first entry becomes the
                // single barcode reported.
                for (int i = 0; i < items.size(); i++) {
                    barcodes.add(items.valueAt(i));
                }
                // Detections arrive on the camera source's processing thread, so the report is
                // posted to the main thread. The list is reported before its first element, and
                // then the preview is stopped so no more frames are read.
                handler.post(() -> {
                    BarcodeScanningListener listener = listener();
                    if (listener != null) {
                        listener.onBarcodesScanned(barcodes);
                        listener.onBarcodeScanned(barcodes.get(0));
                    }
                    if (preview != null) {
                        preview.stop();
                    }
                });
            }
        });
        // When the detector can't run, it is released and no camera source is made. cameraSource
        // stays null, so the next resume tries the whole setup again.
        if (!detector.isOperational()) {
            detector.release();
            BarcodeScanningListener listener = listener();
            if (listener != null) {
                listener.onBarcodeScanningFailed("The barcode detector is not available");
            }
            return;
        }
        // Back camera with autofocus, asking for a 1600x1024 preview at 15 frames per second; the
        // camera may pick the nearest size it supports.
        cameraSource = new CameraSource.Builder(requireContext(), detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15f)
                .setAutoFocusEnabled(true)
                .build();
        preview.start(cameraSource);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera but keeps the source, so onResume can restart it through startCamera.
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    public void onDestroyView() {
        if (preview != null) {
            preview.release();
        }
        // preview.release has already freed the source it was given. Clearing this field makes the
        // next startCamera build a fresh detector and source.
        cameraSource = null;
        super.onDestroyView();
    }
}
