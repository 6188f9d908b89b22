/*
 * Sets up the static keys, client factories and OAuth scope constants that define two sign-in API
 * entries. api pairs SignInConfig options with SignInClientFactory and clientKey, and internalApi
 * pairs SignInOptions with SignInInternalClientFactory and internalClientKey.
 */
package app.auth.signin;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

public final class SignIn {

    public static final y0.a_2.g_2<m1.f_2> clientKey = new y0.a_2.g_2<>();
    public static final y0.a_2.g_2<m1.f_2> internalClientKey = new y0.a_2.g_2<>();

    private static final y0.a_2.a_3<m1.f_2, SignInOptions> internalClientBuilder = new SignInInternalClientFactory();
    public static final y0.a_2.a_3<m1.f_2, SignInConfig> clientBuilder = new SignInClientFactory();


    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");

    /**
     * Static fields initialize in textual order, so the factory and key fields above must stay
     * declared before these two API fields or the fields would receive null.
     */
    public static final y0.a_2<SignInConfig> api = new y0.a_2<>("SignIn.API", clientBuilder, clientKey);
    public static final y0.a_2<SignInOptions> internalApi = new y0.a_2<>("SignIn.INTERNAL_API", internalClientBuilder,
            internalClientKey);


    public static class SignInOptions implements y0.a_2.d_2 {

        private Bundle bundle;

        public Bundle getBundle() {
            return bundle;
        }
    }

}
