/*
 * Holds a text-only row of a list; handlerGroup writes the given title into the row's txt_group
 * view.
 */
package com.talsano.launcher.ios12.holder_ios12;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsano.launcher.ios12.R;

public class GroundViewHolderIOS12 extends RecyclerView.ViewHolder {
    private TextView txtGroup;

    public GroundViewHolderIOS12(View itemView) {
        super(itemView);
        txtGroup = itemView.findViewById(R.id.txt_group);

    }

    public void handlerGroup(String title) {
        txtGroup.setText(title);
    }
}
