package unnamed;

/**
 * Holds the state for a suspended SettingsWriter.write call. The L$ fields keep locals across
 * suspension, and label holds the resume point.
 */
public final class FlowCollectorContinuation extends SceneSessionBase {
    public SettingsWriter L$0;
    public SettingsFlow L$1;
    public SettingsEntry L$2;
    public SettingsJob L$3;
    public Object result;
    public int label;
    public final SettingsWriter this$0;

    public FlowCollectorContinuation(SettingsWriter settingsWriter, Completion completion) {
        super(completion);
        this.this$0 = settingsWriter;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // The sign bit tells write that this is a resume, so it continues from the saved label
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        SettingsWriter.write(this.this$0, null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
