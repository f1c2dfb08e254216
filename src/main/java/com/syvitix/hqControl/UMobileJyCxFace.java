/*
 * Query control whose list is drawn natively. Its methods pack integers into a tdxParam and
 * forward them through OnCtrlNotify under the matching JCMSG ID. InitControl must run first so the
 * native pointer exists.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;

// 交易查询控件(列表由底层绘制)
public class UMobileJyCxFace extends baseContrlView
{
	public static final int JCMSG_SETHISCXTIME = 268484625;     // 设置历史查询时间
	public static final int JCMSG_REREQHISCX = 268484626;       // 重新请求历史查询
	public static final int JCMSG_SLIPBTNSTATECHG = 268484627;  // 切换按钮状态改变

	public UMobileJyCxFace(Context context)
	{
		super(context);
		mType = 16391;
	}

	// 设置历史查询起止日期(yyyymmdd)
	public void SetJyHisCxTime(int nStartDate, int nEndDate)
	{
		OnCtrlNotify(JCMSG_SETHISCXTIME, DateParam(nStartDate, nEndDate));
	}

	// 按新的起止日期重新查询(yyyymmdd)
	public void ReReqJyHisCx(int nStartDate, int nEndDate)
	{
		// Uses the same two-slot layout as SetJyHisCxTime, but under the re-request message.
		OnCtrlNotify(JCMSG_REREQHISCX, DateParam(nStartDate, nEndDate));
	}

	// 切换按钮(标签页)状态改变
	public void SlipBtnStateChg(int nState)
	{
		tdxParam param = new tdxParam();
		// Slot 0 with type 0 carries the state as an integer.
		param.setTdxParam(0, 0, String.valueOf(nState));
		OnCtrlNotify(JCMSG_SLIPBTNSTATECHG, param);
	}

	// 起止日期两个整数参数
	private tdxParam DateParam(int nStartDate, int nEndDate)
	{
		tdxParam param = new tdxParam();
		// Start goes in slot 0 and end in slot 1, both type 0.
		param.setTdxParam(0, 0, String.valueOf(nStartDate));
		param.setTdxParam(1, 0, String.valueOf(nEndDate));
		return param;
	}
}
