/*
 * Shows a swipeable set of wallpaper images and sets the one on screen as the device wallpaper.
 * The image addresses and the starting page arrive in the launching intent and feed a ViewPager.
 * Tapping the button requests an interstitial ad. On Android 6.0 and later it then asks for
 * storage permissions through RequestPermissionHandler and downloads only after a grant; older
 * versions download at once. DownloadWallpaperApple saves the image to external storage on a
 * background thread and registers it with the media scanner. On the main thread it hands the saved
 * path to setWallpaper, while the button text reports progress and the outcome.
 */
package com.talsano.launcher.ios12.activity_ios12;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.RequestPermissionHandler;
import com.talsano.launcher.ios12.adapter_ios12.DetailImageAdapterIOS12;
import com.talsano.launcher.ios12.adsfb.AdmobFB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DetailWallpaperActivityIOS12 extends AppCompatActivity {
    public static final String KEY_LINK_NAME_UPDATE = "KEY_LINK_NAME_UPDATE";
    @BindView(R.id.view_pager_show)
    ViewPager viewPager;
    @BindView(R.id.btn_back_ac_wallpaper)
    ImageView imgBack;
    @BindView(R.id.circularButton1)
    TextView circularProgressButton;
    private DetailImageAdapterIOS12 detailImageAdapter;
    private ArrayList<String> arrayListUrl;
    private int position;
    private String url;
    private String title;
    /**
     * Created anew on each permission request; onRequestPermissionsResult forwards the system's
     * answer to it, which is how onSuccess or onFailed gets called.
     */
    private RequestPermissionHandler mRequestPermissionHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_ios12);
        ButterKnife.bind(this);
        initViews();
        initListener();

    }

    private void initListener() {
        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdmobFB.adsInter(DetailWallpaperActivityIOS12.this, true, "KEY_ADS_SETWALLPAPER", 1, 1);
                // Storage permissions are granted at run time only from API 23 (M); below that
                // they come with install, so the download can start directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission();
                } else {
                    downloadAndSetWallpaper();
                }
            }
        });

    }

    /**
     * A denial is only reported; the next tap asks again. The download starts only through
     * onSuccess.
     */
    public void checkPermission() {
        mRequestPermissionHandler = new RequestPermissionHandler();
        mRequestPermissionHandler.requestPermission(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                downloadAndSetWallpaper();

            }

            @Override
            public void onFailed() {
                Toast.makeText(DetailWallpaperActivityIOS12.this, "Permission denied", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the handler so it can pick onSuccess or onFailed for this
        // request.
        mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void downloadAndSetWallpaper() {
        // Reads the page on screen at tap time, so a wallpaper swiped to after opening is the one
        // downloaded, not the starting position.
        url = arrayListUrl.get(viewPager.getCurrentItem());
        // The millisecond clock gives each tap its own file name, so later downloads get new names
        // rather than reusing earlier files.
        title = System.currentTimeMillis() + "";
        // The address travels through the constructor; execute is called with no arguments and
        // doInBackground ignores its sUrl parameter.
        new DownloadWallpaperApple(url, title).execute();
    }

    private void scanGallery(File file) {
        // Registers the file with the media store so gallery apps can list it; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Downloads one image on a worker thread. Progress values are whole percents, and the result
     * is the saved file path, or null when an IOException occurred.
     */
    public class DownloadWallpaperApple extends AsyncTask<String, Integer, String> {
        private String image;
        private String title;
        public final String SAVED_PATH = Environment.getExternalStorageDirectory() + "/SavedWallpaper/";
        /**
         * Kept as a field so the catch block can disconnect a connection opened before the
         * failure.
         */
        private HttpURLConnection connection;

        public DownloadWallpaperApple(String image, String title) {
            this.image = image;
            this.title = title;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Shows a fixed label on each update; the percent in values is not displayed.
            circularProgressButton.setText("Downloading...");
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(image);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                input = connection.getInputStream();
                File direct = new File(SAVED_PATH);
                if (!direct.exists()) {
                    direct.mkdirs();
                }
                String imageName = title + ".jpg";
                File file = new File(direct, imageName);
                // An existing file of the same name is deleted and recreated, so the write starts
                // from an empty file.
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
                byte data[] = new byte[1024];
                output = new FileOutputStream(file);
                int count = 0;
                // Progress is whole percent, e.g. 500000 of 2000000 bytes gives 50.
                // publishProgress fires only when that number rises, so there are at most 100
                // updates, and none when no length is advertised.
                int lengthOfFile = connection.getContentLength();
                long total = 0;
                int progress = 0;
                // Stops once the advertised length is read or the stream reports end (-1). With
                // no advertised length (-1) it reads to the end.
                while ((lengthOfFile < 0 || total < lengthOfFile) && (count != -1)) {
                    count = input.read(data);
                    if (count > -1) {
                        output.write(data, 0, count);
                        total += count;
                        // Multiplying the long total keeps total * 100 from overflowing int on
                        // large files; a length of 0 never reaches this division, because the loop
                        // test already fails when total is 0.
                        int progress_temp = (int) (total * 100 / lengthOfFile);
                        if (progress_temp > progress) {
                            progress = progress_temp;
                            publishProgress(progress);
                        }
                    }
                }
                scanGallery(file);
                input.close();
                output.close();
                connection.disconnect();
                return file.getPath();
            } catch (IOException e) {
                // On any IOException the open streams and connection are closed, with close errors
                // swallowed, and the method falls through to return null.
                e.printStackTrace();
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                if (connection != null) connection.disconnect();
            }
            return null;
        }


        /**
         * Runs on the main thread, so it may change the button text and call setWallpaper, which
         * shows toasts.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A failed download (null) is shown on the button, and nothing is set.
            if (s == null) {
                circularProgressButton.setText("Error");
                return;
            }
            setWallpaper(s);
            circularProgressButton.setText("Success");
        }

    }


    private void initViews() {
        arrayListUrl = new ArrayList<>();
        // The intent must carry this list; addAll throws a NullPointerException when the extra is
        // absent.
        arrayListUrl.addAll(getIntent().getStringArrayListExtra("KEY_LIST_URL_SHOW"));
        // Without a position extra the pager opens on the first image.
        position = getIntent().getIntExtra("KEY_POSITION_URL", 0);
        detailImageAdapter = new DetailImageAdapterIOS12(this, arrayListUrl);
        viewPager.setAdapter(detailImageAdapter);
        viewPager.setCurrentItem(position);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setWallpaper(String path) {
        WallpaperManager wpm = WallpaperManager.getInstance(this);
        // Decodes the whole file at full size; decodeFile returns null for a missing or unreadable
        // image, which the else branch reports.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            try {
                wpm.setBitmap(bitmap);
            } catch (IOException e) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Bitmap null", Toast.LENGTH_SHORT).show();
        }
    }
}
