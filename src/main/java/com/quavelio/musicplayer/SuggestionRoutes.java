/*
 * Declares one HTTP GET route, complete/search, which sends client, hl, ds and q as query
 * parameters and returns the raw response body wrapped in io.reactivex.f_2.
 */
package com.quavelio.musicplayer;

import http.GetPath;
import http.QueryParam;

import okhttp3.ResponseBody;

public interface SuggestionRoutes {
    @GetPath("complete/search")
    io.reactivex.f_2<ResponseBody> fetchSuggestions(
            @QueryParam("client") String client,
            @QueryParam("hl") String language,
            @QueryParam("ds") String datasource,
            @QueryParam("q") String query
    );

}
