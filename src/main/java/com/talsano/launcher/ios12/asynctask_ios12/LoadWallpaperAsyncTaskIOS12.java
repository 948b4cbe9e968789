package com.talsano.launcher.ios12.asynctask_ios12;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talsano.launcher.ios12.model_ios12.AppWallpaperIOS12;
import com.talsano.launcher.ios12.model_ios12.WallpaperItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadWallpaperAsyncTaskIOS12 {
    private static final String WALLPAPER_URL = "http://wallpapers.example/assets/ios7wallpapers/production_ios7wallpapers.js";
    /**
     * System property that points the list at another server, such as the stand-in on this
     * machine. WALLPAPER_URL is used when it is not set.
     */
    public static final String WALLPAPER_URL_PROPERTY = "wallpaper.url";
    private Context context;
    private OnGetWallpaperHD onGetWallpaperHD;

    public LoadWallpaperAsyncTaskIOS12(Context context, OnGetWallpaperHD onGetWallpaperHD) {
        this.context = context;
        this.onGetWallpaperHD = onGetWallpaperHD;
    }

    /**
     * Returns at once with an empty list. It is filled when the response arrives, and the same
     * list is passed to onComplete, so read it only there. A new request queue is made per call and
     * stopped once the answer arrives.
     */
    public ArrayList<AppWallpaperIOS12> preparedData() {
        ArrayList<AppWallpaperIOS12> appWallpapers = new ArrayList<>();
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, System.getProperty(WALLPAPER_URL_PROPERTY, WALLPAPER_URL), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                try {
                    // Expected shape: wallpapers.category[], each with a name and a wallpaper[] of
                    // objects holding thumbUrl and url. A missing field raises JSONException, which
                    // reaches onError; the list may keep the categories already added.
                    JSONObject wallpapers = response.getJSONObject("wallpapers");
                    JSONArray category = wallpapers.getJSONArray("category");
                    for (int i = 0; i < category.length(); i++) {
                        JSONObject object = category.getJSONObject(i);
                        JSONArray wallpaper = object.getJSONArray("wallpaper");
                        String title = object.getString("name");
                        ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>();
                        for (int j = 0; j < wallpaper.length(); j++) {
                            JSONObject jsonObject = wallpaper.getJSONObject(j);
                            String thumbUrl = jsonObject.getString("thumbUrl");
                            String fullUrl = jsonObject.getString("url");
                            wallpaperItems.add(new WallpaperItem(title, thumbUrl, fullUrl));
                        }
                        appWallpapers.add(new AppWallpaperIOS12(wallpaperItems, title));
                    }
                    onGetWallpaperHD.onComplete(appWallpapers);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onGetWallpaperHD.onError(new ParseError(e));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                onGetWallpaperHD.onError(error);
            }
        });
        requestQueue.add(jsonObjectRequest);
        return appWallpapers;
    }

    public interface OnGetWallpaperHD {
        void onComplete(ArrayList<AppWallpaperIOS12> appWallpapers);

        void onError(VolleyError error);
    }
}
