/*
 * RecyclerView adapter that lists Icon models as rows with an image and a name, and forwards a
 * tapped Icon to OnItemIconsClickListenerIOS12. onBindViewHolder hands the Icon at each position
 * to the inner ViewHolder's bind. bind fills both views and sets a click handler that captures
 * that same Icon. The inner class is non-static so bind can use the adapter's context and
 * listener.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.listener_ios12.OnItemIconsClickListenerIOS12;
import com.talsano.launcher.ios12.model_ios12.Icon;

import java.util.ArrayList;

public class IconAdapterIOS12 extends RecyclerView.Adapter<IconAdapterIOS12.ViewHolder> {

    private Context context;
    private ArrayList<Icon> icons;

    /**
     * Read when a row is tapped, not when it is bound, so it can be set after binding but must be
     * set before the first tap.
     */
    private OnItemIconsClickListenerIOS12 onItemIconsClickListener;

    public void setOnItemIconsClickListener(OnItemIconsClickListenerIOS12 onItemIconsClickListener) {
        this.onItemIconsClickListener = onItemIconsClickListener;
    }

    public IconAdapterIOS12(Context context, ArrayList<Icon> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the drawables in bind use the adapter's own
        // context.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_icon_rcv_custom_list_icon_ios12, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(icons.get(position));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvIconName;

        public ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_item_icon_rcv_custom);
            tvIconName = view.findViewById(R.id.tv_name_item_icon_rcv_cutom);
        }

        public void bind(final Icon icon) {
            // The drawable is resolved through the adapter's context on every bind.
            imgIcon.setImageDrawable(icon.getIconImgDrawable(context));
            tvIconName.setText(icon.getIconName());
            // Each bind replaces the previous handler, so a recycled row always reports the Icon
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemIconsClickListener.onItemIconsClick(icon);
                }
            });
        }

        public ImageView getImgIcon() {
            return imgIcon;
        }


    }
}
