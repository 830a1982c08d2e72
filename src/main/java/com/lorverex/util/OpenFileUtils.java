package com.lorverex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Hands a downloaded file to an app that can view it.
 */
public class OpenFileUtils {

    /**
     * filePath is under external storage, with its leading separator ("/eson/a.xlsx"), as the
     * download wrote it. The type comes from the file's extension; an unknown extension lets any
     * viewer offer itself.
     */
    public static void open(Context context, String filePath) {
        File file = new File(Environment.getExternalStorageDirectory() + filePath);
        Uri uri = FileProvider.getUriForFile(context, "com.lorverex.wissen.FileProvider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
