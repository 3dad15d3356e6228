/*
 * Declares one request to the save.php path that sends eight named values describing an item and
 * yields an io.reactivex.b_2 with no type argument.
 */
package com.quavelio;

import jl.o_2;

public interface SaveRoutes1 {

    @jl.e_2
    @o_2("save.php")
    io.reactivex.b_2 saveRecord(
            @jl.c_2("app") String app,
            @jl.c_2("type") String type,
            @jl.c_2("yid") String yid,
            @jl.c_2("title") String title,
            @jl.c_2("artist") String artist,
            @jl.c_2("thumbnail") String thumbnail,
            @jl.c_2("url") String url,
            @jl.c_2("duration") long duration);
}
