package unnamed;

/** An interaction (Compose's Interaction, here a press or hover) emitted to an interaction source. */
public class InteractionHandle {
}
