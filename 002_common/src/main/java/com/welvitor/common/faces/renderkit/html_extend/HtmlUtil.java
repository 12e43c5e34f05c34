/*
 * Builds markup piece by piece: a caller opens a tag with writeTagStartOpen, adds
 * writeTagAttribute calls, then closes it with writeTagStartClose, unless noMoreAttributes was
 * passed, which closes the tag at once. Attribute values and text go through addHtmlEntities,
 * while tag and attribute names are written as given. The Ln variants append a CRLF line break
 * after the piece they write.
 */
package com.welvitor.common.faces.renderkit.html_extend;

import com.welvitor.common.jrender.util.JavaScriptUtil;

import java.io.IOException;
import java.io.Writer;

import javax.faces.context.FacesContext;

/**
 * Static helpers that write tags, attributes and text to a Writer, with &, <, > and " replaced by
 * entities.
 */
public class HtmlUtil {
	/**
	 * Each row pairs a character with its entity; S_CHAR and S_ENITITY are the column indexes into
	 * a row.
	 */
	private static final String[][] ENTITIES = createEntities();
	private static final int S_CHAR = 0;
	private static final int S_ENITITY = 1;

	public HtmlUtil() {
	}

	/**
	 * Null is returned as is, and a value containing none of the four characters is returned as
	 * the same instance without copying. Otherwise each entity row is applied in turn over the
	 * whole buffer.
	 */
	public static String addHtmlEntities(String value) {
		if (value == null)
			return value;
		boolean needFormatting = false;
		int f = 0;
		for (int n = ENTITIES.length; f < n; f++)
			if (value.indexOf(ENTITIES[f][S_CHAR]) >= 0) {
				needFormatting = true;
				break;
			}

		if (!needFormatting)
			return value;
		StringBuffer re = new StringBuffer(value);
		String re1 = value;
		int index = 0;
		int i = 0;
		for (int n = ENTITIES.length; i < n; i++) {
			for (index = 0; (index = indexOf(re, ENTITIES[i][S_CHAR], index)) >= 0;) {
				re.replace(index, index + ENTITIES[i][S_CHAR].length(),
						ENTITIES[i][S_ENITITY]);
				re1 = re.toString();
				// Resuming after the inserted entity stops its own "&" from being matched again.
				// For example, "a&b" becomes "a&amp;b" and the scan continues past "&amp;".
				index += ENTITIES[i][S_ENITITY].length();
			}

		}

		// re1 is refreshed after every replacement, and at least one replacement happens whenever
		// this point is reached, so it holds the fully escaped text.
		return re1;
	}

	private static synchronized String[][] createEntities() {
		// "&" must come first. Otherwise the "&" inside an "&lt;" produced earlier would become
		// "&amp;lt;".
		return new String[][] {{"&", "&amp;"}, {"<", "&lt;"}, {">", "&gt;"}, {"\"", "&quot;"}};
	}

	/**
	 * Searches the buffer from position index onward. For the single-character keys in ENTITIES,
	 * this returns the first position at or after index holding that character, or -1 when there
	 * is none.
	 */
	private static int indexOf(StringBuffer value, String e, int index) {
		int vmax = value.length() - e.length() + 1;
		int emax = e.length() - 1;
		int em = e.length();
		for (int v = index; v < vmax; v++) {
			int state = 0;
			int j = 0;
			while (j < em) {
				switch (state) {
				case 0:
					if (value.charAt(v + j) == e.charAt(j))
						if (j == emax)
							return v;
					break;
				}
				j++;
			}
		}

		return -1;
	}

	public static final void writeTagStartOpen(Writer w, String name,
			boolean noMoreAttributes, boolean emptyTag) throws IOException {
		w.write("<");
		w.write(name);
		if (noMoreAttributes)
			writeTagStartClose(w, emptyTag);
	}

	public static final void writeTagStartOpenLn(Writer w, String name,
			boolean noMoreAttributes, boolean emptyTag) throws IOException {
		writeTagStartOpen(w, name, noMoreAttributes, emptyTag);
		writeLn(w);
	}

	/**
	 * A null value leaves out the whole attribute, not just its value; an empty string still
	 * writes name="".
	 */
	public static final void writeTagAttribute(Writer w, String name,
			String value) throws IOException {
		if (value == null)
			return;
		value = addHtmlEntities(value);
		w.write(" ");
		w.write(name);
		w.write("=\"");
		w.write(value);
		w.write("\"");
	}

	public static final void writeTagStartClose(Writer w, boolean emptyTag)
			throws IOException {
		if (emptyTag)
			w.write(" />");
		else
			w.write(">");
	}

	public static final void writeTagStartCloseLn(Writer w, boolean emptyTag)
			throws IOException {
		writeTagStartClose(w, emptyTag);
		writeLn(w);
	}

	public static final void writeTagEnd(Writer w, String name)
			throws IOException {
		w.write("</");
		w.write(name);
		w.write(">");
	}

	public static final void writeTagEndLn(Writer w, String name)
			throws IOException {
		writeTagEnd(w, name);
		writeLn(w);
	}

	/**
	 * Writes a self-closing hidden input whose id and name are both set to name, with the value
	 * escaped.
	 */
	public static final void writeInputHidden(Writer w, String name,
			String value) throws IOException {
		writeTagStartOpen(w, "input", false, false);
		writeTagAttribute(w, "type", "hidden");
		writeTagAttribute(w, "id", name);
		writeTagAttribute(w, "name", name);
		writeTagAttribute(w, "value", value);
		writeTagStartCloseLn(w, true);
	}

	/**
	 * Writes a zero-sized, absolutely positioned 1x1.gif image whose alt text carries content, so
	 * the text stays in the markup while taking up no visible space; the image path prefix comes
	 * from JavaScriptUtil for the current Faces context.
	 */
	public static final void writeHiddenAudioLabel(Writer w, String content)
			throws IOException {
		String imagePath = JavaScriptUtil.getImagePath(FacesContext
				.getCurrentInstance());
		String imageUrl = (new StringBuilder(String.valueOf(imagePath)))
				.append("1x1.gif").toString();
		writeTagStartOpen(w, "image", false, false);
		writeTagAttribute(w, "src", imageUrl);
		writeTagAttribute(w, "alt", content);
		writeTagAttribute(w, "style",
				"width: 0px; height: 0px; overflow: hidden; font-size: 0px; position: absolute");
		writeTagStartCloseLn(w, true);
	}

	public static final void writeText(Writer writer, String text)
			throws IOException {
		text = addHtmlEntities(text);
		writer.write(text);
	}

	/**
	 * The same text is written twice, once as the label attribute and once as the escaped element
	 * body, with id as the submitted value.
	 */
	public static final void writeOption(Writer w, String text, String id)
			throws IOException {
		writeTagStartOpen(w, "option", false, false);
		writeTagAttribute(w, "label", text);
		writeTagAttribute(w, "value", id);
		writeTagStartClose(w, false);
		writeText(w, text);
		writeTagEndLn(w, "option");
	}

	/**
	 * Line breaks are always CRLF, independent of the platform's line separator.
	 */
	private static final void writeLn(Writer w) throws IOException {
		w.write("\r\n");
	}
}
