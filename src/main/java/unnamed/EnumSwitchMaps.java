/*
 * Builds tables that turn an enum constant's ordinal into the case number a switch jumps to, one
 * table each for settings pages, theme modes, mode kinds, system UI report statuses and layout
 * properties. Each table is sized to the enum's values() count and starts all zero, with entries
 * set to case numbers 1, 2, 3 and so on. A zero entry sends the switch to its default branch. All
 * of this runs once in the static initializer.
 */
package unnamed;

// Ordinal lookup tables for switches over enums; only the report status table is kept
public abstract class EnumSwitchMaps {
    /**
     * Indexed by SystemUiReportStatus ordinal; each value is a case number, or 0 for none.
     */
    public static final int[] $SwitchMap$unnamed$SystemUiReportStatus;

    static {
        // Each assignment has its own try, so a NoSuchFieldError from reading an enum constant
        // skips only that entry. An index past the enum's size is not caught and would make class
        // initialization fail.
        int[] pageMap = new int[SettingsPage.values().length];
        // Page ordinals 0 to 3 map in order to cases 1 to 4, so SettingsPage needs at least four
        // constants.
        try {
            pageMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsPage page = SettingsPage.OVERVIEW;
            pageMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsPage page = SettingsPage.OVERVIEW;
            pageMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsPage page = SettingsPage.OVERVIEW;
            pageMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Theme ordinals 0 to 2 map in order to cases 1 to 3.
        int[] themeMap = new int[ThemeMode.values().length];
        try {
            themeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeMode theme = ThemeMode.SYSTEM;
            themeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeMode theme = ThemeMode.SYSTEM;
            themeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Mode kind ordinals 0 to 3 map in order to cases 1 to 4.
        int[] kindMap = new int[ModeKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind[] kinds = ModeKind.values();
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind[] kinds = ModeKind.values();
            kindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind[] kinds = ModeKind.values();
            kindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Report status cases are not in ordinal order: 0 goes to case 1, 3 to 2, 4 to 3, 2 to 4,
        // 5 to 5 and 1 to 6. A status with ordinal 2 therefore takes the fourth case, and the enum
        // needs at least six constants.
        int[] reportMap = new int[SystemUiReportStatus.values().length];
        try {
            reportMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SystemUiReportStatus status = SystemUiReportStatus.NO_SYSTEM_UI_REPORT;
            reportMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SystemUiReportStatus status = SystemUiReportStatus.NO_SYSTEM_UI_REPORT;
            reportMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SystemUiReportStatus status = SystemUiReportStatus.NO_SYSTEM_UI_REPORT;
            reportMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SystemUiReportStatus status = SystemUiReportStatus.NO_SYSTEM_UI_REPORT;
            reportMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SystemUiReportStatus status = SystemUiReportStatus.NO_SYSTEM_UI_REPORT;
            reportMap[1] = 6;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all six entries have been tried, so readers see the
        // completed table.
        $SwitchMap$unnamed$SystemUiReportStatus = reportMap;
        // Layout property ordinals 0 to 21 each get a case, but out of order; for example, ordinal
        // 8 maps to case 6 and ordinal 21 to case 12. The enum therefore needs at least 22
        // constants.
        int[] propertyMap = new int[LayoutProperty.values().length];
        try {
            propertyMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[8] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[15] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[14] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[21] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[5] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[6] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[10] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[12] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[13] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[19] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[20] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[16] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[17] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutProperty property = LayoutProperty.POSITION;
            propertyMap[18] = 22;
        } catch (NoSuchFieldError e) {}
    }
}
