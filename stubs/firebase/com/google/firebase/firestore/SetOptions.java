// Stand-in for firebase-firestore (not served here): SetOptions, selecting merge writes for set().
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    /** set() with this option deep-merges the given fields into the document, creating it if missing. */
    public static SetOptions merge() {
        return MERGE;
    }
}
