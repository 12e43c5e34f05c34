/*
 * Builds, from the feature maps of one EClassMap, two script-call strings that describe its
 * schema: an attribute list A(...) and, when any reference exists, a reference list R(...).
 * createSchemaString walks the features once and sends each one to the attribute buffer or the
 * reference buffer. Along the way it records each referenced class map in referenceTypes, so the
 * schema getters and getReferenceTypes only return built values after that call. HEADER is fixed
 * for each instance from the mediator debug setting read at construction.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;

public class FeatureExporter
{
  protected EClassMap      eClassMap;
  protected Object         data;
  
  protected String         eAttributesSchema = "";
  protected String         eReferencesSchema = "";
  protected String         eAttributesData;
  protected String         eReferencesData;
  
  /**
   * Maps each referenced EClassMap to the feature that points at it. It is rebuilt by every
   * createSchemaString call, so it is null until the first call, and when two features reference
   * the same class map only the last one seen is kept.
   */
  protected HashMap referenceTypes;

  protected final int MEDIATOR_DEBUG_MODE = Config.getInteger(Config.PROP_MEDIATOR_DEBUG_MODE);
  /**
   * Separator text for generated output: debug mode 1 adds an escaped newline and indentation
   * before the comma, and any other value gives just the newline, indentation, plus sign, quote
   * and comma.
   */
  protected final String   HEADER = (MEDIATOR_DEBUG_MODE!=1)? "\n                +\"," : "\n                +\""+"\\n   "+" ,";

  public FeatureExporter(EClassMap eClassMap)
  {
    this.eClassMap = eClassMap;
  }

  public FeatureExporter(EClassMap eClassMap, Object data)
  {
    this.eClassMap = eClassMap;
    this.data = data;
  }

  public void createSchemaString()
  {
    Iterator it = this.eClassMap.getEFeatureMapIterator();

    StringBuffer attributesSb = new StringBuffer(128);
    // The attribute list always opens with the xmi:id entry, so it is never empty and every later
    // entry can begin with its own comma.
    attributesSb.append("[[\"xmi:id\",\"id\",0]");
    StringBuffer referencesSb = new StringBuffer(128);

    referenceTypes = new HashMap(17);

    while(it.hasNext())
    {
      EFeatureMap featureMap = (EFeatureMap)it.next();
      // Calculated attributes carry flag 1 followed by the quoted, escaped expression and the ID
      // flag, with no multiplicity bounds.
      if (featureMap.isCalculateAttribute())
        attributesSb.append(new StringBuffer(",[\"").append(featureMap.getExport()).append("\",\"")
                            .append(featureMap.getCalculatedType()).append("\",1,")
                            .append(StringUtil.QuoteDoubleAndEscape(featureMap.getCalculateExpression(), true))
                            .append(",").append(featureMap.isID()?1:0).append("]").toString());
      else
      {
        String simpleType = TypesUtil.getSimplifiedTypeFromJavaType(featureMap.getGetterType());
        // Plain attributes get flag 0 and the feature's lower and upper bounds, which default to 0
        // and 1 when there is no EFeature; e.g. an ID feature "code" of simplified type T with no
        // EFeature becomes ["code","T",0,0,1,1].
        if(simpleType != null)
        {
          attributesSb.append(new StringBuffer(",[\"").append(featureMap.getExport()).append("\",\"")
                              .append(simpleType).append("\",0,").append((featureMap.getEFeature()!=null)?featureMap.getEFeature().getLowerBound():0)
                              .append(",").append((featureMap.getEFeature()!=null)?featureMap.getEFeature().getUpperBound():1)
                              .append(",").append(featureMap.isID()?1:0).append("]").toString());
        }
        else
        {
          EClassMap referenceMap = featureMap.getReferenceMap();
          if(referenceMap != null)
          {
            referenceTypes.put(referenceMap, featureMap);
            // The referenced class is written unquoted, as its export name plus Class, followed by
            // bounds, containment flag and ID flag.
            referencesSb.append(new StringBuffer(",[\"").append(featureMap.getExport()).append("\",")
                                .append(referenceMap.getExport()).append("Class,").append((featureMap.getEFeature()!=null)?featureMap.getEFeature().getLowerBound():0)
                                .append(",").append((featureMap.getEFeature()!=null)?featureMap.getEFeature().getUpperBound():1)
                                .append(",").append(featureMap.isContainment()?1:0).append(",")
                                .append(featureMap.isID()?1:0).append("]").toString());
          }
          else
          {
            // Features with neither a simple getter type nor a reference map still become
            // attributes: typed date when the data type simplifies to date, otherwise typed
            // string, with the same bound defaults.
            boolean createString = true;
            EClassifier featureType = featureMap.getEFeature().getEType();
            if (featureType instanceof EDataType)
            {
              String type = TypesUtil.getSimplifiedTypeFromJavaType(featureMap.getGetterType());
              if (type != null)
                if (type.equals("date"))
                {
                  attributesSb.append(new StringBuffer(",[\"").append(featureMap.getExport()).append("\",\"")
                                      .append(type).append("\",0,").append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getLowerBound() : 0)
                                      .append(",").append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getUpperBound() : 1)
                                      .append(",").append(featureMap.isID()?1:0).append("]").toString());
                  createString = false;
                }
            }
            if (createString)
              attributesSb.append(new StringBuffer(",[\"").append(featureMap.getExport()).append("\",\"")
                                  .append("string").append("\",0,").append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getLowerBound() : 0)
                                  .append(",").append((featureMap.getEFeature() != null) ? featureMap.getEFeature().getUpperBound() : 1)
                                  .append(",").append(featureMap.isID()?1:0).append("]").toString());
          }
        }
      }
    }

    // Wraps the attribute entries and closes both the inner list and the call, giving e.g.
    // A(OrderClass,[["xmi:id","id",0],...]);
    this.eAttributesSchema = new StringBuffer("A(").append(this.eClassMap.getExport()).append("Class,")
                                    .append(attributesSb.toString()).append("]);\n").toString();

    if(referencesSb.length() != 0)
    {
      // Each reference entry begins with a comma, so the first comma becomes the list's opening
      // bracket; one entry ,["owner",PersonClass,0,1,0,0] yields
      // R(OrderClass,[["owner",PersonClass,0,1,0,0]]);. With no references the R string keeps its
      // empty initial value.
      referencesSb.setCharAt(0,'[');
      this.eReferencesSchema = new StringBuffer("R(").append(this.eClassMap.getExport()).append("Class,")
                                   .append(referencesSb.toString()).append("]);\n").toString();
    }
  }


  public static void main(String[] args)
  {
  }

  public String getEAttributesSchema()
  {
    return eAttributesSchema;
  }

  public String getEReferencesSchema()
  {
    return eReferencesSchema;
  }

  public HashMap getReferenceTypes()
  {
    return referenceTypes;
  }

  public void setEAttributesSchema(String eAttributesSchema)
  {
    this.eAttributesSchema = eAttributesSchema;
  }

  public void setEReferencesSchema(String eReferencesSchema)
  {
    this.eReferencesSchema = eReferencesSchema;
  }

  public void setReferenceTypes(HashMap referenceTypes)
  {
    this.referenceTypes = referenceTypes;
  }

  public Object getData()
  {
    return data;
  }

  public EClassMap getEClassMap()
  {
    return eClassMap;
  }

  public void setData(Object data)
  {
    this.data = data;
  }

  public void setEClassMap(EClassMap eClassMap)
  {
    this.eClassMap = eClassMap;
  }
}
