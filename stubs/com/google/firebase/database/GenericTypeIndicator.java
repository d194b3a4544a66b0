// Stand-in for the Firebase Realtime Database client (not served on Maven Central): captures a
// generic type, used as new GenericTypeIndicator<List<Foo>>() {}.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

    Type getType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericTypeIndicator.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException("GenericTypeIndicator needs a type argument");
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
