package unnamed;

public final class LifecycleAttachment implements ActionHandler, AutoCloseable {

    public String tag;
    public RegistrationHandle registration;

    public boolean attached;

    @Override
    public final void close() {
    }

    /**
     * Can be attached once. The flag is set before registering, and a second call before
     * ON_DESTROY throws IllegalStateException.
     */
    public final void attachTo(ChannelPair channel, LifecycleHost lifecycleOwner) {
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.attach(this);
            channel.register(this.tag, (StateProvider) this.registration.state.provider);
            return;
        }
        ErrorUtil.throwIllegalState("Already attached to lifecycleOwner");
    }

    @Override
    public final void handle(Owner source, Event event) {
        // Clearing the flag and detaching lets the same instance be attached again afterwards.
        if (event == Event.ON_DESTROY) {
            this.attached = false;
            source.lifecycle().detach(this);
        }
    }
}
