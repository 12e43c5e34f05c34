/*
 * Builds and registers mediators at runtime for the package of a given DataObject's class. gen
 * adds the package to the shared mappings universe and derives EClassMaps and an EPackageMap from
 * it. Only if the universe then verifies does it cache the generated client ecore and register a
 * GenericSDO4JSMediator for each class map of the package under each generator key. The static
 * check tells callers whether a DataObject still lacks a mediator for a key, and so whether
 * generation is needed.
 */
package com.welvitor.common.jrender.mediator;

import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.mediator.gen.EMapGen;
import com.welvitor.common.jrender.mediator.gen.Generator;
import com.welvitor.common.jrender.mediator.gen.MappingsCompiler;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.EMFHelper;

import commonj.sdo.DataObject;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

public class GenericSDO4JSMediatorGen {

	/**
	 * The sample instance whose EClass selects the package and whose class name becomes the root
	 * class map name.
	 */
	private DataObject dataObject;

	private WDO4JSMappings universe;
	private EPackage pkg;
	private EPackageMap epm;
	private String clientEcorename;

	private static final String RELATIVE_EMAP_FILEPATH = "com/example/demo/test/tutorial/dynwdo4jsmediators/";

	public GenericSDO4JSMediatorGen(DataObject obj) {

		this.dataObject = obj;
	}

	public void gen() {
		// The steps depend on order, since each load fills fields the next one reads. Client ecore
		// and mediators are created only if the universe verifies. Every exception is reported
		// and then dropped, so a failure can leave partial registrations.
		try {
			universe = MediatorFactory.getInstance().getUniverse();
			loadEcore();
			loadEMap();
			boolean ok = universe.Verify();
			if (ok) {
				loadClientEcore();
				registerMediators();
			}
		}catch(Exception e ){
			e.printStackTrace();
		}
	}
	private void loadClientEcore() {
		String clientEcoreString = MappingsCompiler.createClientEcore(epm);

		// The generated ecore text is encoded as UTF-8 and cached under the client ecore name
		// taken in loadEMap, so that step must have run first.
		ByteArrayInputStream is = new ByteArrayInputStream(clientEcoreString.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		MappingsCompiler.cacheClientEcore(epm, clientEcorename, is, universe);
	}

	/** create the emap
	 *
	 */
	private void loadEMap() {
		// Settings come from the package alone. The emap name is the fixed directory plus the
		// package name, so package "shop" gives com/ibm/dynwdo4jsmediators/shop.emap.
		Map settings = EMapGen.initParams(null, this.pkg);
		String emapDir = "com/ibm/dynwdo4jsmediators/";


		HashMap eClassMaps = EMapGen.createEClassMaps(pkg, settings, new StringBuffer(emapDir).append(pkg.getName()).append(".emap").toString(), null);
		if (eClassMaps.values().iterator().hasNext()) {
			// The first map the HashMap yields, in no set order, supplies the client ecore name
			// and the emap resource names for the whole package map. With no class maps, the
			// package map is not created here.
			EClassMap eClassMap = (EClassMap) eClassMaps.values().iterator().next();
			this.clientEcorename = eClassMap.getClientEcoreName();
			epm = new EPackageMap(pkg.getName());
			epm.setRootEClassMapName(EMFHelper.getEClassName(dataObject));
			epm.setEMapResourceName(eClassMap.getSourceEmapName());
			epm.setEMapXMLFileName(eClassMap.getXMLFileSource());
			universe.addEPackageMap(epm, false);
			epm.setUniverse(universe);
		}
		Iterator cm = eClassMaps.values().iterator();
		while (cm.hasNext()) {
			EClassMap eClassMap = (EClassMap) cm.next();
			// Every map, the first one included, joins the universe under the package map built
			// above.
			universe.addEClassMap(epm, eClassMap, true);
		}
	}

	private void loadEcore() {
		EClass ecore = ((EObject)dataObject).eClass();
		pkg = ecore.getEPackage();
		universe.addEPackage(pkg, true);
	}



	/**
	 * register the generic mediators for all the stored eClassmaps.
	 */
	private void registerMediators() {

		Iterator iterator = universe.getEClassMapsForEPackageIterator(this.epm.getName());
		while ( iterator.hasNext() ) {
			EClassMap eClassMap = (EClassMap) iterator.next();
			try {
				for(int i = 0; i < Generator.MEDIATOR_KEYS.length;i++) {
					// One mediator instance per class map and generator, keyed by the Java complex
					// name plus the identifier at index i. A failure skips the rest of that class
					// map, but later maps are still registered.
					String mediatorKey = MediatorFactory.GenTypeKey(eClassMap.getJavaComplexName(), Generator.GENS[i].getIdentifier());
					MediatorFactory.getInstance().addMediator(mediatorKey, new GenericSDO4JSMediator(eClassMap));
				}
			}
			catch (Exception me)	{
				me.printStackTrace();
			}
		}
	}

	/**
	 * @return Returns true if the supplied instance is a {@link commonj.sdo.DataObject} and no mediator is registered under the key in the MediatorFactory.
	 */
	public static boolean isGenericSDO4JSMediatorNeeded(String requestedKey, Object instance) throws ExportException {
		boolean result = false;
		// Anything other than a DataObject yields false without consulting the factory.
		if(instance instanceof DataObject) {
			MediatorFactory mediatorFactory = MediatorFactory.getInstance();
			Mediator m = mediatorFactory.getMediator(requestedKey);
			if(m==null){
				result = true;
			}
		}
		return result;
	}
	public static void main(String[] args) {
	}

}
