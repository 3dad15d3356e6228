package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import core.Postable;

import download.Downloader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import links.UrlFactory;

import search.SearchInfo;

/** Search paging: each later page is asked for with the session the page before handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchApiClientTest {

    /** The continuation token found in each request body the fake server got. */
    private final List<String> askedTokens = new ArrayList<>();
    private String savedSiteRoot;

    @Before
    public void fakeServer() {
        SearchApiClient.sessionCache.clear();
        SearchApiClient.lastSession = null;
        SearchInfo.pendingShelves = null;
        savedSiteRoot = UrlFactory.getInstance().siteRoot;
        UrlFactory.getInstance().setSiteRoot("http://localhost/");
        // Each answer has no items and points on to the page after the one asked for.
        Downloader.instance = new Downloader(null) {
            @Override
            public String post(String url, byte[] body) {
                String text = new String(body, StandardCharsets.UTF_8);
                askedTokens.add(text.contains("page-") ? text.substring(text.indexOf("page-"), text.indexOf("page-") + 6) : text);
                String next = "page-" + (askedTokens.size() + 2);
                return "{\"onResponseReceivedCommands\":[{\"appendContinuationItemsAction\":{\"continuationItems\":"
                        + "[{\"continuationItemRenderer\":{\"continuationEndpoint\":{\"continuationCommand\":"
                        + "{\"token\":\"" + next + "\"}}}}]}}]}";
            }
        };
    }

    @After
    public void restore() {
        Downloader.instance = null;
        UrlFactory.getInstance().setSiteRoot(savedSiteRoot);
        SearchApiClient.sessionCache.clear();
        SearchApiClient.lastSession = null;
    }

    @Test
    public void pageThreeIsAskedForWithTheSessionThatPageTwoHandedBack() {
        SearchApiClient.sessionCache.put("cats", new Postable("http://localhost/search", null, null, null,
                "page-2".getBytes(StandardCharsets.UTF_8)));
        SearchApiClient client = new SearchApiClient(null, null, null);
        assertNotNull(client.search("cats", 2, null, null, null, null));
        assertNotNull(client.search("cats", 3, null, null, null, null));
        assertNotNull(client.search("cats", 4, null, null, null, null));
        assertEquals(List.of("page-2", "page-3", "page-4"), askedTokens);
    }
}
