/*
 * Shows the launchers this icon pack supports in one list, and acts as the adapter's click
 * listener for its rows. When the view is created, the launchers are split into those found on the
 * device and the rest. A tap checks installation again. For an installed launcher it starts that
 * launcher's apply intent naming this app's package. Otherwise it asks in a yes/no dialog whether
 * to open the launcher's store page. The split is made once per view, so a launcher installed
 * while the list is shown stays in the second group until the view is rebuilt, though a tap on it
 * then applies directly.
 */
package com.talsano.launcher.ios12.fragment_ios12;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsano.launcher.ios12.Constant;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adapter_ios12.LauncherAdapterIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnConfirmInstallLauncherListenerIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnItemApplyClickListenerIOS12;
import com.talsano.launcher.ios12.model_ios12.SupportLauncherIOS12;

import java.util.ArrayList;

/**
 * Lists the supported launchers, the installed ones first. A tap on an installed launcher applies
 * this icon pack through it; a tap on another offers to install it from the store.
 */
public class ApplyFragmentIOS12 extends Fragment implements OnItemApplyClickListenerIOS12 {

    /**
     * Each group in the list keeps this order, because the split loop appends entries in sequence.
     * The third argument is the package name: it is checked with the package manager and appended
     * to the store link.
     */
    private static final SupportLauncherIOS12[] LAUNCHERS = {
            new SupportLauncherIOS12(R.drawable.nova_l, Constant.NOVA_LAUNCHER, "com.teslacoilsw.launcher"),
            new SupportLauncherIOS12(R.drawable.apex_l, Constant.APEX_LAUNCHER, "com.anddoes.launcher"),
            new SupportLauncherIOS12(R.drawable.adw_l, Constant.ADW_LAUNCHER, "org.adw.launcher"),
            new SupportLauncherIOS12(R.drawable.go_l, Constant.GO_LAUNCHER_EX, "com.gau.go.launcherex"),
            new SupportLauncherIOS12(R.drawable.aviate_l, Constant.AVIATE_LAUNCHER, "com.tul.aviate"),
            new SupportLauncherIOS12(R.drawable.next_l, Constant.NEXT_LAUNCHER, "com.gtp.nextlauncher"),
            new SupportLauncherIOS12(R.drawable.action_l, Constant.ACTION_LAUNCHER, "com.actionlauncher.playstore"),
            new SupportLauncherIOS12(R.drawable.smart_l, Constant.SMART_LAUNCHER, "ginlemon.flowerfree")
    };

    private RecyclerView rcvApply;

    /**
     * No arguments are set, so the fragment needs nothing restored when Android rebuilds it
     * through its no-argument constructor.
     */
    public static ApplyFragmentIOS12 newInstance() {
        return new ApplyFragmentIOS12();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_ios12, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initComponents(view);
    }

    private void initComponents(View view) {
        rcvApply = view.findViewById(R.id.rcv_apply);

        // Both lists go to the adapter, which lays them out as two groups. For example, with only
        // the first entry present on the device, the first list holds one launcher and the second
        // holds the other seven.
        ArrayList<SupportLauncherIOS12> installedLaunchers = new ArrayList<>();
        ArrayList<SupportLauncherIOS12> supportLaunchers = new ArrayList<>();
        for (SupportLauncherIOS12 launcher : LAUNCHERS) {
            if (isInstalled(launcher.getPackageName())) {
                installedLaunchers.add(launcher);
            } else {
                supportLaunchers.add(launcher);
            }
        }

        LauncherAdapterIOS12 launcherAdapter = new LauncherAdapterIOS12(getContext(), installedLaunchers, supportLaunchers);
        launcherAdapter.setOnItemApplyClickListener(this);
        rcvApply.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvApply.setAdapter(launcherAdapter);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the device does not have, so
     * reaching the return means the package is installed. Flags 0 asks for no extra detail.
     */
    private boolean isInstalled(String packageName) {
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onItemApplyClick(final SupportLauncherIOS12 item) {
        // Checked again at tap time instead of trusting the row's group, because the group was
        // fixed when the view was built.
        if (isInstalled(item.getPackageName())) {
            applyIconPack(item);
            return;
        }
        // The store page opens only on a yes answer; a no answer starts nothing.
        confirmInstall(item, new OnConfirmInstallLauncherListenerIOS12() {
            @Override
            public void onConfirmInstallLauncher(boolean isConfirm) {
                if (isConfirm) {
                    // The package name is appended to the store link, so the second entry, for
                    // example, opens the page for its own package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.CHPLAY_LINK + item.getPackageName())));
                }
            }
        });
    }

    private void confirmInstall(SupportLauncherIOS12 item, final OnConfirmInstallLauncherListenerIOS12 listener) {
        // One listener serves both buttons, and which tells them apart: only the positive button
        // counts as a yes. Closing the dialog without pressing a button calls neither.
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirmInstallLauncher(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        new AlertDialog.Builder(getContext())
                .setTitle(item.getNameLauncher())
                .setMessage(item.getNameLauncher() + " is not installed. Install it from the store?")
                .setPositiveButton("Yes", answer)
                .setNegativeButton("No", answer)
                .show();
    }

    /**
     * Uses the apply intent that the launcher publishes for icon packs, naming this package. A
     * launcher that publishes none is opened, to apply the pack from its own settings.
     */
    private void applyIconPack(SupportLauncherIOS12 item) {
        // This app's own package name, which each apply intent below carries as the icon pack to
        // use.
        String iconPack = getContext().getPackageName();
        Intent intent;
        // The case labels are compile-time String constants compared with the row's display name.
        // The fourth, fifth and sixth entries of LAUNCHERS have no case here and take the default
        // branch.
        switch (item.getNameLauncher()) {
            case Constant.NOVA_LAUNCHER:
                intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                // Only this case restricts the intent to the launcher's package. The other
                // action-based cases rely on the action string alone to reach their launcher.
                intent.setPackage(item.getPackageName());
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", iconPack);
                break;
            case Constant.APEX_LAUNCHER:
                intent = new Intent("com.anddoes.launcher.SET_THEME");
                intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", iconPack);
                break;
            case Constant.ADW_LAUNCHER:
                intent = new Intent("org.adw.launcher.SET_THEME");
                intent.putExtra("org.adw.launcher.theme.NAME", iconPack);
                break;
            case Constant.ACTION_LAUNCHER:
                // This launcher gets no dedicated action. Its main activity is opened with the
                // pack named in an extra.
                intent = getContext().getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                intent.putExtra("apply_icon_pack", iconPack);
                break;
            case Constant.SMART_LAUNCHER:
                intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
                intent.putExtra("package", iconPack);
                break;
            default:
                // Opens the launcher's main screen, while the toast tells the user to pick the
                // pack in its settings.
                intent = getContext().getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                Toast.makeText(getContext(), "Apply the icon pack from " + item.getNameLauncher() + "'s settings", Toast.LENGTH_LONG).show();
                break;
        }
        // Needed because the launcher is started as a separate task, not stacked on this app's
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
