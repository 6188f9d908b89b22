/*
 * Immutable set of sign-in request settings: three flags, a profile flag, two optional strings and
 * two optional numeric limits. The constructor is private, so instances come only from
 * Builder.build(), and the getters just return the stored values.
 */
package app.auth.signin;

public final class SignInConfig implements y0.a_2.d_2 {

    /**
     * Built from an untouched Builder, so every boolean is false and every String and Long is
     * null; SignInClientFactory uses it when no options are given.
     */
    public static final SignInConfig DEFAULT = new Builder().build();

    private final boolean idTokenRequested;
    private final boolean serverAuthRequested;
    private final boolean forceCodeForRefreshToken;
    private final boolean requestProfile;
    private final String accountName;
    private final String hostedDomain;
    /**
     * Boxed, so both limits may be null; callers must check before unboxing or they get a
     * NullPointerException.
     */
    private final Long maxAgeSeconds;
    private final Long timeoutMillis;


    /**
     * Parameter order differs from the field order (accountName third, timeoutMillis before
     * maxAgeSeconds), so callers must match this order rather than the field list.
     */
    private SignInConfig(
            boolean idTokenRequested,
            boolean serverAuthRequested,
            String accountName,
            boolean forceCodeForRefreshToken,
            String hostedDomain,
            boolean requestProfile,
            Long timeoutMillis,
            Long maxAgeSeconds
    ) {
        this.idTokenRequested = idTokenRequested;
        this.serverAuthRequested = serverAuthRequested;
        this.accountName = accountName;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.requestProfile = requestProfile;
        this.hostedDomain = hostedDomain;
        this.timeoutMillis = timeoutMillis;
        this.maxAgeSeconds = maxAgeSeconds;
    }


    public final boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public final boolean isServerAuthCodeRequested() {
        return serverAuthRequested;
    }

    public final boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public final String getAccountName() {
        return accountName;
    }

    public final boolean isRequestProfile() {
        return requestProfile;
    }

    public final String getHostedDomain() {
        return hostedDomain;
    }

    public final Long getMaxAgeSeconds() {
        return maxAgeSeconds;
    }

    public final Long getTimeoutMillis() {
        return timeoutMillis;
    }



    /**
     * Mutable collector whose fields start at Java defaults (false and null); each build() call
     * copies the current values into a new SignInConfig.
     */
    public static final class Builder {

        private boolean idTokenRequested;
        private boolean serverAuthRequested;
        private boolean forceCodeForRefreshToken;
        private boolean requestProfile;
        private String accountName;
        private String hostedDomain;
        private Long maxAgeSeconds;
        private Long timeoutMillis;


        public Builder() {
        }


        /**
         * Arguments follow the constructor's order; the two Strings and the two Longs share types,
         * so swapping either pair would still compile.
         */
        public final SignInConfig build() {
            return new SignInConfig(idTokenRequested, serverAuthRequested, accountName, forceCodeForRefreshToken,
                    hostedDomain, requestProfile, timeoutMillis, maxAgeSeconds);
        }
    }
}
