/*
 * Empty abstract class; it declares no members and adds no behaviour.
 */
package app.ui;

public abstract class BaseFragment {
}
