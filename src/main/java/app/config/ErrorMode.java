/*
 * Lists two error-handling modes; nothing in this enum attaches behaviour to either constant.
 */
package app.config;

public enum ErrorMode {
    OnErrorDiscard,
    OnErrorRecover
}
