/*
 * Searches a fixed list of su locations in order and returns the first probe result. If every
 * probe comes back null, it returns an empty failure result.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public abstract class RootDetector {
    public static final List SU_PATHS = CollectionUtils2.listOf(new String[]{"su", "/system/bin/su", "/system/xbin/su", "/sbin/su", "/debug_ramdisk/su", "/data/adb/ksu/bin/su", "/data/adb/ap/bin/su"});

    public static RootCheckResult findSuBinary(long timeout, String command) {
        command.getClass();
        // The probe carries the command and the timeout; the fence makes those writes visible
        // before the probe is used.
        SuBinaryProbe suBinaryProbe = new SuBinaryProbe(0);
        suBinaryProbe.command = command;
        suBinaryProbe.timeout = timeout;
        VarHandle.storeStoreFence();
        Iterable list = SU_PATHS;
        list.getClass();
        Iterator it = list.iterator();
        Object found;
        // First su path for which the probe yields a result
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = suBinaryProbe.probe(it.next());
        } while (found == null);
        RootCheckResult rootCheckResult = (RootCheckResult) found;
        if (rootCheckResult == null) {
            // No path matched, so the result is -1 with an empty string and both flags false.
            return new RootCheckResult(-1, "", false, false);
        }
        return rootCheckResult;
    }
}
