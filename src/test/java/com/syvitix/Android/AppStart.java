/*
 * A test that only produces output and asserts nothing. It fails only if starting the activity,
 * drawing or writing the file throws.
 */
package com.syvitix.Android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 启动程序：在Robolectric(宿主)中以PAD屏幕启动主界面，保存截图到target/start.png并打印显示的文字。
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class AppStart {
	@Test
	public void start() throws Exception {
		tdxMainActivity activity = Robolectric.setupActivity(tdxMainActivity.class);
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. FileOutputStream throws if the target
		// folder does not exist.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("主界面 " + root.getWidth() + "x" + root.getHeight() + " -> target/start.png");
		print(root, "");
	}

	private static void print(View view, String indent) {
		// Each view prints as its simple class name, plus its text in quotes for a TextView,
		// indented two more spaces per level of depth.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
