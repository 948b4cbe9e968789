/*
 * Vertical compound view showing a title text above a horizontally scrolling list. Each
 * constructor inflates the row layout into this view and sets up the list, so the title setter and
 * either adapter setter can be called as soon as the view exists. Callers pick the list's content
 * by passing an icon adapter or a wallpaper adapter, and can reach the list itself for further
 * setup.
 */
package com.talsano.launcher.ios12.custom_ios12.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adapter_ios12.IconAdapterIOS12;
import com.talsano.launcher.ios12.adapter_ios12.WallpaperAdapterIOS12;

public class ListItemIOS12 extends LinearLayout {

    private TextView textView;
    private RecyclerView recyclerView;

    public ListItemIOS12(Context context) {
        super(context);

        init(context);
    }

    public ListItemIOS12(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ListItemIOS12(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Vertical, so the inflated title sits above the list.
        setOrientation(VERTICAL);

        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search only this row.
        View view = inflate(context, R.layout.custom_list_item_ios12, this);

        textView = view.findViewById(R.id.tv_custom_list_item);
        recyclerView = view.findViewById(R.id.rcv_custom_list_item);

        // Horizontal, not reversed: items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the list that adapter changes do not alter its own size, so it can skip relayout
        // of itself when items change.
        recyclerView.setHasFixedSize(true);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    /**
     * Two overloads restrict the list to the two adapter types shown; each call replaces whatever
     * adapter was set before.
     */
    public void setAdapter(IconAdapterIOS12 adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setAdapter(WallpaperAdapterIOS12 adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
