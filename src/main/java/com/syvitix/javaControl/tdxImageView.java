/*
 * An ImageView with the same pressed and normal image swap as the image button, plus a second
 * constructor so it can also be inflated with XML attributes. Both constructors fetch the App,
 * which SetResName and onTouchEvent use to look up drawables by the stored names.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.syvitix.Android.App;

public class tdxImageView extends ImageView
{
	protected String  mNormalResName = null;       // 画像名称(通常時)
	protected String  mPressedResName = null;      // 画像名称(押下時)
	private App myApp=null;
	public tdxImageView(Context context) 
	{
		super(context);
		myApp=(App)context.getApplicationContext();
	}
	public tdxImageView(Context context,AttributeSet attrs)
	{
		super(context, attrs);
		myApp=(App)context.getApplicationContext();
	}
	/**
	 * Both names are stored, but only the normal image is shown now; the pressed one is fetched on
	 * each touch-down.
	 */
	public void SetResName(String szNormalResName,String szPressResName)
	{
		mNormalResName = szNormalResName;
		mPressedResName = szPressResName;
		this.setImageDrawable(myApp.GetResDrawable(mNormalResName));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
    {
        // タッチ開始
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	myApp.InitJyLockTime();
        	this.setImageDrawable(myApp.GetResDrawable(mPressedResName));
        	
        	invalidate(); 
        }
        // タッチ終了
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
        	this.setImageDrawable(myApp.GetResDrawable(mNormalResName));

        	invalidate(); 
        }
        // Only DOWN and UP (or CANCEL) swap the image; other actions go straight to super.
        return super.onTouchEvent(event);
    }
    
}
