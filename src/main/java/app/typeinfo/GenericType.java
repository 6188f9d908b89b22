/*
 * Holds a full generic Type, taken either from an anonymous subclass's type argument or from an
 * explicit Type. It canonicalizes the type with Gson's internal helpers and caches its raw class
 * and hash code, and two instances are equal when their canonical types match.
 */
package app.typeinfo;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericType<T> {
    final int hash;
    final Type type;
    final Class<? super T> rawType;

    /**
     * Used through an anonymous subclass such as new GenericType<List<String>>() {}, whose
     * superclass carries the type argument to capture.
     */
    protected GenericType() {
        this.type = captureSuperType(this.getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        // The hash is computed once because the type never changes, and it stays consistent with
        // equals, which also compares the type.
        this.hash = this.type.hashCode();
    }

    GenericType(Type type) {
        // A null type is rejected by checkNotNull before canonicalization.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> GenericType<T> of(Class<T> type) {
        return new GenericType<>(type);
    }

    public static GenericType<?> ofType(Type type) {
        return new GenericType<>(type);
    }

    static Type captureSuperType(Class<?> subclass) {
        Type superType = subclass.getGenericSuperclass();
        // A Class superclass means the subclass extended raw GenericType with no type argument, so
        // there is nothing to capture.
        if (superType instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            // Index 0 is the single argument T.
            return $Gson$Types.canonicalize(((ParameterizedType) superType).getActualTypeArguments()[0]);
        }
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        // The comparison is structural, so of(String.class) equals ofType(String.class).
        return other instanceof GenericType && $Gson$Types.equals(this.type, ((GenericType) other).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
