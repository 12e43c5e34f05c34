/*
 * Static helpers for EMF Ecore models and SDO data graphs. They load and save EPackages as
 * Ecore/XMI files, load resources from classpath streams, register resource factories and
 * packages, compare two EPackages by structure, print models to the console and create or load SDO
 * data graphs and data objects. The class keeps no instance state, but initSDO and
 * initLoadExternalEcoreFile change the global Resource.Factory.Registry and EPackage.Registry,
 * which later loads depend on. Loading data objects calls initSDO first, then swaps the package
 * factory, then loads. Comparison goes from package to classifier to class to attribute or
 * reference, and stops with false at the first difference. Most I/O helpers catch their
 * exceptions, print the stack trace and return null or nothing.
 */
package com.welvitor.common.jrender.util;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.util.TypesUtil;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.sdo.EDataGraph;
import org.eclipse.emf.ecore.sdo.SDOFactory;
import org.eclipse.emf.ecore.sdo.impl.DynamicEDataObjectImpl;
import org.eclipse.emf.ecore.sdo.impl.SDOFactoryImpl;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * EMF和SDO IO操作助手
 */
public class EMFHelper {

  /**
   * 保存EPackage为Ecore
   * 
   * @param ePackage EPackage
   * @param localDirectory Ecore存储路径
   * @param localFilename Ecore存储名称
   */

  public static void SaveEPackageToECore(EPackage ePackage, String localDirectory, String localFilename) {
    // The file URI is plain string concatenation, so localDirectory must end with a separator:
    // "/tmp/" + "a.ecore" gives "/tmp/a.ecore", but "/tmp" + "a.ecore" gives "/tmpa.ecore".
    XMIResourceImpl res = new XMIResourceImpl(URI.createFileURI(localDirectory + localFilename));
    // A resource's contents is an EMF containment list, so adding the package here moves it out of
    // any resource that held it before.
    res.getContents().add(ePackage);
    try {
      // The options go into the resource's own default save-options map, so they also apply to any
      // later save of this same resource.
      Map options = res.getDefaultSaveOptions();
      options.put(XMLResourceImpl.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
      options.put(XMLResourceImpl.OPTION_ENCODING, "UTF-8");
      res.save(options);
    } catch (Exception e) {
      // A failed save is only printed, and the caller gets no signal.
      e.printStackTrace(System.err);
    }
  }

  /**
   * 加载uri资源. 这种方法做2件事:
   * 1)加载一个资源,2)初始化所有包,这样加载数据对象可以使得DynamicEObjects实例
   * 
   * @param resourceSet ResourceSet
   * @param uri URI
   * @return Loaded Resource
   */
  public static Resource load(ResourceSet resourceSet, URI uri) {
    // Passing true loads the resource on demand, or returns the one already in the set for this
    // URI. A load failure surfaces as an unchecked EMF exception that is not caught here.
    Resource resource = resourceSet.getResource(uri, true);
    // Only the first EPackage among the resource's roots gets its factory replaced with
    // SDOFactoryImpl.
    initPackages(resource);
    return resource;
  }

  /**
   * 返回EPackage从stream
   * 
   * @return EPackage
   */
  public static EPackage getEPackageFromStream(String fileName) {
    // The first root must be an EPackage. When the classpath lookup finds nothing, res is null and
    // the next line throws NullPointerException.
    Resource res = getResourceFromStream(fileName);
    return (EPackage) res.getContents().get(0);
  }

  /**
   * createResource returns null when no factory matches the URI. The load call then throws, the
   * catch prints it, and null is returned. A stream that fails to parse still returns the non-null
   * resource with whatever was read.
   */
  public static Resource getResource(InputStream source, URI fileURI) {
    Resource res = null;
    try {
      // Registers the resource factories and the Ecore and SDO packages.
      initSDO();
      // Creates a ResourceSet to contain the resource.
      ResourceSet resourceSet = new ResourceSetImpl();

      // Creates a default resource and populates it.
      res = resourceSet.createResource(fileURI);
      // Null options means the resource's defaults apply. The caller owns the stream and closes
      // it.
      res.load(source, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return res;
  }

  /**
   * locationURI is used twice: as the classpath resource name, and as the resource URI whose
   * extension picks the factory.
   */
  public static Resource getResourceFromStream(String locationURI) {
    Resource res = null;
    try {
      InputStream currentStream = ClassLoadHelper.getResourceAsStream(locationURI);
      // A name that is not on the classpath returns null without creating any resource.
      if (currentStream != null) {
        res = getResource(currentStream, URI.createURI(locationURI));
        // getResource swallows its own exceptions, so this close is reached whatever the load
        // outcome.
        currentStream.close();
        currentStream = null;
      }
    } catch (IOException iox) {
      iox.printStackTrace();
    }
    return res;
  }

  /**
   * Splits a space-separated list of names into a Vector in their original order. Runs of spaces
   * produce no empty tokens.
   */
  public static Vector propertyResourceName() {

    Vector files = new Vector();
    try {
      String fileString = "";
      if (fileString != null) {
        StringTokenizer st = new StringTokenizer(fileString, " ");
        while (st.hasMoreTokens()) {
          files.addElement(st.nextToken());
        }
        return files;
      }
    } catch (MissingResourceException mre) {
      mre.printStackTrace();
    }
    return files;
  }

  /**
   * Each listed Ecore file is loaded from the classpath into its own ResourceSet. Its first root
   * is registered globally so that later loads can resolve that namespace.
   */
  public static void initLoadExternalEcoreFile() {
    Vector files = propertyResourceName();

    if (files == null || files.isEmpty()) {
      return;
    }
    try {
      while (!files.isEmpty()) {
        // removeElement below drops the first equal entry, which is this first element, so the
        // loop always shrinks by one. A name listed twice is loaded twice.
        String fileName = files.firstElement().toString();
        InputStream currentStream = ClassLoadHelper.getResourceAsStream(fileName);
        // Names that cannot be found on the classpath are skipped, not reported.
        if (currentStream != null) {
          ResourceSet resourceSet = new ResourceSetImpl();
          Resource res = resourceSet.createResource(URI.createURI(fileName));
          // An IOException here leaves the loop: the remaining names are not loaded and the
          // exception is discarded.
          res.load(currentStream, null);
          // the loaded EPackage is registered under its namespace URI
          EPackage ep = (EPackage) res.getContents().get(0);
          // The registry is keyed by nsURI, so a later package with the same nsURI replaces the
          // earlier one.
          EPackage.Registry.INSTANCE.put(ep.getNsURI(), ep);
          currentStream.close();
          currentStream = null;
        }
        files.removeElement(fileName);
      }
    } catch (IOException iox) {
    }
  }

  /**
   * Delegates to initSDO.
   */
  public static void InitWDO() {
    initSDO();
  }

  /**
   * <p>
   * 注册SDO包到package registry,如果SDO包已注册,则不需要调用这个方法!
   * </p>
   */
  public static void initSDO() {
    // the factory extensions for XML, XMI and Ecore are registered
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMLResourceFactoryImpl());
    // Each call replaces any existing global factory for these extensions. "ecore" maps to the XMI
    // factory because Ecore files are XMI documents.
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ecore", new XMIResourceFactoryImpl());
    // force to register Ecore and SDO packages in the Registry
    EcoreFactory ecoreFactory = EcoreFactory.eINSTANCE;
    // Reading the eINSTANCE singletons forces the package classes to initialize, which registers
    // them in the global package registry. The local variables themselves are never read.
    EcorePackage ecorePackage = EcorePackage.eINSTANCE;
    // Because this runs inside initSDO, the external Ecore files are reloaded and re-registered on
    // every call, including each getResource and loadDataObject.
    initLoadExternalEcoreFile();

    SDOFactory sdoFactory = SDOFactory.eINSTANCE;
  }

  public static void initPackage(EPackage rootPackage) {
    // Replaces the package's factory, so objects created for its classes from now on come from
    // SDOFactoryImpl.
    EFactory factory = new SDOFactoryImpl();
    rootPackage.setEFactoryInstance(factory);
  }

  public static void initPackageForDataObject(EPackage rootPackage) {
    // This factory creates DynamicEDataObjectImpl instances, which is what lets loadDataObject
    // cast the loaded root to an SDO DataObject.
    EFactory factory = new DynamicEDataObjectImpl.FactoryImpl();
    rootPackage.setEFactoryInstance(factory);

  }

  public static void initPackages(Resource resource) {
    // getObjectByType returns the first root that is an EPackage, or null. Further EPackage roots
    // stay untouched, and an empty resource changes nothing.
    Object objectsArray =
        EcoreUtil.getObjectByType(resource.getContents(), EcorePackage.eINSTANCE.getEPackage());
    if (objectsArray != null) {
      initPackage((EPackage) objectsArray);
    }
  }

  public static void initPackagesForDataObject(Resource resource) {
    // Same lookup as initPackages, but installs the dynamic data-object factory.
    Object objectsArray =
        EcoreUtil.getObjectByType(resource.getContents(), EcorePackage.eINSTANCE.getEPackage());
    if (objectsArray != null) {
      initPackageForDataObject((EPackage) objectsArray);
    }
  }

  /**
   * readLine drops line terminators and each line gets "\n" back, so "a\r\nb" becomes "a\nb\n".
   * The result always ends with a newline even if the file did not. FileReader decodes with the
   * platform default charset.
   */
  public static String ReadFileIntoString(String fileName) {
    String fileString = null;
    BufferedReader br = null;
    try {
      FileReader in = new FileReader(fileName);
      br = new BufferedReader(in);

      // reading into a string buffer is way more efficient
      // than reading into a regular string
      StringBuffer strBuff = new StringBuffer(512);
      String temp = null;
      while ((temp = br.readLine()) != null) {
        strBuff.append(temp).append("\n");
      }

      // put the contents into a string
      fileString = strBuff.toString();
      br.close();
    } catch (Exception e) {
      e.printStackTrace(System.err);
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
        }
      }
    }
    // Null when the file could not be opened or read.
    return fileString;
  }

  /**
   * 打印EPackage to Console, for debugging
   * 
   * @param ePackage EPackage
   */
  public static void PrintPackage(EPackage ePackage) {
    // Every classifier is cast to EClass, so a package that contains an EDataType or EEnum throws
    // ClassCastException partway through the printout.
    System.out.println();
    System.out.println();
    System.out.println("---- PRINTING OUT AN EPACKAGE --------------------------------------");

    System.out.println("EPackage: Name=" + ePackage.getName() + ";");
    System.out.println();

    EList ePackageClasses = ePackage.getEClassifiers();

    for (int i = 0; i < ePackageClasses.size(); i++) {
      EClass ePackageClass = (EClass) ePackageClasses.get(i);

      System.out.println("EClass: Name=" + ePackageClass.getName() + ";");

      // getEAllAttributes includes inherited attributes, so a subclass repeats its supertypes'
      // attributes here. The manual writer below emits only locally declared ones.
      for (int j = 0; j < ePackageClass.getEAllAttributes().size(); j++) {
        EAttribute ePackageClassAttribute =
            (EAttribute) ePackageClass.getEAllAttributes().get(j);
        System.out.println("  EAttribute: Name=" + ePackageClassAttribute.getName()
            + "; LowerBound=" + ePackageClassAttribute.getLowerBound() + "; UpperBound="
            + ePackageClassAttribute.getUpperBound() + ";");
      }

      for (int k = 0; k < ePackageClass.getEAllReferences().size(); k++) {
        EReference ePackageClassReference =
            (EReference) ePackageClass.getEAllReferences().get(k);
        System.out.println("  EReference: Name=" + ePackageClassReference.getName() + "; Type="
            + TypesUtil.getRealETypeName(ePackageClassReference.getEType()) + "; LowerBound="
            + ePackageClassReference.getLowerBound() + "; UpperBound="
            + ePackageClassReference.getUpperBound() + "; Containment="
            + ePackageClassReference.isContainment() + ";");
      }
      System.out.println();
    }
    System.out.println("...D.O.N.E..........................................................................");
  }

  /**
   * Saves an EPackage to disk.
   * 
   * @param rootPackage EPackage
   * @param filePath Local file path
   * @param fileName Local file Name
   * @param manualWrite write the Ecore XML by hand instead of using an XMI resource
   */
  public static void saveEPackageToECore(EPackage rootPackage,
      String filePath,
      String fileName,
      boolean manualWrite) {
    // When manualWrite is false, the XMI resource serializer is used instead of the hand-built
    // text.
    if (!manualWrite) {
      SaveEPackageToECore(rootPackage, filePath, fileName);
    } else {
      PrintWriter pw = null;
      try {
        // The whole document is built in memory and written in one pass at the end.
        StringBuffer strongTypes = new StringBuffer("");

        // The header declares the xmi, xsi and ecore namespaces, which the xsi:type and ecore:
        // prefixes below rely on.
        strongTypes.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            .append("<ecore:EPackage\n")
            .append("  xmi:version=\"2.0\"\n")
            .append("  xmlns:xmi=\"http://www.omg.org/XMI\"\n")
            .append("  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n")
            .append("  xmlns:ecore=\"http://www.eclipse.org/emf/2002/Ecore\"\n")
            .append("  name=\"" + rootPackage.getName() + "\"\n")
            .append("  nsURI=\"" + rootPackage.getNsURI() + "\"\n")
            .append("  nsPrefix=\"" + rootPackage.getNsPrefix() + "\" >\n");

        // As in PrintPackage, each classifier is cast to EClass, so the package may contain only
        // classes.
        Iterator typeIterator = rootPackage.getEClassifiers().iterator();
        while (typeIterator.hasNext()) {
          EClass currentType = (EClass) typeIterator.next();
          // A class named SDO_DATAGRAPH_ROOTNAME is written under WDO_DATAGRAPH_ROOTNAME. For
          // example, "DataGraphRoot" becomes name="RootDataObject", and every other name is
          // written unchanged.
          if (currentType.getName().equals(EMFHelper.SDO_DATAGRAPH_ROOTNAME)) {
            strongTypes.append("  <eClassifiers xsi:type=\"ecore:EClass\" ")
                .append("name=\"")
                .append(EMFHelper.WDO_DATAGRAPH_ROOTNAME)
                .append("\"");
          } else {
            strongTypes.append("  <eClassifiers xsi:type=\"ecore:EClass\" ")
                .append("name=\"")
                .append(currentType.getName())
                .append("\"");
          }
          if (currentType.isAbstract())
            strongTypes.append(" abstract=\"true\"");
          if (currentType.isInterface())
            strongTypes.append(" interface=\"true\"");
          // Supertypes are written as one space-separated attribute. The i == 0 test keeps a
          // leading space off, so two supertypes give eSuperTypes="X Y".
          if (!currentType.getESuperTypes().isEmpty()) {
            strongTypes.append(" eSuperTypes=\"");
            for (int i = 0; i < currentType.getESuperTypes().size(); i++)
              strongTypes.append(i == 0 ? "" : " ").append(TypesUtil.getFullEType(((EClass) currentType.getESuperTypes().get(i)).getName(), true));
            strongTypes.append("\"");
          }
          strongTypes.append(" >\n");

          // Only locally declared attributes are written, since inherited ones come through
          // eSuperTypes.
          Iterator attributeIterator = currentType.getEAttributes().iterator();
          while (attributeIterator.hasNext()) {
            EAttribute currentAttribute = (EAttribute) attributeIterator.next();
            String dataType =
                TypesUtil.getFullEType(currentAttribute.getEType().getName(), true);

            // Bounds are written as numbers, so an unbounded upper bound appears as EMF's -1.
            strongTypes.append("    <eAttributes")
                .append(" name=\"" + currentAttribute.getName() + "\"")
                .append(" eType=\"" + dataType + "\"")
                .append(" lowerBound=\"" + currentAttribute.getLowerBound() + "\"")
                .append(" upperBound=\"" + currentAttribute.getUpperBound() + "\"")
                .append(" changeable=\"" + currentAttribute.isChangeable() + "\"")
                .append(" unique=\"" + currentAttribute.isUnique() + "\"")
                .append("  />\n");
          }

          Iterator referenceIterator = currentType.getEReferences().iterator();
          while (referenceIterator.hasNext()) {
            EReference currentReference = (EReference) referenceIterator.next();
            String dataType = TypesUtil.getFullEType(currentReference.getEType().getName(), true);

            // References are written with containment, changeable and unique flags, but opposites
            // are not written.
            strongTypes.append("    <eReferences")
                .append(" name=\"" + currentReference.getName() + "\"")
                .append(" eType=\"" + dataType + "\"")
                .append(" lowerBound=\"" + currentReference.getLowerBound() + "\"")
                .append(" upperBound=\"" + currentReference.getUpperBound() + "\"")
                .append(" containment=\"" + currentReference.isContainment() + "\"")
                .append(" changeable=\"" + currentReference.isChangeable() + "\"")
                .append(" unique=\"" + currentReference.isUnique() + "\"")
                .append(" />\n");
          }
          strongTypes.append("  </eClassifiers>\n");
        }
        strongTypes.append("</ecore:EPackage>\n");
        // FileOutputStream overwrites any existing file. The explicit UTF-8 writer matches the
        // encoding declared in the header, and the path is concatenated as in SaveEPackageToECore.
        pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath + fileName), "UTF-8"));
        pw.write(strongTypes.toString());
        pw.flush();
        pw.close();
        // Clearing pw after a successful close keeps the catch block from closing it a second
        // time.
        pw = null;
      } catch (Exception iox) {
        iox.printStackTrace(System.err);
        // Closes the writer only if the failure happened after it was opened.
        if (pw != null) pw.close();
      }
    }
  }

  /**
   * 从本地磁盘加载Ecore文件
   * 
   * @param localDirectory Ecore存储路径
   * @param localFilename Ecore存储名称
   * @return Loaded EPackage
   */
  public static EPackage LoadEPackageFromECore(String localDirectory, String localFilename) {
    try {
      // Same concatenation rule as saving: the directory needs a trailing separator.
      XMIResourceImpl res = new XMIResourceImpl(URI
          .createFileURI(localDirectory + localFilename));

      // The options are written into the resource's default load-options map, then passed
      // explicitly as well.
      Map options = res.getDefaultLoadOptions();
      options.put(XMLResourceImpl.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
      options.put(XMLResourceImpl.OPTION_ENCODING, "UTF-8");
      res.load(options);
      // The first root is assumed to be an EPackage. An empty file throws
      // IndexOutOfBoundsException, which this IOException catch does not handle.
      EPackage ePackage = (EPackage) res.getContents().get(0);
      // The returned package already has SDOFactoryImpl as its factory.
      initPackage(ePackage);
      return ePackage;
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
    return null;
  }

  /**
   * Prints an EObject out to System.out, for debugging
   * 
   * @param eObject EObject
   * @param objName
   * @param tab
   * @param cashedObjects objects already printed
   */
  public static void printEObject(EObject eObject, String objName, String tab, ArrayList cashedObjects) {
    // Walks the object graph depth-first and prints XML-like tags indented by tab. cashedObjects
    // records visited objects, so shared or cyclic references print once: with A referencing B and
    // B referencing A, B's link back to A prints nothing.
    try {
      if (cashedObjects == null) {
        // A null list is allowed on the first call. The list created here is passed down every
        // recursive call, so the whole walk shares one visited set.
        cashedObjects = new ArrayList();
      }

      boolean isCashed = cashedObjects.contains(eObject);
      if (!isCashed) {
        cashedObjects.add(eObject);
        EClass eClass = eObject.eClass();

        System.out.print(tab + "<" + objName);

        // Only the class's own attributes and references are printed; inherited features are left
        // out.
        Iterator attributesIterator = eClass.getEAttributes().iterator();
        Iterator referencesIterator = eClass.getEReferences().iterator();

        while (attributesIterator.hasNext()) {
          try {
            EAttribute attribute = (EAttribute) attributesIterator.next();
            // Passing true resolves proxies, so printing can trigger loading of referenced
            // resources.
            Object attributeValue = eObject.eGet(attribute, true);
            // Null attribute values are omitted, and per-attribute exceptions are swallowed by the
            // inner catch.
            if (attributeValue != null) {
              System.out.print(" " + attribute.getName() + "=\"" + attributeValue
                  + "\"");
            }
          } catch (Exception e) {
          }
        }

        System.out.println(">");

        while (referencesIterator.hasNext()) {
          try {
            EReference reference = (EReference) referencesIterator.next();
            Object referenceValue = eObject.eGet(reference, true);
            if (referenceValue != null) {
              // Many-valued references come back as EcoreEList and print as one sibling tag per
              // element, all under the reference name.
              if (referenceValue instanceof EcoreEList) {
                EMFHelper.printEObjects((EcoreEList) referenceValue,
                    reference.getName(), tab + "  ",
                    cashedObjects);
              } else if (referenceValue instanceof EObject) {
                EMFHelper.printEObject((EObject) referenceValue,
                    reference.getName(), tab + "  ",
                    cashedObjects);
              } else {
                // Any other kind of value ends printing of this object.
                throw new Exception("Printing the object '"
                    + eObject.getClass().getName()
                    + "' is not supported!  The supported types are "
                    + "org.eclipse.emf.ecore.util.EcoreDynamicEList "
                    + "and org.eclipse.emf.ecore.EObject!");
              }
            }
          } catch (Exception ex) {
            // The rethrow reaches the outer catch, which prints the trace. The remaining
            // references and this object's closing tag are then skipped. Failures inside nested
            // printEObject calls are caught in those calls and do not reach here.
            throw ex;
          }
        }
        // The closing tag is printed only on an object's first visit, matching its opening tag.
        System.out.println(tab + "</" + objName + ">");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * This is a helper method for the printEObject() method
   * 
   * @param objectList EcoreEList
   * @param tab String
   * @throws Exception
   */
  public static void printEObjects(EcoreEList objectList, String objName, String tab, ArrayList cashedObjects)
      throws Exception {
    // Nested lists are flattened recursively with the same tag name and indent. An unsupported
    // element throws to the caller, whose catch handles it.
    Iterator objectListIterator = objectList.iterator();
    while (objectListIterator.hasNext()) {
      Object listObject = objectListIterator.next();
      if (listObject instanceof EcoreEList) {
        EMFHelper.printEObjects((EcoreEList) listObject, objName, tab, cashedObjects);
      } else if (listObject instanceof EObject) {
        EMFHelper.printEObject((EObject) listObject, objName, tab, cashedObjects);
      } else {
        throw new Exception("Printing the object '" + listObject.getClass().getName()
            + "' is not supported!  The supported types are "
            + "org.eclipse.emf.ecore.util.EcoreDynamicEList "
            + "and org.eclipse.emf.ecore.EObject!");
      }
    }
  }

  /**
   * Returns the value of a feature for an EObject
   * 
   * @param yourObject EObject
   * @param featureName String
   */
  public static Object getEFeatureValue(EObject yourObject, String featureName) {
    EStructuralFeature eFeature = yourObject.eClass().getEStructuralFeature(featureName);
    // Passing false returns proxies as they are, without resolving them.
    Object value = yourObject.eGet(eFeature, false);
    return value;
  }

  /**
   * Compares 2 Ecore files on disk
   * 
   * @param filePath String
   * @param filePath1 String
   * @return boolean
   */
  public static boolean CompareECores(String filePath,
      String filePath1) {
    EPackage ep1 = EMFHelper.LoadEPackageFromECore(filePath, "");
    EPackage ep2 = EMFHelper.LoadEPackageFromECore(filePath1, "");
    // If either file fails to load with an IOException, LoadEPackageFromECore returns null and the
    // packages count as different.
    if (ep1 == null || ep2 == null) {
      return false;
    } else {
      return CompareECores(ep1, ep2);
    }
  }

  /**
   * Compares 2 EPackages
   * 
   * @param ecore1 EPackage
   * @param ecore2 EPackage
   * @return boolean
   */
  public static boolean CompareECores(EPackage ecore1, EPackage ecore2) {

    /** Compare EPackage **/

    if (!ecore1.getName().equals(ecore2.getName())) {
      return false;
    }

    // These equals calls are made on the first package's values, so a null name, nsURI or prefix
    // there throws NullPointerException. A null only in the second package just gives false.
    if (!ecore1.getNsURI().equals(ecore2.getNsURI())) {
      return false;
    }

    if (!ecore1.getNsPrefix().equals(ecore2.getNsPrefix())) {
      return false;
    }

    EList e1ClassifiersList = ecore1.getEClassifiers();
    EList e2ClassifiersList = ecore2.getEClassifiers();

    // Equal counts, plus every classifier of ecore1 being found by name in ecore2, make the match
    // independent of order: [A, B] against [B, A] passes.
    if (e1ClassifiersList.size() != e2ClassifiersList.size()) {
      return false;
    }

    /** Compare EClasses **/

    for (int i = 0; i < e1ClassifiersList.size(); i++) {
      EClassifier ecore1Classifier = (EClassifier) e1ClassifiersList.get(i);
      EClassifier ecore2Classifier = ecore2.getEClassifier(ecore1Classifier.getName());
      // Comparing metaclasses rejects same-named classifiers of different kinds, such as an EClass
      // in one package and an EEnum in the other.
      if (ecore2Classifier == null || ecore2Classifier.eClass() != ecore1Classifier.eClass()) {
        return false;
      }
      // Data types and enums are checked only for name and kind, not for their contents.
      if (!(ecore1Classifier instanceof EClass)) {
        continue;
      }
      EClass ecore1Class = (EClass) ecore1Classifier;
      EClass ecore2Class = (EClass) ecore2Classifier;

      if (ecore2Class == null) {
        return false;
      }

      if (!CompareEClasses(ecore1Class, ecore2Class)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Compares 2 EClasses
   * 
   * @param ecore1Class EClass
   * @param ecore2Class EClass
   * @return boolean
   */
  public static boolean CompareEClasses(EClass ecore1Class, EClass ecore2Class) {

    // getEAllAttributes includes inherited attributes, so classes match when their full attribute
    // sets agree, even if split differently across supertypes. The supertype lists themselves are
    // never compared.
    EList ecore1Features = ecore1Class.getEAllAttributes();
    EList ecore2Features = ecore2Class.getEAllAttributes();

    if (ecore1Features.size() != ecore2Features.size()) {
      return false;
    }

    /** Compare EAttributes **/

    for (int j = 0; j < ecore1Features.size(); j++) {
      EAttribute ecore1Feature = (EAttribute) ecore1Features.get(j);
      // If the same name is a reference in the second class, the classes differ.
      EStructuralFeature ecore2Attribute = ecore2Class.getEStructuralFeature(ecore1Feature.getName());
      EAttribute ecore2Feature =
          ecore2Attribute instanceof EAttribute ? (EAttribute) ecore2Attribute : null;

      if (ecore2Feature == null) {
        return false;
      }

      if (!CompareEAttributes(ecore1Class, ecore1Feature, ecore2Feature)) {
        return false;
      }
    }

    // The same list variables are reused for the reference pass, with the same
    // size-then-lookup-by-name scheme.
    ecore1Features = ecore1Class.getEAllReferences();
    ecore2Features = ecore2Class.getEAllReferences();

    if (ecore1Features.size() != ecore2Features.size()) {
      return false;
    }

    /** Compare EReferences **/

    for (int j = 0; j < ecore1Features.size(); j++) {
      EReference ecore1Feature = (EReference) ecore1Features.get(j);
      EReference ecore2Feature =
          (EReference) ecore2Class.getEStructuralFeature(ecore1Feature.getName());

      if (ecore2Feature == null) {
        return false;
      }

      if (!CompareEReferences(ecore1Class, ecore1Feature, ecore2Feature)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Compares two EAttributes.
   * 
   * @param eClass EClass
   * @param ecore1Feature EAttribute
   * @param ecore2Feature EAttribute
   * @return boolean
   */
  public static boolean CompareEAttributes(EClass eClass,
      EAttribute ecore1Feature,
      EAttribute ecore2Feature) {
    // Adds the ID flag on top of the checks shared with references.
    if (!CompareEFeatures(eClass, ecore1Feature, ecore2Feature)) {
      return false;
    }

    if (ecore1Feature.isID() != ecore2Feature.isID()) {
      return false;
    }

    return true;
  }

  /**
   * Compares two EReferences.
   * 
   * @param eClass EClass
   * @param ecore1Feature EReference
   * @param ecore2Feature EReference
   * @return boolean
   */
  public static boolean CompareEReferences(EClass eClass,
      EReference ecore1Feature,
      EReference ecore2Feature) {
    if (!CompareEFeatures(eClass, ecore1Feature, ecore2Feature)) {
      return false;
    }

    // Check our reference opposites for equality
    EReference ecore1Opposite = ecore1Feature.getEOpposite();
    EReference ecore2Opposite = ecore2Feature.getEOpposite();
    // Opposites from different packages are distinct objects, so they are matched by feature name,
    // containing class name and package name. Two null opposites match; exactly one null fails on
    // the branch below.
    if ((ecore1Opposite != null) && (ecore2Opposite != null)) {
      String ecore1FeatureName = ecore1Opposite.getName();
      String ecore2FeatureName = ecore2Opposite.getName();
      if (!ecore1FeatureName.equals(ecore2FeatureName)) {
        return false;
      }

      String ecore1ClassName = ecore1Opposite.getEContainingClass().getName();
      String ecore2ClassName = ecore2Opposite.getEContainingClass().getName();
      if (!ecore1ClassName.equals(ecore2ClassName)) {
        return false;
      }

      String ecore1PackageName = ecore1Opposite.getEContainingClass().getEPackage().getName();
      String ecore2PackageName = ecore2Opposite.getEContainingClass().getEPackage().getName();
      if (!ecore1PackageName.equals(ecore2PackageName)) {
        return false;
      }
    } else if ((ecore1Opposite != null) || (ecore2Opposite != null)) {
      return false;
    }

    // After the opposites, the container, containment and proxy-resolution flags must each agree.
    if (ecore1Feature.isContainer() != ecore2Feature.isContainer()) {
      return false;
    }

    if (ecore1Feature.isContainment() != ecore2Feature.isContainment()) {
      return false;
    }

    if (ecore1Feature.isResolveProxies() != ecore2Feature.isResolveProxies()) {
      return false;
    }

    return true;
  }

  /**
   * Compares two EFetures.
   * 
   * @param eClass EClass
   * @param ecore1Feature EStructuralFeature
   * @param ecore2Feature EStructuralFeature
   * @return boolean
   */
  public static boolean CompareEFeatures(EClass eClass,
      EStructuralFeature ecore1Feature,
      EStructuralFeature ecore2Feature) {
    // The default literals must either both be absent or be equal.
    if (ecore1Feature.getDefaultValueLiteral() != null) {
      // A non-null literal in the first feature must equal the second's; null in the second gives
      // false here.
      if (!ecore1Feature.getDefaultValueLiteral().equals(ecore2Feature.getDefaultValueLiteral())) {
        return false;
      }
    } else if (ecore2Feature.getDefaultValueLiteral() != null) {
      return false;
    }

    // The type names come from TypesUtil. Because the next test requires a non-null first name,
    // two features whose names are both null compare as different.
    String ecore1FeatureType = TypesUtil.getRealETypeName(ecore1Feature.getEType());
    String ecore2FeatureType = TypesUtil.getRealETypeName(ecore2Feature.getEType());

    // Bounds and flags are compared only when the type names agree; otherwise the features differ
    // at once.
    if ((ecore1FeatureType != null) && ecore1FeatureType.equals(ecore2FeatureType)) {
      if (ecore1Feature.getLowerBound() != ecore2Feature.getLowerBound()) {
        return false;
      }

      if (ecore1Feature.getUpperBound() != ecore2Feature.getUpperBound()) {
        return false;
      }

      if (ecore1Feature.isChangeable() != ecore2Feature.isChangeable()) {
        return false;
      }

      if (ecore1Feature.isTransient() != ecore2Feature.isTransient()) {
        return false;
      }

      if (ecore1Feature.isUnique() != ecore2Feature.isUnique()) {
        return false;
      }

      if (ecore1Feature.isUnsettable() != ecore2Feature.isUnsettable()) {
        return false;
      }

      if (ecore1Feature.isVolatile() != ecore2Feature.isVolatile()) {
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * 创建EDataObject,以便序列化EDataObject
   * 
   * @param ePackage EPackage to load into EDataObject and may valid EDataObject
   * @param inputStream asset InputStream
   * @return EDataObject(s)
   */
  public static DataObject loadDataObject(InputStream inputStream, EPackage ePackage) {
    DataGraph dataGraph = null;
    // A null package returns before any global registry is touched.
    if (ePackage == null) return null;
    try {
      initSDO();
      // The dynamic data-object factory must be in place before the load, so that loaded instances
      // are DataObjects and the cast below holds.
      initPackageForDataObject(ePackage);
      EDataGraph eDataGraph = SDOFactory.eINSTANCE.createEDataGraph();
      // the data graph's resource set must refer to the package's resource
      ResourceSet resourceSet = eDataGraph.getResourceSet();
      // The package must already sit in a resource, for example one returned by
      // LoadEPackageFromECore. The data file's type references are then resolved against the
      // resources in this set.
      resourceSet.getResources().add(ePackage.eResource());
      // The "xmi" extension picks the XMI factory registered by initSDO. The content comes from
      // the stream, not from this URI.
      Resource resource = resourceSet.createResource(URI.createURI("data.xmi"));
      // The options go into the resource set's shared load options and are also passed to load.
      Map loadOptions = resourceSet.getLoadOptions();
      loadOptions.put(XMLResourceImpl.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
      loadOptions.put(XMLResourceImpl.OPTION_ENCODING, "UTF-8");
      resource.load(inputStream, loadOptions);
      // The first root is returned. Empty contents throw IndexOutOfBoundsException, which the
      // catch below turns into a null result.
      return (DataObject) resource.getContents().get(0);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 获取XMI中的EDataObject
   * 
   * @param datagraph EDataGraph
   * @param dataGraphAsRoot is datagraph as root node
   * @return EDataObject instance we want to get out
   */
  public static DataObject getDataObject(Object datagraph,
      boolean dataGraphAsRoot) {
    DataObject dataObject = null;
    // Anything that is not a DataGraph, including null, yields null.
    if (datagraph instanceof DataGraph) {
      dataObject = ((DataGraph) datagraph).getRootObject();
    }
    return dataObject;
  }

  public static DataGraph createDataGraph(EPackage ePackage) {
    // The package's factory is replaced, and adding the package to the new resource moves it out
    // of any resource that held it. That resource's URI is the package nsURI.
    ePackage.setEFactoryInstance(new DynamicEDataObjectImpl.FactoryImpl());
    EDataGraph eDataGraph = SDOFactory.eINSTANCE.createEDataGraph();
    ResourceSet resourceSet = eDataGraph.getResourceSet();
    URI uri = URI.createURI(ePackage.getNsURI());
    Resource resource = resourceSet.createResource(uri);
    resource.getContents().add(ePackage);

    return eDataGraph;
  }

  /**
   * 初始化一个EDataGraph, 定义为Document
   * 
   * @param rootPackage EPackage
   * @return EDataGraph
   */
  public static DataGraph createDataGraph(EPackage rootPackage, String url) {
    // Delegates to the one-argument version.
    return createDataGraph(rootPackage);
  }

  /**
   * 获取EDataObject的name
   * 
   * @param dataObject EDataObject
   * @return String of EDataObject Name
   */
  public static String getEClassName(DataObject dataObject) {
    // Returns the name of the object's SDO type.
    return dataObject.getType().getName();
  }

  /**
   * 获取EDataObject的字段名称集合
   * 
   * @param dataObject EDataObject
   * @return List of EDataObject property names
   */
  public static List getFeatureNames(DataObject dataObject) {
    // Names come back in the order the type reports its properties.
    List retVal = new ArrayList();
    Type type = dataObject.getType();
    List properties = type.getProperties();
    for (int i = 0; i < properties.size(); i++) {
      Property property = (Property) properties.get(i);
      retVal.add(property.getName());
    }
    return retVal;
  }

  /**
   * Copies property values by name, and only those isSet in the source, so properties that are
   * unset in the source leave the target's values as they were. The target's type must have a
   * property for each copied name.
   */
  public static void copy(DataObject fromDataObject, DataObject toDataObject) {
    List featureNames = getFeatureNames(fromDataObject);

    for (int i = 0; i < featureNames.size(); i++) {
      String name = (String) featureNames.get(i);

      if (fromDataObject.isSet(name)) {
        toDataObject.set(name, fromDataObject.get(name));
      }
    }
  }

  /**
   * Class cache used only by the DataObject_CLASS initializer below.
   */
  static Class dataObjectClass;

  /**
   * Turns the checked ClassNotFoundException into an Error so the method can be called from a
   * static field initializer.
   */
  static Class loadClass(String ClassName) {
    try {
      return Class.forName(ClassName);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * dataObjectClass is declared earlier in the file and is still null when this runs, so loadClass
   * runs once during class initialization and both fields receive the result. If the SDO API is
   * absent, class initialization fails with NoClassDefFoundError.
   */
  public static final Class DataObject_CLASS = dataObjectClass != null ?
      dataObjectClass :
      (dataObjectClass = loadClass("commonj.sdo.DataObject"));

  /**
   * The manual Ecore writer renames a class with this name to WDO_DATAGRAPH_ROOTNAME.
   */
  public static final String SDO_DATAGRAPH_ROOTNAME = "DataGraphRoot";

  public final static String WDO_DATAGRAPH_ROOTNAME = "RootDataObject";

  public static void main(String args[]) {

    // Reading DataObject_CLASS forces class initialization and prints the loaded class name.
    String s = DataObject_CLASS.getName();
    System.out.println(s);

  }
}
