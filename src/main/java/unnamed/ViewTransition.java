/*
 * Mutable record of one transition: it wraps the initial value and a visibility flag in mutable
 * state handles and stores the spec after passing it through StringUtils.copySpec, along with
 * start and last-frame times. dismiss hides the transition by setting visible to false before
 * invoking the end listener.
 */
package unnamed;

public final class ViewTransition {
    public final TransitionSource source;
    public final Object key;
    public final long seed;
    public final AnimationEndListener job;
    public final MutableStateHandle state;
    public TransitionSpec spec;
    public long startTime;
    public long lastFrameNanos;
    public final MutableStateHandle visible;

    public ViewTransition(Object initialValue, TransitionSource source, TransitionSpec spec, long startTime, Object key, long seed, AnimationEndListener job) {
        this.source = source;
        this.key = key;
        this.seed = seed;
        this.job = job;
        this.state = StateUtils.mutableStateOf(initialValue);
        this.spec = StringUtils.copySpec(spec);
        this.startTime = startTime;
        this.lastFrameNanos = Long.MIN_VALUE;
        this.visible = StateUtils.mutableStateOf(Boolean.TRUE);
    }

    public final void dismiss() {
        this.visible.setValue(Boolean.FALSE);
        this.job.invoke();
    }
}
