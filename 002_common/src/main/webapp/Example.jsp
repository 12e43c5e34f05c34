<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.welvitor.com/jsf/common" prefix="w" %>
<f:view>
<html>
<head><title>Client data model example</title></head>
<body>
<h:form id="form">
  <w:scriptCollector id="collector" decode="#{pc_Example.decode}"
      preRender="#{pc_Example.preRender}" postRender="#{pc_Example.postRender}">
    <w:clientData id="data" value="#{pc_Example}" modelName="example"
        actionListener="#{pc_Example.onDiff}"/>
    <h:outputLabel for="name" value="Name"/>
    <h:inputText id="name"><w:clientBinder value="#{pc_Example.name}"/></h:inputText>
    <h:outputLabel for="price" value="Price"/>
    <h:inputText id="price">
      <f:convertNumber pattern="#,##0.00"/>
      <w:clientBinder value="#{pc_Example.price}"/>
    </h:inputText>
    <h:outputLabel for="city" value="City"/>
    <h:selectOneMenu id="city">
      <f:selectItems value="#{pc_Example.cities}"/>
      <w:clientBinder value="#{pc_Example.city}"/>
    </h:selectOneMenu>
    <h:commandButton id="save" value="Save"/>
  </w:scriptCollector>
  <p>Diff received: <h:outputText id="diff" value="#{pc_Example.diff}"/></p>
  <p>Collector hooks run: <h:outputText id="hooks" value="#{pc_Example.hooks}"/></p>
</h:form>
</body>
</html>
</f:view>
