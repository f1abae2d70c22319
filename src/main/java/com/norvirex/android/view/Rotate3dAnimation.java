/*
 * Flips an ImageView about its vertical axis like a coin, swapping its image resource as the turn
 * passes side-on. initialize creates the Camera and fills in a centre of 0, 0 from the view size,
 * so it must run before applyTransformation. Each frame then works out the angle, swaps the
 * picture when the visible face changes, and builds the matrix.
 */
package com.norvirex.android.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * Turns a picture about its vertical axis in 3D, like a coin flipping: half way round, the
 * picture changes from the front to the back one. A centre of 0, 0 is the view's centre.
 */
public class Rotate3dAnimation extends Animation {

    private final ImageView view;
    private final int frontRes;
    private final int backRes;
    private final float fromDegrees;
    private final float toDegrees;
    private float centerX;
    private float centerY;
    private final float depthZ;
    private final float translateY;
    private Camera camera;
    private boolean showingBack;

    public Rotate3dAnimation(ImageView view, int frontRes, int backRes, float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depthZ, float translateY) {
        this.view = view;
        this.frontRes = frontRes;
        this.backRes = backRes;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.translateY = translateY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Only the exact pair 0, 0 means the view's middle; a view 200 wide and 100 high gets a
        // centre of 100, 50.
        if (centerX == 0 && centerY == 0) {
            centerX = width / 2f;
            centerY = height / 2f;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        // Brings any angle into 0 to 360, since Java's % keeps the sign: -30 % 360 is -30, plus
        // 360 is 330, and 330 % 360 stays 330.
        float turn = (degrees % 360 + 360) % 360;
        // The back face shows only strictly between 90 and 270 degrees. showingBack starts false,
        // so the first frame swaps only if the turn already starts on the back.
        boolean back = turn > 90 && turn < 270;
        if (back != showingBack && view != null) {
            showingBack = back;
            view.setImageResource(back ? backRes : frontRes);
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, translateY, depthZ);
        // Turning the back face 180 degrees less keeps it from being drawn mirrored: at 120
        // degrees the camera turns only -60.
        camera.rotateY(back ? degrees - 180 : degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the camera matrix and back after it makes the
        // turn happen about centerX, centerY rather than the top left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
