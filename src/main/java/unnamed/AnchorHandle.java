package unnamed;

/** The context-menu state provided to a node through a composition local (see AnchorKey.local). */
public class AnchorHandle {
}
