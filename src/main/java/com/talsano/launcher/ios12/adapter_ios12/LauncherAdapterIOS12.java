/*
 * Shows launchers in a RecyclerView as one flat list made from two lists: an optional installed
 * section and a supported section, each with a header row before it. getItemViewType maps a
 * position to one of four Constant view types. onCreateViewHolder picks the header or logo layout
 * from that type, and onBindViewHolder uses getLauncher to turn the position back into an index in
 * the right list. Tapping a logo row passes its SupportLauncherIOS12 to the listener set through
 * setOnItemApplyClickListener.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsano.launcher.ios12.Constant;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.listener_ios12.OnItemApplyClickListenerIOS12;
import com.talsano.launcher.ios12.model_ios12.SupportLauncherIOS12;

import java.util.ArrayList;

public class LauncherAdapterIOS12 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor stores both lists by reference, and every count and bind reads them again,
     * so a caller that changes them must notify the adapter to keep positions aligned.
     */
    private ArrayList<SupportLauncherIOS12> supportLaunchers, installedLaunchers;
    private OnItemApplyClickListenerIOS12 onItemApplyClickListener;

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogoLauncher;

        ViewHolder(View itemView) {
            super(itemView);
            imgLogoLauncher = itemView.findViewById(R.id.img_logo_launcher_rcv_apply);
        }

        /**
         * The listener is captured as an argument when the row is bound, so a listener set later
         * reaches only rows bound after that.
         */
        void bind(SupportLauncherIOS12 supportLauncher, OnItemApplyClickListenerIOS12 onItemApplyClickListener) {
            imgLogoLauncher.setImageResource(supportLauncher.getIdLogo());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemApplyClickListener.onItemApplyClick(supportLauncher);
                }
            });
        }
    }

    private class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolderHeader(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_header_item_rcv_apply);
        }
    }

    public LauncherAdapterIOS12(Context context, ArrayList<SupportLauncherIOS12> installedLaunchers, ArrayList<SupportLauncherIOS12> supportLaunchers) {
        this.context = context;
        this.supportLaunchers = supportLaunchers;
        this.installedLaunchers = installedLaunchers;
    }

    public void setOnItemApplyClickListener(OnItemApplyClickListenerIOS12 onItemApplyClickListener) {
        this.onItemApplyClickListener = onItemApplyClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both header types share one layout. The holder class chosen here must match the casts in
        // onBindViewHolder.
        if (viewType == Constant.INSTALLED_LAUNCHERS_HEADER || viewType == Constant.SUPPORTED_LAUNCHERS_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_rcv_apply_ios12, parent, false);
            return new ViewHolderHeader(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launcher_rcv_apply_ios12, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        SupportLauncherIOS12 supportLauncher;
        switch (viewType) {
            case Constant.SUPPORTED_LAUNCHERS_HEADER:
                ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
                viewHolderHeader.tvContent.setText("Supported");
                break;
            case Constant.INSTALLED_LAUNCHERS_HEADER:
                viewHolderHeader = (ViewHolderHeader) holder;
                viewHolderHeader.tvContent.setText("Installed");
                break;
            case Constant.INSTALLED_LAUNCHER:
            case Constant.LAUNCHER:
                supportLauncher = getLauncher(position, viewType);
                ((ViewHolder) holder).bind(supportLauncher, onItemApplyClickListener);
                break;
        }

    }

    /**
     * Removes the header rows ahead of a position to get a list index. With 2 installed and 3
     * supported launchers, position 1 gives installed index 0 and position 4 gives supported index
     * 4 - 2 - 2 = 0. It is only called for the two launcher types.
     */
    private SupportLauncherIOS12 getLauncher(int position, int viewType) {
        if (viewType == Constant.INSTALLED_LAUNCHER) return installedLaunchers.get(position - 1);
        if (viewType == Constant.LAUNCHER) {
            if (installedLaunchers.isEmpty()) return supportLaunchers.get(position - 1);
            else return supportLaunchers.get(position - installedLaunchers.size() - 2);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With nothing installed, the installed header is dropped: position 0 is the supported
        // header and each later position is a supported launcher.
        if (installedLaunchers.isEmpty()) {
            if (position == 0) return Constant.SUPPORTED_LAUNCHERS_HEADER;
            else return Constant.LAUNCHER;
        } else {
            // With N installed launchers, positions 1 to N are installed rows, N+1 is the
            // supported header, and the supported rows follow.
            if (position == 0) return Constant.INSTALLED_LAUNCHERS_HEADER;
            else if (position == installedLaunchers.size() + 1) return Constant.SUPPORTED_LAUNCHERS_HEADER;
            else if (position > 0 && position <= installedLaunchers.size()) return Constant.INSTALLED_LAUNCHER;
            else return Constant.LAUNCHER;
        }
    }

    @Override
    public int getItemCount() {
        // There is one header row when nothing is installed and two otherwise. For example, 2
        // installed and 3 supported give 7 rows, and 0 installed with 3 supported give 4.
        if (installedLaunchers.isEmpty()) return supportLaunchers.size() + 1;
        return installedLaunchers.size() + supportLaunchers.size() + 2;
    }
}
