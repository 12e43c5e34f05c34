/*
 * Splits a byte stream into lines, reading one byte at a time up to and including LF so that each
 * ContentLine keeps its exact bytes, and can record everything it reads for debugging.
 */
package com.welvitor.common.faces.fileupload.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ContentLineReader {
    protected InputStream reader;
    private boolean eof;
    private static final char lf = '\n';
    private boolean debug;
    private String encoding;
    private ByteArrayOutputStream dump;

    public ContentLineReader(InputStream reader, String encoding) {
        this.reader = reader;
        this.eof = false;
        this.encoding = encoding;
        this.debug = false;
    }

    public ContentLineReader(InputStream reader, String encoding, boolean isDebug) {
        this.reader = reader;
        this.debug = isDebug;
        this.encoding = encoding;
        this.eof = false;
        if (this.debug) {
            this.dump = new ByteArrayOutputStream();
        }
    }

    public ContentLine readLine() throws IOException {
        boolean eol = false;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int value = 0;
        // Once end of stream has been seen, every further call returns null.
        if (this.eof) {
            return null;
        }
        while (!eol && !this.eof) {
            value = this.reader.read();
            // The call that reaches end of stream still returns whatever it gathered, possibly an
            // empty line; only the next call returns null.
            if (value == -1) {
                this.eof = true;
            } else {
                if (this.debug) {
                    this.dump.write(value);
                }
                os.write(value);
                if (value == lf) {
                    eol = true;
                }
            }
        }
        return new ContentLine(os.toByteArray(), this.encoding);
    }

    public byte[] getDump() {
        // The dump holds every byte read so far, across all lines; it is null unless the
        // three-argument constructor turned debug on.
        if (!this.debug) {
            return null;
        }
        return this.dump.toByteArray();
    }
}
