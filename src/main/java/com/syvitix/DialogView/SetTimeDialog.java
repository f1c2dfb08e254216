/*
 * Date dialog. SetInitDate seeds the year, month and day before InitView builds a DatePicker from
 * them. Confirm sends the picked date straight to the owner with message 1342177301 and closes,
 * bypassing ReportDialog, so the native side receives no report. An owner view must be set before
 * confirm.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;

/**
 * 日期设置对话框，确定时把年、月(从0起)、日报告给请求的view
 */
public class SetTimeDialog extends UIDialogBase {
	private int mYear = 0;
	/**
	 * For example, March is 2, as DatePicker expects.
	 */
	private int mMonth = 0;		// 从0起
	private int mDay = 0;
	private DatePicker mDatePicker = null;

	public SetTimeDialog(Context context) {
		super(context);
	}

	// 设置初始日期，月份从0起
	public void SetInitDate(int nYear, int nMonth, int nDay) {
		mYear = nYear;
		mMonth = nMonth;
		mDay = nDay;
	}

	@Override
	protected View InitContView(Context context) {
		mDatePicker = new DatePicker(context);
		// With no change listener, the picked values are read only at confirm.
		mDatePicker.init(mYear, mMonth, mDay, null);
		return mDatePicker;
	}

	@Override
	protected void OnPositive() {
		tdxParam aParam = new tdxParam();
		aParam.setTdxParam(0, 0, String.valueOf(mDialogId));
		aParam.setTdxParam(1, 0, String.valueOf(mDatePicker.getYear()));
		// Month stays 0-based in the report.
		aParam.setTdxParam(2, 0, String.valueOf(mDatePicker.getMonth()));
		aParam.setTdxParam(3, 0, String.valueOf(mDatePicker.getDayOfMonth()));
		mOwnerView.onNotify(1342177301, aParam, mReqViewPtr);
		CloseDialog();
	}
}
