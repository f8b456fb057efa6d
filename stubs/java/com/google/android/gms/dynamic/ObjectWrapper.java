// Stand-in for the Play services ObjectWrapper: takes one object, which nothing reads back.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public ObjectWrapper(T wrapped) {
    }
}
