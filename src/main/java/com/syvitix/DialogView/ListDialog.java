/*
 * Single-choice list dialog. InitContView asks for the option string with
 * GetViewStringInfo(mDialogId), splits it on ";", shows radio rows, and pre-checks mDefaultChoice.
 * Tapping a row reports its index immediately, while confirm reports the checked row. Both paths
 * put the dialog ID in slot 0 and the index in slot 1.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;

/**
 * 单选列表对话框，选项由底层按对话框ID给出(以";"分隔)
 */
public class ListDialog extends UIDialogBase {
	private ListView mListView = null;

	public ListDialog(Context context) {
		super(context);
	}

	@Override
	protected View InitContView(Context context) {
		String szInfo = GetViewStringInfo(mDialogId);
		// An empty string gives zero rows instead of one empty row; "a;b;" gives two rows, because
		// split drops trailing empties.
		String[] szItems = szInfo.length() == 0 ? new String[0] : szInfo.split(";");
		mListView = new ListView(context);
		mListView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, szItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView aItem = (TextView) super.getView(position, convertView, parent);
				aItem.setTextColor(mClrCont);	// 选项用对话框的文字颜色
				return aItem;
			}
		});
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// SetListDialInfo must run before InitView for the default to take effect.
		mListView.setItemChecked(mDefaultChoice, true);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ReportChoice(position); // 选中即返回
			}
		});
		return mListView;
	}

	// 报告选中的序号
	private void ReportChoice(int nIndex) {
		tdxParam aParam = new tdxParam();
		aParam.setTdxParam(0, 0, String.valueOf(mDialogId));
		aParam.setTdxParam(1, 0, String.valueOf(nIndex));
		ReportDialog(aParam);
	}

	@Override
	protected void OnPositive() {
		// With no row checked, getCheckedItemPosition returns -1 (INVALID_POSITION), and that
		// value is reported.
		ReportChoice(mListView.getCheckedItemPosition());
	}
}
