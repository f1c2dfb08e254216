/*
 * Dialog whose content is a password-masked edit box. On confirm it reports the dialog ID and the
 * typed text through ReportDialog, which also closes the dialog. Unlike the base confirm, it does
 * not call OnDialogProcess on the owner.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;

/**
 * 交易密码输入对话框，确定时报告对话框ID和密码
 */
public class JyPasswordDialog extends UIDialogBase {

	public JyPasswordDialog(Context context) {
		super(context);
	}

	@Override
	protected View InitContView(Context context) {
		// 用基类的mEdit，退出时关闭其软键盘
		mEdit = new tdxEditText(context, this, mHandler);
		// The text class with the password variation masks the typed characters.
		mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// 放进内容区，内容区的底色不盖住输入框的图片
		LinearLayout layout = new LinearLayout(context);
		// CENTER_VERTICAL keeps the box in the middle of the weighted content height.
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.addView(mEdit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	@Override
	protected void OnPositive() {
		tdxParam aParam = new tdxParam();
		aParam.setTdxParam(0, 0, String.valueOf(mDialogId));
		// Slot 1 with type 3 (string) carries the raw text.
		aParam.setTdxParam(1, 3, mEdit.getText().toString());
		ReportDialog(aParam);
	}
}
