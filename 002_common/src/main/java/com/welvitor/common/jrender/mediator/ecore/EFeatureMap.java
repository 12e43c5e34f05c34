/*
 * Describes how one structural feature of an Ecore class maps onto a Java base type through a
 * getter expression and an optional setter template, and checks that mapping against the model.
 * Construction only records names and expressions. Verify, called with the owning EClassMap,
 * resolves the EStructuralFeature, derives the reference and containment flags, resolves the
 * getter's Java type by reflection, and then hands off to VerifyEReference or VerifyEAttribute.
 * Verify reports problems by incrementing the shared IntWrapper instead of throwing. The static
 * helpers parse getter and setter strings without needing an instance, and MergeSetterCode later
 * splices generated code into the setter at its marker.
 */
package com.welvitor.common.jrender.mediator.ecore;

import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.IntWrapper;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.EMFHelper;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EFeatureMap
{
    public final static String SET_TOKEN = "X";
    
    // Supported export names
    public final static String XMI_ID_FEATURE = "xmi:id";
    public final static String ODYSSEY_STATUS_FEATURE = "ODCstatus";
    public final static String ODYSSEY_ID_FEATURE =     "ODCid";
    
    /**
     * Names that Verify rejects as feature names; isOBFReservedName and getOBFReservedNames both
     * read this array.
     */
    public static final String[] OBF_RESERVED_NAMES  =
    { ODYSSEY_ID_FEATURE,ODYSSEY_STATUS_FEATURE };

    
    /**
     * Resolved by Verify from the owning EClassMap by name and null until then, so isMany,
     * getEFeatureType and getEOpposite give false or null before Verify has run.
     */
    protected EStructuralFeature _EFeature = null;
    
    /**
     * The plain attribute name; the public constructor has already split off any "(type)" suffix.
     */
    protected String _EFeatureName;
    
    protected String _ExtraTargetType; // optional type part of the complex feature name
    
    /**
     * Verify clears this when the feature is many-valued and also removes this map from the
     * parent's id feature list.
     */
    protected boolean _ID = false;
    /**
     * Verify sets this from whether the EClassMap has an EReference of this name, and sets
     * _Containment from that reference's containment flag; the value decides which of
     * VerifyEReference or VerifyEAttribute runs.
     */
    protected boolean _Reference = false;
    
    /**
     * Dotted getter expression as read from the mapping; _GetterType and _GetterTypeClass stay
     * null until Verify resolves it.
     */
    protected String _Getter = null;
    protected String _GetterType = null;
    protected Class _GetterTypeClass = null;
    
    /**
     * Setter template. When it is present, Verify requires it to contain __SETTER_PARAM_MARKER and
     * a '(', and MergeSetterCode replaces that marker.
     */
    protected String _Setter = null;
    
    /**
     * Target class map of a reference, set by VerifyEReference; it stays null for attributes and
     * when the lookup fails.
     */
    protected EClassMap _ReferenceMap = null;
    
    protected boolean _Containment = false;
    
    /**
     * Owning class map. Verify reads its base type and removes id maps from it, so it must be set
     * before Verify runs.
     */
    protected EClassMap _ParentMapping;
    
    protected String _CalculateExpression;  // if not null, the attribute 
        // is calculated via the expression as defined in the .emap file.
    protected String _CalculatedType;  // If _CalculateExpression is not null, we require a type
        // e.g. 
        // <EFeatureMap efeature_name="IndicatorChange_MultiMapAttribute" id="true" 
        // calculate="IndicatorChange[]" calculatedType="String" />
        
    protected EFeatureMap(String aEFeatureName,
               boolean aID,
               String aCalculateExpression,
               String aCalculatedType)
    {
        // Used for calculated attributes: the name is stored as given, without splitting off a
        // type suffix, and no getter or setter is recorded.
        _EFeatureName = aEFeatureName;
        _ID = aID;
        _CalculateExpression = aCalculateExpression;
        _CalculatedType = aCalculatedType;
    }
    
    /**
     * Splits a name such as "attr(Type)" through EClassMap.ParseComplexName into the feature name
     * "attr" and the extra target type "Type"; later, VerifyEReference uses that type to find the
     * target class map.
     */
    public EFeatureMap(String aEFeatureName,
        boolean aID,
        String aGet,
        String aSet, 
        boolean aIsExport)
    {
         // aEFeatureName is in the form of <attribute>(<type>) where <type> is optional
        String[] parsed = EClassMap.ParseComplexName(aEFeatureName);
        
        _EFeatureName = parsed[0];
        _ExtraTargetType = parsed[1];
        
        _ID = aID;
        
        _Getter = aGet;
        _Setter = aSet;
    }
    
    public String getEFeatureName()
    {
        return _EFeatureName;
    }

    /**
     * The export name is the same string as the feature name.
     */
    public String getExport() {
		return _EFeatureName;
	}

    public String getGetter()
    {
        return _Getter;
    }
    
    public String getGetterType()
    {
        return _GetterType;
    }
    
    public Class getGettterTypeClass()
    {
        return _GetterTypeClass;
    }
    
    public String getSetter()
    {
        return _Setter;
    }
    
    /**
     * Returns false until Verify or setEFeature has supplied the feature.
     */
    public boolean isMany() {
        if (_EFeature != null)
            return _EFeature.isMany();
        else
            return false;
    }

    public EStructuralFeature getEFeature()
    {
        return _EFeature;
    }
    
    /**
     * @param aEFeature
     */
    public void setEFeature(EStructuralFeature aEFeature)
    {
        _EFeature = aEFeature;
    }
    
    /**
     * @return Returns the _ParentMapping.
     */
    public EClassMap getParentMapping()
    {
        return _ParentMapping;
    }
    
    /**
     * @param aParentMapping The _ParentMapping to set.
     */
    public void setParentMapping(EClassMap aParentMapping)
    {
        _ParentMapping = aParentMapping;
    }
    
    /**
     * @return Returns the _ExtraTargetType.
     */
    public String getExtraTargetType()
    {
        return _ExtraTargetType;
    }
    
    /**
     * @param aExtraTargetType The _ExtraTargetType to set.
     */
    public void setExtraTargetType(String aExtraTargetType)
    {
        _ExtraTargetType = aExtraTargetType;
    }

    /**
     * Gives the name of the resolved feature's EType through TypesUtil, or null before Verify.
     */
    public String getEFeatureType() {
        if (_EFeature != null)
            return TypesUtil.getRealETypeName(_EFeature.getEType());
        else
            return null;
    }
    
    public EClassMap getReferenceMap()
    {
        return _ReferenceMap;
    }
    
    public boolean isCalculateAttribute() {
        if (_CalculateExpression != null)
            return true;
        else
            return false;
    }
    
    /**
     * @return Returns the _CalculateExpression.
     */
    public String getCalculateExpression()
    {
        return _CalculateExpression;
    }
    
    /**
     * @param aCalculateExpression The _CalculateExpression to set.
     */
    public void setCalculateExpression(String aCalculateExpression)
    {
        _CalculateExpression = aCalculateExpression;
    }
    
    
    /**
     * @return Returns the _CalculatedType.
     */
    public String getCalculatedType()
    {
        return _CalculatedType;
    }
    
    /**
     * @param aCalculatedType The _CalculatedType to set.
     */
    public void setCalculatedType(String aCalculatedType)
    {
        _CalculatedType = aCalculatedType;
    }
    
    public boolean isID()
    {
        return _ID;
    }
    
    public boolean isReference()
    {
        return _Reference;
    }

    public void setID(boolean value) {
		
    	_ID = value;
    }
    
    public void setReference(boolean value) {
		
    	_Reference = value;
    }
    
    public void setGet(String get) {
       _Getter = get;
    }
    
    public void setSetter(String set) {
        _Setter = set;
    }

    
    /**
     * Determine if the execution of the method that is defined
     * in the getter returns the expected type, and check
     * the setter and the reference or attribute mapping.
     *
     */
    public boolean Verify(EClassMap aEClassMap, //used
                          WDO4JSMappings aUniverse, //used
                          IntWrapper aWarnings) //used
    {
        boolean ok = true;
        // A blank name fails at once. Each early return below adds exactly one warning of its own.
        if (_EFeatureName == null || _EFeatureName.trim().length() == 0)
        {
            aWarnings.increment();
            return false;
        }
        
        if ( isOBFReservedName(_EFeatureName) )
        {
            ok = false;
            aWarnings.increment();
            return false;
        }
        
        // The feature must exist on the EClass, because every check below reads it.
        _EFeature = aEClassMap.getEStructuralFeatureByName(_EFeatureName);
        if (_EFeature == null)
        {
            aWarnings.increment();
            return false;
        }
        
        // A many-valued feature cannot act as an id. The flag is dropped and this map is taken out
        // of the parent's id list, which needs _ParentMapping to be set.
        if (isMany() && isID())
        {
            _ID = false;
            getParentMapping()._EIdFeatureMaps.remove(this);
        } 
        
        EReference tmpReference = aEClassMap.getEReferenceByName(_EFeatureName);
        if (tmpReference == null)
        {
            _Reference = false;
            _Containment = false;
        }
        else
        {
            _Reference = true;
            _Containment = tmpReference.isContainment();
        }
        
        // For eSigID the getter is not resolved and the type is taken as primitive int. Any other
        // name is resolved by walking the getter expression from the class map's base class.
        if ( ! _EFeatureName.equalsIgnoreCase("eSigID") )
        {
            _GetterTypeClass = ResolveGetterExpressionType(_Getter, 
                                                       aEClassMap._BaseTypeClass,
                                                       aWarnings,
                                                       null);
        }
        else
        {
            _GetterTypeClass = Integer.TYPE;
        }
        // When the walk fails it has already counted one warning, so this path adds a second one.
        if (_GetterTypeClass == null)
        {
            aWarnings.increment();
            return false;
        }
        else
        {
            // Class.getName gives forms such as "int" for primitives and "[Ljava.lang.String;" for
            // a String array, and these are the strings the TypesUtil checks below receive.
            _GetterType = _GetterTypeClass.getName();
        }
        
        // Check Setter
        
        // Do some rudimentary test. 
        // Some EFeatures don't have a setter at all since
        // the get returns a calculated value e.g. a collection
        if (_Setter != null)
        {
	       // The setter must contain the marker that MergeSetterCode later replaces, as in
	       // "setName(__SET_OBJ__)".
	       int pos = _Setter.indexOf(__SETTER_PARAM_MARKER);
	       if (pos == -1 )
	        {
	            aWarnings.increment();
	            return false;
	        }
	        
	        // Find method name
	        pos = _Setter.indexOf("(");
	        // pos now marks the end of the method name, which the reflective lookup below uses.
	        if (pos == -1)
	        {
	            aWarnings.increment();
	            return false;
	        }
	        
	        // Look up the setter method on the base type;
	        // a missing method is not treated as an error.
	        if ( ! _ParentMapping.getBaseType().equals(EMFHelper.DataObject_CLASS.getName()) )
	        {
	            try
	            {
	                // The lookup asks for exactly one parameter of the getter's type, so a setter
	                // whose parameter type differs from the getter's type is not found.
	                Class tmpReflectBase = aEClassMap._BaseTypeClass;
	                Class[] tmpParams = new Class[1];
	                tmpParams[0] = _GetterTypeClass;
	                tmpReflectBase.getMethod(_Setter.substring(0,pos),tmpParams);
	            }
	            catch (Exception eTest)
	            {
	            }
	        }
        }
        
        try
        {
            // Ecore many-valuedness must agree with whether the getter type is a list type. A
            // mismatch adds a warning but checking continues, and a type name that cannot be
            // loaded also counts a warning.
            boolean multi = TypesUtil.isGeneralList(_GetterType);
            if (isMany() && !multi)
            {
                ok = false;
                aWarnings.increment();
            }
            if (!isMany() && multi)
            {
                ok = false;
                aWarnings.increment();
            }
        }
        catch (ClassNotFoundException cnf)
        {
            ok = false;
            aWarnings.increment();
            cnf.printStackTrace();
        }
        
        // Exactly one of the two detailed checks runs, whatever the earlier soft failures were,
        // and its result can only lower ok.
        if (isReference())
        {
            if (!VerifyEReference(aEClassMap, aUniverse, aWarnings))
            {
                ok = false;
            }
        }
        else 
        {
            if (!VerifyEAttribute(aEClassMap, aUniverse, aWarnings))
            {
                ok = false;
            }
        }
        return ok;
    
    }
    
    /**
     * Exact, case-sensitive match against OBF_RESERVED_NAMES.
     */
    public static boolean isOBFReservedName(String aName)
    {
        for (int i=0; i<OBF_RESERVED_NAMES.length; i++)
        {
            if ( OBF_RESERVED_NAMES[i].equals(aName) )
            {
                return true;
            }
        }
        return false;
    }
    
    public static String getOBFReservedNames()
    {
        // Builds ", ODCid, ODCstatus" and then cuts off the first two characters, giving "ODCid,
        // ODCstatus"; an empty array would give "".
        String tmpRet = "";
        for (int i=0; i<OBF_RESERVED_NAMES.length; i++)
        {
            tmpRet += ", " + OBF_RESERVED_NAMES[i];
            
        }
        // Cheesy remove first ,
        if (tmpRet.length() > 2)
        {
            tmpRet =  tmpRet.substring(2);
        }
        return tmpRet;
        
    }
    
    /**
     * The getter is a dotted expression of method calls and
     * fields. Each part is resolved against the class returned
     * by the previous part, starting at the given base class.
     * If an overwriting method arg is given, the type of the
     * parameter at which that arg appears is used instead of
     * the method's return type.
     * 
     * @param aTmpGetterExpression the getter expression
     *      
     */
    public static Class ResolveGetterExpressionType(
                String aTmpGetterExpression,
                Class aBaseTypeClass,
                IntWrapper aWarnings,
                String aTmpOverwritingMethodArg)
    {
        Class tmpCurrentlyInspectedClass = aBaseTypeClass;
        Field f = null;
        Method m = null;
        // Each pass consumes one segment. A null expression returns the base class unchanged.
        while (aTmpGetterExpression != null)
        {
            String tmpEachGetter = null;
            int tmpLast = aTmpGetterExpression.length();
            // A segment ends at the next '.' in the string; when none is left, the rest of the
            // expression is the last segment.
            int tmpPos = aTmpGetterExpression.indexOf('.');
            if (tmpPos == -1)
            {
                tmpPos = tmpLast;
            }
            tmpEachGetter = aTmpGetterExpression.substring(0,tmpPos); 
            
            // A segment that has both '(' and ')' is treated as a method call and looked up by
            // name only; otherwise it is read as a public field name. For example,
            // "getAddress().city" takes the return type of getAddress and then the type of its
            // field city.
            String tmpMethod = ExtractMethodName(tmpEachGetter);
            
            m = null;
            f = null;
            if (tmpMethod != null)
            {
                m = getClassMethod(tmpCurrentlyInspectedClass,tmpMethod);
            }
            else
            {
                // Try a field instead
                f = getClassField(tmpCurrentlyInspectedClass, tmpEachGetter);
            }
            
            if (m == null && f == null)
            {
                 // Invalid getter
                aWarnings.increment();
                return null;
            }
            if (m == null)
            {
                tmpCurrentlyInspectedClass = f.getType();
            }
            else
            {
                // With an overwriting arg, the arg's position in this segment's argument list
                // selects a parameter type instead of the return type. For example, segment
                // "put(k, v)" with arg "v" gives index 1 and the method's second parameter type.
                if (aTmpOverwritingMethodArg == null)
                {
                    tmpCurrentlyInspectedClass = m.getReturnType();
                }
                else
                {
                    // get the arg!
                    int idx = ExtractMethodArg(tmpEachGetter,aTmpOverwritingMethodArg);
                    if (idx == -1)
                    {
                        aWarnings.increment();
                        return null;
                    }
                    tmpCurrentlyInspectedClass = m.getParameterTypes()[idx];
                }
            }
            
            // Go for the next call if there is one
            if (tmpLast != tmpPos)
            {
                aTmpGetterExpression = aTmpGetterExpression.substring(tmpPos+1, tmpLast);
            }
            else
            {
                aTmpGetterExpression = null;
            }
        }       
        return tmpCurrentlyInspectedClass;
    }

    /**
     * Return the first public method with the given name
     *
     */
    public static Method getClassMethod(Class aClass, String aMethodName)
    {
        Method ret = null;
        // getMethods includes inherited public methods and returns them in no defined order, so
        // which of several overloads gets returned is not defined.
        Method[] tmpAll = aClass.getMethods();
        for (int i=0; i<tmpAll.length;i++)
        {
            if (aMethodName.equals(tmpAll[i].getName()))
            {
                ret = tmpAll[i];
                break;
            }
        }
        return ret;
    }
    
    
    /**
     * Return the first public field with the given name
     *
     */
    public static Field getClassField(Class aClass, String aFieldName)
    {
        Field ret = null;
        // getFields includes inherited public fields, including fields from interfaces.
        Field[] tmpAll = aClass.getFields();
        for (int i=0; i<tmpAll.length;i++)
        {
            if (aFieldName.equals(tmpAll[i].getName()))
            {
                ret = tmpAll[i];
                break;
            }
        }
        return ret;
    }
    
    /**
     * @param aMethodName
     * @return the part before '(' or null if it is not a method call
     */
    public static String ExtractMethodName(String aMethodName)
    {
        String ret = null;
        // Both parentheses must appear somewhere in the string, so "foo(" without ')' is treated
        // as a field name.
        int tmpStart = aMethodName.indexOf('(');
        int tmpEnd = aMethodName.indexOf(')');
        if (tmpStart != -1  && tmpEnd != -1)
        {
            ret = aMethodName.substring(0,tmpStart);
        }
        return ret;
    }
    
    
    /**
     * Extract the method arguments out of the Getter. The args can't 
     * be complex
     */
    public static int ExtractMethodArg(
    		String aMethodString,
                         String aMethodArgToFind
                        )
    {
        // Returns the zero-based position of the argument that matches aMethodArgToFind as a whole
        // token, or -1.
        int ret = -1;
        int tmpArgIdx = 0;
        int tmpStart = aMethodString.indexOf('(');
        int tmpEnd = aMethodString.indexOf(')');
        // Returns -1 when there is no ')' or when the ')' does not come after the first '('.
        if (tmpStart >= tmpEnd)
        {
            return ret;
        }
        String tmpArgs = aMethodString.substring(tmpStart+1,tmpEnd);
        // have to isolate space and ,
        int tmpTestIndex = tmpArgs.indexOf(aMethodArgToFind);
        // Fast exit when the text does not occur anywhere in the argument list.
        if (tmpTestIndex == -1)
        {
            return ret;
        }
        
        // Find the index of the method arg.
        // Search from left ensures correct arg
        boolean inQuote = false;
        // Scans left to right and counts commas outside double quotes to track the current
        // argument index; tmpTestIndex points at the next candidate occurrence. For args a, "b,c",
        // c with "c", the quoted c is skipped and the quoted comma is not counted, so index 2 is
        // returned.
        for (int i=0; i<tmpArgs.length(); i++)
        {
            char tmp = tmpArgs.charAt(i);
            if (tmp == '"')
            {
                inQuote = !inQuote;
                continue;
            }
            if (inQuote)
            {
                // An occurrence inside quotes is never a match, so the search moves on to the next
                // occurrence.
                if (i == tmpTestIndex)
                {
                    tmpTestIndex = tmpArgs.indexOf(aMethodArgToFind,tmpTestIndex+1);
                }
                continue;
            }
            if (tmp == ',')
            {
                tmpArgIdx++;
                continue;
            }
            // A candidate counts only when a comma, parenthesis, space or the end of the list
            // bounds it on both sides. For "a, ab" with "b", the 'a' before the b rejects it and
            // the result is -1.
            if (i == tmpTestIndex)
            {
                char beforeChar = ' ';
                if (i != 0)
                {
                    beforeChar = tmpArgs.charAt(i-1);
                }
                char endChar = ' ';
                if (i+aMethodArgToFind.length() != tmpArgs.length())
                {
                    endChar = tmpArgs.charAt(i+aMethodArgToFind.length());
                }
                
                boolean beforeOK = true;
                if (beforeChar != ',' && beforeChar != '(' && !Character.isSpaceChar(beforeChar))
                {
                    beforeOK = false;
                }
                boolean endOK = true;
                if (endChar != ',' && endChar != ')' && !Character.isSpaceChar(endChar))
                {
                    endOK = false;
                }
                if (beforeOK && endOK)
                {
                    return tmpArgIdx;
                }
                else
                {
                    // it was a false alarm. try again
                    tmpTestIndex = tmpArgs.indexOf(aMethodArgToFind,tmpTestIndex+1);
                    if (tmpTestIndex == -1)
                    {
                        return -1;
                    }
                }
            }
        }
        return ret;
    }
    
    /**
     * Replaces single quotes with double quotes; a doubled
     * single quote is reduced to one single quote.
     */
    public static String CleanupGetterSetter(String aGetterOrSetter)
    {
        // Returns null for null input.
        if (aGetterOrSetter == null)
        {
            return null;
        }
        StringBuffer tmpBuf = new StringBuffer(aGetterOrSetter);
        // After a doubled quote is reduced, i moves past the kept quote, so it stays a single
        // quote. For example, get('a') becomes get("a") and it''s becomes it's.
        for (int i=0; i<tmpBuf.length(); i++)
        {
            if (tmpBuf.charAt(i) == '\'')
            {
               if (i < tmpBuf.length() - 1)
               {
                   if (tmpBuf.charAt(i + 1) == '\'')
                   {
                      // Cheezy delete
                      tmpBuf.deleteCharAt(i + 1);
                   }
                   else
                   {
                       tmpBuf.setCharAt(i , '"');
                   }
               }
               else
               {
                  tmpBuf.setCharAt( i , '"');
               }
            }
        }
        return tmpBuf.toString();
    }
    
    
    protected boolean VerifyEReference(EClassMap aEClassMap,
            WDO4JSMappings aUniverse,
            IntWrapper aWarnings)
    {
        // Guards the dispatch rule, since Verify calls this only for references.
        if (!isReference())
        {
            aWarnings.increment();
            return false;
        }
        
        // A reference cannot be read through a basic Java type or an array of one, and its EType
        // must not be a basic EDataType.
        if (TypesUtil.isBasicJavaType(_GetterType) 
                    || TypesUtil.isArrayOfBasicJavaType(_GetterType))
        {
            aWarnings.increment();
            return false;
        }
        
        if (_EFeatureName == null || _EFeatureName.trim().length() == 0)
            
        {
            aWarnings.increment();
            return false;
        }
        
        String tmpEType = TypesUtil.getRealETypeName(_EFeature.getEType());
        if (TypesUtil.isBasicEDataType(tmpEType))
        {
            aWarnings.increment();
            return false;
        }
        
        boolean ok = true;
        
        // Looks up the target class map in the same EPackage by EType name plus the optional
        // "(type)" suffix from the feature name. When it is not found, all class maps are printed
        // by Ecore name before the warning is counted.
        _ReferenceMap = aUniverse.getEClassMapByEPackageAndECoreComplexName(
                                        aEClassMap.getEPackageName(), 
                                        tmpEType,
                                        _ExtraTargetType);
        if (_ReferenceMap == null)
        {
            aUniverse.PrintEClassMapByEcoreName();
            ok = false;
            aWarnings.increment();
        }
        
        return ok;
                
    }
    
    protected boolean VerifyEAttribute(EClassMap aEClassMap, //used
            WDO4JSMappings aUniverse, //used
            IntWrapper aWarnings)
    {
        // The reverse of VerifyEReference: this path is for non-references, and the EType must be
        // a basic EDataType.
        if (isReference())
        {
            aWarnings.increment();
            return false;
        }
        
        if (_EFeatureName == null || _EFeatureName.trim().length() == 0)
        {
            aWarnings.increment();
            return false;
        }
        
        String tmpEType = TypesUtil.getRealETypeName(_EFeature.getEType());
        if ( ! TypesUtil.isBasicEDataType(tmpEType))
        {
            aWarnings.increment();
            return false;
        }
        
        // Check Getter types
        //  * basic Java types or arrays of them
        //  * lists
        //  * Java objects
        boolean isMulti = false;
        try
        {
            // Lists, with arrays excluded, are accepted as multi-valued getters. A getter type
            // that cannot be loaded as a class fails.
            isMulti = TypesUtil.isGeneralListNoArrays(_GetterType);
        }
        catch (ClassNotFoundException cnf)
        {
            aWarnings.increment();
            return false;
        }
        
        // A getter that is not a list must be a basic Java type, an array of one, or a Java object
        // type.
        if (
        		(!TypesUtil.isBasicJavaType(_GetterType) 
        				&& !TypesUtil.isArrayOfBasicJavaType(_GetterType))
        				&& !isMulti
        				&& !TypesUtil.isJavaObjectType(_GetterType, true)
        )
        {
            aWarnings.increment();
            return false;
        }
        if (this._EFeature != null)
        {
	        EClassifier aEtype = _EFeature.getEType();
	        if ( aEtype == null )
	        {
	            aWarnings.increment();
	            return false;
	        }
        }
        // Type mismatches against the Java type derived from the EDataType, and any list getter,
        // only print a message. Once the checks above pass, the method returns true.
        if (!isMulti)
        { 
            String tmpJavaType = TypesUtil.getJavaTypeFromEDataType(tmpEType, isMany());
            if (tmpJavaType != null)
            {
                if (!_GetterType.equals(tmpJavaType))
                {
                    System.out.println("EAttribute '" + _EFeatureName + "' in EClass '" +
                                    aEClassMap._EClassName + "' is a '" + _GetterType +
                                    "' that is different from the expected ecore type '" +
                                    tmpJavaType + "'. If this is really an error, runtime " +
                                    "cast errors will occur.");
                }
            }
        }
        else
        {
            // Is List
            System.out.println("EAttribute '" + _EFeatureName + "' in EClass '" +
                                    aEClassMap._EClassName + "' is a '" + _GetterType +
                                    "'. We cannot validate the type of a container. If invalid, " +
                                    "runtime cast errors will occur.");
        }
        return true;
    }
    
    public boolean isContainment()
    {
        return _Containment;
    }
    
    /**
     * Returns null for attributes and before Verify has resolved the feature.
     */
    public EReference getEOpposite() {
        if (isReference() && _EFeature != null)
            return  ((EReference) _EFeature).getEOpposite();
        else
            return null;
    }

    /**
     * Writes only the name, the id flag and the getter, so a null getter appears as the text null.
     * Returns the same writer so calls can be chained.
     */
    public PrintWriter printXML(PrintWriter aOut)
    {
        
        aOut.println("      <EFeatureMap efeature_name=\"" +
                    _EFeatureName + "\" " +
                    "iD=\"" + _ID + "\" " +
                    "get=\"" + _Getter + "\" " + 
                    "/>");
        
        return aOut;
    }
    
    // Mark to signal where to insert the code in the setter    
    public final static String __SETTER_PARAM_MARKER = "__SET_OBJ__";
    
    /**
     * Quotes are normalized first, then only the first marker is replaced. For example, setter
     * setValue(__SET_OBJ__) with code x gives setValue(x). A setter without the marker raises an
     * Error, so it should be one that passed Verify.
     */
    public String MergeSetterCode(String aCode)
    {
        String tmpSetter = CleanupGetterSetter(_Setter);
        int pos = tmpSetter.indexOf(__SETTER_PARAM_MARKER);
        if (pos == -1)
        {
            throw new Error("Cannot find marker '" + __SETTER_PARAM_MARKER + "' in " +
                            "setter '" + _Setter + "'.");
        }
        
        String tmpRet = tmpSetter.substring(0, pos) + aCode;
        tmpRet += tmpSetter.substring(pos + __SETTER_PARAM_MARKER.length());
        return tmpRet;
         
    }   
}
