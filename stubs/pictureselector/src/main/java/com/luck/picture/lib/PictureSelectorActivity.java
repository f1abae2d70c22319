/* Stand-in for PictureSelector (com.luck.picture.lib, the 2.x fork the app uses): picks images with the system picker, copies them to app cache files and returns them as LocalMedia. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system image picker and returns the earlier selection followed by the new picks, at
 * most maxSelectNum in all. Each pick is copied to a file in the cache, whose path is the
 * LocalMedia path, and its compressPath when compression is asked for.
 */
public class PictureSelectorActivity extends Activity {
    private static final String TAG = "PictureSelector";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        int mode = getIntent().getIntExtra(PictureConfig.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == PictureConfig.MULTIPLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No image picker", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        new Thread(() -> {
            ArrayList<LocalMedia> result = select(uris);
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
                finish();
            });
        }).start();
    }

    private ArrayList<LocalMedia> select(List<Uri> uris) {
        Intent config = getIntent();
        int max = config.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, Integer.MAX_VALUE);
        boolean compress = config.getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        ArrayList<LocalMedia> earlier = config.getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (earlier != null) {
            result.addAll(earlier);
        }
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        // The limit only drops picks beyond max once the system picker has returned, and earlier
        // picks count toward it. PictureSelector instead stops the user from selecting more while
        // they are still in its gallery.
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            Uri uri = uris.get(i);
            String mimeType = getContentResolver().getType(uri);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File file = new File(dir, System.currentTimeMillis() + "_" + i + "." + (extension != null ? extension : "jpg"));
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("No content");
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.w(TAG, "Could not copy " + uri, e);
                continue;
            }
            String path = file.getAbsolutePath();
            // Here compressPath is the same uncompressed copy. With compression on,
            // PictureSelector writes a smaller compressed file and gives that file's path.
            result.add(new LocalMedia(path, compress ? path : null, mimeType != null ? mimeType : "image/jpeg"));
        }
        return result;
    }
}
