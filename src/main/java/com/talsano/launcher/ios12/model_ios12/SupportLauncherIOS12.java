/*
 * Fixed description of a launcher: an int logo id, a display name and a package name, all set once
 * in the constructor, with no setters.
 */
package com.talsano.launcher.ios12.model_ios12;

public class SupportLauncherIOS12 {
    private int idLogo;
    private String nameLauncher, packageName;

    public SupportLauncherIOS12(int idLogo, String nameLauncher, String packageName) {
        this.idLogo = idLogo;
        this.nameLauncher = nameLauncher;
        this.packageName = packageName;
    }

    public int getIdLogo() {
        return idLogo;
    }

    public String getNameLauncher() {
        return nameLauncher;
    }

    public String getPackageName() {
        return packageName;
    }
}
