/*
 * Feeds hand-built multipart bodies with the boundary xyz to MultipartContent and checks the
 * ContentElement parts it returns. Names and file names keep their quotes, and a plain field has
 * no file name or MIME type. A file body comes back byte for byte even when it holds a shortened
 * boundary and a bare LF. A part is kept only when another boundary line follows it.
 */
package com.welvitor.common.faces.fileupload.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.Test;

public class MultipartContentTest {
    /**
     * The value is followed by two CRLFs, and only the last belongs to the next delimiter, so the
     * parsed value keeps one CRLF.
     */
    static final String FIELD = "--xyz\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\n第一行\r\n\r\n";
    /**
     * The file body holds --xy, a prefix of the boundary, and a bare LF, and neither of them may
     * end the part.
     */
    static final String FILE = "--xyz\r\nContent-Disposition: form-data; name=\"form:upload\"; filename=\"a.txt\"\r\n"
            + "Content-Type: text/plain\r\n\r\na\r\n--xy\r\nb\n\r\n";

    static Vector parse(String body) throws Exception {
        // The body is encoded as UTF-8 and the parts are decoded as UTF-8, so the non-ASCII field
        // value round-trips.
        return new MultipartContent(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getContents("UTF-8");
    }

    @Test
    public void partsKeepTheirQuotedNamesTypeAndExactBody() throws Exception {
        Vector parts = parse(FIELD + FILE + "--xyz--\r\n");
        assertEquals(2, parts.size());
        ContentElement field = (ContentElement) parts.get(0);
        assertEquals("\"note\"", field.getName());
        assertNull(field.getFileName());
        assertNull(field.getMimeType());
        assertEquals("第一行\r\n", field.getContentValueAsString());
        ContentElement file = (ContentElement) parts.get(1);
        assertEquals("\"form:upload\"", file.getName());
        assertEquals("\"a.txt\"", file.getFileName());
        assertEquals("text/plain", file.getMimeType());
        // Sizing a buffer first leaves the body as it is.
        assertEquals(11, file.getContentSize());
        // The 11 bytes are a, CRLF, --xy, CRLF, b and LF; the CRLF before the closing delimiter is
        // not part of the body.
        assertArrayEquals("a\r\n--xy\r\nb\n".getBytes(StandardCharsets.UTF_8), file.getContentValue());
    }

    @Test
    public void onlyPartsClosedByABoundaryAreKept() throws Exception {
        assertEquals(0, parse("").size());
        // An empty body gives no parts. Without the closing --xyz-- the file part has no boundary
        // after it and is dropped, which leaves only the field.
        assertEquals(1, parse(FIELD + FILE).size());
    }
}
