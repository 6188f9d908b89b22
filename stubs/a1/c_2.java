/*
 * Stand-in for the Play services client settings that app/auth/signin names as a parameter type.
 * Sign-in services are not rebuilt here.
 */
package a1;

public class c_2 {
}
