/*
 * Integration test that fetches a classpath JavaScript resource from a running application over
 * HTTP. It checks that the two URL prefixes return the same body, and that a conditional GET
 * carrying the returned Last-Modified answers 304 while a date a year old answers 200. It also
 * checks that an unknown file gives 404. The base URL is read from the app.url system property,
 * with a local default.
 */
package com.welvitor.common.faces.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class JSResourceServletIT {
    static final String APP = System.getProperty("app.url", "http://127.0.0.1:18080/002_common");
    static final HttpClient CLIENT = HttpClient.newHttpClient();

    /**
     * Sends a plain GET to APP plus path and reads the body as a string; the If-Modified-Since
     * header is added only when a value is given.
     */
    static HttpResponse<String> get(String path, String ifModifiedSince) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(APP + path));
        if (ifModifiedSince != null) {
            b.header("If-Modified-Since", ifModifiedSince);
        }
        return CLIENT.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void servesClasspathResourceUnderBothPrefixesAndAnswers304() throws Exception {
        HttpResponse<String> a = get("/.jsfres/jsl/client/hxclient_S_2.js", null);
        assertEquals(200, a.statusCode());
        assertTrue(a.body().startsWith("// Placeholder"));
        HttpResponse<String> b = get("/.ibmjsfres/jsl/client/hxclient_S_2.js", null);
        assertEquals(200, b.statusCode());
        assertEquals(a.body(), b.body());

        // orElseThrow fails the test if the first response carried no Last-Modified header, since
        // the 304 check depends on it.
        String lastModified = a.headers().firstValue("Last-Modified").orElseThrow();
        assertEquals(304, get("/.jsfres/jsl/client/hxclient_S_2.js", lastModified).statusCode());
        // RFC 1123 is the date format HTTP headers use; a date one year back is older than the
        // resource, so the server must send it again with 200.
        String old = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now().minusYears(1));
        assertEquals(200, get("/.jsfres/jsl/client/hxclient_S_2.js", old).statusCode());
        assertEquals(404, get("/.jsfres/jsl/client/noSuchFile.js", null).statusCode());
    }
}
