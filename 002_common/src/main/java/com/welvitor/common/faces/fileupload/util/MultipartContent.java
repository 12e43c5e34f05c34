/*
 * Splits a multipart stream into ContentElement objects. The first line read is taken as the
 * boundary, and the boundary followed by "--" as the end mark. Each boundary line closes the
 * current element and opens a new one, and every other line goes to the open element. The result
 * is built once and cached.
 */
package com.welvitor.common.faces.fileupload.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class MultipartContent {
    private InputStream is;
    private boolean debug = false;
    private byte[] dump;
    private Vector contents;

    public MultipartContent(InputStream is) {
        this.is = is;
        this.dump = null;
    }

    public void setDebug(boolean isDebug) {
        this.debug = isDebug;
    }

    public byte[] getDump() {
        return this.dump;
    }

    public Vector getContents(String encoding) throws IOException {
        // Later calls return the cached Vector and ignore their encoding argument; setDebug must
        // be called before the first call to have any effect.
        if (this.contents == null) {
            this.contents = new Vector();
            ContentLineReader lineReader = new ContentLineReader(new BufferedInputStream(this.is), encoding, this.debug);
            ContentLine line = lineReader.readLine();
            if (line == null) {
                return this.contents;
            }
            String mark = line.getString();
            String endmark = (new StringBuffer(String.valueOf(mark))).append("--").toString();
            boolean eoc = false;
            ContentElement elem = null;
            for (; line != null && !eoc; line = lineReader.readLine()) {
                if (line.equals(mark)) {
                    if (elem != null) {
                        this.contents.addElement(elem);
                    }
                    elem = new ContentElement(encoding);
                } else if (line.equals(endmark)) {
                    if (elem != null) {
                        this.contents.addElement(elem);
                    }
                    eoc = true;
                } else {
                    elem.addToContent(line);
                }
            }
            if (this.debug) {
                this.dump = lineReader.getDump();
            }
        }
        return this.contents;
    }
}
