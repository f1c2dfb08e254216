package com.syvitix.Android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.syvitix.javaControl.tdxImageButton;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tdxengine.TdxEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class MainScreenTest {
	private tdxMainActivity activity;
	private App app;

	@Before
	public void setUp() {
		TdxEngine.reset();
		activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
	}

	@Test
	public void startShowsPadBottomBarButtons() {
		assertEquals(App.APP_LAYOUTSTYLE_PAD, app.GetLayoutStyle());
		Set<Integer> ids = new TreeSet<>();
		collectButtons(activity.getWindow().getDecorView(), ids);
		assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 8, 9)), ids);
	}

	private static void collectButtons(View view, Set<Integer> ids) {
		if (view instanceof tdxImageButton) {
			ids.add(view.getId());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectButtons(((ViewGroup) view).getChildAt(i), ids);
			}
		}
	}
}
