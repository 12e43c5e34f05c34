/*
 * Turns one grid column tag into a DataGridEmitterHelper and appends it to the DataGridEmitter
 * held by its parent grid. It reads the column's attributes, applies defaults, and converts a
 * date-time, number or mask converter into a JavaScript constructor expression. The parent must be
 * a UIDataGrid whose renderer has already stored the emitter in encodeBegin.
 */
package com.welvitor.common.faces.renderkit;

import com.welvitor.common.faces.components.UIDataGrid;
import com.welvitor.common.faces.components.UIDataGridCol;
import com.welvitor.common.faces.helper.converter.MaskConverter;
import com.welvitor.common.faces.helper.converter.NumberConverterEx;
import com.welvitor.common.jrender.emitter.DataGridEmitter;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.util.DataGridEmitterHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.NumberConverter;

import org.apache.commons.beanutils.BeanUtils;

/** 用于<DataGridCol>的Renderer */
public class DatagridColRenderer extends BaseFrameworkRenderer
{
	/**
	 * 对<DataGridCol>的解析标签属性
	 * 
	 * @param context FacesContext
	 * @param component UI组件
	 * @exception IOException
	 * @exception NullPointerException 若context为空
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{

		if (context == null)
		{
			throw new NullPointerException();
		}

		super.encodeEnd(context, component);

		//提取标签属性

		//获得用户在数据网格中定义的列，对应Server上的Bean中的一个属性
		String attributeName = ((UIDataGridCol) component).getAttributeName();

		//标题文本
		String colHead = (String) component.getAttributes().get("colHead");

		//是否为只读项
		Boolean bReadOnly = (Boolean) component.getAttributes().get("readOnly");

		//控件类型
		String type = (String) component.getAttributes().get("type");

		//对齐方式
		String alignment = (String) component.getAttributes().get("alignment");

		//列宽
		String width = (String) component.getAttributes().get("width");

		//拿到父容器对象
		UIDataGrid ddg = (UIDataGrid) component.getParent();

		//异常时抛出异常
		if (ddg == null)
		{
			throw new IOException("The Parent DataGrid is null!");
		}

		String colname = attributeName;

		//支持的converter： DateTimeConverter、NumberConverter 和 MaskConverter
		String jsconverter = null;
		// Converters other than the three handled types leave jsconverter null, so the column gets
		// no client-side converter.
		Converter converter = ((UIDataGridCol) component).getConverter();
		if (converter != null)
		{
			if (converter instanceof DateTimeConverter)
			{
				DateTimeConverter simpleDateConverter = (DateTimeConverter) converter;
				jsconverter = JSLibraries.buildJsDateTimeConverter(simpleDateConverter);
				System.out.println(jsconverter);

			}
			else if (converter instanceof NumberConverter)
			{
				// The NumberConverter's bean properties are copied into a NumberConverterEx for
				// the builder; copy errors are printed, and the partly filled copy is still used.
				NumberConverterEx cvt = new NumberConverterEx();
				try
				{

					org.apache.commons.beanutils.BeanUtils.copyProperties(cvt, converter);
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
				jsconverter = JSLibraries.buildJsNumberConverter(cvt);
			}

			else if (converter instanceof MaskConverter)
			{
				MaskConverter maskCvt = (MaskConverter) converter;
				// Builds the constructor call from the mask, e.g. mask "999-99" gives new
				// MaskConverter('999-99').
				jsconverter = new StringBuffer("new MaskConverter('").append(maskCvt.getMask()).append("')").toString();
			}
		}

		DataGridEmitter dem = (DataGridEmitter) ddg.getModelemiter();

		// Defaults apply when attributes are absent: the heading falls back to the column name,
		// read-only to true, alignment to "center", width to "-1" and type to "txt".
		DataGridEmitterHelper dgHelper =
			new DataGridEmitterHelper(
				colname,
				colHead != null ? colHead : colname,
				bReadOnly != null ? bReadOnly.booleanValue() : true,
				alignment != null ? alignment : "center",
				width != null ? width : "-1",
				type != null ? type : "txt",
				jsconverter);

		// Columns are appended in the order their renderers run.
		dem.addColumn(dgHelper);
	}
}
