package unnamed;

import com.eza.hyperglow.R;

/**
 * The settings that open an option picker: the AOD canvas's orientation and settle time, and a
 * surface profile's text, metadata, animation and layout choices. Each names the title its row and
 * its picker show.
 */
public enum SettingKey {
    CANVAS_ORIENTATION(R.string.setting_canvas_orientation),
    ROTATION_SETTLE(R.string.setting_rotation_settle),
    TEXT_WEIGHT(R.string.setting_text_weight),
    LYRIC_LINES(R.string.setting_lyric_lines),
    FONT(R.string.setting_font),
    ALIGNMENT(R.string.setting_alignment),
    SECONDARY_TEXT(R.string.setting_secondary_text),
    LONG_LINES(R.string.setting_long_lines),
    SONG_INFO_LAYOUT(R.string.setting_song_info_layout),
    SONG_INFO_POSITION(R.string.setting_song_info_position),
    WORD_ANIMATION(R.string.setting_word_animation),
    LINE_PROGRESS(R.string.setting_line_progress),
    POSITION(R.string.setting_position),
    OVERLAP(R.string.setting_overlap);

    /** The row's and picker's title. */
    public final int titleRes;

    SettingKey(int titleRes) {
        this.titleRes = titleRes;
    }
}
