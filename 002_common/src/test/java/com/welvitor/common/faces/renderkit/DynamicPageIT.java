/*
 * Integration tests for the dynamic form page of the running application. A GET with orderType
 * renders the form defined for that order type, and a GET with formId and taskId opens a stored
 * instance. A POST carries the page's view state plus an XMI diff of the root model built from
 * baseInfo and dataModels elements. Each test instance has its own cookie-keeping client, so one
 * session spans its requests, and a per-instance unique value lets a test find the data it wrote.
 * Several tests rely on records already stored, such as task 2 of form 1.
 */
package com.welvitor.common.faces.renderkit;

import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The dynamic form page of order type 1 and the work-order submit, in the running application. */
public class DynamicPageIT {
    /**
     * The app.url system property can point the suite at another deployment.
     */
    static final String PAGE = System.getProperty("app.url", "http://127.0.0.1:18080/002_common") + "/dynamicPage.faces";
    /**
     * This is the result row the page writes after a successful submit, matched exactly as the
     * page renders it.
     */
    static final String SUCCESS = "\"result\",\"提交结果\",\"成 功\"";

    final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    /**
     * nanoTime gives each test instance a value that no earlier run stored, so a search for it
     * finds only this run's record.
     */
    final String unique = "v" + System.nanoTime();

    String get(String query) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(PAGE + query)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Opens the page and submits it the way the browser library does: the form and the model's diff. */
    String submit(String query, String baseInfo, String dataModels) throws Exception {
        // A fresh GET supplies the view state that post reads.
        return post(get(query), baseInfo, dataModels);
    }

    /** Submits a page opened before. */
    String post(String page, String baseInfo, String dataModels) throws Exception {
        // The view state is copied from the hidden field of the page passed in, so a post must
        // follow a GET of that page in the same session.
        Matcher view = Pattern.compile("name=\"com.sun.faces.VIEW\" id=\"com.sun.faces.VIEW\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(view.find());
        // baseInfo and dataModels are spliced unescaped inside the root object _1, so callers pass
        // ready-made XML elements.
        String diff = "<Diff xmlns:xmi=\"http://www.omg.org/XMI\"><Current><RootModel_RootModel xmi:id=\"_1\">" + baseInfo
                + dataModels + "</RootModel_RootModel></Current></Diff>";
        // The whole diff is URL-encoded into one parameter, and the DynamicPageSubmit pair names
        // the submitted form.
        String form = "DynamicPageSubmit=DynamicPageSubmit&com.sun.faces.VIEW=" + view.group(1) + "&pc_DynamicPageJSF_rootDiff="
                + URLEncoder.encode(diff, StandardCharsets.UTF_8);
        return client.send(HttpRequest.newBuilder(URI.create(PAGE)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    static String value(String attrId, String value) {
        // The value is inserted as it is, so it must not contain a double quote or any other
        // character that breaks the attribute.
        return "<dataModels attrId=\"" + attrId + "\" attrValue=\"" + value + "\"/>";
    }

    @Test
    public void pageOfTheOrderTypeShowsEveryCellKindWithItsDefaultsActionsAndBindings() throws Exception {
        // The phone query parameter should come back as the default of the contactPhone cell.
        String page = get("?orderType=1&phone=13911112222");
        // The fragments are grouped by the cell kind in their trailing tag. Together they cover
        // defaults from the order code generator, request parameters and the staff, plus per-cell
        // scripts, pickers, tree lists, the model binder and the two buttons.
        String[] parts = {
            "setDefaultValue('DynamicPageSubmit:orderCode','JSJ", // C01, #{code} through CodeHelper
            "setDefaultValue('DynamicPageSubmit:contactPhone','13911112222')", // C01, ${param}
            "setDefaultValue('DynamicPageSubmit:creator','1')\" style=\"display:none\"", // C01, ${STAFF}
            "function excutELportNum(){", // C01, EL
            "<textarea id=\"DynamicPageSubmit:faultDesc\" name=\"DynamicPageSubmit:faultDesc\" rows=\"3\"", // C02
            "function actionfaultDesc(){if(document.getElementById('DynamicPageSubmit:faultDesc').value.length>200)",
            "<select id=\"DynamicPageSubmit:faultLevel\" name=\"DynamicPageSubmit:faultLevel\" size=\"1\"", // C03
            "function actionfaultLevel(){if(this.value=='3'){alert('紧急故障请电话通知值班长');}};",
            "<select id=\"DynamicPageSubmit:netTypes\" name=\"DynamicPageSubmit:netTypes\" multiple=\"multiple\"", // C04
            "if (netTypes.options[i].value == 'GSM') {",
            "<input type=\"radio\" name=\"DynamicPageSubmit:urgent\" value=\"N\">", // C05
            "showCalendar('DynamicPageSubmit:finishDate','%Y-%m-%d');", // C06
            "showCalendar('DynamicPageSubmit:startTime','%Y-%m-%d %H:%M:%S','24',true);", // C07, ${TIME}
            "selectStaff('DynamicPageSubmit:dealStaff','orgId=10&amp;staffId=1');", // C08, #{STAFF}
            "setDefaultValue('DynamicPageSubmit:dealOrg','ORG|10=", // C08, #{ORG}
            "<WELVITOR:treelist id='tlOrg'", // C09
            "<WELVITOR:treelist id='tlStaff' class='treelist' height='150' width='100%' onItemDblClick=", // C10
            "<ZTESOFTSORT:treelist id=\"tlDoc\"", // C11
            "type=\"checkbox\" onclick=\"setCheckedValue('DynamicPageSubmit:checkItems')\"", // C12
            "</table></td></tr></table>",
            "<span id=\"DynamicPageSubmit:performersname\">&#25191;&#34892;&#20154;</span><font color=\"red\">*</font>",
            "'attrValue',document.getElementById('DynamicPageSubmit:contactPhone'),'value', 'onblur');",
            "['A01','DynamicPageSubmit:faultLevel','1'],['A01','DynamicPageSubmit:netTypes','0']",
            "id=\"submitBt\"", "id=\"resetBt\"" };
        // A missing fragment is named in the failure message.
        for (String part : parts)
            assertTrue(part, page.contains(part));
    }

    @Test
    public void submitCreatesAWorkOrderThatOpensByFormIdAndTaskId() throws Exception {
        // A new order of type 1 is submitted with a unique faultDesc and a circuitNum of 7.
        assertTrue(submit("?orderType=1", "<baseInfo orderTitle=\"IT\" orderType=\"1\"/>",
                value("faultDesc", unique) + value("circuitNum", "7")).contains(SUCCESS));
        // The submit does not return the new task id. The test opens task ids 1 to 29 in turn
        // until a page shows the unique value, then checks that circuitNum 7 was stored with it.
        for (int taskId = 1; taskId < 30; taskId++) {
            String page = get("?formId=1&taskId=" + taskId);
            if (page.contains(unique)) {
                assertTrue(page.contains("\"circuitNum\",\"电路数量\",\"7\""));
                return;
            }
        }
        throw new AssertionError("no instance holds " + unique);
    }

    @Test
    public void submitOfAnInstanceUpdatesIt() throws Exception {
        // Task 2 of form 1 is a stored instance with a known order code. The submit below changes
        // only its faultDesc, and reopening shows the new value.
        assertTrue(get("?formId=1&taskId=2").contains("\"orderCode\",\"工单编号\",\"JSJ202403020002\""));
        assertTrue(submit("?formId=1&taskId=2", "", value("faultDesc", unique)).contains(SUCCESS));
        assertTrue(get("?formId=1&taskId=2").contains("\"faultDesc\",\"故障描述\",\"" + unique + "\""));
    }

    @Test
    public void anInstanceWhosePickerHoldsAPlainDateOpens() throws Exception {
        // A replyTime without leading zeros is stored, and the picker's label input shows it
        // unchanged when the instance is reopened.
        assertTrue(submit("?formId=1&taskId=2", "", value("replyTime", "2024-3-2 14:00:00")).contains(SUCCESS));
        String page = get("?formId=1&taskId=2");
        assertTrue(page, page.contains("name=\"DynamicPageSubmit:replyTimelabel\" value=\"2024-3-2 14:00:00\""));
    }

    @Test
    public void aFailedLookupOfTheOrderTypeShowsTheError() throws Exception {
        // The page is asked for order type 1 together with task 1. The form-table lookup fails,
        // and the page shows an error row rather than the form.
        String page = get("?orderType=1&taskId=1");
        assertTrue(page, page.contains("\"error\",\"失败原因\",\"no form table"));
    }

    @Test
    public void submitOfAReferenceFormFilesItOnTheWorkOrder() throws Exception {
        // The page opened for reference work order 3 is kept so that its view state can be posted
        // later.
        String page = get("?referworkorder=3&tacheCode=T_DEAL");
        // Another user who opens the reference form of work order 4 meanwhile leaves this one on work order 3.
        new DynamicPageIT().get("?referworkorder=4&tacheCode=T_DEAL");
        assertTrue(post(page, "", value("faultDesc", unique)).contains(SUCCESS));
        // Reopening with reference work order 3 shows the unique value, so the post was filed on
        // order 3 and not on 4.
        assertTrue(get("?referworkorder=3&orderType=1&taskId=3").contains("\"faultDesc\",\"故障描述\",\"" + unique + "\""));
    }

    @Test
    public void aBadOrderTypeInTheDiffShowsTheError() throws Exception {
        // An order type that is not a number reaches the form lookup as null, and the page reports
        // that null in its error row.
        String page = submit("?orderType=1", "<baseInfo orderTitle=\"IT\" orderType=\"x\"/>", value("faultDesc", unique));
        assertTrue(page, page.contains("\"error\",\"失败原因\",\"no form of order type null\""));
    }
}
