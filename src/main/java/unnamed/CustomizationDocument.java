/*
 * Holds one customization document: a version, an id, a display name, a linkSurfaces flag and a
 * map of named Dimensions profiles. The mask constructor and copy both fill in defaults chosen by
 * bit flags and then go through the full constructor, which throws NullPointerException on a null
 * id or name before setting any field. toString, equals and hashCode all read the same five
 * fields. $childSerializers has a lazily built serializer only in the slot that lines up with
 * profiles.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomizationDocument {
    public static final CustomizationDocumentCompanion Companion = new CustomizationDocumentCompanion();

    public int version;
    public String id;
    public String name;
    public boolean linkSurfaces;
    public Map<String, Dimensions> profiles;
    /**
     * Slots follow field order, so index 4 is profiles and the other fields get null. PUBLICATION
     * mode lets racing threads each run the initializer, but every reader sees the single value
     * that is published.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{
        null,
        null,
        null,
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedSupplier(12))
    };

    public CustomizationDocument(int version, String id, String name, boolean linkSurfaces, Map profiles) {
        // getClass() is used only for its NullPointerException on null, so a bad id or name fails
        // before any assignment.
        id.getClass();
        name.getClass();

        this.version = version;
        this.id = id;
        this.name = name;
        this.linkSurfaces = linkSurfaces;
        this.profiles = profiles;
    }

    /**
     * Bits 2 and 4 of the mask pick the default id and name instead of the migrated ones.
     */
    public CustomizationDocument(LinkedHashMap profiles, int defaultMask) {
        // Version is always 2 and linkSurfaces always false here. For example, mask 6 gives
        // "default_continuity" and "Seamless Default", mask 2 gives "default_continuity" and
        // "Migrated AOD layout", and mask 0 gives both migrated values.
        this(
            2,
            (defaultMask & 2) != 0 ? "default_continuity" : "migrated_aod_render",
            (defaultMask & 4) != 0 ? "Seamless Default" : "Migrated AOD layout",
            false,
            profiles
        );
    }

    /**
     * Leaves every field at its Java default: version 0, id, name and profiles null, linkSurfaces
     * false.
     */
    public CustomizationDocument() {
    }

    /**
     * Copies the document with new profiles. Bit 1 of the mask keeps the version (else 2),
     * bit 8 keeps linkSurfaces (else false).
     */
    public static CustomizationDocument copy(CustomizationDocument source, Map profiles, int defaultMask) {
        // Mask 9 keeps both the version and linkSurfaces, while mask 0 resets them to 2 and false.
        // The id and name are always taken from source.
        int version = (defaultMask & 1) != 0 ? source.version : 2;
        String id = source.id;
        String name = source.name;
        boolean linkSurfaces = (defaultMask & 8) != 0 ? source.linkSurfaces : false;
        source.getClass();
        id.getClass();
        name.getClass();
        return new CustomizationDocument(version, id, name, linkSurfaces, profiles);
    }

    @Override
    public String toString() {
        return "CustomizationDocument(version=" + this.version
            + ", id=" + this.id
            + ", name=" + this.name
            + ", linkSurfaces=" + this.linkSurfaces
            + ", profiles=" + this.profiles
            + ')';
    }

    @Override
    public int hashCode() {
        // Starts from version times 31, then folds in id, name and linkSurfaces with multiplier 31
        // through HashUtils. The profiles hash is added last.
        int result = HashUtils.combineBoolean(
            HashUtils.combineString(
                HashUtils.combineString(Integer.hashCode(this.version) * 31, 31, this.id),
                31,
                this.name
            ),
            31,
            this.linkSurfaces
        );
        return this.profiles.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomizationDocument)) {
            return false;
        }
        CustomizationDocument rhs = (CustomizationDocument) other;
        // The primitive fields are compared with != and the reference fields with
        // StringUtils.areEqual, which also handles the profiles map.
        if (this.version != rhs.version) {
            return false;
        }
        if (!StringUtils.areEqual(this.id, rhs.id)) {
            return false;
        }
        if (!StringUtils.areEqual(this.name, rhs.name)) {
            return false;
        }
        if (this.linkSurfaces != rhs.linkSurfaces) {
            return false;
        }
        return StringUtils.areEqual(this.profiles, rhs.profiles);
    }
}
