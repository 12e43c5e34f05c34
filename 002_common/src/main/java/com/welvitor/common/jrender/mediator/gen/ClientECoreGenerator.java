/*
 * Builds Ecore XML text for a client schema from EClassMap and EFeatureMap objects. A caller makes
 * one document by calling the intro generator, then the classifier generator for each class map,
 * then the outro, which closes the package; the date data type helper can add EDataType
 * classifiers in between. Every generator takes a line prefix, a line suffix and a quote string,
 * which are placed around each line and each attribute value, so the same text can be produced,
 * for example, as plain XML with a double quote and a newline. The Writer overloads build the
 * whole piece in a StringBuffer and write it in a single call.
 */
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
    /**
     * Prefix for standard Ecore data types; a type name such as EString is appended to it.
     */
    protected static final String ETYPE_PREFIX="ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//";
    /**
     * Same-document reference: #//Name points at the classifier named Name in this package.
     */
    protected static final String CUSTOM_ETYPE_PREFIX="#//";
    protected static final String WDO_ETYPE_PREFIX="ecore:EDataType http://ibm.com/wdo#//";
    
    public static void GenIntro(Writer writer, EClassMap eClassMap, String linePrefix, String lineSuffix, String quote) throws IOException
    {
        StringBuffer buffer=new StringBuffer();
    
        genIntro(buffer,eClassMap,linePrefix,lineSuffix,quote);
        
        writer.write(buffer.toString());
    }

    public static void GenEClassifier(Writer writer, EClassMap eClassMap, String linePrefix, String lineSuffix, String quote) throws IOException
	{
		StringBuffer buffer=new StringBuffer();
	
		genEClassifier(buffer,eClassMap,linePrefix,lineSuffix,quote);
		
		writer.write(buffer.toString());
	}
	
	/**
	 * The iterator is consumed by genOutro and cannot be reused afterwards.
	 */
	public static void GenOutro(Writer writer, Iterator iterator, String linePrefix, String lineSuffix, String quote) throws IOException
	{
		StringBuffer buffer=new StringBuffer();
	
		genOutro(buffer,iterator,linePrefix,lineSuffix,quote);
		
		writer.write(buffer.toString());
	}
	
	/**
	 * Appends one line declaring an EDataType called name whose instance class is java.util.Date.
	 * Features can then refer to it as #//name, as genEClassifier does for WDODate and for
	 * date-typed getters.
	 */
	public static void genDateEDataType(StringBuffer buffer, String linePrefix, String lineSuffix, String quote,String name) throws IOException
	{
		buffer.append(linePrefix)
			  .append(new StringBuffer("  <eClassifiers xsi:type=")
			  .append(quote)
			  .toString())
			  .append(new StringBuffer("ecore:EDataType")
					  .append(quote)
					  .append(" name=")
					  .append(quote)
					  .append(name)
					  .append(quote)
					  .toString())
					  .append(new StringBuffer(" instanceClassName=")
							  .append(quote)
							  .append("java.util.Date")
							  .append(quote)
							  .append("/>")
							  .toString())
			  .append(lineSuffix);
	}
	
	public static void genDateEDataType(Writer writer, String linePrefix, String lineSuffix, String quote,String name) throws IOException
	{
		StringBuffer buffer = new StringBuffer();
		genDateEDataType(buffer,linePrefix,lineSuffix,quote,name);
		writer.write(buffer.toString());
	}

    /**
     * Appends two lines: the XML declaration and the opening EPackage tag. The package name and
     * nsURI come from the class map and the nsPrefix from the package of its EClass, so that
     * EClass must belong to a package. The tag stays open until genOutro closes it.
     */
    public static void genIntro(StringBuffer buffer, EClassMap eClassMap, String linePrefix, String lineSuffix, String quote) throws IOException
	{
        buffer.append(linePrefix)
	          .append(new StringBuffer("<?xml version=")
	          .append(quote)
			  .append("1.0")
			  .append(quote)
			  .toString())
	          .append(new StringBuffer(" encoding=")
			  .append(quote)
			  .append("UTF-8")
			  .append(quote)
			  .append("?>")
			  .toString())
			  .append(lineSuffix)
			  .append(linePrefix)
		      .append(new StringBuffer("<ecore:EPackage xmi:version=")
		      .append(quote).append("2.0")
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" xmlns:xmi=")
			  .append(quote)
			  .append("http://www.omg.org/XMI")
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" xmlns:xsi=")
			  .append(quote)
			  .append("http://www.w3.org/2001/XMLSchema-instance")
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" xmlns:ecore=")
			  .append(quote)
			  .append("http://www.eclipse.org/emf/2002/Ecore")
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" xmlns:odc=")
			  .append(quote)
			  .append("http://www.ibm.com/Odyssey")
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" name=")
			  .append(quote)
			  .append(eClassMap.getEPackageName())
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" nsURI=")
			  .append(quote)
			  .append(eClassMap.getClientEcoreName())
			  .append(quote)
			  .toString())
			  .append(new StringBuffer(" nsPrefix=")
			  .append(quote).append(eClassMap.getEClass().getEPackage().getNsPrefix())
			  .append(quote)
			  .append(">")
			  .toString())
			  .append(lineSuffix);
	}
	
	
	/**
	 * Appends one EClass named by the map's export name. It starts with three fixed attributes
	 * that every client class carries, ODCstatus as EChar and ODCid and xmi:id as EString, then
	 * writes one line per feature and closes the classifier.
	 */
	public static void genEClassifier(StringBuffer buffer, EClassMap eClassMap, String linePrefix, String lineSuffix, String quote) throws IOException
	{
		buffer.append(linePrefix)
			.append(new StringBuffer("  <eClassifiers xsi:type=")
			.append(quote)
			.append("ecore:EClass")
			.append(quote)
			.toString())
			.append(new StringBuffer(" name=")
			.append(quote)
			.append(eClassMap.getExport())
			.append(quote)
			.append(">")
			.toString())
			.append(lineSuffix)
	    	.append(linePrefix)
	    	.append(new StringBuffer("    <eAttributes name=")
	    	.append(quote)
	    	.append("ODCstatus")
	    	.append(quote)
	    	.toString())
			.append(new StringBuffer(" eType=")
			.append(quote)
			.append(ETYPE_PREFIX)
		    .append("EChar")
		    .append(quote)
		    .append("/>")
			.toString())
		    .append(lineSuffix)
	    	.append(linePrefix)
	    	.append(new StringBuffer("    <eAttributes name=")
			.append(quote)
			.append("ODCid")
			.append(quote)
			.toString())
			.append(new StringBuffer(" eType=")
			.append(quote)
			.append(ETYPE_PREFIX)
			.append("EString")
			.append(quote)
			.append("/>")
			.toString())
			.append(lineSuffix)
			.append(linePrefix)
			.append(new StringBuffer("    <eAttributes name=")
			.append(quote)
			.append("xmi:id")
			.append(quote)
			.toString())
			.append(new StringBuffer(" eType=")
			.append(quote)
			.append(ETYPE_PREFIX)
			.append("EString")
			.append(quote)
			.append("/>")
			.toString())
			.append(lineSuffix);
			
	
		for (Iterator iterator=eClassMap.getEFeatureMapIterator(); iterator.hasNext();)
		{
			EFeatureMap eFeatureMap=(EFeatureMap)iterator.next();
			
			// Calculated attributes get no line in the schema.
			if(eFeatureMap.isCalculateAttribute())
			   continue;
			
			String featureText = "";
			String containment  = "";
			String eType = "";
			// A feature is written as a reference only if it is marked as one and its target map
			// is known; containment is then taken from the feature map, and attributes carry none.
			if(eFeatureMap.isReference() && eFeatureMap.getReferenceMap() != null)
			{
				featureText = "eReferences";
				containment = new StringBuffer(" containment=")
				                  .append(quote)
				                  .append(eFeatureMap.isContainment())
				                  .append(quote)
				                  .toString();
			}
			else
			{
				featureText = "eAttributes";
			}
			
			eType = eFeatureMap.getEFeatureType();
			// Basic type names are rewritten: WDODate points at a classifier in this package,
			// WDOBigDecimal at the WDO namespace, and EJavaObject becomes EString. Any other name,
			// such as EInt, is placed after the Ecore prefix.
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
				// Otherwise the value is treated as a Java type name, and a non-null conversion
				// result is placed after the Ecore prefix.
				String type=TypesUtil.getEDataTypeFromJavaType(eType);//Decide if we should convert it into EDataType.
				if(type != null) 
				{
		            eType = ETYPE_PREFIX+type;
				}
			    else
			    {
				   //Decide if the reference is processed from my side.
				   EClassMap refMap = eFeatureMap.getReferenceMap();
				   // With no target map, the feature is written as an attribute even if it was
				   // marked as a reference, and containment is dropped. Its type is EString unless
				   // the feature's Ecore type is a data type and the getter type simplifies to
				   // date; in that case it points at that data type's classifier name in this
				   // package.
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
			
			
			// Bounds come from the Ecore feature when there is one; otherwise 0 and 1 are written,
			// meaning optional and single-valued. containment is empty for attributes, so their
			// tag closes right after the bounds.
			buffer.append(linePrefix)
				.append(new StringBuffer("    <")
				.append(featureText)
				.append(" name=")
				.append(quote)
				.append(eFeatureMap.getEFeatureName())
				.append(quote)
				.toString())
				.append(new StringBuffer(" eType=")
				.append(quote)
				.append(eType)
				.append(quote)
				.toString())
				.append(new StringBuffer(" lowerBound=")
				.append(quote)
				.append(eFeatureMap.getEFeature() != null? eFeatureMap.getEFeature().getLowerBound():0)
				.append(quote)
				.toString())
				.append(new StringBuffer(" upperBound=")
				.append(quote)
				.append(eFeatureMap.getEFeature() != null ? eFeatureMap.getEFeature().getUpperBound():1)
				.append(quote)
				.append(containment).append("/>")
				.toString())
				.append(lineSuffix);
		}
		
		buffer.append(new StringBuffer(linePrefix)
		.append("  </eClassifiers>")
		.toString())
		.append(lineSuffix);
		
	}
	
	/**
	 * Appends the Diff class, which holds Current and Original as exactly one contained ClientRoot
	 * each. Then comes the ClientRoot class, with one optional, unbounded, non-containment
	 * reference per remaining class map, and finally the closing package tag. An empty iterator
	 * still yields ClientRoot, with no references.
	 */
	public static void genOutro(StringBuffer buffer, Iterator iterator, String linePrefix, String lineSuffix, String quote) throws IOException
	{
		buffer.append(linePrefix)    
			.append(new StringBuffer("  <eClassifiers xsi:type=")
			.append(quote)
			.append("ecore:EClass")
			.append(quote)
			.append(" name=")
			.append(quote)
			.append("Diff")
			.append(quote)
			.append(">")
			.toString())
			.append(lineSuffix)
			.append(linePrefix)
			.append(new StringBuffer("    <eReferences name=")
	    	.append(quote)
	    	.append("Current")
	    	.append(quote)
	    	.append(" eType=")
	    	.append(quote)
	    	.append(CUSTOM_ETYPE_PREFIX)
	    	.append("ClientRoot")
	    	.append(quote)
	    	.append(" lowerBound=")
	    	.append(quote)
	    	.append("1")
	    	.append(quote)
	    	.append(" upperBound=")
	    	.append(quote)
	    	.append("1")
	    	.append(quote)
	    	.append(" containment=")
	    	.append(quote)
	    	.append("true")
	    	.append(quote)
	    	.append("/>")
	    	.toString())
	    	.append(lineSuffix)
	    	.append(linePrefix)
	    	.append(new StringBuffer("    <eReferences name=")
	    	.append(quote)
	    	.append("Original")
	    	.append(quote)
	    	.append(" eType=")
	    	.append(quote)
	    	.append(CUSTOM_ETYPE_PREFIX)
	    	.append("ClientRoot")
	    	.append(quote)
	    	.append(" lowerBound=")
	    	.append(quote)
	    	.append("1")
	    	.append(quote)
	    	.append(" upperBound=")
	    	.append(quote)
	    	.append("1")
	    	.append(quote)
	    	.append(" containment=")
	    	.append(quote)
	    	.append("true")
	    	.append(quote)
	    	.append("/>")
	    	.toString())
	    	.append(lineSuffix)
			.append(linePrefix)    
			.append("  </eClassifiers>")
			.append(lineSuffix)
			.append(linePrefix)    
			.append(new StringBuffer("  <eClassifiers xsi:type=")
			.append(quote)
			.append("ecore:EClass")
			.append(quote)
			.append(" name=")
			.append(quote)
			.append("ClientRoot")
			.append(quote)
			.append(">")
			.toString())
			.append(lineSuffix);
			
		while (iterator.hasNext())
		{
			// Each element must be an EClassMap. The reference name and its #// target use the
			// same export string, so an export Order gives a reference Order of type #//Order.
			EClassMap eClassMap=(EClassMap)iterator.next();
			
			buffer.append(linePrefix)
				.append(new StringBuffer("    <eReferences name=")
				.append(quote)
				.append(eClassMap.getExport())
				.append(quote)
				.toString())
				.append(new StringBuffer(" eType=")
				.append(quote)
				.append(CUSTOM_ETYPE_PREFIX)
				.append(eClassMap.getExport())
				.append(quote)
				.append(" lowerBound=")
				.append(quote)
				.toString())
				.append(new StringBuffer("0")
				.append(quote)
				.append(" upperBound=")
				.append(quote)
				.append("-1")
				.append(quote)
				.append(" containment=")
				.append(quote)
				.append("false")
				.append(quote)
				.append("/>")
				.toString())
				.append(lineSuffix);
		}
		
		buffer.append(linePrefix)    
			.append("  </eClassifiers>")
			.append(lineSuffix)
			.append(linePrefix)    
			.append("</ecore:EPackage>")
			.append(lineSuffix);
	}
}
