/*
 * Generates the Java source of one DiffHandler class for a mapped EClass and writes it to DestDir
 * as ClassName.java. The gen method writes the generated class in a fixed order: a banner, the
 * package and imports, then the methods handle, find, copy, SynchOriginal, getClientSignature,
 * getSignature, getId and AddRemove. The static Output* helpers return code fragments built by
 * walking the class map's feature maps, and for find and add/remove they also walk every class map
 * in the universe. In the generated code, the handlers share state through the _Env map, using
 * marker-prefixed keys to record objects already found, created, updated or deleted.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.diff.DiffException;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;
import com.welvitor.common.jrender.util.EMFHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Iterator;

/**
 * Stateless apart from the static iteratorClass cache and the debug flag, so gen can be called
 * once per class map on the same instance.
 */
public class DiffHandlerGenerator
{
	//*******************************************************************
	// Static stuff
	/**
	 * Marker prefixes used for the keys of the generated handler's environment map
	 */
	public final static String MARKER_CLASSUPDATE         = "CLASS\u002BUPDATE==>";
	/**
	 * In generated code, each CLASS marker is followed by the source class name, a '#' and the
	 * client ODCid, for example MARKER_CLASSCREATE + "a.b.Order#17", so one object is recorded
	 * once per operation kind within a shared _Env.
	 */
	public final static String MARKER_CLASSCREATE         = "CLASS\u002BCREATE==>";
	public final static String MARKER_CLASSDELETE         = "CLASS\u002BDELETE==>";
	public final static String MARKER_CLIENTSIGNATURE     = "CLIENT\u002BSIGNATURE==>";

	/**
	 * Writes three comment lines into the generated file. An IOException is printed and swallowed,
	 * so generation continues with whatever the writer accepted.
	 */
	protected final static void GenWarning(Writer writer)
	{
		try
		{
			writer.write("//     *********************************************************\n");
			writer.write("//     ** THIS CODE IS GENERATED AND **MUST NOT** BE MODIFIED **\n");
			writer.write("//     *********************************************************\n");
		}
		catch(IOException Ex)
		{
			Ex.printStackTrace();
		}

	}

	/**
	 * Builds the banner at the top of the generated file: the warning block, the version line from
	 * PrintVersionHistory inside slash rules, and the warning again before the package statement.
	 * Write errors are printed, not thrown.
	 */
	protected final void GenVersionHistory(Writer writer)
	{
		try
		{
			writer.write("\n");
			writer.write("\n");
			writer.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
			writer.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
			writer.write("//\n");

			GenWarning(writer);

			writer.write("//\n");

			PrintVersionHistory(writer);
			writer.write("//\n");
			writer.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
			writer.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
			writer.write("\n");
			writer.write("\n");

			GenWarning(writer);
			
			writer.write("\n");
			writer.write("\n");
		}
		catch(IOException Ex)
		{
			Ex.printStackTrace();
		}
	}

	// Return the name of generated class 
	public static String getDiffHandlerClassName(EClassMap ClassMap)
	{
		// Concatenates package name, export name and a fixed suffix: package "shop" with export
		// "Order" gives "shop_Order_DiffHandler". The generated class and its file name both use
		// this value, so the two always match.
		return new StringBuffer().append(ClassMap.getEPackageName()).append("_").append(ClassMap.getExport()).append("_DiffHandler").toString();
	}
	
	/**
	 * ROT is the class map of the root object and ClMP is the class map this handler serves. The
	 * generated source is streamed out piece by piece. Generation-time errors from the Output*
	 * helpers (DiffException, ClassNotFoundException) propagate and leave no file behind.
	 */
	public void gen(EClassMap ROT, EClassMap ClMP, String DestDir, String PackageName) 
	throws FileNotFoundException, DiffException, ExportException, ClassNotFoundException
	{
		String ClassName = getDiffHandlerClassName(ClMP);
		// The file path is DestDir, the platform separator and the class name with a .java suffix.
		String FileName = new StringBuffer().append(DestDir).append(File.separator).append(ClassName).append(".java").toString();
		File TheFile = new File(FileName);
		// A previous file is removed first, so a failed run leaves no stale handler in the
		// destination.
		if (TheFile.exists() == true)
		{
			TheFile.delete();
		}
		// If the stream cannot be opened, FileNotFoundException leaves before the try block, so no
		// cleanup is needed for that case.
		PrintWriter Out = new PrintWriter(new FileOutputStream(FileName));
		// Set only after the last fragment is written; the finally block reads it to decide
		// whether the partial file must be deleted.
		boolean Done = false;
		try
		{

		GenVersionHistory(Out);
		
		// The DataObject import uses the runtime name of EMFHelper.DataObject_CLASS, so the
		// generated code refers to whatever class that helper holds.
		Out.write( new StringBuffer().append("package ").append(PackageName).append(";\n").append(
		 "\n"+
		 "import java.util.Map;\n"+
		 "import java.util.List;\n"+
		 "\n"+
		 "import ").append(EMFHelper.DataObject_CLASS.getName()).append(";\n"+
		 "\n"+
		 "import com.welvitor.common.jrender.diff.DiffException;\n"+
		 "import com.welvitor.common.jrender.diff.DiffHandler;\n"+
		 "import com.welvitor.common.jrender.diff.DiffInfo;\n"+
		 "import com.welvitor.common.jrender.diff.DiffProcessor;\n"+
		 "import com.welvitor.common.jrender.mediator.Mediator;\n"+
		 "import com.welvitor.common.jrender.mediator.ecore.EClassMap;\n"+
		 "import com.welvitor.common.jrender.util.EMFHelper;\n"+
		 "\n").toString());

		GenWarning(Out);

		Out.write( new StringBuffer("\n"+
		 "public class ").append(ClassName).append(" implements DiffHandler\n"+
		 " {\n").toString());

		// Replacing '$' turns binary names of nested classes into source names, for example
		// "a.Outer$Inner" becomes "a.Outer.Inner", so they can be used in casts and declarations.
		String ROTCN = ROT.getBaseType().replace('$','.');
		String CCN = ClMP.getBaseType().replace('$','.');
		Out.write( new StringBuffer("   public ").append(ClassName).append("(Object Root, Map Env, EClassMap ECM, Mediator M)\n"+
		 "    {\n"+
		 "      _Root = Root;\n"+
		 "      _Env  = Env ;\n"+
		 "      _ECM  = ECM ;\n"+
		 "      _M    = M   ;\n"+
		 "    }\n"+
		 "   protected Object    _Root;\n"+
		 "   protected Mediator  _M   ;\n"+
		 "   protected Map       _Env ;\n"+
		 "   protected EClassMap _ECM ;\n"+
		 "\n"+
		 "\n"+
		 "   public void handle(DiffInfo Diff) throws DiffException, Exception\n"+
		 "    {\n").toString());
		
		// The debug flag only adds commented-out trace lines, so it changes the generated text but
		// not its behaviour.
		if (MEDIATOR_DEBUG_MODE == 1)
		{ 
			Out.write("      //Streamer.debug.Header().println(this.getClass().getName()+\".handle().\");\n");
		}
		// The generated handle method first resolves the server object through find. It then
		// branches on the CRUD flag. 'U' requires an existing object and copies into it only the
		// first time an ODCid is seen. 'C' and 'D' rewrite the flag to 'A' or 'R', so the
		// add/remove step below links or unlinks the object from its parent in the same call.
		Out.write( new StringBuffer("      ").append(CCN).append(" ServerObject = (").append(CCN).append(") find(Diff);\n"+
		 "      DataObject ClientObject = Diff.getCurrent();\n"+
		 "      String ODCId = ClientObject.getString(\"ODCid\");\n"+
		 "\n"+
		 "      char CRUDFlag = Diff.getCrud();\n"+
		 "      if (CRUDFlag == 'U')\n"+
		 "       {\n"+
		 "         if (ServerObject == null)  // this is an update, so we must find the stock object, otherwise, exception\n"+
		 "          {\n"+
		 "            throw new DiffException(\"Trying to update a '\"+EMFHelper.getEClassName(ClientObject)\n"+
		 "                                   +\"' object we could not find: \"+getId(Diff, true));\n"+
		 "          }\n"+
		 "         if (_Env.get(\"").append( MARKER_CLASSUPDATE ).append( CCN ).append( "#\"+ODCId) == null) // not already processed\n"+
		 "          {\n"+ 
		 "            copy(ClientObject, ServerObject, false);\n"+
		 "            SynchOriginal(Diff);\n"+
		 "            _Env.put(\"").append( MARKER_CLASSUPDATE ).append( CCN ).append( "#\"+ODCId, ServerObject);\n"+
		 "          }\n"+
		 "        }\n"+
		 "       else if (CRUDFlag == 'C')\n"+
		 "        {\n"+
		 "          // This is a creation, so we beter not have found that object, unless it has been\n"+
		 "          // processed already\n").toString());

		// The creation branch is generated separately because it depends on whether the target
		// class can be instantiated or must be created through its parent DataObject.
		Out.write(OutputCreationCode(ClMP, ROT, "ServerObject", CCN));

		// A second delete of the same ODCid is rejected because the delete marker is already
		// present. After recording the marker, the flag becomes 'R' so the object is removed from
		// its parent's reference.
		Out.write( new StringBuffer("        }\n"+
		 "       else if (CRUDFlag == 'D')\n"+
		 "        { // this is a deletion, so we better have found the object, or have processed it before already\n"+
		 "          if (ServerObject == null || _Env.get(\"").append( MARKER_CLASSDELETE ).append( CCN ).append( "#\"+ODCId) != null)\n"+
		 "           {\n"+
		 "             throw new DiffException(\"Trying to delete a '\"+EMFHelper.getEClassName(ClientObject)\n"+
		 "                                    +\"' object we could not find: \"+getId(Diff, true));\n"+
		 "           }\n"+
		 "          _Env.put(\"").append( MARKER_CLASSDELETE ).append( CCN ).append( "#\"+ODCId, ServerObject);\n"+
		 "          CRUDFlag = 'R';\n"+
		 "        }\n"+
		 "\n"+
		 "       if (CRUDFlag == 'A')\n"+
		 "        { // this is an Add operation\n"+
		 "          AddRemove(Diff, ServerObject, true);\n"+
		 "        }\n"+
		 "       else if (CRUDFlag == 'R')\n"+
		 "        { // this is a Remove operation\n"+
		 "          AddRemove(Diff, ServerObject, false);\n"+		 
		 "        }\n"+
		 "    }\n"+
		 "\n"+
		 "\n"+
		 "   public Object find(DiffInfo Diff)\n"+
		 "   throws DiffException, Exception\n"+
		 "    {\n").toString());
		 
		// When this handler serves the root class itself, find needs no search and returns the
		// root object given to the constructor.
		if ( ROT.getJavaComplexName().equals( ClMP.getJavaComplexName() ) )
		{
			Out.write("     return _Root;\n");
		}
		else
		{
			// The generated find builds the client signature from the ORIGINAL object when there
			// is one, because key values in CURRENT may have changed. It falls back to CURRENT
			// only for non-updates, and the signature is then used as a cache key in _Env.
			Out.write( new StringBuffer("      // Compute the signature for the client object\n"+
			 "      String ClientObjectSignature;\n"+
			 "      if (Diff.getOriginal() == null)\n"+
			 "       {\n"+
			 "         if (Diff.getCrud() == 'U')\n"+
			 "          {\n"+
			 "            throw new DiffException(\"CURRENT Object '\"+EMFHelper.getEClassName(Diff.getCurrent())\n"+
			 "                                   +\" : \"+getId(Diff, false)+\"' does not have a matching ORIGINAL object. This is expected for Updates.\");\n"+
			 "          }\n"+
			 "         ClientObjectSignature = getClientSignature(Diff.getCurrent());\n"+
			 "       }\n"+
			 "      else\n"+
			 "       {\n"+
			 "         ClientObjectSignature = getClientSignature(Diff.getOriginal());\n"+
			 "       }\n"+
			 "      // A common pattern is to add the same object to multiple places, or add\n"+
			 "      // multiple objects to the same parent. So caching objects on signatures is\n"+
			 "      // important. We check if the object has already been found before.\n"+
			 "      ").append(CCN).append(" ServerObject = (").append(CCN).append(") _Env.get(\"").append(MARKER_CLIENTSIGNATURE).append("\"+ClientObjectSignature);\n"+
			 "      if (ServerObject != null)\n"+
			 "       return ServerObject;\n"+
			 "      // At this point, we are facing a new object, so we need to search for it. Let's get the parent\n"+
			 "      // object, find the DiffHandler for its class, and call the find method on it.\n").toString());
			// This must come before the search code: it declares ParentServerObject,
			// ParentClientObject and Sig, which OutputFindCode's fragments read and write.
			Out.write(OutputParentFinderCode("      ", "Object", ClMP, ROT, true));
			if (MEDIATOR_DEBUG_MODE == 1)
				Out.write("      //Streamer.debug.Header().println(\"Searching for object with signature '\"+ClientObjectSignature+\"'.\");\n");
			// Leaves ServerObject null when no child of the parent matches the signature, and the
			// generated find then returns null.
			Out.write(OutputFindCode(ClMP, "ServerObject", CCN));
			Out.write( new StringBuffer("      if (ServerObject != null)\n"+			 
			 "       {\n").toString());

			if (MEDIATOR_DEBUG_MODE == 1)
				Out.write("      //Streamer.debug.Header().println(\"        Found object with signature '\"+ClientObjectSignature+\"'.\");\n");
			// This literal key prefix has the same text as MARKER_CLIENTSIGNATURE, so later
			// lookups at the top of find hit this cache entry.
			Out.write("         _Env.put(\"CLIENT\u002BSIGNATURE==>\"+ClientObjectSignature, ServerObject);\n"+
				 "       }\n"+
				 "      return ServerObject;\n");
		}

		// copy is generated as a static method so it can be used without a handler instance; the
		// Create argument is passed but the generated setters do not read it.
		Out.write( new StringBuffer("    }\n"+
		 "\n"+
		 "\n"+
		 "   public static void copy(DataObject ClientObject, ").append(CCN).append(" ServerObject, boolean Create)\n"+
		 "    throws DiffException, Exception\n"+
		 "     {\n"+
		 "").toString());
		 		 
		// Each settable, non-reference attribute becomes one guarded setter call, so attributes
		// the client never set leave the server value unchanged.
		Out.write(OutputSetters(ClMP));
			
		// SynchOriginal is called only after a successful update copy, so later diffs that build
		// signatures from ORIGINAL see the new key values.
		Out.write( new StringBuffer("     }\n"+
		 "\n"+
		 "\n"+
		 "   // After synching the server object, we need to synch the Original object in the Diff. Why? The server copy has been updated.\n"+
		 "   // If this object is part of the primary key for another object in the Diff, then suddenly, the Original copy will have outdated\n"+
		 "   // values. So we need to make sure that Original and Server objects are always equivalent\n"+
		 "   public void SynchOriginal(DiffInfo Diff)\n"+
		 "    throws DiffException\n"+
		 "     {\n"+
		 "       DataObject Current  = Diff.getCurrent ();\n"+
		 "       DataObject Original = Diff.getOriginal();\n"+
		 "").toString());

		// Only ID attributes are synchronised, since those are the values that feed key
		// signatures.
		Out.write(OutputSynch(ClMP));
			
		// The export-name check in the generated getClientSignature contains only commented-out
		// statements, so a type mismatch does not stop signature computation. A null object yields
		// an empty signature.
		Out.write( new StringBuffer("     }\n"+
		 "\n"+
		 "\n"+
		 "   public String getClientSignature(DataObject Obj)\n"+
		 "    {\n"+
		 "      if (Obj == null) return \"\";\n"+
		 "      if (EMFHelper.getEClassName(Obj).equals(\"").append(ClMP.getExport()).append("\") == false)\n"+
		 "          {\n"+
		 "            //Streamer.error.Header().println(\"DiffHandler.getSignature for '").append(ClMP.getEClass().getName()).append("' called for DataObject of type '\"+EMFHelper.getEClassName(Obj)+\"'\")\n"+
		 "            //                     .println(\"Please make sure that the ecore and emap are defined correctly.\"); \n"+
		 "          }\n"+
		 "      StringBuffer SigStr = new StringBuffer();\n").toString());
		 // The key signature itself is delegated to the EClassMap passed to the handler's
		 // constructor at runtime.
		 Out.write( new StringBuffer("      _ECM.getKeySignature(SigStr, Obj, 0, null);\n").toString());
		 // The signature is "CLIENT_MODEL`" plus the Java complex name plus the key signature,
		 // which scopes equal key values to one class.
		 Out.write( new StringBuffer("      return \"CLIENT_MODEL`").append(ClMP.getJavaComplexName()).append("\"+SigStr.toString();\n").toString());
			
		// Server signatures come from the Mediator with the same "CLIENT_MODEL" tag. The search
		// code finds a match only when this string equals the client signature built above.
		Out.write( new StringBuffer("    }\n"+
		 "\n"+
		 "   public String getSignature(Object ServerObject)\n"+
		 "    {\n"+
		 "      return _M.getSignature(ServerObject, \"CLIENT_MODEL\", true, 0);\n"+
		 "    }\n"+
		 "\n"+
		 "   public String getId(DiffInfo Diff, boolean Original)\n"+
		 "    {\n"+
		 "      StringBuffer Str = new StringBuffer();\n"+
		 "      Str.append(Diff.getEClassName()).append(\": \");\n"+
		 "      DataObject ClientObject = Original ? Diff.getOriginal() : Diff.getCurrent();\n"+
		 "      if (ClientObject == null)\n"+
		 "       {\n"+
		 "         Str.append(\"null\");\n"+
		 "       }\n"+
		 "      else\n"+
		 "       {\n").toString());
			
		// getId produces text such as "Order: code=5;" for error messages, listing only
		// single-valued, non-reference ID attributes.
		Out.write( OutputGetIdCode("         ", ClMP));

		Out.write( new StringBuffer("       }\n"+
		 "      return Str.toString();\n"+
		 "    }\n"+
		 "\n"+
		 "   public void AddRemove(DiffInfo Diff, ").append(CCN).append(" ServerObject, boolean Add)\n"+
		 "   throws DiffException, Exception\n"+
		 "    {\n"+
		 "").toString());
		// Called with IsFind false, so a diff without a parent makes the generated AddRemove
		// throw: roots cannot be added or removed.
		Out.write(OutputParentFinderCode("      ", "Object", ClMP, ROT, false));

		// The fragment dispatches on the parent's EClass name and the diff's property name to find
		// the reference to change.
		Out.write(OutputAddRemoveCode(ClMP));

		Out.write( new StringBuffer("    }\n"+
		 " }\n").toString());
		 
		// Reached only if every write and helper above succeeded.
		Done = true;
		}
		finally
		{
			// Closing flushes the PrintWriter. On any exception the half-written file is deleted,
			// so the destination holds either a complete handler or none.
			Out.close();
			if (!Done)
			{
				TheFile.delete();
			}
		}
	}

	/**
	 * Returns the body of the generated 'C' branch. SoMn names the variable that receives the new
	 * object, and CCN is the source class name used for construction and marker keys.
	 */
	public static String OutputCreationCode(EClassMap ClMP, EClassMap ROT, String SoMn, String CCN) throws DiffException
	{
		// Deal with situations where the user
		// is creating an abstract class

		String Code = "";
		// An abstract or otherwise non-instantiable class produces a branch that always throws at
		// runtime instead of failing generation. DataObject is excluded because such objects are
		// created through their parent.
		if (!TypesUtil.isInstantiable(ClMP.getBaseTypeClass()) && ClMP.getBaseTypeClass() != EMFHelper.DataObject_CLASS)
		{
			Code += new StringBuffer("          throw new DiffException(\"Cannot create a new instance of a non concrete class '").append(ClMP.getBaseTypeClass().getName()).append("'.\");\n").toString();
		}
		else
		{
			// An existing server object is an error only if it was not recorded as created earlier
			// in this run, so a repeated create of an ODCid already in the create marker passes
			// this check.
			Code = new StringBuffer("          if (ServerObject != null && _Env.get(\"").append(MARKER_CLASSCREATE ).append(CCN ).append("#\"+ODCId) == null)\n"+
				 "           {\n"+
				 "             throw new DiffException(\"Trying to create a new '\"+EMFHelper.getEClassName(ClientObject)\n"+
				 "                                    +\"' object, but it already exists: \"+getId(Diff, true));\n"+
				 "           }\n").toString();
			// Dynamic DataObjects cannot be constructed directly, so the generated code locates
			// the parent server object and asks it to create the child for the diff's property.
			if (ClMP.getBaseTypeClass() == EMFHelper.DataObject_CLASS)
			{
				Code += OutputParentFinderCode("          ", "DataObject", ClMP, ROT, false);
				// ParentServerObject is declared by the parent-finder fragment appended just
				// above, which must stay before this line.
				Code += new StringBuffer("          ").append(SoMn).append(" = ParentServerObject.createDataObject(Diff.getPropertyName());\n").toString();
			}
			else
			{
				Code += new StringBuffer("          ").append(SoMn).append(" = new ").append(CCN).append("();\n").toString();
			}
			// After copying with Create true and recording the create marker, the flag becomes 'A'
			// so handle continues with AddRemove and attaches the new object to its parent.
			Code += new StringBuffer("          copy(ClientObject, ServerObject, true);\n"+
				 "          _Env.put(\"").append( MARKER_CLASSCREATE ).append( CCN ).append( "#\"+ODCId, ServerObject);\n"+
				 "          CRUDFlag = 'A';\n").toString();
		}
		return Code;
	}

	/**
	 * Emits one "if (ClientObject.isSet(name)) ServerObject.setter(value);" statement per eligible
	 * feature, converting the client's value to the setter's type when needed.
	 */
	public static String OutputSetters(EClassMap ClMP) throws DiffException, ClassNotFoundException
	{
		Iterator I     = ClMP.getEFeatureMapIterator();
		StringBuffer Sb = new StringBuffer();
		while(I.hasNext() == true)
		{
			EFeatureMap FM = (EFeatureMap)I.next();

			// We can only update the value of attributes that have a setter; objects have no setESigID().
			if (FM.getSetter() == null || FM.getEFeatureName().equalsIgnoreCase("eSigID"))
			{
				continue;
			}

			// The client-side read expression is derived from the feature against the DataObject
			// class and then cleaned into a call usable after "ClientObject.".
			String V = EMapGen.FindProperty(FM.getEFeature(), EMFHelper.DataObject_CLASS, null, true);
			V = new StringBuffer("ClientObject.").append(EFeatureMap.CleanupGetterSetter(V)).toString();
			// References are skipped here; linking objects is done only through AddRemove.
			if (FM.isReference() == true) continue;

			//**********************************************
			// Check to see if we have to convert collections back to the destination's array type
			if (FM.isMany())
			{	 
				// Returned Type is a generic List
				// Destination Type is an Array
				if (TypesUtil.isArrayOfBasicJavaType(FM.getGetterType(), true))
				{
					// This case wraps the client list in the ListUtil converter named after the
					// element's short type, producing a typed array for the setter.
					V = new StringBuffer("com.welvitor.common.jrender.util.ListUtil.to_").append(TypesUtil.getShortJavaTypeFromArrayType(FM.getGetterType())).append("Array(").append(V).append(")").toString();
				}
				else if (TypesUtil.isArrayOfBasicJavaType(FM.getGetterType(), false)) 
				{
					// This case casts the list's toArray() result to an array of the element's
					// short type.
					V = new StringBuffer("(").append(TypesUtil.getShortJavaTypeFromArrayType(FM.getGetterType())).append("[])").append(V).append(".toArray()").toString();
				}
				// A general list is assigned as is; anything else is an error
				else if (!TypesUtil.isGeneralListNoArrays( FM.getGetterType())) 
				{
					// Thrown at generation time, so an unsupported many-valued attribute type
					// stops gen and no file is kept.
					String Err = new StringBuffer("Unexpected type '").append(FM.getGetterType()).append("' for property '").append(FM.getParentMapping().getEClassName()).append(".").append(FM.getEFeatureName()).append("'. Expected a general list of basic Java type (int, Boolean, String...).").toString();
					throw new DiffException(Err);
				}
			}
			else if (!TypesUtil.isPrimitiveJavaType(FM.getGetterType()))
			{
				// Basic type, but this is not a primitive. We have to convert it, but we know the source
				// is a basic type
				V = new StringBuffer("(").append(FM.getGetterType()).append(")").append("ClientObject.get(\"").append(FM.getEFeatureName()).append("\")").toString();
			}

			// ID attributes get a trailing "Primary attribute" comment in the generated code; the
			// statement is otherwise the same.
			Sb.append(new StringBuffer("       if (ClientObject.isSet(\"").append(FM.getEFeatureName()).append("\") == true)").toString()).append( FM.isID() == false ? "\n" : "  // Primary attribute\n").append("        ").append("ServerObject.").append(FM.MergeSetterCode(V)).append(";\n");
		}
		return Sb.toString();
	}

	/**
	 * Emits, for each ID attribute with a setter that is not a reference, a copy from Current to
	 * Original guarded by Current.isSet, and nothing else.
	 */
	public static String OutputSynch(EClassMap ClMP)
	{
		Iterator I     = ClMP.getEFeatureMapIterator();
		StringBuffer Sb = new StringBuffer();
		while(I.hasNext() == true)
		{
			EFeatureMap FM = (EFeatureMap)I.next();

			// We can only update the value of attributes that have a setter.
			if (FM.getSetter() == null)
			{
				continue;
			}
			if (FM.isReference() == true) continue;
			if (FM.isID() == true)
			{
				Sb.append(new StringBuffer("       if (Current.isSet(\"").append(FM.getEFeatureName()).append("\") == true)\n").toString()).append("        ").append(new StringBuffer("Original.set(\"").append(FM.getEFeatureName()).append("\", Current.get(\"").append(FM.getEFeatureName()).append("\"));\n").toString());
			}
		}
		return Sb.toString();
	}

	/**
	 * Writes one comment line without a trailing newline; GenVersionHistory supplies the line that
	 * follows.
	 */
	public void PrintVersionHistory(Writer writer) throws IOException
	{
		writer.write("//  JWL 1.1, Auto-generated DiffHandlers");
	}

	/**
	 * Builds the search part of the generated find. It scans every class map in the universe for
	 * features whose reference map has the same package and ECore complex name as ClMP. It emits
	 * nested if/else blocks keyed first on the parent's export name, then on the diff's property
	 * name. The fragment relies on PSO-free declarations of Sig, ParentClientObject and
	 * ParentServerObject from the parent-finder code.
	 */
	public static String OutputFindCode(EClassMap ClMP, String SoMn, String CCN) throws ClassNotFoundException, DiffException
	{
		StringBuffer Sb = new StringBuffer();
		Iterator CMI = ClMP.getUniverse().getEClassMapsIterator();
		boolean First = true;
		while(CMI.hasNext())
		{
			// All potential parent classes
			EClassMap CMP = (EClassMap)CMI.next();
			Iterator I = CMP.getEFeatureMapIterator();
			boolean Started = false;
			boolean FirstFM = true;
			while(I.hasNext())
			{
				// Iterate over all their attributes
				EFeatureMap FM = (EFeatureMap)I.next();;

				// if attribute already processed or not of the right type, skip it
				if (FM.getReferenceMap() == null || !FM.getReferenceMap().getEPackageName().equals(ClMP.getEPackageName()) || !FM.getReferenceMap().getECoreComplexName().equals(ClMP.getECoreComplexName()))
				{
					// A feature that does not reference this class contributes nothing, and a
					// class map with no such features emits no block.
					continue;
				}

				// It's a new parent ... update the code logic
				if (Started == false)
				{
					// Opens one block per parent class and casts the parent server object to that
					// class's source type as PSO.
					String tn = CMP.getBaseType().replace('$', '.');
					Sb.append("      ").append(First == true ? "" : "else\n").append("if (EMFHelper.getEClassName(ParentClientObject).equals(\"").append(FM.getParentMapping().getExport()).append("\") == true)\n").append("       {\n").append("         ").append(tn).append(" PSO = (").append(tn).append(") ParentServerObject;\n");
					Started = true;
				}
				// First stays false after the first feature of any class, so later parent-class
				// blocks chain with "else"; FirstFM does the same for property checks within one
				// class.
				Sb.append( "         ").append(FirstFM == true ? "" : "else ").append("if (Diff.getPropertyName().equals(\"").append(FM.getEFeatureName()).append("\") == true)\n").append("          {\n");
				// A single-valued reference matches when the signature of the referenced server
				// object equals the client signature.
				if (!FM.isMany())
				{
					// Reference is a 1ary
					Sb.append("            if (ClientObjectSignature.equals(getSignature(PSO.").append(EFeatureMap.CleanupGetterSetter(FM.getGetter())).append(")) == true)\n").append(new StringBuffer("             ServerObject = (").append(CCN).append(")PSO.").toString()).append(EFeatureMap.CleanupGetterSetter(FM.getGetter())).append(";\n");
				}
				else 
				{
					// This is a collection reference
					String CT = FM.getGetterType();
					// For arrays, the generated loop stops at the first match. The list and
					// iterator loop below has no break, so there the last match wins.
					if (TypesUtil.isArray(CT))
					{
						// Reference is an array
						Sb.append("            ").append(CCN).append("[] SOs = (").append(CCN).append("[]) PSO.").append(EFeatureMap.CleanupGetterSetter(FM.getGetter())).append(";\n").append("            for (int i = 0; i < SOs.length; ++i)\n").append("             {\n").append(new StringBuffer("               ").append(CCN).append(" SO = SOs[i];\n").toString()).append("               Sig = getSignature(SO);\n");
						if (MEDIATOR_DEBUG_MODE == 1)
							Sb.append("               //Streamer.debug.Header().println(\"     Checking object with signature '\"+Sig+\"'.\");\n");
						Sb.append("               if (ClientObjectSignature.equals(Sig) == true)\n").append("                {\n").append("                  ServerObject = SO;\n").append("                  break;\n").append("                }\n").append("             }\n");
					}
					else if (!TypesUtil.isGeneralListNoArrays(CT))
					{
						// Reference is not an array, nor a Collection nor an Iterator
						String Err =  new StringBuffer("The Reference '").append(FM.getParentMapping().getEClassName()).append(".").append(FM.getEFeatureName()).append("' of type '").append(FM.getGetterType()).append("' is neither an array of a supported collection (Collection, List, Iterator).").toString();
						throw new DiffException(Err);
					}
					else
					{
						// Reference is an Collection or an Iterator
						Sb.append("            java.util.Iterator I = PSO.").append(EFeatureMap.CleanupGetterSetter(FM.getGetter()));
						// A getter already typed as java.util.Iterator is used directly; any other
						// collection type gets ".iterator()" appended. The Iterator class is
						// loaded once and cached in iteratorClass.
						if (!CT.equals((iteratorClass != null ? iteratorClass : (iteratorClass = classForName("java.util.Iterator"))).getName())) Sb.append(".iterator()");
						Sb.append(";\n").append("            while (I.hasNext() == true)\n").append("             {\n").append(new StringBuffer("               ").append(CCN).append(" SO = (").append(CCN).append(") I.next();\n").toString()).append("               Sig = getSignature(SO);\n");
						if (MEDIATOR_DEBUG_MODE == 1)
							Sb.append("               //Streamer.debug.Header().println(\"     Checking object with signature '\"+Sig+\"'.\");\n");
						Sb.append("               if (ClientObjectSignature.equals(Sig) == true)\n").append("                ServerObject = SO;\n").append("             }\n");
					}
				}
				Sb.append("          }\n");
				First   = false;
				FirstFM = false;
				Started = true;
			}
			// Closes the parent-class block only if one was opened for this class map.
			if (Started == true)
			{
				Sb.append(new StringBuffer("       } // EClassName == ").append(ClMP.getExport()).append("\n").toString());
			}
		}

		return Sb.toString();
	}

	/**
	 * Emits code that resolves the parent server object of the current diff. TB is the indentation
	 * and PO the declared type of ParentServerObject. IsFind selects whether a diff without a
	 * parent is matched against _Root (find) or rejected (create/add).
	 */
	public static String OutputParentFinderCode(String TB, String PO, EClassMap ClMP, EClassMap ROT, boolean IsFind)
	{
		   // Declares ParentServerObject, Sig and ParentClientObject before the branch so the
		   // search or add/remove code appended later can use them.
		   String Code = new StringBuffer().append(TB).append(PO).append(" ParentServerObject = null;\n").append(TB).append("String Sig = null;\n").append(TB).append("DataObject ParentClientObject = null;\n").append(TB).append("if (ParentDiff == null)\n").append(TB).append("{\n").toString();

		if (IsFind)
		{
			// For DataObject-based classes the root is identified by "<EPackage name>_<EClass
			// name>", which must equal this class map's export name.
			if (ClMP.getBaseType().equals(EMFHelper.DataObject_CLASS.getName()))
			{
				// The root is tested on its EObject package name and EClass name
				Code += new StringBuffer( ""+
		 TB+"  if ((((org.eclipse.emf.ecore.EObject)_Root).eClass().getEPackage().getName()+\"_\"+EMFHelper.getEClassName((").append(EMFHelper.DataObject_CLASS.getName()).append(")_Root)).equals(\"").append(ClMP.getExport()).append("\"))\n"+
		 TB+"  {\n"+
		 TB+"    Sig = getSignature(_Root);\n"+
		 TB+"    if (ClientObjectSignature.equals(Sig))\n"+
		 TB+"\t    return _Root;\n"+
		 TB+"    else\n"+
		 TB+"      return null;\n"+
		 TB+"  }\n"+
		 TB+"  else\n"+
		 TB+"    throw new DiffException(\"Could not match the runtime root type '\"+EMFHelper.getEClassName((").append(EMFHelper.DataObject_CLASS.getName()).append(")_Root)+\"' with the expected type '").append(ClMP.getExport()).append("'\");\n").toString();
			}
			else
			{
				// For generated Java classes, the root is identified by instanceof against the
				// base type; a root of another type is an error rather than a miss.
				Code += new StringBuffer( ""+
		 TB+"  if (_Root instanceof ").append(ClMP.getBaseType()).append(")\n"+
		 TB+"  {\n"+
		 TB+"    Sig = getSignature(_Root);\n"+
		 TB+"    if (ClientObjectSignature.equals(Sig))\n"+
		 TB+"\t    return _Root;\n"+
		 TB+"    else\n"+
		 TB+"      return null;\n"+
		 TB+"  }\n"+
		 TB+"  else\n"+
		 TB+"    throw new DiffException(\"Could not match the runtime root type '\"+_Root.getClass().getName()+\"' with the expected type '").append(ClMP.getBaseType()).append("'\");\n").toString();
			}
		}
		else
		{
			// Without a parent there is nothing to attach to, so create and add on a root always
			// fail at runtime.
			Code += new StringBuffer( ""+
	TB+"  throw new DiffException(\"Trying to create/add a root Object which is not supported\");\n").toString();
		}
		
		Code += new StringBuffer( ""+
TB+"}\n"+
TB+"else\n"+
TB+"{\n").toString();


		   // The ParentDiff declaration is prepended last because the code built so far already
		   // refers to it. Each parent handler is expected in _Env under "DIFF+HANDLER==>" plus
		   // the parent EClass name, and its find is called recursively up the diff tree.
		   Code =  new StringBuffer().append(TB).append("DiffInfo ParentDiff = Diff.getParent();\n").append(Code).append(TB).append("  ParentClientObject = ParentDiff.getCurrent();\n").append(TB).append("  DiffHandler DH = (DiffHandler) _Env.get(\"").append("DIFF+HANDLER==>").append("\"+ParentDiff.getEClassName());\n").append(TB).append("  if (DH == null)\n").append(TB).append("   {\n").append(TB).append("     throw new DiffException(\"Cannot locate the DiffHandler for client EClass '\"+ParentDiff.getEClassName()+\"'.\");\n").append(TB).append("   }\n").append(TB).append("  ParentServerObject = (").append(PO).append(") DH.find(ParentDiff);\n").append(TB).append("  if (ParentServerObject == null)\n").append(TB).append("   {\n").append(TB).append("     throw new DiffException(\"Cannot find the parent server object '\"+DH.getId(ParentDiff, true)+\"' for '\"+getId(Diff, true)+\"'.\");\n").append(TB).append("   }\n").append(TB).append("}\n").toString();
		   return Code;
	}

	/**
	 * Builds the body of the generated AddRemove. It matches parent classes and properties as
	 * OutputFindCode does, but does not compare package names and skips features without a setter.
	 * When at least one block was emitted, a final else throws for unknown parents or properties.
	 */
	public static String OutputAddRemoveCode(EClassMap ClMP) throws DiffException, ClassNotFoundException
	{
		StringBuffer Sb = new StringBuffer();
		Iterator CMI = ClMP.getUniverse().getEClassMapsIterator();
		boolean First = true;
		// The parent EClass name and property name are read once into locals that every generated
		// condition compares against.
		Sb.append("      String ParentClientObjectEClassName = EMFHelper.getEClassName(ParentClientObject);\n").append("      String PropertyName = Diff.getPropertyName();\n");
		while(CMI.hasNext())
		{
			// All potential parent classes
			EClassMap CMP = (EClassMap)CMI.next();
			Iterator I = CMP.getEFeatureMapIterator();
			boolean Started = false;
			boolean FirstFM = true;
			while(I.hasNext())
			{
				// Iterate over all their attributes
				EFeatureMap FM = (EFeatureMap)I.next();;

				// if attribute already processed or not of the right type, skip it
				// Nor can we add/remove elements that do not have a setter.
				if (FM.getReferenceMap() == null || !FM.getReferenceMap().getECoreComplexName().equals(ClMP.getECoreComplexName()) || FM.getSetter() == null)
				{
					// Without a setter, the parent's reference cannot be written back, so such
					// features are not offered as add/remove targets.
					continue;
				}

				// It's a new parent ... update the code logic
				if (!Started)
				{
					String tn = CMP.getBaseType().replace('$', '.');
					// Parent-class blocks chain with "else" through First, which stays false after
					// the first emitted feature.
					Sb.append("      ").append(First == true ? "" : "else ").append("if (ParentClientObjectEClassName.equals(\"").append(FM.getParentMapping().getExport()).append("\") == true)\n").append("       {\n").append("         ").append(tn).append(" PSO = (").append(tn).append(") ParentServerObject;\n");
					Started = true;
				}
				Sb.append( "         ").append(FirstFM == true ? "" : "else ").append("if (PropertyName.equals(\"").append(FM.getEFeatureName()).append("\") == true)\n").append("          {\n");
				// For a single-valued reference, add sets the reference to the object and remove
				// sets it to null.
				if (!FM.isMany())
				{
					// Reference is a 1ary
					Sb.append("            if (Add == true)\n").append("             PSO.").append(FM.MergeSetterCode("ServerObject")).append(";\n").append("            else\n").append("             PSO.").append(FM.MergeSetterCode("null")).append(";\n");
				}
				else 
				{
					// This is a collection reference
					String CT = FM.getGetterType();
					// The generated array code allocates a new array one longer for add or one
					// shorter for remove. It copies the old entries, skipping the object by
					// identity on remove, and on add stores the object at index j. For example,
					// with 3 old entries an add copies them to 0..2 and puts the object at index
					// 3.
					if (TypesUtil.isArray(CT))
					{
						// Reference is an array
						Sb.append(new StringBuffer("            ").append(TypesUtil.getComplexJavaTypeFromArrayType(FM.getGetterType())).append("\n").toString()).append(new StringBuffer("                Old = PSO.").append(EFeatureMap.CleanupGetterSetter(FM.getGetter())).append(",\n").toString()).append(new StringBuffer("                New = new ").append(TypesUtil.getBaseJavaTypeFromArrayType(FM.getGetterType())).append("[Old.length+(Add==true?1:-1)];\n").toString()).append("            int j = 0;\n").append("            for (int i = 0; i < Old.length; ++i)\n").append("             {\n").append(new StringBuffer("               ").append(ClMP.getBaseType()).append(" O = Old[i];\n").toString()).append("               if (Add == true || ServerObject != O)\n").append("                {\n").append("                  New[j] = O;\n").append("                  ++j;\n").append("                }\n").append("             }\n").append("            if (Add == true)\n").append("             New[j] = ServerObject;\n").append("            PSO.").append(FM.MergeSetterCode("New")).append(";\n");
					}
					// Reference is an Iterator
					else if (CT.equals((iteratorClass != null ? iteratorClass : (iteratorClass = classForName("java.util.Iterator"))).getName()))
					{
						// An Iterator-typed reference is turned into a List, modified, and written
						// back as that list's iterator.
						Sb.append("            List L = com.welvitor.common.jrender.util.ListUtil.toList(PSO.").append(EFeatureMap.CleanupGetterSetter(FM.getGetter())).append(");\n").append("            if (Add == true)\n").append("             L.add(ServerObject);\n").append("            else\n").append("             L.remove(ServerObject);\n").append("            PSO.").append(FM.MergeSetterCode("L.iterator()")).append(";\n");
					}
					// Reference is a Collection
					else if (TypesUtil.isGeneralListNoArrays(CT))
					
					{
						// The generated else binds only to the next statement, so in the
						// non-DataObject case the setter call below runs after both add and
						// remove.
						Sb.append(new StringBuffer("            ").append(CT).append(" L = PSO.").append(EFeatureMap.CleanupGetterSetter(FM.getGetter())).append(";\n").toString()).append("            if (Add == true)\n").append("             L.add(ServerObject);\n").append("            else\n");

						// For DataObject parents the list returned by the getter is changed in
						// place; removal instead deletes the server object.
						if (ClMP.getBaseTypeClass() != EMFHelper.DataObject_CLASS)
						{
							Sb.append( "             L.remove(ServerObject);\n").append("            PSO.").append(FM.MergeSetterCode("L")).append(";\n");
						}
						else
						{
							Sb.append("\t\t\tServerObject.delete();\n");
						}
					}
					// Unsupported reference type
					else
					{
						String ERR =  new StringBuffer().append("The Reference '").append(FM.getParentMapping().getEClassName()).append(".").append(FM.getEFeatureName()).append("' of type '").append(FM.getGetterType()).append("' is neither an array of a supported collection (Collection, List, Iterator).").toString();
						throw new DiffException(ERR);
					}
				}
				Sb.append("          }\n");
				First   = false;
				FirstFM = false;
				Started = true;
			}
			if (Started == true)
			{
				Sb.append(new StringBuffer("       } // EClassName == ").append(ClMP.getExport()).append("\n").toString());
			}
		}
		// The trailing else is emitted only after at least one if, since an else with no preceding
		// if would not compile.
		if (First == false)
			Sb.append("      else\n"+
		 "       {\n"+
		 "         throw new DiffException(\"Failed adding/removing an object '").append(ClMP.getEClassName()).append("' to/from '\"+ParentClientObjectEClassName+\".\"+PropertyName+\"': the parent class or property do not exist.\");\n"+
		 "       }\n").toString();

		return Sb.toString();
	}

	/**
	 * Emits one Str.append chain per single-valued, non-reference ID attribute, giving
	 * "name=value;" for each in feature order.
	 */
	public static String OutputGetIdCode(String TB,EClassMap ClMP)
	{
		StringBuffer Sb = new StringBuffer();
		Iterator I = ClMP.getEFeatureMapIterator();
		while(I.hasNext())
		{
			EFeatureMap FM = (EFeatureMap)I.next();;
			if (FM.isID() && !FM.isReference() && !FM.isMany())
			{
				Sb.append(TB).append(new StringBuffer( "Str.append(\"").append(FM.getEFeatureName()).append("\").append(\"=\").append(ClientObject.get(\"").append(FM.getEFeatureName()).append("\")).append(\";\");\n").toString());
			}
		}
		return Sb.toString();
	}
 
 	// Loads a class by name, returning null if it cannot be found
 	static Class classForName(String s)
 	{
 		// Returns null on failure after printing the stack trace, so callers that dereference the
 		// result fail at that point.
 		Class retval = null;
 		try
 		{
 			retval = Class.forName(s);
 		}
 		catch(ClassNotFoundException ex)
 		{
 			ex.printStackTrace();
 		}
 		return retval;
 	}
	
	/**
	 * Read once when the class is initialised; a value of 1 adds the commented-out trace lines to
	 * the generated handlers.
	 */
	protected static final int MEDIATOR_DEBUG_MODE = Config.getInteger(Config.PROP_MEDIATOR_DEBUG_MODE);
	/**
	 * Filled lazily on first use in OutputFindCode or OutputAddRemoveCode and reused afterwards.
	 */
	static Class iteratorClass ;
}
