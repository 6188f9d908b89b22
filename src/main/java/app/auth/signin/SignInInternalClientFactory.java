/*
 * Creates the m1.f_2 client for the internal sign-in API, passing false as the third argument and
 * the options' Bundle in place of a SignInConfig.
 */
package app.auth.signin;

import android.content.Context;
import android.os.Looper;

import y0.g_2;

final class SignInInternalClientFactory extends y0.a_2.a_3<m1.f_2, SignIn.SignInOptions> {

    @Override
    public final m1.f_2 a(
            Context context,
            Looper looper,
            a1.c_2 clientSettings,
            SignIn.SignInOptions options,
            y0.f_2 connectedCallback,
            g_2 connectionFailedListener
    ) {
        // Unlike the public factory there is no null fallback here, so a null options argument
        // throws NullPointerException at getBundle().
        return new m1.f_2(context, looper, false, clientSettings, options.getBundle(), connectedCallback,
                connectionFailedListener);
    }
}
