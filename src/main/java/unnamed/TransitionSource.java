package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

/** Converts an animated value to and from its animation vector (Compose's TwoWayConverter). */
public interface TransitionSource extends TwoWayConverter<Object, androidx.compose.animation.core.AnimationVector> {
}
