/*
 * Builds the icons tab with four labelled horizontal icon collections from IconManagerIOS12 and a
 * search box that swaps them for a four-column grid of matches. Each keystroke reaches the
 * TextWatcher, which switches between the collection scroll view and the search frame and calls
 * searchIcon. searchIcon rebuilds the shared icons list, sorts it and installs a new adapter, then
 * showResult picks between the grid and the no-result message. Every icon tap returns to
 * onItemIconsClick, which requests an interstitial and opens the detail dialog. A layout listener
 * follows the soft keyboard to toggle the cursor, and the first icon of the latest collection gets
 * a one-time tooltip.
 */
package com.talsano.launcher.ios12.fragment_ios12;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adapter_ios12.IconAdapterIOS12;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.custom_ios12.layout.ListItemIOS12;
import com.talsano.launcher.ios12.dialog_ios12.IconsDialogIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnItemIconsClickListenerIOS12;
import com.talsano.launcher.ios12.manager_ios12.IconManagerIOS12;
import com.talsano.launcher.ios12.model_ios12.Icon;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class IconFragmentIOS12 extends Fragment implements OnItemIconsClickListenerIOS12 {

    private ListItemIOS12 google, apps, system, latest;
    private FrameLayout flSearchIcon;
    private EditText edtSearch;
    private TextView tvNoIcon;
    private IconAdapterIOS12 iconAdapter;
    private RecyclerView rcvSearch;
    private NestedScrollView scrollView;
    /**
     * Current search results, replaced on each search; sortIcons and showResult read it, so
     * searchIcon must fill it before calling them.
     */
    private ArrayList<Icon> icons;
    /**
     * Created by createTextWatcher, which must run before the watcher is registered on the search
     * field.
     */
    private TextWatcher textWatcher;

    public static IconFragmentIOS12 newInstance() {
        return new IconFragmentIOS12();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_ios12, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initComponents(view);
    }

    private void initComponents(View view) {
        NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_ad_container);
        AdmobFB.nativeAds(getContext(), nativeAdLayout);

        latest = view.findViewById(R.id.listicon_icon_latest);
        google = view.findViewById(R.id.listicon_icon_google);
        system = view.findViewById(R.id.listicon_icon_system);
        apps = view.findViewById(R.id.listicon_icon_apps);
        flSearchIcon = view.findViewById(R.id.fl_search_icon);
        rcvSearch = view.findViewById(R.id.rcv_icon_search);
        scrollView = view.findViewById(R.id.nsv_icon);
        tvNoIcon = view.findViewById(R.id.tv_no_result_icon);
        edtSearch = view.findViewById(R.id.edt_search_icon);

        // Starts in browse mode: the collections are shown and the search frame is hidden until
        // text is typed.
        flSearchIcon.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        latest.setTextView("Latest Collection");
        // One adapter per collection, and each reports taps to this fragment.
        IconAdapterIOS12 latestAdapter = new IconAdapterIOS12(getContext(), IconManagerIOS12.getInstance().getLatestIcons());
        latestAdapter.setOnItemIconsClickListener(this);
        latest.setAdapter(latestAdapter);

        google.setTextView("Google Collection");
        IconAdapterIOS12 googleAdapter = new IconAdapterIOS12(getContext(), IconManagerIOS12.getInstance().getGoogleIcons());
        googleAdapter.setOnItemIconsClickListener(this);
        google.setAdapter(googleAdapter);

        system.setTextView("System Collection");
        IconAdapterIOS12 systemAdapter = new IconAdapterIOS12(getContext(), IconManagerIOS12.getInstance().getSystemIcons());
        systemAdapter.setOnItemIconsClickListener(this);
        system.setAdapter(systemAdapter);

        apps.setTextView("Apps Collection");
        IconAdapterIOS12 appsAdapter = new IconAdapterIOS12(getContext(), IconManagerIOS12.getInstance().getAppsIcons());
        appsAdapter.setOnItemIconsClickListener(this);
        apps.setAdapter(appsAdapter);

        createTextWatcher();
        edtSearch.addTextChangedListener(textWatcher);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Results already update on every keystroke, so the search key only hides the
                // keyboard; returning true consumes the action, and returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // This fires on every layout pass of the window, so the cursor shows only while
        // keyboardShown reports the soft keyboard as open.
        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (keyboardShown(edtSearch.getRootView())) {
                    edtSearch.setCursorVisible(true);
                } else edtSearch.setCursorVisible(false);

            }
        });

        // The search grid has four columns and shows the latest-collection adapter until the first
        // search replaces it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rcvSearch.setHasFixedSize(true);
        rcvSearch.setLayoutManager(gridLayoutManager);
        rcvSearch.setAdapter(latestAdapter);
        // Posted so it runs after the latest collection has laid out, when the view holder at
        // position 0 can exist to serve as the tooltip target.
        latest.getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                IconAdapterIOS12.ViewHolder holder = (IconAdapterIOS12.ViewHolder) latest.getRecyclerView().findViewHolderForAdapterPosition(0);
                showGuide(holder.getImgIcon());

            }
        });
    }

    @Override
    public void onItemIconsClick(Icon iconModel) {
        // The interstitial is requested before the dialog opens, using this screen's own key and
        // numbers.
        AdmobFB.adsInter(getContext(), true, "KEY_ADS_CLICKICON", 1, 6);
        IconsDialogIOS12 iconsDialogIOS12 = new IconsDialogIOS12(getContext());
        iconsDialogIOS12.setIcon(iconModel);
        iconsDialogIOS12.show();
    }

    private void sortIcons() {
        // Order comes from Icon.compareTo, so the result order depends entirely on how Icon
        // defines its natural order.
        Collections.sort(icons, new Comparator<Icon>() {
            @Override
            public int compare(Icon o1, Icon o2) {
                return o1.compareTo(o2);
            }
        });
    }

    private void createTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keywords = String.valueOf(s);
                // Clearing the field returns to browse mode and leaves the last search adapter in
                // place.
                if (keywords.equals("")) {
                    flSearchIcon.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    flSearchIcon.setVisibility(View.VISIBLE);
                    // The message is hidden before searching; showResult then decides the final
                    // visibility.
                    tvNoIcon.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    searchIcon(keywords);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    private void searchIcon(String s) {
        // The message text is set on every search, even when results will be found, so it is ready
        // whenever the list is empty.
        tvNoIcon.setText("No result found for '" + s + "'");
        String search = s.toLowerCase();
        icons = new ArrayList<>();
        for (Icon iconModel : IconManagerIOS12.getInstance().getTotalIcons()) {
            // A case-insensitive substring match over all icons, so typing "Cam" matches both
            // "camera" and "webcam".
            if (iconModel.getIconName().toLowerCase().contains(search)) {
                icons.add(iconModel);
            }
        }
        sortIcons();

        // A new adapter is built for each keystroke instead of updating the old one.
        iconAdapter = new IconAdapterIOS12(getContext(), icons);
        iconAdapter.setOnItemIconsClickListener(this);
        rcvSearch.setAdapter(iconAdapter);
        showResult();
    }

    private void showResult() {
        // INVISIBLE rather than GONE keeps the layout space of the hidden view, so the frame does
        // not jump between states.
        if (icons.size() > 0) {
            tvNoIcon.setVisibility(View.INVISIBLE);
            rcvSearch.setVisibility(View.VISIBLE);
        } else {
            tvNoIcon.setVisibility(View.VISIBLE);
            rcvSearch.setVisibility(View.INVISIBLE);
        }
    }

    private boolean keyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap between the root view's bottom and the bottom of the visible window frame is the
        // height covered by the keyboard, in pixels.
        int heightDiff = rootView.getBottom() - r.bottom;
        // The 100 dp threshold is converted to pixels: at density 3.0 it is 300 px, so an 800 px
        // gap counts as an open keyboard and a 150 px gap does not.
        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, which is the window the keyboard was opened for.
        inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);

    }

    private void showGuide(View view) {
        // The tooltip is shown only while the icon-guided flag in shared preferences is unset.
        if (SharedPreferenceUtils.isIconGuided(getContext())) {
            return;
        }

        TapTargetView.showFor(getActivity(),
                TapTarget.forView(view, "Icon", "Tap here to see the big icon")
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
                        .targetRadius(80), new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // Keeps the library's default handling when the highlighted icon is
                        // tapped.
                        super.onTargetClick(view);
                    }
                });
        // The flag is written as soon as the tooltip is shown, so it appears at most once, whether
        // or not it is dismissed.
        SharedPreferenceUtils.setIconGuided(getContext());
    }

}
