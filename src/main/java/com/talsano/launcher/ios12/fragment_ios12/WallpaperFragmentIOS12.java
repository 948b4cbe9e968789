/*
 * Lists wallpaper categories in a vertical RecyclerView and opens a full list of one category's
 * images when an image is tapped. LoadWallpaperAsyncTaskIOS12 is started from initComponents and
 * reports through OnGetWallpaperHD. On success the fragment keeps every category and builds a flat
 * list for AppleWallpaperAdapterIOS12 in which each category name is followed by its category
 * object. The fragment registers itself as the adapter's click listener. onClickItemHD then
 * collects the image URLs of the tapped category and starts DetailWallpaperActivityIOS12 with that
 * list and the index of the tapped URL.
 */
package com.talsano.launcher.ios12.fragment_ios12;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.activity_ios12.DetailWallpaperActivityIOS12;
import com.talsano.launcher.ios12.adapter_ios12.AppleWallpaperAdapterIOS12;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.asynctask_ios12.LoadWallpaperAsyncTaskIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnClickItemWallpaperHDIOS12;
import com.talsano.launcher.ios12.model_ios12.AppWallpaperIOS12;
import com.talsano.launcher.ios12.model_ios12.WallpaperItem;

import java.util.ArrayList;

public class WallpaperFragmentIOS12 extends Fragment implements OnClickItemWallpaperHDIOS12 {

    /**
     * Extra names under which onClickItemHD puts the URL list and the starting index into the
     * intent for DetailWallpaperActivityIOS12.
     */
    public static final String KEY_LIST_URL_SHOW = "KEY_LIST_URL_SHOW";
    public static final String KEY_POSITION_URL = "KEY_POSITION_URL";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LoadWallpaperAsyncTaskIOS12 loadWallpaperAsyncTask;
    private AppleWallpaperAdapterIOS12 appleWallpaperAdapterIOS12;
    /**
     * Mixed list given to the adapter, alternating a category name String with its
     * AppWallpaperIOS12. For categories A and B it holds ["A", catA, "B", catB].
     */
    private ArrayList<Object> arrayList;
    private ArrayList<String> arrayListUrl;
    /**
     * Keeps every loaded category so a click can find that category's items by name.
     */
    private ArrayList<AppWallpaperIOS12> appWallpaperArrayList;
    /**
     * Scratch lists cleared and refilled on each click.
     */
    private ArrayList<WallpaperItem> wallpaperItems;

    public static WallpaperFragmentIOS12 newInstance() {
        return new WallpaperFragmentIOS12();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_ios12, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponents();
    }

    private void initComponents() {
        // New lists on each view creation, so a recreated view does not append the loaded results
        // onto entries left from an earlier view.
        arrayList = new ArrayList<>();
        arrayListUrl = new ArrayList<>();
        appWallpaperArrayList = new ArrayList<>();
        wallpaperItems = new ArrayList<>();

        loadWallpaperAsyncTask = new LoadWallpaperAsyncTaskIOS12(getContext(), new LoadWallpaperAsyncTaskIOS12.OnGetWallpaperHD() {
            @Override
            public void onComplete(ArrayList<AppWallpaperIOS12> result) {
                // The adapter and layout manager are attached only here, so until the load
                // succeeds the RecyclerView has no adapter and shows nothing.
                appWallpaperArrayList.addAll(result);
                for (int i = 0; i < result.size(); i++) {
                    arrayList.add(result.get(i).getCategoryName());
                    arrayList.add(result.get(i));
                }
                appleWallpaperAdapterIOS12 = new AppleWallpaperAdapterIOS12(arrayList);

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(appleWallpaperAdapterIOS12);
                appleWallpaperAdapterIOS12.setOnClickItemWallpaperHD(WallpaperFragmentIOS12.this);
            }

            @Override
            public void onError(VolleyError error) {
                // On failure only a toast appears; the lists stay empty and no adapter is set.
                Toast.makeText(recyclerView.getContext(), "Cannot load wallpapers", Toast.LENGTH_SHORT).show();
            }
        });

        // Starts the load whose outcome comes back through the callback built above.
        loadWallpaperAsyncTask.preparedData();

    }


    @Override
    public void onClickItemHD(String currentUrl, String categoryName) {
        AdmobFB.adsInter(getContext(),true,"KEY_ADS_CLICKWALLPAPER",1,6);

        // Stays 0 when currentUrl matches no item, so the detail screen then opens at the first
        // image.
        int position = 0;
        arrayListUrl.clear();
        wallpaperItems.clear();

        // Every category whose name equals categoryName adds its items, so two categories with the
        // same name merge into one list.
        for (int i = 0; i < appWallpaperArrayList.size(); i++) {
            if (appWallpaperArrayList.get(i).getCategoryName().equals(categoryName)) {
                wallpaperItems.addAll(appWallpaperArrayList.get(i).getWallpaperItemList());
            }
        }

        // position is overwritten on each match, so a repeated URL resolves to its last index. For
        // [u1, u2, u1] and a tap on u1, position is 2.
        for (int i = 0; i < wallpaperItems.size(); i++) {
            if (currentUrl.equals(wallpaperItems.get(i).getSourceImage())) {
                position = i;

            }
            // Added whether or not the URL matched, so arrayListUrl lines up index for index with
            // wallpaperItems and position is a valid index into it.
            arrayListUrl.add(wallpaperItems.get(i).getSourceImage());
        }

        Intent intent = new Intent(getContext(), DetailWallpaperActivityIOS12.class);
        intent.putExtra(KEY_POSITION_URL, position);
        intent.putStringArrayListExtra(KEY_LIST_URL_SHOW, arrayListUrl);
        startActivity(intent);
    }
}
