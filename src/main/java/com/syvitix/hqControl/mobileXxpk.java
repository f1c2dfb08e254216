/*
 * Control of type 16388 that forwards JAMSG_LOGINJY and JAMSG_OPENJYWT to its owning view's
 * onNotify with the native parent pointer, then lets the base class handle every message, those
 * two included.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;

public class mobileXxpk extends baseContrlView
{
	public static final int JAMSG_LOGINJY = 4097;       // 登录交易账户
	public static final int JAMSG_OPENJYWT = 4098;      // 打开交易委托
	public static final int JAMSG_RESETSTK = 4099;      // 重置当前股票
	
	public mobileXxpk(Context context) 
	{
		super(context);
		mType = 16388;
	}
	
	@Override
	public int OnCtrlNotify(int nMsgId, tdxParam param)
	{
		
		switch (nMsgId)
		{
			case JAMSG_LOGINJY:
			{
				if (mOwnerView != null)
				{
	  				mOwnerView.onNotify(nMsgId, param, nNativeParentViewPtr);
	  			}
			}
			break;
			case JAMSG_OPENJYWT:
			{
				if (mOwnerView != null)
				{
	  				mOwnerView.onNotify(nMsgId, param, nNativeParentViewPtr);
	  			}
			}
			break;
		}
		
		return super.OnCtrlNotify(nMsgId, param);
	}
	
	
	////////////////////////////////////////////////////////////////////
	/// 重置当前股票
	///
	/// [参数]
	/// 无
	///
	/// [返回]
	/// 无
	///
	public void ResetCurStk()
	{
		tdxParam param = new tdxParam();
		// The reset message is not forwarded to the owner; it reaches only the base class, with an
		// empty parameter set.
		OnCtrlNotify(JAMSG_RESETSTK, param);
	}
	
}
