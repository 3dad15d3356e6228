/*
 * Declares requests for the paths rating, main, list, search, config and config1, where search,
 * list and main each appear twice with the same path and parameters, once returning an
 * io.reactivex.f_2 and once a gl.b_2. Every method taking hlang, time, version, api_version and
 * device_version takes them in that order, and both main variants also send a body under the
 * CSTx56 key.
 */
package com.quavelio;

import jl.o_2;
import jl.t_2;

public interface ApiRoutes1 {

    @jl.f_2("rating")
    io.reactivex.f_2<Object> getRating(@t_2("hlang") String hlang);

    @jl.e_2
    @o_2("rating")
    io.reactivex.f_2<Object> postRating(@t_2("hlang") String hlang, @jl.c_2("type") int typ, @jl.c_2("message") String msg);

    @jl.e_2
    @o_2("main")
    io.reactivex.f_2<ConfigResponse> postMainRx(@t_2("hlang") String hlang, @t_2("time") long time, @t_2("version") int version, @t_2("api_version") int api_version, @t_2("device_version") int device_version, @jl.c_2("CSTx56") String body);

    @jl.f_2("list")
    io.reactivex.f_2<Object> getList(@t_2("q") String q);

    @jl.f_2("search")
    io.reactivex.f_2<Object> search(@t_2("q") String query);

    @jl.f_2("search")
    gl.b_2<Object> searchCall(@t_2("q") String query);

    @jl.f_2("list")
    gl.b_2<Object> getListCall(@t_2("q") String q);

    @jl.e_2
    @o_2("main")
    gl.b_2<ConfigResponse> postMain(@t_2("hlang") String hlang, @t_2("time") long time, @t_2("version") int version, @t_2("api_version") int api_version, @t_2("device_version") int device_version, @jl.c_2("CSTx56") String body);

    @jl.f_2("config")
    gl.b_2<ConfigResponse> getConfig(@t_2("hlang") String hlang, @t_2("time") long time, @t_2("version") int version, @t_2("api_version") int api_version, @t_2("device_version") int device_version);

    /**
     * Same parameters and result type as getConfig; only the path differs.
     */
    @jl.f_2("config1")
    gl.b_2<ConfigResponse> getConfig1(@t_2("hlang") String hlang, @t_2("time") long time, @t_2("version") int version, @t_2("api_version") int api_version, @t_2("device_version") int device_version);

}
