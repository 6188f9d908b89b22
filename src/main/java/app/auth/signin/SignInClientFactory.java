/*
 * Creates the m1.f_2 client for the public sign-in API from a SignInConfig, passing true as the
 * third constructor argument.
 */
package app.auth.signin;

import android.content.Context;
import android.os.Looper;

import y0.g_2;

final class SignInClientFactory extends y0.a_2.a_3<m1.f_2, SignInConfig> {

    @Override
    public final m1.f_2 a(
            Context context,
            Looper looper,
            a1.c_2 clientSettings,
            SignInConfig options,
            y0.f_2 connectedCallback,
            g_2 connectionFailedListener
    ) {
        // A null options argument falls back to SignInConfig.DEFAULT, so the client is never
        // handed a null config.
        if (options == null) {
            options = SignInConfig.DEFAULT;
        }

        return new m1.f_2(context, looper, true, clientSettings, options, connectedCallback, connectionFailedListener);
    }

}
