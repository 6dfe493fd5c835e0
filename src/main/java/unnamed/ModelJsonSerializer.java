/*
 * Converts plain value classes to and from kotlinx JsonObject values by reflection. The
 * constructor collects the class's public non-static fields once, and of() caches one serializer
 * per class. encode and decode call back into of() for nested classes, so a tree of value classes
 * shares the cached instances. serialize and deserialize only check that the encoder or decoder is
 * the JSON one, then pass through to toJson and fromJson.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * JSON serializer of the customization value classes (the job the kotlinx-serialization plugin's
 * generated $serializer classes did): every public instance field, in declaration order, under its
 * own name. Nested value classes, lists and string-keyed maps are handled by the field's generic
 * type. Keys missing from the input keep the value the class's no-argument constructor gives;
 * unknown keys are ignored; a value of the wrong JSON type is a {@link SerializationException}.
 * Works with {@code Json} only (the app stores and sends these as JSON).
 */
public final class ModelJsonSerializer<T> implements KSerializer<T> {
    /**
     * The cache is shared across threads, so it is a concurrent map; computeIfAbsent builds each
     * class's serializer once, and later calls reuse it.
     */
    private static final Map<Class<?>, ModelJsonSerializer<?>> CACHE = new ConcurrentHashMap<>();

    private final Class<T> type;
    private final List<Field> fields = new ArrayList<>();
    private final SerialDescriptor descriptor;

    private ModelJsonSerializer(Class<T> type) {
        this.type = type;
        // getDeclaredFields leaves out inherited fields, so public fields of a superclass are
        // neither written nor read.
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isPublic(mod) && !Modifier.isStatic(mod)) {
                fields.add(field);
            }
        }
        this.descriptor = SerialDescriptorsKt.SerialDescriptor("com.eza.hyperglow." + type.getSimpleName(),
                JsonObject.Companion.serializer().getDescriptor());
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelJsonSerializer<T> of(Class<T> type) {
        // The unchecked cast holds because every cache entry is built from the same class it is
        // keyed by.
        return (ModelJsonSerializer<T>) CACHE.computeIfAbsent(type, ModelJsonSerializer::new);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        if (!(encoder instanceof JsonEncoder)) {
            throw new SerializationException(type.getSimpleName() + " can only be written as JSON");
        }
        ((JsonEncoder) encoder).encodeJsonElement(toJson(value));
    }

    @Override
    public T deserialize(Decoder decoder) {
        if (!(decoder instanceof JsonDecoder)) {
            throw new SerializationException(type.getSimpleName() + " can only be read from JSON");
        }
        return fromJson(((JsonDecoder) decoder).decodeJsonElement());
    }

    /** The value as a JSON object. */
    public JsonObject toJson(T value) {
        // A LinkedHashMap keeps the keys in the order of the fields list.
        Map<String, JsonElement> out = new LinkedHashMap<>();
        try {
            for (Field field : fields) {
                // A null field is written as JSON null rather than left out, so every collected
                // field always appears as a key.
                out.put(field.getName(), encode(field.get(value)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new JsonObject(out);
    }

    /** A new value read from a JSON object. */
    public T fromJson(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            throw new SerializationException("Expected an object for " + type.getSimpleName() + ", got " + element);
        }
        JsonObject object = (JsonObject) element;
        // The result starts from the no-argument constructor, so a key missing from the input
        // leaves that field at its constructor value; with {"a":1}, only field a changes.
        T result = newInstance();
        try {
            for (Field field : fields) {
                JsonElement child = object.get(field.getName());
                // A key that is present with JSON null still goes through decode, which sets null
                // on a reference field but throws for a primitive one.
                if (child != null) {
                    field.set(result, decode(child, field.getGenericType(), field.getName()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private T newInstance() {
        try {
            // getDeclaredConstructor with setAccessible also reaches a private no-argument
            // constructor; a class that has none fails here with IllegalStateException.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No default constructor in " + type, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement encode(Object value) {
        // Boolean is checked before Number, then String, lists and maps; any other value is taken
        // as a value class and written through its own cached serializer.
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return JsonElementKt.JsonPrimitive((Number) value);
        }
        if (value instanceof String) {
            return JsonElementKt.JsonPrimitive((String) value);
        }
        if (value instanceof List) {
            List<JsonElement> items = new ArrayList<>();
            for (Object item : (List) value) {
                items.add(encode(item));
            }
            return new JsonArray(items);
        }
        if (value instanceof Map) {
            Map<String, JsonElement> entries = new LinkedHashMap<>();
            for (Map.Entry entry : ((Map<Object, Object>) value).entrySet()) {
                // Map keys become strings through String.valueOf, so keys 1 and "1" both become
                // "1", and the later entry replaces the earlier one.
                entries.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return new JsonObject(entries);
        }
        return of((Class<Object>) value.getClass()).toJson(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(JsonElement element, Type type, String name) {
        // For a generic type such as List<String>, the raw class chooses the branch, and
        // typeArgument reads the element type later.
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (element instanceof JsonNull) {
            // JSON null is refused only for primitive fields such as int, which cannot hold it;
            // boxed and reference fields accept it.
            if (raw.isPrimitive()) {
                throw new SerializationException("Null for " + name);
            }
            return null;
        }
        if (List.class.isAssignableFrom(raw)) {
            if (!(element instanceof JsonArray)) {
                throw new SerializationException("Expected an array for " + name);
            }
            // The item type comes from the field's generic declaration. With a raw List it is
            // Object, so items are kept as content strings or JsonElements.
            Type itemType = typeArgument(type, 0);
            List<Object> items = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                items.add(decode(item, itemType, name));
            }
            return items;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(element instanceof JsonObject)) {
                throw new SerializationException("Expected an object for " + name);
            }
            // Index 1 is the map's value type; keys stay strings. The name grows by ".key", so an
            // error inside a field colors with key primary names "colors.primary".
            Type valueType = typeArgument(type, 1);
            Map<String, Object> entries = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                entries.put(entry.getKey(), decode(entry.getValue(), valueType, name + "." + entry.getKey()));
            }
            return entries;
        }
        if (raw == Object.class) {
            // For an Object field, a primitive becomes its content as a string (5 gives "5", true
            // gives "true"), and arrays and objects stay JsonElements.
            return element instanceof JsonPrimitive ? JsonElementKt.getContentOrNull((JsonPrimitive) element) : element;
        }
        if (!(element instanceof JsonPrimitive)) {
            // An array or object for a field that is neither a list nor a map is read as a nested
            // value class; fromJson rejects an array with SerializationException.
            return of((Class<Object>) raw).fromJson(element);
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        Object value;
        if (raw == String.class) {
            // A String field needs a quoted JSON string, and number and boolean fields need a bare
            // value. So "5" for an int field and 5 for a String field both throw below.
            value = primitive.isString() ? primitive.getContent() : null;
        } else if (raw == boolean.class || raw == Boolean.class) {
            value = primitive.isString() ? null : JsonElementKt.getBooleanOrNull(primitive);
        } else if (raw == int.class || raw == Integer.class) {
            value = primitive.isString() ? null : JsonElementKt.getIntOrNull(primitive);
        } else if (raw == long.class || raw == Long.class) {
            value = primitive.isString() ? null : JsonElementKt.getLongOrNull(primitive);
        } else if (raw == float.class || raw == Float.class) {
            value = primitive.isString() ? null : JsonElementKt.getFloatOrNull(primitive);
        } else if (raw == double.class || raw == Double.class) {
            value = primitive.isString() ? null : JsonElementKt.getDoubleOrNull(primitive);
        } else {
            // A primitive given to any other field type, such as an enum, gets null here and is
            // rejected below.
            value = null;
        }
        if (value == null) {
            throw new SerializationException("Unexpected value " + primitive + " for " + name);
        }
        return value;
    }

    /**
     * Returns Object.class when the type is raw or has fewer arguments than index, so decode falls
     * back to its untyped branch.
     */
    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }
}
