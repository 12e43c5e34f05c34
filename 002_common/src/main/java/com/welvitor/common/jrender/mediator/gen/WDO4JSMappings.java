/*
 * Registry that indexes Ecore packages and classes alongside their package and class mappings, so
 * generator code can look up a mapping by export name, by Java complex name, or by package plus
 * ECore complex name. EPackage and EClass entries are stored under a package`class key. Each
 * EPackageMap is indexed by name, and its class maps are spread into the three global class-map
 * indexes, with setUniverse linking maps back to this registry. Add methods refuse duplicates
 * unless forceadd is set, and package-level adds undo their entries when a member is refused.
 * Verify delegates to every package map with a shared error counter.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.jrender.mediator.IntWrapper;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class WDO4JSMappings
{
  protected Map _EPackagesByNames;
  protected Map _EPackageMapsByName;
  /**
   * Keyed by MakeMapName; for example, package "shop" and class "Item" give "shop`Item".
   */
  protected Map _EClassesByEPackageAndEClassNames;
  protected Map _EClassMapsByExport;
  /**
   * May hold a map from a package other than the one being added, since addEClassMap keeps the
   * first registrant for a Java class.
   */
  protected Map _EClassMapsByJavaComplexName;
  /**
   * Keyed by package name plus ECore complex name, so the same ECore name can appear once per
   * package.
   */
  protected Map _EClassMapsByECoreComplexName;

  /**
   * Shared with each package map's Verify, which adds to it; nothing here resets it, so counts
   * accumulate across Verify calls.
   */
  protected IntWrapper _Error = new IntWrapper(0);

  protected ResourceSet clientEcoreResSet = new ResourceSetImpl();

  /**
   * Holds the same separator that MakeMapName writes as a literal.
   */
  protected static final String _ESEPARATOR = "`";

  public WDO4JSMappings()
  {
    this._EPackagesByNames = new HashMap(7);
    this._EPackageMapsByName = new HashMap(7);
    this._EClassesByEPackageAndEClassNames = new HashMap(7);
    this._EClassMapsByExport = new HashMap(7);
    this._EClassMapsByJavaComplexName = new HashMap(7);
    this._EClassMapsByECoreComplexName = new HashMap(7);
  }

  public int getError()
  {
    return this._Error.getValue();
  }

  public EClassMap getEClassMapByExport(String export)
  {
    return (EClassMap)this._EClassMapsByExport.get(export);
  }

  public EClassMap getEClassMapByJavaComplexName(String complexName)
  {
    return (EClassMap)this._EClassMapsByJavaComplexName.get(complexName);
  }

  public EClassMap getEClassMapByJavaComplexName(String ePackage, String javaName)
  {
    return getEClassMapByJavaComplexName(EClassMap.MakeComplexName(ePackage, javaName));
  }

  public EClassMap getEClassMapByEPackageAndECoreComplexName(String ePackage, String eClassName)
  {
    return (EClassMap)this._EClassMapsByECoreComplexName.get(MakeMapName(ePackage, eClassName));
  }

  public EClassMap getEClassMapByEPackageAndECoreComplexName(String ePackage, String eClassPackage, String eClassName)
  {
    return getEClassMapByEPackageAndECoreComplexName(ePackage, EClassMap.MakeComplexName(eClassPackage, eClassName));
  }

  public EClassifier getEClassifier(String ePackage, String eClassName)
  {
    return (EClassifier)this._EClassesByEPackageAndEClassNames.get(MakeMapName(ePackage, eClassName));
  }

  public EPackageMap getEPackageMap(String ePackage)
  {
    return (EPackageMap)this._EPackageMapsByName.get(ePackage);
  }

  /**
   * Expects a package map registered under ePackage; the class maps come from that package's own
   * collection rather than from the global index.
   */
  public Iterator getEClassMapsForEPackageIterator(String ePackage)
  {
    EPackageMap map = (EPackageMap)this._EPackageMapsByName.get(ePackage);
    return map.getEClassMapsByJavaComplexName().values().iterator();
  }

  public Iterator getEClassMapsIterator()
  {
    return this._EClassMapsByJavaComplexName.values().iterator();
  }

  public Iterator getEPackageMapsIterator()
  {
    return this._EPackageMapsByName.values().iterator();
  }

  public Iterator getEClassesIterator()
  {
    return this._EClassesByEPackageAndEClassNames.values().iterator();
  }

  public Iterator getEPackagesIterator()
  {
    return this._EPackagesByNames.values().iterator();
  }

  /**
   * With forceadd, an existing package of the same name and its package map are removed first.
   * Every classifier is cast to EClass and registered. If one is refused, the package is removed
   * again together with the class-index entries for all its classifiers, and false is returned.
   */
  public boolean addEPackage(EPackage addPackage, boolean forceadd)
  {
    EPackage current = (EPackage)this._EPackagesByNames.get(addPackage.getName());
    if (current != null)
    {
      if (!forceadd) {
        return false;
      }
      removeEPackageMap(current.getName());
      removeEPackage(current.getName());
    }

    this._EPackagesByNames.put(addPackage.getName(), addPackage);

    for (Iterator it = addPackage.getEClassifiers().iterator(); it.hasNext(); )
    {
      EClass ec = (EClass)it.next();
      if (!addEClass(ec, forceadd))
      {
        removeEPackage(addPackage.getName());
        return false;
      }
    }

    return true;
  }

  public boolean addEClass(EClass eClass, boolean forceadd)
  {
    // Without forceadd, an existing entry under the same package`class key wins; with forceadd,
    // the new class replaces it.
    EClass current = (EClass)this._EClassesByEPackageAndEClassNames.get(MakeMapName(eClass));
    if ((current != null) && (!forceadd))
      return false;

    this._EClassesByEPackageAndEClassNames.put(MakeMapName(eClass), eClass);

    return true;
  }

  public boolean addEPackageMap(EPackageMap map, boolean forceadd)
  {
    EPackageMap current = (EPackageMap)this._EPackageMapsByName.get(map.getName());
    if (current != null)
    {
      if (!forceadd) {
        return false;
      }
      removeEPackageMap(current.getName());
    }

    this._EPackageMapsByName.put(map.getName(), map);
    // Links the package map to this registry before its class maps are indexed.
    map.setUniverse(this);

    for (Iterator it = map.getEClassMapsByJavaComplexName().values().iterator(); it.hasNext(); )
    {
      EClassMap emap = (EClassMap)it.next();
      if (!addEClassMap(emap, forceadd))
      {
        // Undoing goes through removeEPackageMap, which also strips each class map from this
        // package map's own collection and drops its EClass from the class index.
        removeEPackageMap(map.getName());
        return false;
      }
    }

    return true;
  }

  public boolean addEClassMap(EPackageMap ep, EClassMap emap, boolean forceadd)
  {
    // A class map is accepted only into the package whose name it carries, and it is put into that
    // package's own collection before the global indexes.
    if (!emap.getEPackageName().equals(ep.getName())) {
      return false;
    }
    EClassMap current = (EClassMap)ep.getEClassMapsByJavaComplexName().get(emap.getJavaComplexName());
    if ((current != null) && (!forceadd))
      return false;

    ep.getEClassMapsByJavaComplexName().put(emap.getJavaComplexName(), emap);

    return addEClassMap(emap, forceadd);
  }

  public boolean addEClassMap(EClassMap map, boolean forceadd)
  {
    // The three indexes are checked one after another, so a refusal on a later one returns false
    // after the earlier ones were already written.
    EClassMap current = (EClassMap)this._EClassMapsByExport.get(map.getExport());
    if ((current != null) && (!forceadd))
      return false;

    this._EClassMapsByExport.put(map.getExport(), map);

    // A Java class that another package maps already (a SelectItem in two page models) keeps that
    // first map for the lookups by Java class; this package still gets its own.
    current = (EClassMap)this._EClassMapsByJavaComplexName.get(map.getJavaComplexName());
    // Trace: a map for Java name X from package B, while package A holds X, passes this test,
    // skips the put below, and still gets its own ECore entry under a key starting with B`. The
    // same X from A again, without forceadd, is refused.
    if ((current != null) && (!forceadd) && current.getEPackageName().equals(map.getEPackageName()))
      return false;

    if (current == null || forceadd)
      this._EClassMapsByJavaComplexName.put(map.getJavaComplexName(), map);

    String emapName = MakeMapName(map.getEPackageName(), map.getECoreComplexName());

    current = (EClassMap)this._EClassMapsByECoreComplexName.get(emapName);
    if ((current != null) && (!forceadd))
      return false;

    this._EClassMapsByECoreComplexName.put(emapName, map);

    // Reached only when no index refused the map.
    map.setUniverse(this);

    return true;
  }

  public void removeEPackage(String ep)
  {
    // Removing the package also drops each of its classifiers from the class index by
    // package`class key.
    EPackage p = (EPackage)this._EPackagesByNames.remove(ep);
    if (p != null)
      for (Iterator it = p.getEClassifiers().iterator(); it.hasNext(); )
      {
        EClass ec = (EClass)it.next();
        removeEClass(ec);
      }
  }

  public void removeEClass(EClass eClass)
  {
    this._EClassesByEPackageAndEClassNames.remove(MakeMapName(eClass));
  }

  public void removeEPackageMap(String ep)
  {
    EPackageMap map = (EPackageMap)this._EPackageMapsByName.remove(ep);
    if (map != null)
      // iterate over a copy, removeEClassMap modifies the package's class map
      for (Iterator it = new ArrayList(map.getEClassMapsByJavaComplexName().values()).iterator(); it.hasNext(); )
      {
        EClassMap emap = (EClassMap)it.next();
        removeEClassMap(map, emap);
      }
  }

  public void removeEClassMap(EClassMap emap)
  {
    // Looks up the owning package map by the class map's package name, so that package map must be
    // registered.
    EPackageMap map = (EPackageMap)this._EPackageMapsByName.get(emap.getEPackageName());
    removeEClassMap(map, emap);
  }

  protected void removeEClassMap(EPackageMap ep, EClassMap emap)
  {
    ep.getEClassMapsByJavaComplexName().remove(emap.getJavaComplexName());
    this._EClassMapsByExport.remove(emap.getExport());
    // The identity check keeps the Java-name entry when it belongs to another package's map that
    // registered first.
    if (this._EClassMapsByJavaComplexName.get(emap.getJavaComplexName()) == emap)
      this._EClassMapsByJavaComplexName.remove(emap.getJavaComplexName());
    this._EClassMapsByECoreComplexName.remove(MakeMapName(emap.getEPackageName(), emap.getECoreComplexName()));
    // Also drops the mapped EClass from the class index.
    removeEClass(emap.getEClass());
  }

  public void PrintEClassMapByEcoreName()
  {
    for (Iterator it = this._EPackageMapsByName.values().iterator(); it.hasNext(); )
    {
      EPackageMap pm = (EPackageMap)it.next();
      for (Iterator cIt = pm.getEClassMapsByJavaComplexName().values().iterator(); cIt.hasNext(); )
      {
        EClassMap cm = (EClassMap)cIt.next();
      }
    }
  }

  /**
   * Every package map is verified even after one fails, and the message reports the count
   * accumulated in _Error.
   */
  public boolean Verify()
  {
    boolean res = true;
    for (Iterator it = this._EPackageMapsByName.values().iterator(); it.hasNext(); )
    {
      EPackageMap p = (EPackageMap)it.next();
      if (!p.Verify(this._Error))
        res = false;
    }
    if (!res) {
      System.out.println("The universe verification failed with " + this._Error.getValue() + " errors.");
    }
    return res;
  }

  /**
   * Uses the classifier's owning package name, so the classifier must be contained in a package.
   */
  public static String MakeMapName(EClassifier eClassifier)
  {
    return MakeMapName(eClassifier.getEPackage().getName(), eClassifier.getName());
  }

  public static String MakeMapName(String ePackage, String eClass)
  {
    return ePackage + "`" + eClass;
  }

  public ResourceSet getClientEcoreResSet()
  {
    return clientEcoreResSet;
  }

  public void setClientEcoreResSet(ResourceSet clientEcoreResSet)
  {
    this.clientEcoreResSet = clientEcoreResSet;
  }

  public void addClientEcoreResource(Resource res) {
    // Adds to whatever resource set is current, including one installed through
    // setClientEcoreResSet.
    this.clientEcoreResSet.getResources().add(res);
  }
}
