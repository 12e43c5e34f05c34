/*
 * Wraps one line read from a stream, keeping its raw bytes with the line ending and a decoded
 * string without it.
 */
package com.welvitor.common.faces.fileupload.util;

import java.io.UnsupportedEncodingException;

public class ContentLine {
    private byte[] byt;
    private String str;

    /**
     * Drops a trailing LF or CR LF before decoding: bytes ending 13, 10 lose two, a lone 10 loses
     * one, and anything else loses none; an unsupported encoding falls back to the platform
     * default charset.
     */
    protected static String trimByteArray(byte[] line, String enc) {
        String lineAsString = null;
        int offset = 0;
        if (line.length > 0 && line[line.length - 1] == 10) {
            if (line.length > 1 && line[line.length - 2] == 13) {
                offset = 2;
            } else {
                offset = 1;
            }
        }
        try {
            lineAsString = new String(line, 0, line.length - offset, enc);
        } catch (UnsupportedEncodingException e) {
            lineAsString = new String(line, 0, line.length - offset);
        }
        return lineAsString;
    }

    public ContentLine(byte[] b, String enc) {
        this.byt = b;
        this.str = trimByteArray(this.byt, enc);
    }

    /**
     * Counts raw bytes, line ending included.
     */
    public int size() {
        return this.byt.length;
    }

    public byte[] getBytes() {
        return this.byt;
    }

    public String getString() {
        return this.str;
    }

    public boolean equals(String s) {
        return s.equals(this.str);
    }

    public boolean equalsIgnoreCase(String s) {
        return s.equalsIgnoreCase(this.str);
    }
}
