package com.norvirex.android.view;

/**
 * The script that a WebView runs to save a file it offers as a blob: URL, which no download
 * manager can fetch. It reads the blob, turns it into base64 and hands it to the page's
 * "Android" bridge.
 */
public class JavaScriptInterface {

    private JavaScriptInterface() {
    }

    public static String getBase64StringFromBlobUrl(String blobUrl) {
        if (blobUrl == null || !blobUrl.startsWith("blob")) {
            return "javascript: console.log('not a blob url');";
        }
        return "javascript: var xhr = new XMLHttpRequest();"
                + "xhr.open('GET', '" + blobUrl + "', true);"
                + "xhr.responseType = 'blob';"
                + "xhr.onload = function(e) {"
                + "  if (this.status == 200) {"
                + "    var reader = new FileReader();"
                + "    reader.readAsDataURL(this.response);"
                + "    reader.onloadend = function() {"
                + "      if (window.Android) { Android.getBase64FromBlobData(reader.result); }"
                + "    };"
                + "  }"
                + "};"
                + "xhr.send();";
    }
}
