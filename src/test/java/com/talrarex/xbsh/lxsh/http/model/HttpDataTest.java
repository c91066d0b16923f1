/*
 * Parses hand-written JSON with Gson into the response envelope types and checks their derived
 * flags: which codes count as success or as an invalid token, and when a paged list is on its last
 * page.
 */
package com.talrarex.xbsh.lxsh.http.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/** The response envelope's rules, as the app reads the server's JSON. */
public class HttpDataTest {

    /**
     * Builds a one-item page; the TypeToken keeps the String item type so items come back as
     * strings.
     */
    private static HttpListData<String> page(int total, int size, int index) {
        String json = "{\"code\":200,\"obj\":{\"totalNumber\":" + total + ",\"pageSize\":" + size
                + ",\"pageIndex\":" + index + ",\"items\":[\"a\"]}}";
        return new Gson().fromJson(json, new TypeToken<HttpListData<String>>() {}.getType());
    }

    @Test
    public void successAndTokenCodes() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"code\":200}", HttpData.class).isSuccess());
        // 400 counts as success too, while 203 is not success and flags the token as invalid.
        assertTrue(gson.fromJson("{\"code\":400}", HttpData.class).isSuccess());
        HttpData<?> invalid = gson.fromJson("{\"code\":203,\"message\":\"m\"}", HttpData.class);
        assertFalse(invalid.isSuccess());
        assertTrue(invalid.isTokenInvalid());
        assertEquals("m", invalid.getMessage());
    }

    @Test
    public void lastPageRoundsThePageCountUp() {
        // 25 items at 10 per page span ceil(25 / 10) = 3 pages, so page 2 is not last and page 3
        // is.
        assertFalse(page(25, 10, 2).getObj().isLastPage());
        assertTrue(page(25, 10, 3).getObj().isLastPage());
        assertEquals("a", page(25, 10, 3).getObj().getItems().get(0));
        // With total and page size both zero, page 1 is not reported as last.
        assertFalse(page(0, 0, 1).getObj().isLastPage());
    }
}
