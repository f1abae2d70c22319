/*
 * Downloads an image from a URL on a background thread and saves it as a JPEG under the app's
 * external Pictures directory. A progress dialog shows from onPreExecute until onPostExecute,
 * which then sends an empty message with what 0 to the caller's handler. The saved path is left in
 * fileOutPath for the handler to read, and it stays empty if saving failed.
 */
package com.norvirex.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class DownloadImage extends AsyncTask<String, Void, Bitmap> {
    private String TAG = "DownloadImage";
    Context context;
    Handler handler;
    public String fileOutPath="";
    Dialog dialog;
    public DownloadImage(Context context, Handler handler){
        this.context=context;
        this.handler=handler;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        //progressDialog
        dialog=Utils.showProgress(context,true);
    }

    /**
     * params[0] is the image URL. The Bitmap result is always null, since callers get the file
     * through fileOutPath.
     */
    @Override
    public Bitmap doInBackground(String... params) {
        saveImage(context,Utils.getBitmapfromUrl(params[0]));
        return null;
    }


    @Override
    public void onPostExecute(Bitmap result) {
        Utils.hideProgress(dialog);
        //dismiss progressDialog
        handler.sendEmptyMessage(0);

    }
    /**
     * A failure such as a null bitmap is caught and printed, so the handler is still notified with
     * fileOutPath unchanged.
     */
    public void saveImage(Context context, Bitmap imageData) {
            try {
                String subFolder = context.getPackageName()+ File.separator+"tournament";
                File pictureFileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+File.separator+subFolder+File.separator);
                pictureFileDir.mkdirs();
                // The millisecond timestamp keeps names distinct, so the delete below only matters
                // on a clash.
                String photoFile = "tour-"+System.currentTimeMillis()+".jpg";

                File file=new File(pictureFileDir, photoFile);
                if(file.exists()){
                    file.delete();
                }
                FileOutputStream out=new FileOutputStream(file);
                imageData.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // Passing false for ownerOnly makes the file readable by everyone, not just this
                // app.
                file.setReadable(true, false);
                fileOutPath=file.getAbsolutePath();
                Logger.d("path "+file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

}
