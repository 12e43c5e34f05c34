/*
 * Renders a client data component by resolving its value binding to a model root object and
 * sending that model to the browser. When no ecore resource exists for the root's class and the
 * root is not an SDO DataObject, ecore and emap files are first generated into the renderer's
 * class directory, and the mappings are registered with MediatorFactory. It then writes the script
 * includes and JS libraries, exports the model through a WDO4JSEmitter, and writes script that
 * registers the model name and, inside a form, a diff listener. The emitter is stored in the
 * FacesContext under the model name, and grid renderers later look it up there. On submit, decode
 * picks up the model's diff string and queues an ActionEvent. The class-name map and walked-class
 * set are instance state shared across calls and guarded by a lock on the map.
 */
package com.welvitor.common.faces.renderkit;

import com.welvitor.common.faces.components.UIClientData;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.faces.helper.ContextHelper;
import com.welvitor.common.faces.util.ELUtil;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.emitter.WDO4JSEmitter;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.MediatorFactory;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.mediator.gen.Bean2EcoreGen;
import com.welvitor.common.jrender.mediator.gen.EMapGen;
import com.welvitor.common.jrender.util.InitializationUtil;
import com.welvitor.common.jrender.util.JSUtil;

import commonj.sdo.DataObject;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.PropertyNotFoundException;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * 渲染客户端模型数据对象<UIClientData>. 
 */
public class ClientDataRenderer extends BaseFrameworkRenderer
{
	/**
	 * Shared across every call on this renderer instance and cleared for each model under its own
	 * lock. Keys are simple class names and values are full names, so a later class with the same
	 * simple name replaces the earlier one.
	 */
	private Map javaClassnames = new HashMap();
	/** Classes whose properties getRefclassMap has walked for the current model. */
	private Set walkedClassnames = new HashSet();
	/**
	 * Lazily cached Class of this renderer, used only to find the code source directory; the first
	 * generation call resolves it and later calls reuse it.
	 */
	static Class rendererClass;

	/**
	 * 完成组件绘制
	 * 
	 * @param context  FacesContext
	 * @param component	UI组件
	 * @exception IOException
	 * @exception NullPointerException 如果 <code>context</code>
	 *  <code>null</code>
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{
		if (context == null) throw new NullPointerException();

		super.encodeEnd(context, component);
		// The ELUtil wraps the component's binding and supplies the root object, the model name
		// and the original expression used below.
		ELUtil elUtil = new ELUtil(component);

		ResponseWriter writer = context.getResponseWriter();
		HttpServletResponse responseHttp = (HttpServletResponse) context.getExternalContext().getResponse();
		PageContext pageContext = ContextHelper.getPageContext(context);

		// 1. 从 EL表达式到对象的映射
		Object dataRoot = null;
		try
		{
			// A null result fails at getClass below with a NullPointerException, which the generic
			// handler turns into an IOException.
			dataRoot = elUtil.resolveWholeExpressionToObject();

			// 1.1 如果ecore文件不存在，则创建
			// 从dataRoot的类名来推导出Ecore文件名
			String modelClassFullName = dataRoot.getClass().getName();
			// Takes the text after the last dot, e.g. "a.b.Order" gives "Order"; a name with no
			// dot gives lastIndexOf -1, so the whole name is kept.
			String modelClassSimpleName = modelClassFullName.substring(modelClassFullName.lastIndexOf(".") + 1, modelClassFullName.length());
			String ecoreName = modelClassSimpleName + ".ecore";
			// 如果找不到对应ecore文件，则创建ecore和emap文件
			InputStream stream = ClassLoadHelper.getResourceAsStream(ecoreName);
			// Generation runs only when no ecore resource is found. The ecore file is created
			// first because the emap arguments point at ClassLocation + ecoreName.
			// A DataObject brings its model, its EClass, and is exported by the generic SDO mediator.
			if (stream == null && !(dataRoot instanceof DataObject))
			{
				this.createEcoreFile(dataRoot, ecoreName);
				this.createEmapFile(dataRoot, ecoreName);
			}
			// The stream was opened only to test whether the resource exists, so it is closed
			// unread.
			if (stream != null)
				stream.close();
			// The ecore and emap, generated or found, are handed on to the mediator universe.
			if (!(dataRoot instanceof DataObject))
				MediatorFactory.getInstance().addMappings(ecoreName, modelClassSimpleName + ".emap");
		}
		catch (PropertyNotFoundException e)
		{
			// A missing bound property ends rendering with an IOException that has no message;
			// other failures keep their text in the IOException.
			e.printStackTrace();
			throw new IOException();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new IOException(e.toString());
		}

		// java-script引入
		InitializationUtil.printIncludes(writer, context, pageContext);

		// 把所有的JS库导入到当前页面
		UIScriptCollector scriptCollector = UIScriptCollector.find(component);
		// JS libraries are added only when a UIScriptCollector is found for the component.
		if (scriptCollector != null)
			JSLibraries.initJSLibraries(scriptCollector, context, true);

		// 打印客户端 js
		WDO4JSEmitter emitter = new WDO4JSEmitter();
		// The emitter is stored before Init and Export, so renderers of the same model can fetch
		// it with ContextHelper.getEmitter and look up export IDs.
		ContextHelper.setEmitter(context, elUtil.getModelName(), emitter);

		emitter.Init(dataRoot, elUtil.getModelName());
		try
		{
			emitter.Export(writer, pageContext);

			// 向客户端注册模型名
			writer.startElement("script", component);
			// Maps the original binding expression to the model name in the client-side
			// ODCRegistry.
			writer.write("ODCRegistry.addModelName('" + elUtil.getOriginalBindingExpression() + "','" + elUtil.getModelName() + "');\n");
			writer.endElement("script");
		}
		catch (ExportException ee)
		{
			ee.printStackTrace();
			throw new IOException();
		}

		//add diff listener
		UIForm parentForm = BaseFrameworkRenderer.findParentForm(component);
		// Diff tracking is wired only inside a form: the model info ties the model name, the
		// emitter's control variable and the form's client id, and the diff listener is then
		// registered for that same form id.
		if (parentForm != null)
		{
			String formClientId = parentForm.getClientId(context);

			writer.startElement("script", component);
			writer.write("ODCRegistry.addModelInfo(\"" + elUtil.getModelName() + "\"," + emitter.CONTROL_VAR + ", \"" + formClientId + "\");");
			writer.endElement("script");

			JSUtil.registerDiffListener(component, writer, pageContext, formClientId);
		}
	}

	/**
	 * 查找用于提取差异数据的请求参数，并把它们存储到UIClientData组件的一个临时属性中
	 * 
	 * @param context  FacesContext
	 * @param component	UI组件
	 * @exception NullPointerException FacesContext为空
	 */
	public void decode(FacesContext context, UIComponent component)
	{
		if (context == null)
		{
			throw new NullPointerException();
		}
		Map requestParams = context.getExternalContext().getRequestParameterMap();

		//check decode is called by diffListener
		ELUtil elUtil = new ELUtil(component);
		String modelName = elUtil.getModelName();
		// The diff arrives in a parameter named model name plus "Diff", e.g. model "order" reads
		// "orderDiff"; if it is absent or empty, no diff is set and no event is queued.
		String str = (String) requestParams.get(modelName + "Diff");
		if (str == null || str.equals(""))
			return;

		//get http req class name
		boolean isNeedEncode = false; //whether encode is needed, default is false
		// The diff is passed through StringUtil.restoreEncodedDiffToValidXML unless the configured
		// request class is the servlet retriever named here.
		String reqClass = Config.getString(Config.PROP_REQUEST_CLASS);
		if (reqClass.equals("com.welvitor.common.faces.servlet.HttpRequestRetrieverForServlet"))
			isNeedEncode = false;
		else
			isNeedEncode = true;

		if (isNeedEncode)
		{
			str = StringUtil.restoreEncodedDiffToValidXML(str);
		}

		((UIClientData) component).setDiffStr(str);

		//触发组件的Action事件
		ActionEvent ae = new ActionEvent(component);
		// The queued ActionEvent lets the component's listeners act on the stored diff later in
		// the request lifecycle.
		component.queueEvent(ae);
	}

	/** 创建Ecore文件
	 * @param dataRoot 根对象
	 * @param ecoreName ecore文件名
	 */
	private void createEcoreFile(Object dataRoot, String ecoreName)
	{
		//java to ecore转换
		Bean2EcoreGen.Params params = new Bean2EcoreGen.Params();

		//用于定位类路径
		Class edClass = rendererClass;
		if (edClass == null)
		{
			try
			{
				edClass = Class.forName("com.welvitor.common.faces.renderkit.ClientDataRenderer");
			}
			catch (ClassNotFoundException e)
			{
				// Failure to load this class by name is turned into a NoClassDefFoundError.
				throw new NoClassDefFoundError(e.getMessage());
			}
			rendererClass = edClass;
		}

		// The class directory as a platform path with a trailing separator, e.g. "/app/WEB-INF/classes/".
		String ClassLocation = new File(URI.create(edClass.getProtectionDomain().getCodeSource().getLocation().toString())).getPath() + File.separator;

		String rootJavaFullClassName = dataRoot.getClass().getName();
		String[] args = new String[] { ClassLocation, ecoreName, rootJavaFullClassName };

		// Arguments are class location, ecore name and root class name. Generation errors are
		// printed and rethrown, so rendering stops without the file.
		if (params.Parse(args))
		{
			try
			{
				Bean2EcoreGen.Process(params);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new IllegalStateException(e.toString());
			}
		}
	}

	/**
	 * 创建Emap文件
	 */
	private void createEmapFile(Object dataRoot, String ecoreName)
	{
		// The source path is left empty and the build path is the same class directory that holds
		// the generated ecore file.
		String SourcePath = "";
		Class edClass = rendererClass;
		if (edClass == null)
		{
			try
			{
				edClass = Class.forName("com.welvitor.common.faces.renderkit.ClientDataRenderer");
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
			rendererClass = edClass;
		}
		String ClassLocation = new File(URI.create(edClass.getProtectionDomain().getCodeSource().getLocation().toString())).getPath() + File.separator;
		String BuildPath = ClassLocation;
		String rootJavaFullClassName = dataRoot.getClass().getName();
		String rootJavaSimpleName = rootJavaFullClassName.substring(rootJavaFullClassName.lastIndexOf(".") + 1, rootJavaFullClassName.length());

		//生成emap
		EMapGen.Params params = new EMapGen.Params();

		//取得关联的模型数据对应的所有java类
		Map javaClassnames = getJavaClassNames(dataRoot);
		if (javaClassnames == null || javaClassnames.size() <= 0)
		{
			return;
		}

		//构造参数
		String[] args = new String[5 + javaClassnames.size() * 2];
		args[0] = SourcePath;
		args[1] = BuildPath;
		args[2] = ClassLocation + ecoreName;
		args[3] = "-root";
		args[4] = rootJavaSimpleName;
		int index = 5;
		Iterator it = javaClassnames.keySet().iterator();
		while (it.hasNext())
		{
			String eClassName = (String) it.next();
			String fullJavaName = (String) javaClassnames.get(eClassName);

			args[index] = eClassName;
			args[index + 1] = fullJavaName;
			index = index + 2;
		}
		try
		{
			// Unlike ecore generation, errors here are printed and swallowed, so encodeEnd goes on
			// to register the mappings.
			if (params.Parse(args))
			{
				EMapGen.Process(params);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 取根对象涉及的所有类的全名
	 */
	private Map getJavaClassNames(Object dataRoot)
	{
		//如果java类名重复，则以后者为准
		Class rootClass = dataRoot.getClass();

		String rootClassFullName = rootClass.getName();
		String rootClassSimpleName = rootClassFullName.substring(rootClassFullName.lastIndexOf(".") + 1, rootClassFullName.length());

		// Both instance collections are reset for each model under this lock, so concurrent
		// renders cannot mix their class lists. The root is marked walked first, so a
		// self-reference is not walked again.
		synchronized (javaClassnames)
		{
			javaClassnames.clear();
			walkedClassnames.clear();
			walkedClassnames.add(rootClassFullName);
			javaClassnames.put(rootClassSimpleName, rootClassFullName);

			getRefclassMap(rootClass);

			// A copy is returned, so the caller can iterate it after the lock is released.
			return new HashMap(javaClassnames);
		}
	}

	/**
	 * 得到给定类的内部引用类
	 * 
	 * @param rootclass 要分析的类
	 */
	private void getRefclassMap(Class rootclass)
	{
		try
		{
			BeanInfo beanInfo = Introspector.getBeanInfo(rootclass);
			PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
			for (int i = 0; i < propertyDescriptors.length; ++i)
			{
				PropertyDescriptor propertyDescriptor = propertyDescriptors[i];
				// Properties with no plain type, such as indexed-only ones, are skipped.
				if (propertyDescriptor.getPropertyType() == null)
				{
					continue;
				}

				String type = propertyDescriptor.getPropertyType().getName();
				String name = propertyDescriptor.getName();

				// 去除在 Ignore文件里列出的属性
				if (!TypesUtil.isValidProperty(name))
				{
					continue;
				}

				if (TypesUtil.isArrayOfNonPrimitiveJavaType(type))
				{
					// An object-array type name looks like "[Lx.y.Item;", and cutting two leading
					// and one trailing character leaves "x.y.Item".
					type = type.substring(2, type.length() - 1);
					// Nested classes are named after the '$', e.g. "x.Outer$Inner" gives "Inner";
					// other classes are named after the last dot.
					int pointIndex = type.lastIndexOf('$');
					if (pointIndex == -1)
					{
						pointIndex = type.lastIndexOf('.');
					}
					String className = type.substring(pointIndex + 1);

					javaClassnames.put(className, type);
					// Only array element classes are walked recursively, and add returns false for
					// a class already seen, which stops cycles.
					if (walkedClassnames.add(type))
						getRefclassMap(ClassLoadHelper.getClass(type));
				}
				else if (!TypesUtil.isBasicJavaType(type) && !TypesUtil.isArrayOfBasicJavaType(type) && !TypesUtil.isJavaObjectType(type, true) && !TypesUtil.isGeneralListNoArrays(type))
				{
					int pointIndex = type.lastIndexOf('$');
					if (pointIndex == -1)
					{
						pointIndex = type.lastIndexOf('.');
					}
					String className = type.substring(pointIndex + 1);

					// Other non-basic reference types are recorded but their own properties are
					// not walked.
					javaClassnames.put(className, type);
				}
			}
		}
		catch (IntrospectionException e)
		{
			// An introspection or class-loading error is printed, and the remaining properties of
			// that class are skipped; the names already collected stay.
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	private static boolean write(Object dataRoot, File file)
	{
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(dataRoot);
			oos.flush();
			if (fos != null)
				fos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return true;
	}
}
