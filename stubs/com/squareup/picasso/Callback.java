package com.squareup.picasso;

/** Stand-in for Picasso's load callback. */
public interface Callback {
    /**
     * Picasso's Callback also declares onError, which this stub lacks.
     */
    void onSuccess();
}
