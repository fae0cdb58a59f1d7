package com.belvalix.utils;

/**
 * An interface for object which need disposing.
 * 
 */
public interface Disposable {
    /**
     * Disposes all allocated resources.
     */
    public void dispose();
}
