package com.welvitor.common.jrender.mediator;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;

import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;

/** 
 * This class is used to export EMF generic models
 * as WDO models to the client (Using SDO library). 
 */
public class GernericWDOMediator extends Mediator {

    /** 
     * Initialize class.
     * @param eclassmap an EClass map 
     */
    public GernericWDOMediator(String varbasename, 
                               String ArrayVarDelimiter, 
                               EClassMap eclassmap) {
        super(varbasename, ArrayVarDelimiter);
        this.eclassmap = eclassmap;
        this.MEDIATOR_DEBUG_MODE = Config.getInteger(Config.PROP_MEDIATOR_DEBUG_MODE);
        // Every value written later is prefixed with HEADER, so the client receives a
        // comma-separated list with no separator to strip at the end.
        this.HEADER = ",";
    }

    // =======================================================================
    // Methods to export 
    // =======================================================================

    /** 
     * Export schema for the WDO model handled by this mediator
     * @param writer the stream used to send the data
     * @param pagecontext 
     * @param obj  the object to be exported
     */
    public void Export(Writer writer, PageContext pagecontext, Object obj) throws ExportException {
        Iterator iterator;

        try {
            // The first schema export opens the SCRIPT block and creates the model. Later calls on
            // the same page context only append class definitions to it.
            boolean FirstTime = pagecontext.isFirstSchemaExport();
            if (FirstTime) {
                // At the first time, we need to create the model & utility functions
                writer.write("<SCRIPT> var ODC_SDO_SUPPORT=\"SDO\"; var A; var XTOTOX1=A; A=new ECreator().AddEAs; var R; var XTOTOX2=R; R=new ECreator().AddERs;");
                writer.write("var WDO4JSModel_");
                writer.write(pagecontext.getSchemaExportName());
                writer.write("=new EClass(\"WDO4JSMR_");
                writer.write(pagecontext.getLastModelName());
                writer.write("\");\n");
            }
            // Output the EClass: "var <clientType>Class=new EClass(\"<clientType>\",isDiffOnRefresh)"
            writer.write("var ");
            writer.write(eclassmap.getExport());
            writer.write("Class=new EClass(\"");
            writer.write(eclassmap.getExport());
            writer.write("\",");
            writer.write(eclassmap.isDiffOnRefresh() ? "1" : "0");
            writer.write(");\n");

            // Output the ECreator:A or R call with list of packages & classes
            writer.write("R(");
            writer.write("WDO4JSModel_");
            writer.write(pagecontext.getSchemaExportName());
            writer.write(",[[\"");
            writer.write(eclassmap.getExport());
            writer.write("\",");
            writer.write(eclassmap.getExport());
            writer.write("Class,0,-1,0,0]]);\n");

            // Get list of fields for the entity
            iterator = eclassmap.getEFeatureMapIterator();
            StringBuffer attributeBuffer = new StringBuffer(128);
            // The list always starts with the xmi:id entry. Every later entry can therefore open
            // with a comma, and the list is already bracketed.
            attributeBuffer.append("[[\"xmi:id\",\"id\",0]");
            StringBuffer referenceBuffer = new StringBuffer(128);
            EFeatureMap featureMap;
            HashMap referencedTypes = new HashMap(17);
            while (iterator.hasNext()) {
                featureMap =  (EFeatureMap) iterator.next();
                // Result is discarded; the call is kept for its side effects
                EFeatureMap.CleanupGetterSetter(featureMap.getGetter());
                if (featureMap.isCalculateAttribute()) {
                    String test = StringUtil.QuoteDoubleAndEscape(featureMap.getCalculateExpression(), true);
                    attributeBuffer.append(",[\"");
                    attributeBuffer.append(featureMap.getExport());
                    attributeBuffer.append("\",\"");
                    attributeBuffer.append(featureMap.getCalculatedType());
                    attributeBuffer.append("\",1,\"");
                    // This keeps only the quoted expression after its first two characters and up
                    // to its last backslash.
                    attributeBuffer.append(StringUtil.QuoteDoubleAndEscape(featureMap.getCalculateExpression(), true).substring(2, test.lastIndexOf("\\")));
                    attributeBuffer.append("\",");
                    attributeBuffer.append(featureMap.isID() ? 1 : 0);                    
                    attributeBuffer.append("]");
                    System.out.println(attributeBuffer.toString());
                } else {
                    String SDOType = TypesUtil.getSimplifiedTypeFromJavaType(featureMap.getGetterType());
                    if (SDOType != null) {
                        // Attribute of basic types
                        attributeBuffer.append(",[\"");
                        attributeBuffer.append(featureMap.getExport());
                        attributeBuffer.append("\",\"");
                        attributeBuffer.append(SDOType);
                        attributeBuffer.append("\",0,");
                        attributeBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getLowerBound() : 0);
                        attributeBuffer.append(",");
                        attributeBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getUpperBound() : 1);
                        attributeBuffer.append(",");
                        attributeBuffer.append(featureMap.isID() ? 1 : 0);
                        attributeBuffer.append("]");
                    } else {
                        EClassMap referenceMap = featureMap.getReferenceMap();
                        if (referenceMap != null) {
                            // Reference type
                            if (referencedTypes.put(featureMap.getEFeatureType(), "A") == null) {
                                Mediator.ExportSchema(writer, pagecontext, MediatorFactory.GenTypeKey(referenceMap.getJavaComplexName(),"_wdo4js_js"), null);
                            }
                            referenceBuffer.append(",[\"");
                            referenceBuffer.append(featureMap.getExport());
                            referenceBuffer.append("\",");
                            // Named after the map the schema above was exported with: the first
                            // package that maps a Java class serves it for every model.
                            referenceBuffer.append(Mediator.getEClassMapForJavaComplexName(referenceMap.getJavaComplexName()).getExport());
                            referenceBuffer.append("Class,");
                            referenceBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getLowerBound() : 0);
                            referenceBuffer.append(",");
                            referenceBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getUpperBound() : 1);
                            referenceBuffer.append(",");
                            referenceBuffer.append(featureMap.isContainment() ? 1 : 0);
                            referenceBuffer.append(",");
                            referenceBuffer.append(featureMap.isID() ? 1 : 0);
                            referenceBuffer.append("]");
                        } else {
                            // Last is the java.util.Date type
                            boolean useString = true;
                            // This branch is reached only when the feature is neither a basic type
                            // nor a reference. A date data type is exported as "date", and
                            // anything else falls back to "string".
                            EClassifier eType = (featureMap.getEFeature() != null) ? featureMap.getEFeature().getEType() : null;
                            if (eType instanceof EDataType) {
                                SDOType = TypesUtil.getSimplifiedTypeFromJavaType(featureMap.getGetterType());
                                if (SDOType != null && SDOType.equals("date")) {
                                    attributeBuffer.append(",[\"");
                                    attributeBuffer.append(featureMap.getExport());
                                    attributeBuffer.append("\",\"");
                                    attributeBuffer.append(SDOType);
                                    attributeBuffer.append("\",0,");
                                    attributeBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getLowerBound() : 0);
                                    attributeBuffer.append(",");
                                    attributeBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getUpperBound() : 1);
                                    attributeBuffer.append(",");
                                    attributeBuffer.append(featureMap.isID() ? 1 : 0);
                                    attributeBuffer.append("]");
                                    useString = false;
                                }                            
                            }
                            if (useString) {
                                attributeBuffer.append(",[\"");
                                attributeBuffer.append(featureMap.getExport());
                                attributeBuffer.append("\",\"");
                                attributeBuffer.append("string");
                                attributeBuffer.append("\",0,");
                                attributeBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getLowerBound() : 0);
                                attributeBuffer.append(",");
                                attributeBuffer.append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getUpperBound() : 1);
                                attributeBuffer.append(",");
                                attributeBuffer.append(featureMap.isID() ? 1 : 0);
                                attributeBuffer.append("]");
                            }
                        }
                    }
                }
            }
            writer.write("A(");
            writer.write(eclassmap.getExport());
            writer.write("Class,");
            writer.write(attributeBuffer.toString());
            writer.write("]);\n");
            // The R(...) call is written only when the class has at least one reference.
            if (referenceBuffer.length() != 0) {
                // Every reference entry starts with a comma. Replacing the first one with '['
                // opens the list, and the "]" written below closes it, e.g. ",[x]" becomes "[[x]".
                referenceBuffer.setCharAt(0, '[');
                writer.write("R(");
                writer.write(eclassmap.getExport());
                writer.write("Class,");
                writer.write(referenceBuffer.toString());
                writer.write("]);\n");
            }

            // If the schema was the first to be exported then create the root entry.  
            if (FirstTime) {
                // The first schema export also creates the root loader and closes the SCRIPT
                // block. A nested reference export is not the first, so the block is closed
                // exactly once.
                writer.write("var WDO4JSModelRoot_");
                writer.write(pagecontext.getLastModelName());
                writer.write("=new XMILoader(WDO4JSModel_");
                writer.write(pagecontext.getSchemaExportName());
                writer.write(", '");
                writer.write(eclassmap.getExport());
                writer.write("', '");
                writer.write(eclassmap.getClientEcoreName());
                writer.write("');\n");
                writer.write("A=XTOTOX1;R=XTOTOX2;</SCRIPT>\n");
            }            

        } catch (Exception e) {
            // Failures are printed and not rethrown, so the writer may already hold part of the
            // script.
            e.printStackTrace();
        }
    }

    /** 
     * Export data for the WDO model handled by this mediator.
     * @param writer the stream used to send the data
     * @param pagecontext 
     * @param obj  the object to be exported
     * @param Var  the name of the variable used to keep the instance 
     * @param refreshResultSet passed on when exporting referenced objects
     */
    public void Export(Writer writer, PageContext pagecontext, Object obj, String Var, boolean refreshResultSet, int sigID)
        throws ExportException {
        // objclass is null only when obj is null, and that case returns before objclass is used.
        Class objclass = obj != null ? obj.getClass() : null;
        String exportdata = "";
        // Map to hold the list of refrerence fields
        HashMap exportdatas = new HashMap(); 

        try {

            boolean FirstTime = pagecontext.isFirstDataExport();
            if (FirstTime) {
                // If first time export data, then create the util functions
                writer.write("<SCRIPT> var C; var XTOTOX1=C; C=new EFactory().create; var I; var XTOTOX2=I; I=new ECreator().Init;\n");
            }
            // Output the header for data creation cmd= var <Var> = C(<clientType>Class);
            if (obj == null) {
                writer.write("var ");
                writer.write(Var);
                writer.write(" = null;");
                if (FirstTime) {
                    writer.write("C=XTOTOX1;I=XTOTOX2;</SCRIPT>\n");
                }
                return;
            }
            writer.write("var ");
            writer.write(Var);
            writer.write(" = C(");
            writer.write(eclassmap.getExport());
            writer.write("Class);");

            // Get list of fields for the entity
            Iterator iterator = eclassmap.getEFeatureMapIterator();
            EFeatureMap featureMap;
            Method method;
            Object returnobj;
            // For each reference data expand and output the reference field init
            int propCnt = -1;
            // Referenced objects are exported in this first pass, before this object's I(...)
            // line, so their variables already exist when this object refers to them.
            while (iterator.hasNext()) {
                ++propCnt;
                featureMap =  (EFeatureMap) iterator.next();
                if (!featureMap.isCalculateAttribute()) {
                    if (featureMap.getReferenceMap() != null) {
                        // Reference type
                        String getterName = EFeatureMap.CleanupGetterSetter(featureMap.getGetter());
                        // The argument list is dropped to get the method name, e.g. "getOwner()"
                        // becomes "getOwner".
                        getterName = getterName.substring(0, getterName.lastIndexOf("("));
                        // A null parameter-type array looks up the no-argument method.
                        method = objclass.getMethod(getterName, null);
                        // A variable name for the reference property
                        String exportname = featureMap.getReferenceMap().getExport() + "Var" + propCnt;

                        // Single or list of references
                        if (featureMap.isMany() || TypesUtil.isGeneralList(featureMap.getGetterType())) {
                            // Record refrence for property which has multiple instances
                            Collection complexObjects = new ArrayList();
                            // A many-valued reference getter returns an array or a collection. The
                            // elements are copied into a collection for ExportData; a null value
                            // gives an empty one.
                            Iterator rtObjects = valuesOf(method.invoke(obj, null));
                            while (rtObjects != null && rtObjects.hasNext()) {
                                complexObjects.add(rtObjects.next());
                            }
                            Mediator.ExportData(writer, pagecontext, complexObjects, MediatorFactory.GenTypeKey(featureMap.getReferenceMap().getJavaComplexName(),"_wdo4js_js"), refreshResultSet);
                            // After a collection is exported, the name of the client array holding
                            // it is popped back from the page context.
                            exportdata = pagecontext.PopArrayVar(MediatorFactory.GenTypeKey(featureMap.getReferenceMap().getJavaComplexName(),"_wdo4js_js"));
                            exportdatas.put(exportname, exportdata);
                        } else {
                            // Record refrence and then set its refrence when it is created            
                            exportdata = Mediator.ExportData(writer, pagecontext, method.invoke(obj, null), MediatorFactory.GenTypeKey(featureMap.getReferenceMap().getJavaComplexName(),"_wdo4js_js"), refreshResultSet);
                            exportdatas.put(exportname, exportdata);
                        }
                    }
                }
            }

            // Add all the attributes and references to the entity being created
            StringBuffer attributeBuffer = new StringBuffer(128);
            StringBuffer referenceBuffer = new StringBuffer(128);
            iterator = eclassmap.getEFeatureMapIterator();
            // The count restarts at -1 so the keys built here match those recorded in the first
            // pass.
            propCnt = -1;
            while (iterator.hasNext()) {
                ++propCnt;
                featureMap =  (EFeatureMap) iterator.next();
                String getterName = EFeatureMap.CleanupGetterSetter(featureMap.getGetter());
                method = null;
                returnobj = null;
                // getESigID() is not invoked on the object
                if (getterName != null && !getterName.equalsIgnoreCase("getESigID()")) {
                    getterName = getterName.substring(0, getterName.lastIndexOf("("));
                    method = objclass.getMethod(getterName, null);
                    returnobj = method.invoke(obj, null);
                }
                // Handle ref fields as attributes - fill these last once every reference is parsed
                if (featureMap.getReferenceMap() != null) {
                    // Single or list of references
                    if (!featureMap.isMany() && !TypesUtil.isGeneralList(featureMap.getGetterType())) {
                        // exportdatas is empty when no reference was exported, and then nothing is
                        // appended for this feature.
                        if (exportdatas != null && exportdatas.size() > 0) {
                            String export = (String) exportdatas.get(featureMap.getReferenceMap().getExport() + "Var" + propCnt);
                            referenceBuffer.append(new StringBuffer()
                                .append(HEADER)
                                .append(export)
                                .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                .toString());
                        }
                    } else {
                        if (exportdatas != null && exportdatas.size() > 0) {
                            String export = (String) exportdatas.get(featureMap.getReferenceMap().getExport() + "Var" + propCnt);
                            // A many-valued reference with no recorded variable is sent as null;
                            // otherwise its variable is wrapped in brackets.
                            referenceBuffer.append(new StringBuffer()
                                .append(HEADER)
                                .append(export == null ? "null" : new StringBuffer().append("[").append(export).append("]").toString())
                                .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                .toString());
                        }
                    }
                } else {
                    // Handle attributes
                    if (!featureMap.isCalculateAttribute()) {
                        // Last is the java.util.Date type
                        String getterType = featureMap.getGetterType();
                        // The single-character type code chooses the encoding below: 'D' date, 'C'
                        // single-quoted, 'S' or ' ' quoted string.
                        char SDOType = TypesUtil.getOutputTypeFromJavaType(getterType);
                        // check if the value can be represented as a basic type
                        if (TypesUtil.isGeneralList(getterType)) {
                            // Single or list of primitives possible: an array of any element type or a
                            // collection
                            attributeBuffer.append(new StringBuffer()
                                .append(HEADER)
                                .append(Mediator.constructArrayString(valuesOf(returnobj), SDOType))
                                .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                .toString());
                        } else {
                            // Dates are sent as epoch milliseconds, e.g. 1000 for one second past
                            // the epoch. A null date is sent as -1.
                            if (SDOType == 'D') {
                                Date dateValue = ((Date)returnobj);
                                attributeBuffer.append(HEADER);
                                // In debug mode 1, the feature's export name is appended straight
                                // after the value on the client side.
                                attributeBuffer.append(dateValue == null ? "-1" : new StringBuffer().append(dateValue.getTime()).append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "").toString());
                            } else if (SDOType == 'C') {
                                attributeBuffer.append(new StringBuffer()
                                    .append(HEADER)
                                    .append(Mediator.FormatBasicTypeOutput(returnobj, SDOType))
                                    .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                    .toString());
                            } else if ((SDOType == 'S') || (SDOType == ' ')) {
                                // Fill string
                                attributeBuffer.append(new StringBuffer()
                                    .append(HEADER)
                                    .append(StringUtil.QuoteDoubleAndEscape((String)returnobj, false, true))
                                    .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                    .toString());
                            } else if (featureMap.getEFeatureName().equalsIgnoreCase(ESOURCESINK_FEATURE_NAME)) {
                                attributeBuffer.append(new StringBuffer()
                                    .append(HEADER)
                                    .append(sigID)
                                    .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                    .toString());
                            } else {                                
                                // Fill as a SDOType
                                attributeBuffer.append(new StringBuffer()
                                    .append(HEADER)
                                    .append(returnobj)
                                    .append(MEDIATOR_DEBUG_MODE == 1 ? featureMap.getExport() : "")
                                    .toString());
                            }
                        }
                    }
                }
            }

            // Output the attributes and references, cmd= I(<Var>,["<Var>",attributes...],[references...]);
            // if there are references, replace the leading separator with a space
            String referenceList = "";
            if (referenceBuffer.length() > 0) {
                // With HEADER "," this replaces the leading comma with a space, e.g. ",a,b"
                // becomes " a,b". This keeps the list valid inside "[...]".
                referenceBuffer.setCharAt(HEADER.length()-1, ' ');
                referenceList = referenceBuffer.toString();
            }
            writer.write("I(");
            writer.write(Var);
            writer.write(",[\"");
            writer.write(Var);
            writer.write("\"");
            writer.write(attributeBuffer.toString());
            writer.write("],[");
            writer.write(referenceList);
            writer.write("]);");
            writer.write("\n");

            // Only the first data export adds its object to the model root and closes the SCRIPT
            // block.
            if (FirstTime) {
                writer.write("WDO4JSModelRoot_");
                writer.write(pagecontext.getLastModelName());
                writer.write(".Root.eAdd(\"");
                writer.write(eclassmap.getExport());
                writer.write("\",");
                writer.write(Var);
                writer.write(");");
                // close script & cleanup (set them back to previous, in case there were variables by the same names defined before!)                
                writer.write("C=XTOTOX1;I=XTOTOX2;</SCRIPT>\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The values of an array, primitive or not, or of a collection; null for null.
     */
    private static Iterator valuesOf(Object values) {
        if (values == null || values instanceof Collection)
            return values == null ? null : ((Collection) values).iterator();
        ArrayList list = new ArrayList();
        for (int i = 0; i < Array.getLength(values); i++)
            list.add(Array.get(values, i));
        return list.iterator();
    }

    /** 
     * Export the script creating the XMILoader 
     * @param writer the stream used to send the data
     * @param pagecontext 
     */
    public void ExportXMILoader(Writer writer, PageContext pagecontext) throws ExportException {
        try {
            // The loader is written only on the first schema export, in a SCRIPT block of its own.
            boolean FirstTime = pagecontext.isFirstSchemaExport();
            if (FirstTime) {
                writer.write("<SCRIPT>");
                // Use the model variable to init the loader and then close the tag for SDO model
                writer.write("var WDO4JSModelRoot_");
                writer.write(pagecontext.getLastModelName());
                writer.write("=new XMILoader(WDO4JSModel_");
                writer.write(pagecontext.getSchemaExportName());
                writer.write(", '");
                writer.write(eclassmap.getExport());
                writer.write("', '");
                writer.write(eclassmap.getClientEcoreName());
                writer.write("');\n");
                writer.write("</SCRIPT>\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExportException(e.toString());
        }
    }

    /** 
     * Get the signature for an object of type handled by this mediator 
     * @param obj   an object that implements the type handled by this 
     *              mediator
     * @param modelName 
     * @return the signature string
     */
    public String getSignature(Object obj, String modelName, boolean refreshResultSet, int ComplexPropertyCount) {
        
        // A null object has an empty signature.
        if (obj == null) {
            return "";
        }
        
        obj.getClass();
        
        try {
            eclassmap.getBaseTypeClass();
            
            // Signature is the object's hash, prefixed by model and class name when requested
            StringBuffer SigStr = new StringBuffer(128);
            SigStr.append("`");
            SigStr.append(obj.hashCode());
        
            return refreshResultSet ? new StringBuffer().append(modelName).append("`").append(eclassmap.getJavaComplexName()).append(SigStr.toString()).toString() : SigStr.toString();
            
        } catch (Exception e) {
            if (e instanceof ClassCastException) {
                System.out.println("ClassCastException: Expecting type '" + eclassmap.getBaseType() +
                                   "' but found object of type '" + obj.getClass().getName()+"'");
                System.out.println("Please make sure that the ecore and emap are defined correctly.");
            }
            e.printStackTrace();
            // Any failure yields null, not an empty string.
            return null;
        }
    }

    // =======================================================================
    // Fields 
    // =======================================================================
    // Constant vars used by methods of this mediator
    private final static String ESOURCESINK_FEATURE_NAME = "eSigID";

    private EClassMap eclassmap;        // Map that describes the ecore/emap to be exported
    /**
     * Only a value of 1 turns on appending export names after exported values.
     */
    protected final int MEDIATOR_DEBUG_MODE;
    /**
     * Set to "," in the constructor. Data export uses its length to find the separator to blank
     * out.
     */
    protected final String HEADER;
}
