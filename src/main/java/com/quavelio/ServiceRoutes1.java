/*
 * One fetch method, annotated with f_2 and no path, taking only a url string.
 */
package com.quavelio;

import jl.y_2;

public interface ServiceRoutes1 {
    @jl.f_2
    io.reactivex.f_2<Object> fetch(@y_2 String url);
}
