package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;

/**
 * generates the client ecore schema text for class maps
 */

public class ClientECoreGenerator
{
    protected static final String ETYPE_PREFIX="ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//";
    /**
     * A reference to a classifier declared in the same document.
     */
    protected static final String CUSTOM_ETYPE_PREFIX="#//";
    protected static final String WDO_ETYPE_PREFIX="ecore:EDataType http://ibm.com/wdo#//";
    
    /**
     * The text is built completely first, so the writer receives a single write.
     */
    public static void GenIntro(Writer writer, EClassMap eClassMap, String ts1, String ts2, String qm) throws IOException
    {
        StringBuffer buffer=new StringBuffer();
    
        genIntro(buffer,eClassMap,ts1,ts2,qm);
        
        writer.write(buffer.toString());
    }

    public static void GenEClassifier(Writer writer, EClassMap eClassMap, String ts1, String ts2, String qm) throws IOException
	{
		StringBuffer buffer=new StringBuffer();
	
		genEClassifier(buffer,eClassMap,ts1,ts2,qm);
		
		writer.write(buffer.toString());
	}
	
	public static void GenOutro(Writer writer, Iterator iterator, String ts1, String ts2, String qm) throws IOException
	{
		StringBuffer buffer=new StringBuffer();
	
		genOutro(buffer,iterator,ts1,ts2,qm);
		
		writer.write(buffer.toString());
	}
	
	/**
	 * Declares a data type backed by java.util.Date under the caller's name. A "#//WDODate" eType
	 * written below resolves only if a classifier with that name is declared in the same document.
	 */
	public static void genDateEDataType(StringBuffer buffer, String ts1, String ts2, String qm,String name) throws IOException
	{
		buffer.append(ts1)
			  .append(new StringBuffer("  <eClassifiers xsi:type=")
			  .append(qm)
			  .toString())
			  .append(new StringBuffer("ecore:EDataType")
					  .append(qm)
					  .append(" name=")
					  .append(qm)
					  .append(name)
					  .append(qm)
					  .toString())
					  .append(new StringBuffer(" instanceClassName=")
							  .append(qm)
							  .append("java.util.Date")
							  .append(qm)
							  .append("/>")
							  .toString())
			  .append(ts2);
	}
	
	public static void genDateEDataType(Writer writer, String ts1, String ts2, String qm,String name) throws IOException
	{
		StringBuffer buffer = new StringBuffer();
		genDateEDataType(buffer,ts1,ts2,qm,name);
		writer.write(buffer.toString());
	}

    /**
     * name and nsURI come from the class map, while nsPrefix comes from the EClass's own package.
     */
    public static void genIntro(StringBuffer buffer, EClassMap eClassMap, String ts1, String ts2, String qm) throws IOException
	{
        buffer.append(ts1)
	          .append(new StringBuffer("<?xml version=")
	          .append(qm)
			  .append("1.0")
			  .append(qm)
			  .toString())
	          .append(new StringBuffer(" encoding=")
			  .append(qm)
			  .append("UTF-8")
			  .append(qm)
			  .append("?>")
			  .toString())
			  .append(ts2)
			  .append(ts1)
		      .append(new StringBuffer("<ecore:EPackage xmi:version=")
		      .append(qm).append("2.0")
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" xmlns:xmi=")
			  .append(qm)
			  .append("http://www.omg.org/XMI")
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" xmlns:xsi=")
			  .append(qm)
			  .append("http://www.w3.org/2001/XMLSchema-instance")
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" xmlns:ecore=")
			  .append(qm)
			  .append("http://www.eclipse.org/emf/2002/Ecore")
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" xmlns:odc=")
			  .append(qm)
			  .append("http://www.ibm.com/Odyssey")
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" name=")
			  .append(qm)
			  .append(eClassMap.getEPackageName())
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" nsURI=")
			  .append(qm)
			  .append(eClassMap.getClientEcoreName())
			  .append(qm)
			  .toString())
			  .append(new StringBuffer(" nsPrefix=")
			  .append(qm).append(eClassMap.getEClass().getEPackage().getNsPrefix())
			  .append(qm)
			  .append(">")
			  .toString())
			  .append(ts2);
	}
	
	
	/**
	 * Every class starts with three fixed attributes, ODCstatus, ODCid and xmi:id, followed by its
	 * mapped features and the closing tag.
	 */
	public static void genEClassifier(StringBuffer buffer, EClassMap eClassMap, String ts1, String ts2, String qm) throws IOException
	{
		buffer.append(ts1)
			.append(new StringBuffer("  <eClassifiers xsi:type=")
			.append(qm)
			.append("ecore:EClass")
			.append(qm)
			.toString())
			.append(new StringBuffer(" name=")
			.append(qm)
			.append(eClassMap.getExport())
			.append(qm)
			.append(">")
			.toString())
			.append(ts2)
	    	.append(ts1)
	    	.append(new StringBuffer("    <eAttributes name=")
	    	.append(qm)
	    	.append("ODCstatus")
	    	.append(qm)
	    	.toString())
			.append(new StringBuffer(" eType=")
			.append(qm)
			.append(ETYPE_PREFIX)
		    .append("EChar")
		    .append(qm)
		    .append("/>")
			.toString())
		    .append(ts2)
	    	.append(ts1)
	    	.append(new StringBuffer("    <eAttributes name=")
			.append(qm)
			.append("ODCid")
			.append(qm)
			.toString())
			.append(new StringBuffer(" eType=")
			.append(qm)
			.append(ETYPE_PREFIX)
			.append("EString")
			.append(qm)
			.append("/>")
			.toString())
			.append(ts2)
			.append(ts1)
			.append(new StringBuffer("    <eAttributes name=")
			.append(qm)
			.append("xmi:id")
			.append(qm)
			.toString())
			.append(new StringBuffer(" eType=")
			.append(qm)
			.append(ETYPE_PREFIX)
			.append("EString")
			.append(qm)
			.append("/>")
			.toString())
			.append(ts2);
			
	
		for (Iterator iterator=eClassMap.getEFeatureMapIterator(); iterator.hasNext();)
		{
			EFeatureMap eFeatureMap=(EFeatureMap)iterator.next();
			
			// Calculated attributes get no entry in the schema.
			if(eFeatureMap.isCalculateAttribute())
			   continue;
			
			String featureText = "";
			String containment  = "";
			String eType = "";
			// A feature counts as a reference only when it is flagged as one and has a target map.
			// Otherwise it is written as an attribute.
			if(eFeatureMap.isReference() && eFeatureMap.getReferenceMap() != null)
			{
				featureText = "eReferences";
				containment = new StringBuffer(" containment=")
				                  .append(qm)
				                  .append(eFeatureMap.isContainment())
				                  .append(qm)
				                  .toString();
			}
			else
			{
				featureText = "eAttributes";
			}
			
			eType = eFeatureMap.getEFeatureType();
			if(TypesUtil.isBasicEDataType(eType))
			{
			   if(eType.equals("WDODate"))
				   eType = "#//" + eType;
			   else if(eType.equals("WDOBigDecimal"))
				   eType = "ecore:EDataType http://ibm.com/wdo#//WDOBigDecimal";
               else if (eType.equals("EJavaObject"))
                   eType = ETYPE_PREFIX+"EString";
			   else
				   eType = ETYPE_PREFIX+eType;
			}
			else
			{
				// A null result means the type is not convertible to a data type and is treated as
				// a class.
				String type=TypesUtil.getEDataTypeFromJavaType(eType);//Decide if we should convert it into EDataType.
				if(type != null) 
				{
		            eType = ETYPE_PREFIX+type;
				}
			    else
			    {
				   //Decide if the reference is processed from my side.
				   EClassMap refMap = eFeatureMap.getReferenceMap();
				   // Without a target map the feature is still written as an attribute. It points
				   // at the local date type when the feature's EType is a data type and the getter
				   // type simplifies to "date", and falls back to EString otherwise.
				   if(refMap == null)
				   {
						boolean needAttribute = true;
					   
					    //It is possible that it is a reference to a custom type but this reference is in 
					    //another package.For here,we need to consider it as an eAttribute
					    if(eFeatureMap.getEFeature()!=null)
					    {
							EClassifier feEType = eFeatureMap.getEFeature().getEType();
							if(feEType instanceof EDataType)
							{
								String transType = TypesUtil.getSimplifiedTypeFromJavaType(eFeatureMap.getGetterType());
								if(transType.equals("date"))
								{
								    eType = CUSTOM_ETYPE_PREFIX+TypesUtil.getRealETypeName(eFeatureMap.getEFeature().getEType());
								    needAttribute = false;
								}
							}
					    }
					    
					    // Also clears any containment text set above, since attributes take none.
					    featureText = "eAttributes";
					    containment = "";
					    if (needAttribute)
					    {
					        eType = ETYPE_PREFIX+"EString";
					    }
				   }
				   else
					   eType = CUSTOM_ETYPE_PREFIX+eFeatureMap.getReferenceMap().getExport();
			    }
			}
			
			
			buffer.append(ts1)
				.append(new StringBuffer("    <")
				.append(featureText)
				.append(" name=")
				.append(qm)
				.append(eFeatureMap.getEFeatureName())
				.append(qm)
				.toString())
				.append(new StringBuffer(" eType=")
				.append(qm)
				.append(eType)
				.append(qm)
				.toString())
				.append(new StringBuffer(" lowerBound=")
				.append(qm)
				.append(eFeatureMap.getEFeature() != null? eFeatureMap.getEFeature().getLowerBound():0)
				.append(qm)
				.toString())
				.append(new StringBuffer(" upperBound=")
				.append(qm)
				.append(eFeatureMap.getEFeature() != null ? eFeatureMap.getEFeature().getUpperBound():1)
				.append(qm)
				.append(containment).append("/>")
				.toString())
				.append(ts2);
		}
		
		buffer.append(new StringBuffer(ts1)
		.append("  </eClassifiers>")
		.toString())
		.append(ts2);
		
	}
	
	/**
	 * Emits a Diff class holding Current and Original, each exactly one contained ClientRoot.
	 * ClientRoot then gets an unbounded, non-containing reference for every class map, named by
	 * its export name. The package is closed at the end, so this must be the last part written.
	 */
	public static void genOutro(StringBuffer buffer, Iterator iterator, String ts1, String ts2, String qm) throws IOException
	{
		buffer.append(ts1)    
			.append(new StringBuffer("  <eClassifiers xsi:type=")
			.append(qm)
			.append("ecore:EClass")
			.append(qm)
			.append(" name=")
			.append(qm)
			.append("Diff")
			.append(qm)
			.append(">")
			.toString())
			.append(ts2)
			.append(ts1)
			.append(new StringBuffer("    <eReferences name=")
	    	.append(qm)
	    	.append("Current")
	    	.append(qm)
	    	.append(" eType=")
	    	.append(qm)
	    	.append(CUSTOM_ETYPE_PREFIX)
	    	.append("ClientRoot")
	    	.append(qm)
	    	.append(" lowerBound=")
	    	.append(qm)
	    	.append("1")
	    	.append(qm)
	    	.append(" upperBound=")
	    	.append(qm)
	    	.append("1")
	    	.append(qm)
	    	.append(" containment=")
	    	.append(qm)
	    	.append("true")
	    	.append(qm)
	    	.append("/>")
	    	.toString())
	    	.append(ts2)
	    	.append(ts1)
	    	.append(new StringBuffer("    <eReferences name=")
	    	.append(qm)
	    	.append("Original")
	    	.append(qm)
	    	.append(" eType=")
	    	.append(qm)
	    	.append(CUSTOM_ETYPE_PREFIX)
	    	.append("ClientRoot")
	    	.append(qm)
	    	.append(" lowerBound=")
	    	.append(qm)
	    	.append("1")
	    	.append(qm)
	    	.append(" upperBound=")
	    	.append(qm)
	    	.append("1")
	    	.append(qm)
	    	.append(" containment=")
	    	.append(qm)
	    	.append("true")
	    	.append(qm)
	    	.append("/>")
	    	.toString())
	    	.append(ts2)
			.append(ts1)    
			.append("  </eClassifiers>")
			.append(ts2)
			.append(ts1)    
			.append(new StringBuffer("  <eClassifiers xsi:type=")
			.append(qm)
			.append("ecore:EClass")
			.append(qm)
			.append(" name=")
			.append(qm)
			.append("ClientRoot")
			.append(qm)
			.append(">")
			.toString())
			.append(ts2);
			
		// Consumes the iterator. Every element must be an EClassMap, or the cast throws.
		while (iterator.hasNext())
		{
			EClassMap eClassMap=(EClassMap)iterator.next();
			
			buffer.append(ts1)
				.append(new StringBuffer("    <eReferences name=")
				.append(qm)
				.append(eClassMap.getExport())
				.append(qm)
				.toString())
				.append(new StringBuffer(" eType=")
				.append(qm)
				.append(CUSTOM_ETYPE_PREFIX)
				.append(eClassMap.getExport())
				.append(qm)
				.append(" lowerBound=")
				.append(qm)
				.toString())
				.append(new StringBuffer("0")
				.append(qm)
				.append(" upperBound=")
				.append(qm)
				.append("-1")
				.append(qm)
				.append(" containment=")
				.append(qm)
				.append("false")
				.append(qm)
				.append("/>")
				.toString())
				.append(ts2);
		}
		
		buffer.append(ts1)    
			.append("  </eClassifiers>")
			.append(ts2)
			.append(ts1)    
			.append("</ecore:EPackage>")
			.append(ts2);
	}
}
