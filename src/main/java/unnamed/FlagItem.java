package unnamed;

/** The flag item a {@link FlagsHolder} pairs with its states; no caller reads a member of it. */
public interface FlagItem {
}
