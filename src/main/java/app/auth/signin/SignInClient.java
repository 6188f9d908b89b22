/*
 * Sign-in client contract that adds installing a callback handler and disconnecting.
 */
package app.auth.signin;

public interface SignInClient extends y0.a_2.f_2 {

    void setSignInCallback(m1.d_2 handler);

    void disconnect();

}
