/*
 * Maps Java type names to EMF EData type names, accessor names, simplified names and output
 * categories, using the static BASIC_TYPES table of TypeInfo rows. Nearly every lookup scans that
 * table from the top and returns the first matching row, so row order decides which row answers
 * when several could match. Further helpers build full Ecore type references from prefix
 * constants, mark unsupported types with header strings that getEDataGet and getEDataSet produce
 * and isUnsupportedType detects, and test classes for collection kinds and instantiability through
 * reflection. The static Class fields are filled lazily by loadClassByName, some during static
 * initialization and some on the first call that needs them.
 */
package com.welvitor.common.faces.util;

import com.welvitor.common.faces.helper.ClassLoadHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class TypesUtil {

	/**
	 * Matched exactly and case-sensitively, so both wrapper and primitive spellings are listed; a
	 * short name such as "Double" without its package does not match.
	 */
	private static final String[] DECIMAL_TYPES = { "java.lang.Double",
			"java.lang.Float", "java.math.BigDecimal", "double", "float" };

	/**
	 * A null name returns false before the loop; otherwise the first exact match in DECIMAL_TYPES
	 * returns true.
	 */
	public static boolean isDecimalType(String typeName) {
		if (typeName == null)
			return false;
		for (int i = 0; i < DECIMAL_TYPES.length; i++) {
			if (typeName.equals(DECIMAL_TYPES[i]))
				return true;
		}

		return false;
	}

	// describes a supported type and its Java/EData equivalents
	public static class TypeInfo {
		/**
		 * The Class the row describes; the constructor derives _JavaType from it.
		 */
		public Class _JavaClass;

		// fully specified Java type, e.g. java.lang.String
		public String _JavaType;

		// one dimension array type, e.g. [Ljava.lang.String;
		public String _JavaArrayType;

		// simplified type name, e.g. string, char, etc.
		public String _SimpleType;

		// EData type corresponding to the Java type
		public String _EDataType;

		// name of the getter for this EData type, e.g. getString
		public String _EDataGet;

		// name of the setter for this EData type, e.g. setString
		public String _EDataSet;

		// output category, one of the _*_OUT constants
		public char _OutputType;

		// true for primitive Java types, false for wrapper/object types
		public boolean _Primitive;

		// output types supported
		public static final char _CHAR_OUT = 'C';

		public static final char _STRING_OUT = 'S';

		public static final char _NUMBER_OUT = 'N';

		public static final char _DATE_OUT = 'D';

		public static final char _BOOL_OUT = 'B';

		/**
		 * Returned by getOutputTypeFromJavaType and getOutputTypeFromEDataType when no row
		 * matches.
		 */
		public static final char _DEFAULT_OUT = ' ';

		/**
		 * javaClass must be non-null, because _JavaType is taken from javaClass.getName(), which
		 * gives "java.lang.String" for String.class and "int" for int.class.
		 */
		public TypeInfo(Class javaClass, String javaArrayType, String simpleType,
				String eDataType, String eDataGet, String eDataSet,
				char outputType, boolean primitive) {
			_JavaClass = javaClass;
			_JavaType = javaClass.getName();
			_JavaArrayType = javaArrayType;
			_SimpleType = simpleType;
			_EDataType = eDataType;
			_EDataGet = eDataGet;
			_EDataSet = eDataSet;
			_OutputType = outputType;
			_Primitive = primitive;
		}
	}

	// special case EDate
	public static final String DATE_ETYPE = "EDate";

	// special case EBigDecimal
	public static final String BIG_DECIMAL_ETYPE = "EBigDecimal";

	/**
	 * Each of these caches starts null and is set the first time one of the ternaries below finds
	 * it null; because they are declared before BASIC_TYPES, they are still null while the table
	 * is built, so the table initializer is what loads them.
	 */
	static Class stringClass;

	static Class characterClass;

	static Class booleanClass;

	static Class doubleClass;

	static Class floatClass;

	static Class integerClass;

	static Class longClass;

	static Class shortClass;

	static Class byteClass;

	static Class dateClass;

	static Class bigDecimalClass;

	/**
	 * objectClass and objectArrayClass are loaded only on the first call to isJavaObjectType.
	 */
	static Class objectClass;

	static Class objectArrayClass;

	/**
	 * Set while COLLECTION_TYPES is initialized, so isCollection usually finds it already loaded.
	 */
	static Class collectionClass;

	static Class listClass;

	static Class iteratorClass;

	// basic XSD types and Java equivalents
	protected static final TypeInfo[] BASIC_TYPES = {
			new TypeInfo(stringClass == null ? (stringClass = loadClassByName("java.lang.String"))
					: stringClass, "[Ljava.lang.String;", "string", "EString",
					"getString", "setString", TypeInfo._STRING_OUT, false),
			new TypeInfo(
					characterClass == null ? (characterClass = loadClassByName("java.lang.Character"))
							: characterClass, "[Ljava.lang.Character;", "char",
					"ECharObject", "getChar", "setChar", TypeInfo._CHAR_OUT,
					false),
			new TypeInfo(
					booleanClass == null ? (booleanClass = loadClassByName("java.lang.Boolean"))
							: booleanClass, "[Ljava.lang.Boolean;", "boolean",
					"EBooleanObject", "getBoolean", "setBoolean",
					TypeInfo._BOOL_OUT, false),
			new TypeInfo(doubleClass == null ? (doubleClass = loadClassByName("java.lang.Double"))
					: doubleClass, "[Ljava.lang.Double;", "float",
					"EDoubleObject", "getDouble", "setDouble",
					TypeInfo._NUMBER_OUT, false),
			new TypeInfo(floatClass == null ? (floatClass = loadClassByName("java.lang.Float"))
					: floatClass, "[Ljava.lang.Float;", "float",
					"EFloatObject", "getFloat", "setFloat",
					TypeInfo._NUMBER_OUT, false),
			new TypeInfo(
					integerClass == null ? (integerClass = loadClassByName("java.lang.Integer"))
							: integerClass, "[Ljava.lang.Integer;", "int",
					"EIntegerObject", "getInt", "setInt", TypeInfo._NUMBER_OUT,
					false),
			new TypeInfo(longClass == null ? (longClass = loadClassByName("java.lang.Long"))
					: longClass, "[Ljava.lang.Long;", "int", "ELongObject",
					"getLong", "setLong", TypeInfo._NUMBER_OUT, false),
			new TypeInfo(shortClass == null ? (shortClass = loadClassByName("java.lang.Short"))
					: shortClass, "[Ljava.lang.Short;", "int", "EShortObject",
					"getShort", "setShort", TypeInfo._NUMBER_OUT, false),
			new TypeInfo(byteClass == null ? (byteClass = loadClassByName("java.lang.Byte"))
					: byteClass, "[Ljava.lang.Byte;", "int", "EByteObject",
					"getByte", "setByte", TypeInfo._NUMBER_OUT, false),
			new TypeInfo(dateClass == null ? (dateClass = loadClassByName("java.util.Date"))
					: dateClass, "[Ljava.util.Date;", "date", "EDate",
					"getDate", "setDate", TypeInfo._DATE_OUT, false),
			new TypeInfo(
					bigDecimalClass == null ? (bigDecimalClass = loadClassByName("java.math.BigDecimal"))
							: bigDecimalClass, "[Ljava.math.BigDecimal;",
					"float", "EBigDecimal", "getBigDecimal", "setBigDecimal",
					TypeInfo._NUMBER_OUT, false),
			new TypeInfo(char.class, "[C", "char", "EChar", "getChar",
					"setChar", TypeInfo._CHAR_OUT, true),
			new TypeInfo(boolean.class, "[Z", "boolean", "EBoolean",
					"getBoolean", "setBoolean", TypeInfo._BOOL_OUT, true),
			new TypeInfo(double.class, "[D", "float", "EDouble", "getDouble",
					"setDouble", TypeInfo._NUMBER_OUT, true),
			new TypeInfo(float.class, "[F", "float", "EFloat", "getFloat",
					"setFloat", TypeInfo._NUMBER_OUT, true),
			new TypeInfo(int.class, "[I", "int", "EInt", "getInt", "setInt",
					TypeInfo._NUMBER_OUT, true),
			new TypeInfo(long.class, "[J", "int", "ELong", "getLong",
					"setLong", TypeInfo._NUMBER_OUT, true),
			new TypeInfo(short.class, "[S", "int", "EShort", "getShort",
					"setShort", TypeInfo._NUMBER_OUT, true),
			new TypeInfo(byte.class, "[B", "int", "EByte", "getByte",
					"setByte", TypeInfo._NUMBER_OUT, true) };

	/**
	 * Matches _JavaType only, which covers wrapper names such as "java.lang.Integer" and primitive
	 * names such as "int", but not array descriptors such as "[I"; a null argument gives false
	 * because equals(null) is false.
	 */
	public static boolean isBasicJavaType(String javaType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._JavaType.equals(javaType))
				return true;
		}

		return false;
	}

	/**
	 * Only rows with _Primitive set can match, so "int" gives true while "java.lang.Integer" gives
	 * false.
	 */
	public static boolean isPrimitiveJavaType(String javaType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._Primitive
					&& BASIC_TYPES[i]._JavaType.equals(javaType))
				return true;
		}

		return false;
	}

	public static String getRealETypeName(EClassifier eclassifier) {
		// Resolves the EData type name of the classifier: first from its
		// instance class, then its name; if the name is null, from the proxy
		// URI or from the "(eProxyURI: ...)" part of toString().

		String name = eclassifier.getName();

		// A matching instance class wins over the classifier's own name; for example, an instance
		// class of "int" gives "EInt" and "java.lang.Integer" gives "EIntegerObject".
		if (eclassifier.getInstanceClassName() != null) {
			String iname = eclassifier.getInstanceClassName();
			for (int i = 0; i < BASIC_TYPES.length; i++) {
				if (iname.equals(BASIC_TYPES[i]._JavaType)) {
					return BASIC_TYPES[i]._EDataType;
				}
			}
		}

		if (name != null) {
			return name; // no guessing, returns immediately
		}

		// The proxy URI is read directly only when the classifier is an EObjectImpl proxy;
		// otherwise name stays null and the toString fallback runs.
		if (eclassifier.eIsProxy() && (eclassifier instanceof EObjectImpl))
			name = ((EObjectImpl) eclassifier).eProxyURI().toString();

		// still nothing, extract the proxy URI from toString()
		if (name == null) {
			name = eclassifier.toString();
			// The substring runs from just after the marker to one character before the end,
			// dropping the closing parenthesis; for example, "...(eProxyURI: x#//EInt)" becomes
			// "x#//EInt". When the marker is absent, the whole toString text is kept.
			int index = name.indexOf("(eProxyURI: ");
			if (index != -1)
				name = name.substring(index + "(eProxyURI: ".length(), name
						.length() - 1);
		}

		if (name != null) {
			for (int i = 0; i < BASIC_TYPES.length; i++) {
				// The "//" prefix keeps similar names apart: "x#//EByteObject" ends with
				// "//EByteObject" but not with "//EByte". When no row matches, the method falls
				// through to null.
				if (name.endsWith("//" + BASIC_TYPES[i]._EDataType))
					return BASIC_TYPES[i]._EDataType; // ends with
			}
		}

		return null;
	}

	// true if one of the basic java types, e.g. java.lang.String[]
	public static boolean isArrayOfBasicJavaType(String arrayType) {
		// Both object and primitive array descriptors match here, for example
		// "[Ljava.lang.String;" and "[I".
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._JavaArrayType.equals(arrayType))
				return true;
		}

		return false;
	}

	// true if an array of other than one of the basic java types
	public static boolean isArrayOfComplexJavaType(String arrayType) {
		// isArray accepts only "[L...;" descriptors, so a primitive array such as "[I" gives
		// false; "[Ljava.lang.String;" gives false because it is basic, and "[Lcom.x.Foo;" gives
		// true.
		if (isArray(arrayType) && !isArrayOfBasicJavaType(arrayType))
			return true;

		return false;
	}

	public static boolean isArrayOfBasicJavaType(String arrayType,
			boolean primitive) {
		// For example, ("[I", true) gives true, while ("[I", false) and ("[Ljava.lang.Integer;",
		// true) both give false.
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._Primitive == primitive
					&& BASIC_TYPES[i]._JavaArrayType.equals(arrayType))
				return true;
		}

		return false;
	}

	// true if an object array other than java.lang.Object[]
	public static boolean isArrayOfNonPrimitiveJavaType(String arrayType) {
		// "[Ljava.lang.String;" gives true, "[Ljava.lang.Object;" gives false, and "[I" gives
		// false because isArray rejects it.
		if (isArray(arrayType) && !arrayType.equals("[Ljava.lang.Object;"))
			return true;

		return false;
	}

	public static boolean isArray(String typeName) {
		// Only single-dimension object array descriptors pass; "[[Ljava.lang.String;" starts with
		// "[[" and gives false, and a null name throws NullPointerException.
		if (typeName.startsWith("[L") && typeName.endsWith(";"))
			return true;

		return false;
	}

	/**
	 * The input must be an "[L...;" descriptor, because the fixed substring bounds strip two
	 * leading and one trailing character; for example, "[Lcom.a.Outer$Inner;" becomes
	 * "com.a.Outer.Inner[]".
	 */
	public static String getComplexJavaTypeFromArrayType(String arrayType) {
		// element type name with '$' replaced by '.', followed by []

		return arrayType.substring(2, arrayType.length() - 1).replace('$', '.')
				+ "[]";
	}

	public static String getBaseJavaTypeFromArrayType(String arrayType) {
		// This uses the same stripping without the "[]" suffix, so "[Lcom.a.Outer$Inner;" becomes
		// "com.a.Outer.Inner".
		return arrayType.substring(2, arrayType.length() - 1).replace('$', '.');
	}

	public static boolean isBasicEDataType(String eDataType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._EDataType.equals(eDataType))
				return true;
		}

		return false;
	}

	public static boolean isJavaObjectType(String javaType, boolean includeArrays) {
		// The comparison is against Class.getName, that is "java.lang.Object" and, when
		// includeArrays is true, "[Ljava.lang.Object;"; the Class objects are loaded on first use.
		if (javaType
				.equals((objectClass == null ? (objectClass = loadClassByName("java.lang.Object"))
						: objectClass).getName())
				|| (includeArrays && javaType
						.equals((objectArrayClass == null ? (objectArrayClass = loadClassByName("[Ljava.lang.Object;"))
								: objectArrayClass).getName())))
			return true;

		return false;
	}

	public static String getSimplifiedTypeFromJavaType(String javaType) {
		// The first row whose plain or array name matches wins, so "java.lang.Long" and "[J" both
		// give "int", and "java.lang.Double" gives "float".
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._JavaType.equals(javaType))
				return BASIC_TYPES[i]._SimpleType;
			else if (BASIC_TYPES[i]._JavaArrayType.equals(javaType))
				return BASIC_TYPES[i]._SimpleType;
		}

		return null;
	}

	public static String getEDataTypeFromJavaType(String javaType,
			boolean includeArrays) {
		// For example, "[D" gives "EDouble" when includeArrays is true and null when it is false.
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._JavaType.equals(javaType)
					|| (includeArrays && BASIC_TYPES[i]._JavaArrayType
							.equals(javaType))) {
				return BASIC_TYPES[i]._EDataType;
			}
		}

		return null;
	}

	public static String getEDataTypeFromJavaType(String javaType) {
		return getEDataTypeFromJavaType(javaType, false);
	}

	public static String getJavaTypeFromEDataType(String eDataType,
			boolean arrayType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			// With arrayType true the descriptor is returned instead of the plain name, so "EInt"
			// gives "[I" and "EIntegerObject" gives "[Ljava.lang.Integer;".
			if (BASIC_TYPES[i]._EDataType.equals(eDataType)) {
				return !arrayType ? BASIC_TYPES[i]._JavaType
						: BASIC_TYPES[i]._JavaArrayType;
			}
		}

		return null;
	}

	public static String getJavaTypeFromArrayType(String arrayType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._JavaArrayType.equals(arrayType)) {
				return BASIC_TYPES[i]._JavaType;
			}
		}

		return null;
	}

	// return short form of the Java name of the array element type
	public static String getShortJavaTypeFromArrayType(String arrayType) {
		// For example, "[Ljava.math.BigDecimal;" resolves to "java.math.BigDecimal" and is cut to
		// "BigDecimal", while "[I" resolves to "int", which has no dot and is returned as is.
		String javaType = getJavaTypeFromArrayType(arrayType);
		if (javaType == null)
			return null;

		int i = javaType.lastIndexOf('.');
		if (i != -1)
			javaType = javaType.substring(i + 1);

		return javaType;
	}

	public static char getOutputTypeFromJavaType(String javaType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			// Plain names and array descriptors map to the same category, so "[I" and "int" both
			// give _NUMBER_OUT.
			if (BASIC_TYPES[i]._JavaType.equals(javaType)
					|| BASIC_TYPES[i]._JavaArrayType.equals(javaType)) {
				return BASIC_TYPES[i]._OutputType;
			}
		}

		return TypeInfo._DEFAULT_OUT;
	}

	public static char getOutputTypeFromEDataType(String eDataType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._EDataType.equals(eDataType))
				return BASIC_TYPES[i]._OutputType;
		}

		return TypeInfo._DEFAULT_OUT;
	}

	// Non basic types that are not supported
	protected static final String UNSUPPORTED_TYPE_HEADER = "__UNSUPPORTED_TYPE__";

	protected static final String UNKNOWN_TYPE_HEADER = "__UNKNOWN_TYPE__";

	/**
	 * Column 0 is the type name; column 1 is the marker that getEDataGet and getEDataSet return
	 * instead of an accessor name, which isUnsupportedType later recognizes.
	 */
	protected static final String[][] BAD_TYPES_MAP = { { "WDOByteArray",
			UNSUPPORTED_TYPE_HEADER + "WDOByteArray" },
			{ "EByteArray", UNSUPPORTED_TYPE_HEADER + "EByteArray" } };

	public static boolean isUnsupportedSDOType(String sdoType) {
		boolean found = false;
		for (int i = 0; i < BAD_TYPES_MAP.length; i++) {
			if (BAD_TYPES_MAP[i][0].equals(sdoType)) {
				found = true;
				break;
			}
		}

		return found;
	}

	public static final String BASIC_ETYPE_PREFIX = "ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//";

	public static final String CUSTOM_ETYPE_PREFIX = "#//";

	public static final String WDO_ETYPE_PREFIX = "ecore:EDataType http://ibm.com/wdo#//";

	/**
	 * Column 0 is the standard Ecore name and column 1 its counterpart, used by getFullEType when
	 * useWDO is true.
	 */
	protected static final String[][] SDO_TO_WDO_ETYPE_MAP = { { "EDate",
			"WDODate" }, { "EBigDecimal", "WDOBigDecimal" },
			{ "EByteArray", "WDOByteArray" } };

	public static boolean hasWDOEquivalent(String sdoType) {
		boolean found = false;
		for (int i = 0; i < SDO_TO_WDO_ETYPE_MAP.length; i++) {
			if (SDO_TO_WDO_ETYPE_MAP[i][0].equals(sdoType)) {
				found = true;
				break;
			}
		}

		return found;
	}

	public static String getWDOEquivalent(String sdoType) {
		String equivalent = null;
		for (int i = 0; i < SDO_TO_WDO_ETYPE_MAP.length; i++) {
			if (SDO_TO_WDO_ETYPE_MAP[i][0].equals(sdoType)) {
				equivalent = SDO_TO_WDO_ETYPE_MAP[i][1];
				break;
			}
		}

		return equivalent;
	}

	public static String getFullEType(String eType, boolean useWDO) {
		// The inner if/else binds to the outer if, so the final else applies only to types that
		// are neither basic nor unsupported. For example, "EDate" with useWDO true gives
		// WDO_ETYPE_PREFIX + "WDODate", with useWDO false it gives BASIC_ETYPE_PREFIX + "EDate",
		// and "MyType" gives "#//MyType". "EByteArray" is not basic, but because it is unsupported
		// it enters the first branch.
		if (isBasicEDataType(eType) || isUnsupportedSDOType(eType))
			if (useWDO && hasWDOEquivalent(eType)) {
				eType = getWDOEquivalent(eType);
				eType = WDO_ETYPE_PREFIX + eType;
			} else
				eType = BASIC_ETYPE_PREFIX + eType;
		else
			eType = CUSTOM_ETYPE_PREFIX + eType;

		return eType;
	}

	/**
	 * Lookup order is basic rows, then BAD_TYPES_MAP, then the unknown header: "EInt" gives
	 * "getInt", "EByteArray" gives "__UNSUPPORTED_TYPE__EByteArray", and "Foo" gives
	 * "__UNKNOWN_TYPE__Foo".
	 */
	public static String getEDataGet(String eDataType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._EDataType.equals(eDataType))
				return BASIC_TYPES[i]._EDataGet;
		}

		for (int i = 0; i < BAD_TYPES_MAP.length; i++) {
			if (BAD_TYPES_MAP[i][0].equals(eDataType))
				return BAD_TYPES_MAP[i][1];
		}

		return UNKNOWN_TYPE_HEADER + eDataType;
	}

	/**
	 * This follows the same three-step fallback as getEDataGet, returning setter names such as
	 * "setInt" for basic types.
	 */
	public static String getEDataSet(String eDataType) {
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._EDataType.equals(eDataType))
				return BASIC_TYPES[i]._EDataSet;
		}

		for (int i = 0; i < BAD_TYPES_MAP.length; i++) {
			if (BAD_TYPES_MAP[i][0].equals(eDataType))
				return BAD_TYPES_MAP[i][1];
		}

		return UNKNOWN_TYPE_HEADER + eDataType;
	}

	public static boolean isUnsupportedType(String typeName) {
		// This recognizes the markers built by getEDataGet and getEDataSet from either header;
		// typeName must be non-null.
		if (typeName.startsWith(UNSUPPORTED_TYPE_HEADER)
				|| typeName.startsWith(UNKNOWN_TYPE_HEADER))
			return true;

		return false;
	}

	/**
	 * A class counts as a general list when any of these three types is assignable from it, that
	 * is, when it implements or extends one of them.
	 */
	public static final Class[] COLLECTION_TYPES = { collectionClass == null ? (collectionClass = loadClassByName("java.util.Collection"))
			: collectionClass,
			listClass == null ? (listClass = loadClassByName("java.util.List"))
					: listClass,
			iteratorClass == null ? (iteratorClass = loadClassByName("java.util.Iterator"))
					: iteratorClass };

	private static final boolean isGeneralListInternal(String javaType,
			boolean arraysAllowed) throws ClassNotFoundException {
		// Basic types are ruled out first; then any name starting with '[' is decided only by
		// arraysAllowed, which includes primitive arrays such as "[I". Other names are loaded
		// through ClassLoadHelper, and a ClassNotFoundException propagates to the caller.
		if (isBasicJavaType(javaType))
			return false;

		if (javaType.charAt(0) == '[')
			return arraysAllowed ? true : false;

		Class javaClass = ClassLoadHelper.getClass(javaType);
		for (int i = 0; i < COLLECTION_TYPES.length; i++) {
			if (COLLECTION_TYPES[i].isAssignableFrom(javaClass))
				return true;
		}

		return false;
	}

	// Allow arrays
	public static boolean isGeneralList(String javaType)
			throws ClassNotFoundException {
		return isGeneralListInternal(javaType, true);
	}

	// Do not allow arrays
	public static boolean isGeneralListNoArrays(String javaType)
			throws ClassNotFoundException {
		return isGeneralListInternal(javaType, false);
	}

	/*
	 * checks whether the named class, loaded by the system class loader, is a
	 * java.util.Collection
	 */
	public static boolean isCollection(String className)
			throws ClassNotFoundException {
		// This uses the system class loader rather than ClassLoadHelper, so a class visible only
		// to another loader throws ClassNotFoundException here even if isGeneralList could load
		// it.
		ClassLoader classloader = ClassLoader.getSystemClassLoader();
		Class Collection = collectionClass == null ? (collectionClass = loadClassByName("java.util.Collection"))
				: collectionClass;
		Class testClass = classloader.loadClass(className);
		return Collection.isAssignableFrom(testClass);
	}

	// list of names that cannot be used as properties
	public static final String INVALID_PROPERTY_NAMES[] = { "char",
			"boolean", "double", "float", "int", "long", "short", "byte",
			"class", "character", "integer", "object" };

	/**
	 * The comparison is case-sensitive, so "integer" is rejected while "Integer" is accepted.
	 */
	public static boolean isValidProperty(String propertyName) {
		for (int i = 0; i < INVALID_PROPERTY_NAMES.length; i++) {
			if (propertyName.equals(INVALID_PROPERTY_NAMES[i]))
				return false;
		}

		return true;
	}

	public static Class getPrimitiveTypeClass(String javaType) {
		/* check for primitives */
		for (int i = 0; i < BASIC_TYPES.length; i++) {
			if (BASIC_TYPES[i]._Primitive
					&& BASIC_TYPES[i]._JavaType.equals(javaType))
				return BASIC_TYPES[i]._JavaClass;
		}
		return null;
	}

	public static boolean isInstantiable(Class javaClass) {
		// Interfaces and abstract classes are rejected first; getConstructors returns only public
		// constructors, so the class must have a public no-argument constructor, for example
		// java.util.ArrayList but not java.util.List.
		if (javaClass.isInterface()
				|| Modifier.isAbstract(javaClass.getModifiers()))
			return false;

		Constructor[] constructors = javaClass.getConstructors();
		if (constructors.length == 0)
			return false; // no public constructors

		boolean foundDefaultConstructor = false;
		for (int i = 0; i < constructors.length; i++) {
			Constructor constructor = constructors[i];
			if (constructor.getParameterTypes().length == 0) {
				foundDefaultConstructor = true;
				break;
			}
		}

		return foundDefaultConstructor;
	}

	static Class loadClassByName(String name) {
		try {
			// Class.forName uses the loader that defined TypesUtil; when the class is not found, a
			// stack trace is printed and null is returned to the caller.
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
