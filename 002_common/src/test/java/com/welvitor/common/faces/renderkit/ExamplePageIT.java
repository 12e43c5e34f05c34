package com.welvitor.common.faces.renderkit;

import static org.junit.Assert.assertEquals;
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

/** The example page: clientData, clientBinder and scriptCollector in the running application. */
public class ExamplePageIT {
    static final String PAGE = System.getProperty("app.url", "http://127.0.0.1:18080/002_common") + "/Example.faces";
    static final String DIFF = "<Diff><Current><Example_Example xmi:id=\"_2\" ODCstatus=\"U\" name=\"Li Si\"/></Current></Diff>";

    final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    String send(HttpRequest.Builder request) throws Exception {
        HttpResponse<String> r = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        return r.body();
    }

    String get() throws Exception {
        return send(HttpRequest.newBuilder(URI.create(PAGE)));
    }

    /** Submits the form the way the browser library does: the form fields and the model's diff. */
    String post() throws Exception {
        Matcher view = Pattern.compile("name=\"com.sun.faces.VIEW\" id=\"com.sun.faces.VIEW\" value=\"([^\"]*)\"").matcher(get());
        assertTrue(view.find());
        String form = "form=form&form%3Aname=Li+Si&form%3Acity=BJ&com.sun.faces.VIEW=" + view.group(1)
                + "&exampleDiff=" + URLEncoder.encode(DIFF, StandardCharsets.UTF_8);
        return send(HttpRequest.newBuilder(URI.create(PAGE)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    @Test
    public void clientDataWritesTheModelOfTheBean() throws Exception {
        String page = get();
        assertTrue(page, page.contains("A(Example_ExampleClass,[[\"xmi:id\",\"id\",0],[\"eSigID\",\"int\",0,1,1,1],"
                + "[\"city\",\"string\",0,1,1,0],[\"diff\",\"string\",0,1,1,0],[\"hooks\",\"string\",0,1,1,0],[\"name\",\"string\",0,1,1,0],"
                + "[\"price\",\"float\",0,1,1,0]]);"));
        assertTrue(page, page.contains("var WDO4JSModelRoot_example=new XMILoader(WDO4JSModel_example, 'Example_Example', 'Example_client.ecore');"));
        assertTrue(page, page.contains("I(_3,[\"_3\",0,null,false,\"Beijing\",\"BJ\"],[]);"));
        assertTrue(page, page.contains("\"Zhang San\",1234.5],[ [_3,_4]]);"));
        assertTrue(page, page.contains("ODCRegistry.addModelInfo(\"example\",WDO4JSModelRoot_example, \"form\");"));
    }

    @Test
    public void clientBindersBindInputAndSelect() throws Exception {
        String page = get();
        assertTrue(page, page.contains("= new PropertyBinder(findEObjectByXMIID(WDO4JSModelRoot_example.Root,'_2'),'name',"
                + "document.getElementById('form:name'),'value', 'onblur');"));
        assertTrue(page, page.contains(" = new Select(\"form:city\", WDO4JSModelRoot_example.Root, [\"_3\",\"_4\"], '_2', 'city');"));
        assertTrue(page, page.contains("ODCRegistry.addElementInfo(null,'city','form:city',PropertyBinderAdapterVar"));
        assertTrue(page, page.contains(".setConverter(new hX_2.NumberConverter(\"strict:1\", \"pattern:#,##0.00\","));
    }

    @Test
    public void submittedDiffReachesTheActionListener() throws Exception {
        String page = post();
        assertTrue(page, page.contains("<span id=\"form:diff\">&lt;Diff&gt;&lt;Current&gt;&lt;Example_Example xmi:id=\"_2\""));
    }

    @Test
    public void collectorHooksRunAfterAPostback() throws Exception {
        assertTrue(get().contains("<span id=\"form:hooks\">preRender postRender </span>"));
        assertTrue(post().contains("<span id=\"form:hooks\">decode preRender postRender </span>"));
    }
}
