/*
 * Model of a users document that exposes only coverUri and has no setter.
 */
package com.appyet.entity.firebase;

/**
 * A user's document in the users collection, as Firestore maps it.
 */
public class User {
    private String coverUri;

    public String getCoverUri() {
        return this.coverUri;
    }
}
