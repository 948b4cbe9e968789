/*
 * Shows a full-screen preview of one asset wallpaper and can apply it as the device wallpaper. The
 * Wallpaper model arrives as a Serializable intent extra. Its asset path is loaded by Glide into
 * both a zoomable PhotoView and a plain ImageView, and the three header buttons route through
 * onClick. doSetWallpaper copies the drawing cache of one of those two views, chosen by the crop
 * preference, and hands the bitmap to WallpaperManager. On the first visit a two-step tap-target
 * guide points at the settings and apply buttons, and a preference flag keeps it from appearing
 * again.
 */
package com.talsano.launcher.ios12.activity_ios12;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.dialog_ios12.SettingWallpaperDialogIOS12;
import com.talsano.launcher.ios12.model_ios12.Wallpaper;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

public class WallpaperActivityIOS12 extends AppCompatActivity implements View.OnClickListener {
    private ImageView btnBack;
    private ImageView btnSetting;

    private TextView tvHeader;
    private ImageView btnSetHomeScreen;
    private PhotoView photoView;
    private ImageView imageView;
    /**
     * Read from the "WallpaperModel" extra. The launching intent must carry it, because
     * initComponents uses it straight away.
     */
    private Wallpaper wallpaper;
    private String path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_wallpaper_ios12);
        initComponents();
    }

    private void initComponents() {
        wallpaper = (Wallpaper) getIntent().getSerializableExtra("WallpaperModel");

        btnBack = findViewById(R.id.btn_back_ac_wallpaper);
        btnSetting = findViewById(R.id.btn_settings_ac_wallpaper);
        tvHeader = findViewById(R.id.tv_header_ac_wallpaper);
        btnSetHomeScreen = findViewById(R.id.btn_set_homescreen_ac_wallpaper);
        photoView = findViewById(R.id.photoview_ac_wallpaper);
        imageView = findViewById(R.id.img_ac_wallpaper);

        tvHeader.setText(wallpaper.getNameWallpaper());
        path = "file:///android_asset/" + wallpaper.getFolder() + "/" + wallpaper.getNameCrudeWallpaper();
        // The same image goes into both views so that either one can be the source for
        // doSetWallpaper. dontAnimate shows it without a transition.
        Glide.with(this).load(Uri.parse(path)).dontAnimate().into(photoView);
        Glide.with(this).load(Uri.parse(path)).dontAnimate().into(imageView);
        btnBack.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnSetHomeScreen.setOnClickListener(this);

        // Called last, because the tap targets are built from btnSetting and btnSetHomeScreen,
        // which must already be found.
        showGuide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen first and then calls AdmobFB.adsInter with false. The apply
            // and settings cases pass true with the same key and counts.
            case R.id.btn_back_ac_wallpaper:
                onBackPressed();
                AdmobFB.adsInter(getBaseContext(), false, "KEY_ADS_WALLPAPER", 1, 1);
                break;
            // The ad call comes before the wallpaper is applied.
            case R.id.btn_set_homescreen_ac_wallpaper:
                AdmobFB.adsInter(getBaseContext(), true, "KEY_ADS_WALLPAPER", 1, 1);
                doSetWallpaper();
                break;
            case R.id.btn_settings_ac_wallpaper:
                // Opens the settings dialog, which is where the crop preference read by
                // doSetWallpaper is reached from the guide's point of view.
                new SettingWallpaperDialogIOS12(this).show();
                AdmobFB.adsInter(getBaseContext(), true, "KEY_ADS_WALLPAPER", 1, 1);
                break;
        }
    }

    /**
     * Enables the drawing cache on the chosen view and copies it with createBitmap, so the bitmap
     * is what that view currently renders. With crop on, that is the PhotoView including any zoom
     * or pan; otherwise it is the plain ImageView. setBitmap can throw IOException, which is
     * reported with an error toast instead of the success toast.
     */
    private void doSetWallpaper() {
        Bitmap bitmap;
        if (SharedPreferenceUtils.isWallpaperCrop(this)) {
            photoView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(photoView.getDrawingCache());
        } else {
            imageView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        try {
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(this, "Wallpaper applied", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Error !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns at once when the guided flag is already set. Otherwise it starts the two-target
     * sequence and sets the flag right after start, so the guide shows at most once even if the
     * user cancels it.
     */
    private void showGuide() {
        if (SharedPreferenceUtils.isWallActivityGuided(this)) {
            return;
        }
        new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(btnSetting, "Wallpaper settings", "Tap here to open wallpaper setting and enable wallpaper crop")
                                .outerCircleColor(R.color.colorAccent)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(18)
                                .descriptionTextColor(R.color.whiteTint)
                                .drawShadow(true)
                                .cancelable(true)
                                .tintTarget(true)
                                .transparentTarget(false)
                                .targetRadius(50),

                        TapTarget.forView(btnSetHomeScreen, "Apply wallpaper", "Tap here to set wallpaper as homescreen background")
                                .outerCircleColor(R.color.colorAccent)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(18)
                                .descriptionTextColor(R.color.whiteTint)
                                .drawShadow(true)
                                .cancelable(true)
                                .tintTarget(false)
                                .targetRadius(180))
                .listener(new TapTargetSequence.Listener() {
                    // This listener will tell us when interesting(tm) events happen in regards
                    // to the sequence
                    @Override
                    public void onSequenceFinish() {
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();
        SharedPreferenceUtils.setWallActivityGuided(this);
    }
}
