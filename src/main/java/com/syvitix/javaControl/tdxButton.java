/*
 * A text button that swaps its background drawable between a normal and a pressed resource name as
 * touches start and end, looking each one up through the App's GetResDrawable at the moment of the
 * swap. The constructor sizes the text from App settings, makes it a centered single line with no
 * padding, and installs the default name pair. SetResName, SetNormalResName and SetPressResName
 * replace the names later, and onTouchEvent reads whichever names are current when the touch
 * happens.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

import com.syvitix.Android.App;

public class tdxButton extends Button
{	
	protected String mNormalRes    = null; // 通常時のリソース名
	protected String mPressedRes   = null; // 押下時のリソース名

	private App myApp=null;
	
    public tdxButton(Context context) 
    {
    	super(context);
    	// The context's application object must be an App, because the text size below and every
    	// drawable lookup go through it.
    	myApp=(App)context.getApplicationContext();  
    	//タイプ別文字サイズ設定
        if(myApp.IsPhoneStyle())
        	setTextSize(myApp.GetNormalSize() - 2);
        else
        	setTextSize(myApp.GetNormalSize());    	
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, 0);
        setSingleLine(true);
        
        SetResName("textbutton", "textbutton_p");
    }
    
    // リソース名を再設定する(通常・押下)
    public void  SetResName(String szNormalRes, String szPressRes)
    {
    	mNormalRes  = szNormalRes;
    	mPressedRes = szPressRes;
    	
    	setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
    }
    
    // リソース名を再設定する(通常画面)
    public void  SetNormalResName(String res)
    {
    	mNormalRes  = res;
    	
    	setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
    }

    // リソース名を再設定する(押下画面)
    public void  SetPressResName(String res)
    {
    	// Only the name is stored here; the pressed drawable is fetched on the next ACTION_DOWN,
    	// so nothing needs redrawing now.
    	mPressedRes = res;
    }
    
    // タッチ時に背景を切り替える
    @Override
	public boolean onTouchEvent(MotionEvent event)
    {
        // タッチ開始
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	myApp.InitJyLockTime();
        	
        	setBackgroundDrawable(myApp.GetResDrawable(mPressedRes));
        	 
        	invalidate(); 
        }
        // タッチ終了
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
        	setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));

        	invalidate(); 
        }
        // Only DOWN and UP (or CANCEL) swap backgrounds. Passing the event on to super keeps click handling.
        return super.onTouchEvent(event);
    }    
    
    // ピクセル値をscaledDensityで割ってから設定する
    @Override
    public void setTextSize(float fpixcel)
    {
    	DisplayMetrics dm=getResources().getDisplayMetrics();
    	float fdensity=dm.scaledDensity;
    	
    	// super.setTextSize(float) reads its argument as sp, so dividing first makes the given
    	// value come out as pixels: 28 at scaledDensity 2.0 becomes 14 sp, which renders as 28 px.
    	super.setTextSize(fpixcel/fdensity);
    }
}
