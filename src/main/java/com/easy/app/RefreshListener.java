/*
 * Single-method callback interface whose onRefresh takes no arguments.
 */
package com.easy.app;

public interface RefreshListener {
    void onRefresh();
}
