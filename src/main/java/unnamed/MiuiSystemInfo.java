/*
 * Static helpers for device build details: a fixed list of six system property key names, and a
 * lookup of an installed package's version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public abstract class MiuiSystemInfo {
    public static final List miuiPropertyKeys;

    static {
        miuiPropertyKeys = DimenUtil.listOf(new String[]{"ro.mi.os.version.name", "ro.mi.os.version.incremental", "ro.miui.ui.version.name", "ro.miui.ui.version.code", "ro.product.mod_device", "ro.miui.build.region"});
    }

    /**
     * On success it returns a true flag, the version name (null becomes "", passed through
     * TextLimits.take with 256) and the long version code. A missing package gives false with
     * "missing", and any other exception gives false with "unavailable", both with code 0.
     */
    public static HookInfo getPackageVersion(Context context, String packageName) {
        HookInfo info;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            return new HookInfo(true, TextLimits.take(versionName == null ? "" : versionName, 256),
                    packageInfo.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            info = new HookInfo(false, "missing", 0L);
        } catch (Exception e) {
            info = new HookInfo(false, "unavailable", 0L);
        }
        return info;
    }
}
