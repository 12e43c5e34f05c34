/*
 * Links one Ecore class, named by package and class name, to a Java base type and an optional
 * extra name, and holds that class's feature maps and its subset of identity feature maps. The
 * constructor splits the "Base(Extra)" complex name and tries to load the base class. setUniverse
 * must come before Verify, which resolves the EClass, checks the maps for duplicate names and
 * getters, and verifies each map. Callers need a resolved EClass before the attribute and
 * reference lookups. The identity maps drive key signatures, built either from a live DataObject
 * or as generated Java source that appends to SigStr.
 */
package com.welvitor.common.jrender.mediator.ecore;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.IntWrapper;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EClassMap
{
  protected String _EPackageName;
  protected String _EClassName;
  protected EClass _EClass;
  protected String _BaseTypeName;
  /**
   * Stays null when the constructor cannot load the class; Verify tries again and counts the
   * error.
   */
  protected Class _BaseTypeClass;
  protected String _ExtraName;
  protected String _JavaComplexName;
  /**
   * The EClass name with the extra name in parentheses, or the bare EClass name when there is no
   * extra name.
   */
  protected String _ECoreComplexName;
  protected String _Export;
  protected String _XMLFileSource;
  protected String _SourceEmapName;
  protected boolean _DiffOnRefresh;
  protected WDO4JSMappings _Universe;
  /**
   * Holds ordinary feature maps and client calculated attributes in one list, so name lookups and
   * Verify see both.
   */
  protected ArrayList _EFeatureMaps;
  /**
   * Only these maps feed the key signature methods; removeEFeatureMap clears an entry from both
   * lists.
   */
  protected ArrayList _EIdFeatureMaps;
  /**
   * Set by addEIdFeatureMap and never reset, not even when removeEFeatureMap empties the identity
   * list.
   */
  protected boolean hasID = false;

  public EClassMap(String theEPackageName, String theEClassName, String javaComplex, String export, String xmlFileSource, String sourceEmapName, boolean diffOnRefresh)
  {
    this._EFeatureMaps = new ArrayList(7);
    this._EIdFeatureMaps = new ArrayList(7);

    this._EPackageName = theEPackageName;
    this._EClassName = theEClassName;
    this._JavaComplexName = javaComplex;
    // A null javaComplex throws here, because ParseComplexName calls length() first. A null result
    // (bad syntax) leaves base and extra null, so _ECoreComplexName falls back to the EClass name.
    String[] complexs = ParseComplexName(this._JavaComplexName);
    if (complexs != null) {
      this._BaseTypeName = complexs[0];
      this._ExtraName = complexs[1];
      // The load failure is swallowed here on purpose; Verify reports it.
      try { this._BaseTypeClass = ClassLoadHelper.getClass(this._BaseTypeName); } catch (Exception e) {}
    }
    this._ECoreComplexName = MakeComplexName(this._EClassName, this._ExtraName);
    this._Export = export;
    this._XMLFileSource = xmlFileSource;
    this._SourceEmapName = sourceEmapName;
    this._DiffOnRefresh = diffOnRefresh;
  }

  public String getEPackageName() {
    return this._EPackageName; }

  public String getEClassName() { return this._EClassName; }

  public String getEcoreName()
  {
    // Joins the two parts with a backtick. String.valueOf turns a null package into "null" rather
    // than throwing.
    return new StringBuffer(String.valueOf(this._EPackageName)).append("`").append(this._EClassName).toString();
  }

  public String getBaseType()
  {
    return this._BaseTypeName;
  }

  public Class getBaseTypeClass()
  {
    return this._BaseTypeClass;
  }

  public String getJavaComplexName() {
    return this._JavaComplexName;
  }

  public String getECoreComplexName()
  {
    return this._ECoreComplexName;
  }

  public String getExtraName() {
    return this._ExtraName;
  }

  public String getXMLFileSource() {
    return this._XMLFileSource;
  }

  public String getExport() {
    return this._Export;
  }

  public EClass getEClass() {
    return this._EClass;
  }

  public WDO4JSMappings getUniverse() {
    return this._Universe;
  }

  /**
   * Throws NullPointerException unless Verify or setEClass has set _EClass; the reference iterator
   * below has the same precondition.
   */
  public Iterator getEAttributeIterator()
  {
    return this._EClass.getEAttributes().iterator();
  }
  public Iterator getEReferenceIterator() {
    return this._EClass.getEReferences().iterator();
  }

  public Iterator getEFeatureMapIterator() { return this._EFeatureMaps.iterator(); }

  public Iterator getEIdFeatureMapIterator() {
    return this._EIdFeatureMaps.iterator();
  }

  public boolean isDiffOnRefresh() { return this._DiffOnRefresh; }

  public void setDiffOnRefresh(boolean b)
  {
    this._DiffOnRefresh = b;
  }

  public void setUniverse(WDO4JSMappings universe) {
    this._Universe = universe;
  }
  /**
   * Example: ("Order", "v2") gives "Order(v2)"; ("Order", null) gives "Order".
   */
  public static String MakeComplexName(String eClassName, String extraName) {
    return extraName != null ? new StringBuffer(String.valueOf(eClassName)).append("(").append(extraName).append(")").toString() : eClassName;
  }

  /**
   * Returns {class, extra}, or null on bad syntax. Example: "com.x.Order(v2)" has '(' at 11 and
   * ')' at 14, giving {"com.x.Order", "v2"}. "Order()" gives a null extra. "Order(v2" has no ')'
   * and gives null. An empty string returns {"", null} without the syntax check.
   */
  public static String[] ParseComplexName(String complexName)
  {
    if (complexName.length() == 0) {
      String[] ret = new String[2];
      ret[0] = "";
      ret[1] = null;
      return ret;
    }
    int ind = complexName.indexOf('(');
    String className = null;
    String extra = null;
    if (ind == -1)
    {
      className = complexName;
      extra = null;
    }
    else
    {
      className = complexName.substring(0, ind);
      int lastInd = complexName.lastIndexOf(')');
      if (lastInd == -1) {
        return null;
      }
      extra = ind + 1 == lastInd ? null : complexName.substring(ind + 1, lastInd);
    }

    String[] ret = new String[2];
    ret[0] = className;
    ret[1] = extra;
    if ((!isCorrectSyntax(className, false)) || (!isCorrectSyntax(extra, true))) {
      return null;
    }
    return ret;
  }

  /**
   * The first character must be a letter, '_' or '$'. Later characters may also be digits or '.',
   * and a backtick is allowed only when legalComplexChars is set. Examples: "a.b$C" passes, "9x"
   * fails. A null or blank extra passes because the extra part is optional.
   */
  public static boolean isCorrectSyntax(String s, boolean legalComplexChars)
  {
    if ((legalComplexChars) && ((s == null) || (s.trim().length() == 0))) { return true;
    }
    if ((s == null) || (s.length() == 0)) {
      return false;
    }
    char c = s.charAt(0);
    if (((!Character.isLetter(c)) && (c != '_') && (c != '$')))
      return false;
    for (int i = 1; i < s.length(); i++)
    {
      c = s.charAt(i);
      if (((!Character.isLetterOrDigit(c)) && (c != '.') && (c != '_') && (c != '$') && ((!legalComplexChars) || (c != '`'))))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Linear scan that returns the first map whose export equals the argument, or null.
   */
  public EFeatureMap getEFeatureMapByName(String export)
  {
    for (int i = 0; i < this._EFeatureMaps.size(); i++) {
      EFeatureMap emap = (EFeatureMap)this._EFeatureMaps.get(i);
      if (emap.getExport().equals(export)) {
        return emap;
      }
    }
    return null;
  }

  /**
   * Builds a new list on each call, so changing it does not touch the feature maps.
   */
  public Iterator getClientAttributesIterator()
  {
    ArrayList list = new ArrayList();
    for (int i = 0; i < this._EFeatureMaps.size(); i++) {
      EFeatureMap emap = (EFeatureMap)this._EFeatureMaps.get(i);
      if (emap.isCalculateAttribute()) {
        list.add(emap);
      }
    }
    return list.iterator();
  }

  /**
   * Each element is cast to CalculateAttribute, so any other element type throws
   * ClassCastException partway through the loop.
   */
  public void addClientAttributes(Iterator attributes)
  {
    if (attributes != null) {
      while (attributes.hasNext()) {
        CalculateAttribute ca = (CalculateAttribute)attributes.next();
        this._EFeatureMaps.add(ca);
      }
    }
  }

  public void addClientAttribute(CalculateAttribute attribute)
  {
    if (attribute != null)
      this._EFeatureMaps.add(attribute);
  }

  public EFeatureMap getEFeatureMapByExport(String s)
  {
    return getEFeatureMapByName(s);
  }

  /**
   * Maps with a null feature name are skipped instead of being compared.
   */
  public EFeatureMap getEFeatureMapByEFeatureName(String s)
  {
    for (int i = 0; i < this._EFeatureMaps.size(); i++) {
      EFeatureMap emap = (EFeatureMap)this._EFeatureMaps.get(i);
      if ((emap.getEFeatureName() != null) && (emap.getEFeatureName().equals(s))) {
        return emap;
      }
    }
    return null;
  }

  /**
   * Resolves comma-separated export names. Example: "a, b ,c" splits at 1 and 5, and the trimmed
   * names "a", "b", "c" are each looked up. Each unknown name adds one error. A null or empty list
   * adds one error and returns null.
   */
  public ArrayList getEFeatureMaps(String commaList, IntWrapper errorCount, boolean duplicatesAreErrors)
  {
    if ((commaList == null) || (commaList.length() == 0)) {
      errorCount.increment();
      return null;
    }
    boolean hasErrors = false;
    ArrayList features = new ArrayList(3);

    for (int i = 0; i < commaList.length(); i++)
    {
      int start = i;
      // indexOf moves i onto the comma, and the loop's i++ then skips it. With no more commas, i
      // jumps to the end to take the last name.
      i = commaList.indexOf(",", i);
      if (i == -1) i = commaList.length();
      String name = commaList.substring(start, i).trim();

      EFeatureMap emap = getEFeatureMapByName(name);
      if (emap != null) {
        features.add(emap);
      }
      else {
        errorCount.increment();
        hasErrors = true;
      }
    }

    // The flag does not detect duplicates. It only chooses between returning the partial list and
    // returning null when some names failed.
    if ((!duplicatesAreErrors) && (hasErrors)) {
      return null;
    }
    return features;
  }
  public void addEFeatureMap(EFeatureMap emap) {
    this._EFeatureMaps.add(emap);
  }

  /**
   * Adds the map only to the identity list, which the key signature methods walk.
   */
  public void addEIdFeatureMap(EFeatureMap emap) {
    this._EIdFeatureMaps.add(emap);
    this.hasID = true;
  }

  public boolean hasID()
  {
    return this.hasID;
  }

  /**
   * Every check runs even after a failure, so errorCount gathers all problems found and r reports
   * whether any failed.
   */
  public boolean Verify(IntWrapper errorCount)
  {
    boolean r = true;

    // check baseType
    try {
      this._BaseTypeClass = ClassLoadHelper.getClass(this._BaseTypeName);
    }
    catch (Exception e) {
      errorCount.increment();
      r = false;
    }

    // check eclass
    EClassifier classifier = this._Universe.getEClassifier(this._EPackageName, this._EClassName);
    // If the classifier is not an EClass, any EClass set earlier through setEClass is kept.
    if ((classifier instanceof EClass)) {
      this._EClass = ((EClass)classifier);
    }
    if (this._EClass == null) {
      System.out.println("Cannot locate Eclass " + this._EPackageName + "`" + this._EClassName);

      // Only a classifier that is an EDataType adds to errorCount. A missing classifier still
      // fails the check but counts nothing.
      if ((classifier instanceof EDataType)) {
        errorCount.increment();
      }
      r = false;
    }

    // check features (duplicate names and getters)
    if (r) {
      if ((this._EFeatureMaps.size() > 0)) {
        for (int i = 0; i < this._EFeatureMaps.size(); i++) {
          EFeatureMap map1 = (EFeatureMap)this._EFeatureMaps.get(i);
          // Links each map back to this mapping before EFeatureMap.Verify runs below.
          map1._ParentMapping = this;
          for (int j = i + 1; j < this._EFeatureMaps.size(); j++) {
            EFeatureMap map2 = (EFeatureMap)this._EFeatureMaps.get(j);
            if (!(map1.getEFeatureName().equals(map2.getEFeatureName())))
              continue;
            errorCount.increment();
            r = false; 
          }
        }
        for (int i = 0; i < this._EFeatureMaps.size(); i++) {
          EFeatureMap map1 = (EFeatureMap)this._EFeatureMaps.get(i);
          for (int j = i + 1; j < this._EFeatureMaps.size(); j++) {
            EFeatureMap map2 = (EFeatureMap)this._EFeatureMaps.get(j);
            // A pair whose first map is a calculated attribute is skipped in the getter check.
            if ((map1.isCalculateAttribute()) || (!map1.getGetter().equals(map2.getGetter())))
              continue;
            errorCount.increment();
            r = false;
          }
        }
      }
      else {
        // A mapping with no feature maps is an error.
        errorCount.increment();
        r = false;
      }
    }

    // Verify AttributeMaps
    if (r) {
      for (int i = 0; i < this._EFeatureMaps.size(); i++) {
        EFeatureMap map1 = (EFeatureMap)this._EFeatureMaps.get(i);
        if (!(map1.Verify(this, this._Universe, errorCount))) {
          r = false;
        }
      }
    }
    return r;
  }

  /**
   * Looks at the EClass's own attributes only, and needs _EClass to be set.
   */
  public EAttribute getEAttributeByName(String name) {
    EList list = this._EClass.getEAttributes();
    Iterator i = list.iterator();
    while (i.hasNext()) {
      EAttribute ea = (EAttribute)i.next();
      if (ea.getName().equals(name))
      {
        return ea;
      }
    }
    return null;
  }
  public EReference getEReferenceByName(String name) {
    EList list = this._EClass.getEReferences();
    Iterator i = list.iterator();
    while (i.hasNext()) {
      EReference ea = (EReference)i.next();
      if (ea.getName().equals(name))
      {
        return ea;
      }
    }
    return null;
  }

  /**
   * Unlike the two lookups above, this tolerates a missing EClass and also searches inherited
   * features.
   */
  public EStructuralFeature getEStructuralFeatureByName(String name) {
    if (this._EClass == null) {
      return null;
    }
    EList list = this._EClass.getEAllStructuralFeatures();
    Iterator i = list.iterator();
    while (i.hasNext()) {
      EStructuralFeature ea = (EStructuralFeature)i.next();
      if (ea.getName().equals(name))
      {
        return ea;
      }
    }
    return null;
  }

  /**
   * Starts with an empty visited map so the walk through referenced objects ends on cycles.
   */
  public void getKeySignature(StringBuffer strBuf, DataObject dataObject, int complexPropertyCount, String modelName)
  {
    getKeySignature(strBuf, dataObject, complexPropertyCount, modelName, new HashMap());
  }

  protected void getKeySignature(StringBuffer strBuf, DataObject dataObject, int complexPropertyCount, String modelName, HashMap processed)
  {
    // put returns the earlier value, so a non-null result means this object is already in the
    // signature and is skipped.
    Object obj = processed.put(dataObject, dataObject);
    if (obj != null)
      return;
    // Each identity field adds a backtick and then its value. A Date becomes epoch milliseconds,
    // or -1 when null. Null values append "null". Decimal types are passed through
    // removeTrailingDecimalZeros, and all other values through trailTrim.
    for (int i = 0; i < this._EIdFeatureMaps.size(); i++) {
      EFeatureMap mapping = (EFeatureMap)this._EIdFeatureMaps.get(i);
      if (!mapping.isReference()) {
        if (mapping.getGetterType().equals("java.util.Date")) {
          strBuf.append("`");
          strBuf.append(dataObject.getDate(mapping.getEFeatureName()) == null ? -1L : dataObject.getDate(mapping.getEFeatureName()).getTime());
        } else {
          Object o = dataObject.get(mapping.getEFeatureName());
          if (o == null)
            strBuf.append("`").append(o);
          else if (TypesUtil.isDecimalType(mapping.getGetterType()))
            strBuf.append("`").append(StringUtil.removeTrailingDecimalZeros(o.toString()));
          else
            strBuf.append("`").append(StringUtil.trailTrim(o.toString()));
        }
      } else {
        EClassMap emap = mapping.getReferenceMap();
        if (emap == null) continue;
        // The count is a local copy, so it goes up once per reference on this level. Example:
        // entering with 0, the first null reference appends "`2¤".
        complexPropertyCount++;
        DataObject refDataObject = dataObject.getDataObject(mapping.getEFeatureName());

        if (modelName == null) {
          modelName = this._JavaComplexName;
        }
        if (refDataObject == null)
          strBuf.append("`").append(complexPropertyCount + 1).append("\u00A4");
        else if (refDataObject != dataObject)
        {
          emap.getKeySignature(strBuf, refDataObject, complexPropertyCount, modelName, processed);
        }
      }
    }
  }

  /**
   * Emits Java source statements rather than a signature value. The generated text uses SigStr,
   * modelName, ComplexPropertyCount and Obj, which the surrounding generated method must declare.
   */
  public String getKeySignature(String objectName)
    throws ExportException
  {
    StringBuffer str = new StringBuffer(256);
    getKeySignature(str, objectName, new HashMap(29), 0, 0, null);
    return str.toString();
  }
  protected void getKeySignature(StringBuffer strBuf, String objectName, HashMap processed, int padCount, int i, String modelName) throws ExportException {
    // Keyed by complex name, not by object. A second visit of the same type emits a runtime call
    // to that type's mediator getSignature instead of inlining it again, which stops endless
    // recursion.
    Object obj = processed.put(this._JavaComplexName, this._JavaComplexName);
    if (obj != null)
    {
      strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(com.welvitor.common.jrender.mediator.MediatorFactory.getMediator_OnlyUseIfYouKnowWhatYouAreDoing(\"").append(this._JavaComplexName).append("\", \"_wdo4js_js\").getSignature(").append(objectName).append(", modelName, false, ComplexPropertyCount));\n");
      return;
    }

    for (int j = 0; j < this._EIdFeatureMaps.size(); j++) {
      EFeatureMap mapping = (EFeatureMap)this._EIdFeatureMaps.get(j);
      String s = EFeatureMap.CleanupGetterSetter(mapping.getGetter());
      // Objects have no getESigID(): their hash stands for it, as in GernericWDOMediator.
      if (s.equalsIgnoreCase("getESigID()")) s = "hashCode()";
      if (!mapping.isReference()) {
        if (mapping.getGetterType().equals("java.util.Date")) {
          strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(\"`\").append((").append(objectName).append(".").append(s).append(")==null?-1:(").append(objectName).append(".").append(s).append(").getTime());\n");
        }
        else if (TypesUtil.getOutputTypeFromJavaType(mapping.getGetterType()) == 'S') {
          strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(\"`\").append(com.welvitor.common.faces.util.StringUtil.trailTrim(").append(objectName).append(".").append(s).append("));\n");
        }
        else if (TypesUtil.isDecimalType(mapping.getGetterType()))
        {
          // Primitive float and double values are turned into strings through their wrapper
          // classes, because a primitive has no toString(). Other decimal types call toString() on
          // the object.
          if (mapping.getGetterType().equals("float")) {
            strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(\"`\").append(com.welvitor.common.faces.util.StringUtil.removeTrailingDecimalZeros(Float.toString(").append(objectName).append(".").append(s).append(")));\n");
          }
          else if (mapping.getGetterType().equals("double")) {
            strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(\"`\").append(com.welvitor.common.faces.util.StringUtil.removeTrailingDecimalZeros(Double.toString(").append(objectName).append(".").append(s).append(")));\n");
          }
          else
          {
            strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(\"`\").append(com.welvitor.common.faces.util.StringUtil.removeTrailingDecimalZeros((").append(objectName).append(".").append(s).append(").toString()));\n");
          }
        }
        else strBuf.append(StringUtil.getPad(padCount)).append("         SigStr.append(\"`\").append(").append(objectName).append(".").append(s).append(");\n");
      } else {
        EClassMap emap = mapping.getReferenceMap();
        if (emap == null) continue;
        // Counts reference fields on this level. Example: the first reference makes i 1, and a
        // null value then emits "`" followed by 1+ComplexPropertyCount and "¤".
        i++;

        strBuf.append(StringUtil.getPad(padCount)).append("         if (").append(objectName).append(".").append(s).append(" == null)\n").append(StringUtil.getPad(padCount)).append("          {\n").append(StringUtil.getPad(padCount)).append("            SigStr.append(\"`\").append(").append(i).append("+ComplexPropertyCount).append(\"\\u00A4\");\n").append(StringUtil.getPad(padCount)).append("          }\n");

        boolean isRecursive = false;
        if (modelName == null) modelName = this._JavaComplexName;
        // A reference is treated as recursive when its complex name equals the top model's. The
        // emitted else-if then skips a field that points back to Obj.
        isRecursive = emap._JavaComplexName.equals(modelName);

        if (isRecursive)
          strBuf.append(StringUtil.getPad(padCount)).append("         else if (").append(objectName).append(".").append(s).append(" != Obj)\n");
        else {
          strBuf.append(StringUtil.getPad(padCount)).append("         else \n");
        }
        strBuf.append(StringUtil.getPad(padCount)).append("          {\n");

        // An Object-typed getter is cast to the referenced base type, with '$' changed to '.' so
        // nested class names are valid in source. padCount+3 indents the nested block.
        if (mapping.getGetterType().equals("java.lang.Object")) {
          emap.getKeySignature(strBuf, new StringBuffer("((").append(mapping.getReferenceMap().getBaseType().replace('$', '.')).append(")").append(objectName).append(".").append(s).append(")").toString(), processed, padCount + 3, i, modelName);
        }
        else {
          emap.getKeySignature(strBuf, new StringBuffer(String.valueOf(objectName)).append(".").append(s).toString(), processed, padCount + 3, i, modelName);
        }strBuf.append(StringUtil.getPad(padCount)).append("          }\n");
      }
    }
  }

  public String getSourceEmapName() {
    return this._SourceEmapName;
  }

  public void setSourceEmapName(String emapPath) {
    this._SourceEmapName = emapPath;
  }

  /**
   * Example: "dir/x.emap" becomes "dir/x_client.ecore". A non-blank name without ".emap" makes
   * lastIndexOf return -1, and substring then throws.
   */
  public String getClientEcoreName()
  {
    String path = null;
    if ((this._SourceEmapName != null) && (this._SourceEmapName.trim().length() != 0)) {
      path = new StringBuffer(String.valueOf(this._SourceEmapName.substring(0, this._SourceEmapName.lastIndexOf(".emap")))).append("_client.ecore").toString();
    }
    else
    {
      return null;
    }
    return path;
  }

  public void setExport(String export)
  {
    this._Export = export;
  }

  /**
   * The stored ECore complex name is not recomputed here, and the same holds for setEClassName
   * below.
   */
  public void setExtraName(String extra)
  {
    this._ExtraName = extra;
  }

  public void setEClass(EClass eclass) {
    this._EClass = eclass;
  }

  public void setEClassName(String name)
  {
    this._EClassName = name;
  }

  public void removeEFeatureMap(EFeatureMap emap) {
    this._EFeatureMaps.remove(emap);
    this._EIdFeatureMaps.remove(emap);
  }
}
