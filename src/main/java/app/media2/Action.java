/*
 * Single-method callback interface; execute takes no arguments and returns nothing.
 */
package app.media2;

public interface Action {
   void execute();
}
