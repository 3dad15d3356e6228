/*
 * Abstract class with no body members, usable only as a common supertype.
 */
package app.core.base;

public abstract class BaseTask {
}
