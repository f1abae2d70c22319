/*
 * Streams a file into the request in chunks of BUFFER_SIZE bytes, writing each chunk to the sink
 * before it posts the running percentage. The content type is picked once, in the constructor.
 * contentLength reads the file size each time it is called.
 */
package com.norvirex.norvirex.api.request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports its progress, in percent, to UploadCallbacks on the main
 * thread. The static helpers build the multipart parts the upload endpoints take.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    private final File file;
    private final MediaType mediaType;
    private final UploadCallbacks listener;

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
        // The guess uses only the file name's extension. An unknown extension returns null, and
        // the type then falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        this.mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    /**
     * The file goes out as the "media" part, under its own name.
     */
    public static MultipartBody.Part createMultipartBodyPart(File file, UploadCallbacks listener) {
        return MultipartBody.Part.createFormData("media", file.getName(), new ProgressRequestBody(file, listener));
    }

    /**
     * The media type of an upload, sent as the "type" part.
     */
    public static MultipartBody.Part createMultipartBodyPartString(String value) {
        return createMultipartBodyPartString("type", value);
    }

    public static MultipartBody.Part createMultipartBodyPartString(String name, String value) {
        // A null value becomes an empty form field instead of failing.
        return MultipartBody.Part.createFormData(name, value == null ? "" : value);
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // No handler is built when there is no listener, so an upload with a null listener posts
        // nothing.
        Handler handler = listener == null ? null : new Handler(Looper.getMainLooper());
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // A zero-length file skips progress reporting, which also keeps the next line from
                // dividing by zero.
                if (handler != null && fileLength > 0) {
                    // Computed in long arithmetic and truncated. For example, a 20000-byte file
                    // read as 8192, 8192 and 3616 bytes posts 40, 81 and 100.
                    final int percentage = (int) (100 * uploaded / fileLength);
                    // Each post captures its own final value, so the main thread sees every step
                    // even when it runs them later.
                    handler.post(() -> listener.onProgressUpdate(percentage));
                }
            }
        }
    }
}
