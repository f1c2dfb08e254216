/*
 * Shows a web page in a WebView that fills a vertical LinearLayout. The constructor creates and
 * configures the WebView once. InitView then adds it to a new layout and loads the address from
 * myApp.GetUrl(), or the fixed fallback address when that returns null. OpWebView steps through
 * the page history or reloads on request.
 */
package com.syvitix.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;

// 浏览器控件
public class UISyWebView extends UIViewBase
{
	protected WebView       webView    = null;
	protected    LinearLayout    mlayout   = null;
	private final String szSyUrl = "https://www.broker.example";
	public static final int UISYWEBVIEW_FORWARD = 1;
	public static final int UISYWEBVIEW_BACK = 2;
	public static final int UISYWEBVIEW_FRESH = 3;

	public UISyWebView(Context context) 
	{
		super(context);
		initWebview(context);
	}
		
	@Override
	public View InitView(Handler handler, Context context) 
	{
		super.InitView(handler, context);
		
		mHandler = handler;
		
		ReqFullShow();
		
		mlayout = new LinearLayout(context);
		mlayout.setOrientation(LinearLayout.VERTICAL);		
		
		mViewGroup = mlayout;
		
		LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);  
		LP_FF.setMargins(0, 0, 0, 0);
		// A view can have only one parent, so the WebView created in the constructor is attached
		// here once per instance.
		mlayout.addView(webView,LP_FF);

		String sUrl = myApp.GetUrl();		
		if (sUrl == null) 
		{
			sUrl = szSyUrl;
		}
		webView.loadUrl(sUrl);
		return mlayout;
	}
	
	
	private void ReqFullShow()
	{
	}
	
	private void RestoreLayout()
	{
	}
	
	@SuppressLint("SetJavaScriptEnabled") 
    public void initWebview(Context context)
    {
		// The null check makes repeated calls return without creating a second WebView.
		if (webView == null)
        {
			webView = new WebView(context);
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);					
			webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			webView.getSettings().setPluginsEnabled(true);
			// This later call overrides the style set above, so scroll bars overlay inside the
			// content.
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading the link in the same view and returning true keeps navigation inside
					// this WebView instead of handing it to another app.
					view.loadUrl(url);
					return true;
				}
			});
			webView.setWebChromeClient(new MyWebChromeClient());
        }				      
	}   
	  
	class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress){
			super.onProgressChanged(view, newProgress);
			// Each progress update moves focus to the WebView, so it can take input while the page
			// loads.
			view.requestFocus();
		}	

		//弹出窗口提示语
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result){
			// Only the URL argument is replaced by a fixed caption; message and result pass
			// through unchanged.
			return super.onJsAlert(view, "示例提示", message, result);
		}
	}
	
    public void OpWebView(int nComm)
    {
    	if (webView != null)
    	{
    		// Forward and back act only when history allows; other command values and a null
    		// WebView are ignored.
    		switch (nComm)
            {
	            case UISYWEBVIEW_FORWARD:
	                if (webView.canGoForward()) 
	                {
	                	webView.goForward();
	                }
	            	break;
	
	            case UISYWEBVIEW_BACK:
	                if (webView.canGoBack()) 
	                {
	                	webView.goBack();
	                }
	            	break;
	            	
	            case UISYWEBVIEW_FRESH:
	            	webView.reload();
	                break;
            }
    	}
    }
    
	@Override        
    public void ExitView()    
	{
		super.ExitView(); 
		RestoreLayout();
	}
}
