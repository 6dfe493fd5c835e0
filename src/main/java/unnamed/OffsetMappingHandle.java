package unnamed;

/** Maps offsets between the original and the transformed text (Compose's OffsetMapping). */
public class OffsetMappingHandle {
}
