/*
 * A zero-argument callback that ends a touch on the session. When invoked it clears the touching
 * flag and stores the captured start and end positions in the session's touch state. It then
 * passes that same touch state to the animation parameters of the host's playbackController, if
 * any are set, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ApplyTouchStateAction extends kotlin.jvm.internal.Lambda<Object> implements NoArgCallback {
    
    public final PlayerSession state;
    public final long startPosition;
    public final long endPosition;
    public final PlaybackStateSource host;

    public ApplyTouchStateAction(PlayerSession state, long startPosition, long endPosition, PlaybackStateSource host) {
        super(0);
        this.state = state;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        this.state.getTouchState().touching = false;
        this.state.getTouchState().startPosition = this.startPosition;
        this.state.getTouchState().endPosition = this.endPosition;
        AnimationParams params = this.host.playbackController.getAnimationParams();
        // The positions are written before params run, so the animation sees the new range; when
        // no params are set the touch state is still updated.
        if (params != null) {
            PlayerSession state = this.state;
            params.invoke(state.getTouchState());
        }
        return Unit.INSTANCE;
    }
}
