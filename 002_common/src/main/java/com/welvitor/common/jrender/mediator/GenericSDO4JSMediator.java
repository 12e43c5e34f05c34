/*
 * Renders one SDO DataObject class to client-side JavaScript in two forms: its schema, as an
 * EClass with its registered features, and instance data, as a creator call followed by an
 * initializer call carrying attribute values and reference variables. Each instance serves the
 * single class described by its EClassMap. The shared PageContext's first-export flags decide
 * whether a call must open a SCRIPT block, rebind the short helper names, and later restore them
 * and close the block. Referenced types go back through Mediator.ExportSchema or ExportData under
 * keys built with KEY, so an object graph is written by nested calls on the mediators registered
 * for each type.
 */
package com.welvitor.common.jrender.mediator;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;
import com.welvitor.common.jrender.mediator.gen.FeatureExporter;

import commonj.sdo.DataObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreEList;

public class GenericSDO4JSMediator extends Mediator {

	/**
	 * Describes the one class this mediator writes; its export name prefixes the generated
	 * JavaScript class variable, so export name "Order" gives OrderClass.
	 */
	private  EClassMap eClassMap = null;

	/**
	 * Suffix passed to MediatorFactory.GenTypeKey when looking up the mediator for a referenced
	 * type's schema or data.
	 */
	public static final String KEY = "_wdo4js_js";

	protected final int MEDIATOR_DEBUG_MODE = Config.getInteger(Config.PROP_MEDIATOR_DEBUG_MODE);


	public GenericSDO4JSMediator(EClassMap eClassMap)
	{
		super("GenericSDO4JSMediator", ",");
		this.eClassMap = eClassMap;
	}

	/**
	 * Returns "" for a null object, and null when any exception occurs, including a non-DataObject
	 * argument. Without the complex part the result is only the key signature built by the class
	 * map. With it, the index, a backtick and the Java complex name come first, so index "3" and
	 * name "Order" give "3`Order" followed by the key signature.
	 */
	public String getSignature(Object objectStruct, String currentIndex,  boolean useComplexPart, int invocationCount ) {
		try
		{
			if ( objectStruct == null )
				return "";

			StringBuffer signature = new StringBuffer(128);

			DataObject dobj = (DataObject) objectStruct;
			eClassMap.getKeySignature(signature,dobj,1,null);
			if(!useComplexPart)
				return signature.toString();
			else
				return new StringBuffer(String.valueOf(currentIndex)).append("`").append(eClassMap.getJavaComplexName()).append(signature.toString()).toString();
		}
		catch (Exception le)
		{
			if(le instanceof ClassCastException)
				System.out.println("ClassCastException: Expecting type 'commonj.sdo.DataObject' but found object of type '"+(objectStruct.getClass().getName())+"'");
			le.printStackTrace();
		}
		return null;
	}


	/**
	 * The data export below does not reach this overload, because its calls pass an Object or a
	 * List, not an Iterator.
	 */
	protected static void ExportData(Writer out, PageContext pageContext,
			Iterator it, String javaComplexName, boolean isTableList)
			throws ExportException {
		// do nothing, no children

	}

	/**
	 * @param instance
	 */
	private DataObject getDataObject(Object instance)  throws ExportException{
		// Null, an empty list and a list whose first element is null all yield null. The list case
		// takes only the first element and recurses, so nested lists are unwrapped down to their
		// first DataObject; any other type throws.
		if(instance == null) {
			return null;
		}else if(instance instanceof DataObject) {
			return (DataObject)instance;
		}else if(instance instanceof EcoreEList) {
			Iterator it = ((EcoreEList)instance).iterator();
			if(it.hasNext())
				return getDataObject(it.next());
			else return null;
		}else throw new ExportException("GenericSDO4JSMediator does not support the type '"+(instance.getClass()).getName()+"'.  Only DataObjects and EcoreELists containing DataObjects are supported.");
	}
	/*
	 *
	 * @see com.welvitor.common.jrender.mediator.Mediator#Export(java.io.Writer, com.welvitor.common.jrender.mediator.PageContext, java.lang.Object)
	 */
	public void Export(Writer out, PageContext pageContext, Object instance) throws ExportException {
		try
		{
	 		// Anything other than a non-null DataObject falls to the else and throws. That
	 		// exception and every write failure are caught below and rethrown as a new
	 		// ExportException that holds only the message text.
	 		if ((instance != null ) && (instance instanceof DataObject))
	 		{
				//If the first export, then export the model variable
				boolean first = pageContext.isFirstSchemaExport();

				// On the first schema export of the page, a SCRIPT block is opened, the current A
				// and R are saved in XTOTOX1 and XTOTOX2 and rebound to creator functions, and the
				// model variable named after the schema export name is declared; the closing
				// branch below restores A and R.
				if(first) {
					out.write("<SCRIPT> var A; var XTOTOX1=A; A=new ECreator().AddEAs; var R; var XTOTOX2=R; R=new ECreator().AddERs;");
					out.write("var WDO4JSModel_");
					out.write(pageContext.getSchemaExportName());
					out.write("=new EClass(\"WDO4JSMR_");
					out.write(pageContext.getLastModelName());
					out.write("\");\n");

				}

				/*-----------------------------------------------------------------*
				 // 1. Generate client Eclass.
				 //-----------------------------------------------------------------*/

				//generate class
				out.write( new StringBuffer("var ").append(eClassMap.getExport()).append("Class=new EClass(\"")
						.append(eClassMap.getExport()).append("\",")
						.append((eClassMap.isDiffOnRefresh()?1:0)).append(");").toString());

				//register class
				out.write("R(");
				// Registers the class with the model: for export name "Order" the call passes the
				// model variable and [["Order",OrderClass,0,-1,0,0]].
				out.write("WDO4JSModel_");
				out.write(pageContext.getSchemaExportName());
				out.write(new StringBuffer(",[[\"").append(eClassMap.getExport()).append("\",")
						.append(eClassMap.getExport()).append("Class,0,-1,0,0]]);\n").toString());

				/*------------------------------------------------------------------*
				 // 2. generate substantial schema for eAttributes and eReferences.
				 //-----------------------------------------------------------------*/

				//generate substantial model

				FeatureExporter fe = new FeatureExporter(eClassMap);
				// Must run before getReferenceTypes and the two schema getters, which read what it
				// builds.
				fe.createSchemaString();

				HashMap referenceTypes = fe.getReferenceTypes();
				//for each contained type
				Iterator types = referenceTypes.keySet().iterator();
				// Each referenced type's schema is written before this class's feature schema, by
				// reading that feature on the instance and exporting the first DataObject found. A
				// null or empty value skips the type, so its schema is not written from this
				// instance.
				while(types.hasNext()) {
					EClassMap type = (EClassMap)types.next();
					EFeatureMap efm =  (EFeatureMap)referenceTypes.get(type);
					Object instanceProperty = ((DataObject)instance).get(efm.getEFeatureName());
					DataObject value = getDataObject(instanceProperty);
					if(value!=null)
						Mediator.ExportSchema(out,pageContext,MediatorFactory.GenTypeKey(type.getJavaComplexName(), KEY), value);
				}

				//if appropriate, export the schema.
				out.write(fe.getEAttributesSchema());
				out.write(fe.getEReferencesSchema());

				// Closes what the opening branch began: the root XMILoader variable is declared
				// over the model, A and R get their saved values back, and the SCRIPT block ends.
				if(first) {
					//if first export, then export the model variable
					out.write("var WDO4JSModelRoot_");
					out.write(pageContext.getLastModelName());
					out.write("=new XMILoader(WDO4JSModel_");
					out.write(pageContext.getSchemaExportName());
					out.write(new StringBuffer(", '").append(eClassMap.getExport()).append("', '").append(eClassMap.getClientEcoreName()).append("');\n").toString());
					out.write("A=XTOTOX1;R=XTOTOX2;</SCRIPT>\n");
				}
	 		}
	 		else
	 			throw new ExportException("Generically exporting schema without supplying an instance of DataObject in not supported!  DataObject can not be null!");
			}catch(Exception e)
			{
				throw new ExportException(e.toString());
			}
	}

	/**
	 * indexCount is ignored; the call goes straight to the five-argument data export.
	 */
	public void Export(Writer out, PageContext pageContext, Object instance, String javaComplexName, boolean isTableList, int indexCount) throws ExportException {
		Export(out, pageContext, instance, javaComplexName, isTableList);
	}

	public void Export(Writer out, PageContext pageContext, Object instance, String callerObjID, boolean isTableList) throws ExportException {
	    boolean first;
	    try
	    {
            //-----------------------------------------------------------------*
	         // 1. Initialize if needed
	         //-----------------------------------------------------------------*/

		 	first = pageContext.isFirstDataExport();
	 		if (first)
	 		{
	 			out.write("<SCRIPT> var C; var XTOTOX1=C; C=new EFactory().create; var I; var XTOTOX2=I; I=new ECreator().Init;\n");
	 		}

	 		if (instance == null)
	 		{
	 			// A null instance becomes a plain null variable, such as var o1 = null;, and the
	 			// block is closed at once if this call opened it.
	 			out.write( new StringBuffer("var ").append(callerObjID).append(" = null;").toString());
	 			if (first)
	 				out.write("C=XTOTOX1;I=XTOTOX2;</SCRIPT>\n");
	 			return;
	 		}

	    }
	    catch(Exception e)
	    {
	    	throw new ExportException(e.toString());
		}

		// Outside both try blocks, so an instance that is not a DataObject ends the method with a
		// ClassCastException, possibly after the SCRIPT opening has been written.
		DataObject obj = (DataObject) instance;

		try
		{

	            /*-----------------------------------------------------------------*
		     // 2. Assign EClass
		     //-----------------------------------------------------------------*/

	    	out.write( new StringBuffer("var ").append(callerObjID).append(" = C(")
			.append(eClassMap.getExport()).append("Class);").toString());

	         /*-----------------------------------------------------------------*
		     // 3. Gather substantial values
		     //-----------------------------------------------------------------*/
	            int elementsToWrite = -1;
	            StringBuffer substantialValuesBuffer = new StringBuffer(128);
	            StringBuffer substantialRefsBuffer = new StringBuffer(128);

	         // 3.1 For each mapped feature...
		     //-----------------------------------------------------------------*/
			Iterator it = eClassMap.getEFeatureMapIterator();
			while(it.hasNext())
			{
				elementsToWrite++;
				EFeatureMap efm = (EFeatureMap) it.next();
				// Calculated attributes add nothing to either buffer, so both lists hold only
				// stored features, in the class map's iteration order.
				if (!efm.isCalculateAttribute())
				{
					// If this is a class reference or a class containment then...
					if (efm.getReferenceMap() != null)
					{
						String instanceData = null;

						//If this is a single one to one reference or containment
						if(!efm.isMany() && TypesUtil.isGeneralList(efm.getGetterType()) == false) {

							String vName = MediatorFactory.GenTypeKey(efm.getReferenceMap().getJavaComplexName(),KEY);

							Object value = obj.get(efm.getEFeatureName());

							// Export it into either the currently empty variable or export it as a new variable
							//  and use that variable

							instanceData = ExportData(out, pageContext, value, vName, isTableList);

							// The nested export returns the variable holding the referenced
							// object, and a null or empty name is written as null. Each entry
							// starts with a comma, which is handled when the buffer is written.
							substantialRefsBuffer.append(new StringBuffer(",").append((instanceData == null || instanceData.length()==0?"null":instanceData)).append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString());
						}
						else {
							List datatIter = obj.getList(efm.getEFeatureName());
							String vName = MediatorFactory.GenTypeKey(efm.getReferenceMap().getJavaComplexName(),KEY);

							// Export it into either the currently empty variable or export it as a new variable
							//  and use that variable

							ExportData(out, pageContext, datatIter, vName, isTableList);

							// For a many-valued reference, the nested export leaves the element
							// variables in the page context under vName. Popping them here gives
							// the array body, written as [a,b], or null when nothing was stored.
							instanceData = pageContext.PopArrayVar(vName);
							substantialRefsBuffer.append(",").append(instanceData != null?(new StringBuffer("[").append(instanceData).append("]").append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString()):"null");
						}

					}
					else //Otherwise this is an attribute
					{
						String efmGetterType = efm.getGetterType();
						char jdkType = TypesUtil.getOutputTypeFromJavaType(efmGetterType);

						//If this is a one to many
						if(TypesUtil.isGeneralList(efmGetterType)) {
							List datatIter = obj.getList(efm.getEFeatureName());
							// A many-valued attribute becomes one array literal built by
							// Mediator.constructArrayString from the element type code.
							String outs = Mediator.constructArrayString(datatIter,jdkType);
							substantialValuesBuffer.append(new StringBuffer(",").
									append(outs)
									.append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString());
						}
						//Else if this is normal and it is a primative type
						else if(jdkType == 'D') {
							Date p = obj.getDate(efm.getEFeatureName());
							// Dates are written as epoch milliseconds, and a null date as -1.
							substantialValuesBuffer.append(new StringBuffer(",").append((p != null)?p.getTime():-1l).append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString());

						}
						else if(jdkType == 'C') {
							char p = obj.getChar(efm.getEFeatureName());
							// The char is single-quoted, with backslashes and apostrophes escaped.
							substantialValuesBuffer.append(new StringBuffer(",").append(Mediator.FormatBasicTypeOutput(Character.valueOf(p), 'C')).append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString());

						}
						else if(jdkType == 'S' || jdkType == ' ') {
							Object data = obj.get(efm.getEFeatureName());
							// Strings and values of type code ' ' are double-quoted and escaped. A
							// null value becomes the empty literal "" and then gets no debug
							// comment.
							substantialValuesBuffer.append(new StringBuffer(",").append( data!= null?(new StringBuffer(String.valueOf(StringUtil.QuoteDoubleAndEscape(data,false))).append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString()):"\"\"").toString());

						}
						else {

							//If this is an attribute
							Object p = obj.get(efm.getEFeatureName());
							// Other types are written through their string form, so 5 appends 5
							// and a null object appends the text null.
							substantialValuesBuffer.append(new StringBuffer(",").append((p)).append((MEDIATOR_DEBUG_MODE==1?" /*"+efm.getExport()+"*/":"")).toString());
						}
					}

				}// not a calculate attribute
			}// for each mapped feature

		        /*-----------------------------------------------------------------*
		         // 4. Initialize the instance with the substantial values
		         //-----------------------------------------------------------------*/
			out.write( new StringBuffer("I(").append(callerObjID).append(",[\"").append(callerObjID).append("\"").append(substantialValuesBuffer.toString())
					.append("],[").toString());


	            // Values follow the quoted id, so their leading comma is kept; the reference list
	            // has no such first item, so its leading comma becomes a space. Refs ",a,null" and
	            // values ",5" give I(o1,["o1",5],[  a,null]);.
	            if(substantialRefsBuffer.length() > 0) {
	            	//replace the first comma with a space
	            	substantialRefsBuffer.setCharAt(0, ' ');
	            	out.write(" "+substantialRefsBuffer.toString());
	            }
			out.write("]);\n");

//			If this is the first data export, then add it to the root.
			if(first) {
				out.write("WDO4JSModelRoot_");
				out.write(pageContext.getLastModelName());
				out.write(new StringBuffer(".Root.eAdd('")
				.append(eClassMap.getExport())
				.append("', ").append(callerObjID).append(");").toString());
				out.write("C=XTOTOX1;I=XTOTOX2;</SCRIPT>\n");
			}

		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			throw new ExportException(ioe.toString());
		}
		catch(java.lang.ClassNotFoundException cnfe)
		{
			// A ClassNotFoundException is printed and not rethrown, so the method returns normally
			// with whatever was already written.
			cnfe.printStackTrace();

		}

	}


	/**
	 * The name of the schema for the client ecore
	 * @param out
	 * @param pageContext
	 */
	public void ExportXMILoader(Writer out, PageContext pageContext) throws ExportException {
		try {


			// Writes the same XMILoader line that the schema export writes when it closes its
			// first block, here in a SCRIPT block of its own; on later exports nothing is written.
			boolean first = pageContext.isFirstSchemaExport();
			StringBuffer xmi_sb = new StringBuffer();


			// Writes only on the first schema export; any exception is printed and rethrown as ExportException.
			if(first) {
				xmi_sb.append("<SCRIPT>")
				//Create an XMI loader for the model with the exported class and the client ecore name
				.append("var WDO4JSModelRoot_").append(pageContext.getLastModelName()).append("=new XMILoader(WDO4JSModel_").append(pageContext.getSchemaExportName()).append(", '").append(eClassMap.getExport())
				.append("', '").append(eClassMap.getClientEcoreName()).append("');\n")
				.append("</SCRIPT>\n");

				out.write(xmi_sb.toString());
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new ExportException(e.toString());
		}
		}



	public static void main(String[] args) {

	}

}
