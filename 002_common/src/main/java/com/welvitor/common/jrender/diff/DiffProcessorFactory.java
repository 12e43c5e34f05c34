package com.welvitor.common.jrender.diff;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.MediatorFactory;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DiffProcessorFactory
{
	static protected volatile DiffProcessorFactory _Instance = null;
	static protected Object _Mutex = new Object();

	/**
	 * Double-checked lazy creation under _Mutex. The first call builds the whole processor map.
	 */
	static public DiffProcessorFactory getInstance()
	{
		if (DiffProcessorFactory._Instance == null)
		{
			synchronized (DiffProcessorFactory._Mutex)
			{
				if (DiffProcessorFactory._Instance == null)
				{
					DiffProcessorFactory.
						_Instance = new DiffProcessorFactory(GetDiffProcessors());
				}
			}
		}

		return DiffProcessorFactory._Instance;
	}

	protected Map _DiffProcessors = null;

	public DiffProcessorFactory(Map DiffProcessors)
	{
		super();
		this._DiffProcessors = DiffProcessors;
	}

	/**
	 * Keys are complex names built by EClassMap.MakeComplexName, so both arguments must match the
	 * registered names.
	 */
	protected DiffProcessor getDiffProcessor(String PackageName, String ClassName)
	{
		return (DiffProcessor)this._DiffProcessors.get(
			EClassMap.MakeComplexName(PackageName, ClassName));
	}

	/**
	 * Returns the DiffProcessor registered for the given complex name.
	 *
	 * @return the matching DiffProcessor, or null if none is registered
	 * @param ComplexName java.lang.String
	 */
	protected DiffProcessor getDiffProcessor(String ComplexName)
	{
		// A package added to the universe after the map was built (MediatorFactory.addMappings or
		// a rebuild) is looked up again.
		if (!this._DiffProcessors.containsKey(ComplexName))
			this._DiffProcessors = GetDiffProcessors();
		return (DiffProcessor)this._DiffProcessors.get(ComplexName);
	}

	/**
	 * Every class of every package maps to the package's generated DiffProcessor, or else to a
	 * RootModel_DiffProcessor, with one new instance per package. If instantiation fails, the
	 * names are still registered with a null value. An
	 * ExportException ends the scan and returns the entries collected so far.
	 */
	public static HashMap GetDiffProcessors()
	{
		HashMap DiffProcessors = new HashMap(57);
		try
		{
			for (Iterator EPackageMaps = MediatorFactory.getInstance().getUniverse()
				.getEPackageMapsIterator(); EPackageMaps.hasNext(); )
			{
				EPackageMap EPackageMap = (EPackageMap)EPackageMaps.next();

				EPackageMap.getRootEClassMap();
				String DiffProcessorComplexProcessorName = null;
				DiffProcessor DP = null;

				// The processor DiffProcessorGenerator writes in the emap's package, e.g. "gen/Order.emap"
				// and package "Order" give "gen.Order.Order_DiffProcessor".
				String emap = EPackageMap.getEMapResourceName();
				try
				{
					DP = (DiffProcessor)ClassLoadHelper.getClassInstance(emap.substring(0, emap.lastIndexOf(".emap"))
						.replace('/', '.') + "." + EPackageMap.getName() + "_DiffProcessor");
				} catch (Exception e)
				{
					// none generated for this package; the one below stands in
				}

				DiffProcessorComplexProcessorName = "com.welvitor.common.jrender.diff.RootModel_DiffProcessor";
				try
				{
					if (DP == null) DP = (DiffProcessor)ClassLoadHelper.getClassInstance(
						DiffProcessorComplexProcessorName);
				} catch (Exception e)
				{
					// processor class could not be instantiated; DP stays null
				}

				for (Iterator EClassMaps = EPackageMap.getEClassMapsByJavaComplexName().
					values().iterator(); EClassMaps.hasNext(); )
				{
					EClassMap EClassMap = (EClassMap)EClassMaps.next();
					String MediatedComplexName = EClassMap.getJavaComplexName();
					DiffProcessors.put(MediatedComplexName, DP);
				}
			}

		} catch (ExportException e)
		{
			//just return what ya got...
		}

		return DiffProcessors;
	}
}
