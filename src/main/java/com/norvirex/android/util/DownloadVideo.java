/*
 * Downloads a file from a URL in the background and writes it as an .mp4 under a Highlights folder
 * in the app's external Downloads directory. Like DownloadImage, it shows a progress dialog around
 * the work, stores the saved path in fileOutPath and sends an empty message with what 0 when done,
 * here only if a handler was given. The whole body is read into memory before the output file is
 * opened, so a failed read creates no file.
 */
package com.norvirex.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadVideo extends AsyncTask<String, Void, Bitmap> {
    private String TAG = "DownloadImage";
    Context context;
    Handler handler;
    public String fileOutPath="";
    Dialog dialog;
    public DownloadVideo(Context context, Handler handler){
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
     * params[0] is the URL; the returned Bitmap is always null.
     */
    @Override
    public Bitmap doInBackground(String... params) {
        File pictureFileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+File.separator+"Highlights"+File.separator);
        pictureFileDir.mkdirs();
        String photoFile = "ball-"+System.currentTimeMillis()+".mp4";

        File file=new File(pictureFileDir, photoFile);
        if(file.exists()){
            file.delete();
        }
        downloadFile(params[0],file);
        return null;
    }


    @Override
    public void onPostExecute(Bitmap result) {
        Utils.hideProgress(dialog);
        //dismiss progressDialog
        if (handler!=null){
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Errors are printed and swallowed, leaving fileOutPath as "".
     */
    private void downloadFile(String videoUrl, File destinationFile) {
        DataInputStream stream = null;
        DataOutputStream fos = null;
        try {
            URL u = new URL(videoUrl);
            URLConnection conn = u.openConnection();
            // getContentLength returns -1 when the server sends no length, which selects the
            // chunked loop below.
            int contentLength = conn.getContentLength();

            // openStream opens its own connection; conn above is used only for the length.
            stream = new DataInputStream(u.openStream());

            byte[] buffer;
            if (contentLength >= 0) {
                buffer = new byte[contentLength];
                // readFully throws EOFException, an IOException, if the stream ends before
                // contentLength bytes arrive.
                stream.readFully(buffer);
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // With an unknown length, 8192-byte chunks are read until -1 and collected.
                byte[] chunk = new byte[8192];
                int n;
                while ((n = stream.read(chunk)) != -1) {
                    bos.write(chunk, 0, n);
                }
                buffer = bos.toByteArray();
            }
            stream.close();

            fos = new DataOutputStream(new FileOutputStream(destinationFile));
            fos.write(buffer);
            fos.flush();
            fos.close();
            fileOutPath=destinationFile.getAbsolutePath();
            Logger.d("path "+destinationFile.getAbsolutePath());
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Repeats the closes for paths where an exception skipped them.
            closeQuietly(stream);
            closeQuietly(fos);
        }

    }

    /**
     * Lets finally close streams without a nested try; null is skipped and IOException from close
     * is ignored.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }


}
