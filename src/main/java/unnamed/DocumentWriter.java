/*
 * Saves a customization document and pushes it to SystemUI, in that order and only when the save
 * succeeds.
 */
package unnamed;

import android.content.Context;

/** The settings saver's writer of the customization document: SurfaceCustomizer's saveDocument. */
public final class DocumentWriter {
    public static final DocumentWriter INSTANCE = new DocumentWriter();

    private DocumentWriter() {
    }

    /**
     * Migrates and stores the document in {@code surface_customization}; true when it was written.
     * A written document is compiled and sent to SystemUI through the bridge.
     */
    public boolean write(Context context, CustomizationDocument document) {
        boolean saved = SurfaceCustomizer.Companion.getSETTINGS().saveDocument(context, document);
        // Publishing is skipped when the save fails, so SystemUI never receives a document that
        // was not stored; the caller gets the save result unchanged.
        if (saved) {
            AodStateBridge.publishCustomization(context);
        }
        return saved;
    }
}
