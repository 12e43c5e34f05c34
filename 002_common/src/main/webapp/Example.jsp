<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.welvitor.com/jsf/common" prefix="w" %>
<f:view>
<html>
<head><title>Client data model example</title></head>
<body>
<h:form id="form" enctype="multipart/form-data">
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
    <w:dataGrid id="grid" value="#{pc_Example.rows}" allowRowAddAndDelete="false" pageSize="2" width="420"
        rowFilter="amount>10" styleClass="grid" navBarPosition="2" showRowIndex="true" showSelectionColumn="true"
        multiSelection="true" selectionColName="code" selectionColWidth="30" onselect="return rowSelected(this);">
      <w:dataGridCol attributeName="code" colHead="Code" readOnly="true" alignment="left" width="80"/>
      <w:dataGridCol attributeName="amount" colHead="Amount" alignment="right" converter="#{pc_Example.amountConverter}"/>
      <w:dataGridCol attributeName="phone" colHead="Phone" converter="#{pc_Example.phoneConverter}"/>
    </w:dataGrid>
    <h:outputLabel for="code" value="Code"/>
    <h:inputText id="code" value="#{pc_Example.code}" validator="#{pc_Example.validateCode}"/>
    <h:message id="codeMessage" for="code"/>
    <h:outputLabel for="phone" value="Phone"/>
    <h:inputText id="phone" value="#{pc_Example.phone}" converter="#{pc_Example.phoneConverter}"/>
    <h:message id="phoneMessage" for="phone"/>
    <h:outputLabel for="amount" value="Amount"/>
    <h:inputText id="amount" value="#{pc_Example.amount}" converter="#{pc_Example.amountConverter}"
        validator="#{pc_Example.validateAmount}"/>
    <h:message id="amountMessage" for="amount"/>
    <h:outputLabel for="quantity" value="Quantity"/>
    <h:inputText id="quantity" value="#{pc_Example.quantity}" validator="#{pc_Example.validateQuantity}"/>
    <h:message id="quantityMessage" for="quantity"/>
    <h:outputLabel for="start" value="Start"/>
    <h:inputText id="start" value="#{pc_Example.start}" converter="#{pc_Example.startConverter}"
        validator="#{pc_Example.validateStart}">
      <w:timePicker id="startPicker" hourIncrement="2" minuteIncrement="15"/>
    </h:inputText>
    <h:message id="startMessage" for="start"/>
    <h:outputLabel for="staff" value="Staff"/>
    <w:inputSelect id="staff" value="#{pc_Example.staff}" type="typeahead" URL="Example.faces" styleClass="assist"/>
    <h:outputLabel for="org" value="Organisation"/>
    <w:inputSelect id="org" value="#{pc_Example.org}" type="treeselect"/>
    <h:outputLabel for="upload" value="File"/>
    <w:fileupload id="upload" value="#{pc_Example.upload}" accept="text/*,image/png" exclude="exe,bat"
        required="#{param.fileRequired == 'true'}">
      <w:fileProp name="filename" value="#{pc_Example.fileName}"/>
      <w:fileProp name="contenttype" value="#{pc_Example.contentType}"/>
    </w:fileupload>
    <h:message id="uploadMessage" for="upload"/>
    <w:buttonEx id="submit" value="Submit" action="#{pc_Example.submit}" confirm="Send the form?" title="Send"/>
    <w:buttonEx id="go" value="Go" image="/images/go.gif" himage="/images/go_over.gif" pimage="/images/go_down.gif"
        dimage="/images/go_off.gif" actionListener="#{pc_Example.onClick}"/>
    <w:buttonEx id="clear" type="reset" value="Clear" actionListener="#{pc_Example.onClick}"/>
    <w:buttonEx id="off" value="Off" disabled="true" actionListener="#{pc_Example.onClick}"/>
  </w:scriptCollector>
  <p><label><input type="checkbox" name="fileRequired" value="true"/> A file is required</label></p>
  <p>Diff received: <h:outputText id="diff" value="#{pc_Example.diff}"/></p>
  <p>Collector hooks run: <h:outputText id="hooks" value="#{pc_Example.hooks}"/></p>
  <p>Button clicked: <h:outputText id="clicked" value="#{pc_Example.clicked}"/></p>
  <p>File received: <h:outputText id="fileName" value="#{pc_Example.fileName}"/>
    <h:outputText id="contentType" value="#{pc_Example.contentType}"/> <h:outputText id="content" value="#{pc_Example.upload}"/></p>
  <p>Model values: <h:outputText id="values" value="#{pc_Example.modelValues}"/></p>
</h:form>
</body>
</html>
</f:view>
