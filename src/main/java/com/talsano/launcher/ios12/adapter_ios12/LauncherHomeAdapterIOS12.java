/*
 * Shows a fixed list of three launchers, each with a logo, a name and a tagline. All three values
 * come from three parallel static arrays at the same index. The row count is the length of the
 * logo array, so the name and content arrays must keep the same length and order as that array.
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

import com.talsano.launcher.ios12.R;

public class LauncherHomeAdapterIOS12 extends RecyclerView.Adapter<LauncherHomeAdapterIOS12.ViewHolder>{

    private static final int[] id = {
            R.drawable.action_l,
            R.drawable.adw_l,
            R.drawable.apex_l
    };

    private static final String[] name = {
            "Action Launcher",
            "ADW Launcher",
            "Apex Launcher"
    };

    private static final String[] content = {
            "Launcher for iOS11",
            "Our Favorite Launcher",
            "Support Launcher"
    };

    /**
     * This is taken once from the id array, so with three entries the adapter reports three rows.
     */
    private static final int COUNT = id.length;
    private Context context;
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView tvName, tvContent;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item_launcher_rcv_home);
            tvName = itemView.findViewById(R.id.tv_name_item_launcher_rcv_home);
            tvContent = itemView.findViewById(R.id.tv_content_item_launcher_rcv_home);
        }

        /**
         * The position indexes all three arrays directly, so it must be below COUNT.
         */
        public void bind(int position) {
            imageView.setImageResource(id[position]);
            tvName.setText(name[position]);
            tvContent.setText(content[position]);
        }
    }

    public LauncherHomeAdapterIOS12(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LauncherHomeAdapterIOS12.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launcher_rcv_home_ios12, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LauncherHomeAdapterIOS12.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
