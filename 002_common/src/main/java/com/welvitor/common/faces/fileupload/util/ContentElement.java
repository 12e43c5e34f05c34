/*
 * Collects one part of a multipart body as its lines arrive. Header lines fill name, fileName and
 * mimeType until the first blank line, and every later line is appended as raw bytes.
 * MultipartContent creates one of these per boundary and passes it each line through addToContent.
 * Callers then read the body through getContentValue, which trims the final line break and caches
 * the bytes.
 */
package com.welvitor.common.faces.fileupload.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class ContentElement {
    private static String TAG_CONTENT_TYPE = "Content-Type";
    private static String TAG_CONTENT_DISP = "Content-Disposition";
    private static String TAG_NAME = "name";
    private static String TAG_FILENAME = "filename";
    private String name;
    private String fileName;
    private String mimeType;
    /**
     * Starts true and turns false once, at the blank line; nothing sets it back, so all following
     * lines count as body.
     */
    boolean headerSection = true;
    private String encoding;
    /**
     * Raw body bytes, each line kept with its own line ending; set to null once getContentValue
     * has built content.
     */
    private ByteArrayOutputStream contentValue = new ByteArrayOutputStream();
    private byte[] content = null;

    public ContentElement(String encoding) {
        this.encoding = encoding;
    }

    public void setName(String name) {
        this.name = new String(name);
    }

    public String getName() {
        return this.name;
    }

    public void setFileName(String fileName) {
        this.fileName = new String(fileName);
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = new String(mimeType);
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public byte[] getContentValue() {
        // Built on the first call only, and the buffer is released afterwards, so every
        // addToContent call must come before the first read of the content.
        if (this.content == null) {
            int realLength = getContentSize();
            this.content = new byte[realLength];
            // Copies only the first getContentSize bytes, which leaves out the CR LF that comes
            // before the next boundary line.
            System.arraycopy(this.contentValue.toByteArray(), 0, this.content, 0, realLength);
            this.contentValue = null;
        }
        return this.content;
    }

    public String getContentValueAsString() {
        String rc = null;
        // Returns null when the encoding name is not supported, after printing the stack trace.
        try {
            rc = new String(this.getContentValue(), this.encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return rc;
    }

    public int getContentSize() {
        int rc = 0;
        // Once getContentValue has cached the body, the cache is already without the final CR LF.
        if (this.content != null) {
            return this.content.length;
        }
        byte[] raw = this.contentValue.toByteArray();
        // Example: a body written as the bytes a, b, c, 13, 10 has a raw length of 5 and a size of
        // 3; a body ending in a lone LF keeps that byte.
        if (raw.length >= 2 && raw[raw.length - 2] == 13 && raw[raw.length - 1] == 10) {
            rc = raw.length - 2;
        } else {
            rc = raw.length;
        }
        return rc;
    }

    public void addToContent(ContentLine line) {
        if (this.headerSection) {
            String s = line.getString();
            // Splits at the first colon (58); a line without one becomes the tag with an empty
            // value, so the blank line that ends the headers gives tag "" and value "".
            int index = s.indexOf(58);
            String tag = null;
            String value = null;
            if (index < 0) {
                tag = s;
                value = "";
            } else {
                tag = s.substring(0, index);
                value = s.substring(index + 1, s.length());
            }
            if (tag.equals("") && value == "") {
                this.headerSection = false;
            } else if (tag.equalsIgnoreCase(TAG_CONTENT_TYPE)) {
                this.mimeType = value.trim();
            } else if (tag.equalsIgnoreCase(TAG_CONTENT_DISP)) {
                // Each semicolon-separated parameter is cut at its first '=' (61) and trimmed;
                // quotes are kept, so name="f1" yields a name that includes the quote marks.
                StringTokenizer st = new StringTokenizer(value, ";");
                while (st.hasMoreTokens()) {
                    String tok = st.nextToken().trim();
                    index = tok.indexOf(61);
                    String val = null;
                    if (index < 0) {
                        tag = tok;
                        val = "";
                    } else {
                        tag = tok.substring(0, index);
                        val = tok.substring(index + 1, tok.length());
                    }
                    if (tag.equalsIgnoreCase(TAG_NAME)) {
                        this.name = new String(val.trim());
                    }
                    if (tag.equalsIgnoreCase(TAG_FILENAME)) {
                        this.fileName = new String(val.trim());
                    }
                }
            } else if (tag.startsWith(" ") || tag.startsWith("\t")) {
                // A line starting with a space or tab continues the previous header; only a
                // filename parameter is taken from it, and only from the text before any colon.
                StringTokenizer st = new StringTokenizer(tag.trim(), ";");
                while (st.hasMoreTokens()) {
                    String tok = st.nextToken().trim();
                    index = tok.indexOf(61);
                    String val = null;
                    if (index < 0) {
                        tag = tok;
                        val = "";
                    } else {
                        tag = tok.substring(0, index);
                        val = tok.substring(index + 1, tok.length());
                    }
                    if (tag.equalsIgnoreCase(TAG_FILENAME)) {
                        this.fileName = new String(val.trim());
                    }
                }
            }
        } else {
            // Body lines are written unchanged, line endings included; an IOException only prints
            // a fixed message.
            try {
                this.contentValue.write(line.getBytes());
            } catch (IOException e) {
                System.err.println("Exception!");
            }
        }
    }

    public String toString() {
        return (new StringBuffer(String.valueOf(TAG_CONTENT_TYPE))).append("=").append(this.mimeType).append("; ").append(TAG_NAME).append("=").append(this.name).toString();
    }
}
