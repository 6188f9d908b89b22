/*
 * Stand-in for the Play services OAuth scope that app/auth/signin names ("profile", "email").
 * Sign-in services are not rebuilt here.
 */
package com.google.android.gms.common.api;

public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
