/*
 * Twenty-two row identifiers whose declaration order is the row order, so inserting a constant
 * shifts the ordinal of every constant after it.
 */
package unnamed;

/**
 * The option and slider rows of a surface's layout, text and animation panels and of the AOD
 * canvas section, in panel order (a switch over them picks each row's title).
 */
public enum LayoutProperty {
    POSITION,
    WIDTH,
    VERTICAL_POSITION,
    HEIGHT,
    OVERLAP,
    TEXT_WEIGHT,
    LYRIC_SIZE,
    FONT,
    ALIGNMENT,
    SECONDARY_TEXT,
    BRIGHT_SECONDARY_TEXT,
    DUET_DISPLAY,
    SHOW_FURIGANA,
    LONG_LINES,
    LYRIC_LINES,
    KEEP_PHRASES_TOGETHER,
    SONG_INFO_LAYOUT,
    SONG_INFO_POSITION,
    WORD_ANIMATION,
    GLOW,
    LINE_PROGRESS,
    SCENE_TRANSITION_SPEED
}
