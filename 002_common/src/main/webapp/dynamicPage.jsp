<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.welvitor.com/jsf/common" prefix="w" %>
<%-- The dynamic form page: ?orderType=N, ?formId=F&taskId=T or ?referworkorder=W&... --%>
<f:view>
<html>
<head><title>工单</title></head>
<body>
<%-- The collector encloses the form: the page's fields are drawn as children of the form. --%>
<w:scriptCollector id="collector">
  <h:form id="DynamicPageSubmit">
    <w:clientData id="root" value="#{pc_DynamicPageJSF.root}">
      <f:actionListener type="com.welvitor.common.faces.listeners.DiffListener"/>
    </w:clientData>
    <w:dynamicPage id="page"/>
  </h:form>
</w:scriptCollector>
</body>
</html>
</f:view>
