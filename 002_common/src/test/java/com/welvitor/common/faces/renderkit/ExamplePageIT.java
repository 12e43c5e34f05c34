/*
 * Drives the running application's Example page over HTTP and checks the markup it returns. A
 * plain GET yields the client model script, binders, grid, time picker, input selects and buttons.
 * Postbacks, ordinary or multipart, carry the page's view state and yield converted values,
 * validation messages and upload results. Each test instance has its own cookie-keeping client, so
 * one session spans its requests. Every POST first GETs the page for a fresh view state. submit
 * sends each input with the value the page shows and overlays only the named changes, and send
 * fails on any status other than 200.
 */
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The example page in the running application: clientData, clientBinder and scriptCollector; the
 * data grid, time picker, input select and extended buttons; the converters and validators.
 */
public class ExamplePageIT {
    /**
     * The app.url system property can point the suite at another deployment.
     */
    static final String PAGE = System.getProperty("app.url", "http://127.0.0.1:18080/002_common") + "/Example.faces";
    /**
     * The diff carries a new name for the model object with xmi:id _2. post() sends it as
     * exampleDiff, and the action listener echoes it back.
     */
    static final String DIFF = "<Diff><Current><Example_Example xmi:id=\"_2\" ODCstatus=\"U\" name=\"Li Si\"/></Current></Diff>";

    /**
     * The cookie manager keeps the session cookie, so a view state read on one GET is accepted by
     * the POST that follows.
     */
    final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    String send(HttpRequest.Builder request) throws Exception {
        HttpResponse<String> r = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        // Any other status, such as a server error on a postback, fails the test here before the
        // body is checked.
        assertEquals(200, r.statusCode());
        return r.body();
    }

    String get() throws Exception {
        return send(HttpRequest.newBuilder(URI.create(PAGE)));
    }

    String view() throws Exception {
        // A new GET is made for each call, and a page without the hidden view-state field fails
        // the test.
        Matcher view = Pattern.compile("name=\"com.sun.faces.VIEW\" id=\"com.sun.faces.VIEW\" value=\"([^\"]*)\"").matcher(get());
        assertTrue(view.find());
        return view.group(1);
    }

    /** Submits the form with the view state and the given name/value pairs. */
    String post(String... fields) throws Exception {
        // form=form names the submitted form so that JSF decodes the postback, and the view state
        // follows.
        StringBuilder form = new StringBuilder("form=form&com.sun.faces.VIEW=").append(view());
        // fields must hold name/value pairs, and both halves of each pair are URL-encoded.
        for (int i = 0; i < fields.length; i += 2)
            form.append('&').append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        return send(HttpRequest.newBuilder(URI.create(PAGE)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())));
    }

    /** Submits the form as multipart/form-data: the view state, the given fields, then the file in form:upload. */
    String postFile(String fileName, String type, String content, String... fields) throws Exception {
        // Four leading slots put the form name and view-state pairs ahead of the caller's fields.
        String[] all = new String[fields.length + 4];
        System.arraycopy(new String[] { "form", "form", "com.sun.faces.VIEW", view() }, 0, all, 0, 4);
        System.arraycopy(fields, 0, all, 4, fields.length);
        StringBuilder body = new StringBuilder();
        // Each pair becomes a part with only a Content-Disposition header, and its value is
        // written raw, without URL encoding.
        for (int i = 0; i < all.length; i += 2)
            body.append("--BOUNDARY\r\nContent-Disposition: form-data; name=\"").append(all[i]).append("\"\r\n\r\n").append(all[i + 1]).append("\r\n");
        // The file part always comes last, before the closing boundary. An empty fileName still
        // sends the part, and the required-file case depends on that.
        body.append("--BOUNDARY\r\nContent-Disposition: form-data; name=\"form:upload\"; filename=\"").append(fileName)
                .append("\"\r\nContent-Type: ").append(type).append("\r\n\r\n").append(content).append("\r\n--BOUNDARY--\r\n");
        return send(HttpRequest.newBuilder(URI.create(PAGE)).header("Content-Type", "multipart/form-data; boundary=BOUNDARY")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())));
    }

    /** Submits the form the way the browser library does: the form fields and the model's diff. */
    String post() throws Exception {
        // Only name and city are sent besides the diff, so this postback carries DIFF under
        // exampleDiff with few other fields.
        return post("form:name", "Li Si", "form:city", "BJ", "exampleDiff", DIFF);
    }

    /** Submits the form as a browser does: every input with the value it shows, but for the changes, and the button. */
    String submit(String... changes) throws Exception {
        // These are the inputs in their display form, as the page renders them: the price and
        // amount grouped, the phone masked, the start as date and minute. No button is included,
        // so a bare submit() posts without a click.
        String[] shown = { "form:name", "Zhang San", "form:price", "1,234.50", "form:city", "SH", "form:code", "A100",
                "form:phone", "138-0013-8000", "form:amount", "99.50", "form:quantity", "5", "form:start", "2024-05-01 09:30",
                "form:staff", "Zhang San", "form:org", "Head office" };
        Map<String, String> fields = new LinkedHashMap<>();
        // A LinkedHashMap lets a change replace the shown value in its place, while new names such
        // as a button or gridUIS go at the end.
        for (String[] given : new String[][] { shown, changes })
            for (int i = 0; i < given.length; i += 2)
                fields.put(given[i], given[i + 1]);
        List<String> pairs = new ArrayList<>();
        // The map is flattened back into alternating name/value pairs for post.
        fields.forEach((name, value) -> Collections.addAll(pairs, name, value));
        return post(pairs.toArray(new String[0]));
    }

    @Test
    public void clientDataWritesTheModelOfTheBean() throws Exception {
        String page = get();
        // The metadata lists xmi:id and eSigID first, then every other property in alphabetical
        // order, each with its client type, such as float for amount and price, int for quantity
        // and date for start.
        assertTrue(page, page.contains("A(Example_ExampleClass,[[\"xmi:id\",\"id\",0],[\"eSigID\",\"int\",0,1,1,1],"
                + "[\"amount\",\"float\",0,1,1,0],[\"city\",\"string\",0,1,1,0],[\"clicked\",\"string\",0,1,1,0],"
                + "[\"code\",\"string\",0,1,1,0],[\"contentType\",\"string\",0,1,1,0],[\"diff\",\"string\",0,1,1,0],"
                + "[\"fileName\",\"string\",0,1,1,0],[\"hooks\",\"string\",0,1,1,0],"
                + "[\"modelValues\",\"string\",0,1,1,0],[\"name\",\"string\",0,1,1,0],[\"org\",\"string\",0,1,1,0],"
                + "[\"phone\",\"string\",0,1,1,0],[\"price\",\"float\",0,1,1,0],[\"quantity\",\"int\",0,1,1,0],"
                + "[\"staff\",\"string\",0,1,1,0],[\"start\",\"date\",0,1,1,0],[\"upload\",\"string\",0,1,1,0]]);"));
        assertTrue(page, page.contains("var WDO4JSModelRoot_example=new XMILoader(WDO4JSModel_example, 'Example_Example', 'Example_client.ecore');"));
        // The city Select below draws its options from _3 and _4, and the root refers to _3 to _7
        // in two arrays.
        assertTrue(page, page.contains("I(_3,[\"_3\",0,null,false,\"Beijing\",\"BJ\"],[]);"));
        assertTrue(page, page.contains("\"Zhang San\",1714555800000,null],[ [_3,_4],[_5,_6,_7]]);"));
        // The model holds the phone as bare digits; the grid masks it in the browser through the
        // MaskConverter in its column metadata.
        assertTrue(page, page.contains("I(_5,[\"_5\",2,1200.5,\"A100\",\"13800138000\"],[]);"));
        assertTrue(page, page.contains("ODCRegistry.addModelInfo(\"example\",WDO4JSModelRoot_example, \"form\");"));
    }

    @Test
    public void clientBindersBindInputAndSelect() throws Exception {
        String page = get();
        // The name input is bound to the name property of object _2 and pushes its value on blur.
        assertTrue(page, page.contains("= new PropertyBinder(findEObjectByXMIID(WDO4JSModelRoot_example.Root,'_2'),'name',"
                + "document.getElementById('form:name'),'value', 'onblur');"));
        assertTrue(page, page.contains(" = new Select(\"form:city\", WDO4JSModelRoot_example.Root, [\"_3\",\"_4\"], '_2', 'city');"));
        assertTrue(page, page.contains("ODCRegistry.addElementInfo(null,'city','form:city',PropertyBinderAdapterVar"));
        // The price binder gets a client-side NumberConverter with the pattern #,##0.00, which
        // matches the display form sent by submit().
        assertTrue(page, page.contains(".setConverter(new hX_2.NumberConverter(\"strict:1\", \"pattern:#,##0.00\","));
    }

    @Test
    public void submittedDiffReachesTheActionListener() throws Exception {
        String page = post();
        // The action listener stores the diff it received, and the page shows it escaped inside
        // form:diff.
        assertTrue(page, page.contains("<span id=\"form:diff\">&lt;Diff&gt;&lt;Current&gt;&lt;Example_Example xmi:id=\"_2\""));
    }

    @Test
    public void collectorHooksRunAfterAPostback() throws Exception {
        // A plain GET runs only the render hooks; a postback records decode before them.
        assertTrue(get().contains("<span id=\"form:hooks\">preRender postRender </span>"));
        assertTrue(post().contains("<span id=\"form:hooks\">decode preRender postRender </span>"));
    }

    /**
     * These are the expected grid columns, with the amount column's NumberConverter and the phone
     * column's MaskConverter. The grid test reuses them after the postback to show that the same
     * columns are written again.
     */
    static final String GRID_COLUMNS = ".metaData = [[\"code\", [true, \"left\", 80,\" txt\"], ], [\"amount\", [false, \"right\", -1,\" txt\"], "
            + "new hX_2.NumberConverter(\"strict:1\", \"pattern:#,##0.00\", \"locale:,.%\u2030-\u00a4\")], "
            + "[\"phone\", [false, \"center\", -1,\" txt\"], new MaskConverter('###-####-####')]];";

    @Test
    public void dataGridShowsTheRowsAndRestoresItsState() throws Exception {
        String page = get();
        assertTrue(page, page.contains(" = new DataGrid(td, new Array(\"Code\", \"Amount\", \"Phone\"), URL_REWRITER_PREFIX);"));
        for (String line : new String[] { GRID_COLUMNS, ".propertyName = \"rows\";",
                "var rootObject = findEObjectByXMIID(WDO4JSModelRoot_example.Root, \"_2\");", ".ReadOnly = true;",
                ".RowFilter = \"amount>10\";", ".setStyleClass(\"grid\");", ".PageSize = 2;", ".selectCol = ['code','checkbox',null,30];",
                ".setWidth(\"420\");", ".NavBarPosition = 2;", ".showRowIndex = true;", ".addHandler(\"OnSelect\",\"rowSelected\");",
                "ODCRegistry.addElementInfo(null,'grid','form:grid',ODCDataGridControlVar" })
            assertTrue(line, page.contains(line));
        // A first GET has no saved grid state, so no restore call is written.
        assertTrue(!page.contains("restoreUIState"));
        // form:gridUIS carries the grid's page and sort state, and the postback hands the same
        // string back to restoreUIState.
        page = submit("form:gridUIS", "page=2;sort=amount");
        assertTrue(page, page.contains(".restoreUIState(\"page=2;sort=amount\");"));
        assertTrue(page, page.contains(GRID_COLUMNS) && page.contains(".addHandler(\"OnSelect\",\"rowSelected\");"));
    }

    @Test
    public void timePickerWritesItsConverterAndSpinner() throws Exception {
        // The spinner's converter uses the same date-and-minute format as the value the input
        // shows.
        String spinner = "\", new hX_2.DateTimeConverter(\"strict:1\", \"format:yyyy-MM-dd HH:mm\"));hX_2.addComponent(\"form:start\", "
                + "new hX_2.JSFSpinner(\"type:datetime\", \"converter:";
        // The three increment settings must be written as configured, on the first page and after
        // a postback alike.
        String increments = "\", \"increment:7200\", \"increment1:900\", \"increment2:0\"));";
        // The markup is checked on a first GET and after a plain postback, so the picker renders
        // the same way after state is restored and the submitted time survives.
        for (String page : new String[] { get(), submit() })
            assertTrue(page, page.contains(spinner) && page.contains(increments) && page.contains("value=\"2024-05-01 09:30\""));
    }

    @Test
    public void inputSelectWritesTheDialogLinkOrTheTreeIcon() throws Exception {
        // %s takes the staff name shown. The staff input renders with a link that opens a dialog,
        // and the org input below renders with a focus link and a drop-down icon.
        String typeahead = "<input type=\"text\" id=\"form:staff\" name=\"form:staff\" value=\"%s\" class=\"assist\" />"
                + "<a class=\"tivoli_wpsDataAlink\" href=\"javascript:showDialog('form:staff','Example.faces');\">"
                + "<img src=\"/002_common/.jsfres/jsl/inputassist/icons/assislogo.gif\" /></a>";
        String page = get();
        assertTrue(page, page.contains(String.format(typeahead, "Zhang San")));
        assertTrue(page, page.contains("<input type=\"text\" id=\"form:org\" name=\"form:org\" value=\"Head office\" />"
                + "<a href=\"javascript:window.document.getElementById('form:org').focus()\">"
                + "<img src=\"/002_common/.jsfres/jsl/inputassist/icons/DNDown.gif\" /></a>"));
        // After the postback the newly submitted staff name is rendered, so the value went through
        // decode and back out.
        page = submit("form:staff", "Li Si");
        assertTrue(page, page.contains(String.format(typeahead, "Li Si")));
    }

    @Test
    public void buttonsRenderTheirTypesAndOnlyAClickOnAnEnabledSubmitActs() throws Exception {
        // A click on the enabled submit button records its id in form:clicked.
        String page = submit("form:submit", "Submit"); // the session's first page writes the image URLs with its id
        assertTrue(page.contains("<span id=\"form:clicked\">submit</span>"));
        // The disabled button keeps its disabled attribute. The image button gets script for its
        // four image states, and the submit button gets a confirmation behaviour.
        for (String markup : new String[] { "<input type=\"submit\" value=\"Submit\" name=\"form:submit\" id=\"form:submit\" title=\"Send\" />",
                "<input type=\"image\" src=\"/002_common/images/go.gif\" name=\"form:go\" id=\"form:go\" />",
                "<input type=\"reset\" value=\"Clear\" name=\"form:clear\" id=\"form:clear\" />",
                "<input type=\"submit\" value=\"Off\" name=\"form:off\" id=\"form:off\" disabled />",
                "hX_2.addComponent(\"form:go\", new hX_2.JSFImage(\"normal:/002_common/images/go.gif\",\"moused:/002_common/images/go_over.gif\","
                        + "\"depressed:/002_common/images/go_down.gif\",\"disabled:/002_common/images/go_off.gif\",\"label:Go\"));",
                "hX_2.addBehavior(\"form:submit\", \"onclick\", new hX_2.JSFBehaviorAlert(\"message:Send the form?\",\"prompt-type: 1\" ));" })
            assertTrue(markup, page.contains(markup));
        // An image button is submitted as its .x and .y click coordinates rather than its name,
        // and it still counts as the click.
        assertTrue(submit("form:go.x", "3", "form:go.y", "4").contains("<span id=\"form:clicked\">go</span>"));
        // A reset button and a disabled submit record no click even when their names are posted.
        assertTrue(submit("form:clear", "Clear").contains("<span id=\"form:clicked\"></span>"));
        assertTrue(submit("form:off", "Off").contains("<span id=\"form:clicked\"></span>"));
    }

    @Test
    public void convertersTurnTheSubmittedTextIntoTheModelValuesAndBack() throws Exception {
        // The masked phone, the grouped amount and a new start are converted into the model values
        // in form:values. The phone loses its dashes, and 1,500 becomes 1500.0, then redisplays as
        // 1,500.00 in the inputs.
        String page = submit("form:phone", "139-1234-5678", "form:amount", "1,500", "form:start", "2025-06-01 08:00", "form:submit", "Submit");
        assertTrue(page, page.contains("<span id=\"form:values\">code=A100 phone=13912345678 amount=1500.0 quantity=5 start=1748764800000</span>"));
        for (String value : new String[] { "value=\"139-1234-5678\"", "value=\"1,500.00\"", "value=\"2025-06-01 08:00\"" })
            assertTrue(value, page.contains(value));
        // Text that fails the mask or the date format yields the generic conversion message for
        // its own input.
        page = submit("form:phone", "139-1234-56x8", "form:start", "tomorrow");
        assertTrue(page, page.contains("<span id=\"form:phoneMessage\">Conversion error occurred.</span>")
                && page.contains("<span id=\"form:startMessage\">Conversion error occurred.</span>"));
    }

    @Test
    public void validatorsRejectBadValuesWithTheirMessages() throws Exception {
        // Every value converts but breaks a validator: code contains a dash, 20,000 is above the
        // amount limit of 10,000, quantity 0 is below 1, and start falls before the minimum.
        String page = submit("form:code", "A-1", "form:amount", "20,000", "form:quantity", "0", "form:start", "1999-12-31 23:00",
                "form:submit", "Submit");
        for (String message : new String[] { "<span id=\"form:codeMessage\">This field may only contain letters and digits.</span>",
                "<span id=\"form:amountMessage\">Validation Error: Specified attribute is not between the expected values of 0 and 10,000.</span>",
                "<span id=\"form:quantityMessage\">Validation Error: Specified attribute is not between the expected values of 1 and 99.</span>",
                "<span id=\"form:startMessage\">Validation Error: Value is less than allowable minimum of '2000/01/01" })
            assertTrue(message, page.contains(message));
        // After any validation failure the action does not run, so no click is recorded and the
        // model keeps the values the page showed before.
        assertTrue(page, page.contains("<span id=\"form:clicked\"></span>")
                && page.contains("<span id=\"form:values\">code=A100 phone=13800138000 amount=99.5 quantity=5 start=1714555800000</span>"));
    }

    @Test
    public void fileUploadStoresTheContentNameAndTypeBesideTheOtherFields() throws Exception {
        // The upload travels with a code field and the submit button. The page reports the file
        // name, the type and the stored content.
        String page = postFile("note.txt", "text/plain", "hello, upload\n", "form:code", "B200", "form:submit", "Submit");
        assertTrue(page, page.contains("<span id=\"form:fileName\">note.txt</span>") && page.contains("<span id=\"form:contentType\">text/plain</span>")
                && page.contains("<span id=\"form:content\">aGVsbG8sIHVwbG9hZAo=</span>"));
        // The other fields in the same multipart body are decoded as well: the click is recorded
        // and code becomes B200.
        assertTrue(page, page.contains("<span id=\"form:clicked\">submit</span>") && page.contains("<span id=\"form:values\">code=B200 "));
        // The page writes the file input and switches the form's encoding to multipart from
        // script.
        assertTrue(page, page.contains("<input type=\"file\" name=\"form:upload\" />")
                && page.contains("if(hX_2.getElementById(\"form\")!=null) hX_2.getElementById(\"form\").encoding=\"multipart/form-data\";"));
    }

    @Test
    public void fileUploadRejectsAnUnacceptedTypeAnExcludedExtensionAndAMissingRequiredFile() throws Exception {
        // The cases are a type outside the accepted list, an excluded extension in lower or upper
        // case, and an empty file name sent with fileRequired true. RUN.BAT is reported as bat, so
        // the extension is lowercased before the check.
        String[][] cases = { { "a.exe", "application/x-msdownload", "", "Unaccepted Content Type:application/x-msdownload" },
                { "run.bat", "text/plain", "", "Unaccepted Extension Type:bat" },
                { "RUN.BAT", "text/plain", "", "Unaccepted Extension Type:bat" },
                { "", "application/octet-stream", "true", "Validation Error: Value is required." } };
        for (String[] c : cases) {
            // fileRequired is posted as an ordinary field, and only the last case sends true and
            // gets the required message.
            String page = postFile(c[0], c[1], "x", "fileRequired", c[2], "form:code", "B200");
            // Every rejection keeps the earlier code and stores no file name, so the B200 in the
            // same post never reaches the model.
            assertTrue(page, page.contains("<span id=\"form:uploadMessage\">" + c[3] + "</span>")
                    && page.contains("<span id=\"form:values\">code=A100 ") && page.contains("<span id=\"form:fileName\"></span>"));
        }
    }
}
