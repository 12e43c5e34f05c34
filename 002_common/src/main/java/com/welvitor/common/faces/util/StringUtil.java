package com.welvitor.common.faces.util;

/**
 *  This class provides miscellaneous string formatting and helper functions.
 */
public class StringUtil {

	/**
	 * Pre-built strings of spaces, indexed by their length, used by getPad().
	 */
	static final String[] _PADS =

	{
			"", " ", "  ", "   ", "    ", "     ", "      ", "       ",
			"        ", "         ", "          ", "           ",
			"            ", "             ", "              ",
			"               ", "                ", "                 ",
			"                  ", "                   ",
			"                    ", "                     ",
			"                      ", "                       ",
			"                        ", "                         ",
			"                          ", "                           ",
			"                            ", "                             ",
			"                              ", "                               ",
			"                                ", "                                 ",
			"                                  ", "                                   ",
			"                                    ", "                                     ",
			"                                      ", "                                       ",
			"                                        ", "                                         ",
			"                                          ", "                                           ",
			"                                            ", "                                             ",
			"                                              ", "                                               ",
			"                                                ", "                                                 ",
			"                                                  ", "                                                   ",
			"                                                    ", "                                                     ",
			"                                                      ", "                                                       ",
			"                                                        ", "                                                         ",
			"                                                          ", "                                                           ",
			"                                                            ", "                                                             ",
			"                                                              ", "                                                               ",
			"                                                                ", "                                                                 ",
			"                                                                  ", "                                                                   ",
			"                                                                    ", "                                                                     ",
			"                                                                      ", "                                                                       ",
			"                                                                        ", "                                                                         ",
			"                                                                          ", "                                                                           ",
			"                                                                            ", "                                                                             ",
			"                                                                              "
	};

	// The characters that need to be replaced by escape entities
	protected static char[] XMLReservedChars = { '"', '&', '<', '>', '\\' };

	// The escape entity for the character at the same index in XMLReservedChars
	protected static String[] escapeEntities = { "&quot;", "&amp;", "&lt;", "&gt;", "\\\\" };

	// The same as above except only including the escape entities used in the portal getDiff response. Used by restoreEncodedDiffToValidXML
	protected static String[] escapeEntitiesForPortalDiff = { "&lt;'", "&gt;'" };

	/**
	 * Parallel to escapeEntitiesForPortalDiff: entry i replaces entity i.
	 */
	protected static char[] diffXMLReservedChars = { '<', '>' };

	/**
	 * These are the lengths of the portal entities, which include the trailing apostrophe. For
	 * example, "&lt;'" is 5 characters.
	 */
	protected static int diffEscapeCharSkipIndex[] = { 5, 5 };

	// The length of the escape entity at the same index in escapeEntities
	protected static int escapeCharSkipIndex[] = { 6, 5, 4, 4, 2 };

	/**
	 * Returns a string with the given string surrounded by double quotes and
	 * with any embedded double quotes and backslashes escaped with a backslash.
	 * <p>
	 * 
	 * Optionally can double escape the embedded quotes.
	 * <p>
	 * 
	 * This method is overloaded. There are other implementations that account
	 * for the idea that the parameter may be null and that modifications to
	 * handling of null are provided as well.
	 * 
	 * @param inputValue
	 *            String to process.
	 * @param doubleEscape
	 *            If true escape each embedded double quote character with a
	 *            backslash and a double quote (<i>\"<i>).
	 *            If false embedded double quote characters are escaped with only a 
	 *            single backslash.
	 * @return The quoted string with embedded quotes escaped
	 */
	public static final String QuoteDoubleAndEscape(String inputValue,
			boolean doubleEscape) {
		// A null input becomes an empty quoted string, not null.
		return QuoteDoubleAndEscape(inputValue, doubleEscape, false);
	}

	/**
	 * @see #QuoteDoubleAndEscape(String, boolean)
	 */
	public static final String QuoteDoubleAndEscape(Object inputValue,
			boolean doubleEscape) {
		// Unlike the String overloads, a null object is written as the quoted text null.
		if (inputValue == null) {
			return QuoteDoubleAndEscape("null", doubleEscape);
		}

		String temp = inputValue.toString();

		return QuoteDoubleAndEscape(temp, doubleEscape);

	}

	/**
	 * See the <b>@see</b> reference for details on how this method works.
	 * 
	 * @param inputValue
	 *            A null value returns an empty quoted string by default. If the third argument <b>nullAsNull</b>
	 *            is true then a null <b>inputValue</b> results in a return
	 *            value of null.
	 * @param doubleEscape
	 * @param nullAsNull
	 * @see #QuoteDoubleAndEscape(String, boolean)
	 */
	public static final String QuoteDoubleAndEscape(String inputValue,
			boolean doubleEscape, boolean nullAsNull) {
		// With doubleEscape, every output sequence gains one level of backslashes. For example,
		// a"b gives "a\"b" normally and \"a\\\"b\" with doubleEscape.
		String escapedQuote = null;
		if (!doubleEscape)
			escapedQuote = "\\\"";
		else
			escapedQuote = "\\\\\\\"";

		String dQuote = null;

		if (!doubleEscape)
			dQuote = "\"";
		else
			dQuote = "\\\"";

		String bSlash = null;
		if (!doubleEscape)
			bSlash = "\\\\";
		else
			bSlash = "\\\\\\\\";

		if (inputValue == null) {
			return nullAsNull ? null : new StringBuffer(dQuote).append(dQuote)
					.toString();
		}

		StringBuffer buffer = new StringBuffer(128);
		buffer.append(dQuote);
		int end = inputValue.length();
		char chars[] = inputValue.toCharArray();
		int i;
		// Each pass copies the longest run without a quote or backslash in one append, then
		// escapes the single character that stopped it.
		for (i = 0; i < end;) {
			int j;
			for (j = i; j < end && chars[j] != '"' && chars[j] != '\\'; j++)
				;
			buffer.append(chars, i, j - i);
			i = j;
			if (i == end)
				break;
			char c = chars[i++];
			buffer.append(c == '"' ? escapedQuote : bSlash);
		}

		buffer.append(dQuote);
		return buffer.toString();
	}

	/**
	 * This method is used to remove the trailing zeros should they exist in a
	 * numeric string. This may happen when dealing with a schema decimal field.
	 * 
	 * @param inputStr
	 *            The number string value to process.
	 * @return The inputStr is returned as is if it is not a numeric string that
	 *         has a decimal point with at least one character behind it.
	 *         Otherwise, any trailing zeros following a decimal point are
	 *         stripped off. An input something like 10 returns as is. An input
	 *         of 8.1 remains as 8.1. An input of 7.10 becomes 7.1. An input of
	 *         -5.00 becomes -5.
	 */
	public static String removeTrailingDecimalZeros(String inputStr) {
		// The string is not checked to be numeric, so any dot counts and v1.0 becomes v1. Only the
		// part after the first dot is trimmed, so 7.10 followed by spaces becomes 7.1.
		if (inputStr != null) {
			int decimalIndex = inputStr.indexOf(".");
			if (decimalIndex == -1) {
				// no decimals, just return string as is
				return inputStr;
			}

			String fraction = inputStr.substring(decimalIndex);
			fraction = fraction.trim();

			while (fraction.endsWith("0")) {
				fraction = fraction.substring(0, fraction.length() - 1);
			}

			// Only zeros were left after the dot.
			if (fraction.equals(".")) {
				// clear out the decimal and string is now just
				// an integer
				inputStr = inputStr.substring(0, decimalIndex);
			} else {
				inputStr = inputStr.substring(0, decimalIndex) + fraction;
			}
		}

		return inputStr;
	}

	/**
	 * Returns a string of whitespace (' ') characters of the specified length.
	 * 
	 * @param padLength
	 *            String length to return.
	 * @return String of pad size space characters.
	 */
	public static final String getPad(int padLength) {
		// padLength must not be negative. Lengths below the table size come straight from the
		// table. Longer ones start from the last entry and add the remaining spaces, so the total
		// is exactly padLength.
		if (padLength < _PADS.length)
			return _PADS[padLength];

		StringBuffer stringbuffer = new StringBuffer(padLength + 1);
		stringbuffer.append(_PADS[_PADS.length - 1]);
		for (int j = _PADS.length - 1; j < padLength; j++) {
			stringbuffer.append(" ");
		}

		return stringbuffer.toString();
	}

	/**
	 * Removes whitespace from the trailing end of a string.
	 * 
	 * <p>
	 * The trim() method of String provides similar funcitonality.
	 * <p>
	 * 
	 * @param inputString
	 *            String to process.
	 * @return String with any trailing whitespace removed.
	 */
	public static final String trailTrim(String inputString) {
		if (inputString == null || inputString.equals(""))
			return inputString;
		String outputString = null;

		// Find where the first nonwhitespace that can be found starting
		// from the end of the string and working towards the beginning
		int k = 0;
		// Every character up to and including ' ' counts as whitespace, including control
		// characters. An all-whitespace string ends with k = -1 and yields an empty string.
		for (k = inputString.length() - 1; k >= 0
				&& inputString.charAt(k) <= ' '; k--)
			;

		// If no characters were stripped just return the original string
		if (k == inputString.length() - 1) {
			outputString = inputString;
		} else {
			outputString = inputString.substring(0, k + 1);
		}

		return outputString;
	}

	/**
	 * Replaces the XML escape entities in the passed in string with the
	 * characters they stand for. The backslash entry of escapeEntities is
	 * not replaced.
	 * 
	 * @param sourceHTML
	 *            Response string from Server which contains &lt; like
	 *            references
	 * @return String revised with &lt; converted to &lt;'s character (lessthan)
	 */
	public static final String convertXMLEscapingtoJS(String sourceHTML) {

		String destHTML = null;

		// Replace all the valid escape codes in the source with the corresponding characters
		if (sourceHTML != null) {
			destHTML = sourceHTML;
			// Replace the escape codes one by one
			for (int k = 0; k < escapeEntities.length - 1; k++) {
				// &amp; (index 1) is handled last so the & it produces is not read again
				int i = (k + 2) % (escapeEntities.length - 1);
				int replaceIndex = sourceHTML.indexOf(escapeEntities[i]);
				while (replaceIndex != -1) {
					destHTML = sourceHTML.substring(0, replaceIndex);
					destHTML += XMLReservedChars[i];
					destHTML += sourceHTML.substring(replaceIndex
							+ escapeCharSkipIndex[i]);
					sourceHTML = destHTML;
					replaceIndex = sourceHTML.indexOf(escapeEntities[i], replaceIndex + 1);
				}
			}
		}
		else
			destHTML = null;
		return destHTML;
	}

	/**
	 * Returns a string with the given string surrounded by double quotes and
	 * with any XML reserved characters replaced by their escape entities.
	 * <p>
	 * 
	 * Optionally the surrounding quotes are escaped with a backslash.
	 * <p>
	 * 
	 * @param item
	 *            String to process.
	 * @param doubleEscape
	 *            If true the surrounding double quotes are written as a
	 *            backslash and a double quote (<i>\"<i>).
	 *            If false plain double quote characters are used.
	 * @return The quoted string with XML reserved characters escaped
	 */
	public static final String QuoteDoubleAndEscapeForXML(String item,
			boolean doubleEscape) {
		return QuoteDoubleAndEscapeForXML(item, doubleEscape, false);
	}

	/**
	 * If <b>skipBackslash</b> is true backslashes are left unescaped.
	 * 
	 * @see #QuoteDoubleAndEscapeForXML(String, boolean)
	 */
	public static final String QuoteDoubleAndEscapeForXML(String inputValue,
			boolean doubleEscape, boolean skipBackslash) {
		// doubleEscape only changes the surrounding quotes. The entities inside are the same
		// either way.
		String dQuote = null;

		// Determine the dQuote string

		if (!doubleEscape)
			dQuote = "\"";
		else
			dQuote = "\\\"";

		// Handle the null input case and just return double double quote string

		if (inputValue == null) {

			// If the input value is null return a empty attribute double quote

			StringBuffer help = new StringBuffer(dQuote);
			help.append(dQuote);
			return help.toString();
		}

		// Initialize a string buffer with the double quote character

		StringBuffer buffer = new StringBuffer(128);
		buffer.append(dQuote);

		// Initialize variables that represent the 'end' of the passed in string,
		// the current position (j) and the start position of the next copy (i)

		int end = inputValue.length();
		char[] chars = inputValue.toCharArray();
		int i = 0;
		int j = 0;

		// So long as we are within the boundaries of the passed in string
		// do the following code that searches for escape entities in the
		// string that is passed in and replaces them in place

		while (j < end) {

			//
			// Perform an internal loop that looks for a character in the string
			// that requires an escape so we can move past the straight string
			// copy
			//
			// ASSERT: when this loop finishes and j is within the length of the
			// passed in string, chars[j] is the character needing an escape.
			//

			int reservedCharsIndex = -1;

			// The j++ and j-- pair leaves j on the reserved character so it is not copied with the
			// run. A skipped backslash stays in the run and is copied as is.
			while (j < end && reservedCharsIndex == -1) {
				char c = chars[(j++)];
				reservedCharsIndex = getXMLReservedCharIndex(c);
				if (reservedCharsIndex != -1) {
					if (c == '\\' && skipBackslash) {
						reservedCharsIndex = -1;
					} else {
						j--;
					}
				}
			}

			//
			// Copy over the string from its start to the position of the character
			// to escape
			//

			buffer.append(chars, i, j - i);

			//
			// ASSERT: if j is equal to end it means we are at the end of the string and
			// and never found an escape which means we are done searching for more escapes. This means
			// we can break out of the loop. Otherwise the current character has not been
			// copied and corresponds to an entry in XMLReservedChars.
			//

			if (j == end)
				break;

			//
			// Write in the escape for this character.
			//

			if (reservedCharsIndex >= 0) {
				// For example, a<b gives "a&lt;b". A backslash becomes two backslashes unless
				// skipBackslash is set.
				buffer.append(escapeEntities[reservedCharsIndex]);
			}

			//
			// Move j past the escaped character so we don't use it again.
			//

			j++;

			//
			// Set the starting position of the next copy
			//

			i = j;

		}

		//
		// Write the final double quote character and return the converted string
		//

		buffer.append(dQuote);
		return buffer.toString();

	}

	/**
	 * Common helper method to return the index in the protected variable array
	 * XMLReservedChars that matches the inputted character.
	 * 
	 * @param c
	 *            The character to look up.
	 * @return If c matches a character in the XMLReservedChars array
	 *         return the position in the array, otherwise return -1;
	 */
	protected static int getXMLReservedCharIndex(char c) {
		int foundIndex = -1;

		// The returned index also selects the entry in escapeEntities and escapeCharSkipIndex.
		for (int i = 0; i < XMLReservedChars.length; i++) {
			if (XMLReservedChars[i] == c) {
				foundIndex = i;
				break;
			}
		}

		return foundIndex;
	}

	/**
	 * Restore the values in the inputted stringto valid XML. This is used to
	 * remove the encoded characters coming from the portal in a getDiff
	 * response to make the data valid XML that can be passed in a setData.
	 * 
	 * @param sourceString
	 *            String that contains one or more of the escape entities
	 *            identified in escapeEntitiesForPortalDiff.
	 * @return String with the valide characters identified by
	 *         diffXMLReservedChars put back in so sourceString can be loaded as
	 *         XML.
	 */
	public static final String restoreEncodedDiffToValidXML(String sourceString) {

		String destString = null;

		// Replace all the encoded entities in the source with the corresponding characters
		if (sourceString != null) {
			destString = sourceString;
			// Replace the escape codes one by one
			for (int i = 0; i < escapeEntitiesForPortalDiff.length; i++) {
				// Only an entity followed by an apostrophe is restored. For example, "&lt;'a&gt;'"
				// becomes "<a>", while a plain &lt; stays.
				int replaceIndex = sourceString
						.indexOf(escapeEntitiesForPortalDiff[i]);
				while (replaceIndex != -1) {
					destString = sourceString.substring(0, replaceIndex);
					destString += diffXMLReservedChars[i];
					destString += sourceString.substring(replaceIndex
							+ diffEscapeCharSkipIndex[i]);
					sourceString = destString;
					replaceIndex = sourceString
							.indexOf(escapeEntitiesForPortalDiff[i]);
				}
			}
		}
		else
			destString = null;
		return destString;
	}

	/**
	 * Splits a string as delimited tokens and return the tokens as an array of
	 * strings. The number of delimiters determines the size of the resulting
	 * array. For example:
	 * Input string: Alpha,Bat,Cat,Dog,Eye Inputs: Comma Expected Output: The
	 * word array as {Alpha,Bat,Cat,Dog,Eye}
	 * 
	 * @param inputString
	 *            String to split.
	 * @param delimiter
	 *            Character delimiter to split string by.
	 * @return String Array of tokens split using the provided delimiter
	 * 
	 */
	public static final String[] splitToArray(
											  String inputString, char delimiter) {

		// inputString must not be null.
		int numDelims = 0;
		int startPos = 0;
		int endPos = 0;

		for (int i = 0; i < inputString.length(); i++)
			if (inputString.charAt(i) == delimiter)
				numDelims++;

		// The array has one slot per delimiter plus one. For example, "a,,b" gives {"a", "", "b"}.
		String[] stringArray = new String[numDelims + 1];

		for (int i = 0; i < inputString.length(); i++) {
			endPos = inputString.indexOf(delimiter, startPos);
			if (endPos == -1)
				endPos = inputString.length();
			stringArray[i] = inputString.substring(startPos, endPos);
			startPos = endPos + 1;
			// The loop stops once the position passes the end, so a trailing delimiter leaves the
			// last slot null. For example, "a,b," gives {"a", "b", null}, and an empty string
			// gives {null}.
			if (startPos >= inputString.length())
				break;
		}

		return stringArray;

	}
}
