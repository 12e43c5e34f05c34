/*
 * Declares a select-list emitter whose Export method has an empty body, so it writes nothing;
 * unlike its siblings it has no getInstance or export helper.
 */
package com.welvitor.common.jrender.emitter.dynamic;

import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.io.Writer;

/**
 * <p>Title:DynamicSelectEmitter</p>
 * <p>Description: 页面渲染组件</p>
 */
public class DynamicSelectEmitter extends BaseEmitter {

	public void Export(Writer out, PageContext pageContext)
			throws ExportException, IOException {

	}

}
