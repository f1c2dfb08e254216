/*
 * Info control whose two lines show the application name from resources and the package's version
 * name.
 */
package com.syvitix.Control;

import android.content.Context;
import android.content.pm.PackageManager;

import com.CalbeTor.R;

/**
 * 关于控件：显示程序名称和版本
 */
public class CTRLAbout extends CTRLInfo {
	public CTRLAbout(Context context) {
		super(context);
		mType = 16418;
	}

	@Override
	protected String[] GetShowLines() {
		Context context = getContext();
		String szVersion = "";
		try {
			szVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new String[] { "名称: " + context.getString(R.string.app_name), "版本: " + szVersion };
	}
}
