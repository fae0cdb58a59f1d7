/*
 * Growable list backed by an Object array that starts at 16 slots and doubles when full; removal
 * shifts later items left and nulls freed slots.
 */
package com.belvalix.utils;

import java.util.Arrays;

/**
 * A resizable, ordered array of objects.
 * 
 */
public class Array<T> {
    public int size;
    private Object[] items = new Object[16];

    public void add(T value) {
        if (size == items.length)
            items = Arrays.copyOf(items, size * 2);
        items[size++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size)
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public T removeIndex(int index) {
        T value = get(index);
        size--;
        // e.g. removing index 1 from size 4 sets size to 3 and moves items 2..3 down to 1..2.
        System.arraycopy(items, index + 1, items, index, size - index);
        items[size] = null;
        return value;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
