/*
 * An image button that shows its normal image and swaps to the pressed image while a touch is
 * down, looking each one up by resource name through App. SetResName sets both names and shows the
 * normal image at once. SetPressResName only stores the name, which onTouchEvent reads on the next
 * ACTION_DOWN.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.syvitix.Android.App;

public class tdxImageButton extends ImageButton 
{
	protected String mNormalResName = null;
	protected String mPressedResName = null;
	protected App myApp=null;
	public tdxImageButton(Context context) 
	{
		super(context);
		//初始化变量
		myApp=(App)context.getApplicationContext();
	}
	//设置按钮图片
	public void SetResName(String szNormalResName,String szPressResName)
	{
		mNormalResName  = szNormalResName;
		mPressedResName = szPressResName;
		
		setImageDrawable(myApp.GetResDrawable(mNormalResName));
	}

	//设置按钮图片
	public void SetNormalResName(String szNormalResName)
	{
		mNormalResName  = szNormalResName;
		setImageDrawable(myApp.GetResDrawable(mNormalResName));
	}
	
	public void SetPressResName(String szPressResName)
	{
		mPressedResName = szPressResName;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
    {
        // タッチ開始
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {	
        	// This runs on every touch-down, before the image swap, whether or not the touch ends
        	// as a click.
        	myApp.InitJyLockTime();
        	setImageDrawable(myApp.GetResDrawable(mPressedResName));
        	invalidate(); 
        }
        // タッチ終了
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
        	setImageDrawable(myApp.GetResDrawable(mNormalResName));
        	invalidate(); 
        }
        
        // Only DOWN and UP (or CANCEL) swap images. Super still handles the click.
        return super.onTouchEvent(event);
    }
	
}
