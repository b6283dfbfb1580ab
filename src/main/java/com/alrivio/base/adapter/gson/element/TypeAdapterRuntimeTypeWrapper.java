/*
 * Wraps a Gson type adapter so that writing can use the value's actual class instead of the
 * declared one. Reading always passes straight to the wrapped delegate. Writing picks the adapter
 * for the runtime class when it differs from the declared type. It keeps the delegate when the
 * runtime adapter is reflective and the delegate, once any serialization wrappers are unwrapped,
 * is not. The Gson instance, delegate and declared type are fixed at construction and shared by
 * every call.
 */
package com.alrivio.base.adapter.gson.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson mGson;
    private final TypeAdapter<T> mDelegate;
    private final Type mType;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        mGson = gson;
        mDelegate = delegate;
        mType = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return this.mDelegate.read(in);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes", "unchecked"})
    public void write(JsonWriter out, T value) throws IOException {
        Type typeFixed = getRuntimeTypeIfMoreSpecific(this.mType, value);
        TypeAdapter chosen;
        // This is an identity check on Type objects: a declared Object with a String value gives
        // String.class, so the String adapter is used, while a value whose class equals the
        // declared class keeps the delegate.
        if (typeFixed != this.mType) {
            TypeAdapter runtimeTypeAdapter = this.mGson.getAdapter(TypeToken.get(typeFixed));
            // A reflective runtime adapter loses to a custom declared-type adapter
            if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter
                    && !isReflective(this.mDelegate)) {
                chosen = this.mDelegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        } else {
            chosen = this.mDelegate;
        }
        chosen.write(out, value);
    }

    private static Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Only a plain Class or a type variable is replaced; parameterized or array types and null
        // values keep the declared type.
        if (value != null && (type instanceof TypeVariable || type instanceof Class)) {
            type = value.getClass();
        }

        return type;
    }

    private static boolean isReflective(TypeAdapter<?> typeAdapter) {
        TypeAdapter<?> last;
        // Follows each serialization delegate down to the innermost adapter, stopping if one
        // returns itself so the loop cannot spin forever.
        while (typeAdapter instanceof SerializationDelegatingTypeAdapter) {
            last = typeAdapter;
            typeAdapter = ((SerializationDelegatingTypeAdapter<?>)typeAdapter).getSerializationDelegate();
            if (typeAdapter == last) {
                break;
            }
        }

        return typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }
}
