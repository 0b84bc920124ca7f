/*
 * Two constants, LOGIN then REGISTER, so their ordinals are 0 and 1.
 */
package app.auth;

public enum AuthMode {
    LOGIN,
    REGISTER
}
