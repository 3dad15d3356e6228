/*
 * Declares one request to complete/search with four string values, yielding the raw okhttp3
 * ResponseBody rather than a parsed object.
 */
package com.quavelio;

import jl.t_2;

import okhttp3.ResponseBody;

public interface SuggestionRoutes1 {

    @jl.f_2("complete/search")
    io.reactivex.f_2<ResponseBody> getSuggestions(@t_2("client") String client, @t_2("hl") String hl, @t_2("ds") String ds, @t_2("q") String query);

}
