/*
 * Serves class path resources to browsers for request URIs that contain the segment jsfres. doGet
 * keeps the path from the last jsfres onward and rejects any path with a .. segment. It answers
 * conditional requests with 304 and otherwise streams the bytes from the class loader set in init.
 * When the init parameter cache is true, whole resources are kept in a map keyed by path; doGet
 * fills it under the servlet's own lock and destroy empties it.
 */
package com.welvitor.common.faces.servlet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JSResourceServlet extends HttpServlet implements Servlet {
    /**
     * Loader that resolves resource paths; set in init and used by doGet.
     */
    private ClassLoader classLoader = null;

    /**
     * Map from path to resource bytes; null means caching is off.
     */
    private HashMap cache = null;

    /**
     * Servlet start time truncated to whole seconds; -1 until init runs.
     */
    private long startTime = -1;

    private static final String PATH_PREFIX = "jsfres";

    private static final String PARAM_CACHE = "cache";

    public void doGet(HttpServletRequest httpservletrequest,
            HttpServletResponse httpservletresponse) throws ServletException,
            IOException {
        InputStream inputstream = null;
        byte buffer[] = new byte[10000];
        String resourcePath = httpservletrequest.getRequestURI();
        // Keeps the URI from the last jsfres onward, e.g. /app/jsfres/js/a.js becomes
        // jsfres/js/a.js, which is then looked up on the class path.
        resourcePath = resourcePath.substring(resourcePath.lastIndexOf(PATH_PREFIX));
        if (!isUnderPrefix(resourcePath)) {
            httpservletresponse.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // getDateHeader returns -1 when the header is absent and throws when it cannot be parsed;
        // both leave -1, which is below startTime, so the body is sent.
        long ifModifiedSince = -1;
        try {
            ifModifiedSince = httpservletrequest.getDateHeader("If-Modified-Since");
        } catch (IllegalArgumentException illegalargumentexception) {
        }
        // A client echoing the Last-Modified value matches startTime exactly and gets 304 with no
        // body.
        if (ifModifiedSince >= startTime) {
            httpservletresponse
                    .setStatus(HttpServletResponse.SC_NOT_MODIFIED);
            return;
        }
        try {
            // Set before the resource lookup, so even a 404 for a missing resource carries these
            // headers.
            httpservletresponse.setDateHeader("Last-Modified", startTime);
            httpservletresponse.setDateHeader("Expires",
                    (startTime + 0x5265c00L));
            if (cache != null) {
                boolean cached = false;
                // The lookup and the read each take the lock separately; entries are added only in
                // this method.
                synchronized (this) {
                    cached = cache.containsKey(resourcePath);
                }
                if (cached) {
                    byte cachedBytes[] = null;
                    synchronized (this) {
                        cachedBytes = (byte[]) cache.get(resourcePath);
                    }
                    httpservletresponse.getOutputStream().write(cachedBytes);
                    return;
                }
            }
        } catch (FileNotFoundException filenotfoundexception) {
            throw filenotfoundexception;
        }
        inputstream = classLoader.getResourceAsStream(resourcePath);
        try {
        if (inputstream != null) {
            if (cache == null) { // Not caching
                int i = 0;
                // Streams chunk by chunk without keeping a copy; the loop stops when read returns
                // -1 at end of stream.
                while ((i = inputstream.read(buffer)) > 0)
                    httpservletresponse.getOutputStream().write(buffer, 0, i);
            } else {
                // Each chunk is appended by copying into a larger array, e.g. reads of 10000 then
                // 500 bytes give 10500 bytes; the whole array is then written and stored.
                byte content[] = new byte[0];
                int j = 0;
                while ((j = inputstream.read(buffer)) > 0) {
                    byte grown[] = new byte[content.length + j];
                    System.arraycopy(content, 0, grown, 0, content.length);
                    System.arraycopy(buffer, 0, grown, content.length, j);
                    content = grown;
                }
                httpservletresponse.getOutputStream().write(content);
                synchronized (this) {
                    cache.put(resourcePath, content);
                }
            }
        } else {
            // A missing resource is logged and answered with 404.
            System.out.println((new StringBuffer("JSRServlet: ")).append(resourcePath)
                    .append(" could not be found").toString());
            httpservletresponse.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
        } finally {
        // Closes the stream even when writing to the client fails.
        if (inputstream != null)
            inputstream.close();
        }
    }

    /**
     * Splits on both slash kinds and returns false if any segment is .., e.g. jsfres/../x.txt is
     * answered with 404.
     */
    private static boolean isUnderPrefix(String path) {
        String[] segments = path.replace('\\', '/').split("/");
        for (int i = 0; i < segments.length; i++) {
            if (segments[i].equals("..") || segments[i].equals(".."))
                return false;
        }
        return true;
    }

    public void init(ServletConfig servletconfig) throws ServletException {
        super.init(servletconfig);
        classLoader = getClass().getClassLoader();
        String cacheParam = servletconfig.getInitParameter(PARAM_CACHE);
        // Caching is on only when the parameter equals true, ignoring case; any other value, or
        // none, leaves cache null.
        if (cacheParam != null && cacheParam.equalsIgnoreCase("true"))
            cache = new HashMap();
        // HTTP dates carry no milliseconds, so the time is truncated, e.g. 1234567 becomes
        // 1234000.
        startTime = System.currentTimeMillis() / 1000L * 1000L;
    }

    public void destroy() {
        if (cache != null)
            cache.clear();
        super.destroy();
    }
}
