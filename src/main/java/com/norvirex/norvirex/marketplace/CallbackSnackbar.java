package com.norvirex.norvirex.marketplace;

/**
 * Receives the tap on a snackbar's single action button.
 */
public interface CallbackSnackbar {
    void onSingleButtonClick();
}
