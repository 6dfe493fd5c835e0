package unnamed;

import android.content.Context;

/** Stores the customization document as JSON in the {@code surface_customization} preferences. */
public final class DocumentWriter {
    public static final DocumentWriter INSTANCE = new DocumentWriter();

    private DocumentWriter() {
    }

    /** Writes the document synchronously; true when the commit succeeded. */
    public boolean write(Context context, CustomizationDocument document) {
        String json = DefaultConfig.json.encodeToString(CustomizationDocument.Companion.serializer(), document);
        return context.getSharedPreferences("surface_customization", 0).edit().putString("document_json", json).commit();
    }
}
