package unnamed;

/** Context a SkipOpBase operation runs in; no caller reads a member of it. */
public interface ExecFrame {
}
