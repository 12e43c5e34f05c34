package com.welvitor.common.jrender.jsl;

import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.helper.converter.MaskConverter;
import com.welvitor.common.faces.helper.converter.NumberConverterEx;
import com.welvitor.common.faces.helper.validator.DateTimeRangeValidator;
import com.welvitor.common.faces.helper.validator.DoubleRangeValidatorEx;
import com.welvitor.common.faces.helper.validator.LongRangeValidatorEx;
import com.welvitor.common.jrender.util.CacheHashMap;
import com.welvitor.common.jrender.util.LifecycleUtil;
import com.welvitor.common.jrender.util.ResourceHandler;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.DateTimeConverter;
import javax.faces.validator.Validator;

/**
 * Helper class containing HX utility methods.
 */
public class JSLibraries {
	private static CacheHashMap libraryInclude = new CacheHashMap(12);
	private static CacheHashMap maskConverterJs = new CacheHashMap(25);
	private static CacheHashMap dateConverterJs = new CacheHashMap(25);
	private static CacheHashMap numberConverterJs = new CacheHashMap(25);
	private static CacheHashMap rangeValidatorJs = new CacheHashMap(25);
	private static CacheHashMap constraintValidatorJs = new CacheHashMap(25);
	private static DateTimeConverter defaultDateTimeConverter = new DateTimeConverter();

	private static int idSeed = 0;

	private static Class currencyClass;

	static Class stringClass;

	static {
		try {
			// Currency is loaded by reflection. If loading fails, currencyClass stays null and
			// configureCurrency only ever sets a currency symbol.
			currencyClass = Class.forName("java.util.Currency");
		} catch (Exception e2) {
			// ignore
		}
	}

	/**
	 * stringClass has no initializer and is null at this point, so String is loaded here. The
	 * array is the parameter list for the reflective Currency.getInstance(String) call.
	 */
	private final static Class[] GET_INSTANCE_PARAM_TYPES = new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) };

	/**
	 * Adds the HX client library include block to the page's script
	 * collector and registers the page load script.
	 * 
	 * @param comp
	 *            the script collector or a component inside it
	 * @param ctx
	 *            the FacesContext for the current request
	 */
	public static void initJSLibraries(UIComponent comp, FacesContext ctx) {
		initJSLibraries(comp, ctx, false);
		return;
	}

	/**
	 * Adds the HX client library include block to the page's script
	 * collector, or writes it out immediately.
	 * 
	 * @param comp
	 *            the script collector or a component inside it
	 * @param ctx
	 *            the FacesContext for the current request
	 * @param bWriteNow
	 *            true to write the library reference now
	 */
	public static void initJSLibraries(UIComponent comp, FacesContext ctx, boolean bWriteNow) {
		ScriptObject sc = null;
		UIScriptCollector collector = null;
		if (comp instanceof UIScriptCollector) {
			collector = (UIScriptCollector) comp;
		} else {
			collector = UIScriptCollector.find(comp);
		}
		try {
			sc = buildLibraryIncludeBlock(ctx);

			// If specified, write out the library reference now
			if (bWriteNow) {
				collector.writeLibraryReference(ctx, sc.getId(), sc.getScript());
			} else {
				collector.addLibrary(sc.getId(), sc.getScript());
				// The page-load call is registered only when the library is deferred to the
				// collector.
				collector.addScriptOnce("hX_2.onPageLoad();");
			}
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		return;
	}

	/**
	 * Writes a reference to the Ajax HX client library through the page's
	 * script collector. Does nothing for Ajax requests.
	 * 
	 * @param comp
	 *            the script collector or a component inside it
	 * @param ctx
	 *            the FacesContext for the current request
	 * @param bWriteNow
	 *            overridden to true for non-Ajax requests
	 */
	public static void initAjaxJSLibraries(UIComponent comp, FacesContext ctx,
			boolean bWriteNow) {
		UIScriptCollector collector = null;

		if (AjaxUtil.isAjaxRequest(ctx))
			return;
		else
			bWriteNow = true;

		if (comp instanceof UIScriptCollector) {
			collector = (UIScriptCollector) comp;
		} else {
			collector = UIScriptCollector.find(comp);
		}

		if (collector == null) {
			ResourceBundle rb = ResourceHandler.getBundle(ctx);
			throw new FacesException(
					ResourceHandler
							.getString(rb, "NoScriptCollectorFoundError"));
		}

		ctx.getViewRoot().getLocale();
		ctx.getExternalContext().getApplicationMap();

		ScriptObject sc = buildAjaxLibraryInclude(ctx);

		// If specified, write out the library reference now
		if (bWriteNow) {
			collector.writeAjaxLibraryReference(ctx, sc.getId(), sc.getScript());
		} else {
			collector.addLibrary(sc.getId(), sc.getScript());
		}
		collector.addScriptOnce("hX_5.onPageLoad();", 3);
		return;
	}

	/**
	 * Build and return script elements which reference the Ajax-HXClient
	 * core script and its localized string resources.
	 * The script content is based on the current locale.
	 * 
	 * @return the ScriptObject.
	 */

	public static synchronized ScriptObject buildAjaxLibraryInclude(
			FacesContext fc) {

		Locale local = fc.getViewRoot().getLocale();

		// Localized added work
		StringBuffer jsl;
		jsl = new StringBuffer();
		StringBuffer tmp = null;

		String tmpStr;
		String resServletURL;
		String LIB_VIEW_LOCALE_PARAM = "viewLocale";
		String DEFAULT_LIB_VERSION = "v3_0";

		String useFullHxVersion = fc.getExternalContext().getInitParameter("cn.ccb.xmdc.faces.USE_HXCLIENT_FULL");
		resServletURL = LifecycleUtil.getResourceServletContextPath(fc);
		// Only a case-insensitive "true" selects the full client script; any other value or no
		// value selects the core one.
		if ( useFullHxVersion != null && useFullHxVersion.equalsIgnoreCase("true") ) {
			useFullHxVersion = fc.getExternalContext().encodeResourceURL( new StringBuffer(String.valueOf(resServletURL)).append("/").append(
			"jsl/client/hxclient_v3_0.js").toString());
		} else {
			useFullHxVersion = fc.getExternalContext().encodeResourceURL( new StringBuffer(String.valueOf(resServletURL)).append("/").append(
			"jsl/client/hxclient_core.js").toString());
		}

		tmp = new StringBuffer(resServletURL);
		tmp.append("/jsl/client/hxclient_S_").append(DEFAULT_LIB_VERSION)
				.append(".js");
		tmpStr = ResourceHandler.buildLocalizedLibName(ResourceHandler
				.getBundle(fc), tmp.toString());

		// Append view's Locale as a query parameter to the library name
		tmp = new StringBuffer(tmpStr);
		// The view locale is passed as a query parameter, for example "?viewLocale=en_US", on the
		// localized library name.
		tmp.append("?").append(LIB_VIEW_LOCALE_PARAM).append("=").append(
				local.toString());
		tmpStr = tmp.toString();
		// Having extracted the base name of a resource library, we can encode it
		tmpStr = fc.getExternalContext().encodeResourceURL(tmpStr);
		// The closing quote is appended here, so the template below ends the src attribute with
		// just ">".
		useFullHxVersion = new StringBuffer(String.valueOf(useFullHxVersion))
				.append("\"").toString();

		tmpStr = new StringBuffer(String.valueOf(tmpStr))
				.append("\"").toString();

		// The String Resources are language Specific.
		jsl.append("\n<script type=\"text/JavaScript\" language=\"JavaScript\" src=\"")
				.append(useFullHxVersion)
				.append("></script>\n")
				.append(
						"\n<script type=\"text/JavaScript\" language=\"JavaScript\" src=\"")
				.append(tmpStr).append("></script>\n");

		ScriptObject sc = new ScriptObject(local.toString(), jsl.toString());
		return sc;
	}

	/**
	 * Build and return a script element which references the V2 HXClient library
	 * script for JavaScript processing. The result is cached per locale.
	 * @return the ScriptObject.
	 */
	public static synchronized ScriptObject buildLibraryIncludeBlock(FacesContext fc) throws UnsupportedEncodingException {
		String locStr = fc.getViewRoot().getLocale().toString();
		// The block is cached per locale string, so the library file is read and decoded once per
		// locale.
		ScriptObject sc = (ScriptObject) libraryInclude.get(locStr);
		if (sc != null) { // Already built
			return sc;
		}
		ResourceBundle rb = ResourceHandler.getBundle(fc);
		String baseLibName = "jsfres/jsl/client/hxclient_S_2.js";

		String libName = ResourceHandler.buildLocalizedLibName(rb, baseLibName);

		InputStream libStream = ClassLoadHelper.getResourceAsStream(libName);
		String libScript = null;
		if (libStream != null) {
			byte[] result = new byte[10000];
			byte[] finalReadbyte = new byte[0];
			byte[] tempreadByte;
			int p;
			boolean goodFlag = false;
			try {
				// The file is read in 10000-byte chunks, and each chunk is appended by copying
				// into a larger array. read returns -1 at end of stream, which ends the loop.
				while ((p = libStream.read(result)) > 0) {
					tempreadByte = new byte[finalReadbyte.length + p];
					// copy old and read together into new array
					System.arraycopy(finalReadbyte, 0, tempreadByte, 0,
							finalReadbyte.length);
					System.arraycopy(result, 0, tempreadByte,
							finalReadbyte.length, p);
					finalReadbyte = tempreadByte;
				}
				libStream.close();

			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				String encodingFromBundle = rb.getString("Locale.encoding");
				// A blank encoding, or the literal "!Locale.encoding!" placeholder, falls back to
				// ISO-8859-1. An unsupported name falls back to the platform default below.
				if (encodingFromBundle == null || encodingFromBundle.trim().length() == 0 || encodingFromBundle.equals("!Locale.encoding!")) { //$NON-NLS-1$
					encodingFromBundle = "ISO-8859-1";
				}
				libScript = new String(finalReadbyte,encodingFromBundle);
			} catch (UnsupportedEncodingException uee) {
				uee.printStackTrace();
				libScript = new String(finalReadbyte);
			}
		}
		StringBuffer jsl = new StringBuffer();
		jsl.append("<script type=\"text/JavaScript\" language=\"JavaScript\""); //$NON-NLS-1$
		jsl.append(" src=\"");
		// This gives "<context>/.jsfres/jsl/client/hxclient_v2.js", under the same ".jsfres" root
		// that buildSetResourcePathCall hands to the client.
		jsl.append(fc.getExternalContext().getRequestContextPath()).append('/');
		jsl.append(".jsfres/jsl/client/hxclient_v2.js\"></script>\n"); //$NON-NLS-1$
		jsl.append("<script type=\"text/JavaScript\" language=\"JavaScript\">\n"); //$NON-NLS-1$
		// Without the localized file, only the external script reference and the setResourceServer
		// call are emitted.
		if (libScript != null)
			jsl.append(libScript);
		jsl.append(JSLibraries.buildSetResourcePathCall(fc));
		jsl.append("\n</script>"); //$NON-NLS-1$
		sc = new ScriptObject(locStr, jsl.toString());
		libraryInclude.put(locStr, sc);
		return sc;
	}

	/**
	 * Builds the client call that sets the path to resources used by the
	 * client.
	 */
	public static final String buildSetResourcePathCall(FacesContext fc) {
		StringBuffer sb = new StringBuffer();
		// The call is guarded so it is skipped when hX_2 is not defined on the page.
		sb.append("if (hX_2)  hX_2.setResourceServer(\""); //$NON-NLS-1$
		sb.append(fc.getExternalContext().getRequestContextPath()).append(
				"/.jsfres"); //$NON-NLS-1$
		sb.append("\");"); //$NON-NLS-1$

		return sb.toString();
	}

	/**
	 * Adds a referenece to a JavaScript library.
	 * 
	 * @param library
	 *            the url of the library
	 * @param comp
	 *            the script collector or a component inside it; if null, the
	 *            collector is looked up in the view root
	 */
	public static final void addScriptLibrary(String library, UIComponent comp) {
		UIScriptCollector collector = null;
		FacesContext fc = FacesContext.getCurrentInstance();
		if (fc == null || library == null)
			return;

		// Without a component, the view tree is searched for a collector.
		if (comp == null) {
			collector = getScriptCollector(fc.getViewRoot()
					.getFacetsAndChildren());
		} else {
			if (comp instanceof UIScriptCollector) {
				collector = (UIScriptCollector) comp;
			} else {
				collector = UIScriptCollector.find(comp);
			}
		}
		// The reference is added only while the collector is rendering; otherwise the call does
		// nothing.
		if (collector != null && collector.isRendering()) {
			collector.addLibraryReference(library, fc);
		}
	}

	/**
	 * Gets a script collector from an iterator of components.
	 */
	private static UIScriptCollector getScriptCollector(Iterator kids) {
		UIComponent comp;
		while (kids.hasNext()) {
			comp = (UIComponent) kids.next();
			// The search is depth-first, and a descendant collector is returned before the
			// component itself is tested.
			if (comp.getFacetsAndChildren().hasNext()) {
				UIScriptCollector nested = getScriptCollector(comp.getFacetsAndChildren());
				if (nested != null) {
					return nested;
				}
			}
			if (comp instanceof UIScriptCollector) {
				return (UIScriptCollector) comp;
			}
		}
		return null;
	}

	/**
	 * Build and return a script element which references a JavaScript
	 * converter.
	 * The script element start tag and content is stored in an internal
	 * HashMap,
	 * where all
	 * elements can be emitted as a group. The ScriptObject contains the
	 * prefix name / ID used to reference the JavaScript object in the rendered
	 * form tag.
	 * 
	 * @return the ScriptObject.
	 */

	public static final synchronized ScriptObject buildJsMaskConverter(
			FacesContext ctx, MaskConverter mc) {

		if (mc == null)
			return null;

		String mask = mc.getMask();

		// The cache is keyed by mask alone. A cached ScriptObject, including the id made for an
		// earlier request, is returned for every later converter with the same mask.
		ScriptObject script = (ScriptObject) maskConverterJs.get(mask);

		if (script != null) {
			return script;
		}

		// The id is drawn before the mask is checked, so an empty mask still uses one.
		String refId = genScriptId(ctx);

		if ( mask != null && !mask.equals("")) {

			StringBuffer maskTag = new StringBuffer("hX_2.addConverter(\"");
			maskTag.append(refId).append("\", ").append(
					buildJsMaskConverter(mc)).append(");");
			script = new ScriptObject(refId, maskTag.toString());
			maskConverterJs.put(mask, script);

			return script;
		} else {
			return null;
		}
	}

	/**
	 * Gets a mask converter for client-side processing. The mask of
	 * the converter is passed as argument to the JavaScript converter.
	 * 
	 * @param mc
	 *            server side MaskConverter
	 * @return the constructor to client script converter class, eg:
	 *         new hX_2.MaskConverter("mask:###"), or null if no mask is set
	 */

	public static final String buildJsMaskConverter(MaskConverter mc) {
		if (mc == null) {
			return null;
		}

		String mask = mc.getMask();

		if ( mask != null && !mask.equals("")) {
			StringBuffer maskTag = new StringBuffer("new hX_2.MaskConverter(\"");
			maskTag.append("mask:" + mask).append("\")");
			return maskTag.toString();
		} else {
			return null;
		}
	}

	/**
	 * Get the JS DateConverter object to be rendered under the
	 * "addConverter"
	 * function call.
	 * 
	 * @param ctx
	 *            the FacesContext for the request
	 * @param dtc
	 *            the DateTimeConverter
	 * @return ScriptObject A ScriptObject containing the converter
	 * configuration.
	 * 
	 */
	public static final synchronized ScriptObject buildJsDateConverter(
			FacesContext ctx, DateTimeConverter dtc) {
		// A null converter is replaced by one shared default converter, which is also used for its
		// cache key.
		if (dtc == null) {
			dtc = defaultDateTimeConverter;
		}
		String dcKey = createDateConverterKey(dtc);
		ScriptObject script = (ScriptObject) dateConverterJs.get(dcKey);

		if (script != null) {
			return script;
		}
		String refId = genScriptId(ctx);

		String jsObject = buildJsDateTimeConverter(dtc);
		if (jsObject != null) {
			StringBuffer converterTag = new StringBuffer("hX_2.addConverter(\"");
			converterTag.append(refId).append("\", ").append(jsObject).append(
					");");
			script = new ScriptObject(refId, converterTag.toString());
			dateConverterJs.put(dcKey, script);
		}
		return script;
	}

	private static String createDateConverterKey(DateTimeConverter dtc) {
		// The key joins locale, type, pattern, date style and time style with no separators, and
		// null fields add "null". For example en_US, date, no pattern, short, medium gives
		// "en_USdatenullshortmedium".
		StringBuffer key = new StringBuffer((dtc.getLocale()).toString());
		key.append(dtc.getType());
		key.append(dtc.getPattern());
		key.append(dtc.getDateStyle());
		key.append(dtc.getTimeStyle());
		return key.toString();
	}

	/**
	 * Gets a date/time converter for client-side processing. The pattern of
	 * the converter, or the pattern derived from its type and styles, is
	 * passed as argument to the JavaScript converter.
	 * 
	 * @param dateTimeConverter
	 *            server side DateTimeConverter
	 * @return the constructor to client script converter class, eg:
	 *         new hX_2.DateTimeConverter("strict:1", "format:yyyy-MM-dd")
	 */

	public static final String buildJsDateTimeConverter(
			DateTimeConverter dateTimeConverter) {
		String pattern = dateTimeConverter.getPattern();
		String type = dateTimeConverter.getType();// "date|time|both"
		String dateStyle = dateTimeConverter.getDateStyle();// "full|short|etc.."
		String timeStyle = dateTimeConverter.getTimeStyle();

		String sPattern = null;
		DateFormat df;
		SimpleDateFormat jdf;
		if (pattern != null && !pattern.equals("")) { //$NON-NLS-1$
			sPattern = pattern;
		} else {
			Locale locale = dateTimeConverter.getLocale();
			// type must be non-null when no pattern is set. An unrecognized type is treated as
			// "date".
			if (type.equals("both")) { //$NON-NLS-1$
				df = DateFormat.getDateTimeInstance(
						getStyleCode(dateStyle),
						getStyleCode(timeStyle),
						locale);
			} else if (type.equals("date")) { //$NON-NLS-1$
				df = DateFormat.getDateInstance(
						getStyleCode(dateStyle),
						locale);
			} else if (type.equals("time")) { //$NON-NLS-1$
				df = DateFormat.getTimeInstance(
						getStyleCode(timeStyle),
						locale);
			} else { // User specified a bogus type (ignoring)
				df = DateFormat.getDateInstance(
						getStyleCode(dateStyle),
						locale);
			}
			// This relies on the JDK factories returning SimpleDateFormat so that toPattern is
			// available.
			jdf = (SimpleDateFormat) df;
			sPattern = jdf.toPattern();
		}
		if (sPattern != null) {
			StringBuffer strBuf = new StringBuffer(
					"new hX_2.DateTimeConverter(\"strict:1\", \"format:"); //$NON-NLS-1$
			strBuf.append(sPattern).append("\")"); //$NON-NLS-1$
			return strBuf.toString();
		} else
			return null;
	}

	public static final synchronized ScriptObject buildJsNumberConverter(
			FacesContext ctx, NumberConverterEx nc) {

		String key = createNumberConverterKey(nc);

		ScriptObject script = (ScriptObject) numberConverterJs.get(key);
		if (script != null) {
			return script;
		}
		// not in our dictionary so far: need to generate a new ID for this
		// converter and add it to our table to return the same reference on
		// subsequent requests
		String refId = genScriptId(ctx);
		StringBuffer converterTag = new StringBuffer();
		String scCode = buildJsNumberConverter(nc);
		if (scCode != null && scCode.length() > 0) {
			converterTag.append("hX_2.addConverter(\"");
			converterTag.append(refId).append("\", ").append(
					scCode).append(");");
			script = new ScriptObject(refId, converterTag.toString());
		} else {
			// A converter with no script is not cached, so it is rebuilt, and takes a new id, on
			// every call.
			return null;
		}
		numberConverterJs.put(key, script);

		return script;

	}

	private static String createNumberConverterKey(NumberConverterEx nc) {
		StringBuffer key = new StringBuffer(nc.getLocale().toString());
		key.append(nc.getPattern());
		key.append(nc.getType());
		key.append(nc.isCurrencySymbolSet() ? nc.getCurrencySymbol() : null);
		key.append(nc.isCurrencyCodeSet() ? nc.getCurrencyCode() : null);
		key.append(nc.isGroupingUsed());
		key.append(nc.isIntegerOnly());
		key.append(nc.isMaxFractionDigitsSet() ? Integer.toString(nc.getMaxFractionDigits()) : null);
		key.append(nc.isMinFractionDigitsSet() ? Integer.toString(nc.getMinFractionDigits()) : null);
		key.append(nc.isMaxIntegerDigitsSet() ? Integer.toString(nc.getMaxIntegerDigits()) : null);
		key.append(nc.isMinIntegerDigitsSet() ? Integer.toString(nc.getMinIntegerDigits()) : null);
		return key.toString();
	}

	private static String createNumberValidatorKey(Object min, Object max, Object step, Object pattern, boolean required) {
		// The "n" prefix, like the "d" for dates, keeps number and date keys apart in the shared
		// rangeValidatorJs map.
		StringBuffer key = new StringBuffer("n");
		key.append(min);
		key.append(max);
		key.append(step);
		key.append(pattern);
		key.append(required);

		return key.toString();
	}

	private static String createDateTimeValidatorKey(Object min, Object max, Object step, Object pattern, boolean required) {
		StringBuffer key = new StringBuffer("d");
		key.append(min);
		key.append(max);
		key.append(step);
		key.append(pattern);
		key.append(required);

		return key.toString();
	}

	private static String createStringValidatorKey(String constraint, String minLength, String maxLength, boolean required) {
		StringBuffer key = new StringBuffer();
		key.append(constraint);
		key.append(minLength);
		key.append(maxLength);
		key.append(required);

		return key.toString();
	}

	public static final String buildJsNumberConverter(NumberConverterEx nc,
			Locale locale) {
		// The locale argument is not used; the converter's own locale applies.
		return buildJsNumberConverter(nc);
	}

	/**
	 * Gets a number converter for client-side processing. The pattern of the
	 * converter (explicit or derived from its type) and the locale symbols
	 * (grouping and decimal separators, percent, per mill, minus sign and
	 * currency symbol) are passed as arguments to the JavaScript converter.
	 * 
	 * @param nc
	 *            server side NumberConverter
	 * @return the constructor to client script converter class, eg:
	 *         new hX_2.NumberConverter("strict:1", "pattern:#,##0.###",
	 *         "locale:...")
	 *         or null if no pattern could be built
	 */

	public static final String buildJsNumberConverter(NumberConverterEx nc) {
		String pattern = null;
		Locale locale = nc.getLocale();

		// This is called outside the try below, so a missing pattern and type, or an unknown type,
		// reaches the caller as an exception rather than a null result.
		NumberFormat format = getNumberFormat(nc, locale);// -->create java
		// internal
		// Format
		try {
			String patt = nc.getPattern();
			String type = nc.getType();
			// Currency settings apply when a non-empty pattern is given or the type is "currency".
			if ((patt != null && !patt.equals("")) || ("currency").equals(type)) {
				configureCurrency(nc, format);
			}
			// This runs after getNumberFormat, so explicitly set max fraction digits override the
			// zero that integerOnly set there.
			configureFormatter(nc, format);
			if (format instanceof DecimalFormat) {
				if (patt != null && !patt.equals("")) {
					((DecimalFormat) format).applyPattern(patt);
					pattern = patt;
				} else {
					pattern = ((DecimalFormat) format).toPattern();
				}
				// escape the currency sign for the client script
				int symbolLoc;
				while ((symbolLoc = pattern.indexOf("\u00A4")) > -1) {
					StringBuffer sbPattern = new StringBuffer();
					sbPattern.append(pattern.substring(0, symbolLoc));
					sbPattern.append("\\u00A4");
					sbPattern.append(pattern.substring(symbolLoc + 1,
							pattern.length()));
					pattern = sbPattern.toString();
				}
			} else { // Not a decimal format
				// A format other than DecimalFormat has no readable pattern, so one is
				// approximated by formatting a long run of ones and turning each '1' into '#'.
				// Separators and symbols that the format adds stay in place.
				double dVal = 111111111111111111d;
				String val = format.format(new Double(dVal));
				pattern = val.replace('1', '#');
			}
		} catch (Exception e) { // Just going to return null
			e.printStackTrace();
			return null;
		}

		if (pattern != null && pattern.length() > 0) {
			StringBuffer converterTag = new StringBuffer(
					"new hX_2.NumberConverter(\"strict:1\", \"pattern:");
			converterTag.append(pattern).append("\", \"locale:");
			DecimalFormatSymbols symbol = null;
			if (format instanceof DecimalFormat) {
				symbol = ((DecimalFormat) format).getDecimalFormatSymbols();
			} else {
				symbol = new DecimalFormatSymbols(locale);
			}
			// The locale argument is the symbols joined with no separators, in a fixed order:
			// grouping, decimal, percent, per mill, minus, then the currency symbol, which may be
			// several characters. For a US locale this is ",.%‰-$". Keep the order in step with
			// the client converter.
			converterTag.append(symbol.getGroupingSeparator()).append(
					(symbol.getDecimalSeparator()));
			converterTag.append(symbol.getPercent()).append(symbol.getPerMill());
			converterTag.append(symbol.getMinusSign()).append(
					(symbol.getCurrencySymbol()));
			converterTag.append("\")");
			return converterTag.toString();
		} else {
			return null;
		}
	}

	/**
	 * Parses the type property to get the preferred format
	 * 
	 * @param nc
	 *            NumberConverter whose format we are trying to find
	 * @param loc
	 *            the locale for the format
	 * @return java.text.NumberFormat : one of controlled family formats or
	 *         java.text.DecimalFormat constructed on the specified pattern using
	 *         the locale's symbols
	 */
	private static NumberFormat getNumberFormat(NumberConverterEx nc, Locale loc) {
		NumberFormat format = null;
		String pattern = nc.getPattern();
		String type = nc.getType();

		// At least one of pattern and type must be set. A pattern, even an empty one, overrides
		// the type.
		if (pattern == null && type == null) {
			throw new IllegalArgumentException(
					"Either pattern or type must be specified.");
		}

		if (pattern != null) { // Pattern is set, type is ignored
			DecimalFormatSymbols dfs = new DecimalFormatSymbols(loc);
			format = new DecimalFormat(pattern, dfs);
		} else {
			// Type is the only remaining option if we're here and pattern is null
			if (type.equals("currency")) {
				format = NumberFormat.getCurrencyInstance(loc);
			} else if (type.equals("number")) {
				format = NumberFormat.getNumberInstance(loc);
			} else if (type.equals("percent")) {
				format = NumberFormat.getPercentInstance(loc);
			} else {
				// Types other than currency, number and percent are rejected.
				throw new ConverterException(
						new IllegalArgumentException(type));
			}
		}

		if (nc.isIntegerOnly()) {
			format.setMaximumFractionDigits(0);
		}

		return format;

	}

	/**
	 * Maps a style to a code that JDK formatters use.
	 * 
	 * @param style
	 *            the style
	 */
	private static int getStyleCode(String style) {
		int code = DateFormat.MEDIUM;
		// A null, empty or unrecognized style yields MEDIUM. An empty string that is not the
		// literal one fails the != test, but then matches no name, so MEDIUM still results.
		if ((style != null) && (style != "")) {
			if ("short".equalsIgnoreCase(style)) {
				code = DateFormat.SHORT;
			} else if ("medium".equalsIgnoreCase(style)) {
				code = DateFormat.MEDIUM;
			} else if ("long".equalsIgnoreCase(style)) {
				code = DateFormat.LONG;
			} else if ("full".equalsIgnoreCase(style)) {
				code = DateFormat.FULL;
			}
		}
		return code;
	}

	/**
	 * Configures a decimal format with currency.
	 * 
	 * @param nc
	 *            the NumberConverter
	 * @param format
	 */
	private static void configureCurrency(NumberConverterEx nc,
			NumberFormat format) throws Exception {

		String newCurrencyCode = null;
		String newCurrencySymbol = null;
		String currencyCode = nc.getCurrencyCode();
		String currencySymbol = nc.getCurrencySymbol();

		if (currencyCode == null && currencySymbol == null) {
			return;
		} else if (currencyCode != null && currencySymbol != null) {
			if (currencyClass != null) {
				newCurrencyCode = currencyCode;
			} else {
				newCurrencySymbol = currencySymbol;
			}
		} else if (currencyCode != null) {
			if (currencyClass != null) {
				newCurrencyCode = currencyCode;
			} else {
				newCurrencySymbol = currencyCode;
			}
		} else {
			newCurrencySymbol = currencySymbol;
		}

		if (newCurrencyCode != null) {
			Method getInstance = currencyClass.getMethod("getInstance", GET_INSTANCE_PARAM_TYPES);
			Object currency = getInstance.invoke(null, new Object[] { newCurrencyCode });
			Class numberFormatClass = Class.forName("java.text.NumberFormat");
			Method setCurrency = numberFormatClass.getMethod("setCurrency", new Class[] { currencyClass });
			setCurrency.invoke(format, new Object[] { currency });
		} else { // no currency code to apply, so set the symbol directly
			// The symbol path casts to DecimalFormat, so it needs a format of that kind.
			DecimalFormat decVersion = (DecimalFormat) format;
			DecimalFormatSymbols symbols = decVersion.getDecimalFormatSymbols();
			symbols.setCurrencySymbol(newCurrencySymbol);
			decVersion.setDecimalFormatSymbols(symbols);
		}
	}

	/**
	 * generate new ID
	 */
	private synchronized static String genScriptId(FacesContext ctx) {
		// The id is a hex counter shared by every request. For example, seed 26 gives "1a", which
		// is then namespaced. After int overflow the counter turns negative and continues as
		// eight-digit hex, so 2^32 distinct ids are possible.
		return ctx.getExternalContext().encodeNamespace(
				Integer.toHexString(idSeed++));
	}

	/**
	 * Configures a formatter from a NumberConverter.
	 * 
	 * @param nc
	 *            the NumberConverter
	 * @param format
	 *            the NumberFormat
	 */
	private static void configureFormatter(NumberConverterEx nc,
			NumberFormat format) {
		// pattern will be applied by the caller

		format.setGroupingUsed(nc.isGroupingUsed());

		if (nc.isMaxIntegerDigitsSet()) {
			format.setMaximumIntegerDigits(nc.getMaxIntegerDigits());
		}

		if (nc.isMinIntegerDigitsSet()) {
			format.setMinimumIntegerDigits(nc.getMinIntegerDigits());
		}

		if (nc.isMaxFractionDigitsSet()) {
			format.setMaximumFractionDigits(nc.getMaxFractionDigits());
		}

		if (nc.isMinFractionDigitsSet()) {
			format.setMinimumFractionDigits(nc.getMinFractionDigits());
		}
	}

	/**
	 * Build and return a script element which references a JavaScript validator.
	 * The script element start tag and content is stored in an internal
	 * HashMap,
	 * where all elements can be emitted as a group. The ScriptObject
	 * contains the
	 * prefix name / ID used to reference the JavaScript object in the
	 * rendered form
	 * tag.
	 * 
	 * @return the ScriptObject.
	 */
	public static final synchronized ScriptObject buildJsAddStringValidator(
			FacesContext ctx, String constraint, String minLength,
			String maxLength, boolean required) {
		ScriptObject script = null;
		String key = null;
		String refKey = null;

		key = createStringValidatorKey(constraint, minLength, maxLength, required);
		script = (ScriptObject) constraintValidatorJs.get(key);

		if (script != null) {
			return script;
		}

		// Four slots hold the four possible arguments.
		String[] args = new String[4];
		int index = 0;
		if (constraint != null) {
			args[index++] = new StringBuffer("constraint:").append(constraint).toString();
		}

		if (minLength != null) {
			args[index++] = new StringBuffer("min-length:").append(minLength).toString();
		}

		if (maxLength != null) {
			args[index++] = new StringBuffer("max-length:").append(maxLength).toString();
		}

		if (required) {
			args[index++] = "required:true";
		}

		// With no arguments, null is returned, nothing is cached and no id is used.
		if (index > 0) {
			refKey = genScriptId(ctx);

			StringBuffer sb = new StringBuffer("hX_2.addValidator(\"");
			sb.append(refKey).append("\", ");
			sb.append("new hX_2.StringValidator(\"");
			// Arguments are collected as constraint, min-length, max-length, required, and emitted
			// in reverse. A constraint "x" with required set gives new
			// hX_2.StringValidator("required:true", "constraint:x").
			sb.append(args[--index]).append('"');

			while (index > 0) {
				sb.append(", \"");
				sb.append(args[--index]).append('"');
			}

			sb.append("));");

			script = new ScriptObject(refKey, sb.toString());
			constraintValidatorJs.put(key, script);
		}

		return script;
	}

	/**
	 * Determine whether the component or one of its ancestors renders its
	 * children.
	 * 
	 * @return true if such a component is found.
	 */
	public static boolean isContainedInPanel(UIComponent c) {
		UIComponent temp = c;

		// The walk starts with c itself, so c rendering its own children also counts.
		while (temp != null) {
			if (temp.getRendersChildren()) {
				return true;
			}

			temp = temp.getParent();
		}
		return false;
	}

	/**
	 * Build and return a script element which references a JavaScript validator.
	 * The script element start tag and content is stored in an internal
	 * HashMap,
	 * where all elements can be emitted as a group. The ScriptObject
	 * contains the
	 * prefix name / ID used to reference the JavaScript object in the
	 * rendered form
	 * tag.
	 * 
	 * @return the ScriptObject.
	 */
	public static final synchronized ScriptObject buildJsAddDateTimeValidator(
			FacesContext fc, DateTimeRangeValidator validator, boolean required) {

		Date min = null;
		Date max = null;
		String key = null;
		String refKey = null;
		String sScript = null;
		ScriptObject script = null;

		key = createDateTimeValidatorKey(
				validator != null ? validator.getMinimum() : null,
				validator != null ? validator.getMaximum() : null, min,
				max, required);
		script = (ScriptObject) rangeValidatorJs.get(key);

		if (script != null) {
			return script;
		}

		sScript = buildJsDateRangeValidator(validator, min, max, required);

		refKey = genScriptId(fc);

		if (sScript != null) {
			StringBuffer sb = new StringBuffer("hX_2.addValidator(\"");
			sb.append(refKey).append("\", ");
			sb.append(sScript).append(");");

			script = new ScriptObject(refKey, sb.toString());

			rangeValidatorJs.put(key, script);
		}

		return script;

	}

	/**
	 * Build and return a script element which references a JavaScript validator.
	 * The script element start tag and content is stored in an internal
	 * HashMap,
	 * where all elements can be emitted as a group. The ScriptObject
	 * contains the
	 * prefix name / ID used to reference the JavaScript object in the
	 * rendered form
	 * tag.
	 * 
	 * @return the ScriptObject.
	 */
	public static final synchronized ScriptObject buildJsAddNumberValidator(
			FacesContext fc, Validator v, boolean required) {

		Number min = null;
		Number max = null;
		String key = null;
		String refKey = null;
		String sScript = null;
		ScriptObject script = null;

		if (v instanceof LongRangeValidatorEx
				|| v instanceof DoubleRangeValidatorEx) {
			if (v instanceof LongRangeValidatorEx) {

				// The step and pattern slots receive min and max, which are always null here, so
				// each key ends in "nullnull" followed by the required flag. For example, a Long
				// range of 1 to 10 with required set gives "n110nullnulltrue".
				key = createNumberValidatorKey(
						((LongRangeValidatorEx) v).isMinimumSet() ? new Long(
								(((LongRangeValidatorEx) v).getMinimum()))
								: null, ((LongRangeValidatorEx) v).isMaximumSet() ? new Long(
								(((LongRangeValidatorEx) v).getMaximum()))
								: null, min, max, required);
			} else {
				key = createNumberValidatorKey(
						v != null ? new Double(
								(((DoubleRangeValidatorEx) v).getMinimum()))
								: null, v != null ? new Double(
								(((DoubleRangeValidatorEx) v).getMaximum()))
								: null, min, max, required);
			}
		} else {
			key = createNumberValidatorKey(null, null, min, max, required);
		}
		script = (ScriptObject) rangeValidatorJs.get(key);

		if (script != null) {
			return script;
		}

		sScript = buildJsNumberRangeValidator(v, min, max, required);

		refKey = genScriptId(fc);

		if (sScript != null) {
			StringBuffer sb = new StringBuffer("hX_2.addValidator(\"");
			sb.append(refKey).append("\", ");
			sb.append(sScript).append(");");
			script = new ScriptObject(refKey, sb.toString());
			rangeValidatorJs.put(key, script);
		}

		return script;
	}

	public static final String buildJsNumberRangeValidator(Validator v) {
		return buildJsNumberRangeValidator(v, null, null, false);
	}

	public static final String buildJsNumberRangeValidator(Validator v,
			Number min, Number max, boolean required) {
		StringBuffer buf = new StringBuffer();

		if (v instanceof LongRangeValidatorEx) {
			LongRangeValidatorEx longV = (LongRangeValidatorEx) v;
			// Explicit min and max arguments take precedence. The validator's bounds only fill
			// those left null, and only when they are set.
			if (min == null && longV.isMinimumSet()) {
				min = new Long(longV.getMinimum());
			}

			if (max == null && longV.isMaximumSet()) {
				max = new Long(longV.getMaximum());
			}
		}

		if (v instanceof DoubleRangeValidatorEx) {
			DoubleRangeValidatorEx doubleV = (DoubleRangeValidatorEx) v;
			if (min == null && doubleV.isMinimumSet()) {
				min = new Double(doubleV.getMinimum());
			}

			if (max == null && doubleV.isMaximumSet()) {
				max = new Double(doubleV.getMaximum());
			}
		}

		// The output always has its parentheses. With no bounds and not required it is "new
		// hX_2.NumberValidator()".
		buf.append("new hX_2.NumberValidator(");

		if (min != null) {
			buf.append(" \"min-bound:").append(min).append('"');
		}

		if (max != null) {
			if (min != null) {
				buf.append(", ");
			}

			buf.append(" \"max-bound:").append(max).append('"');
		}

		if (required) {
			if (min != null || max != null) {
				buf.append(", ");
			}

			buf.append(" \"required:true\"");
		}

		buf.append(")");
		return buf.toString();
	}

	public static final String buildJsDateRangeValidator(
			DateTimeRangeValidator v) {
		return buildJsDateRangeValidator(v, null, null, false);
	}

	public static final Validator getNumberRangeValidator(UIInput c) {
		Validator[] validators = c.getValidators();
		// The first Long or Double range validator in registration order is returned.
		for (int i = 0; i < validators.length; i++) {
			Validator v = validators[i];
			if (v instanceof LongRangeValidatorEx
					|| v instanceof DoubleRangeValidatorEx) {
				return v;
			}
		}
		return null;

	}

	public static final String buildJsDateRangeValidator(
			DateTimeRangeValidator v, Date min, Date max, boolean required) {
		StringBuffer buf = new StringBuffer();
		// As with numbers, the validator's bounds fill only the min and max that are null.
		if (v != null) {
			// initialize the values
			if (min == null) {
				min = v.getMinimum();
			}
			if (max == null) {
				max = v.getMaximum();
			}
		}

		buf.append("new hX_2.DateTimeValidator(");
		// Bounds are sent as 14 digits, year through second, in the JVM default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

		if (min != null) {
			buf.append(" \"min-bound:").append(format.format(min)).append('"');
		}

		if (max != null) {
			if (min != null) {
				buf.append(", ");
			}

			buf.append(" \"max-bound:").append(format.format(max)).append('"');
		}

		if (required) {
			if (min != null || max != null) {
				buf.append(", ");
			}

			buf.append(" \"required:true\"");
		}

		buf.append(")");
		return buf.toString();
	}

	public static final DateTimeRangeValidator getDateRangeValidator(UIInput c) {
		Validator[] validators = c.getValidators();
		for (int i = 0; i < validators.length; i++) {
			Validator v = validators[i];
			if (v instanceof DateTimeRangeValidator) {
				return (DateTimeRangeValidator) v;
			}
		}
		return null;
	}

	/**
	 * Returns null when the class cannot be loaded.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
