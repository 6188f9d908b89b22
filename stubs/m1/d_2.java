/*
 * Stand-in for the Play services sign-in callbacks that app/auth/signin names as a parameter type.
 * Sign-in services are not rebuilt here.
 */
package m1;

public interface d_2 {
}
