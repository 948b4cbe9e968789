/*
 * Downloads one image over HTTP on a background thread and saves it as title + ".jpg" in a
 * SavedWallpaper folder on external storage. The saved path, or null after any IOException, goes
 * to the listener in onPostExecute on the main thread. After the bytes are written, the file is
 * passed to the media scanner so gallery apps can list it.
 */
package com.talsano.launcher.ios12.asynctask_ios12;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadWallpaperAppleIOS12 extends AsyncTask<String, Void, String> {
    /**
     * Evaluated once when the class loads; every download goes into this folder, which
     * doInBackground creates if it is missing.
     */
    public static final String SAVED_PATH = Environment.getExternalStorageDirectory() + "/SavedWallpaper/";
    private String image;
    private String title;
    private OnGetLinkPathListener onGetLinkPathListener;
    private HttpURLConnection connection;
    private Context context;

    public DownloadWallpaperAppleIOS12(String image, String title, OnGetLinkPathListener onGetLinkPathListener, Context context) {
        this.image = image;
        this.title = title;
        this.onGetLinkPathListener = onGetLinkPathListener;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        InputStream inputStream = null;
        FileOutputStream output = null;
        try {
            URL url = new URL(this.image);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            inputStream = connection.getInputStream();
            File file = new File(SAVED_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            String filename = this.title + ".jpg";
            File outputFile = new File(file, filename);
            // A title containing path parts such as "../" would place the file outside SAVED_PATH,
            // so the download stops with an IOException and null is returned.
            if (!isInsideFolder(file, outputFile)) {
                inputStream.close();
                connection.disconnect();
                throw new IOException("Invalid file name: " + filename);
            }
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            } else {
                outputFile.delete();
                outputFile.createNewFile();
            }
            byte[] buffer = new byte[1024];
            int byteRead;
            output = new FileOutputStream(outputFile);
            while ((byteRead = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, byteRead);
            }
            scanGallery(outputFile);
            inputStream.close();
            output.close();
            connection.disconnect();
            return outputFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (output != null) output.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException ignored) {
            }
            if (connection != null) connection.disconnect();
        }
        return null;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the appended separator
     * keeps a sibling such as SavedWallpaperX from passing as inside SavedWallpaper.
     */
    private static boolean isInsideFolder(File folder, File child) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String childPath = child.getCanonicalPath();
        return childPath.startsWith(folderPath + File.separator);
    }

    private void scanGallery(File outputFile) {
        MediaScannerConnection.scanFile(context, new String[]{outputFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Receives null when the download failed, so the listener must handle a null path.
        onGetLinkPathListener.completed(s);
    }

    public interface OnGetLinkPathListener {
        void completed(String linkPath);
    }
}
