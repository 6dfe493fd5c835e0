package unnamed;

import com.eza.hyperglow.R;

/**
 * The colour settings of a surface that the customization editor shows as colour rows, each with
 * its title and the palette key (or "cardColor") that the colour is stored under.
 */
public enum SettingGroup {
    LYRIC_COLOR(R.string.setting_lyric_color, "primaryText"),
    METADATA_COLOR(R.string.setting_metadata_color, "metadataText"),
    CARD_COLOR(R.string.setting_card_color, "cardColor");

    public final int title;
    public final String key;

    SettingGroup(int title, String key) {
        this.title = title;
        this.key = key;
    }
}
