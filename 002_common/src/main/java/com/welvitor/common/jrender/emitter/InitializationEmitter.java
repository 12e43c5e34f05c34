/*
 * Writes the script tags a rendered page needs ahead of its data-bound controls. These are the
 * localized message bundles, the core client library, fixed application scripts and behavior
 * imports, an optional progress bar, and an inline block that defines URL rewriting, portal and
 * locale variables. The core library is a set of separate files in debug mode and one combined
 * file otherwise. Settings come either from Config defaults or from the caller, and Init copies
 * them into the fields that Export reads. Export also stores the debug flag, URL rewriter and
 * locale in the PageContext, where WDO4JSEmitter looks them up, so it has to run on a page context
 * before that emitter does.
 */
package com.welvitor.common.jrender.emitter;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.util.NLResourceManager;
import com.welvitor.common.jrender.util.URLRewriter;

import java.io.IOException;
import java.io.Writer;

public class InitializationEmitter extends BaseEmitter {


   /**
    * Instance fields read from Config when each emitter is constructed, before the constructor
    * body runs, so the three-argument Init can pass them on; the debug-mode and progress-bar
    * settings count as on only when they equal 1.
    */
   protected final boolean _DefaultClientDebugMode = Config.getInteger(Config.PROP_CLIENT_DEBUG_MODE) == 1;
   protected final String  _DefaultClientLocale    = Config.getString(Config.PROP_CLIENT_LOCALE);   
   protected final int     _DefaultClientLogLevel  = Config.getInteger(Config.PROP_CLIENT_LOG_LEVEL); 
   protected final boolean _ShowProgressBar = Config.getInteger(Config.PROP_PROGRESSBAR) == 1;  
   
   protected String  _Locale;
   protected boolean _DebugMode;
   protected int     _LogLevel;
   protected URLRewriter  _Rewriter;
   protected String       _baseURL;

   /**
    * -1 means not yet resolved; afterwards it is 0 or 1 and is written into the page as the client
    * variable ODCPORTAL.
    */
   private static int isPortal = -1;
   
    public static final String _ID_ODCB_INIT_FLAG     = "ODCB_INIT_FLAG";
   public static final String _ID_DEBUG_MODE        = "DEBUG_MODE";
   public static final String _ID_URL_REWRITER      = "URL_REWRITER";
   public static final String _ID_URL_PREFIX        = "URL_PREFIX";
   public static final String _ID_URL_POSTFIX       = "URL_POSTFIX";
   
   public static final String DEBUG_YES = "YES";
   
   public static final String _ID_CLIENT_LOCALE = "CLIENT_LOCALE";
      
   public InitializationEmitter(URLRewriter rewriter, String host, int port ) 
   {
      Init(rewriter, host, port );
      resolveIsPortal();
   }

   /** Both constructors resolve isPortal once; the value is then shared by all instances. */
   private static void resolveIsPortal()
   {
		if (isPortal == -1) {
			String requestClass = Config
					.getString(Config.PROP_REQUEST_CLASS);

			// Only the exact servlet retriever class name gives 0; any other configured request
			// class gives 1.
			if (requestClass
					.equals("com.welvitor.common.faces.servlet.HttpRequestRetrieverForServlet")) {
				isPortal = 0;
			} else {
				isPortal = 1;
			}
		}
   }
   
   public InitializationEmitter(boolean clientDebugMode, int logLevel, String clientLocale, 
                                URLRewriter rewriter, String host, int port ) 
   {
     Init(clientDebugMode, logLevel, clientLocale, rewriter, host, port );
     resolveIsPortal();
   }  

   public void Init(URLRewriter rewriter, String host, int port )
   {
     Init(_DefaultClientDebugMode, _DefaultClientLogLevel, _DefaultClientLocale, 
           rewriter,  host,  port);
   }
   
   public void Init(boolean clientDebugMode, int logLevel, String clientLocale, 
                    URLRewriter rewriter, String host, int port ) 
   {
   	_DebugMode = clientDebugMode;

   	setLocale(clientLocale);
   	_LogLevel = logLevel;
	_Rewriter = rewriter;
   	_baseURL = host!=null? new StringBuffer("http://").append(host).append(":").append(port).toString() : null;
   }
   
   public void setLocale(String locale) {
   	_Locale = locale;
   }
    
   public void Export(Writer writer, PageContext pageContext) throws ExportException, IOException
   {

     // When TestGuard reports this flag for the page context, nothing is written and no context
     // variables are added.
     if (TestGuard(pageContext, _ID_ODCB_INIT_FLAG)) return;
     
      if (!TestGuard(pageContext, "NL_JS_FLAG"))
      {
    	 // Each message bundle has its own try block, so a failure loading one still lets the
    	 // other be written. Exceptions are printed and not rethrown, and the page is rendered
    	 // without that script.
    	 try
         {
   		    String moString = NLResourceManager.getFile(_baseURL, _Rewriter.Rewrite("jsl/OdysseyMessage"),"jsl/OdysseyMessage",_Locale);
   		    writer.write(new StringBuffer("<SCRIPT src=\"").append(moString).append("\"></SCRIPT>").toString());
    		writer.write("\n");
         } catch(Exception e) {
            e.printStackTrace();
         }         
         //session message
         try
         {
   		    String moString = NLResourceManager.getFile(_baseURL, _Rewriter.Rewrite("jsl/odcSessionControllerMessage"),"jsl/odcSessionControllerMessage",_Locale);
   		    writer.write(new StringBuffer("<SCRIPT src=\"").append(moString).append("\"></SCRIPT>").toString());
    		writer.write("\n");
         } catch(Exception e) {
            e.printStackTrace();
         }          
      }

      if (!TestGuard(pageContext, "CORE_JS_FLAG"))
      {
        // See if we're supposed to use the debugging version of the
        // core library.
        if (_DebugMode)
        {
          // WDO4JSEmitter.exportIncludes compares this variable with DEBUG_YES using ==, so the
          // constant itself must be stored; its ExportData only tests for a non-null value.
          pageContext.addContextVariable(_ID_DEBUG_MODE, DEBUG_YES);
          writer.write(new StringBuffer("\n<SCRIPT src=\"")
                         .append(_Rewriter.Rewrite("jsl/jslUtil.js"))
                         .append("\"></SCRIPT>")
                         .append("\n<SCRIPT src=\"")
                         .append(_Rewriter.Rewrite("jsl/detectBrowser.js"))
                         .append("\"></SCRIPT>")
                         .append("\n<SCRIPT src=\"")
                         .append(_Rewriter.Rewrite("jsl/converter/maskconverter.js"))
                         .append("\"></SCRIPT>")
                         .append("\n<SCRIPT src=\"")
                         .append(_Rewriter.Rewrite("jsl/ODCRegistry.js"))
                         .append("\"></SCRIPT>")
                         .append("\n<SCRIPT src=\"")
                         .append(_Rewriter.Rewrite("jsl/genericEventHandler.js"))
                         .append("\"></SCRIPT>")
						 .append("\n<SCRIPT src=\"")
						 .append(_Rewriter.Rewrite("jsl/odcSessionController.js"))
                          .append("\"></SCRIPT>")
                          
                         .append("\n<SCRIPT src=\"")
                         .append(_Rewriter.Rewrite("jsl/progressbar.js"))
                          .append("\"></SCRIPT>")
                         .toString());    
        }
        else // ...use core library for deployment.
        {
          // Outside debug mode, one combined core file takes the place of the seven separate debug
          // scripts.
          writer.write(new StringBuffer("<SCRIPT language=\"JavaScript\" src=\"")
                      .append(_Rewriter.Rewrite("jsl/jsl_core_c.js"))
                      .append("\"></SCRIPT>")
                      .toString());  
        }
        
        writer.write("\n");
		// These paths are absolute and are written as they are, without going through the URL
		// rewriter.
		writer.write("<script language=\"javascript\" src=\"/IOMPROJ/public/script/userhelper.js\"></script>\n");
        writer.write("<script language=\"javascript\" src=\"/IOMPROJ/public/script/XmlInter.js\"></script>\n");
        writer.write("<script language=\"javascript\" src=\"/IOMPROJ/public/script/FormExt.js\"></script>\n");
        writer.write("<script language=\"javascript\" src=\"/IOMPROJ/public/script/xworkAction.js\"></script>\n");
        writer.write("<script language=\"javascript\" src=\"/IOMPROJ/public/script/title.js\"></script>\n");
        writer.write("<?XML:NAMESPACE PREFIX=\"WELVITOR\" />\n");
        writer.write("<?IMPORT NAMESPACE=\"WELVITOR\" IMPLEMENTATION=\"/IOMPROJ/public/htc/TreeList/TreeList.htc\" />\n");
        writer.write("<?XML:NAMESPACE PREFIX=\"ZTESOFTSORT\" />\n");
        writer.write("<?IMPORT NAMESPACE=\"ZTESOFTSORT\" IMPLEMENTATION=\"/IOMPROJ/public/htc/TreeList/TreeListSort.htc\" />\n");
        writer.write(new StringBuffer("<SCRIPT language=\"JavaScript\" src=\"")
				       .append(_Rewriter.Rewrite("jsl/userdefine/userdefine.js"))
					   .append("\"></SCRIPT>")
					   .toString());
				
			 
		// Runs only inside the core block, so the progress bar script appears only on calls that
		// also wrote the core library here.
		printProgressBar(writer, pageContext);
      }  

      // This inline block is written on every call that gets past the init flag, whether or not
      // the message and core blocks ran.
      String CSSLoc = _Rewriter.Rewrite("jsl_css/x.css");
      writer.write("<SCRIPT language=\"JavaScript\">");
       
		// Each client call receives both the rewritten and the raw path of the same stylesheet;
		// the results become URL_REWRITER_PREFIX and URL_REWRITER_POSTFIX.
		String prefix = new StringBuffer( "getURLPrefix(\"")
			.append(CSSLoc)
			.append("\",\"")
			.append("jsl_css/x.css")
			.append("\")").toString();
		String postfix = new StringBuffer( "getURLPostfix(\"")
			.append(CSSLoc)
			.append("\",\"")
			.append("jsl_css/x.css")
			.append("\")").toString();   
       writer.write(new StringBuffer( "\n var URL_REWRITER_PREFIX = ")
           .append(prefix)
		   .append("; var URL_REWRITER_POSTFIX= ")
		   .append(postfix)
		   .append("; var ODCPORTAL=")
		   .append(isPortal)
		   .append("; var PAGE_LOCALE = \"")
		   .append(_Locale)
				    .append("\"; \n")
					.append("</SCRIPT>").toString());
					
      writer.write("\n");
      // WDO4JSEmitter.exportIncludes reads the rewriter from this variable to build its own script
      // URLs.
      pageContext.addContextVariable(_ID_URL_REWRITER, _Rewriter);
      pageContext.addContextVariable(_ID_CLIENT_LOCALE, _Locale);
   }
   
   private void printProgressBar(Writer writer, PageContext pageContext) throws IOException 
   {
     // Does nothing unless the progress bar setting in Config is 1.
     if (_ShowProgressBar)
     {
       writer.write("<SCRIPT language=\"JavaScript\">\n");
     
       writer.write("ODCProgressBar.setVisible();\n");
       // The instance count makes the variable name unique within the page, for example holder4,
       // so two progress bar blocks get separate holders.
       String holderName = new StringBuffer("holder").append(pageContext.NextInstanceCount()).toString();
       writer.write(new StringBuffer("var ").append(holderName).append(" = new ColorHolder(ODCProgressBar.getRow());\n") .toString());
       // Calls changeColor on the holder every 350 milliseconds.
       writer.write(new StringBuffer("setInterval(\"").append(holderName).append(".changeColor()\", 350);\n").toString());
	        
       // Hides the bar when the page loads, using addEventListener where the browser has it and
       // attachEvent otherwise.
       writer.write("if(window.addEventListener)\n");          // firefox
       writer.write("window.addEventListener('load',function(){ODCProgressBar.hide();} ,false);\n");
       writer.write("else\n");                     // IE
	   writer.write("window.attachEvent(\"onload\", function(){ODCProgressBar.hide();});\n");  
       
       writer.write("</SCRIPT>\n");
     }	    	
   }

}
